/*
 * Exercises My Orders in the signed-in app against the shared test store. It covers a status
 * filter run through a popup menu, the date-range picker with its order counts and remembered
 * choice, the order-number search, and the reorder button that refills the cart. The tests that
 * change the store's filter mode or the account's cart put it back in a finally block. The picker
 * and popup helpers poll until their views are attached and laid out, because both open
 * asynchronously after a tap.
 */
package com.telnedex.kitapyurdu.account.orderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;
import com.telnedex.storeapi.OrderRoutes;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * My Orders lists the customer's orders; a server of the app's first version filters them by status, a
 * newer one by date ranges, with the order-number search; and reordering.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theStatusFilterListsTheShippedOrders() {
        // With the status filter on, Filtrele opens a status menu instead of the date picker;
        // finally switches it off even when an assertion fails, since later tests use the same
        // store.
        OrderRoutes.setStatusFilter(StoreApiServer.store(), true);
        try {
            statusFilter();
        } finally {
            OrderRoutes.setStatusFilter(StoreApiServer.store(), false);
        }
    }

    private void statusFilter() {
        OrderListFragment orders = OrderSteps.openOrders();
        MainActivity main = (MainActivity) orders.getActivity();
        RecyclerView list = OrderSteps.orderRows(orders);
        List<String> delivered = CheckoutSteps.texts(OrderSteps.shownRow(list, "KY1001"));
        // KY1001 must show as delivered, with three items totalling 218,30 TL.
        assertTrue(delivered.toString(), delivered.containsAll(List.of("Teslim Edildi", "3 ürün - 218,30 TL")));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-list.png");

        TestHost.tapText(main.getWindow().getDecorView(), "Filtrele");
        // The status choices live in a popup menu's list, reached through popupList.
        ListView statuses = popupList();
        TestHost.tapText(statuses, "Kargoya Verildi");

        // Waiting on KY1006 as well as on the count ties the wait to the filtered answer.
        TestHost.waitFor("the shipped orders", () -> list.getAdapter().getItemCount() == 3
                && CheckoutSteps.texts(list).contains("KY1006"));
        List<String> shown = CheckoutSteps.texts(list);
        // Exactly three rows carry the shipped status, and they are the three orders named next.
        assertEquals(shown.toString(), 3, shown.stream().filter("Kargoya Verildi"::equals).count());
        assertTrue(shown.toString(), shown.containsAll(List.of("KY1006", "KY1007", "KY1009")));
    }

    @Test
    public void aDateRangeListsItsOrders() {
        OrderListFragment orders = OrderSteps.openOrders();
        MainActivity main = (MainActivity) orders.getActivity();
        RecyclerView list = OrderSteps.orderRows(orders);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-list-dates.png");
        View picker = openDateFilter(main, list);
        List<String> ranges = CheckoutSteps.texts(picker);
        // The picker lists the total and a count per range: 0 orders in the last 30 days and all 9
        // in 2024.
        assertTrue(ranges.toString(), ranges.containsAll(List.of("Toplam 9 siparişiniz var.", "Son 30 Gün", "0 sipariş",
                "2024", "9 sipariş")));
        TestHost.draw(picker.getRootView(), "target/screens/order-date-filter.png");

        TestHost.tapText(picker, "2024");
        // After 2024 is picked, the picker must close and the list must hold 10 items, one more
        // than the 9 orders it reports listing.
        TestHost.waitFor("the orders of 2024", () -> !picker.isShown() && list.getAdapter().getItemCount() == 10
                && CheckoutSteps.texts(list).contains("9 sipariş listeleniyor"));
        // shownRow throws if KY1001 cannot be scrolled to, so this asserts the order is among the
        // 2024 results.
        OrderSteps.shownRow(list, "KY1001");
        View again = openDateFilter(main, list);
        // Reopening the picker checks that the chosen range stays marked: the 2024 row active and
        // the all-orders row passive.
        assertEquals(R.drawable.radio_box_active, radio(again, "2024"));
        assertEquals(R.drawable.radio_box_passive, radio(again, "Tüm Siparişler"));
    }

    @Test
    public void theOrderNumberSearchOpensTheOrderOrSaysItIsNotFound() {
        OrderListFragment orders = OrderSteps.openOrders();
        MainActivity main = (MainActivity) orders.getActivity();
        View picker = openDateFilter(main, OrderSteps.orderRows(orders));
        // The editable field sits inside the picker's input view, so it is looked up in two steps.
        EditText number = picker.findViewById(R.id.inputView).findViewById(R.id.inputEditText);

        // An unknown number brings the not-found alert, which must be dismissed before typing
        // again.
        TestHost.type(number, "KY9999");
        TestHost.tapText(picker, "Sipariş Bul");
        AccountSteps.answerAlert("Sipariş Bulunamadı", "Tamam");
        // The field is cleared first, or KY1003 would be appended to KY9999.
        TestHost.clear(number);
        TestHost.type(number, "KY1003");
        TestHost.tapText(picker, "Sipariş Bul");
        // A known number opens that order's detail, which counts as shown once its KY1003 label is
        // visible.
        OrderSteps.waitForDetail(main, "1003");
    }

    /** Taps the list header's filter button and waits for the date picker's rows. */
    private static View openDateFilter(MainActivity main, RecyclerView list) {
        // The filter button sits in the list's header row, which is scrolled to and tapped like
        // any other row.
        TestHost.tapText(OrderSteps.shownRow(list, "Filtrele"), "Filtrele");
        TestHost.waitFor("the date picker", () -> picker(main) != null);
        View picker = picker(main).getView();
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // The dialog's view exists before its rows are laid out, so the rows are awaited
        // separately.
        TestHost.waitFor("the date ranges", () -> rows.isShown() && rows.getChildCount() > 0);
        return picker;
    }

    /**
     * Returns null until the dialog is added and has a view, so callers can poll it inside
     * waitFor.
     */
    private static PickerDialogFragment picker(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG);
        return f != null && f.getView() != null && f.isAdded() ? (PickerDialogFragment) f : null;
    }

    /** The drawable of the radio mark on the picker's row with this label. */
    private static int radio(View picker, String label) {
        View row = CheckoutSteps.row(picker.findViewById(R.id.recyclerView), label);
        // shadowOf exposes the resource id the background drawable was created from, which is
        // compared with the radio drawables.
        return shadowOf(row.findViewById(R.id.imageViewSelected).getBackground()).getCreatedFromResId();
    }

    /** Ordering again puts the order's products back in the cart. */
    @Test
    public void reorderPutsTheProductsBackInTheCart() {
        OrderListFragment orders = OrderSteps.openOrders();
        // The cart is emptied so that afterwards it holds only what the reorder added; before
        // keeps a copy that finally puts back.
        List<Store.CartLine> cart = CheckoutSteps.account().getCart();
        List<Store.CartLine> before = new ArrayList<>(cart);
        cart.clear();
        try {
            TestHost.tap(OrderSteps.shownRow(OrderSteps.orderRows(orders), "KY1001").findViewById(R.id.btnAddToCartProducts2));
            AccountSteps.answerAlert("2 ürün sepetinize eklendi.", "Tamam");
            // Each expected line is product id and quantity in cart order: product 101 once, then
            // product 106 twice.
            assertEquals(List.of("101 x 1", "106 x 2"), cart.stream().map(l -> l.getProductId() + " x " + l.getQuantity())
                    .collect(Collectors.toList()));
        } finally {
            cart.clear();
            cart.addAll(before);
        }
    }

    /** The list of the popup menu that the filter opened. */
    private static ListView popupList() {
        // Waits until some popup menu has been shown before reaching into it.
        TestHost.waitFor("the status menu", () -> ShadowPopupMenu.getLatestPopupMenu() != null);
        try {
            // The menu's list view is reached by reflection, through its mPopup field, then
            // getPopup and getListView.
            Object helper = field(ShadowPopupMenu.getLatestPopupMenu(), "mPopup");
            Object popup = helper.getClass().getMethod("getPopup").invoke(helper);
            // A one-element array lets the lambda hand back the list, since a lambda may only
            // capture effectively final locals.
            ListView[] list = new ListView[1];
            TestHost.waitFor("the status menu's list", () -> {
                try {
                    list[0] = (ListView) popup.getClass().getMethod("getListView").invoke(popup);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures become AssertionErrors, so the test fails with the cause
                    // attached.
                    throw new AssertionError(e);
                }
                // The list counts only once it is shown with rows, so the tap that follows lands
                // on a laid-out item.
                return list[0] != null && list[0].isShown() && list[0].getChildCount() > 0;
            });
            return list[0];
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the owner's own class and not its superclasses;
        // setAccessible lets a private field be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
