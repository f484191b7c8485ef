/*
 * Robolectric test that buys a book for pickup in a shop while a different book sits in the cart,
 * and follows that purchase through payment to the completed order. It then checks the newest
 * order recorded by CheckoutRoutes: its line is the shop product, its billing address id is 1, the
 * completion screen names the shop, and the cart still holds the other book.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.kitapyurdu.order.OrderCompleteFragment;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The billing-only checkout of a purchase picked up in a shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChooseVirtualBillingAddressFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    @Test
    public void aShopPurchaseNeedsOnlyTheBillingAddressAndLeavesTheCartAlone() {
        MainActivity main = CheckoutSteps.launch();
        // Puts another book in the cart first, so the end of the test can show that the pickup
        // purchase left it there.
        CheckoutSteps.openCart(main, "Yeraltından Notlar");
        // Goes back to the home tab, where ProductSteps.openFromHome looks for the book.
        TestHost.tap(main.findViewById(R.id.navigation_home));
        NewProductDetailFragmet page = ProductSteps.openFromHome(main, "Kürk Mantolu Madonna");
        // isShown is true only when the view and all its parents are visible, so the wait covers
        // the container actually appearing on screen.
        TestHost.waitFor("the pickup button", () -> page.getView().findViewById(R.id.buyItFromStoreViewContainer).isShown());
        TestHost.tap(page.getView().findViewById(R.id.buyItFromStoreView));
        TestHost.waitFor("the shops", () -> ProductSteps.showsText(main.getCurrentFragment().getView(), "Beşiktaş Mağazası"));
        ProductSteps.tapText(main.getCurrentFragment().getView(), "Beşiktaş Mağazası");
        // The same view id, now looked up on the shops screen that is current, is tapped to buy
        // with the shop just chosen.
        TestHost.tap(main.getCurrentFragment().getView().findViewById(R.id.buyItFromStoreView));

        // the billing address screen takes the first address and goes on to the payment methods
        NewOrderSummaryFragment summary = CheckoutSteps.summaryWith(main, CheckoutSteps.paymentMethods(main), "Havale / EFT");
        // nothing is delivered: the summary shows no delivery address, nor its heading
        assertFalse(TestHost.visibleTexts(summary.getView()).contains(main.getString(R.string.choose_cargo_address)));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-summary-pickup.png");
        CheckoutSteps.agreeAndComplete(summary);
        OrderCompleteFragment complete = CheckoutSteps.orderComplete(main);

        List<CheckoutRoutes.Order> orders = CheckoutRoutes.orders(CheckoutSteps.account());
        // The newest order is taken to be the last one in the list.
        CheckoutRoutes.Order order = orders.get(orders.size() - 1);
        assertEquals("101", order.getLines().get(0).getProductId());
        // The billing address is read from the order's payment address as the address_id field,
        // compared as a string.
        assertEquals("1", order.getPaymentAddress().get("address_id").getAsString());
        assertTrue(TestHost.visibleTexts(complete.getView()).contains("Beşiktaş Mağazası"));
        // Cart entry 0 is still product 107, the book added at the start, while the order's line
        // is 101.
        assertEquals("107", CheckoutSteps.account().getCart().get(0).getProductId());
    }
}
