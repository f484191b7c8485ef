/*
 * Keeps the views of one category item, found once by id in the inflated item layout, so the
 * adapter can bind data to them without searching the view tree on every bind. The fields are set
 * only in the constructor, and the adapter reads them through the getters.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategoryList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class CategoryListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final TextView textViewName;
    private final View mainLayout;
    private final View viewAccessibility;
    private final View containerImageView;

    /**
     * findViewById returns null when the layout has no view with that id, and the adapter calls
     * methods on all five views while binding, so the item layout must contain every one of these
     * ids.
     */
    public CategoryListViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        textViewName = itemView.findViewById(R.id.textViewName);
        mainLayout = itemView.findViewById(R.id.mainLayout);
        viewAccessibility = itemView.findViewById(R.id.viewAccessibility);
        containerImageView = itemView.findViewById(R.id.containerImageView);
    }

    public View getContainerImageView() {
        return containerImageView;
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
