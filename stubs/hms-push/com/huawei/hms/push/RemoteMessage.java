// Plain stand-in for HMS Push Kit's com.huawei.hms.push.RemoteMessage (com.huawei.hms:push, not
// served by the registry). Written from the app's notification/HmsPushService: getDataOfMap,
// getNotification().getSound().
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message: its data pairs and, for a notification message, the notification part.
 */
public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * A message with the data pairs and notification (null for a data-only message).
     */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.notification = notification;
    }

    public Map<String, String> getDataOfMap() {
        return new HashMap<>(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String sound;

        public Notification(String sound) {
            this.sound = sound;
        }

        public String getSound() {
            return sound;
        }
    }
}
