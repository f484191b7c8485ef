package com.telnedex.kitapyurdu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;

import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;

/**
 * Screen sizes, dp/px conversion and on-screen position checks for views inside a scroll view.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The density comes from the system's display metrics, not from context: callers may pass the
     * context of a fragment that has already gone (null).
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Screen width in dp.
     */
    public static float getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels / displayMetrics.density;
    }

    /**
     * Screen height in dp.
     */
    public static float getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels / displayMetrics.density;
    }

    public static float getScreenWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Top of view inside the content of scrollView: the tops of view and of each ancestor below
     * scrollView added up.
     */
    public static int findTargetY(View view, View scrollView) {
        int targetY = view.getTop();
        ViewParent parent = view.getParent();
        while (parent instanceof View && parent != scrollView) {
            targetY += ((View) parent).getTop();
            parent = parent.getParent();
        }
        return targetY;
    }

    /**
     * True when any part of view lies in the visible window of scrollView scrolled to scrollY.
     */
    public static boolean isViewPositionInRange(View view, View scrollView, int scrollY) {
        return isViewPositionInRange(findTargetY(view, scrollView), scrollView, scrollY, view.getHeight());
    }

    /**
     * True when the band from targetY to targetY + height overlaps the visible window of
     * scrollView scrolled to scrollY.
     */
    public static boolean isViewPositionInRange(int targetY, View scrollView, int scrollY, int height) {
        return targetY + height > scrollY && targetY < scrollY + scrollView.getHeight();
    }

    /**
     * Moves toolTip, a child of container, just below anchor, centred on it and kept inside
     * container's width.
     */
    public static void placeToolTip(Context context, ToolTipView toolTip, View anchor, View container) {
        int[] anchorLocation = new int[2];
        int[] containerLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        container.getLocationInWindow(containerLocation);

        float anchorCenterX = anchorLocation[0] - containerLocation[0] + anchor.getWidth() / 2f;
        float x = anchorCenterX - toolTip.getWidth() / 2f;
        x = Math.max(0, Math.min(x, container.getWidth() - toolTip.getWidth()));
        float y = anchorLocation[1] - containerLocation[1] + anchor.getHeight() + dpToPx(context, 4);

        toolTip.setX(x);
        toolTip.setY(y);
    }
}
