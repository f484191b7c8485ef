/*
 * ScrollView whose height is capped at a pixel size read from its XML attributes. The cap replaces
 * the parent's height spec in every measure.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.telnedex.kitapyurdu.R;

public class ScrollViewMaxHeight extends ScrollView {

    /**
     * Pixel value used when the layout gives no value for the attribute.
     */
    private static final int defaultHeight = 200;

    private int maxHeight;

    public ScrollViewMaxHeight(Context context) {
        super(context);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor. The one-argument constructor never calls init, so
        // maxHeight keeps its zero default in both cases.
        if (!isInEditMode()) init(context, attrs);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewMaxHeight);
            // Index 0 is the first attribute of the ScrollViewMaxHeight styleable. The TypedArray
            // is recycled right after, so it must not be read later.
            maxHeight = a.getDimensionPixelSize(0, defaultHeight);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the view be shorter than maxHeight when its content is shorter.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
