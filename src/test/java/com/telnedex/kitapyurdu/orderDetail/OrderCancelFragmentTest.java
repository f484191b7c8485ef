/*
 * Walks a paid bank-transfer order through the cancel form. A first attempt without the IBAN must
 * be refused with an alert while the server status stays 2. After that alert is answered and the
 * IBAN typed, the confirm and refund alerts are answered in turn. The reloaded detail must then
 * show the cancelled status, with the server status now 7.
 */
package com.telnedex.kitapyurdu.orderDetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Cancelling with bank details: a paid bank transfer is cancelled only with the payee's name, bank and IBAN. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderCancelFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aBankTransferOrderIsCancelledWithAllBankDetails() {
        NewOrderDetailFragment detail = OrderSteps.openOrder("1003");
        MainActivity main = (MainActivity) detail.getActivity();

        TestHost.tapText(detail.getView(), "Siparişi İptal Et");
        // For this order the cancel button opens the OrderCancelFragment form instead of a
        // confirmation alert.
        View form = AccountSteps.waitForScreen(main, OrderCancelFragment.class).getView();
        type(form, R.id.bankInfoFullName, "Ayşe");
        type(form, R.id.bankInfoLastName, "Yılmaz");
        type(form, R.id.bankInfoBankName, "Deniz Bank");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-cancel.png");
        TestHost.tapText(form, "Siparişi İptal Et");
        // Name, surname and bank are filled but the IBAN is not, so the form must refuse and leave
        // the server order untouched.
        CheckoutSteps.waitForAlert("Lütfen banka bilgilerinizi doldurun.");
        assertEquals("2", OrderSteps.serverOrder("1003").getStatusId());

        // The refusal alert must be dismissed before the form is used again.
        AccountSteps.answerAlert("Lütfen banka bilgilerinizi doldurun.", "Tamam");
        type(form, R.id.bankInfoIban, "TR120006200000000123456789");
        TestHost.tapText(form, "Siparişi İptal Et");
        AccountSteps.answerAlert("iptal etmek istediğinize emin misiniz", "Tamam");
        // The refund message repeats the bank and IBAN typed into the form.
        AccountSteps.answerAlert("Deniz Bank hesabınıza (TR120006200000000123456789) iade edilecek", "Tamam");

        // After the cancel the app returns to the order detail, which is waited for by order
        // number before its status is read.
        NewOrderDetailFragment reloaded = OrderSteps.waitForDetail(main, "1003");
        TestHost.waitFor("the cancelled status", () -> TestHost.visibleTexts(reloaded.getView()).contains("İptal Edildi"));
        assertEquals("7", OrderSteps.serverOrder("1003").getStatusId());
    }

    private static void type(View form, int inputId, String text) {
        // Each bank field is a layout holding its inputEditText, so the input is looked up inside
        // the field's view.
        TestHost.type((EditText) form.findViewById(inputId).findViewById(R.id.inputEditText), text);
    }
}
