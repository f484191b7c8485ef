/*
 * Checking goes through setChecked, which does nothing for an unchanged value; otherwise it stores
 * the flag, pushes it to every Checkable descendant, refreshes the drawable state, and then tells
 * the listener. onCreateDrawableState adds state_checked while the flag is set, so state-list
 * backgrounds follow it. onFinishInflate repeats the push once the inflated children exist.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * A list row that can be checked as a whole, for ListViews in choice mode. Its checked state is
 * passed on to the Checkable children (such as an InertCheckBox) and shown through the
 * drawable state.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    /**
     * Merged into the drawable state while checked, so selectors keyed on state_checked match this
     * row.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableRelativeLayout layout, boolean isChecked);
    }

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * The listener hears only real changes.
     */
    @Override
    public void setChecked(boolean checked) {
        // Calling setChecked(true) twice refreshes and notifies once.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Children first, drawable state next, listener last, so the listener already sees the
        // whole row updated.
        setCheckedRecursive(this, checked);
        refreshDrawableState();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are added after the constructors run, so the state (false unless set earlier)
        // is pushed again once they exist.
        setCheckedRecursive(this, checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds state_checked; without it mergeDrawableStates could overrun the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    private static void setCheckedRecursive(ViewGroup parent, boolean checked) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The walk stops at the first Checkable; that view's own children are left to it.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setCheckedRecursive((ViewGroup) child, checked);
            }
        }
    }
}
