/*
 * Shows a tooltip bubble with a title, a body, an optional button row separated by a divider, and
 * one of four arrow triangles. It is set up either from XML attributes (parseAttrs, then initView)
 * or from constructor arguments (initView directly). initView hides any section whose text is
 * empty and shows only the triangle matching arrowPosition. It then may offset a side arrow by a
 * target view's width, apply an explicit arrow margin, and cap the widths of the text views. Later
 * setters render text as HTML through TelnedexUtils.fromHtml and re-measure the changed view,
 * while initView sets plain text.
 */
package com.telnedex.kitapyurdu.viewComponents.toolTipView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

public class ToolTipView extends FrameLayout {

    private Context context;
    private String titleText, bodyText, buttonText;
    private ArrowPosition arrowPosition = ArrowPosition.Left;
    /**
     * For toViewId, arrowMargin and maxWidth, -1 means unset, and initView skips the matching
     * step.
     */
    private int toViewId = -1;
    private int arrowMargin = -1;
    private int maxWidth = -1;
    private TextView titleTextView, bodyTextView, buttonTextView;
    private View buttonContainer, buttonSeperator;
    ImageView leftTriangleImageView, rightTriangleImageView, bottomRightTriangleImageView, bottomLeftTriangleImageView;

    /**
     * The numeric values 1 to 4 match the integer XML attribute; fromValue returns null for any
     * other number.
     */
    public enum ArrowPosition {
        Left(1), Right(2), BottomLeft(3), BottomRight(4);
        public final int value;

        ArrowPosition(int value) {
            this.value = value;
        }

        public static ArrowPosition fromValue(int value) {
            for (ArrowPosition position : ArrowPosition.values()) {
                if (position.value == value)
                    return position;
            }
            return null;
        }
    }

