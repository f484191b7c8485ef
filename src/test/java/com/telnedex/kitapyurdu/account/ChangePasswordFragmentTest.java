/*
 * Changes the password through the form reached from Account Settings and checks the result in the
 * server's profile. One test sends a wrong current password with two different new ones. It
 * expects each field to show its own server message while the stored password stays PASSWORD. The
 * other test changes the password and then changes it back, so PASSWORD is current again for later
 * tests.
 */
package com.telnedex.kitapyurdu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Changing the password; the server checks the fields and the screen shows its errors per field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePasswordFragmentTest {

    /**
     * The seed customer's password. The first test relies on it being current, and the second
     * restores it.
     */
    private static final String PASSWORD = "Deneme123";

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static ChangePasswordFragment open(AccountSettingsFragment settings) {
        TestHost.tapText(settings.getView(), "Şifre Değiştir");
        return AccountSteps.waitForScreen((MainActivity) settings.getActivity(), ChangePasswordFragment.class);
    }

    private static AccountSettingsFragment openSettings() {
        AccountFragment page = AccountSteps.openAccount();
        TestHost.tapText(page.getView(), "Hesap Ayarları");
        return AccountSteps.waitForScreen((MainActivity) page.getActivity(), AccountSettingsFragment.class);
    }

    /**
     * Types into all three fields with no clearing, so it expects a freshly opened form with empty
     * fields.
     */
    private static void send(ChangePasswordFragment form, String current, String first, String second) {
        TestHost.type(field(form, R.id.currentPasswordView).getInputEditText(), current);
        TestHost.type(field(form, R.id.newPasswordViewFirst).getInputEditText(), first);
        TestHost.type(field(form, R.id.newPasswordViewSecond).getInputEditText(), second);
        TestHost.tapText(form.getView(), "Güncelle");
    }

    private static InputViewWithTextView field(ChangePasswordFragment form, int id) {
        return form.getView().findViewById(id);
    }

    /**
     * Reads the txtError view inside the field's own input view; an empty string means that field
     * shows no error.
     */
    private static String error(ChangePasswordFragment form, int id) {
        return ((TextView) field(form, id).findViewById(R.id.txtError)).getText().toString();
    }

    @Test
    public void theServersFieldErrorsShowUnderTheirFields() {
        ChangePasswordFragment form = open(openSettings());
        send(form, "Yanlis123", "Yeni12345", "Yeni12346");

        // The errors come from the server, so the test waits for the first one before it reads all
        // three.
        TestHost.waitFor("the field errors", () -> !error(form, R.id.currentPasswordView).isEmpty());
        TestHost.draw(form.getActivity().getWindow().getDecorView(), "target/screens/account-change-password.png");
        assertEquals("Mevcut şifreniz hatalı.", error(form, R.id.currentPasswordView));
        // The first new password gets no message; the mismatch is reported only under the repeated
        // one.
        assertEquals("", error(form, R.id.newPasswordViewFirst));
        assertEquals("Şifreler birbiriyle eşleşmiyor.", error(form, R.id.newPasswordViewSecond));
        assertTrue(AccountSteps.profile().passwordIs(PASSWORD));
    }

    @Test
    public void theNewPasswordIsTheOneTheServerTakes() {
        AccountSettingsFragment settings = openSettings();
        send(open(settings), PASSWORD, "Yeni12345", "Yeni12345");
        // After "Tamam" the app is expected back on Account Settings, which is waited for below.
        AccountSteps.answerAlert("Şifreniz başarıyla güncellendi.", "Tamam");
        assertTrue(AccountSteps.profile().passwordIs("Yeni12345"));

        // and back again, which the server allows only with the new one as the current password
        AccountSettingsFragment again = AccountSteps.waitForScreen((MainActivity) settings.getActivity(), AccountSettingsFragment.class);
        // "Yeni12345" is now the current password, so it is sent as current with PASSWORD as the
        // new one.
        send(open(again), "Yeni12345", PASSWORD, PASSWORD);
        // Here the alert is only awaited, not answered, because the test ends after the server
        // check.
        CheckoutSteps.waitForAlert("Şifreniz başarıyla güncellendi.");
        assertTrue(AccountSteps.profile().passwordIs(PASSWORD));
    }
}
