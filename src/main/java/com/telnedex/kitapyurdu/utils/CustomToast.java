/*
 * Shows a view as a toast-like banner. It fades the view in over 200 ms, holds it visible for at
 * least 2000 ms, then fades it out over 200 ms and sets it GONE. make returns a shared instance
 * configured through setDurationView, show starts the fade-in, and the end of each animation
 * starts the next step. The isShowingToast flag is set by show and cleared only when the fade-out
 * finishes; while it is set, further configuration and show calls are ignored.
 */
package com.telnedex.kitapyurdu.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

public final class CustomToast {

    /**
     * Held only for one show cycle; it is cleared after the fade-out so the instance stops
     * referencing the view.
     */
    private View view;
    private int duration;
    private ValueAnimator vaStart;
    private ValueAnimator vaEnd;
    private boolean isShowingToast;

    @SuppressLint("StaticFieldLeak")
    private static CustomToast instance;
    private static final Object lock = new Object();

    private CustomToast() {
    }

    /**
     * A fresh instance replaces the shared one when none exists yet, or when the given view is
     * GONE, which is its state after an earlier fade-out. Otherwise the existing instance is
     * reused, and if it is still showing it is left unchanged. The check is repeated inside the
     * lock so that two threads do not both create an instance.
     */
    public static CustomToast make(View view, int duration) {

        CustomToast dInstance = CustomToast.instance;
        if (dInstance == null || view.getVisibility() == View.GONE) {
            synchronized (lock) {
                dInstance = CustomToast.instance;
                if (dInstance == null || view.getVisibility() == View.GONE) {
                    dInstance = CustomToast.instance = new CustomToast();
                }
            }
        }

        return dInstance.setDurationView(view, duration);
    }

    private CustomToast setDurationView(View view, int duration) {
        if (!isShowingToast) {
            this.view = view;
            // The hold time is clamped upward: 500 becomes 2000 ms, while 3500 stays 3500.
            this.duration = Math.max(duration, 2000);

            vaStart = ValueAnimator.ofFloat(0, 1);
            vaStart.setDuration(200);
            vaStart.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (CustomToast.this.view != null)
                        CustomToast.this.view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The hold starts only when the fade-in completes, so the view stays fully
                    // visible for the whole duration before the fade-out animator is built and
                    // started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            vaEnd = ValueAnimator.ofFloat(1, 0);
                            vaEnd.setDuration(200);
                            vaEnd.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (CustomToast.this.view != null)
                                        CustomToast.this.view.setVisibility(View.GONE);
                                    // Resetting the view and the flag here is what lets the next
                                    // show call run; until then show is a no-op.
                                    CustomToast.this.view = null;
                                    CustomToast.this.isShowingToast = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                            vaEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    if (CustomToast.this.view != null)
                                        CustomToast.this.view.setAlpha((Float) animation.getAnimatedValue());
                                }
                            });
                            vaEnd.start();
                        }
                    }, CustomToast.this.duration);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            vaStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (CustomToast.this.view != null)
                        CustomToast.this.view.setAlpha((Float) animation.getAnimatedValue());
                }
            });
        }

        return this;
    }

    public void show() {
        // Does nothing if setDurationView never stored a view, or if a cycle is already running.
        if (!isShowingToast && view != null) {
            isShowingToast = true;
            vaStart.start();
        }
    }
}
