/*
 * Drives the order-support form from the order list and checks its two length rules against what
 * the test server stores for order 1006. The test opens the form from the row shown as KY1006 and
 * sends it three times: once with a subject that is too short, once with a message that is too
 * short, and once with valid values. The message count read at the start is the baseline for every
 * later assertion. Only the last send may add one message, whose first field must be the typed
 * subject.
 */
package com.telnedex.kitapyurdu.orderDetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.orderList.OrderListFragment;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A message to support about an order, with a subject of 3-50 and a message of 3-280 characters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderSupportFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theMessageIsSentOnceSubjectAndMessageHaveTheirLengths() {
        OrderListFragment orders = OrderSteps.openOrders();
        MainActivity main = (MainActivity) orders.getActivity();
        // The count is read before anything is sent, so the assertions compare against this
        // baseline whatever messages the order already held.
        int before = OrderSteps.serverOrder("1006").getMessages().size();

        // The row is found by its shown label "KY1006", while the server order is looked up as
        // "1006".
        TestHost.tap(OrderSteps.shownRow(OrderSteps.orderRows(orders), "KY1006").findViewById(R.id.btnOrderSupport));
        View form = AccountSteps.waitForScreen(main, OrderSupportFragment.class).getView();
        EditText subject = form.findViewById(R.id.editTextSubject);
        EditText message = form.findViewById(R.id.editTextMessage);

        // "Ne" has 2 characters, one under the subject minimum of 3, while the message is already
        // valid, so the subject alert is the one expected.
        TestHost.type(subject, "Ne");
        TestHost.type(message, "Kargom ne zaman gelir?");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/order-support.png");
        TestHost.tapText(form, "Gönder");
        AccountSteps.answerAlert("Konu en az 3, en fazla 50 karakter olmalıdır.", "Tamam");

        // The fields are emptied before retyping so the next send sees only the new value: a
        // 15-character subject and a 2-character message, which fails only the message rule of 3
        // to 280.
        TestHost.clear(subject);
        TestHost.type(subject, "Kargo gecikmesi");
        TestHost.clear(message);
        TestHost.type(message, "N?");
        TestHost.tapText(form, "Gönder");
        AccountSteps.answerAlert("Mesajınız en az 3, en fazla 280 karakter olmalıdır.", "Tamam");
        // The count is still unchanged after two refused sends, so neither refusal stored a
        // message.
        assertEquals(before, OrderSteps.serverOrder("1006").getMessages().size());

        TestHost.clear(message);
        TestHost.type(message, "Kargom ne zaman gelir?");
        TestHost.tapText(form, "Gönder");
        AccountSteps.answerAlert("müşteri hizmetlerine iletildi", "Tamam");

        // Waiting for the return to the order list lets the send finish before the server's
        // messages are read.
        AccountSteps.waitForScreen(main, OrderListFragment.class);
        List<String[]> messages = OrderSteps.serverOrder("1006").getMessages();
        assertEquals(before + 1, messages.size());
        // Each stored message is a String array whose element 0 is the subject, and the newest is
        // the last entry.
        assertEquals("Kargo gecikmesi", messages.get(messages.size() - 1)[0]);
    }
}
