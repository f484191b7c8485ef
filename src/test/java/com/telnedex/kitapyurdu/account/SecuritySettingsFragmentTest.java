/*
 * Turns the two-step SMS login on and off from the Security Settings screen and checks the
 * server's flag after each step. Turning it on opens the SMS code dialog, which is answered with
 * the code the server last sent. Turning it off goes through a confirmation alert. The enable and
 * disable buttons are found once, and which one is shown tells the screen's state.
 */
package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Turning the two-step SMS login on (with the SMS code) and off again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecuritySettingsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void twoStepLoginIsTurnedOnWithTheSmsCodeAndOffAfterConfirming() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        TestHost.tapText(page.getView(), "Hesap Ayarları");
        AccountSettingsFragment settings = AccountSteps.waitForScreen(main, AccountSettingsFragment.class);
        TestHost.tapText(settings.getView(), "Güvenlik Ayarları");
        SecuritySettingsFragment security = AccountSteps.waitForScreen(main, SecuritySettingsFragment.class);
        // Both buttons are looked up once and kept, and the waits below rely on these same views
        // switching between shown and hidden.
        View enable = security.getView().findViewById(R.id.btnOtpEnable);
        View disable = security.getView().findViewById(R.id.btnOtpDisable);
        TestHost.waitFor("the enable button", enable::isShown);
        // the number shows with its country code
        AccountSteps.waitForText(security::getView, "+90");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/account-security.png");

        TestHost.tap(enable);
        // The dialog counts as open only once its view exists, since the code field is looked up
        // in that view next.
        TestHost.waitFor("the code dialog", () -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(OtpValidationFragment.TAG);
            return dialog != null && dialog.getView() != null;
        });
        View codeDialog = main.getSupportFragmentManager().findFragmentByTag(OtpValidationFragment.TAG).getView();
        // The code is taken from the server's last SMS with every non-digit removed.
        TestHost.type(codeDialog.findViewById(R.id.editTextSmsCode), AccountSteps.profile().getLastSms().replaceAll("\\D", ""));
        TestHost.tapText(codeDialog, "Onayla");
        // The disable button appearing shows that the code was accepted, and only then is the
        // server's flag checked.
        TestHost.waitFor("the disable button", disable::isShown);
        assertTrue(AccountSteps.profile().isSmsOtpLogin());

        TestHost.tap(disable);
        AccountSteps.answerAlert("SMS ile doğrulamayı kapatmak istediğinize emin misiniz?", "Evet");
        // The test ends with the flag off, and the server is checked after the enable button
        // returns.
        TestHost.waitFor("the enable button again", enable::isShown);
        assertFalse(AccountSteps.profile().isSmsOtpLogin());
    }
}
