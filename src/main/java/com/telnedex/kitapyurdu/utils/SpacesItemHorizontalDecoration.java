package com.telnedex.kitapyurdu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing in pixels: half the space on each side of an item, so neighbouring columns are one
 * space apart, and a full space below every item.
 */
public class SpacesItemHorizontalDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemHorizontalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space - space / 2;
        outRect.bottom = space;
    }
}
