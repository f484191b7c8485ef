package com.telnedex.kitapyurdu.account.orderList;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.orderDetail.NewOrderDetailFragment;
import com.telnedex.storeapi.OrderRoutes;
import com.telnedex.storeapi.StoreApiServer;

/** The user's steps to the account menus, the order list and an order's detail. */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** The store-API stand-in's order with this id. */
    public static OrderRoutes.Order serverOrder(String id) {
        return OrderRoutes.of(StoreApiServer.store()).order(id);
    }

    /**
     * Launches the app, signs in and taps the row with this title in one of the account page's menus.
     * Each touch waits until the app's loader (globalProgress, which covers the window and takes
     * every touch) has gone, as a person waits for it.
     */
    public static MainActivity openAccountMenu(int menuId, String title) {
        MainActivity main = AccountSteps.launchAsGuest();
        ready(main);
        TestHost.logIn(main);
        ready(main);
        TestHost.tap(main.findViewById(R.id.header_account_view));
        AccountFragment account = AccountSteps.waitForScreen(main, AccountFragment.class);
        TestHost.waitFor("the account page", () -> TestHost.visibleTexts(account.getView()).contains(AccountSteps.CUSTOMER));
        ready(main);
        AccountSteps.tapRow(account, menuId, title);
        return main;
    }

    /** Waits until the app's loader no longer covers the window. */
    public static void ready(MainActivity main) {
        TestHost.waitFor("the loader to go", () -> !main.findViewById(R.id.globalProgress).isShown());
    }

    /** Launches the app, signs in and opens My Orders from the account page; waits until orders are listed. */
    public static OrderListFragment openOrders() {
        MainActivity main = openAccountMenu(R.id.recyclerViewStateLoginFirst, "Siparişlerim");
        TestHost.waitFor("the order list", () -> main.getCurrentFragment() instanceof OrderListFragment
                && main.getCurrentFragment().getView() != null);
        OrderListFragment orders = (OrderListFragment) main.getCurrentFragment();
        RecyclerView list = orders.getView().findViewById(R.id.recyclerView);
        TestHost.waitFor("the orders", () -> list.getAdapter().getItemCount() > 1);
        return orders;
    }

    /** The order list's recycler. */
    public static RecyclerView orderRows(OrderListFragment orders) {
        return orders.getView().findViewById(R.id.recyclerView);
    }

    /** Opens My Orders and taps the detail button of the order with this id; waits until the detail shows. */
    public static NewOrderDetailFragment openOrder(String id) {
        OrderListFragment orders = openOrders();
        MainActivity main = (MainActivity) orders.getActivity();
        View button = shownRow(orderRows(orders), "KY" + id).findViewById(R.id.btnOrderDetail);
        ready(main);
        TestHost.tap(button);
        return waitForDetail(main, id);
    }

    /**
     * The list's row on screen that shows the text, scrolled to as a finger would: from the top,
     * down (or across) a half window at a time until the row shows (the list keeps its own layout). Scrolling
     * may load the list's next page: the row is taken once that answer has come and been laid out.
     */
    public static View shownRow(RecyclerView list, String text) {
        TestHost.waitFor("rows in the list", () -> list.getChildCount() > 0);
        list.scrollToPosition(0);
        settle(list);
        for (int step = 0; step < 40; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (CheckoutSteps.texts(row).stream().anyMatch(t -> t.contains(text))) {
                    return row;
                }
            }
            boolean across = list.getLayoutManager() != null && list.getLayoutManager().canScrollHorizontally();
            if (across ? !list.canScrollHorizontally(1) : !list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(across ? Math.max(1, list.getWidth() / 2) : 0, across ? 0 : Math.max(1, list.getHeight() / 2));
            settle(list);
        }
        throw new AssertionError("no row shows " + text + " in " + CheckoutSteps.texts(list));
    }

    private static void settle(RecyclerView list) {
        long quiet = System.currentTimeMillis() + 400;
        TestHost.waitFor("the list to settle", () -> System.currentTimeMillis() > quiet
                && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
    }

    /** Waits until the detail of the order with this id shows. */
    public static NewOrderDetailFragment waitForDetail(MainActivity main, String id) {
        TestHost.waitFor("the detail of order " + id, () -> main.getCurrentFragment() instanceof NewOrderDetailFragment
                && main.getCurrentFragment().getView() != null
                && main.getCurrentFragment().getView().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("KY" + id));
        return (NewOrderDetailFragment) main.getCurrentFragment();
    }
}
