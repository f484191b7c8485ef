/*
 * A clickable text span that passes its model object to a listener held only weakly, so the span
 * does not keep the listener alive. If the listener has been collected, clicks go to a no-op
 * listener. The empty updateDrawState replaces ClickableSpan's default link color and underline,
 * so the text keeps its normal style.
 */
package com.telnedex.kitapyurdu.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.lang.ref.WeakReference;

public class CustomClickableSpan extends ClickableSpan {

    private final WeakReference<CustomClickableSpanListener> listener;
    private final Object model;

    public CustomClickableSpan(CustomClickableSpanListener listener, Object model) {
        this.listener = new WeakReference<>(listener);
        this.model = model;
    }

    /**
     * Never returns null, so onClick can call the result directly.
     */
    private CustomClickableSpanListener getListener() {
        CustomClickableSpanListener current = listener != null ? listener.get() : null;
        if (current != null) {
            return current;
        } else {
            return new CustomClickableSpanListener() {
                @Override
                public void spanClicked(Object model) {
                }
            };
        }
    }

    @Override
    public void onClick(View view) {
        getListener().spanClicked(model);
    }

    @Override
    public void updateDrawState(TextPaint ds) {

    }

    public interface CustomClickableSpanListener {
        void spanClicked(Object model);
    }

}
