/*
 * Starts as a guest and taps the header's account button to get the login sheet. It then signs in
 * through the test host and waits for the sheet's fragment to be gone. A second tap on the same
 * button must open AccountFragment showing the customer's name.
 */
package com.telnedex.kitapyurdu.login;

import static org.junit.Assert.assertTrue;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The login sheet's token signs the customer in; the account button then opens the account page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginDialogTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theSheetsTokenSignsInAndTheAccountButtonOpensTheAccount() {
        MainActivity main = AccountSteps.launchAsGuest();
        TestHost.tap(main.findViewById(R.id.header_account_view));
        // The view must exist before requireDialog is used for the picture, since the fragment can
        // be found under its tag first.
        TestHost.waitFor("the login sheet", () -> main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) != null
                && ((LoginDialog) main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG)).getView() != null);
        TestHost.draw(((LoginDialog) main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG)).requireDialog()
                .getWindow().getDecorView(), "target/screens/login-sheet.png");
        TestHost.signInOnSheet(main);
        TestHost.waitFor("the sheet to close", () -> main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) == null);

        TestHost.tap(main.findViewById(R.id.header_account_view));
        TestHost.waitFor("the account page", () -> main.getCurrentFragment() instanceof AccountFragment);
        // Any visible text containing the name matches, as the name may be shown together with
        // other words.
        TestHost.waitFor("the customer's name", () -> TestHost.visibleTexts(main.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("Ayşe")));
        assertTrue(main.getCurrentFragment() instanceof AccountFragment);
    }
}
