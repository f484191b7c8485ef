package com.telnedex.kitapyurdu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ForceUpdateModel;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.storeapi.SiteRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

/** Home: H1/H2 a category row, a slide and an ad open their targets; S6 update alerts; S10 the notification permission reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aCategoryASlideAndAnAdOpenTheirTargets() {
        MainActivity main = TestHost.launch();
        waitForView(main, "the category", v -> "Çocuk Kitapları".contentEquals(description(v)) && v.hasOnClickListeners()).performClick();
        TestHost.waitFor("the category's list", () -> main.getCurrentFragment() instanceof CategoryProductListFragment
                && TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Denizler Altında Yirmi Bin Fersah"));

        main.back();
        View slide = waitForView(main, "the slide", v -> "Klasiklerde İndirim".contentEquals(description(v)) && v.hasOnClickListeners());
        slide.performClick();
        TestHost.waitFor("the slide's list", () -> main.getCurrentFragment() instanceof ProductListFragment
                && TestHost.visibleTexts(main.getWindow().getDecorView()).containsAll(List.of("Klasikler", "Kürk Mantolu Madonna")));

        main.back();
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        String noAd = main.getString(R.string.no_ad_desc);
        View ad = waitForView(main, "an ad", v -> v.getId() == R.id.imageViewAd && !noAd.contentEquals(description(v)));
        String shown = description(ad).toString();
        int clicks = SiteRoutes.adClicks(StoreApiServer.store(), shown);
        ad.performClick();
        TestHost.waitFor("the ad's product", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet);
        TestHost.waitFor("the click on the site", () -> SiteRoutes.adClicks(StoreApiServer.store(), shown) == clicks + 1);
    }

    @Test
    public void theShippedRemoteConfigAsksForNoUpdate() {
        MainActivity main = TestHost.launch();
        TestHost.waitFor("home sections", () -> TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Edebiyat"));
        assertTrue(StaticVariables.isRemoteConfigCompleted());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert == null || !alert.isShowing());
    }

    /** The app is 9.6.2: an update is asked for only when a minimum is above it, compared part by part as numbers. */
    @Test
    public void anUpdateIsAskedForOnlyBelowAMinimumVersion() {
        assertTrue(update("{\"force_minimum_version\":\"9.10.0\"}").isForceUpdateEnabled());
        ForceUpdateModel soft = update("{\"force_minimum_version\":\"9.6.2\",\"soft_minimum_version\":\"9.6.3\"}");
        assertFalse(soft.isForceUpdateEnabled());
        assertTrue(soft.isSoftUpdateEnabled());
    }

    @Test
    public void withNotificationsOffHomeRemindsAndOpensTheAppsSettings() {
        // never reminded before, as after a new install
        AppLocalStorage.getInstance().setLastNotificationPermissionTime(0);
        AppLocalStorage.getInstance().apply();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = TestHost.launch();
        TestHost.waitFor("the reminder", () -> reminder(main) != null && reminder(main).getView() != null);

        reminder(main).getView().findViewById(R.id.btnTurnOnNotifications).performClick();
        TestHost.waitFor("the reminder to close", () -> reminder(main) == null);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    private static ForceUpdateModel update(String json) {
        return new Gson().fromJson(json, ForceUpdateModel.class);
    }

    private static PushNotificationPermissionFragment reminder(MainActivity main) {
        return (PushNotificationPermissionFragment) main.getSupportFragmentManager().findFragmentByTag(PushNotificationPermissionFragment.TAG);
    }

    private static CharSequence description(View view) {
        return view.getContentDescription() == null ? "" : view.getContentDescription();
    }

    private static View waitForView(MainActivity main, String what, Predicate<View> wanted) {
        View[] found = new View[1];
        TestHost.waitFor(what, () -> (found[0] = find(main.getWindow().getDecorView(), wanted)) != null);
        return found[0];
    }

    private static View find(View view, Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View match = find(((ViewGroup) view).getChildAt(i), wanted);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }
}
