/*
 * Robolectric UI tests that drive the delivery options step of checkout inside MainActivity, then
 * check what the screen saved on the server through CheckoutRoutes. Each test launches with
 * CheckoutSteps and opens the screen for one book. It taps texts and rows by their visible labels
 * and waits with TestHost.waitFor, because loading and saving finish asynchronously. The
 * assertions fetch the server's checkout record again after each wait, so they see the state the
 * screen last saved. TestHost.start runs once before the class and CheckoutSteps.restore after
 * every test.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Delivery and billing addresses and shipping on the delivery options screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeliveryOptionsFragmentTest {

    @BeforeClass
    public static void host() {
        // Runs once for the whole class, before any test launches an activity.
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    /**
     * Looks the list up inside this fragment's own view, not the whole window, and needs that view
     * to exist already or getView returns null.
     */
    private static RecyclerView list(DeliveryOptionsFragment options, int id) {
        return options.getView().findViewById(id);
    }

    private static CheckoutRoutes.Checkout serverCheckout() {
        // Fetched anew on each call rather than kept, so an assertion made after a waitFor reads
        // what the screen has saved by then.
        return CheckoutRoutes.checkout(CheckoutSteps.account());
    }

    /** Waits for the delivery address, then unticks "billing same as delivery". */
    private static void untickSameBilling(MainActivity main, DeliveryOptionsFragment options) {
        // Waiting for the delivery address text makes sure the addresses have been shown before
        // the tick box is tapped.
        TestHost.waitFor("the delivery address", () -> TestHost.visibleTexts(options.getView()).contains("Moda Caddesi No: 12 Daire: 4 34710 Moda Mah. / Kadıköy / İstanbul"));
        TestHost.tapText(options.getView(), main.getString(R.string.checkout_same_billing));
    }

    @Test
    public void theFirstAddressDeliversAndAnotherOneIsBilled() {
        MainActivity main = CheckoutSteps.launch();
        TestHost.logIn(main);
        // Read after logging in and before the screen opens; the test later expects the server's
        // payment address id to equal this value.
        String company = CheckoutSteps.companyAddress();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/delivery-options.png");

        untickSameBilling(main, options);
        TestHost.tapText(options.getView(), main.getString(R.string.checkout_choose_billing));
        // The picker's view is awaited as well as its type, because the row lookup below goes
        // through picker.getView().
        TestHost.waitFor("the billing address picker", () -> main.getCurrentFragment() instanceof ChooseDeliveryAddressFragment
                && main.getCurrentFragment().getView() != null);
        ChooseDeliveryAddressFragment picker = (ChooseDeliveryAddressFragment) main.getCurrentFragment();
        // Taps firstContainerView inside the row whose text holds this company name, rather than
        // the row itself.
        TestHost.tap(CheckoutSteps.row(picker.getView().findViewById(R.id.recyclerView), "Yılmaz Çeviri Ltd.").findViewById(R.id.firstContainerView));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/billing-picker.png");
        TestHost.tapText(picker.getView(), main.getString(R.string.checkout_use_address));
        // Compared by identity, so the wait ends only when this same fragment instance is current
        // again, the one the next taps go through.
        TestHost.waitFor("the delivery options again", () -> main.getCurrentFragment() == options);

        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        TestHost.waitFor("the payment methods", () -> main.getCurrentFragment() instanceof NewPaymentMethodsFragment);
        // Delivery stays on the address with id 1, while billing has become the company address
        // chosen in the picker.
        assertEquals("1", serverCheckout().getShippingAddressId());
        assertEquals(company, serverCheckout().getPaymentAddressId());
    }

    /** With one address: unticking "same as delivery" offers to add a billing address, in the address form. */
    @Test
    public void withOneAddressUntickingSameBillingOffersToAddOne() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");
        untickSameBilling(main, options);
        // The chooser must be GONE, not just INVISIBLE; the add option is then found by its text
        // and tapped.
        assertEquals(View.GONE, options.getView().findViewById(R.id.billingAddressChooseView).getVisibility());
        TestHost.tapText(options.getView(), main.getString(R.string.add_billing_title));
        TestHost.waitFor("the address form", () -> main.getCurrentFragment() instanceof AddAddressFragment
                && main.getCurrentFragment().getView() != null);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/checkout-add-address.png");
    }

    @Test
    public void withoutAnAddressContinueAsksForTheDeliveryAddress() {
        MainActivity main = CheckoutSteps.launch();
        TestHost.logIn(main);
        // Clears the list AddressRoutes returns for the account after login and before the cart is
        // confirmed, so the delivery screen opened next finds no address.
        AddressRoutes.addresses(CheckoutSteps.account()).clear();
        TestHost.tapText(CheckoutSteps.openCart(main, "Kürk Mantolu Madonna").getView(), main.getString(R.string.checkout_confirm_cart));
        TestHost.waitFor("the delivery options", () -> main.getCurrentFragment() instanceof DeliveryOptionsFragment);
        DeliveryOptionsFragment options = (DeliveryOptionsFragment) main.getCurrentFragment();
        // Continue is pressed only once the empty-address box is visible, after the screen has
        // shown its empty address list.
        TestHost.waitFor("the empty address box", () -> options.getView().findViewById(R.id.deliveryEmptyAddressContainer).getVisibility() == View.VISIBLE);
        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        CheckoutSteps.waitForAlert("Lütfen teslimat adresi seçiniz.");
    }

    @Test
    public void withBillingNotTheSameAndNoBillingAddressContinueAsksForIt() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");
        // shown as "same as delivery"; unticking it leaves no billing address
        untickSameBilling(main, options);
        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        CheckoutSteps.waitForAlert("Lütfen fatura adresi seçiniz.");
    }

    @Test
    public void aCargoCompanyAndAGiftPackageAreSavedAndTheTotalFollows() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");

        // openSection takes the section title and its content view id; the list inside that
        // section is then looked up by its own id.
        CheckoutSteps.openSection(options.getView(), main.getString(R.string.checkout_cargo), R.id.cargoContentView);
        TestHost.tap(CheckoutSteps.row(list(options, R.id.recyclerViewCargoContent), "Yıldız Kargo").findViewById(R.id.containerView));
        // Choosing this company raises an announcement alert, which must be dismissed with OK
        // before the next tap.
        CheckoutSteps.tapAlertButton("Yıldız Kargo cumartesi ve pazar günleri teslimat yapmaz.", main.getString(R.string.ok));
        // The wait ends once the save has reached the server and the checkout holds company id 22
        // for this row.
        TestHost.waitFor("the company on the server", () -> "22".equals(serverCheckout().getCompanyId()));

        CheckoutSteps.openSection(options.getView(), main.getString(R.string.checkout_package), R.id.packageContentView);
        TestHost.tap(CheckoutSteps.row(list(options, R.id.recyclerViewPackage), "Hediye Paketi").findViewById(R.id.containerView));
        // Selecting the gift package saves package id 1; the total is checked only after that
        // save.
        TestHost.waitFor("the package on the server", () -> "1".equals(serverCheckout().getPackageId()));
        // 38,50 + 24,90 shipping + 9,90 package
        TestHost.waitFor("the new total", () -> ((TextView) options.getView().findViewById(R.id.textViewTotalPrice)).getText().toString().equals("73,30 TL"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/delivery-package.png");
        // each save on this screen shows the chosen company's announcement again
        CheckoutSteps.tapAlertButton("Yıldız Kargo cumartesi ve pazar günleri teslimat yapmaz.", main.getString(R.string.ok));

        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        TestHost.waitFor("the payment methods", () -> main.getCurrentFragment() instanceof NewPaymentMethodsFragment);
        // Unlike the "cod" that the cash-on-delivery company saves, this cargo choice leaves "non"
        // as the service type on the server.
        assertEquals("non", serverCheckout().getServiceType());
    }

    @Test
    public void aPickupPointsInfoButtonShowsItsAddressAndHours() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");
        // Switches the screen to pickup points, whose recommended points are listed in
        // recyclerViewRecommendedKtp.
        TestHost.tapText(options.getView(), main.getString(R.string.checkout_pickup));
        // Only the row's info icon is tapped, not the row itself.
        TestHost.tap(CheckoutSteps.row(list(options, R.id.recyclerViewRecommendedKtp), "Moda Kırtasiye Teslimat Noktası")
                .findViewById(R.id.imageViewRightInfo));
        // The detail is a dialog fragment looked up by its TAG in the activity's fragment manager,
        // not as the current fragment.
        TestHost.waitFor("the point's detail", () -> main.getSupportFragmentManager()
                .findFragmentByTag(DeliveryDetailCheckoutPopupFragment.TAG) instanceof DeliveryDetailCheckoutPopupFragment);
        DeliveryDetailCheckoutPopupFragment detail = (DeliveryDetailCheckoutPopupFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DeliveryDetailCheckoutPopupFragment.TAG);
        // getView is checked for null first, since the fragment can be found before its view
        // exists; containsAll needs all three texts at once.
        TestHost.waitFor("the detail's texts", () -> detail.getView() != null && TestHost.visibleTexts(detail.getView())
                .containsAll(java.util.List.of("Moda Kırtasiye", "Caferağa Mah. Moda Cad. No: 41 Kadıköy/İstanbul",
                        "Hafta içi 09:00-20:00, Cumartesi 10:00-18:00, Pazar kapalı")));
        TestHost.draw(detail.getDialog().getWindow().getDecorView(), "target/screens/delivery-point-detail.png");
    }

    @Test
    public void pickupWithoutAChosenPointAsksForOne() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");
        TestHost.tapText(options.getView(), main.getString(R.string.checkout_pickup));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/delivery-pickup.png");
        // No point has been chosen after switching to pickup, so Continue must raise the
        // choose-a-point alert.
        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        CheckoutSteps.waitForAlert("Lütfen teslim noktası seçiniz.");
    }
}
