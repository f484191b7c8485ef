/*
 * Fills a vertical list with the user's price-alarm products, one row per ProductPriceAlarmModel,
 * and passes row taps to a ProductPriceAlarmListAdapterListener. setItemList replaces the whole
 * backing list and redraws every row; passing null makes the list show zero rows. Each bind resets
 * every piece of row state it touches, including texts, visibilities, paint flags, backgrounds,
 * button look and click handlers. This matters because RecyclerView reuses holders between
 * products. The cart button looks and behaves differently depending on the in-basket and
 * add-to-cart flags on the model.
 */
package com.telnedex.kitapyurdu.account.productPriceAlarmList;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductPriceAlarmModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.view.FButton;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductPriceAlarmListAdapter extends RecyclerView.Adapter<ProductPriceAlarmListAdapter.ViewHolder> {

    /**
     * May be null; every click handler checks it before forwarding, so a null listener makes taps
     * do nothing.
     */
    private final ProductPriceAlarmListAdapterListener listener;
    private final Context context;
    /**
     * Holds the caller's list reference directly; it is null until setItemList is called or after
     * it is called with null.
     */
    private List<ProductPriceAlarmModel> list;

    public ProductPriceAlarmListAdapter(ProductPriceAlarmListAdapterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Full redraw on every call; callers pass null to clear the rows while a new load is in
     * progress.
     */
    public void setItemList(List<ProductPriceAlarmModel> itemList) {
        this.list = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_product_price_alarm_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProductPriceAlarmModel model = list.get(position);

        // getDimension returns pixels as a float; the cast truncates it to whole pixels for the
        // image-width request.
        int imageSize = (int) context.getResources().getDimension(R.dimen.one_hundred);
        String newUrl = TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), imageSize);
        Picasso.get().load(newUrl).into(holder.productImage);

        holder.textViewProductName.setText(model.getProductName());
        holder.textViewOldPrice.setText(model.getFirstPrice());
        // TextUtils.isEmpty covers both null and "", and the else branch clears the text so a
        // reused row never keeps the previous product's title.
        if (!TextUtils.isEmpty(model.getFirstPriceTitle())) {
            holder.textViewOldPriceTitle.setText(model.getFirstPriceTitle().trim());
        } else {
            holder.textViewOldPriceTitle.setText("");
        }
        // The same title goes into both current-price containers because only one of them is made
        // visible below.
        if (!TextUtils.isEmpty(model.getCurrentPriceTitle())) {
            holder.textViewCurrentPriceNoDiscountTitle.setText(model.getCurrentPriceTitle().trim());
            holder.textViewCurrentPriceDiscountTitle.setText(model.getCurrentPriceTitle().trim());
        } else {
            holder.textViewCurrentPriceNoDiscountTitle.setText("");
            holder.textViewCurrentPriceDiscountTitle.setText("");
        }


        // The decreased flag picks the layout: discount container, red-bordered image and
        // struck-through first price when true; plain container and the other background when
        // false.
        if (model.isShowDecreasedFlag()) {
            holder.currentPriceDiscountContainerView.setVisibility(View.VISIBLE);
            holder.currentPriceNoDiscountContainerView.setVisibility(View.GONE);

            holder.textViewCurrentPriceDiscount.setText(model.getCurrentPrice());

            // OR adds strike-through while keeping whatever paint flags the view already has.
            holder.textViewOldPrice.setPaintFlags(holder.textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.productImageContainerView.setBackgroundResource(R.drawable.bg_dark_red_border_1);
        } else {
            holder.currentPriceDiscountContainerView.setVisibility(View.GONE);
            holder.currentPriceNoDiscountContainerView.setVisibility(View.VISIBLE);

            holder.textViewCurrentPriceNoDiscount.setText(model.getCurrentPrice());

            // Replaces all paint flags with anti-alias only, which removes a strike-through left
            // by an earlier price-drop product bound to this holder.
            holder.textViewOldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG);

            holder.productImageContainerView.setBackgroundResource(R.drawable.bg_ad);
        }

        //GoToProduct Button
        holder.btnGoToProduct.setButtonColor(ContextCompat.getColor(context, R.color.e8_orange));
        // Orange is set first and only the in-basket branch overrides it, so the other two
        // branches rely on that reset. In-basket is checked before add-to-cart, so a model with
        // both flags shows the in-cart label.
        if (model.getInMyBasket()) {
            holder.btnGoToProduct.setText(context.getResources().getString(R.string.in_my_cart));
            holder.btnGoToProduct.setButtonColor(ContextCompat.getColor(context, R.color.green_dark));
            holder.btnGoToProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_add_cart_plus_20), null);
        } else if (model.getEnableAddToCart()) {
            holder.btnGoToProduct.setText(context.getResources().getString(R.string.add_cart));
            holder.btnGoToProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_cart_20), null);
        } else {
            holder.btnGoToProduct.setText(context.getResources().getString(R.string.go_to_product_text));
            holder.btnGoToProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_right_arrow_white_24), null);
        }

        // The ribbon shows only when the discount string is non-empty and not exactly "0"; null,
        // "" and "0" all hide it.
        if (!TextUtils.isEmpty(model.getDiscount()) && !"0".equals(model.getDiscount())) {
            holder.ribbonContainerView.setVisibility(View.VISIBLE);
            holder.textViewDiscount.setText(model.getDiscount());
        } else {
            holder.ribbonContainerView.setVisibility(View.GONE);
        }

        // Only the final row hides its divider, for example position 2 in a 3-item list. INVISIBLE
        // keeps the divider's space, so row heights stay equal.
        boolean isLastItem = position == list.size() - 1;
        if (isLastItem) {
            holder.greyLine.setVisibility(View.INVISIBLE);
        } else {
            holder.greyLine.setVisibility(View.VISIBLE);
        }


        // Handlers are re-created on every bind so they capture this row's current model. The
        // action depends only on the add-to-cart flag, not on the in-basket flag used for the
        // label above.
        holder.btnGoToProduct.setOnClickListener(view -> {
            if (listener != null) {
                if (model.getEnableAddToCart()) {
                    listener.addToCart(model);
                } else {
                    listener.goToProduct(model.getProductId());
                }
            }
        });

        // Removal is identified by product id only; the adapter does not change its own list here
        // and waits for a new setItemList.
        holder.btnRemove.setOnClickListener(view -> {
            if (listener != null) {
                listener.removeProduct(model.getProductId());
            }
        });

        // Tapping the image always opens the product, whatever the cart flags say.
        holder.productImage.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.goToProduct(model.getProductId());
            }
        });

        holder.btnPriceHistory.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.openPriceHistory(model.getProductId());
            }
        });

        //ACCESSIBILITY
        holder.containerView.setContentDescription(context.getString(R.string.product_price_list_item_talkback, model.getProductName(), model.getFirstPrice(), model.getCurrentPrice()));
        // Content descriptions are rebuilt per bind so screen readers announce the current
        // product's name rather than a recycled one.
        holder.btnGoToProduct.setContentDescription(context.getString(R.string.product_price_list_item_go_to_product_talkback, model.getProductName()));
        holder.btnRemove.setContentDescription(context.getString(R.string.product_price_list_item_remove_talkback, model.getProductName()));
    }

    @Override
    public int getItemCount() {
        // Guards the null list so RecyclerView asks for no rows before setItemList has supplied
        // data.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values. Fields
     * stay null if the layout lacks a matching id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView productImage;
        private final View ribbonContainerView;
        private final View currentPriceNoDiscountContainerView;
        private final View currentPriceDiscountContainerView;
        private final View greyLine;
        private final TextView textViewDiscount;
        private final TextView textViewProductName;
        private final TextView textViewOldPrice;
        private final TextView textViewCurrentPriceNoDiscount;
        private final FButton btnGoToProduct;
        private final View btnRemove;
        private final TextView textViewCurrentPriceDiscount;
        private final View containerView;
        private final TextView textViewOldPriceTitle;
        private final TextView textViewCurrentPriceNoDiscountTitle;
        private final TextView textViewCurrentPriceDiscountTitle;
        private final View productImageContainerView;
        private final FButton btnPriceHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.productImage);
            ribbonContainerView = itemView.findViewById(R.id.ribbonContainerView);
            currentPriceNoDiscountContainerView = itemView.findViewById(R.id.currentPriceNoDiscountContainerView);
            currentPriceDiscountContainerView = itemView.findViewById(R.id.currentPriceDiscountContainerView);
            greyLine = itemView.findViewById(R.id.greyLine);
            textViewDiscount = itemView.findViewById(R.id.textViewDiscount);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewOldPrice = itemView.findViewById(R.id.textViewOldPrice);
            textViewCurrentPriceNoDiscount = itemView.findViewById(R.id.textViewCurrentPriceNoDiscount);
            btnGoToProduct = itemView.findViewById(R.id.btnGoToProduct);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            textViewCurrentPriceDiscount = itemView.findViewById(R.id.textViewCurrentPriceDiscount);
            containerView = itemView.findViewById(R.id.containerView);
            textViewOldPriceTitle = itemView.findViewById(R.id.textViewOldPriceTitle);
            textViewCurrentPriceNoDiscountTitle = itemView.findViewById(R.id.textViewCurrentPriceNoDiscountTitle);
            textViewCurrentPriceDiscountTitle = itemView.findViewById(R.id.textViewCurrentPriceDiscountTitle);
            productImageContainerView = itemView.findViewById(R.id.productImageContainerView);
            btnPriceHistory = itemView.findViewById(R.id.btnPriceHistory);
        }
    }

    /**
     * Row actions sent to the host. Most actions pass only the product id, but addToCart gets the
     * model itself so the receiver can change its flags and redraw.
     */
    public interface ProductPriceAlarmListAdapterListener {
        void goToProduct(String productId);

        void openPriceHistory(String productId);

        void addToCart(ProductPriceAlarmModel model);

        void removeProduct(String productId);
    }
}
