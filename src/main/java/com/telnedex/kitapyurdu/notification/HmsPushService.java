/*
 * Handles Huawei push callbacks. A token refresh calls PushUtils.setToken with the app's default
 * shared preferences. An incoming message is passed to the NotificationProcessing singleton as
 * silent data, unless its notification sound equals "enabled".
 */
package com.telnedex.kitapyurdu.notification;

import android.preference.PreferenceManager;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.telnedex.kitapyurdu.utils.PushUtils;

public class HmsPushService extends HmsMessageService {
    private static final String TAG = "HmsPushService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushUtils.setToken(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()), null);
        Log.i(TAG, "receive token");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Messages flagged with an enabled sound are not handled as silent data
        if (message != null && message.getNotification() != null && (message.getNotification().getSound() != null &&
                message.getNotification().getSound().equals("enabled"))) {
            return;
        }
        // Messages without a notification part reach this call too, as do notifications with no
        // sound or another sound value; their data map is passed with the flag true.
        NotificationProcessing.getInstance().processSilenceData(message.getDataOfMap(), true);
    }
}
