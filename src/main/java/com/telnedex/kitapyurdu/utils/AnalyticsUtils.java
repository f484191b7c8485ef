/*
 * Thin static wrappers over Firebase Analytics for recording the current screen and logging custom
 * events, each fetching the shared instance for the given context.
 */
package com.telnedex.kitapyurdu.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public static void setCurrentScreen(Activity activity, String activityName) {
        // The same name is passed as both the screen name and the screen class.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, activityName, activityName);
    }

    public static void sendAnalyticsEvent(Context context, String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
