/*
 * A process-wide singleton Observable that reads data-only push payloads. For the mail-confirmed
 * event it records the confirmation in UserLocalStorage, then notifies observers with that event's
 * name.
 */
package com.telnedex.kitapyurdu.notification;

import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;

import java.util.Map;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationProcessing extends Observable {

    public static final String TAG = "NotificationProcessing";

    public static final String successMailConfirmed = "successMailConfirmed";

    /**
     * directCallEvent true reads "eventName" straight from the map. False parses the first entry's
     * value as JSON and reads its "eventName" field. A parse failure leaves the name empty, so
     * nothing happens. The early return on an empty map also keeps iterator().next() from
     * throwing.
     */
    void processSilenceData(Map<String, String> data, boolean directCallEvent) {

        if (data.isEmpty()) {
            return;
        }

        String eventName = "";

        if (directCallEvent) {
            eventName = data.get("eventName");
        } else {
            Map.Entry<String, String> entry = data.entrySet().iterator().next();
            try {
                eventName = new JSONObject(entry.getValue()).get("eventName").toString();
            } catch (JSONException ignored) { }
        }

        if (successMailConfirmed.equals(eventName)) {
            actionSuccessMailConfirmed();
        }
    }

    private static NotificationProcessing instance = new NotificationProcessing();

    public static NotificationProcessing getInstance() {
        return instance;
    }

    /**
     * The flag is saved and applied before observers hear about it. setChanged must precede
     * notifyObservers, or Observable skips notifying.
     */
    void actionSuccessMailConfirmed() {
        UserLocalStorage.getInstance().setMailConfirmed(true);
        UserLocalStorage.getInstance().apply();

        setChanged();
        notifyObservers(successMailConfirmed);
    }

}
