package com.telnedex.kitapyurdu.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.myWallet.MyWalletFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.AccountRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in customer stays signed in across starts and past the access token's lifetime. */
@RunWith(RobolectricTestRunner.class)
public class StayLoggedInTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aStartWhileSignedInFetchesTheCustomerAgain() {
        MainActivity first = AccountSteps.launchAsGuest();
        TestHost.logIn(first);
        // the copy kept on the phone has gone stale
        UserLocalStorage.getInstance().setPhoneNumber("");
        UserLocalStorage.getInstance().apply();

        TestHost.launch();
        // the store sends the number with its country code: 90 and the number it keeps
        TestHost.waitFor("the customer from the server", () -> ("90" + AccountSteps.profile().getPhone())
                .equals(UserLocalStorage.getInstance().getPhoneNumber()));
        assertTrue(UserLocalStorage.getInstance().isLogin());
    }

    @Test
    public void anExpiredAccessTokenIsRenewedWithTheRefreshToken() {
        AccountFragment page = AccountSteps.openAccount();
        MainActivity main = (MainActivity) page.getActivity();
        String access = UserLocalStorage.getInstance().getAccessToken();
        String refresh = UserLocalStorage.getInstance().getRefreshToken();
        AccountRoutes.expireAccessTokens(StoreApiServer.store(), AccountSteps.CUSTOMER);

        // the wallet's call answers 401; the app trades the refresh token and sends it again
        AccountSteps.tapRow(page, R.id.recyclerViewStateLoginFourth, "Kitapyurdu Çeklerim");
        MyWalletFragment wallet = AccountSteps.waitForScreen(main, MyWalletFragment.class);
        AccountSteps.waitForText(wallet::getView, "KY7731");

        assertTrue(UserLocalStorage.getInstance().isLogin());
        assertNotEquals(access, UserLocalStorage.getInstance().getAccessToken());
        assertFalse(AccountSteps.refreshTokenValid(refresh));
        assertTrue(AccountSteps.refreshTokenValid(UserLocalStorage.getInstance().getRefreshToken()));
    }
}
