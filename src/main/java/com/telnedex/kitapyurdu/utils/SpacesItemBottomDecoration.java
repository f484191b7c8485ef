/*
 * Adds a fixed bottom gap, in pixels, after every item of a RecyclerView, including the last; only
 * the bottom side is set.
 */
package com.telnedex.kitapyurdu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemBottomDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemBottomDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
