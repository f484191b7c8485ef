/*
 * Drives a return request for two products of delivered order 1001. It first checks the form's
 * three refusals in order (missing phone, missing reason, missing detail for "Diğer") through
 * toast texts, and opens and closes the return-label dialog between them. Once the comment is
 * typed, the request is accepted. The reloaded order detail must show the return status on a
 * product, and the server must record one returned unit for each of the two product ids.
 */
package com.telnedex.kitapyurdu.returnOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.orderDetail.NewOrderDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Products of a delivered order (two here, all reasons reachable) are returned with a reason (and a comment where it needs one); the return label shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReturnOrderFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aSelectedProductIsReturnedWithAReasonAndItsComment() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1001");
        MainActivity main = (MainActivity) detail.getActivity();
        RecyclerView products = detail.getView().findViewById(R.id.recyclerViewProducts);

        // Both products are ticked through their checkbox containers before the return button is
        // tapped, so the form receives two products.
        TestHost.tap(OrderSteps.shownRow(products, "Kürk Mantolu Madonna").findViewById(R.id.checkboxContainer));
        TestHost.tap(OrderSteps.shownRow(products, "Suç ve Ceza").findViewById(R.id.checkboxContainer));
        TestHost.tapText(detail.getView(), "Seçili Ürünleri İade Et");
        View form = AccountSteps.waitForScreen(main, ReturnOrderFragment.class).getView();
        RecyclerView reasons = form.findViewById(R.id.recyclerViewReasons);
        // The reasons list fills after the form opens, so the test waits for all three reasons.
        TestHost.waitFor("the return reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        EditText phone = form.findViewById(R.id.editTextPhoneNumber);
        // The phone field arrives prefilled with 5551234567.
        assertEquals("5551234567", phone.getText().toString());
        TestHost.clear(phone);
        TestHost.tapText(form, "İade Talebi Gönder");
        // With the phone emptied, the send is refused with the phone message, and the same number
        // is typed back afterwards.
        assertEquals("Lütfen telefon numarası giriniz.", toast());
        TestHost.type(phone, "5551234567");

        TestHost.tapText(form, "İade Talebi Gönder");
        assertEquals("Lütfen iade nedeni seçiniz.", toast());
        // "Diğer" is a reason that needs a comment, so the next send fails on the detail message
        // rather than succeeding.
        TestHost.tapText(reasons, "Diğer");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/return-order.png");
        TestHost.tapText(form, "İade Talebi Gönder");
        assertEquals("Lütfen iade detayı giriniz.", toast());

        TestHost.tapText(form, "İade Etiketini Göster");
        TestHost.waitFor("the return label", () -> label(main) != null);
        assertTrue(TestHost.visibleTexts(label(main).getView()).contains("Kitap Deposu İade Birimi"));
        // The label is a DialogFragment whose dialog has its own window, so the screenshot is
        // drawn from that window's decor view instead of the activity's.
        TestHost.draw(((androidx.fragment.app.DialogFragment) label(main)).getDialog().getWindow().getDecorView(), "target/screens/return-label.png");
        TestHost.tap(label(main).getView().findViewById(R.id.buttonClose));

        TestHost.type((EditText) form.findViewById(R.id.editTextReason), "Sayfaları eksik basılmış.");
        TestHost.tapText(form, "İade Talebi Gönder");
        AccountSteps.answerAlert("İade talebiniz alındı", "Tamam");

        // Confirming the alert reloads the order detail, and the return status is polled because
        // the rows are rebuilt.
        NewOrderDetailFragment reloaded = OrderSteps.waitForDetail(main, "1001");
        TestHost.waitFor("the product's return status", () -> CheckoutSteps.texts(OrderSteps.shownRow(
                (RecyclerView) reloaded.getView().findViewById(R.id.recyclerViewProducts), "Kürk Mantolu Madonna"))
                .contains("İade Talebi Alındı (1 adet)"));
        // Each of the two product ids records exactly one returned unit, matching the "(1 adet)"
        // shown on the row.
        assertEquals(1, OrderSteps.serverOrder("1001").returnedQuantity("101"));
        assertEquals(1, OrderSteps.serverOrder("1001").returnedQuantity("106"));
    }

    /**
     * Returns the label fragment only while it is added and has a view, and null otherwise. This
     * lets waitFor poll until the dialog has really opened.
     */
    private static Fragment label(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(ReturnLabelFragment.TAG);
        return f != null && f.getView() != null && f.isAdded() ? f : null;
    }

    /**
     * Reads the first text of the latest toast's view, so it expects a toast to have been shown by
     * the preceding tap.
     */
    private static String toast() {
        return CheckoutSteps.texts(ShadowToast.getLatestToast().getView()).get(0);
    }
}
