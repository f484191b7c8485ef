/*
 * Wraps Firebase Cloud Messaging topic subscription and token retrieval, and keeps the last
 * fetched token in the given SharedPreferences under key "fb". setToken fills that cache
 * asynchronously, while getPushToken only reads it, so getPushToken returns "" until a fetch has
 * succeeded.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push processing methods for push notification
 *
 */

public final class PushUtils implements PushUtilsInterface {

    private PushUtils() {
    }

    public static void subscribeToTopic(Context context, String topicCategory) {
        FirebaseMessaging.getInstance().subscribeToTopic(topicCategory);
    }

    public static void unsubscribeFromTopic(Context context, String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    public static String getPushToken(Context context, SharedPreferences settings) {
        return settings.getString("fb", "");
    }

    public static String getNotificationSource(Context context) {
        return "1";
    }

    public static void setToken(Context context, SharedPreferences settings, TokenListener listener) {
        // Only a successful fetch stores the token and calls the listener; on failure the cached
        // value stays as it was and the listener is not called.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isComplete() && task.isSuccessful()) {
                String token = task.getResult();
                settings.edit().putString("fb", token).apply();
                if (listener != null)
                    listener.success(token);
            }
        });
    }

    public interface TokenListener {
        void success(String token);
    }
}
