/*
 * Binds recently visited products to fixed-size bordered image cells in a horizontal RecyclerView.
 * The owner passes the cell size in dp and a click listener to the constructor, then supplies data
 * through setItemList. onCreateViewHolder sizes each new cell once. onBindViewHolder either loads
 * the cover through Picasso or shows the product name on white. Taps go to the listener with the
 * product id and its point-catalog flag.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.lastVisitProducts;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.LastVisitProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList.ProductListViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LastVisitProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    private List<LastVisitProductModel> productList;
    /**
     * Cell width and height in dp. They are converted to pixels for each new cell, and the width
     * also sets the requested image width.
     */
    private final int imageWidth;
    private final int imageHeight;
    private final String accessibilityLabel;


    public interface OnItemClickListener {
        void onItemClick(String productId, boolean isPointCatalog);
    }

    public LastVisitProductsAdapter(Context context, OnItemClickListener listener, int imageWidth, int imageHeight, String accessibilityLabel) {
        this.context = context;
        this.listener = listener;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * A null list is replaced by an empty one, so after this call onBindViewHolder and
     * getItemCount never see null. A non-null list is kept by reference.
     */
    public void setItemList(List<LastVisitProductModel> productList) {
        if (productList == null)
            this.productList = new ArrayList<>();
        else
            this.productList = productList;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_border_image, null);
        View rlContainer = v.findViewById(R.id.rlContainer);
        // Each inflated cell gets its container sized once here, so every recycled holder keeps
        // the same size.
        setSizeImageContainer(rlContainer);
        return new ProductListViewHolder(v);
    }

    private void setSizeImageContainer(View view) {
        // Converts the dp fields to pixels at the current density. For example, imageWidth 100 and
        // imageHeight 150 give a container 100 dp wide and 150 dp high.
        view.getLayoutParams().height = ScreenUtils.dpToPx(context, imageHeight);
        view.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        view.requestLayout();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;
        LastVisitProductModel model = productList.get(position);

        // The shared product-cell layout has an action button. It is hidden on every bind, so a
        // recycled holder never shows it.
        productListViewHolder.getActionButton().setVisibility(View.GONE);

        // The image is requested 6 dp narrower than the cell. For example, imageWidth 100 asks for
        // a width of 94 dp, converted to pixels.
        String image = TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), ScreenUtils.dpToPx(context, imageWidth - 6));

        // An empty URL, or one containing fn:0, is handled as a product without a cover, and the
        // name is shown instead.
        if (TextUtils.isEmpty(image) || image.contains("fn:0")) {
            setTextViewName(productListViewHolder.getTextViewName(), model.getName());
            // Cancels any pending load and clears any cover left on a recycled holder.
            Picasso.get().cancelRequest(productListViewHolder.getImageView());
            productListViewHolder.getImageView().setImageResource(0);
            productListViewHolder.getImageView().setBackgroundColor(Color.WHITE);
        } else {
            // A name left visible on a recycled holder is hidden before the cover loads. onError
            // shows it again if the load fails.
            productListViewHolder.getTextViewName().setVisibility(View.GONE);
            loadImgUrl(productListViewHolder.getImageView(),
                    TelnedexUtils.getNewImageUrlByWidth(image, ScreenUtils.dpToPx(context, imageWidth - 6)), productListViewHolder.getRlContainer(),
                    productListViewHolder.getTextViewName(), model.getName());
        }

        // The listener is set again on each bind, so a recycled holder reports the product now
        // bound, not the one it first showed.
        productListViewHolder.getMainLayout().setOnClickListener(v -> listener.onItemClick(model.getProductId(), model.isPointCatalog()));
        // The accessibility view gets the list label plus Item, while the tappable layout is read
        // out as the product name.
        productListViewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        productListViewHolder.getMainLayout().setContentDescription(model.getName());
    }

    /**
     * Shows the name as the cell's text fallback, used both for missing covers and for failed
     * loads.
     */
    private void setTextViewName(TextView textView, String name) {
        textView.setText(name);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the URL asynchronously into the image view. The callbacks only adjust backgrounds and
     * the fallback text once Picasso reports the outcome.
     */
    private void loadImgUrl(ImageView imageView, String url, View rlContainer, TextView textViewName, String name) {
        Picasso.get()
                .load(url)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The bordered background is set only after a successful load.
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        rlContainer.setBackgroundResource(R.drawable.bg_white_background_square_with_border);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Falls back to the name on white, as for products without an image.
                        setTextViewName(textViewName, name);
                        imageView.setBackgroundColor(Color.WHITE);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Covers the state before setItemList is first called, when productList is still null.
        if (ListUtils.isEmpty(productList)) {
            return 0;
        }
        return productList.size();
    }
}
