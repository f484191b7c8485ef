/*
 * Robolectric test of the gift card screen opened from the account page. It reads the profile's
 * available balance first. Pressing Tanımla with an empty code must bring an alert and leave the
 * balance unchanged. A typed code must bring a success alert and raise the balance by 50.
 */
package com.telnedex.kitapyurdu.giftCard;

import static org.junit.Assert.assertEquals;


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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A typed gift card code is checked by the server and lands in the wallet; an empty code is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftCardFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aTypedCodeIsActivatedAndAnEmptyOneIsAskedFor() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        // Both later checks compare against this starting value with a 0.001 tolerance, as it is a
        // double.
        double balance = AccountSteps.profile().getAvailableBalance();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFirst, "Hediye Çeki Tanımla");
        GiftCardFragment screen = AccountSteps.waitForScreen(main, GiftCardFragment.class);

        // Waits for the button text before drawing and tapping it.
        AccountSteps.waitForText(screen::getView, "Tanımla");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/gift-card.png");
        TestHost.tapText(screen.getView(), "Tanımla");
        // The refusal alert is answered with Tamam before the code is typed.
        AccountSteps.answerAlert("Lütfen hediye çeki kodunu girin.", "Tamam");
        assertEquals(balance, AccountSteps.profile().getAvailableBalance(), 0.001);

        TestHost.type(screen.getView().findViewById(R.id.editTextActivateCard), "HEDIYE50KY");
        TestHost.tapText(screen.getView(), "Tanımla");
        // The alert names 50,00 TL, the same 50 the balance check below adds.
        CheckoutSteps.waitForAlert("50,00 TL tutarındaki hediye kartınız");
        assertEquals(balance + 50, AccountSteps.profile().getAvailableBalance(), 0.001);
    }
}
