/*
 * Holds the views of one publisher cell, looked up once by id when the holder is created so that
 * binding does not search the view tree again. The getters return these cached references. A view
 * whose id is missing from the inflated layout is stored as null by findViewById.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class PublisherListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView textViewName;
    private final View mainLayout;
    private final View viewAccessibility;
    private final TextView textViewDiscount;
    private final View containerDiscountView;
    private final View containerImageView;

    /**
     * Every lookup runs against itemView, so the ids must belong to the layout the adapter
     * inflates.
     */
    public PublisherListViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        textViewName = itemView.findViewById(R.id.textViewName);
        mainLayout = itemView.findViewById(R.id.mainLayout);
        viewAccessibility = itemView.findViewById(R.id.viewAccessibility);
        textViewDiscount = itemView.findViewById(R.id.textViewDiscount);
        containerDiscountView = itemView.findViewById(R.id.containerDiscountView);
        containerImageView = itemView.findViewById(R.id.containerImageView);
    }

    public View getContainerImageView() {
        return containerImageView;
    }

    public TextView getTextViewDiscount() {
        return textViewDiscount;
    }

    public View getContainerDiscountView() {
        return containerDiscountView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewName() {
        return textViewName;
    }

    public View getMainLayout() {
        return mainLayout;
    }

    public View getViewAccessibility() {
        return viewAccessibility;
    }
}
