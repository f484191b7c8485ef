/*
 * Holds the views of one featured-author cell, looked up once when the holder is created so that
 * each bind reuses them. The adapter sizes containerImageView and fills the image, name and
 * discount views. It also sets the click and accessibility text on mainLayout and
 * viewAccessibility.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.monthAuthorList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class MonthAuthorListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView textViewName;
    private final View mainLayout;
    private final View viewAccessibility;
    private final TextView textViewDiscount;
    private final View containerImageView;

    /**
     * Each lookup uses the ids of the inflated author cell layout. An id absent from that layout
     * leaves its field null.
     */
    public MonthAuthorListViewHolder(View v) {
        super(v);
        imageView = v.findViewById(R.id.imageView);
        textViewName = v.findViewById(R.id.textViewName);
        mainLayout = v.findViewById(R.id.mainLayout);
        viewAccessibility = v.findViewById(R.id.viewAccessibility);
        textViewDiscount = v.findViewById(R.id.textViewDiscount);
        containerImageView = v.findViewById(R.id.containerImageView);
    }

    public View getContainerImageView() {
        return containerImageView;
    }

    public TextView getTextViewDiscount() {
        return textViewDiscount;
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
