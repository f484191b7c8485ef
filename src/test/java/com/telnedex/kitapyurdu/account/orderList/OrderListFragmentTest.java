package com.telnedex.kitapyurdu.account.orderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import com.telnedex.storeapi.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** O1: My Orders lists the customer's orders; the date filter's order-number field opens an order or says it is not found. O7: reorder. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void listsTheOrdersAndTheFilterFindsAnOrderByItsNumber() {
        OrderListFragment orders = OrderSteps.openOrders();
        MainActivity main = (MainActivity) orders.getActivity();

        List<String> delivered = CheckoutSteps.texts(CheckoutSteps.row(OrderSteps.orderRows(orders), "KY1001"));
        assertTrue(delivered.toString(), delivered.contains("Teslim Edildi"));
        assertTrue(delivered.toString(), delivered.contains("3 ürün - 218,30 TL"));

        // a year among the date options lists that year's orders (asked with the date filter)
        PickerDialogFragment picker = openFilter(main, orders);
        RecyclerView options = picker.getView().findViewById(R.id.recyclerView);
        options.scrollToPosition(options.getAdapter().getItemCount() - 1);
        CheckoutSteps.row(options, "2024").findViewById(R.id.containerView).performClick();
        TestHost.waitFor("the orders of 2024", () -> CheckoutSteps.texts(CheckoutSteps.row(OrderSteps.orderRows(orders), "sipariş listeleniyor"))
                .contains("9 sipariş listeleniyor"));
        CheckoutSteps.row(OrderSteps.orderRows(orders), "KY1009");

        picker = openFilter(main, orders);
        type(picker, "KY99999");
        CheckoutSteps.waitForAlert("Sipariş Bulunamadı");

        picker = openFilter(main, orders);
        type(picker, "KY1006");
        OrderSteps.waitForDetail(main, "1006");
        assertTrue(TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Kargoya Verildi"));
    }

    /** O7: ordering again puts the order's products back in the cart. */
    @Test
    public void reorderPutsTheProductsBackInTheCart() {
        OrderListFragment orders = OrderSteps.openOrders();
        List<Store.CartLine> cart = CheckoutSteps.account().getCart();
        List<Store.CartLine> before = new ArrayList<>(cart);
        cart.clear();
        try {
            CheckoutSteps.row(OrderSteps.orderRows(orders), "KY1001").findViewById(R.id.btnAddToCartProducts2).performClick();
            CheckoutSteps.tapAlertButton("2 ürün sepetinize eklendi.", "Tamam");
            assertEquals(List.of("101 x 1", "106 x 2"), cart.stream().map(l -> l.getProductId() + " x " + l.getQuantity())
                    .collect(Collectors.toList()));
        } finally {
            cart.clear();
            cart.addAll(before);
        }
    }

    private static PickerDialogFragment openFilter(MainActivity main, OrderListFragment orders) {
        CheckoutSteps.row(OrderSteps.orderRows(orders), "sipariş listeleniyor").findViewById(R.id.filterButton).performClick();
        TestHost.waitFor("the filter", () -> main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG) instanceof PickerDialogFragment
                && main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG).getView() != null);
        PickerDialogFragment picker = (PickerDialogFragment) main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG);
        assertEquals(View.VISIBLE, picker.getView().findViewById(R.id.inputViewContainer).getVisibility());
        return picker;
    }

    private static void type(PickerDialogFragment picker, String orderNumber) {
        ((EditText) picker.getView().findViewById(R.id.inputView).findViewById(R.id.inputEditText)).setText(orderNumber);
        picker.getView().findViewById(R.id.btnAction).performClick();
    }
}