    public ToolTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        parseAttrs(context, attrs);
        initView();
    }

    /**
     * toViewId and arrowMargin stay -1 on this path, so only the arrow choice and the width cap
     * are applied. A null arrowPosition leaves every triangle as the layout declares it.
     */
    public ToolTipView(Context context, String titleText, String bodyText, String buttonText, ArrowPosition arrowPosition, int maxWidth) {
        super(context);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.buttonText = buttonText;
        this.arrowPosition = arrowPosition;
        this.maxWidth = maxWidth;
        initView();
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolTipView);
        if (attributes == null) {
            return;
        }
        // Indices into R.styleable.ToolTipView
        for (int i = 0; i < attributes.getIndexCount(); ++i) {
            int attr = attributes.getIndex(i);
            if (attr == 5) {
                titleText = attributes.getString(attr);
            } else if (attr == 2) {
                bodyText = attributes.getString(attr);
            } else if (attr == 3) {
                buttonText = attributes.getString(attr);
            } else if (attr == 1) {
                // Missing or out-of-range values (0, or 7) keep the default Left; 3 maps to
                // BottomLeft.
                int pos = attributes.getInt(attr, 0);
                if (pos > 0 && pos <= ArrowPosition.values().length)
                    arrowPosition = ArrowPosition.fromValue(pos);
            } else if (attr == 6) {
                // Any failure reading the reference is ignored, leaving toViewId at -1 so the
                // target lookup is skipped.
                try {
                    toViewId = attributes.getResourceId(attr, -1);
                } catch (Exception ignored) { }
            } else if (attr == 0) {
                // getDimensionPixelSize converts the XML dimension to whole pixels, so the margin
                // and width fields are always in pixels.
                arrowMargin = attributes.getDimensionPixelSize(attr, -1);
            } else if (attr == 4) {
                maxWidth = attributes.getDimensionPixelSize(attr, -1);
            }
        }
        attributes.recycle();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.component_tooltip_view, this, true);

        titleTextView = findViewById(R.id.titleText);
        bodyTextView = findViewById(R.id.bodyText);
        buttonTextView = findViewById(R.id.buttonText);
        buttonContainer = findViewById(R.id.buttonContainer);
        buttonSeperator = findViewById(R.id.buttonSeperator);
        leftTriangleImageView = findViewById(R.id.leftTriangleImageView);
        rightTriangleImageView = findViewById(R.id.rightTriangleImageView);
        bottomRightTriangleImageView = findViewById(R.id.bottomRightTriangleImageView);
        bottomLeftTriangleImageView = findViewById(R.id.bottomLeftTriangleImageView);

        if (!TextUtils.isEmpty(titleText)) {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(titleText);
        } else {
            titleTextView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(bodyText)) {
            bodyTextView.setVisibility(VISIBLE);
            bodyTextView.setText(bodyText);
        } else {
            bodyTextView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            buttonContainer.setVisibility(VISIBLE);
            buttonSeperator.setVisibility(VISIBLE);
            buttonTextView.setText(buttonText);
        } else {
            buttonContainer.setVisibility(GONE);
            buttonSeperator.setVisibility(GONE);
        }

        // With a null position no triangle visibility is touched, and the layout's own
        // visibilities stay.
        if (arrowPosition != null) {
            if (arrowPosition == ArrowPosition.Left) {
                leftTriangleImageView.setVisibility(VISIBLE);
                rightTriangleImageView.setVisibility(GONE);
                bottomLeftTriangleImageView.setVisibility(GONE);
                bottomRightTriangleImageView.setVisibility(GONE);
            } else if (arrowPosition == ArrowPosition.Right) {
                leftTriangleImageView.setVisibility(GONE);
                rightTriangleImageView.setVisibility(VISIBLE);
                bottomLeftTriangleImageView.setVisibility(GONE);
                bottomRightTriangleImageView.setVisibility(GONE);
            } else if (arrowPosition == ArrowPosition.BottomLeft) {
                leftTriangleImageView.setVisibility(GONE);
                rightTriangleImageView.setVisibility(GONE);
                bottomLeftTriangleImageView.setVisibility(VISIBLE);
                bottomRightTriangleImageView.setVisibility(GONE);
            } else if (arrowPosition == ArrowPosition.BottomRight) {
                leftTriangleImageView.setVisibility(GONE);
                rightTriangleImageView.setVisibility(GONE);
                bottomLeftTriangleImageView.setVisibility(GONE);
                bottomRightTriangleImageView.setVisibility(VISIBLE);
            }
        }
        // The context must be MainActivity and the target must exist. A failed cast or a missing
        // view throws, and the exception is swallowed, leaving the margin unchanged. A target not
        // yet laid out reports width 0. Only Left and Right arrows are offset, and the explicit
        // arrowMargin applied next overrides this left or right margin.
        if (toViewId != -1) {
            try {
                View targetView = ((MainActivity) context).findViewById(toViewId);
                if (this.arrowPosition == ArrowPosition.Left) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftTriangleImageView.getLayoutParams();
                    layoutParams.leftMargin = targetView.getWidth();
                    leftTriangleImageView.setLayoutParams(layoutParams);
                }
                else if (this.arrowPosition == ArrowPosition.Right) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightTriangleImageView.getLayoutParams();
                    layoutParams.rightMargin = targetView.getWidth();
                    rightTriangleImageView.setLayoutParams(layoutParams);
                }
            } catch (Exception ignored){ }
        }
        if (arrowMargin != -1)
            changeArrowMargin();
        if (maxWidth != -1){
            bodyTextView.setMaxWidth(maxWidth);
            titleTextView.setMaxWidth(maxWidth);
            buttonTextView.setMaxWidth(maxWidth);
        }
    }

    /**
     * For left-side arrows the end constraint is removed (-1) so the triangle is held only from
     * its start, with leftMargin as the offset. Right-side arrows remove the start constraint and
     * use rightMargin. For example, a Left arrow with arrowMargin 24 sits 24 px from its start
     * anchor. The removed constraint is not restored by later calls.
     */
    private void changeArrowMargin() {
        if (arrowPosition == ArrowPosition.Left) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftTriangleImageView.getLayoutParams();
            layoutParams.endToEnd = -1;
            layoutParams.leftMargin = arrowMargin;
            leftTriangleImageView.setLayoutParams(layoutParams);
        } else if (arrowPosition == ArrowPosition.Right) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightTriangleImageView.getLayoutParams();
            layoutParams.startToStart = -1;
            layoutParams.rightMargin = arrowMargin;
            rightTriangleImageView.setLayoutParams(layoutParams);
        } else if (arrowPosition == ArrowPosition.BottomRight) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomRightTriangleImageView.getLayoutParams();
            layoutParams.startToStart = -1;
            layoutParams.rightMargin = arrowMargin;
            bottomRightTriangleImageView.setLayoutParams(layoutParams);
        } else if (arrowPosition == ArrowPosition.BottomLeft) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomLeftTriangleImageView.getLayoutParams();
            layoutParams.endToEnd = -1;
            layoutParams.leftMargin = arrowMargin;
            bottomLeftTriangleImageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A boolean overload: false uses GONE, so the hidden tooltip also takes no layout space.
     */
    public void setVisibility(boolean visibility) {
        if (visibility)
            super.setVisibility(VISIBLE);
        else
            super.setVisibility(GONE);
    }

    /**
     * Empty text hides the title but keeps the previously stored titleText; the field is only
     * overwritten by non-empty text.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.titleText = text;
            titleTextView.setText(TelnedexUtils.fromHtml(text));
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
        resizeView(titleTextView);
    }

    public void setBodyText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.bodyText = text;
            bodyTextView.setText(TelnedexUtils.fromHtml(text));
            bodyTextView.setVisibility(VISIBLE);
        } else {
            bodyTextView.setVisibility(GONE);
        }
        resizeView(bodyTextView);
    }

    /**
     * Unlike the title and body setters, buttonText is stored even when empty. The container and
     * the separator are shown and hidden together.
     */
    public void setButtonText(String text) {
        this.buttonText = text;
        if (!TextUtils.isEmpty(text)) {
            buttonTextView.setText(TelnedexUtils.fromHtml(text));
            buttonContainer.setVisibility(VISIBLE);
            buttonSeperator.setVisibility(VISIBLE);
            buttonTextView.setText(TelnedexUtils.fromHtml(buttonText));
        } else {
            buttonContainer.setVisibility(GONE);
            buttonSeperator.setVisibility(GONE);
        }
        resizeView(buttonTextView);
    }

    /**
     * requestLayout schedules a new pass for the parent. Measuring with UNSPECIFIED specs computes
     * the view's natural size at once, so its measured width and height reflect the new text
     * before that pass runs.
     */
    private void resizeView(View view) {
        view.requestLayout();
        view.invalidate();
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * Reads the text view's current content, not the buttonText field or the container's
     * visibility.
     */
    public boolean buttonEnable() {
        return !TextUtils.isEmpty(buttonTextView.getText());
    }

    /**
     * Applies the margin at once through the same constraint changes initView uses, with no check
     * for -1.
     */
    public void setArrowMargin(int arrowMargin) {
        this.arrowMargin = arrowMargin;
        changeArrowMargin();
    }

}
