/*
 * Opens seeded orders by number through OrderSteps and drives the order detail screen as a
 * customer would: tapping texts, answering alerts and typing into fields. Each result is checked
 * both on screen and in the server's copy of the order through serverOrder. Pages shown in web
 * views are checked through Robolectric's web view shadow, which records a loaded URL or HTML data
 * without rendering it, so URLs are fetched separately with read. The dialog and webView helpers
 * locate the delivery code popup and the web view inside it.
 */
package com.telnedex.kitapyurdu.orderDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.CargoFollowWebViewFragment;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The order detail and what the customer does there: cancel or ask to cancel, cancel lines, track, confirm by SMS, settle missing items, agreements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewOrderDetailFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theDetailShowsStatusProductsTotalsAndAddress() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1001");

        List<String> texts = TestHost.visibleTexts(detail.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Teslim Edildi", "Kredi Kartı", "Anka Kargo", "218,30 TL")));
        // The street is matched as a substring because it appears inside a longer address text.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Çiçek Sok. No: 5 D: 3")));
        // the billing name is the first and the last name; no row shows a found quantity it has not got
        assertTrue(texts.toString(), texts.contains("Fatura Adresi") && texts.contains("Ayşe Yılmaz") && !texts.contains("Ayşe Ayşe"));
        // No row of this order may show a line starting with the found-quantity label.
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("Bulunan Miktar")));
        RecyclerView products = detail.getView().findViewById(R.id.recyclerViewProducts);
        // shownRow finds the product's row in the list, and that row's texts carry the ordered
        // quantity.
        assertTrue(CheckoutSteps.texts(OrderSteps.shownRow(products, "Suç ve Ceza")).contains("Sipariş Miktarı: 2"));
        // The result is unused; this call only has to find a row for the second product.
        OrderSteps.shownRow(products, "Kürk Mantolu Madonna");
        TestHost.draw(detail.getActivity().getWindow().getDecorView(), "target/screens/order-detail.png");
    }

    @Test
    public void aConfirmedCancelCancelsTheOrder() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1002");

        TestHost.tapText(detail.getView(), "Siparişi İptal Et");
        // The cancel goes through a confirmation alert, and answering it with Tamam sends the
        // request.
        AccountSteps.answerAlert("iptal etmek istediğinize emin misiniz", "Tamam");

        // waitForAlert holds until the app's result message appears, before the status is checked.
        CheckoutSteps.waitForAlert("Siparişiniz iptal edildi.");
        TestHost.waitFor("the cancelled status", () -> TestHost.visibleTexts(detail.getView()).contains("İptal Edildi"));
        // The server's status id must change too, so a screen updated only locally would fail
        // here.
        assertEquals("7", OrderSteps.serverOrder("1002").getStatusId());
        // After the cancel, the button is removed from the layout with GONE, not merely made
        // invisible.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.btnCancelOrder).getVisibility());
    }

    @Test
    public void aShippedOrderTakesACancellationRequest() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1009");
        // This order offers a cancellation request instead of a direct cancel, so its button reads
        // İptal Talebi Gönder.
        assertTrue(TestHost.visibleTexts(detail.getView()).contains("İptal Talebi Gönder"));

        TestHost.tapText(detail.getView(), "İptal Talebi Gönder");
        AccountSteps.answerAlert("iptal talebi göndermek istediğinize emin misiniz?", "Tamam");

        CheckoutSteps.waitForAlert("İptal talebiniz alındı.");
        TestHost.waitFor("the new status", () -> TestHost.visibleTexts(detail.getView()).contains("İptal Talebi Alındı"));
        assertEquals("9", OrderSteps.serverOrder("1009").getStatusId());
    }

    @Test
    public void selectedProductsAreCancelledInTheChosenQuantity() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1008");
        RecyclerView products = detail.getView().findViewById(R.id.recyclerViewProducts);
        // the cancel button shows only once a product is selected
        assertEquals(View.GONE, detail.getView().findViewById(R.id.buttonCancelContainer).getVisibility());

        // Tapping the checkbox container selects the product; the row is then fetched again before
        // the two minus taps.
        TestHost.tap(OrderSteps.shownRow(products, "İçimizdeki Şeytan").findViewById(R.id.checkboxContainer));
        View row = OrderSteps.shownRow(products, "İçimizdeki Şeytan");
        TestHost.tap(row.findViewById(R.id.buttonMinus));
        TestHost.tap(row.findViewById(R.id.buttonMinus));
        TestHost.tapText(detail.getView(), "Seçili Ürünleri İptal Et");
        // This alert's confirm button is labelled Evet, İptal et rather than Tamam, so answerAlert
        // is given that label.
        AccountSteps.answerAlert("Bu ürünü iptal etmek istediğinize emin misiniz?", "Evet, İptal et");

        CheckoutSteps.waitForAlert("Seçtiğiniz ürünler iptal edildi");
        // The list is looked up afresh on each poll until the row shows the quantity left after
        // the cancel.
        TestHost.waitFor("the new quantity", () -> CheckoutSteps.texts(OrderSteps.shownRow(
                (RecyclerView) detail.getView().findViewById(R.id.recyclerViewProducts), "İçimizdeki Şeytan")).contains("Sipariş Miktarı: 2"));
        // The server must agree: 102 now has 2 active, and 105, the other line checked here, still
        // has 1.
        assertEquals(2, OrderSteps.serverOrder("1008").activeQuantity("102"));
        assertEquals(1, OrderSteps.serverOrder("1008").activeQuantity("105"));
    }

    @Test
    public void cargoTrackingOpensTheCarriersPage() throws IOException {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1006");
        MainActivity main = (MainActivity) detail.getActivity();

        // The tracking number is part of the link's text, so the whole label is tapped.
        TestHost.tapText(detail.getView(), "Kargo takip no: AK100600");
        TestHost.waitFor("the tracking page", () -> main.getCurrentFragment() instanceof CargoFollowWebViewFragment
                && main.getCurrentFragment().getView() != null);
        WebView page = main.getCurrentFragment().getView().findViewById(R.id.cargowebView);
        // The shadow records the URL handed to the web view without loading it.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("tracking_number=AK100600"));
        // read fetches the same URL, so the carrier page's content can be checked.
        assertTrue(read(url).contains("Gönderi AK100600: Dağıtımda"));
    }

    @Test
    public void aDeliveryPointOrderShowsItsDeliveryCode() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1007");
        MainActivity main = (MainActivity) detail.getActivity();

        TestHost.tapText(detail.getView(), "Teslimat kodunuzu görmek için dokunun.");
        // The popup is a fragment found by tag, and dialog returns null until its view exists, so
        // the wait covers both its creation and its layout.
        TestHost.waitFor("the delivery code popup", () -> dialog(main, "PopupInformationFragment") != null);
        WebView popup = webView(dialog(main, "PopupInformationFragment").getView());
        // The code arrives as HTML given to loadDataWithBaseURL rather than as a URL, so the
        // shadow's last load data is polled until it is set.
        TestHost.waitFor("the code", () -> shadowOf(popup).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(popup).getLastLoadDataWithBaseURL().data.contains("583920"));
    }

    @Test
    public void aCashOnDeliveryOrderIsConfirmedWithTheResentSmsCode() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1004");
        EditText code = detail.getView().findViewById(R.id.editTextSmsConfirmation);

        TestHost.tapText(detail.getView(), "Siparişi Onayla");
        // Confirming with an empty code gives a toast, and its text is read from the toast's own
        // view.
        assertTrue(CheckoutSteps.texts(ShadowToast.getLatestToast().getView()).contains("Lütfen onay kodunu giriniz."));

        TestHost.tapText(detail.getView(), "Kodu Tekrar Gönder");
        // Resending shows an alert about the phone the code went to, and it must be dismissed
        // before typing.
        AccountSteps.answerAlert("numaralı telefonunuza gönderildi", "Tamam");
        // The valid code is read from the server's order, so it matches whatever the resend
        // produced.
        TestHost.type(code, OrderSteps.serverOrder("1004").getValidationCode());
        TestHost.tapText(detail.getView(), "Siparişi Onayla");

        CheckoutSteps.waitForAlert("Siparişiniz onaylandı");
        // On the server the status id becomes 2, and the screen must then show Hazırlanıyor.
        assertEquals("2", OrderSteps.serverOrder("1004").getStatusId());
        TestHost.waitFor("the new status", () -> TestHost.visibleTexts(detail.getView()).contains("Hazırlanıyor"));
    }

    @Test
    public void aRefundForMissingItemsNeedsTheBankDetails() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1005");
        View page = detail.getView();
        // The not-supplied status must show before the settlement choices below are used.
        assertTrue(TestHost.visibleTexts(page).contains("Tedarik Edilemedi"));

        TestHost.tapText(page, "Eksik ürünlerin tutarı (75,00 TL) iade edilsin");
        // Choosing the refund shows the bank details form at once, so no wait is needed.
        assertEquals(View.VISIBLE, page.findViewById(R.id.orderSolutionBankInfoContainer).getVisibility());
        TestHost.tapText(page, "Tercihimi Kaydet");
        AccountSteps.answerAlert("İşlem geri alınamaz", "Tamam");
        // With the form empty, the first save is confirmed and then refused with a prompt to fill
        // in the bank details: two alerts, in that order.
        AccountSteps.answerAlert("banka bilgilerinizi eksiksiz doldurun", "Tamam");

        // The local type helper fills the input nested inside each field's layout.
        type(page, R.id.bankInfoFullName, "Ayşe");
        type(page, R.id.bankInfoLastName, "Yılmaz");
        type(page, R.id.bankInfoBankName, "Deniz Bank");
        type(page, R.id.bankInfoIban, "TR120006200000000123456789");
        TestHost.tapText(page, "Tercihimi Kaydet");
        AccountSteps.answerAlert("İşlem geri alınamaz", "Tamam");

        CheckoutSteps.waitForAlert("75,00 TL tutarındaki iadeniz Deniz Bank hesabınıza gönderilecek");
        TestHost.waitFor("the new status", () -> TestHost.visibleTexts(detail.getView()).contains("Hazırlanıyor"));
        assertEquals(0, OrderSteps.serverOrder("1005").activeQuantity("110"));
    }

    @Test
    public void theAgreementAndTheBankTransferInformationOpen() throws IOException {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1005");
        MainActivity main = (MainActivity) detail.getActivity();

        TestHost.tapText(detail.getView(), "Mesafeli Satış Sözleşmesi");
        TestHost.waitFor("the agreement", () -> main.getCurrentFragment() instanceof InformationWebviewFragment
                && main.getCurrentFragment().getView() != null);
        WebView agreement = main.getCurrentFragment().getView().findViewById(R.id.information_webview);
        // The agreement URL is fetched directly, and its HTML must carry the agreement title and
        // the text Kısa Bir Bilim Tarihi.
        String agreementPage = read(shadowOf(agreement).getLastLoadedUrl());
        assertTrue(agreementPage, agreementPage.contains("<title>Mesafeli Satış Sözleşmesi</title>")
                && agreementPage.contains("Kısa Bir Bilim Tarihi"));

        // Back returns to the order detail, and the fragment that waitForDetail returns is used
        // for the next tap instead of the earlier reference.
        main.onBackPressed();
        NewOrderDetailFragment again = OrderSteps.waitForDetail(main, "1005");
        TestHost.tapText(again.getView(), "Havale Bilgileri");
        TestHost.waitFor("the bank transfer page", () -> main.getCurrentFragment() instanceof InformationWebviewFragment
                && main.getCurrentFragment().getView() != null);
        WebView info = main.getCurrentFragment().getView().findViewById(R.id.information_webview);
        // Unlike the agreement, this page is loaded from data rather than from a URL, so the load
        // data is polled.
        TestHost.waitFor("its text", () -> shadowOf(info).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(info).getLastLoadDataWithBaseURL().data.contains("Havale ile ödemede"));
    }

    private static void type(View page, int inputId, String text) {
        // Each bank field is a layout holding an inputEditText, and the cast expects that child to
        // be an EditText.
        TestHost.type((EditText) page.findViewById(inputId).findViewById(R.id.inputEditText), text);
    }

    private static Fragment dialog(MainActivity main, String tag) {
        // findFragmentByTag returns null when no fragment has the tag.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment without a view counts as absent, so a wait keeps polling until it is laid
        // out.
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Searches depth first in child order and returns the first WebView, or null; unlike the step
     * helpers it does not check that views are shown.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page at url as a web view would load it. */
    private static String read(String url) throws IOException {
        // try-with-resources closes the stream, and the body is decoded as UTF-8 so that the
        // Turkish text checks match.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
