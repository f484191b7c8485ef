/*
 * Fills the monthly publisher RecyclerView. setItemList supplies the list, onCreateViewHolder
 * inflates a month-publisher item into a PublisherListViewHolder and makes its image container
 * square, and onBindViewHolder sets the logo, an optional discount badge, the click handler and
 * the accessibility text. Picasso loads logos in the background; on success the container gets a
 * bordered circle background. A tap passes the publisher id to OnItemClickListener.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalMonthPublisherList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.MonthPublishersModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList.PublisherListViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class HorizontalMonthPublisherListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnItemClickListener onItemClickListener;
    private final Context context;
    private final int imageWidth;
    private final String accessibilityLabel;
    /**
     * Null until setItemList is called; getItemCount returns 0 until then, so binding never reads
     * it.
     */
    private List<MonthPublishersModel> publisherList;

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    public HorizontalMonthPublisherListRecyclerAdapter(Context context, OnItemClickListener onItemClickListener, int imageWidth, String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.accessibilityLabel = accessibilityLabel;
    }

    public void setItemList(List<MonthPublishersModel> publisherList) {
        this.publisherList = publisherList;
        notifyDataSetChanged();
    }

    @Override
    public PublisherListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_month_publisher, null);
        // Sized once per holder, since every item shares the same imageWidth.
        setSizeImageContainer(view.findViewById(R.id.containerImageView));
        return new PublisherListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        PublisherListViewHolder holder = ((PublisherListViewHolder) rawHolder);
        MonthPublishersModel model = publisherList.get(position);
        String remoteImageUrl = model.getImageUrl(context);
        // With no URL, any pending Picasso load on this recycled ImageView is cancelled and the
        // image cleared, so an older row's logo cannot land here.
        if (!TextUtils.isEmpty(remoteImageUrl)) {
            loadImgUrl(holder.getImageView(), remoteImageUrl, holder.getContainerImageView());
        } else {
            Picasso.get().cancelRequest(holder.getImageView());
            holder.getImageView().setImageResource(0);
            holder.getImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
        }
        // The badge is set on every bind, both shown and hidden, so a recycled row never keeps an
        // earlier publisher's discount.
        if (!TextUtils.isEmpty(model.getDiscountText())) {
            holder.getTextViewDiscount().setText(model.getDiscountText());
            holder.getTextViewDiscount().setVisibility(View.VISIBLE);
        } else {
            holder.getTextViewDiscount().setVisibility(View.GONE);
        }
        holder.getMainLayout().setOnClickListener(v -> {
            // The lambda captures this row's model, so a tap reports the id currently bound.
            onItemClickListener.onItemClick(model.getId());
        });

        holder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        // The Turkish locale lowercases "I" to "ı" and "İ" to "i", so "KIRMIZI" becomes "kırmızı".
        // The text reads name, then " %", discount and the discount string when a discount is
        // shown. getName() must not be null.
        String description = model.getName().toLowerCase(new Locale("tr", "TR"));
        // Uses the same test as the badge above, so the spoken description mentions a discount
        // exactly when the badge is visible.
        if (!TextUtils.isEmpty(model.getDiscountText())) {
            description += " %" + model.getDiscount() + " " + context.getString(R.string.discount);
        }
        holder.getMainLayout().setContentDescription(description);
    }

    @Override
    public int getItemCount() {
        // Guards publisherList before size() is read.
        if (ListUtils.isEmpty(publisherList)) {
            return 0;
        } else {
            return publisherList.size();
        }
    }

    private void loadImgUrl(final ImageView imageView, String imageUrl, final View containerImageView) {
        Picasso.get()
                .load(imageUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Runs only after a successful load; it replaces the white placeholder
                        // circle that a recycled row may still carry.
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        containerImageView.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    private void setSizeImageContainer(View containerImageView) {
        // Height and width get the same pixel value from imageWidth, so the container stays
        // square.
        containerImageView.getLayoutParams().height = ScreenUtils.dpToPx(context, imageWidth);
        containerImageView.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        containerImageView.requestLayout();
    }

}
