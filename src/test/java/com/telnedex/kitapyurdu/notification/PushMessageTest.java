/*
 * Drives the Firebase messaging service directly with two payloads and checks what the app does
 * with each. The first test builds a display notification with a deep link, then replays the
 * user's tap: the notification's saved intent goes to SplashActivity, and the activity that
 * SplashActivity starts next goes to MainActivity, which must end on the linked product page. The
 * second test signs in, opens the account page and turns the e-mail flag on in the store server.
 * It then delivers a silent data message and expects the reminder to hide and local storage to
 * record the confirmation.
 */
package com.telnedex.kitapyurdu.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.main.SplashActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.storeapi.SiteRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push notification's tap opens its link; a silent push confirms the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aTappedNotificationOpensItsLinkThroughTheLauncher() {
        // The Firebase app has to be initialised before the messaging service runs, and setting up
        // its init provider does that the way app start would.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Huzur indirimde");
        push.putString("gcm.n.body", "Tanpınar'ın romanı bu hafta indirimli.");
        push.putString("deeplink", "kitapyurdu://product?product_id=103");
        // The gcm.n.* keys are the notification fields of an FCM message, while the deeplink entry
        // is the app's own data key that the tap must carry through.
        Robolectric.setupService(KitapYurduFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        Context app = RuntimeEnvironment.getApplication();
        // Index 0 is the notification id under which the test expects the service to post.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Huzur indirimde", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.getChannelId());
        // The content intent is a PendingIntent, and its shadow exposes the Intent it wraps, so
        // the tap can be replayed without a real launcher.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        // the tap: the launcher starts the app with the link
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // The splash does not show the product itself, so the link has to survive the hop into the
        // intent the splash starts next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TestHost.waitFor("the product of the link", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Huzur"));
    }

    @Test
    public void aSilentPushConfirmsTheEmailAndHidesTheAccountPagesReminder() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        TestHost.tap(main.findViewById(R.id.header_account_view));
        TestHost.waitFor("the account page", () -> main.getCurrentFragment() instanceof AccountFragment);
        View reminder = main.findViewById(R.id.mailConfirmedView);
        // The reminder must be shown before the push, or the later check that it is hidden would
        // pass without the push doing anything.
        TestHost.waitFor("the unconfirmed e-mail reminder", () -> reminder.isShown()
                && TestHost.visibleTexts(main.getWindow().getDecorView()).contains("ayse@example.com"));

        // the customer opens the link of the confirmation mail; the site confirms and pushes
        SiteRoutes.setEmailConfirmed(StoreApiServer.store(), "ayse@example.com", true);
        // The e-mail flag lives on the shared store server, so finally puts it back to false even
        // when an assertion fails.
        try {
            Intent silent = new Intent("com.google.android.c2dm.intent.RECEIVE");
            silent.putExtra("message", "{\"eventName\":\"successMailConfirmed\"}");
            // handleIntent takes the raw receive intent as a delivery from the system would, with
            // the event name given as JSON in the message extra.
            Robolectric.setupService(KitapYurduFirebaseMessagingService.class).handleIntent(silent);

            TestHost.waitFor("the reminder to go", () -> !reminder.isShown());
            assertTrue(UserLocalStorage.getInstance().isMailConfirmed());
        } finally {
            SiteRoutes.setEmailConfirmed(StoreApiServer.store(), "ayse@example.com", false);
        }
    }
}
