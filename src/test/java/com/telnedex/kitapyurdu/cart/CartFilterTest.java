/*
 * Tests the cart's in-stock filter against a product whose stock falls below the cart quantity.
 * The test raises one line to 3, lowers that product's server stock to 2, taps the filter found by
 * its content description, and expects the line to become inactive and the total to drop. After
 * each test the server state is put back with CheckoutSteps.restore.
 */
package com.telnedex.kitapyurdu.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart's filter. */
@RunWith(RobolectricTestRunner.class)
public class CartFilterTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        // Stock and cart changes made on the server would otherwise carry into later tests.
        CheckoutSteps.restore();
    }

    private static String total(NewCartFragment cart) {
        return ((android.widget.TextView) cart.getView().findViewById(R.id.textViewTotalPrice)).getText().toString();
    }

    /** The in-stock filter leaves short products out of the order. */
    @Test
    public void theInStockFilterLeavesShortProductsOutOfTheOrder() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "Kürk Mantolu Madonna", "Aya Yolculuk");
        // Product "111" is raised to a quantity of 3, so the stock of 2 set next falls short.
        CheckoutSteps.raiseQuantity(cart, "Aya Yolculuk", "111", 3);
        // meanwhile other shoppers bought all but two
        CheckoutSteps.setStock("111", 2);
        RecyclerView list = cart.getView().findViewById(R.id.recyclerViewCartList);
        // The filter control is found by its content description within the cart list and is
        // awaited, since it may not be bound yet.
        TestHost.waitFor("the filters", () -> CheckoutSteps.described(list, "Sepet Ürün Filtresi Stokta Olanları Seç") != null);
        TestHost.tap(CheckoutSteps.described(list, "Sepet Ürün Filtresi Stokta Olanları Seç"));
        // The line counts as left out of the order once it is no longer active.
        TestHost.waitFor("the short product left out", () -> !CheckoutSteps.line("111").isActive());
        // 38,50 + 29,90 shipping
        TestHost.waitFor("the new total", () -> total(cart).equals("68,40 TL"));
    }
}
