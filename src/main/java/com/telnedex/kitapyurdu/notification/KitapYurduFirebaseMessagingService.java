/*
 * Receives Firebase Cloud Messaging pushes. A message carrying a notification part becomes a
 * system notification that opens a deeplink. A data-only message is handed to
 * NotificationProcessing. handleIntent is overridden so that any intent with extras is rebuilt
 * into a RemoteMessage holding every extra as a string and sent through onMessageReceived. An
 * intent without extras, or any exception during that conversion, falls back to the default
 * Firebase handling.
 */
package com.telnedex.kitapyurdu.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telnedex.kitapyurdu.R;

import java.util.Map;

public class KitapYurduFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null) {
            return;
        }

        if (remoteMessage.getNotification() != null) {
            sendNotification(this, remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), remoteMessage.getData());
        } else {
            // Passing false makes NotificationProcessing read the event name from the JSON value
            // of the first data entry.
            NotificationProcessing.getInstance().processSilenceData(remoteMessage.getData(), false);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        try {
            if (intent.getExtras() != null) {
                // Each extra is converted with toString. A null extra value throws here, and the
                // catch then hands the intent to super.handleIntent instead.
                RemoteMessage.Builder builder = new RemoteMessage.Builder("FirebaseMessageReceiver");
                for (String key : intent.getExtras().keySet()) {
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                this.onMessageReceived(builder.build());
            } else {
                super.handleIntent(intent);
            }
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    private void sendNotification(Context context, String messageBody, String title, Map<String, String> additionalData) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        if (additionalData != null && additionalData.containsKey("deeplink")) {
            intent.setData(Uri.parse(additionalData.get("deeplink")));
        } else {
            intent.setData(Uri.parse("kitapyurdu://"));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // On Android 12 and above, FLAG_NO_CREATE returns an existing matching PendingIntent or
        // null, and only in the null case is a new one created. Matching compares action and data,
        // so different deeplinks get separate PendingIntents even with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

            if (pendingIntent == null) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);
            }
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        // The same channel id is used by the builder and by the channel created below. On Android
        // 8 and above, a notification posted to a channel that was never created is not shown.
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilderDefault = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setColor(context.getResources().getColor(R.color.bank_transfer_info_color))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilderDefault.setSound(defaultSoundUri);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not replace it. After the first
            // call, this only keeps the channel present.
            NotificationChannel channel = new NotificationChannel(channelId, "Duyurular", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Notification id 0 is fixed, so each new push replaces the previous notification instead
        // of stacking.
        notificationManager.notify(0, notificationBuilderDefault.build());
    }
}
