/*
 * Feeds a horizontal RecyclerView from one WeeklyPublisherDetailModel: row 0 shows the publisher
 * and rows 1 to n show that model's products. Every row inflates component_weekly_publisher into a
 * WeeklyPublisherListViewHolder, and onBindViewHolder shows or hides its containers by row kind,
 * because recycled holders may switch between the two. Image URLs are rewritten for a width taken
 * from the one_hundred dimension before Picasso loads them. Taps are sent to the listener as a
 * publisher id and name, or as a product id. No rows exist until setItemList supplies a model.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.weeklyPublisherDataModels.WeeklyPublisherDetailModel;
import com.telnedex.kitapyurdu.model.weeklyPublisherDataModels.WeeklyPublisherProductModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class WeeklyPublisherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Models
    private WeeklyPublisherDetailModel model;

    // Listener
    private final WeeklyPublisherListAdapterListener listener;

    // Other
    private final Context context;

    public WeeklyPublisherListAdapter(Context context, WeeklyPublisherListAdapterListener listener){
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, which is why the InflateParams lint warning is suppressed;
        // the row root has no parent to turn its XML layout attributes into RecyclerView params.
        @SuppressLint("InflateParams") final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_weekly_publisher, null, false);
        return new WeeklyPublisherListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        final WeeklyPublisherListViewHolder viewHolder = (WeeklyPublisherListViewHolder) holder;

        // Both branches set the visibility of the product and publisher containers, so a holder
        // recycled from the other row kind does not keep stale views.
        if (position == 0){
            viewHolder.getRlProductContainer().setVisibility(View.GONE);
            viewHolder.getContainerPublisherImageView().setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(model.getImageUrl())) {
                // getDimension gives pixels as a float; the cast truncates it, for example 100.5
                // to 100.
                int widthSize = (int) context.getResources().getDimension(R.dimen.one_hundred);
                String mPublisherImageUrl = TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), widthSize);

                loadImgUrl(viewHolder.getImageViewPublisher(), mPublisherImageUrl, viewHolder.getContainerPublisherImageView());
            }else {
                // With no logo URL the image is cleared and a white circle background stands in
                // for it.
                viewHolder.getImageViewPublisher().setImageResource(0);
                viewHolder.getImageViewPublisher().setBackgroundResource(R.drawable.bg_circle_white_color);
            }

            // The listener is replaced on every bind, so a recycled holder never keeps a product
            // click handler; a null listener makes the tap do nothing.
            viewHolder.getMainLayout().setOnClickListener(v -> {
                if (listener != null)
                    listener.onClickPublisherClicked(model.getPublisherId(), model.getPublisherName());
            });

            // A non-empty discount takes the place of the publisher name, parsed as HTML;
            // otherwise the name is shown and the discount container is hidden.
            if (!TextUtils.isEmpty(model.getDiscount())){
                viewHolder.getPublisherDiscountContainerView().setVisibility(View.VISIBLE);
                viewHolder.getTextViewPublisherName().setVisibility(View.GONE);

                viewHolder.getTextViewPublisherDiscount().setText(TelnedexUtils.fromHtml(model.getDiscount()));
            }else {
                viewHolder.getPublisherDiscountContainerView().setVisibility(View.GONE);
                viewHolder.getTextViewPublisherName().setVisibility(View.VISIBLE);

                viewHolder.getTextViewPublisherName().setText(model.getPublisherName());
            }
        }else {
            viewHolder.getRlProductContainer().setVisibility(View.VISIBLE);
            viewHolder.getContainerPublisherImageView().setVisibility(View.GONE);
            viewHolder.getPublisherDiscountContainerView().setVisibility(View.GONE);

            // The first position is the publisher, so products are shifted by one
            final WeeklyPublisherProductModel productModel = model.getProducts().get(position - 1);

            // For example, position 3 reads products index 2. getProducts must hold at least
            // position entries, which getItemCount guarantees.
            if (!TextUtils.isEmpty(productModel.getImageUrl())) {
                int widthSize = (int) context.getResources().getDimension(R.dimen.one_hundred);
                String mPublisherImageUrl = TelnedexUtils.getNewImageUrlByWidth(productModel.getImageUrl(), widthSize);

                // Only a successful load drops the placeholder background and adds the bordered
                // square; on error the row keeps its current backgrounds.
                Picasso.get().load(mPublisherImageUrl).into(viewHolder.getImageViewProduct(), new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.getImageViewProduct().setBackgroundColor(Color.TRANSPARENT);
                        viewHolder.getRlProductContainer().setBackgroundResource(R.drawable.bg_white_background_square_with_border);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }else {
                // Cancelling matters because the holder may be recycled: a load started for an
                // earlier product could otherwise finish later and put the wrong image in this
                // view.
                Picasso.get().cancelRequest(viewHolder.getImageViewProduct());
                viewHolder.getImageViewProduct().setImageResource(0);
                viewHolder.getRlProductContainer().setBackgroundResource(0);
            }

            // Captures this row's productModel, so the tap reports the product bound most
            // recently.
            viewHolder.getMainLayout().setOnClickListener(v -> {
                if (listener != null)
                    listener.onClickProductClicked(productModel.getProductId());
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null model gives zero rows, so onBindViewHolder is never called before setItemList has
        // supplied a model.
        if (model == null)
            return 0;

        final int preCount = 1; // Publisher view
        // One publisher row plus one row per product; for example 5 products give 6 rows,
        // positions 0 to 5. getProducts must not be null.
        return preCount + model.getProducts().size();
    }

    /**
     * Used for the publisher logo. On success it clears the image view's placeholder background
     * and gives the container a bordered white circle; errors leave both untouched.
     */
    private void loadImgUrl(ImageView imageView, String publisherImageUrl, View imageContainer){
        Picasso.get().load(publisherImageUrl).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setBackgroundColor(Color.TRANSPARENT);
                imageContainer.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Replaces the whole model and redraws every row; passing null empties the list.
     */
    public void setItemList(WeeklyPublisherDetailModel model){
        this.model = model;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for row taps, one for the publisher row and one for product rows.
     */
    public interface WeeklyPublisherListAdapterListener {
        void onClickPublisherClicked(String publisherId, String publisherName);
        void onClickProductClicked(String productId);
    }
}
