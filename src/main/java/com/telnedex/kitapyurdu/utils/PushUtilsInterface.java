/*
 * Declares static no-op versions of the push helpers, with the two getters returning null. Static
 * interface methods are not inherited, so calls made through PushUtils always run PushUtils' own
 * methods.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;
import android.content.SharedPreferences;

interface PushUtilsInterface {

    static void subscribeToTopic(Context context, String topicCategory) {
    }

    static void unsubscribeFromTopic(Context context, String topic) {
    }

    static String getPushToken(Context context, SharedPreferences settings) {
        return null;
    }

    static String getNotificationSource(Context context) {
        return null;
    }

    static void setToken(Context context, SharedPreferences settings, PushUtils.TokenListener listener) {
    }

}
