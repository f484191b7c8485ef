/*
 * Binds publisher models into circular image cells for a horizontal RecyclerView. Each cell shows
 * the publisher logo, which Picasso loads at a width derived from imageWidth. When there is no
 * usable image or the load fails, the cell shows the publisher name on a white circle instead. The
 * owning fragment supplies the list through setItemList, which does not notify, so the caller must
 * call notifyDataSetChanged. Taps are forwarded to OnItemClickListener with the publisher id as a
 * string.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.PublisherListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalPublisherListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    /**
     * Null until setItemList is called; getItemCount turns that into zero items, so nothing is
     * bound before data arrives.
     */
    private List<PublisherListModel> publisherList;
    private final int imageWidth;
    /**
     * Prefix of each cell's accessibility description; for example, a title "Publishers" yields
     * "Publishers Item".
     */
    private final String accessibilityLabel;

    public HorizontalPublisherListRecyclerAdapter(Context context,
                                                  OnItemClickListener onItemClickListener,
                                                  int imageWidth,
                                                  String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.accessibilityLabel = accessibilityLabel;
    }

    public void setItemList(List<PublisherListModel> publisherList) {
        this.publisherList = publisherList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_border_circle_image, null);
        View containerView = view.findViewById(R.id.containerImageView);

        // Sizes the circle container once per created holder, as a square of imageWidth dp
        // converted to pixels.
        setSizeImageContainer(containerView);

        return new PublisherListViewHolder(view);
    }

    private void setSizeImageContainer(View containerView) {
        containerView.getLayoutParams().height = ScreenUtils.dpToPx(context, imageWidth);
        containerView.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        containerView.requestLayout();
    }

    private PublisherListModel getPublisherItem(int i) {
        return publisherList.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PublisherListViewHolder publisherListViewHolder = (PublisherListViewHolder) viewHolder;
        PublisherListModel publisherListModel = getPublisherItem(i);

        String bookImageUrl = publisherListModel.getImage();
        // The URL is used only when it is non-empty and does not contain "fn:0"; any other value
        // takes the name path.
        if (!TextUtils.isEmpty(bookImageUrl) && !bookImageUrl.contains("fn:0")) {
            // Hides the name first because a recycled holder may still show it from an earlier
            // fallback; the error callback shows it again.
            publisherListViewHolder.getTextViewName().setVisibility(View.GONE);
            // The requested image is 6 dp narrower than its container; for example, imageWidth 80
            // asks for a 74 dp-wide image, converted to pixels.
            loadImgUrl(publisherListViewHolder.getImageView(), TelnedexUtils.getNewImageUrlByWidth(bookImageUrl, ScreenUtils.dpToPx(context, imageWidth - 6)), publisherListViewHolder.getContainerImageView(), publisherListViewHolder.getTextViewName(), publisherListModel.getName());
        } else {
            setTextViewName(publisherListViewHolder.getTextViewName(), publisherListModel.getName());
            // Cancels any pending load and clears any image left over from a recycled holder.
            Picasso.get().cancelRequest(publisherListViewHolder.getImageView());
            publisherListViewHolder.getImageView().setImageResource(0);
            publisherListViewHolder.getImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
        }

        // The lambda captures this position's model, so rebinding a recycled holder replaces the
        // listener with the new publisher's id.
        publisherListViewHolder.getMainLayout().setOnClickListener(v1 -> onItemClickListener.onItemClick(publisherListModel.getPublisherID().toString()));
        publisherListViewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        // Screen readers announce the publisher name for the tappable layout.
        publisherListViewHolder.getMainLayout().setContentDescription(publisherListModel.getName());
    }

    private void setTextViewName(TextView textViewName, String name) {
        textViewName.setText(name);
        textViewName.setVisibility(View.VISIBLE);
    }

    /**
     * Both callbacks act only on the views passed in, which were captured when the load started.
     */
    private void loadImgUrl(ImageView imageView, String url, View containerView, TextView textViewName, String name) {
        Picasso.get().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // The bordered circle is applied only after a successful load.
                imageView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                containerView.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
            }

            @Override
            public void onError(Exception e) {
                // Falls back to the name on a white circle, as for items without an image.
                setTextViewName(textViewName, name);
                imageView.setBackgroundResource(R.drawable.bg_circle_white_color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(publisherList) ? 0 : publisherList.size();
    }

    /**
     * Implemented by the hosting fragment to receive the id of the tapped publisher.
     */
    public interface OnItemClickListener {
        void onItemClick(String publisherId);
    }

}
