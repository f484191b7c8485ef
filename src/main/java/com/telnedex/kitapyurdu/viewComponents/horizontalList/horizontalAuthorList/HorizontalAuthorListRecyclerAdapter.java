/*
 * Recycler adapter for the author strip. Each row shows a circular image and a name. Rows are
 * sized square from imageWidth in dp, and images are requested through Picasso at a width derived
 * from that size. Rows without a usable image get a plain white circle. A tap passes the author's
 * id to the listener given at construction. The list is supplied later through setItemList, and
 * the caller must notify changes.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalAuthorList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalAuthorListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnItemClickListener onItemClickListener;
    private final Context context;
    private final int imageWidth;
    /**
     * Used as a prefix for each row's accessibility description.
     */
    private final String accessibilityLabel;
    private List<AuthorModel> authorsList;

    public interface OnItemClickListener {
        void onItemClick(String authorId);
    }

    public HorizontalAuthorListRecyclerAdapter(Context context, OnItemClickListener onItemClickListener, int imageWidth, String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.accessibilityLabel = accessibilityLabel;
    }

    public void setItemList(List<AuthorModel> productList) {
        // The reference is stored as given, so later changes to that list show up on the next
        // rebind.
        this.authorsList = productList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_border_circle_image_title, null);
        View containerImageView = v.findViewById(R.id.containerImageView);
        // For example, an imageWidth of 80 makes the container 80 dp by 80 dp in pixels.
        setSizeImageContainer(containerImageView);
        AuthorListViewHolder viewHolder = new AuthorListViewHolder(v);
        return viewHolder;
    }

    private void setSizeImageContainer(View v) {
        v.getLayoutParams().height = ScreenUtils.dpToPx(context, imageWidth);
        v.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        v.requestLayout();
    }

    private AuthorModel getAuthorItem(int position) {
        return authorsList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthorListViewHolder viewHolder = (AuthorListViewHolder) holder;
        final AuthorModel authorModel = getAuthorItem(position);
        String imageUrl = authorModel.getImage();
        // "fn:0" marks an author without a real image
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("fn:0")) {
            // The image is requested 6 dp narrower than the container; an imageWidth of 80 asks
            // for 74 dp in pixels, leaving room for the border.
            imageUrl = TelnedexUtils.getNewImageUrlByWidth(authorModel.getImage(), ScreenUtils.dpToPx(context, imageWidth - 6));
            loadImgUrl(viewHolder.getImageView(), imageUrl, viewHolder.getContainerImageView());
        } else {
            // Cancelling first stops a pending load from an earlier binding of this recycled row
            // from filling in another author's picture.
            Picasso.get().cancelRequest(viewHolder.getImageView());
            viewHolder.getImageView().setImageResource(0);
            viewHolder.getImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
        }
        // The model is captured per binding, so a recycled row reports the author it currently
        // shows.
        viewHolder.getMainLayout().setOnClickListener(v -> onItemClickListener.onItemClick(authorModel.getAuthorID()));
        viewHolder.getTextViewAuthorName().setText(authorModel.getName());
        viewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        viewHolder.getMainLayout().setContentDescription(authorModel.getName());
    }

    private void loadImgUrl(final ImageView imageView, String imgUrl, View container) {
        Picasso.get()
                .load(imgUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The background is cleared and the border is added only after a
                        // successful load.
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        container.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so no row is bound before setItemList.
        return ListUtils.isEmpty(authorsList) ? 0 : authorsList.size();
    }
}
