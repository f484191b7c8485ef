package com.telnedex.kitapyurdu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragmentTest;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** An app link or a web link opens its screen, through the launcher and MainActivity's "deeplink" intent; e-book links. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static final String COMPANION = "com.kitapyurdu.ekitapyurdu";

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void linksOpenTheProductCategoryAuthorAndInformationScreens() {
        // the app is not running: the launcher starts it with the link
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntentFor("kitapyurdu://product?product_id=101")).setup().get();
        shows(main, NewProductDetailFragmet.class, "Kürk Mantolu Madonna");

        // the app is running: the launcher hands each link to the open MainActivity
        main.onNewIntent(mainIntentFor("https://www.bookstore.example/index.php?route=product/category&path=2"));
        shows(main, CategoryProductListFragment.class, "Denizler Altında Yirmi Bin Fersah");

        main.onNewIntent(mainIntentFor("https://www.bookstore.example/yazar/sabahattin-ali/1.html"));
        shows(main, AuthorDetailFragment.class, "Sabahattin Ali");

        main.onNewIntent(mainIntentFor("kitapyurdu://information?information_id=1"));
        shows(main, InformationWebviewFragment.class, "Yardım");

        // a web address the app does not know is resolved by the site
        main.onNewIntent(mainIntentFor("https://www.bookstore.example/huzur"));
        shows(main, NewProductDetailFragmet.class, "Huzur");
    }

    /** An e-book link opens the book in the companion e-book app, or without it, the app's store page. */
    @Test
    public void anEBookLinkOpensTheCompanionAppOrElseItsStorePage() throws Exception {
        MainActivity main = TestHost.launch();
        String link = "https://www.bookstore.example/index.php?route=eBookProductDetail&guId=8f2c";
        shadowOf(main).clearNextStartedActivities();

        main.onNewIntent(mainIntentFor(link));
        assertEquals("market://details?id=" + COMPANION, shadowOf(main).getNextStartedActivity().getDataString());

        ComponentName launcher = new ComponentName(COMPANION, COMPANION + ".MainActivity");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, launcherFilter);

        main.onNewIntent(mainIntentFor(link));
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(launcher, book.getComponent());
        assertEquals("kitapyurduekitap://bookdetail?id=8f2c&t=1", book.getDataString());
        // and nothing else opens, such as the browser
        TestHost.waitFor("the loader to go", () -> main.findViewById(R.id.fullProgress).getVisibility() != View.VISIBLE);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** What the launcher starts for a tapped link. */
    private static Intent mainIntentFor(String link) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("deeplink", next.getAction());
        return next;
    }

    private static void shows(MainActivity main, Class<?> screen, String text) {
        TestHost.waitFor(screen.getSimpleName() + " with " + text, () -> screen.isInstance(main.getCurrentFragment())
                && AuthorDetailFragmentTest.descriptionLoaded(main.getCurrentFragment().getView())
                && TestHost.visibleTexts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }
}
