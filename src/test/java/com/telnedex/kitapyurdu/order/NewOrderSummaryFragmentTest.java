/*
 * Places orders end to end through the checkout screens against the store server, then reads the
 * stored orders back. The first test taps complete without the agreement and expects an error and
 * no new order. It then agrees, completes with bank transfer and checks the shown order number
 * against the last stored order, along with its payment, status, line, total and the emptied cart.
 * The second test picks a cash-on-delivery carrier in the delivery options, waits until the server
 * holds that choice, and checks the placed order's code, carrier and total.
 */
package com.telnedex.kitapyurdu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.checkout.paymentMethods.NewPaymentMethodsFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The summary and placing the order, and the order complete screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewOrderSummaryFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        // Runs after every test, passed or failed, so orders and carts made here do not leak into
        // the next test on the shared host.
        CheckoutSteps.restore();
    }

    @Test
    public void theAgreementIsRequiredThenBankTransferPlacesTheOrderAndItsNumberShows() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = CheckoutSteps.openPaymentMethods(main, "Yeraltından Notlar");
        NewOrderSummaryFragment summary = CheckoutSteps.summaryWith(main, payment, "Havale / EFT");
        // Counting first lets the test prove that the refused attempt stored no order.
        int before = CheckoutSteps.orders().size();

        TestHost.tapText(summary.getView(), main.getString(R.string.checkout_complete_order));
        TestHost.waitFor("the agreement's error", () -> TestHost.findText(summary.getView(), main.getString(R.string.checkout_agreement_error)) != null);
        // The screenshot is taken while the agreement error shows, and the fixed 360x640dp
        // qualifiers with native graphics keep the rendered size the same on each run.
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-summary.png");
        assertEquals(before, CheckoutSteps.orders().size());

        CheckoutSteps.agreeAndComplete(summary);
        OrderCompleteFragment complete = CheckoutSteps.orderComplete(main);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-complete.png");
        // The newest order is taken to be the last in the server's list, which relies on orders
        // being appended in the order they are placed.
        CheckoutRoutes.Order order = CheckoutSteps.orders().get(CheckoutSteps.orders().size() - 1);
        // The first argument is the failure message, so a failed match prints every visible text
        // of the complete screen.
        assertTrue(TestHost.visibleTexts(complete.getView()).toString(),
                TestHost.visibleTexts(complete.getView()).contains("Siparişiniz alındı.\nSipariş numaranız: " + order.getId()));
        assertEquals("bank_transfer", order.getPaymentCode());
        assertEquals("1", order.getStatusId());
        assertEquals("107", order.getLines().get(0).getProductId());
        assertEquals(1, order.getLines().get(0).getQuantity());
        // 29,90 + 29,90 shipping
        assertEquals(59.80, order.getTotal(), 0.001);
        assertTrue(CheckoutSteps.account().getCart().isEmpty());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderWithItsFee() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Suç ve Ceza", "Huzur");
        CheckoutSteps.openSection(options.getView(), main.getString(R.string.checkout_cod), R.id.codContentView);
        TestHost.tap(CheckoutSteps.row(options.getView().findViewById(R.id.recyclerViewCod), "Anka Kargo - Kapıda Ödeme")
                .findViewById(R.id.containerView));
        // Tapping the row only sends the choice, and the wait keeps the next step from reading a
        // checkout that still has the old service type.
        TestHost.waitFor("cash on delivery on the server", () -> "cod".equals(CheckoutRoutes.checkout(CheckoutSteps.account()).getServiceType()));
        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        // The summary is reached from the payment methods page with Kapıda Ödeme chosen there.
        NewOrderSummaryFragment summary = CheckoutSteps.summaryWith(main, CheckoutSteps.paymentMethods(main), "Kapıda Ödeme");

        CheckoutSteps.agreeAndComplete(summary);
        CheckoutSteps.orderComplete(main);
        CheckoutRoutes.Order order = CheckoutSteps.orders().get(CheckoutSteps.orders().size() - 1);
        assertEquals("cod", order.getPaymentCode());
        assertEquals("23", order.getCarrier());
        // 89,90 + 62,00 (free shipping) + 12,50 cash-on-delivery fee
        assertEquals(164.40, order.getTotal(), 0.001);
    }
}
