/*
 * Opens the wallet from the signed-in account page and checks its list. The header at adapter
 * position 0 carries the spendable balance, a cheque row shows its amount and date, and an expired
 * cheque is absent. The expected balance text is built from the profile's available balance in
 * Turkish number format.
 */
package com.telnedex.kitapyurdu.account.myWallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;
import java.util.Locale;

/** The wallet lists the customer's cheques that have not expired, with the spendable total. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyWalletFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theWalletShowsTheChequesAndTheSpendableTotal() {
        AccountFragment page = AccountSteps.openAccount();
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFourth, "Kitapyurdu Çeklerim");
        MyWalletFragment wallet = AccountSteps.waitForScreen((MainActivity) page.getActivity(), MyWalletFragment.class);
        RecyclerView list = wallet.getView().findViewById(R.id.recyclerView);
        // More than one item means the header plus at least one cheque has loaded.
        TestHost.waitFor("the cheques", () -> list.getAdapter().getItemCount() > 1);
        AccountSteps.waitForText(wallet::getView, "KY7731");
        TestHost.draw(wallet.getActivity().getWindow().getDecorView(), "target/screens/wallet.png");

        List<String> cheque = CheckoutSteps.texts(CheckoutSteps.row(list, "KY7731"));
        // The amount and the date must both sit in the KY7731 row itself, not merely somewhere in
        // the list.
        assertTrue(cheque.toString(), cheque.contains("25,00 TL") && cheque.contains("02.10.2030"));
        // the expired cheque is left out, not listed as one dated ahead
        List<String> shown = CheckoutSteps.texts(list);
        assertFalse(shown.toString(), shown.contains("KY5120") || shown.contains("İleri Tarihli Çeklerim:"));
        // Turkish formatting groups thousands with dots and uses a comma for decimals, so a
        // balance of 1234.5 gives "1.234,50 TL".
        String available = String.format(new Locale("tr", "TR"), "%,.2f TL", AccountSteps.profile().getAvailableBalance());
        // Position 0 is the header row, whose texts must include that formatted balance.
        List<String> header = CheckoutSteps.texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(header + " holds " + available, header.contains(available));
    }
}
