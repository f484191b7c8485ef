/*
 * Turns a touch-down inside a view into a delayed click callback that carries that view and the
 * current marker. Subclasses implement onClickConfirmed, and setMarker supplies the marker passed
 * to it.
 */
package com.telnedex.kitapyurdu.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {//This class is used to detect if the custom info window has been touched (click)

    /**
     * Built without a looper argument, so it posts to the thread that created this listener.
     */
    private final Handler handler = new Handler();
    private final Runnable confirmClickRunnable = new Runnable() {
        public void run() {
            // Reads the fields when it runs, so a setMarker call during the delay changes which
            // marker is passed.
            onClickConfirmed(view, marker);
        }
    };
    private View view;
    private Marker marker;

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * This is called after a successful click
     */
    protected abstract void onClickConfirmed(View v, Marker m);

    public boolean onTouch(View vv, MotionEvent event) {
        // Only touches within the view's bounds count. onTouch returns false either way, so the
        // event still reaches the view's own handling.
        if (0 <= event.getX() && event.getX() <= vv.getWidth() && 0 <= event.getY() && event.getY() <= vv.getHeight()) {
            final View v = vv;
            final Marker m = marker;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startClickConfirmation(v, m);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    private void startClickConfirmation(final View v, final Marker m) {
        view = v;
        // The callback fires 150 ms after the touch-down, with no check of later move or up
        // events.
        handler.postDelayed(confirmClickRunnable, 150);
    }
}
