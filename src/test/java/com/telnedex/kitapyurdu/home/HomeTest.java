/*
 * Robolectric UI tests of the home screen, each launching MainActivity through the shared test
 * host and driving it by taps, back presses and waits on main.getCurrentFragment(). Private
 * helpers search only shown views, depth-first, by text or content description, and scroll a found
 * view onto the screen as a finger would before it is tapped or checked. Ad clicks are checked
 * against the store's counters, update rules by parsing JSON straight into ForceUpdateModel with
 * Gson, and the notification reminder by the fragment under its tag and the intent it starts.
 */
package com.telnedex.kitapyurdu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragmentTest;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.author.AuthorListFragment;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.publisher.PublisherListFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

/** Home: the sections on screen; a category, a slide and an ad open their targets; the featured rows; update alerts; the notification permission reminder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /**
     * Runs once for the class, so every test here uses the same host.
     */
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** The home scrolls through every section, each with its title and items on screen; "tümü" opens the author and publisher lists. */
    @Test
    public void theHomeScrollsThroughEverySectionAndTheAllLinksOpenTheirLists() {
        MainActivity main = TestHost.launch();
        View screen = main.getWindow().getDecorView();
        // Requires both a category text and the slide image with a drawable set, so the picture
        // taken below shows loaded images rather than empty ones.
        TestHost.waitFor("the first sections and their pictures", () -> TestHost.findText(screen, "Edebiyat") != null
                && find(screen, v -> v instanceof ImageView && "Klasiklerde İndirim".contentEquals(description(v))
                && ((ImageView) v).getDrawable() != null) != null);
        long loaded = System.currentTimeMillis();
        // The clock is read once after loading and the wait ends only when half a second has
        // passed, giving the images time to fade in before the screenshot.
        TestHost.waitFor("the pictures to fade in", () -> System.currentTimeMillis() > loaded + 500);
        TestHost.draw(screen, "target/screens/home-top.png");
        // Each pair is a section title and an item that must appear inside that same section,
        // listed from the top of the page down.
        String[][] sections = {
                {"Kategoriler", "Edebiyat"},
                {"Çok Satanlar", "Kürk Mantolu Madonna"},
                {"Yeni Çıkanlar", "Aya Yolculuk"},
                {"Çok Satan Yazarlar", "Sabahattin Ali"},
                {"Çok Satan Yayınevleri", "Deniz Yayınları"},
                {"Öne Çıkanlar", "Çocuklar İçin"},
                {"Ayın Yazarları", "Jules Verne"},
                {"Ayın Yayınevleri", "%10 indirim"},
                {"Haftanın Yayınevi", "%25 indirim"},
                {"Ne Okusam?", "Klasikler"},
                {"Puan Kataloğu", "Çocuk Kitapları"}};
        View home = main.findViewById(R.id.linearHome);
        for (String[] section : sections) {
            View title = onScreen(main, home, section[0]);
            View sectionRoot = title;
            // Climbs from the title until its grandparent is home, so sectionRoot ends as a
            // grandchild of home that holds the whole section, or stays the title if that holds
            // already. For example, title→row→section→wrapper→home stops at section. The item is
            // then searched only inside it, so the same text in another section does not count.
            while (sectionRoot.getParent().getParent() != home) {
                sectionRoot = (View) sectionRoot.getParent();
            }
            onScreen(main, sectionRoot, section[1]);
        }
        // the rest of the page below the last section: ads
        NestedScrollView scroll = main.findViewById(R.id.scrollView);
        // fullScroll returns false once it no longer moves the view, and canScrollVertically(1) is
        // false when nothing is left below. Together with an ad image that has height, this means
        // the bottom of the page is reached and laid out.
        TestHost.waitFor("the end of the page", () -> !scroll.fullScroll(View.FOCUS_DOWN) && !scroll.canScrollVertically(1)
                && find(screen, v -> v.getId() == R.id.imageViewAd && v.getHeight() > 0) != null);
        TestHost.draw(screen, "target/screens/home-end.png");

        // The link is looked up within the title's parent, so it is the "tümü" of this section and
        // not of another.
        TestHost.tap(allOf(main, "Çok Satan Yazarlar"));
        TestHost.waitFor("the authors", () -> main.getCurrentFragment() instanceof AuthorListFragment);
        main.onBackPressed();
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        TestHost.tap(allOf(main, "Çok Satan Yayınevleri"));
        TestHost.waitFor("the publishers", () -> main.getCurrentFragment() instanceof PublisherListFragment);
    }

    /** A category, a slide and an ad open their targets. */
    @Test
    public void aCategoryASlideAndAnAdOpenTheirTargets() {
        MainActivity main = TestHost.launch();
        TestHost.tapText(main.findViewById(R.id.scrollView), "Çocuk Kitapları");
        TestHost.waitFor("the category's list", () -> main.getCurrentFragment() instanceof CategoryProductListFragment
                && TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Denizler Altında Yirmi Bin Fersah"));

        main.onBackPressed();
        // Back returns to home; the slide is matched by its content description and scrolled into
        // view before the tap.
        TestHost.tap(onScreen(main, "Klasiklerde İndirim"));
        TestHost.waitFor("the slide's list", () -> main.getCurrentFragment() instanceof ProductListFragment
                && TestHost.visibleTexts(main.getWindow().getDecorView()).containsAll(List.of("Klasikler", "Kürk Mantolu Madonna")));

        main.onBackPressed();
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        String noAd = main.getString(R.string.no_ad_desc);
        // An ad view described by the no-ad text is empty, so the wait holds out for one with a
        // real ad.
        View ad = waitForView(main, "an ad", v -> v.getId() == R.id.imageViewAd && !noAd.contentEquals(description(v)));
        // the ads of a slot take turns, and home asks for the next one when it shows again, so
        // the ad under the finger may change while it is tapped: the site counts one click in all
        int clicks = SiteRoutes.adClicks(StoreApiServer.store());
        TestHost.tap(ad);
        TestHost.waitFor("the ad's product", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet);
        TestHost.waitFor("the click on the site", () -> SiteRoutes.adClicks(StoreApiServer.store()) == clicks + 1);
    }

    /** An author of the month opens the author's page, the publisher of the week its page. */
    @Test
    public void theFeaturedAuthorAndPublisherOpenTheirPages() {
        MainActivity main = TestHost.launch();
        onScreen(main, "Ayın Yazarları");
        TestHost.tap(onScreen(main, "Jules Verne"));
        TestHost.waitFor("the author's page", () -> main.getCurrentFragment() instanceof AuthorDetailFragment);

        main.onBackPressed();
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        onScreen(main, "Haftanın Yayınevi");
        TestHost.tap(onScreen(main, "%25 indirim"));
        TestHost.waitFor("the publisher's page", () -> main.getCurrentFragment() instanceof PublisherDetailFragment
                && AuthorDetailFragmentTest.descriptionLoaded(main.getCurrentFragment().getView())
                && TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Deniz Yayınları"));
    }

    /**
     * With the shipped config, the remote config is complete once home sections show, and by then
     * no dialog may be showing, so no update alert was raised.
     */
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
        // Example: 9.10.0 against 9.6.2 compares 10 with 6 as numbers, so the minimum is higher
        // and an update is forced; compared as text, "10" would sort before "6".
        assertTrue(update("{\"force_minimum_version\":\"9.10.0\"}").isForceUpdateEnabled());
        // A force minimum equal to 9.6.2 is not above it, so nothing is forced, while a soft
        // minimum of 9.6.3 is one patch above, so the soft update is on.
        ForceUpdateModel soft = update("{\"force_minimum_version\":\"9.6.2\",\"soft_minimum_version\":\"9.6.3\"}");
        assertFalse(soft.isForceUpdateEnabled());
        assertTrue(soft.isSoftUpdateEnabled());
    }

    /**
     * Setting the last reminder time to 0 and turning notifications off in the shadow
     * NotificationManager before launch makes home show the permission sheet. Its button must
     * close it and start the app-details settings screen for this package.
     */
    @Test
    public void withNotificationsOffHomeRemindsAndOpensTheAppsSettings() {
        // never reminded before, as after a new install
        AppLocalStorage.getInstance().setLastNotificationPermissionTime(0);
        AppLocalStorage.getInstance().apply();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = TestHost.launch();
        // Waits for the view as well, since the fragment can be found under its tag before its
        // view exists.
        TestHost.waitFor("the reminder", () -> reminder(main) != null && reminder(main).getView() != null);

        View sheet = reminder(main).getDialog().getWindow().getDecorView();
        TestHost.draw(sheet, "target/screens/home-notification-reminder.png");
        TestHost.tapText(sheet, "Bildirimleri Aç");
        TestHost.waitFor("the reminder to close", () -> reminder(main) == null);
        // Robolectric records started activities instead of running them, so the settings intent
        // is read back from the activity's shadow.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    /**
     * Builds the model straight from the given JSON with Gson, without fetching any remote config.
     */
    private static ForceUpdateModel update(String json) {
        return new Gson().fromJson(json, ForceUpdateModel.class);
    }

    /**
     * Null until the sheet is added and again once it is dismissed; the test relies on both
     * states.
     */
    private static PushNotificationPermissionFragment reminder(MainActivity main) {
        return (PushNotificationPermissionFragment) main.getSupportFragmentManager().findFragmentByTag(PushNotificationPermissionFragment.TAG);
    }

    /** Waits for the view showing this text (or described by it) and scrolls it on screen as a finger would. */
    private static View onScreen(MainActivity main, String text) {
        return onScreen(main, main.getWindow().getDecorView(), text);
    }

    /**
     * found is a one-element array so the lambda can keep the match; a TextView matches by its
     * text, any other view by its content description. The second wait asks for the view's whole
     * rectangle on screen, immediately, and ends when that request no longer scrolls and part of
     * the view is visible.
     */
    private static View onScreen(MainActivity main, View root, String text) {
        View[] found = new View[1];
        TestHost.waitFor(text, () -> (found[0] = find(root, v -> v instanceof TextView
                ? text.contentEquals(((TextView) v).getText()) : text.contentEquals(description(v)))) != null);
        View view = found[0];
        TestHost.waitFor(text + " on screen", () -> view.getHeight() > 0
                && !view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true)
                && view.getGlobalVisibleRect(new Rect()));
        return view;
    }

    /** The "tümü" of the section with this title. */
    private static View allOf(MainActivity main, String title) {
        // The title's parent is taken as the section header, and the link is searched only there.
        return TestHost.findText((View) onScreen(main, title).getParent(), "tümü");
    }

    /**
     * Returns an empty string instead of null, so callers can use contentEquals on it directly.
     */
    private static CharSequence description(View view) {
        return view.getContentDescription() == null ? "" : view.getContentDescription();
    }

    /**
     * Like onScreen but with any predicate and without scrolling; yields the first match in
     * depth-first order.
     */
    private static View waitForView(MainActivity main, String what, Predicate<View> wanted) {
        View[] found = new View[1];
        TestHost.waitFor(what, () -> (found[0] = find(main.getWindow().getDecorView(), wanted)) != null);
        return found[0];
    }

    /**
     * Depth-first, parent before children. A view that is not shown is skipped with its whole
     * subtree, so hidden views never match.
     */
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
