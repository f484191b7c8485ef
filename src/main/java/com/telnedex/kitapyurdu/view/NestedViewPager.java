/*
 * Lets a ViewPager hold other ViewPagers by treating any nested pager as scrollable, so horizontal
 * drags inside it move the inner pager rather than the outer one.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class NestedViewPager extends ViewPager {

    public NestedViewPager(@NonNull Context context) {
        super(context);
    }

    public NestedViewPager(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // ViewPager asks canScroll before taking over a drag. Excluding this pager keeps its own
        // check unchanged.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
