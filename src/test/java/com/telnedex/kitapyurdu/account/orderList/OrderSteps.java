package com.telnedex.kitapyurdu.account.orderList;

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

    /** Launches the app, signs in and taps the row with this title in one of the account page's menus. */
    public static MainActivity openAccountMenu(int menuId, String title) {
        AccountFragment account = AccountSteps.openAccount();
        MainActivity main = (MainActivity) account.getActivity();
        AccountSteps.tapRow(account, menuId, title);
        return main;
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
        CheckoutSteps.row(orderRows(orders), "KY" + id).findViewById(R.id.btnOrderDetail).performClick();
        return waitForDetail(main, id);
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
