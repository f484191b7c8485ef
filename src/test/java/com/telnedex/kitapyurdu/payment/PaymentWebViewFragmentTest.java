package com.telnedex.kitapyurdu.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.checkout.paymentMethods.NewPaymentMethodsFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.main.SplashActivity;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pelriren.masterpass.MasterPassServices;

/** Payments finished outside the app, the bank's 3-D Secure page and BKM Express. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentWebViewFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    /** Loads the page as the web view would and returns the event its script hands to the bridge. */
    private static String pageEvent(String url) {
        try {
            String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<script id=\"payment-event\"[^>]*>(.*?)</script>").matcher(html);
            if (!m.find()) {
                throw new AssertionError("no payment event on " + url);
            }
            return m.group(1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pays for the product with a new card and 3-D Secure, up to the bank's page; returns the page's bridge event. */
    private static WebView toTheBanksPage(MainActivity main, String product) {
        NewPaymentMethodsFragment payment = CheckoutSteps.openPaymentMethods(main, product);
        TestHost.tapText(payment.getView(), main.getString(R.string.checkout_pay_by_card));
        CheckoutSteps.typeCard(payment, "Ayşe Yılmaz", "5555555555554444", "0831", "321");
        TestHost.tap(payment.getView().findViewById(R.id.secure3dButton));
        TestHost.waitFor("the installments", () -> ((android.widget.TextView) payment.getView().findViewById(R.id.textViewInstallment))
                .getText().toString().startsWith("Tek Çekim"));
        TestHost.tapText(payment.getView(), main.getString(R.string.go_on));
        CheckoutSteps.agreeAndComplete(CheckoutSteps.summary(main));
        TestHost.waitFor("the bank's page", () -> main.getCurrentFragment() instanceof PaymentWebViewFragment);
        WebView page = main.getCurrentFragment().getView().findViewById(R.id.webView);
        TestHost.waitFor("the page's address", () -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }

    /** Hands the event of the bank's page to the page's JavaScript bridge, as its script does. */
    private static void postPageEvent(WebView page) throws Exception {
        String event = pageEvent(shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("NativeJavascriptInterface");
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, event);
    }

    @Test
    public void theBanksPageApprovesTheCardAndItsOrderCompletedEventPlacesTheOrder() throws Exception {
        MainActivity main = CheckoutSteps.launch();
        MasterPassServices.setPaymentsApprovedForTest(true);
        WebView page = toTheBanksPage(main, "Denizler Altında Yirmi Bin Fersah");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/payment-3d.png");
        CheckoutRoutes.setPaymentsApprovedForTest(true);
        postPageEvent(page);

        CheckoutSteps.orderComplete(main);
        CheckoutRoutes.Order order = CheckoutSteps.orders().get(CheckoutSteps.orders().size() - 1);
        assertEquals("vpos", order.getPaymentCode());
        assertEquals("2", order.getStatusId());
    }

    /**
     * A declined card: no crash; the page and then the summary hand the bank's message back
     * (error3D), and the payment methods show it, ready for another card.
     */
    @Test
    public void theBanksPageDeclinesTheCardAndTheBanksMessageShows() throws Exception {
        MainActivity main = CheckoutSteps.launch();
        MasterPassServices.setPaymentsApprovedForTest(true);
        long paid = CheckoutSteps.orders().stream().filter(o -> "2".equals(o.getStatusId())).count();
        postPageEvent(toTheBanksPage(main, "Denizler Altında Yirmi Bin Fersah"));

        CheckoutSteps.waitForAlert("Ödemeniz bankanız tarafından onaylanmadı.");
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof NewPaymentMethodsFragment);
        assertEquals(paid, CheckoutSteps.orders().stream().filter(o -> "2".equals(o.getStatusId())).count());
    }

    @Test
    public void theBkmExpressReturnThroughTheLauncherCompletesTheOrder() {
        MainActivity main = CheckoutSteps.launch();
        CheckoutSteps.agreeAndComplete(CheckoutSteps.summaryWith(main, CheckoutSteps.openPaymentMethods(main, "Seksen Günde Devri Alem"), "BKM Express"));
        // the BKM Express app is not installed here: the app sends the user to its store page
        TestHost.waitFor("the store page of BKM Express", () -> shadowOf(main).peekNextStartedActivity() != null
                && "market".equals(shadowOf(main).peekNextStartedActivity().getData().getScheme()));
        NewOrderSummaryFragment summary = (NewOrderSummaryFragment) main.getCurrentFragment();

        // BKM Express approves and sends the user back through the app's return address
        CheckoutRoutes.setPaymentsApprovedForTest(true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("kybkm://bkmreturntrue?token=")))
                .setup();

        CheckoutSteps.orderComplete(main);
        CheckoutRoutes.Order order = CheckoutSteps.orders().get(CheckoutSteps.orders().size() - 1);
        assertEquals("bkm_express", order.getPaymentCode());
        assertEquals("109", order.getLines().get(0).getProductId());
    }
}
