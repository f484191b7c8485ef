package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress.ChooseDeliveryAddressFragment;
import com.telnedex.kitapyurdu.checkout.paymentMethods.NewPaymentMethodsFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.AddressRoutes;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** CO1 (delivery and billing addresses) and CO2 (shipping) on the delivery options screen. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOptionsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    private static RecyclerView list(DeliveryOptionsFragment options, int id) {
        return options.getView().findViewById(id);
    }

    private static CheckoutRoutes.Checkout serverCheckout() {
        return CheckoutRoutes.checkout(CheckoutSteps.account());
    }

    @Test
    public void theFirstAddressDeliversAndAnotherOneIsBilled() {
        MainActivity main = CheckoutSteps.launch();
        TestHost.logIn(main);
        String company = CheckoutSteps.companyAddress();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "101", "2");
        TestHost.waitFor("the delivery address", () -> TestHost.visibleTexts(options.getView()).contains("Moda Caddesi No: 12 Daire: 4 34710 Moda Mah. / Kadıköy / İstanbul"));

        options.getView().findViewById(R.id.checkBoxSameBillingContainer).performClick();
        options.getView().findViewById(R.id.btnChangeBillingAddress).performClick();
        TestHost.waitFor("the billing address picker", () -> main.getCurrentFragment() instanceof ChooseDeliveryAddressFragment);
        ChooseDeliveryAddressFragment picker = (ChooseDeliveryAddressFragment) main.getCurrentFragment();
        CheckoutSteps.row(picker.getView().findViewById(R.id.recyclerView), "Yılmaz Çeviri Ltd.").findViewById(R.id.firstContainerView).performClick();
        picker.getView().findViewById(R.id.btnChooseAddress).performClick();
        TestHost.waitFor("the delivery options again", () -> main.getCurrentFragment() == options);

        options.getView().findViewById(R.id.btnContinue).performClick();
        TestHost.waitFor("the payment methods", () -> main.getCurrentFragment() instanceof NewPaymentMethodsFragment);
        assertEquals("1", serverCheckout().getShippingAddressId());
        assertEquals(company, serverCheckout().getPaymentAddressId());
    }

    @Test
    public void withoutAnAddressContinueAsksForTheDeliveryAddress() {
        MainActivity main = CheckoutSteps.launch();
        AddressRoutes.addresses(CheckoutSteps.account()).clear();
        CheckoutSteps.openCart(main, "101", "1").getView().findViewById(R.id.btnContinue).performClick();
        TestHost.waitFor("the delivery options", () -> main.getCurrentFragment() instanceof DeliveryOptionsFragment);
        DeliveryOptionsFragment options = (DeliveryOptionsFragment) main.getCurrentFragment();
        TestHost.waitFor("the empty address box", () -> options.getView().findViewById(R.id.deliveryEmptyAddressContainer).getVisibility() == View.VISIBLE);
        options.getView().findViewById(R.id.btnContinue).performClick();
        CheckoutSteps.waitForAlert("Lütfen teslimat adresi seçiniz.");
    }

    @Test
    public void withBillingNotTheSameAndNoBillingAddressContinueAsksForIt() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "101", "1");
        View same = options.getView().findViewById(R.id.checkBoxSameBillingContainer);
        // shown as "same as delivery"; choosing it drops the separate billing address, unchoosing leaves none
        same.performClick();
        same.performClick();
        same.performClick();
        options.getView().findViewById(R.id.btnContinue).performClick();
        CheckoutSteps.waitForAlert("Lütfen fatura adresi seçiniz.");
    }

    @Test
    public void aCargoCompanyAndAGiftPackageAreSavedAndTheTotalFollows() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "101", "2");

        CheckoutSteps.row(list(options, R.id.recyclerViewCargoContent), "Yıldız Kargo").findViewById(R.id.containerView).performClick();
        CheckoutSteps.tapAlertButton("Yıldız Kargo cumartesi ve pazar günleri teslimat yapmaz.", main.getString(R.string.ok));
        TestHost.waitFor("the company on the server", () -> "22".equals(serverCheckout().getCompanyId()));

        CheckoutSteps.row(list(options, R.id.recyclerViewPackage), "Hediye Paketi").findViewById(R.id.containerView).performClick();
        TestHost.waitFor("the package on the server", () -> "1".equals(serverCheckout().getPackageId()));
        // 2 x 38,50 + 24,90 shipping + 9,90 package
        TestHost.waitFor("the new total", () -> ((TextView) options.getView().findViewById(R.id.textViewTotalPrice)).getText().toString().equals("111,80 TL"));

        options.getView().findViewById(R.id.btnContinue).performClick();
        TestHost.waitFor("the payment methods", () -> main.getCurrentFragment() instanceof NewPaymentMethodsFragment);
        assertEquals("non", serverCheckout().getServiceType());
    }

    @Test
    public void pickupWithoutAChosenPointAsksForOne() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "101", "1");
        options.getView().findViewById(R.id.pickUpSelectView).performClick();
        options.getView().findViewById(R.id.btnContinue).performClick();
        CheckoutSteps.waitForAlert("Lütfen teslim noktası seçiniz.");
    }
}
