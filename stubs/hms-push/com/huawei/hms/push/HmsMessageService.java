// Plain stand-in for HMS Push Kit's com.huawei.hms.push.HmsMessageService (com.huawei.hms:push, not
// served by the registry). Written from the app's notification/HmsPushService. There is no push
// host here: nothing delivers tokens or messages, a test may call the two methods itself.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of a push receiving service: the push host calls onNewToken with the device token and
 * onMessageReceived with each message. Both do nothing here.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
