/*
 * Holds references to the views of one author row so the adapter can bind them without repeated
 * lookups.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalAuthorList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class AuthorListViewHolder extends RecyclerView.ViewHolder {
    private final ImageView imageView;
    private final TextView textViewAuthorName;
    private final View mainLayout;
    private final View viewAccessibility;
    private final View containerImageView;

    /**
     * Each id must exist in the inflated row layout; otherwise findViewById returns null and the
     * matching getter hands that null to the adapter.
     */
    public AuthorListViewHolder(View v) {
        super(v);
        imageView = v.findViewById(R.id.imageView);
        textViewAuthorName = v.findViewById(R.id.textViewName);
        mainLayout = v.findViewById(R.id.mainLayout);
        viewAccessibility = v.findViewById(R.id.viewAccessibility);
        containerImageView = v.findViewById(R.id.containerImageView);
    }

    /**
     * The adapter sizes this container square and swaps its background once an image loads.
     */
    public View getContainerImageView() {
        return containerImageView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewAuthorName() {
        return textViewAuthorName;
    }

    public View getMainLayout() {
        return mainLayout;
    }

    public View getViewAccessibility() {
        return viewAccessibility;
    }
}
