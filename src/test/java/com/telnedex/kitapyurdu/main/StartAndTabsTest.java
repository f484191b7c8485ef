package com.telnedex.kitapyurdu.main;

import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.campaign.CampaignFragment;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.category.NewCategoryFragment;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** S1 (start to home) and S2 (tabs and the header's account button). */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void startReachesHomeWithTheSeedSections() {
        MainActivity main = TestHost.launch();
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // a category of the seed's category row, an author of its bestseller row, a product list's title
        TestHost.waitFor("home sections", () -> TestHost.visibleTexts(main.getWindow().getDecorView())
                .containsAll(List.of("Edebiyat", "Sabahattin Ali", "Çok Satanlar")));
    }

    @Test
    public void eachTabOpensItsRootAndTheAccountButtonAsksAGuestToLogIn() {
        MainActivity main = TestHost.launch();
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        Object[][] roots = {
                {R.id.navigation_campaigns, CampaignFragment.class},
                {R.id.navigation_search, NewCategoryFragment.class},
                {R.id.navigation_favorites, MyFavoritesFragment.class},
                {R.id.navigation_cart, NewCartFragment.class},
                {R.id.navigation_home, HomeFragment.class}};
        for (Object[] root : roots) {
            tabs.setSelectedItemId((Integer) root[0]);
            TestHost.waitFor(((Class<?>) root[1]).getSimpleName(), () -> ((Class<?>) root[1]).isInstance(main.getCurrentFragment()));
        }

        main.findViewById(R.id.header_account_view).performClick();
        TestHost.waitFor("the login sheet", () -> main.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog") != null);
    }
}
