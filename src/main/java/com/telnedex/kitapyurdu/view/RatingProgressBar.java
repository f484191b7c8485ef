/*
 * Horizontal bar with rounded ends that fills a grey track with yellow from the left, in
 * proportion to a progress value out of 100. setProgress stores the value and schedules a redraw.
 * onDraw rebuilds the rounded shape from the current canvas size on every draw.
 */
package com.telnedex.kitapyurdu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;

public class RatingProgressBar extends View {

    /**
     * The eight values are x and y radii for the four corners, 30 pixels each.
     */
    private final float[] corners = new float[]{30, 30, 30, 30, 30, 30, 30, 30};

    private final Paint backgroundPaint;
    private final Paint foregroundPaint;
    private final Paint maskPaint;
    private final Path maskPath;

    private int progress;

    public RatingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.grey_image_border));
        foregroundPaint = new Paint();
        foregroundPaint.setStyle(Paint.Style.FILL);
        foregroundPaint.setColor(ContextCompat.getColor(context, R.color.yellow));

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setColor(Color.rgb(255, 255, 255));
        maskPaint.setStrokeWidth(1);

        maskPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reset so the previous draw's rectangle is not added to the path a second time.
        maskPath.reset();
        maskPath.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), corners, Path.Direction.CW);
        canvas.drawPath(this.maskPath, this.maskPaint);
        // Clipping to the rounded path confines both fills to it, which gives the square fill
        // rectangles their rounded ends.
        canvas.clipPath(maskPath, Region.Op.INTERSECT);

        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        // The fill width is the canvas width times progress/100. At 300 pixels wide and progress
        // 40, the fill ends at 120.
        canvas.drawRect(0, 0, canvas.getWidth() * ((float) progress / 100), canvas.getHeight(), foregroundPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
