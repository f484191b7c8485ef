/*
 * Robolectric UI tests of the payment method step: choosing a method, the checks on a new card
 * before paying, and the Masterpass popup and saved-card area. Most tests reach the screen through
 * CheckoutSteps.openPaymentMethods and switch to card payment with byCard. They fill the form with
 * typeCard and press Continue, then expect either the next screen or a named alert. tapAlertButton
 * dismisses that alert so the same form can be edited again. Results are read from CheckoutRoutes,
 * as the saved payment code or the newest order's code and status, and CheckoutSteps.restore runs
 * after each test.
 */
package com.telnedex.kitapyurdu.checkout.paymentMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.kitapyurdu.payment.MasterpassCodeValidationFragment;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import pelriren.masterpass.MasterPassServices;

/** The payment method, the new card checks and the Masterpass saved cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewPaymentMethodsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    /** Chooses paying by card, which opens the new-card form. */
    private static NewPaymentMethodsFragment byCard(NewPaymentMethodsFragment payment) {
        TestHost.tapText(payment.getView(), payment.getString(R.string.checkout_pay_by_card));
        // The card method counts as ready once the progress view is GONE, and the form fields are
        // used only after that.
        TestHost.waitFor("the card method", () -> payment.getView().findViewById(R.id.progress).getVisibility() == View.GONE);
        return payment;
    }

    private static void typeCard(NewPaymentMethodsFragment payment, String holder, String number, String expiry, String cvv) {
        // Every call passes all four fields, so each attempt below types a full card that differs
        // from a valid set in one field.
        CheckoutSteps.typeCard(payment, holder, number, expiry, cvv);
    }

    private static void continueWith(NewPaymentMethodsFragment payment) {
        TestHost.tapText(payment.getView(), payment.getString(R.string.go_on));
    }

    @Test
    public void bankTransferIsSavedAndTheSummaryOpens() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = CheckoutSteps.openPaymentMethods(main, "Kürk Mantolu Madonna");
        // Taps the containerView of the row labelled with this method; the window is drawn before
        // Continue is pressed.
        TestHost.tap(CheckoutSteps.row(payment.getView().findViewById(R.id.recyclerViewPaymentMethods), "Havale / EFT")
                .findViewById(R.id.containerView));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/payment-methods.png");
        continueWith(payment);
        TestHost.waitFor("the order summary", () -> main.getCurrentFragment() instanceof NewOrderSummaryFragment);
        // bank_transfer is the code the server records after the Havale / EFT row was chosen.
        assertEquals("bank_transfer", CheckoutRoutes.checkout(CheckoutSteps.account()).getPaymentCode());
    }

    @Test
    public void withCashOnDeliveryShippingAndNoMethodChosenContinueAsksForOne() {
        MainActivity main = CheckoutSteps.launch();
        DeliveryOptionsFragment options = CheckoutSteps.openDeliveryOptions(main, "Kürk Mantolu Madonna");
        // Cash on delivery is picked on the delivery screen; the wait for service type cod makes
        // sure it is saved before Continue leads to the payment methods.
        CheckoutSteps.openSection(options.getView(), main.getString(R.string.checkout_cod), R.id.codContentView);
        TestHost.tap(CheckoutSteps.row(options.getView().findViewById(R.id.recyclerViewCod), "Anka Kargo - Kapıda Ödeme")
                .findViewById(R.id.containerView));
        TestHost.waitFor("cash on delivery on the server", () -> "cod".equals(CheckoutRoutes.checkout(CheckoutSteps.account()).getServiceType()));
        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        NewPaymentMethodsFragment payment = CheckoutSteps.paymentMethods(main);
        // With cash-on-delivery shipping and no method tapped, Continue must raise the
        // choose-a-method alert instead of opening the summary.
        continueWith(payment);
        CheckoutSteps.waitForAlert("Lütfen bir ödeme seçeneği seçiniz.");
    }

    @Test
    public void theNewCardFormChecksHolderNumberAndExpiryBeforePaying() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = byCard(CheckoutSteps.openPaymentMethods(main, "Kürk Mantolu Madonna"));
        String ok = main.getString(R.string.ok);
        // the expiry field shows its whole hint
        EditText expiryField = payment.getView().findViewById(R.id.editTextExpireDate);
        // Measures the hint with the field's own paint against the width left after both total
        // paddings; a longer hint would not fit.
        assertTrue(expiryField.getPaint().measureText(expiryField.getHint().toString())
                <= expiryField.getWidth() - expiryField.getTotalPaddingLeft() - expiryField.getTotalPaddingRight());

        // First of the failing attempts, each dismissed with OK: the holder is empty while number,
        // expiry and CVV are valid.
        typeCard(payment, "", "4111111111111111", "1230", "123");
        continueWith(payment);
        CheckoutSteps.tapAlertButton(main.getString(R.string.control_name_of_card_owner), ok);

        // Only 12 digits where the valid number has 16, so the number alert is expected.
        typeCard(payment, "Ayşe Yılmaz", "411111111111", "1230", "123");
        continueWith(payment);
        CheckoutSteps.tapAlertButton(main.getString(R.string.control_number_of_card), ok);

        // All three expiries must be refused with the same alert; the first has month 13.
        for (String expiry : new String[]{"1330", "1225", "0147"}) {
            typeCard(payment, "Ayşe Yılmaz", "4111111111111111", expiry, "123");
            continueWith(payment);
            CheckoutSteps.tapAlertButton(main.getString(R.string.contro_last_use_date_of_card), ok);
        }
    }

    @Test
    public void aCardWithoutInstallmentsCannotPay() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = byCard(CheckoutSteps.openPaymentMethods(main, "Kürk Mantolu Madonna"));
        // The number is left empty here and typed on its own just below, after the other fields
        // are set.
        typeCard(payment, "Ayşe Yılmaz", "", "1230", "123");
        // no card network's numbers start with 0: the server offers no installments for it
        TestHost.type(payment.getView().findViewById(R.id.editTextCardNumber), "0234567812345678");
        // The alert appears after typing and before any Continue; afterwards Continue still asks
        // for a payment choice.
        CheckoutSteps.tapAlertButton("Bu kart ile ödeme yapılamıyor.", main.getString(R.string.ok));
        continueWith(payment);
        CheckoutSteps.waitForAlert(main.getString(R.string.choose_payment));
    }

    @Test
    public void theMasterpassStandInDeclinesTheCardPayment() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = byCard(CheckoutSteps.openPaymentMethods(main, "Kürk Mantolu Madonna"));
        // a single month digit gets its 0, and the mask puts in the slash
        typeCard(payment, "Ayşe Yılmaz", "4111111111111111", "530", "123");
        // Trace: typed 530, month digit 5 becomes 05, the mask adds the slash, and the field reads
        // 05/30.
        assertEquals("05/30", ((TextView) payment.getView().findViewById(R.id.editTextExpireDate)).getText().toString());
        // Continue is pressed only once the installment text starts with Tek Çekim, so the
        // installments have loaded.
        TestHost.waitFor("the installments", () -> ((TextView) payment.getView().findViewById(R.id.textViewInstallment)).getText().toString().startsWith("Tek Çekim"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/payment-card.png");
        continueWith(payment);
        // The expected alert is the unexpected-error text followed directly by the declined
        // response code.
        CheckoutSteps.waitForAlert(main.getString(R.string.unexpected_error_error_code) + MasterPassServices.RESPONSE_CODE_DECLINED);
        assertTrue(main.getCurrentFragment() == payment);
    }

    /** Opens the Masterpass code popup by "Masterpass Kartlarımı Getir". */
    private static MasterpassCodeValidationFragment masterpassPopup(MainActivity main, NewPaymentMethodsFragment payment) {
        // Waits until the link text is present, then taps it by that text.
        TestHost.waitFor("the Masterpass note", () -> TestHost.findText(payment.getView(), main.getString(R.string.checkout_get_masterpass_cards)) != null);
        TestHost.tapText(payment.getView(), main.getString(R.string.checkout_get_masterpass_cards));
        // The popup is found by its TAG and returned only once resumed, so its view is ready for
        // typing.
        TestHost.waitFor("the Masterpass popup", () -> main.getSupportFragmentManager().findFragmentByTag(MasterpassCodeValidationFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(MasterpassCodeValidationFragment.TAG).isResumed());
        return (MasterpassCodeValidationFragment) main.getSupportFragmentManager().findFragmentByTag(MasterpassCodeValidationFragment.TAG);
    }

    @Test
    public void theMasterpassPopupIsLeftThenAnApprovedCardIsCheckedForTheLuhnDigitAndTheCvvAndPaysTheOrder() {
        MainActivity main = CheckoutSteps.launch();
        // Set before the screen opens, so the card payment at the end of this test is approved and
        // the order completes.
        MasterPassServices.setPaymentsApprovedForTest(true);
        NewPaymentMethodsFragment payment = byCard(CheckoutSteps.openPaymentMethods(main, "Kürk Mantolu Madonna"));
        String ok = main.getString(R.string.ok);

        MasterpassCodeValidationFragment popup = masterpassPopup(main, payment);
        TestHost.type(popup.getView().findViewById(R.id.edittext_phone_number), "5001112233");
        TestHost.tapText(popup.getView(), main.getString(R.string.send));
        // For this phone number the popup reports no Masterpass account; Give up then closes it.
        TestHost.waitFor("no account", () -> TestHost.findText(popup.getView(), main.getString(R.string.no_masterpass_account)) != null);
        TestHost.draw(popup.getDialog().getWindow().getDecorView(), "target/screens/masterpass-popup.png");
        TestHost.tapText(popup.getView(), main.getString(R.string.give_up));
        TestHost.waitFor("the popup to close", () -> !popup.isAdded());
        // A second popup is closed with its X this time, so both ways out are covered before the
        // card is typed.
        MasterpassCodeValidationFragment again = masterpassPopup(main, payment);
        TestHost.tap(again.getView().findViewById(R.id.img_close));
        TestHost.waitFor("the popup to close", () -> !again.isAdded());

        // 4111111111111112 differs from the accepted 4111111111111111 only in its last digit,
        // which breaks the Luhn check digit, so the number alert appears even though installments
        // loaded.
        typeCard(payment, "Ayşe Yılmaz", "4111111111111112", "1230", "123");
        TestHost.waitFor("the installments", () -> ((TextView) payment.getView().findViewById(R.id.textViewInstallment)).getText().toString().startsWith("Tek Çekim"));
        continueWith(payment);
        CheckoutSteps.tapAlertButton(main.getString(R.string.control_number_of_card), ok);

        // A two-digit CVV with an otherwise valid card raises the security number alert.
        typeCard(payment, "Ayşe Yılmaz", "4111111111111111", "1230", "12");
        TestHost.waitFor("the installments", () -> ((TextView) payment.getView().findViewById(R.id.textViewInstallment)).getText().toString().startsWith("Tek Çekim"));
        continueWith(payment);
        CheckoutSteps.tapAlertButton(main.getString(R.string.control_security_number_of_card), ok);

        // One more digit typed into the CVV field is what lets Continue go on to the summary.
        TestHost.type(payment.getView().findViewById(R.id.editTextCvv), "3");
        continueWith(payment);
        CheckoutSteps.agreeAndComplete(CheckoutSteps.summary(main));
        CheckoutSteps.orderComplete(main);
        List<CheckoutRoutes.Order> orders = CheckoutRoutes.orders(CheckoutSteps.account());
        // Both checks read the newest order, the last in the list.
        assertEquals("vpos", orders.get(orders.size() - 1).getPaymentCode());
        assertEquals("2", orders.get(orders.size() - 1).getStatusId());
    }

    @Test
    public void withNoMasterpassAccountTheNewCardFormShowsAndNoSavedCards() {
        MainActivity main = CheckoutSteps.launch();
        NewPaymentMethodsFragment payment = byCard(CheckoutSteps.openPaymentMethods(main, "Kürk Mantolu Madonna"));
        View view = payment.getView();
        // The no-account note is awaited so the Masterpass lookup has finished before the
        // saved-card views are checked.
        TestHost.waitFor("the no-account note", () -> TestHost.findText(view, main.getString(R.string.do_you_have_register_masterpass_card)) != null);
        // The saved-card container is hidden and its adapter empty, while the new-card form stays
        // visible.
        assertEquals(View.GONE, view.findViewById(R.id.masterpassCardContainerView).getVisibility());
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.recyclerViewMasterpassCards)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.differentCardSubView).getVisibility());
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/payment-no-masterpass.png");
    }
}
