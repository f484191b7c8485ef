/*
 * Binds a bundle's child products to ProductListViewHolder cards in a RecyclerView. Each card
 * shows a Picasso-loaded thumbnail, or the product name when there is no usable image, plus an
 * action button whose label, style and click depend on the item. setItemList swaps the list and
 * redraws every row. Clicks go to a BundleProductsAdapterListener held through a WeakReference,
 * and getListener returns a no-op listener once that reference is cleared, so taps then do
 * nothing.
 */
package com.telnedex.kitapyurdu.product.bundleProductDetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList.ProductListViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class BundleProductsAdapter extends RecyclerView.Adapter<ProductListViewHolder> {

    private List<ProductDetailModel.ProductSetChild> listProductSetChild;
    private final Context context;
    /**
     * Held weakly so the adapter does not keep the listener alive; always read it through
     * getListener.
     */
    private final WeakReference<BundleProductsAdapterListener> listener;

    public BundleProductsAdapter(Context context, BundleProductsAdapterListener listener) {
        this.listener = new WeakReference<>(listener);
        this.context = context;
    }

    @Override
    public ProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_border_image, parent, false));
    }

    /**
     * Keeps the caller's list itself and redraws all rows. The list is null until this method
     * first runs.
     */
    public void setItemList(List<ProductDetailModel.ProductSetChild> productSeries) {
        this.listProductSetChild = productSeries;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProductListViewHolder holder, int position) {
        final ProductDetailModel.ProductSetChild item = listProductSetChild.get(position);
        String imageUrl = item.getThumb();
        holder.getActionButton().setVisibility(View.VISIBLE);
        // A null or empty URL, or one containing "fn:0", takes the name fallback instead of an
        // image load.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("fn:0")) {
            holder.getTextViewName().setVisibility(View.GONE);
            loadImgUrl(holder.getImageView(), holder.getWhiteBackground(), imageUrl);
        } else {
            setTextViewName(holder.getTextViewName(), item.getName());
            // A recycled holder may still have a load pending. Cancelling it stops the previous
            // item's image from filling the cleared view.
            Picasso.get().cancelRequest(holder.getImageView());
            holder.getImageView().setImageResource(0);
            holder.getImageView().setBackgroundColor(Color.WHITE);
            holder.getWhiteBackground().setVisibility(View.VISIBLE);
        }
        // onProductItemClick receives the product id in its path parameter.
        holder.getMainLayout().setOnClickListener(v -> getListener().onProductItemClick(item.getProductId()));
        holder.getMainLayout().setContentDescription(item.getName());
        // The states are checked in this order, so an item with enableAddToCart false shows the
        // grey review button even when isInBasket is true. The in-basket state clears the click
        // listener so that a recycled holder does not keep an earlier add-to-cart action.
        if (!item.enableAddToCart()) {
            holder.getActionTextView().setText("Ürünü İncele");
            holder.getActionButton().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_border_grey_666666_border_1_radius_3));
            holder.getActionTextView().setTextColor(ContextCompat.getColor(context, R.color.grey_text_color));
            holder.getActionTextView().setTypeface(App.ROBOTO_REGULAR);
            holder.getActionButton().setOnClickListener(v -> getListener().onProductItemClick(item.getProductId()));
        } else if (item.isInBasket()) {
            holder.getActionTextView().setText("Sepetinizde");
            holder.getActionButton().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_bgcolor_fill_4c9900_radius_3));
            holder.getActionTextView().setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.getActionTextView().setTypeface(App.ROBOTO_BOLD);
            holder.getActionButton().setOnClickListener(null);
        } else {
            holder.getActionTextView().setText("Sepete Ekle");
            holder.getActionTextView().setTextColor(ContextCompat.getColor(context, R.color.e8_orange));
            holder.getActionButton().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_border_e8_orange_border_1_radius_3));
            holder.getActionTextView().setTypeface(App.ROBOTO_BOLD);
            holder.getActionButton().setOnClickListener(v -> getListener().addToCartBundleProduct(item.getProductId()));
        }
    }

    /**
     * getDimension returns pixels as a float, which is truncated to int and passed as the width to
     * getNewImageUrlByWidth. The white background and edge are shown only after a successful load;
     * an error leaves the view as it was.
     */
    private void loadImgUrl(final ImageView thumbImageView, final View whiteEdge, String imageUrl) {
        Picasso.get().load(TelnedexUtils.getNewImageUrlByWidth(imageUrl, (int) context.getResources().getDimension(R.dimen.one_hundred)))
                .into(thumbImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        thumbImageView.setBackgroundColor(Color.WHITE);
                        whiteEdge.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    private void setTextViewName(TextView bookNameText, String name) {
        bookNameText.setText(name);
        bookNameText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is unset or empty, so no row is bound before setItemList runs.
        if (ListUtils.isEmpty(listProductSetChild)) {
            return 0;
        }
        return listProductSetChild.size();
    }

    /**
     * Returns a new no-op listener when the weak reference has been cleared, so the click lambdas
     * need no null check.
     */
    private BundleProductsAdapterListener getListener() {
        if (listener != null && listener.get() != null) {
            return listener.get();
        }
        return new BundleProductsAdapterListener() {
            @Override
            public void onProductItemClick(String path) {

            }

            @Override
            public void addToCartBundleProduct(String productId) {

            }
        };
    }

    /**
     * Callbacks for card taps and the add-to-cart button; both receive the child's product id.
     */
    public interface BundleProductsAdapterListener {
        void onProductItemClick(String path);

        void addToCartBundleProduct(String productId);
    }
}
