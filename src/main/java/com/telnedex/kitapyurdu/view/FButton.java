/*
 * setButtonColor replaces the whole background with a new rounded rectangle of the given colour,
 * converting the 4dp corner radius to pixels.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A flat button whose fill colour is set from code: setButtonColor gives it a rounded background
 * of that colour.
 */
public class FButton extends AppCompatButton {

    private static final float CORNER_RADIUS_DP = 4f;

    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setButtonColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // At xhdpi (density 2) the radius is 8 px.
        background.setCornerRadius(CORNER_RADIUS_DP * getResources().getDisplayMetrics().density);
        background.setColor(color);
        setBackground(background);
    }
}
