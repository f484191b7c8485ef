package com.telnedex.kitapyurdu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import java.util.List;

/** CO7 (the summary and placing the order) and CO9 (the order complete screen). */
@RunWith(RobolectricTestRunner.class)
public class NewOrderSummaryFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    private static List<CheckoutRoutes.Order> orders() {
        return CheckoutRoutes.orders(CheckoutSteps.account());
    }

    @Test
    public void theAgreementIsRequiredThenBankTransferPlacesTheOrderAndItsNumberShows() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = CheckoutSteps.openPaymentMethods(main, "107", "2");
        NewOrderSummaryFragment summary = CheckoutSteps.summaryWith(main, payment, "Havale / EFT");
        int before = orders().size();

        summary.getView().findViewById(R.id.btnContinue).performClick();
        assertEquals(View.VISIBLE, summary.getView().findViewById(R.id.textViewAgreementError).getVisibility());
        assertEquals(before, orders().size());

        CheckoutSteps.agreeAndComplete(summary);
        OrderCompleteFragment complete = CheckoutSteps.orderComplete(main);
        CheckoutRoutes.Order order = orders().get(orders().size() - 1);
        assertTrue(TestHost.visibleTexts(complete.getView()).toString(),
                TestHost.visibleTexts(complete.getView()).contains("Siparişiniz alındı.\nSipariş numaranız: " + order.getId()));
        assertEquals("bank_transfer", order.getPaymentCode());
        assertEquals("1", order.getStatusId());
        assertEquals("107", order.getLines().get(0).getProductId());
        assertEquals(2, order.getLines().get(0).getQuantity());
        // 2 x 29,90 + 29,90 shipping
        assertEquals(89.70, order.getTotal(), 0.001);
        assertTrue(CheckoutSteps.account().getCart().isEmpty());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderWithItsFee() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "112", "5");
        CheckoutSteps.row(options.getView().findViewById(R.id.recyclerViewCod), "Anka Kargo - Kapıda Ödeme")
                .findViewById(R.id.containerView).performClick();
        TestHost.waitFor("cash on delivery on the server", () -> "cod".equals(CheckoutRoutes.checkout(CheckoutSteps.account()).getServiceType()));
        options.getView().findViewById(R.id.btnContinue).performClick();
        NewOrderSummaryFragment summary = CheckoutSteps.summaryWith(main, CheckoutSteps.paymentMethods(main), "Kapıda Ödeme");

        CheckoutSteps.agreeAndComplete(summary);
        CheckoutSteps.orderComplete(main);
        CheckoutRoutes.Order order = orders().get(orders().size() - 1);
        assertEquals("cod", order.getPaymentCode());
        assertEquals("23", order.getCarrier());
        // 5 x 32,00 (free shipping) + 12,50 cash-on-delivery fee
        assertEquals(172.50, order.getTotal(), 0.001);
    }
}
