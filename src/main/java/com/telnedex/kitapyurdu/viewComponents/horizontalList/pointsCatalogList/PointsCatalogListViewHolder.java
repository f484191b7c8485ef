/*
 * Looks up the tile's image, accessibility view and main layout once per inflated view, so binding
 * reads cached references instead of searching the view tree.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.pointsCatalogList;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class PointsCatalogListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final View mainLayout,viewAccessibility;

    public PointsCatalogListViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        viewAccessibility = view.findViewById(R.id.viewAccessibility);
        mainLayout = view.findViewById(R.id.mainPointsCatalogLayout);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getViewAccessibility() {
        return viewAccessibility;
    }

    public View getMainLayout() {
        return mainLayout;
    }

}
