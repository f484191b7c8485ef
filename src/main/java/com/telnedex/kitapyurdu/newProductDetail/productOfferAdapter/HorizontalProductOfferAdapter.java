/*
 * Draws one offer bundle as a horizontal row of product images. The main product comes first, a
 * plus sign follows each non-last image, and the last position shows a price summary with an
 * add-to-cart button. setList stores the product list together with one
 * ProductOfferOtherInformation shared by the whole row, and remembers the first product as the
 * main one. Binding the last position reads that information and stores the price text. The add
 * button then sends an analytics event using that price and passes the basket data to the
 * listener. The listener is held weakly, and each use checks that it is still present.
 */
package com.telnedex.kitapyurdu.newProductDetail.productOfferAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductOfferOtherInformation;
import com.telnedex.kitapyurdu.model.ProductOfferProductModel;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HorizontalProductOfferAdapter extends RecyclerView.Adapter<HorizontalProductOfferAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held weakly so this adapter does not keep the listener alive. A cleared or null reference
     * makes clicks do nothing.
     */
    private final WeakReference<VerticalProductOfferAdapter.VerticalProductOfferAdapterListener> listener;
    private List<ProductOfferProductModel> list;
    private ProductOfferOtherInformation information;
    /**
     * Written each time the last position is bound, and read by addToOfferCart for the analytics
     * event. The add button only gets its click handler in that same bind, so the price is set
     * before it can be used.
     */
    private String sPrice = "";
    /**
     * The first item of the most recent non-empty list. If setList receives an empty list, the
     * previous value is kept.
     */
    private ProductOfferProductModel mainProduct;

    public HorizontalProductOfferAdapter(Context context, VerticalProductOfferAdapter.VerticalProductOfferAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_product_horizontal_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductOfferProductModel model = list.get(position);

        // Position 0 is the main product and has no click action. The listener is cleared
        // explicitly because a recycled holder may still carry one from another position.
        if (position == 0) {
            holder.imageContainer.setOnClickListener(null);
        } else {
            holder.imageContainer.setOnClickListener(view -> {
                // The listener is checked at click time rather than at bind, since the weak
                // reference can be cleared in between.
                if (listener == null || listener.get() == null) {
                    return;
                }
                listener.get().onClickOfferProduct(model.getProductId());
            });
        }

        // The image URL is requested at the width of dp_54, converted to pixels.
        Picasso.get()
                .load(TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), (int) context.getResources().getDimension(R.dimen.dp_54)))
                .into(holder.imageViewProduct);

        // Both views are reset before branching, because a recycled holder may previously have
        // shown the last position.
        holder.imageViewPlus.setVisibility(View.GONE);
        holder.infoContainer.setVisibility(View.GONE);

        // The last position shows the summary instead of a plus sign. With 3 products, positions 0
        // and 1 get a plus and position 2 gets the summary. With a single product, position 0 is
        // both the main product and the summary.
        if (position + 1 == list.size()) {
            holder.buttonAddToOffer.setOnClickListener(view -> addToOfferCart());
            holder.infoContainer.setVisibility(View.VISIBLE);
            // The price is converted from HTML to plain text so it can be displayed and sent with
            // the analytics event.
            sPrice = TelnedexUtils.fromHtml(information.getAllTogetherPrice()).toString();
            information.getAllTogetherPrice().contains("TL");
            // If the discount does not parse as a number, the gain text is cleared on this bind.
            try {
                // For example, a discount of "12.5" is rounded to 12.5, formatted as "12.50" and
                // shown as "12,50". The format uses the default locale.
                String gain = String.format("%.2f", TelnedexUtils.round(Double.parseDouble(information.getDiscount()), 2)).replace('.', ',');
                // The currency is taken from the discount text, checked in the order TL, £, €, $.
                // If none matches, the amount is shown with no symbol.
                if (information.getTextDiscount().contains("TL")) {
                    gain = gain + "TL";
                } else if (information.getTextDiscount().contains("£")) {
                    gain = gain + "£";
                } else if (information.getTextDiscount().contains("€")) {
                    gain = gain + "€";
                } else if (information.getTextDiscount().contains("$")) {
                    gain = gain + "$";
                }

                holder.textViewTitlePrice.setText(information.getHowManyOffer());
                holder.textViewPrice.setText(sPrice);
                holder.textViewGain.setText(gain);
            } catch (Exception e) {
                holder.textViewTitlePrice.setText(information.getHowManyOffer());
                holder.textViewPrice.setText(sPrice);
                holder.textViewGain.setText("");
            }


            // Returning here keeps the last item without a plus sign.
            return;
        }
        holder.imageViewPlus.setVisibility(View.VISIBLE);
        // The plus after the main product is orange, and the plus after every other non-last
        // product is grey.
        if (position == 0) {
            holder.imageViewPlus.setImageResource(R.drawable.offer_orange_plus);
        } else {
            holder.imageViewPlus.setImageResource(R.drawable.offer_grey_plus);
        }
    }

    /**
     * The analytics event is sent only once a main product is known, and the listener call happens
     * either way. Both depend on information having been set by setList.
     */
    private void addToOfferCart() {

        if (mainProduct != null) {
            Bundle eventData = new Bundle();
            eventData.putString("main_product_id", mainProduct.getProductId());
            eventData.putString("basket_product_ids", information.getBasketButtonProductIds().toString());
            eventData.putString("total_price", sPrice);
            eventData.putString("main_product_name", mainProduct.getName());
            AnalyticsUtils.sendAnalyticsEvent(context, "add_offer_to_cart", eventData);
        }

        ArrayList<String> basketButtonProductIds = information.getBasketButtonProductIds();
        String offerProduct = information.getOfferProduct();
        String productOfferOtherId = information.getProductOfferOtherId();

        if (listener.get() != null) {
            listener.get().onClickAddToOffer(basketButtonProductIds, offerProduct, productOfferOtherId);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever ListUtils.isEmpty reports the list as empty.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * The information object applies to the whole row, but only the last position's bind and the
     * add button read it.
     */
    public void setList(List<ProductOfferProductModel> list, ProductOfferOtherInformation information) {
        this.list = list;
        this.information = information;
        if (!ListUtils.isEmpty(list)) {
            mainProduct = list.get(0);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View imageContainer;
        private final View infoContainer;
        private final View buttonAddToOffer;
        private final ImageView imageViewProduct;
        private final ImageView imageViewPlus;
        private final TextView textViewTitlePrice;
        private final TextView textViewPrice;
        private final TextView textViewGain;

        public ViewHolder(View view) {
            super(view);
            imageContainer = view.findViewById(R.id.imageContainer);
            infoContainer = view.findViewById(R.id.infoContainer);
            buttonAddToOffer = view.findViewById(R.id.buttonAddToOffer);
            imageViewProduct = view.findViewById(R.id.imageViewProduct);
            imageViewPlus = view.findViewById(R.id.imageViewPlus);
            textViewTitlePrice = view.findViewById(R.id.textViewTitlePrice);
            textViewPrice = view.findViewById(R.id.textViewPrice);
            textViewGain = view.findViewById(R.id.textViewGain);
        }
    }
}
