/*
 * Drives the signed-in app through My Lists under Robolectric. Each test first adds an entry on
 * the server through the REST service interface, then opens the matching list and removes the row
 * with its "Kaldır" button. It then asks the server for the list again to confirm the id is gone.
 * removeRow serves the product, author and publisher lists, so it takes the author list type. It
 * waits for every step, since the load, the toast and the reload all arrive asynchronously.
 */
package com.telnedex.kitapyurdu.account.myLists;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.MyListFragment;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The stock notifications; the followed authors and publishers; each entry can be removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAuthorListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aStockNotificationIsDeleted() {
        MyListFragment lists = ListSteps.openMyLists();
        // Product 104 is put on the server before the list opens, so the list's first load already
        // shows its row.
        ListSteps.server(KitapyurduREST.getServiceInterface().noticeProduct("104"));
        MyProductListFragment list = ListSteps.tap(lists, "Ürünlerim", MyProductListFragment.class);
        removeRow(list, "Saatleri Ayarlama Enstitüsü", "Saatleri Ayarlama Enstitüsü stok bildirimlerinizden çıkarıldı.");
        // The list is fetched again from the server rather than read from the screen, so the check
        // covers the server's state and not only what the rows show.
        assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getServiceInterface().productNotificationList()), "product_id", "104"));
    }

    @Test
    public void aFollowedAuthorAndAFollowedPublisherAreRemoved() {
        MyListFragment lists = ListSteps.openMyLists();
        // Author 4 and publisher 2 are both added up front, because the two lists are opened one
        // after the other from the same My Lists page.
        ListSteps.server(KitapyurduREST.getTokenServiceInterface().addAuthorNotification("4"));
        ListSteps.server(KitapyurduREST.getTokenServiceInterface().addPublisherNotification("2"));

        MyAuthorListFragment authors = ListSteps.tap(lists, "Yazarlarım", MyAuthorListFragment.class);
        removeRow(authors, "Fyodor Dostoyevski", "Fyodor Dostoyevski takip listenizden çıkarıldı.");
        assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getTokenServiceInterface().getNotificationAuthorList()), "id", "4"));

        ((MainActivity) lists.getActivity()).onBackPressed();
        MyPublisherListFragment publishers = ListSteps.tap(lists, "Yayınevlerim", MyPublisherListFragment.class);
        removeRow(publishers, "Atlas Kitap", "Atlas Kitap takip listenizden çıkarıldı.");
        assertFalse(ListSteps.holds(ListSteps.server(KitapyurduREST.getTokenServiceInterface().getNotificationPublisherList()), "id", "2"));
    }

    /** Waits for the row, taps its remove button and waits for the message and the reloaded list without it. */
    private static void removeRow(MyAuthorListFragment list, String name, String message) {
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        TestHost.waitFor(name, () -> ListSteps.shows(rows, name));
        // Only the stock notification list is drawn to a screenshot file.
        if (list instanceof MyProductListFragment) {
            TestHost.draw(list.getActivity().getWindow().getDecorView(), "target/screens/stock-notifications.png");
        }
        View row = OrderSteps.shownRow(rows, name);
        // The tap waits for the app's loader to leave the window, since while it shows it covers
        // the window and takes every touch.
        OrderSteps.ready((MainActivity) list.getActivity());
        TestHost.tapText(row, "Kaldır");
        // The latest toast is null until some toast has been shown, so it is checked before its
        // texts are read.
        TestHost.waitFor("the message " + message, () -> ShadowToast.getLatestToast() != null
                && CheckoutSteps.texts(ShadowToast.getLatestToast().getView()).contains(message));
        // the reloaded list no longer shows it, or the empty list's message replaces the list
        TestHost.waitFor("the list without " + name, () -> rows.getVisibility() != android.view.View.VISIBLE
                || !ListSteps.shows(rows, name));
    }
}
