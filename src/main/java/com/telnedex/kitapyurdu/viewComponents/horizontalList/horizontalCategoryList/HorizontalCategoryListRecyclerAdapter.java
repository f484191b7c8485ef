/*
 * Fills a horizontal RecyclerView with category items. The owner hands over a list through
 * setItemList. onCreateViewHolder inflates a circle-image-with-title item and makes its image
 * container square, and onBindViewHolder fills the image, name, click handler and accessibility
 * text for each position. Picasso loads images in the background, and after a successful load the
 * container gets a bordered circle background. A tap passes the category's list id and name to
 * OnItemClickListener.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategoryList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.RemoteCategoryModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalCategoryListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnItemClickListener onItemClickListener;
    private final Context context;
    private final int imageWidth;
    private final String accessibilityLabel;
    /**
     * Null until setItemList is first called; getItemCount reports 0 then, so no bind reads it.
     */
    private List<RemoteCategoryModel> categoryList;

    public interface OnItemClickListener {
        void onItemClick(String categoryId, String categoryName);
    }

    /**
     * imageWidth is in dp, and accessibilityLabel is the prefix of every item's accessibility
     * description.
     */
    public HorizontalCategoryListRecyclerAdapter(Context context, OnItemClickListener onItemClickListener, int imageWidth, String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.accessibilityLabel = accessibilityLabel;
    }

    public void setItemList(List<RemoteCategoryModel> categoryList) {
        this.categoryList = categoryList;
        // The whole list reference is replaced, so every row is redrawn; no per-item change is
        // reported.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_border_circle_image_title, null);
        // Sizing happens once per holder rather than on each bind, because every item uses the
        // same imageWidth.
        setSizeImageContainer(view.findViewById(R.id.containerImageView));
        return new CategoryListViewHolder(view);
    }

    private void setSizeImageContainer(View containerImageView) {
        // Height and width get the same pixel value from imageWidth, so the container is always
        // square.
        containerImageView.getLayoutParams().height = ScreenUtils.dpToPx(context, imageWidth);
        containerImageView.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        containerImageView.requestLayout();
    }

    private RemoteCategoryModel getCategoryItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryListViewHolder categoryListViewHolder = ((CategoryListViewHolder) holder);
        RemoteCategoryModel category = getCategoryItem(position);
        String remoteImageUrl = category.getImageUrl(context);
        // A non-empty URL goes to Picasso. Otherwise any pending load on this recycled ImageView
        // is cancelled and the image cleared, so a picture requested for an earlier row cannot
        // arrive late on this one.
        if (!TextUtils.isEmpty(remoteImageUrl)) {
            loadImgUrl(categoryListViewHolder.getImageView(), remoteImageUrl, categoryListViewHolder.getContainerImageView());
        } else {
            Picasso.get().cancelRequest(categoryListViewHolder.getImageView());
            categoryListViewHolder.getImageView().setImageResource(0);
            categoryListViewHolder.getImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
        }
        // The lambda captures this position's category, so a tap reports the item currently shown;
        // rebinding replaces the listener.
        categoryListViewHolder.getMainLayout().setOnClickListener(v -> onItemClickListener.onItemClick(category.getCategoryListId(), category.getName()));
        categoryListViewHolder.getTextViewName().setText(category.getName());
        categoryListViewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        categoryListViewHolder.getMainLayout().setContentDescription(category.getName());
    }

    private void loadImgUrl(final ImageView imageView, String imageUrl, final View containerImageView) {
        Picasso.get()
                .load(imageUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Runs only after Picasso has set the image. It clears the white circle
                        // background that the empty-URL branch may have left on a recycled
                        // ImageView.
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        containerImageView.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }


    @Override
    public int getItemCount() {
        // Guards categoryList before size() is read; with 0 items the RecyclerView binds no rows.
        if (ListUtils.isEmpty(categoryList)) {
            return 0;
        } else {
            return categoryList.size();
        }
    }

}
