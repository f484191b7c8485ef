package com.telnedex.kitapyurdu.account;

import com.telnedex.kitapyurdu.R;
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

/** L5: My Lists leads to each of the customer's lists. */
@RunWith(RobolectricTestRunner.class)
public class MyListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void eachButtonOpensItsList() {
        MyListFragment lists = ListSteps.openMyLists();
        MainActivity main = (MainActivity) lists.getActivity();
        Object[][] buttons = {
                {R.id.btnMyFavorites, MyFavoritesFragment.class},
                {R.id.btnMyShoppingList, ShoppingListFragment.class},
                {R.id.btnPriceAlarmList, ProductPriceAlarmListFragment.class},
                {R.id.btnReadList, MyReadListFragment.class},
                {R.id.btnMyProductList, MyProductListFragment.class},
                {R.id.btnMyAuthorList, MyAuthorListFragment.class},
                {R.id.btnMyPublisherList, MyPublisherListFragment.class}};
        for (Object[] button : buttons) {
            lists.getView().findViewById((Integer) button[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends androidx.fragment.app.Fragment> screen = (Class<? extends androidx.fragment.app.Fragment>) button[1];
            TestHost.waitFor(screen.getSimpleName(), () -> main.getCurrentFragment().getClass() == screen);
            main.onBackPressed();
            TestHost.waitFor("My Lists again", () -> main.getCurrentFragment() == lists);
        }
    }
}
