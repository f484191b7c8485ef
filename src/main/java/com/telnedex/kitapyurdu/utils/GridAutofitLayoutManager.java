package com.telnedex.kitapyurdu.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns of columnWidth pixels as the list's width (or height, when
 * horizontal) holds, and at least one.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private final int columnWidth;
    private int lastTotalSpace = -1;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int totalSpace = getOrientation() == VERTICAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        if (columnWidth > 0 && totalSpace > 0 && totalSpace != lastTotalSpace) {
            setSpanCount(Math.max(1, totalSpace / columnWidth));
            lastTotalSpace = totalSpace;
        }
        super.onLayoutChildren(recycler, state);
    }
}
