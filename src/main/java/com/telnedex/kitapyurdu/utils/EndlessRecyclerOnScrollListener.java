/*
 * Scroll listener that asks for the next page when the last item of a RecyclerView comes into
 * view. It reads the last visible position from whichever supported layout manager it was built
 * with and compares it to the item count. It then calls the subclass's onLoadMore with an
 * incremented page number. The loading flag blocks further calls until the subclass clears it or
 * calls reset.
 */
package com.telnedex.kitapyurdu.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 0;

    /**
     * The first load receives page 1, because this counter is incremented before onLoadMore is
     * called.
     */
    public int currentPage = 0;
    /**
     * Public so the subclass can set it back to false once a page has arrived; while it is true,
     * scrolling triggers nothing.
     */
    public boolean loading = false;

    private final RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerOnScrollListener(GridLayoutManager layoutManager) {

        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager layoutManager) {

        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {

        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerOnScrollListener(FlexboxLayoutManager layoutManager) {

        this.mLayoutManager = layoutManager;
    }

    /**
     * Returns the largest position across the staggered spans, or 0 for an empty array; for
     * example, {7, 9} gives 9.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int totalItemCount = mLayoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof FlexboxLayoutManager) {
            lastVisibleItemPosition = ((FlexboxLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // Fires only when the last item is visible. With 20 items, position 19 requests page
        // currentPage + 1. An empty list never triggers a load.
        if (lastVisibleItemPosition >= totalItemCount - 1
                && totalItemCount != 0 && !loading) {

            loading = true;
            currentPage += 1;

            onLoadMore(currentPage, totalItemCount, recyclerView);
        }

    }

    /**
     * Call this when the list is reloaded from scratch, so the next trigger asks for page 1 again.
     */
    public void reset() {
        currentPage = 0;
        loading = false;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
