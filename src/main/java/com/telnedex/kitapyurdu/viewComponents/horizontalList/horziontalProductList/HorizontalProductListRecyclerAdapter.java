/*
 * Shows a horizontal row of product cards bound from a list of ProductModel. Each card is created
 * at a fixed size derived from the dp width and height given to the constructor. On bind, each
 * card gets its badge icons, a cover loaded with Picasso or the product name as text, and a click
 * that reports the product id to the listener. The list is replaced only through setItemList, and
 * the caller must then notify the adapter itself.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalProductListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnItemClickListener onItemClickListener;
    /**
     * Stays null until setItemList is called; getItemCount checks it with ListUtils.isEmpty before
     * reading its size.
     */
    private List<ProductModel> productList;
    private final Context context;

    /**
     * Both sizes are in dp and are converted to pixels with ScreenUtils.dpToPx each time they are
     * used, so the same values give the same physical size on any screen density.
     */
    private final int imageWidth;
    private final int imageHeight;
    /**
     * Used as the prefix of each item's accessibility description, with " Item" appended in
     * onBindViewHolder.
     */
    private final String accessibilityLabel;


    public HorizontalProductListRecyclerAdapter(Context context, OnItemClickListener onItemClickListener,
                                                @Dimension(unit = Dimension.DP) int imageWidth, @Dimension(unit = Dimension.DP) int imageHeight,
                                                String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * Only stores the reference and does not notify; HorizontalProductsListFragment.setList calls
     * notifyDataSetChanged right after this.
     */
    public void setItemList(List<ProductModel> itemList) {
        this.productList = itemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_border_image, null);
        // Sizing happens once per created holder, so every recycled card keeps this full dp size
        // as its outer size.
        setSizeImageContainer(view);
        return new ProductListViewHolder(view);
    }

    private void setSizeImageContainer(View imageContainer) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, imageWidth),
                ScreenUtils.dpToPx(context, imageHeight));

        imageContainer.setLayoutParams(params);
        imageContainer.setLayoutParams(params);
        imageContainer.requestLayout();
    }

    /**
     * No bounds check; the position comes from RecyclerView and stays below getItemCount.
     */
    private ProductModel getProductItem(int position) {
        return productList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;
        ProductModel productModel = getProductItem(position);

        // The action button is hidden for every item in this row.
        productListViewHolder.getActionButton().setVisibility(View.GONE);

        // Without badges the inner container takes the full size; with badges it is 3 dp smaller
        // on each axis, so imageWidth 100 and imageHeight 150 give 97 by 147 dp. Both branches set
        // the size, so a recycled holder never keeps the previous item's size.
        if (ListUtils.isEmpty(productModel.getBadgeIcons())) {
            productListViewHolder.getRlContainer().getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
            productListViewHolder.getRlContainer().getLayoutParams().height = ScreenUtils.dpToPx(context, imageHeight);

            productListViewHolder.getRlContainer().requestLayout();

            productListViewHolder.getViewBadgeIcons().setVisibility(View.GONE);
        } else {
            productListViewHolder.getRlContainer().getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth - 3);
            productListViewHolder.getRlContainer().getLayoutParams().height = ScreenUtils.dpToPx(context, imageHeight - 3);

            productListViewHolder.getRlContainer().requestLayout();

            productListViewHolder.getViewBadgeIcons().setVisibility(View.VISIBLE);
            // The badge view gets 43 dp converted to pixels along with this product's icon list.
            productListViewHolder.getViewBadgeIcons().initView(ScreenUtils.dpToPx(context, Math.round(43.0F)), productModel.getBadgeIcons());
        }

        // The thumbnail URL is requested for a width 6 dp below the card width, so 100 dp asks for
        // 94 dp in pixels.
        String imgUrlString = TelnedexUtils.getNewImageUrlByWidth(productModel.getThumb(), ScreenUtils.dpToPx(context,
                imageWidth - 6));

        // The image path is taken only for a non-empty URL without "fn:0"; the name is hidden
        // first because a recycled holder may still show it from the text branch.
        if (!TextUtils.isEmpty(imgUrlString) && !imgUrlString.contains("fn:0")){
            productListViewHolder.getTextViewName().setVisibility(View.GONE);
            loadImgUrl(productListViewHolder.getImageView(), TelnedexUtils.getNewImageUrlByWidth(imgUrlString, ScreenUtils.dpToPx(context, imageWidth - 6)),
                    productListViewHolder.getRlContainer(), productListViewHolder.getTextViewName(), productModel.getName());
        } else {
            setTextViewName(productListViewHolder.getTextViewName(), productModel.getName());
            // Cancels any pending load and clears any cover left over from a previous item on this
            // recycled holder.
            Picasso.get().cancelRequest(productListViewHolder.getImageView());
            productListViewHolder.getImageView().setImageResource(0);
            productListViewHolder.getImageView().setBackgroundColor(Color.WHITE);
        }

        // Each bind replaces the listener, so the captured product id always matches the item now
        // shown.
        productListViewHolder.getMainLayout().setOnClickListener(v -> onItemClickListener.onItemClick(productModel.getProductId()));

        // The accessibility view gets the row label, while the main layout is read out as the
        // product name.
        productListViewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        productListViewHolder.getMainLayout().setContentDescription(productModel.getName());
    }

    private void setTextViewName(TextView textViewName, String name) {
        textViewName.setText(name);
        textViewName.setVisibility(View.VISIBLE);
    }

    /**
     * Picasso loads asynchronously, so these callbacks run after onBindViewHolder has returned and
     * change only the views passed in.
     */
    private void loadImgUrl(ImageView imageView, String imgUrlString, View rlContainer, TextView textViewName, String name) {
        Picasso.get().load(imgUrlString).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // Background and border change only after a successful load.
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
        if (ListUtils.isEmpty(productList)) {
            return 0;
        }
        return productList.size();
    }

    /**
     * Implemented by HorizontalProductsListFragment, which opens the product detail for the given
     * id.
     */
    public interface OnItemClickListener {
        void onItemClick(String productId);
    }
}
