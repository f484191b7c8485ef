/*
 * Opens My Lists as the signed-in customer and taps each of its seven buttons in turn. It checks
 * that each tap shows the matching list screen, and that going back returns to the same My Lists
 * fragment before the next tap.
 */
package com.telnedex.kitapyurdu.account;

import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.myLists.ListSteps;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.account.myLists.MyProductListFragment;
import com.telnedex.kitapyurdu.account.myLists.MyPublisherListFragment;
import com.telnedex.kitapyurdu.account.myReadList.MyReadListFragment;
import com.telnedex.kitapyurdu.account.productPriceAlarmList.ProductPriceAlarmListFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;
import com.telnedex.kitapyurdu.shoppinglist.ShoppingListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My Lists leads to each of the customer's lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h480dp-xhdpi")
public class MyListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void eachButtonOpensItsList() {
        MyListFragment lists = ListSteps.openMyLists();
        MainActivity main = (MainActivity) lists.getActivity();
        // Each row pairs a button's visible word with the fragment class its tap should show. The
        // array holds Objects, so both parts are cast back in the loop.
        Object[][] buttons = {
                {"Favorilerim", MyFavoritesFragment.class},
                {"Alışveriş Listem", ShoppingListFragment.class},
                {"Okuma Listem", MyReadListFragment.class},
                {"Fiyat Alarmlarım", ProductPriceAlarmListFragment.class},
                {"Ürünlerim", MyProductListFragment.class},
                {"Yazarlarım", MyAuthorListFragment.class},
                {"Yayınevlerim", MyPublisherListFragment.class}};
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/my-lists.png");
        for (Object[] button : buttons) {
            // Only the cast to Class is checked at run time, so a Class that is not a Fragment
            // type would pass it unnoticed.
            @SuppressWarnings("unchecked")
            Class<? extends androidx.fragment.app.Fragment> screen = (Class<? extends androidx.fragment.app.Fragment>) button[1];
            ListSteps.tap(lists, (String) button[0], screen);
            // The wait compares by identity, so back must restore this very My Lists instance.
            // ListSteps.tap also waits for lists to be current before its tap.
            main.onBackPressed();
            TestHost.waitFor("My Lists again", () -> main.getCurrentFragment() == lists);
        }
    }
}
