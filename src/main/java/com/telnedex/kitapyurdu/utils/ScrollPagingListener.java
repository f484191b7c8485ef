/*
 * Infinite-scroll helper for AbsListView that requests the next page once the last visible item is
 * within three of the end.
 */
package com.telnedex.kitapyurdu.utils;

import android.widget.AbsListView;

public abstract class ScrollPagingListener implements AbsListView.OnScrollListener {
    public static final String TAG = ScrollPagingListener.class.getName();

    private static final int PADDING = 3;

    public int currentPage = 0;

    public boolean loading = false;

    public abstract void onRequestNewPage(int page);

    protected ScrollPagingListener() {
    }

    public void reset() {
        currentPage = 0;
        loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // For example, with 20 items, first visible 10 and 8 visible: 10+8+3=21 >= 20, so page 1
        // is requested. Only reset() clears loading here, so the owner must set it back to false
        // when a page arrives, or no further pages are requested.
        if (firstVisibleItem + visibleItemCount + PADDING >= totalItemCount
                && totalItemCount != 0 && !loading) {
            loading = true;
            currentPage++;
            onRequestNewPage(currentPage);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
