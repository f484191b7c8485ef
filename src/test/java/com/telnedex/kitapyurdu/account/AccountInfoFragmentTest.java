package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A6, A8: the account details form and the phone number's SMS check. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static AccountInfoFragment openForm() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        page.getView().findViewById(R.id.lnAccountSettings).performClick();
        AccountSettingsFragment settings = AccountSteps.waitForScreen(main, AccountSettingsFragment.class);
        settings.getView().findViewById(R.id.btnAccountInfo).performClick();
        AccountInfoFragment form = AccountSteps.waitForScreen(main, AccountInfoFragment.class);
        TestHost.waitFor("the filled form", () -> form.getView().findViewById(R.id.mainScrollView).isShown());
        return form;
    }

    private static InputViewWithTextView input(Fragment form, int id) {
        return form.getView().findViewById(id);
    }

    @Test
    public void aSavedNameIsWhatTheServerHolds() {
        AccountInfoFragment form = openForm();
        String before = AccountSteps.profile().getFirstName();
        assertEquals(before, input(form, R.id.nameView).getText());
        String name = before.equals("Ayşe Nur") ? "Ayşe" : "Ayşe Nur";

        input(form, R.id.nameView).getInputEditText().setText(name);
        form.getView().findViewById(R.id.updateButton).performClick();
        CheckoutSteps.waitForAlert("Hesap bilgileriniz güncellendi.");
        assertEquals(name, AccountSteps.profile().getFirstName());
    }

    @Test
    public void anEmptyNameOrABadAddressIsMarkedWithoutSending() {
        AccountInfoFragment form = openForm();
        String before = AccountSteps.profile().getFirstName();

        input(form, R.id.nameView).getInputEditText().setText("");
        input(form, R.id.emailView).getInputEditText().setText("ayse@");
        form.getView().findViewById(R.id.updateButton).performClick();

        TextView nameError = input(form, R.id.nameView).findViewById(R.id.txtError);
        TextView emailError = input(form, R.id.emailView).findViewById(R.id.txtError);
        assertEquals("Bu alan zorunludur.", nameError.getText().toString());
        assertEquals("Lütfen geçerli bir e-posta adresi girin.", emailError.getText().toString());
        assertEquals(before, AccountSteps.profile().getFirstName());
    }

    @Test
    public void aNewPhoneIsSavedAfterItsSmsCodeIsEntered() {
        AccountInfoFragment form = openForm();
        MainActivity main = (MainActivity) form.getActivity();
        String newPhone = AccountSteps.profile().getPhone().equals("5329876543") ? "5324445566" : "5329876543";

        input(form, R.id.phoneView).findViewById(R.id.rightTextButton).performClick();
        TestHost.waitFor("the phone dialog", () -> dialog(main, PhoneUpdateFragment.TAG) != null);
        View phoneDialog = dialog(main, PhoneUpdateFragment.TAG).getView();
        ((EditText) phoneDialog.findViewById(R.id.editTextPhoneNumber)).setText(newPhone);
        phoneDialog.findViewById(R.id.btnUpdate).performClick();

        TestHost.waitFor("the code dialog", () -> dialog(main, OtpValidationFragment.TAG) != null);
        View codeDialog = dialog(main, OtpValidationFragment.TAG).getView();
        EditText code = codeDialog.findViewById(R.id.editTextSmsCode);
        // a code shorter than six digits is refused on the phone
        code.setText("123");
        codeDialog.findViewById(R.id.btnApprove).performClick();
        assertEquals(form.getString(R.string.sms_code_error), ((TextView) codeDialog.findViewById(R.id.textViewError)).getText().toString());
        assertNotEquals(newPhone, AccountSteps.profile().getPhone());

        code.setText(AccountSteps.profile().getLastSms().replaceAll("\\D", ""));
        codeDialog.findViewById(R.id.btnApprove).performClick();
        CheckoutSteps.waitForAlert("Telefon numaranız güncellendi.");
        assertEquals(newPhone, AccountSteps.profile().getPhone());
    }

    private static Fragment dialog(MainActivity main, String tag) {
        Fragment found = main.getSupportFragmentManager().findFragmentByTag(tag);
        return found != null && found.getView() != null ? found : null;
    }
}
