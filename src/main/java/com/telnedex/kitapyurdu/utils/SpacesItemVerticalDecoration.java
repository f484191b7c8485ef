package com.telnedex.kitapyurdu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space, in pixels, below every item but the last, so items in a vertical list are set
 * apart.
 */
public class SpacesItemVerticalDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemVerticalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
