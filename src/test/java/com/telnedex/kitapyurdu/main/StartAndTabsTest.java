/*
 * Drives the app's main activity through Robolectric as a guest, checking that launch lands on
 * home with its seeded sections, that each bottom tab opens its screen when its label is tapped,
 * and how the back button behaves. Each test starts from TestHost.launch. It then steers only by
 * tapping visible texts and checks which fragment MainActivity reports as current. TestHost.start
 * runs once for the whole class before any test.
 */
package com.telnedex.kitapyurdu.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.campaign.CampaignFragment;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.category.NewCategoryFragment;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Start to home, the tabs and the header's account button. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void startReachesHomeWithTheSeedSections() {
        MainActivity main = TestHost.launch();
        // Home must already be the current fragment right after launch, with no wait; only the
        // seeded texts on it are checked through a wait.
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // a category of the seed's category row, an author of its bestseller row, a product list's title
        TestHost.waitFor("home sections", () -> TestHost.visibleTexts(main.getWindow().getDecorView())
                .containsAll(List.of("Edebiyat", "Sabahattin Ali", "Çok Satanlar")));
    }

    @Test
    public void theHeaderTheTabsByTheirLabelsAndBackWork() {
        MainActivity main = TestHost.launch();
        // back leaves a pushed screen
        TestHost.tapText(main.findViewById(R.id.scrollView), "Edebiyat");
        TestHost.waitFor("the category's list", () -> main.getCurrentFragment() instanceof CategoryProductListFragment);
        main.onBackPressed();
        TestHost.waitFor("home again", () -> main.getCurrentFragment() instanceof HomeFragment);

        View bar = main.findViewById(R.id.navigation);
        // Each entry pairs a tab label with the fragment class the tab must show. The order
        // matters: "Ara" comes right before the two tabs that need a login, so declining their
        // prompt lands back on NewCategoryFragment. "Anasayfa" ends the loop on home.
        Object[][] roots = {
                {"Kampanyalar", CampaignFragment.class},
                {"Ara", NewCategoryFragment.class},
                {"Favorilerim", MyFavoritesFragment.class},
                {"Sepetim", NewCartFragment.class},
                {"Anasayfa", HomeFragment.class}};
        for (Object[] root : roots) {
            TestHost.tapText(bar, (String) root[0]);
            // The class's simple name labels the wait, and isInstance lets the same check serve
            // every row of the table.
            TestHost.waitFor(((Class<?>) root[1]).getSimpleName(), () -> ((Class<?>) root[1]).isInstance(main.getCurrentFragment()));
            // Comparing labels with equals picks out the two tabs that put up the login prompt for
            // a guest.
            if (root[0].equals("Favorilerim") || root[0].equals("Sepetim")) {
                // a guest is asked to log in; declining goes back to the tab before (Ara)
                CheckoutSteps.tapAlertButton(main.getString(R.string.login_required), main.getString(R.string.decline));
                TestHost.waitFor("the search tab again", () -> main.getCurrentFragment() instanceof NewCategoryFragment);
            }
        }
        // at a tab's root, back returns to the tab before
        main.onBackPressed();
        // Home was reached from the search tab, so a single back press must return there.
        TestHost.waitFor("the search tab again", () -> main.getCurrentFragment() instanceof NewCategoryFragment);

        // on home, a guest's account button asks to log in
        TestHost.tapText(bar, "Anasayfa");
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        TestHost.tapText(main.findViewById(R.id.header_account_view), "Giriş Yap");
        TestHost.waitFor("the login sheet", () -> sheet(main) != null);
    }

    private static DialogFragment sheet(MainActivity main) {
        // Looks the login sheet up by its fragment tag, so this is null until the sheet has been
        // added, which is what the wait checks.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog");
    }
}
