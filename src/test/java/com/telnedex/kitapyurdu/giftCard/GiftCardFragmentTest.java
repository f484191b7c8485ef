package com.telnedex.kitapyurdu.giftCard;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A15: a typed gift card code is checked by the server and lands in the wallet; an empty code is refused. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aTypedCodeIsActivatedAndAnEmptyOneIsAskedFor() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        double balance = AccountSteps.profile().getAvailableBalance();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFirst, "Hediye Çeki Tanımla");
        GiftCardFragment screen = AccountSteps.waitForScreen(main, GiftCardFragment.class);

        screen.getView().findViewById(R.id.btnActivateCard).performClick();
        CheckoutSteps.tapAlertButton("Lütfen hediye çeki kodunu girin.", "Tamam");
        assertEquals(balance, AccountSteps.profile().getAvailableBalance(), 0.001);

        ((EditText) screen.getView().findViewById(R.id.editTextActivateCard)).setText("HEDIYE50KY");
        screen.getView().findViewById(R.id.btnActivateCard).performClick();
        CheckoutSteps.waitForAlert("50,00 TL tutarındaki hediye kartınız");
        assertEquals(balance + 50, AccountSteps.profile().getAvailableBalance(), 0.001);
    }
}
