package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A9: turning the two-step SMS login on (with the SMS code) and off again. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void twoStepLoginIsTurnedOnWithTheSmsCodeAndOffAfterConfirming() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        page.getView().findViewById(R.id.lnAccountSettings).performClick();
        AccountSettingsFragment settings = AccountSteps.waitForScreen(main, AccountSettingsFragment.class);
        settings.getView().findViewById(R.id.btnSecuritySettings).performClick();
        SecuritySettingsFragment security = AccountSteps.waitForScreen(main, SecuritySettingsFragment.class);
        View enable = security.getView().findViewById(R.id.btnOtpEnable);
        View disable = security.getView().findViewById(R.id.btnOtpDisable);
        TestHost.waitFor("the enable button", enable::isShown);

        enable.performClick();
        TestHost.waitFor("the code dialog", () -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(OtpValidationFragment.TAG);
            return dialog != null && dialog.getView() != null;
        });
        View codeDialog = main.getSupportFragmentManager().findFragmentByTag(OtpValidationFragment.TAG).getView();
        ((EditText) codeDialog.findViewById(R.id.editTextSmsCode)).setText(AccountSteps.profile().getLastSms().replaceAll("\\D", ""));
        codeDialog.findViewById(R.id.btnApprove).performClick();
        TestHost.waitFor("the disable button", disable::isShown);
        assertTrue(AccountSteps.profile().isSmsOtpLogin());

        disable.performClick();
        CheckoutSteps.tapAlertButton("SMS ile doğrulamayı kapatmak istediğinize emin misiniz?", "Evet");
        TestHost.waitFor("the enable button again", enable::isShown);
        assertFalse(AccountSteps.profile().isSmsOtpLogin());
    }
}
