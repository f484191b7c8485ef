/*
 * Opens Account Settings as the signed-in seed customer and checks two of its rows. Closing the
 * membership, once confirmed in the app's alert, both signs the app out locally and marks the
 * server's account closed. The communication preferences row opens a web page whose loaded HTML
 * carries the newsletter text.
 */
package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertTrue;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Closing the membership and the communication preferences page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSettingsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Each test starts from a fresh launch through openAccount, which first clears the stored
     * sign-in, so neither test depends on the other's order.
     */
    private static AccountSettingsFragment openSettings() {
        AccountFragment page = AccountSteps.openAccount();
        TestHost.tapText(page.getView(), "Hesap Ayarları");
        return AccountSteps.waitForScreen((MainActivity) page.getActivity(), AccountSettingsFragment.class);
    }

    @Test
    public void closingTheMembershipAfterConfirmingSignsTheCustomerOut() {
        AccountSettingsFragment settings = openSettings();
        TestHost.draw(settings.getActivity().getWindow().getDecorView(), "target/screens/account-settings.png");
        TestHost.tapText(settings.getView(), "Üyelik İptali");
        AccountSteps.answerAlert("Üyeliğinizi iptal etmek istediğinize emin misiniz?", "Evet");

        CheckoutSteps.waitForAlert("Üyeliğiniz kapatıldı.");
        // The local sign-in flag is waited for rather than asserted once, so it may clear after
        // the alert appears.
        TestHost.waitFor("the sign-out", () -> !UserLocalStorage.getInstance().isLogin());
        assertTrue(AccountSteps.profile().isClosed());
    }

    @Test
    public void theCommunicationPreferencesOpenTheNewsletterPage() {
        AccountSettingsFragment settings = openSettings();
        TestHost.tapText(settings.getView(), "İletişim Tercihleri");
        InformationWebviewFragment page = AccountSteps.waitForScreen((MainActivity) settings.getActivity(), InformationWebviewFragment.class);
        // pageHolds reads the last loadDataWithBaseURL data of any WebView under the fragment's
        // view, so the text is sought in the HTML handed to it.
        AccountSteps.waitForPage(page::getView, "Kampanyalardan haberdar olmak için");
    }
}
