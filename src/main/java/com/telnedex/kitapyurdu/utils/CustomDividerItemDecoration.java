/*
 * Draws a divider drawable below each child view the RecyclerView currently has attached, spanning
 * the parent's width inside its left and right padding. The single drawable given to the
 * constructor is re-bounded for each child before drawing, so one instance serves every row.
 */
package com.telnedex.kitapyurdu.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public CustomDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    /**
     * onDrawOver runs after the items are drawn, so the dividers appear on top of item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
