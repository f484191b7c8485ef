/*
 * Tests buying a membership with points from the account page. The silver case opens the offer,
 * checks the confirmation alert's title and text, and cancels, leaving the membership type empty.
 * The platinum case confirms, expects 2000 points taken off, then switches auto-renewal on and
 * checks both the server profile and the button text. With name-ascending order, "aSilver…" runs
 * before "thePlatinum…", so the silver offer is seen while no membership exists.
 */
package com.telnedex.kitapyurdu.buyMembership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A membership bought with points: the silver offer asked, the platinum one bought, then its auto-renewal switched on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
// the silver offer is made only to a customer without a membership, and the platinum case buys one
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuyMembershipFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aSilverOfferAsksUnderTheSilverName() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginSecond, "Gümüş Üyelik");
        BuyMembershipFragment screen = AccountSteps.waitForScreen(main, BuyMembershipFragment.class);
        // The button's text changes to "Hemen üye ol" only once the offer has loaded, so the wait
        // reads its text.
        Button start = screen.getView().findViewById(R.id.HowToGainPointButton);
        TestHost.waitFor("the offer", () -> "Hemen üye ol".contentEquals(start.getText()));

        TestHost.tap(start);
        // The point amount in the message uses the Turkish thousands separator, so 1000 points
        // reads "1.000".
        String question = "Gümüş Üyelik için 1.000 puanınız kullanılacak. Onaylıyor musunuz?";
        CheckoutSteps.waitForAlert(question);
        View alert = CheckoutSteps.alertShowing(question).getWindow().getDecorView();
        // The first two visible texts are the alert's title and then its message.
        assertEquals(List.of("Gümüş Üyelik", question), TestHost.visibleTexts(alert).subList(0, 2));
        TestHost.tapText(alert, "Vazgeç");
        // Cancelling must leave the profile's membership type as an empty string.
        assertEquals("", AccountSteps.profile().getMembershipType());
    }

    @Test
    public void thePlatinumMembershipIsBoughtWithPoints() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        // Points are read before buying so that the deduction can be checked: a total of 5000 must
        // become 3000.
        int points = AccountSteps.profile().getPointTotal();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginSecond, "Platin Üyelik");
        BuyMembershipFragment screen = AccountSteps.waitForScreen(main, BuyMembershipFragment.class);
        Button start = screen.getView().findViewById(R.id.HowToGainPointButton);
        TestHost.waitFor("the offer", () -> "Hemen üye ol".contentEquals(start.getText()));

        TestHost.draw(main.getWindow().getDecorView(), "target/screens/buy-membership.png");
        TestHost.tap(start);
        // Two alerts follow each other: the confirmation, answered with "Üyeliği Başlat", and then
        // the success notice, closed with "Tamam".
        AccountSteps.answerAlert("Platin Üyelik için 2.000 puanınız kullanılacak.", "Üyeliği Başlat");
        AccountSteps.answerAlert("Platin Üyelik başarıyla başlatıldı.", "Tamam");
        assertEquals("platinum", AccountSteps.profile().getMembershipType());
        assertEquals(points - 2000, AccountSteps.profile().getPointTotal());

        Button renewal = screen.getView().findViewById(R.id.ChangeAutoRenewalStatusButton);
        // The auto-renewal button is expected to be shown and to offer "turn on" only once the
        // membership is running.
        TestHost.waitFor("the running membership", () -> renewal.getVisibility() == View.VISIBLE
                && "Otomatik yenilemeyi aç".contentEquals(renewal.getText()));
        TestHost.tap(renewal);
        // The server's profile is polled first, then the button's label, which flips to "turn
        // off".
        TestHost.waitFor("auto-renewal on the server", () -> AccountSteps.profile().isAutoRenewal());
        TestHost.waitFor("the switch", () -> "Otomatik yenilemeyi kapat".contentEquals(renewal.getText()));
        assertTrue(AccountSteps.profile().isAutoRenewal());
    }
}
