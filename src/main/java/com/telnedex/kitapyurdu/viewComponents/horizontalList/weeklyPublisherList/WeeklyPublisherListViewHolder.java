/*
 * Caches the child views of one component_weekly_publisher row, looking each up once with
 * findViewById when the holder is created. WeeklyPublisherListAdapter then reaches them through
 * the getters on every bind without searching the view tree again. Several fields are typed as
 * plain View because the adapter only changes their visibility, backgrounds or click listeners.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class WeeklyPublisherListViewHolder extends RecyclerView.ViewHolder {
    private final View whiteBackground;

    // Views
    private final View rlProductContainer;
    private final View containerPublisherImageView;
    private final View publisherDiscountContainerView;

    private final ImageView imageViewProduct;
    private final ImageView imageViewPublisher;

    private final TextView textViewPublisherDiscount;
    private final TextView textViewPublisherName;

    private final View mainLayout;

    /**
     * A view whose ID is absent from the row layout makes findViewById return null, and the
     * matching getter then returns null.
     */
    public WeeklyPublisherListViewHolder(@NonNull View itemView) {
        super(itemView);

        rlProductContainer = itemView.findViewById(R.id.rlProductContainer);
        whiteBackground = itemView.findViewById(R.id.whiteBackground);
        containerPublisherImageView = itemView.findViewById(R.id.containerPublisherImageView);

        publisherDiscountContainerView = itemView.findViewById(R.id.publisherDiscountContainerView);

        imageViewProduct =  itemView.findViewById(R.id.imageViewProduct);
        imageViewPublisher = itemView.findViewById(R.id.imageViewPublisher);

        textViewPublisherDiscount = itemView.findViewById(R.id.textViewPublisherDiscount);

        // View.findViewById also checks the view it is called on, so this yields itemView itself
        // when the row root carries the mainLayout ID.
        mainLayout = itemView.findViewById(R.id.mainLayout);

        textViewPublisherName = itemView.findViewById(R.id.textViewPublisherName);
    }

    public TextView getTextViewPublisherName() {
        return textViewPublisherName;
    }

    public View getRlProductContainer() {
        return rlProductContainer;
    }

    public View getWhiteBackground() {
        return whiteBackground;
    }

    public View getContainerPublisherImageView() {
        return containerPublisherImageView;
    }

    public View getPublisherDiscountContainerView() {
        return publisherDiscountContainerView;
    }

    public ImageView getImageViewProduct() {
        return imageViewProduct;
    }

    public ImageView getImageViewPublisher() {
        return imageViewPublisher;
    }

    public TextView getTextViewPublisherDiscount() {
        return textViewPublisherDiscount;
    }

    public View getMainLayout() {
        return mainLayout;
    }
}
