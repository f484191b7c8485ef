/*
 * View layout helpers: a one-shot callback after the first layout pass, and margin and padding
 * setters that take dp values and apply pixels. RecyclerViewUtils also uses setPadding for
 * auto-fit grids.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/*
 * View utility methods
 */
public final class ViewUtils {

    public interface ViewUtilsListener {
        void onDrawCompleted();
    }

    private ViewUtils() {
    }

    /**
     * The listener is removed after the first global layout pass whatever the view's size, so if
     * that pass leaves the width or height at zero, onDrawCompleted is never called.
     */
    public static void onDraw(final View view, final ViewUtilsListener listener) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (view.getHeight() != 0 && view.getWidth() != 0) {
                    //we can get the width and height now
                    if (listener != null) {
                        listener.onDrawCompleted();
                    }
                }

                // Removing the listener inside the callback keeps later layout passes from calling
                // it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Each dp value is scaled by display density and truncated, so 5dp at density 1.5 is
            // 7.5, which becomes 7px.
            p.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, context.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, context.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, context.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, context.getResources().getDisplayMetrics()));
            view.setLayoutParams(p);
            view.requestLayout();
        }
    }

    /**
     * Values are in dp and converted the same way as in setMargins; the padding is applied to any
     * view.
     */
    public static void setPadding(Context context, View view, int left, int top, int right, int bottom) {
        view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, context.getResources().getDisplayMetrics()));
        view.requestLayout();
    }

}
