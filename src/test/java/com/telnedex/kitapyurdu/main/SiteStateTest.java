/*
 * Robolectric tests that switch the in-process store into one site state, launch MainActivity and
 * check where it leads. The states are the maintenance page with its close button, the
 * under-construction alert with its retry, and the security-challenge overlay with its JavaScript
 * bridge. States are set through SiteRoutes, and the @After method turns all three off so no test
 * leaves the site broken for the next. Alerts are read from Robolectric's latest dialog.
 */
package com.telnedex.kitapyurdu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.storeapi.SiteRoutes;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Maintenance ("park") and the config's under-construction alert; the security challenge page. */
@RunWith(RobolectricTestRunner.class)
public class SiteStateTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void siteBackToNormal() {
        Store store = StoreApiServer.store();
        SiteRoutes.setMaintenance(store, false);
        SiteRoutes.setChallenge(store, false);
        SiteRoutes.setUnderConstruction(store, false);
    }

    @Test
    public void aParkedSiteShowsTheMaintenancePageUntilItIsBack() {
        SiteRoutes.setMaintenance(StoreApiServer.store(), true);
        MainActivity main = TestHost.launch();
        View park = main.findViewById(R.id.containerParkView);
        WebView page = main.findViewById(R.id.webViewPark);
        // Requires both the park container shown and the maintenance text in the HTML last loaded
        // into its WebView.
        TestHost.waitFor("the maintenance page", () -> park.isShown() && shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Kısa bir bakım çalışması yapıyoruz."));

        // closing asks the site: still parked, it keeps the page and says so
        TestHost.tap(main.findViewById(R.id.buttonClose));
        TestHost.waitFor("the site's answer", () -> alertTexts().contains("Bakım çalışması sürüyor, lütfen daha sonra tekrar deneyin."));
        // Still shown after the answer: a close while the site is parked does not dismiss the
        // page.
        assertTrue(park.isShown());
        // the answer's alert is closed first (it takes every touch)
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));

        // With maintenance off, the same close button must now hide the page.
        SiteRoutes.setMaintenance(StoreApiServer.store(), false);
        TestHost.tap(main.findViewById(R.id.buttonClose));
        TestHost.waitFor("the maintenance page to close", () -> !park.isShown());
    }

    @Test
    public void underConstructionBlocksWithTryAgainUntilTheSiteIsBack() {
        // started as a new process, the app fetches the config once
        StaticVariables.clearStaticVariables();
        SiteRoutes.setUnderConstruction(StoreApiServer.store(), true);
        TestHost.launch();
        String notice = "Sitemizde çalışma var, lütfen daha sonra deneyin.";
        TestHost.waitFor("the under-construction alert", () -> alertTexts().contains(notice));

        Dialog first = ShadowDialog.getLatestDialog();
        TestHost.tap(first.findViewById(R.id.confirmButton));
        // A dialog instance other than the first shows that a new alert was raised after the tap,
        // not that the first one is still up.
        TestHost.waitFor("the alert again", () -> ShadowDialog.getLatestDialog() != first && alertTexts().contains(notice));

        // Turned off before the second alert is tapped, so that retry fetches a config without the
        // flag.
        SiteRoutes.setUnderConstruction(StoreApiServer.store(), false);
        Dialog second = ShadowDialog.getLatestDialog();
        TestHost.tap(second.findViewById(R.id.confirmButton));
        // Any exception while reading the config counts as not yet, so the wait goes on instead of
        // failing.
        TestHost.waitFor("the new config", () -> {
            try {
                return !ConfigService.getInstance().getConfig().getUnderConstruction().getEnabled();
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecurityChallengeShowsItsPageWhoseAnswerSendsTheUserHome() {
        MainActivity main = TestHost.launch();
        TestHost.waitFor("home sections", () -> TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Edebiyat"));
        // Set only after home has loaded, so the challenge meets the next call, made by switching
        // to the campaigns tab.
        SiteRoutes.setChallenge(StoreApiServer.store(), true);

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_campaigns);
        View overlay = main.findViewById(R.id.cloudfareWebViewContainer);
        WebView page = main.findViewById(R.id.cloudfareWebView);
        TestHost.waitFor("the challenge page", overlay::isShown);
        // The challenge WebView must have loaded the site's session-expired route.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("index.php?route=mobile/error/sessionExpired"));

        // the page's part: the challenge is passed and it sends the user home
        SiteRoutes.setChallenge(StoreApiServer.store(), false);
        // The bridge is the object registered under NativeJavascriptInterface on the challenge
        // WebView; calling postMessage does what the page's script would.
        BaseActivity.JSInterface bridge = (BaseActivity.JSInterface) shadowOf(page).getJavascriptInterface("NativeJavascriptInterface");
        bridge.postMessage("{\"event\":\"redirect-to-home\",\"warningMessage\":\"Güvenlik doğrulaması tamamlandı.\"}");

        // Asserted right after postMessage with no wait, so hiding the overlay and showing the
        // alert must happen within that call.
        assertFalse(overlay.isShown());
        assertTrue(alertTexts().contains("Güvenlik doğrulaması tamamlandı."));
        TestHost.waitFor("the home tab", () -> main.getCurrentFragment() instanceof HomeFragment);
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        // The same event must also clear the security flag on StaticVariables.
        assertFalse(StaticVariables.isResolvingSecurity);
    }

    /** The texts of the alert on screen, if any. */
    private static List<String> alertTexts() {
        // An empty list when there is no dialog or the latest one is dismissed, so callers can
        // call contains without a null check.
        Dialog alert = ShadowDialog.getLatestDialog();
        return alert != null && alert.isShowing() ? TestHost.visibleTexts(alert.getWindow().getDecorView()) : List.of();
    }
}
