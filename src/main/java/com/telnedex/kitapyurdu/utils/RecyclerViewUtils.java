/*
 * Sets up a RecyclerView in one call. It picks a layout manager by direction (linear, fixed-span
 * grid or auto-fit grid), adds an optional spacing decoration given in dp, sets the default
 * animator, and then sets the adapter. Any direction other than vertical takes the horizontal
 * layout branch.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Utility methods for recycler view usage
 *
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * The margin is in dp and is converted to pixels; horizontal lists get SpacesItemDecoration
     * and vertical ones get SpacesItemBottomDecoration.
     */
    public static void initRecyclerView(RecyclerView rv, Context context, Direction direction, int margin, RecyclerView.Adapter adapters) {
        LinearLayoutManager linearLayoutManager = null;

        if (direction == Direction.vertical) {
            linearLayoutManager = new LinearLayoutManager(context);
        } else {
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
        // Declares that adapter content changes do not change the RecyclerView's own size, so item
        // updates skip a relayout of the view itself.
        rv.setHasFixedSize(true);
        // Checking the decoration count keeps repeated calls on the same RecyclerView from
        // stacking spacing.
        if (margin > 0 && rv.getItemDecorationCount() == 0)
            if (direction == Direction.horizontal)
                rv.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(context, margin)));
            else
                rv.addItemDecoration(new SpacesItemBottomDecoration(ScreenUtils.dpToPx(context, margin)));

        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapters);
    }

    /**
     * Same setup as initRecyclerView, but with a GridLayoutManager of span columns, or span rows
     * when horizontal; vertical grids get SpacesItemHorizontalDecoration.
     */
    public static void initGridRecycleView(RecyclerView rv, Context context, Direction direction, int margin, RecyclerView.Adapter adapters, int span) {
        GridLayoutManager gridLayoutManager = null;

        if (direction == Direction.vertical) {
            gridLayoutManager = new GridLayoutManager(context, span);
        } else {
            gridLayoutManager = new GridLayoutManager(context, span, RecyclerView.HORIZONTAL, false);
        }
        rv.setHasFixedSize(true);
        if (margin > 0)
            if (direction == Direction.horizontal)
                rv.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(context, margin)));
            else
                rv.addItemDecoration(new SpacesItemHorizontalDecoration(ScreenUtils.dpToPx(context, margin)));

        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapters);
    }

    /**
     * padding, padding1 and columnWidth are dimension resource ids, not values.
     */
    public static void initGridRecycleViewWithAutoFit(RecyclerView rv, RecyclerView.Adapter adapters, Context context, Direction direction, int padding, int padding1, int columnWidth) {
        // getDimension returns pixels and dividing by density gives dp, which ViewUtils.setPadding
        // converts back. For example, 16dp at density 2 is 32px, then 16, then 32px again, less
        // any fraction the int casts drop.
        final int paddingHorizontal = (int) (context.getResources().getDimension(padding) / context.getResources().getDisplayMetrics().density);
        // Left and right get paddingHorizontal, top gets padding1, and bottom is zero.
        ViewUtils.setPadding(context, rv, paddingHorizontal, (int) (context.getResources().getDimension(padding1) / context.getResources().getDisplayMetrics().density), paddingHorizontal, 0);
        GridAutofitLayoutManager autofitLayoutManager = new GridAutofitLayoutManager(context, (int) context.getResources().getDimension(columnWidth));

        if (direction == Direction.vertical)
            autofitLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        else
            autofitLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv.setLayoutManager(autofitLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapters);
    }

    public enum Direction {
        horizontal, vertical
    }
}
