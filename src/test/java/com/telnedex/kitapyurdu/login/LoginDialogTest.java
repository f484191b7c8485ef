package com.telnedex.kitapyurdu.login;

import static org.junit.Assert.assertTrue;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1: the login sheet's token signs the customer in; the account button then opens the account page. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theSheetsTokenSignsInAndTheAccountButtonOpensTheAccount() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        TestHost.waitFor("the sheet to close", () -> main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) == null);

        main.findViewById(R.id.header_account_view).performClick();
        TestHost.waitFor("the account page", () -> main.getCurrentFragment() instanceof AccountFragment);
        TestHost.waitFor("the customer's name", () -> TestHost.visibleTexts(main.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("Ayşe")));
        assertTrue(main.getCurrentFragment() instanceof AccountFragment);
    }
}
