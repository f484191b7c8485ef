/*
 * Caches the image, name, tap target and accessibility views of one read-list cell, found by id
 * once per holder, and exposes them to the adapter's bind step.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalReadList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class ReadListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView textViewName;
    private final View mainLayout;
    private final View viewAccessibility;

    /**
     * The ids must exist in the layout the adapter inflates; a missing id leaves that field null.
     */
    public ReadListViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        textViewName = itemView.findViewById(R.id.textViewName);
        mainLayout = itemView.findViewById(R.id.mainLayout);
        viewAccessibility = itemView.findViewById(R.id.viewAccessibility);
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
