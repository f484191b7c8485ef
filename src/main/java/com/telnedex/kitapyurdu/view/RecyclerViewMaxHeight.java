/*
 * RecyclerView whose height is capped at a dp limit, 258 by default. The limit is converted to
 * pixels with the app context at every measure.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.utils.UIUtils;

public class RecyclerViewMaxHeight extends RecyclerView {

    private float heightDp = 258;

    public RecyclerViewMaxHeight(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewMaxHeight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewMaxHeight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is discarded and replaced by AT_MOST the limit. The list wraps
        // shorter content and never grows past the cap, even when the parent allows more.
        int expandSpec = MeasureSpec.makeMeasureSpec((int) UIUtils.convertDpToPixel(heightDp, App.getAppContext()), MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    //Maximum height in dp, 258 by default
    public void setMaxHeight(float heightDp) {
        // No new layout is requested here, so the limit applies from the next measure pass.
        this.heightDp = heightDp;
    }
}
