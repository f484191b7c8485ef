/*
 * Drives the account details form through the app's own screens, from the account page through
 * Account Settings, and checks each change against the server's profile record rather than only
 * against the screen. The tests do not reset the server's profile. Each one therefore reads the
 * current value first and picks a different one, so a rerun never saves a value equal to the old
 * one. The phone test walks two dialogs in order: the number dialog, then the SMS code dialog that
 * opens only after a number is accepted.
 */
package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The account details form and the phone number's SMS check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountInfoFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Reaches the form the way a customer would. Each step waits for the next screen before its
     * view is touched, because the fragment's view is read right after. The shown mainScrollView
     * is taken as the sign that the form holds its data.
     */
    private static AccountInfoFragment openForm() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        TestHost.tapText(page.getView(), "Hesap Ayarları");
        AccountSettingsFragment settings = AccountSteps.waitForScreen(main, AccountSettingsFragment.class);
        TestHost.tapText(settings.getView(), "Üyelik Bilgilerim");
        AccountInfoFragment form = AccountSteps.waitForScreen(main, AccountInfoFragment.class);
        TestHost.waitFor("the filled form", () -> form.getView().findViewById(R.id.mainScrollView).isShown());
        return form;
    }

    /**
     * The view type comes from findViewById's generic return, so a wrong id gives null, or a
     * ClassCastException where the result is used.
     */
    private static InputViewWithTextView input(Fragment form, int id) {
        return form.getView().findViewById(id);
    }

    @Test
    public void aSavedNameIsWhatTheServerHolds() {
        AccountInfoFragment form = openForm();
        String before = AccountSteps.profile().getFirstName();
        assertEquals(before, input(form, R.id.nameView).getText());
        // Alternates between two names so the save always changes the value: if the server holds
        // "Ayşe Nur" the test writes "Ayşe", and otherwise it writes "Ayşe Nur".
        String name = before.equals("Ayşe Nur") ? "Ayşe" : "Ayşe Nur";

        // The screenshot is taken before any edit, so it records the form as loaded.
        TestHost.draw(form.getActivity().getWindow().getDecorView(), "target/screens/account-info.png");
        TestHost.clear(input(form, R.id.nameView).getInputEditText());
        TestHost.type(input(form, R.id.nameView).getInputEditText(), name);
        TestHost.tapText(form.getView(), "Güncelle");
        // The success alert is awaited before the profile is read, so the assertion sees the
        // stored update.
        CheckoutSteps.waitForAlert("Hesap bilgileriniz güncellendi.");
        assertEquals(name, AccountSteps.profile().getFirstName());
    }

    @Test
    public void anEmptyNameOrABadAddressIsMarkedWithoutSending() {
        AccountInfoFragment form = openForm();
        // Read before the tap so the last assertion can prove the tap saved nothing.
        String before = AccountSteps.profile().getFirstName();

        TestHost.clear(input(form, R.id.nameView).getInputEditText());
        TestHost.clear(input(form, R.id.emailView).getInputEditText());
        TestHost.type(input(form, R.id.emailView).getInputEditText(), "ayse@");
        // The error texts are read right after the tap without a wait, so both messages come from
        // the form's own checks.
        TestHost.tapText(form.getView(), "Güncelle");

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
        // Same alternation as the name: a profile holding 5329876543 gets 5324445566, and any
        // other number gets 5329876543.
        String newPhone = AccountSteps.profile().getPhone().equals("5329876543") ? "5324445566" : "5329876543";

        // the number shows with its country code
        assertTrue(input(form, R.id.phoneView).getText(), input(form, R.id.phoneView).getText().startsWith("+90"));
        // The phone field's right-hand text button opens PhoneUpdateFragment, found below by its
        // tag.
        TestHost.tap(input(form, R.id.phoneView).findViewById(R.id.rightTextButton));
        TestHost.waitFor("the phone dialog", () -> dialog(main, PhoneUpdateFragment.TAG) != null);
        View phoneDialog = dialog(main, PhoneUpdateFragment.TAG).getView();
        assertEquals(List.of("Cep telefonu numaranızı ekleyin", "Doğrulama kodu bu numaraya SMS ile gönderilecek."),
                TestHost.visibleTexts(phoneDialog).subList(0, 2));
        // a number too short for a mobile is refused with the server's message
        TestHost.type(phoneDialog.findViewById(R.id.editTextPhoneNumber), "53");
        TestHost.tapText(phoneDialog, "Doğrulama Kodu Gönder");
        TextView error = phoneDialog.findViewById(R.id.textViewError);
        // This message comes back from the server, so it is awaited before it is read.
        TestHost.waitFor("the server's message", () -> error.isShown());
        assertEquals("Geçerli bir cep telefonu numarası girin (5XX XXX XX XX).", error.getText().toString());
        // A refused number must not open the code dialog.
        assertNull(dialog(main, OtpValidationFragment.TAG));
        TestHost.draw(phoneDialog.getRootView(), "target/screens/account-phone.png");
        // The field still holds "53", so it is cleared and then holds only the new number.
        TestHost.clear(phoneDialog.findViewById(R.id.editTextPhoneNumber));
        TestHost.type(phoneDialog.findViewById(R.id.editTextPhoneNumber), newPhone);
        TestHost.tapText(phoneDialog, "Doğrulama Kodu Gönder");

        TestHost.waitFor("the code dialog", () -> dialog(main, OtpValidationFragment.TAG) != null);
        View codeDialog = dialog(main, OtpValidationFragment.TAG).getView();
        EditText code = codeDialog.findViewById(R.id.editTextSmsCode);
        // a code shorter than six digits is refused on the phone
        TestHost.type(code, "123");
        TestHost.draw(codeDialog.getRootView(), "target/screens/account-phone-code.png");
        TestHost.tapText(codeDialog, "Onayla");
        // Read without a wait because the six-digit check runs on the phone. The server's number
        // must still differ from the new one.
        assertEquals(form.getString(R.string.sms_code_error), ((TextView) codeDialog.findViewById(R.id.textViewError)).getText().toString());
        assertNotEquals(newPhone, AccountSteps.profile().getPhone());

        TestHost.clear(code);
        // The server keeps the last SMS it sent. Removing every non-digit with \D leaves the code
        // alone, for example "Kod: 123456" becomes "123456".
        TestHost.type(code, AccountSteps.profile().getLastSms().replaceAll("\\D", ""));
        TestHost.tapText(codeDialog, "Onayla");
        CheckoutSteps.waitForAlert("Telefon numaranız güncellendi.");
        assertEquals(newPhone, AccountSteps.profile().getPhone());
    }

    /**
     * Treats a fragment that is added but has no view yet as absent, so the waits above pass only
     * when getView can be used.
     */
    private static Fragment dialog(MainActivity main, String tag) {
        Fragment found = main.getSupportFragmentManager().findFragmentByTag(tag);
        return found != null && found.getView() != null ? found : null;
    }
}
