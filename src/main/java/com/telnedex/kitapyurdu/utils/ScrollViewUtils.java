/*
 * Smoothly scrolls a NestedScrollView so that a nested view's top lands at the top of the
 * viewport.
 */
package com.telnedex.kitapyurdu.utils;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

/**
 * Utility methods for ScrollView
 */
public final class ScrollViewUtils {
    private ScrollViewUtils() {
    }

    // Scrolls given scrollView up to current view
    public static void scrollToView(NestedScrollView scrollView, View currentView) {
        int scrollViewHeight = 0;

        View view = currentView;

        // Sums the tops of each ancestor up to, but not including, scrollView. For example, a view
        // at top 40 inside a layout at top 100, within content at top 0, gives 100+0+40=140.
        do {
            ViewParent parent = view.getParent();
            if (parent == null ||
                    parent instanceof NestedScrollView && parent.equals(scrollView) ||
                    !(parent instanceof View)) {
                break;
            }
            view = (View) parent;
            scrollViewHeight += view.getTop();
        } while (true);

        if (!view.equals(currentView)) {
            scrollViewHeight += currentView.getTop();
        }

        scrollView.smoothScrollTo(0, scrollViewHeight);
    }
}
