package com.telnedex.kitapyurdu.account;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.utils.CookieUtils;
import com.telnedex.storeapi.AccountRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.robolectric.shadows.ShadowWebView;

import java.util.function.Supplier;

/** Steps the account tests share: the signed-in account page, its menu rows, the server's profile. */
public final class AccountSteps {

    public static final String CUSTOMER = "ayse@example.com";

    private AccountSteps() {
    }

    /**
     * Launches the app as a guest. The app's singletons outlive a test under Robolectric, so the
     * sign-in of an earlier test is first cleared the way the app's logout clears it.
     */
    public static MainActivity launchAsGuest() {
        UserLocalStorage.getInstance().clear();
        CookieUtils.clearCookies();
        StaticVariables.setChatBotStatus(false);
        StaticVariables.setIsChatBotStatusRequested(false);
        return TestHost.launch();
    }

    /** Launches the app, signs the seed customer in and opens the account page from the header. */
    public static AccountFragment openAccount() {
        MainActivity main = launchAsGuest();
        TestHost.logIn(main);
        TestHost.tap(main.findViewById(R.id.header_account_view));
        TestHost.waitFor("the account page", () -> main.getCurrentFragment() instanceof AccountFragment
                && main.getCurrentFragment().getView().findViewById(R.id.scroll_account).isShown()
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains(CUSTOMER));
        return (AccountFragment) main.getCurrentFragment();
    }

    /** The server's record of the seed customer. */
    public static AccountRoutes.Profile profile() {
        return AccountRoutes.profile(StoreApiServer.store().account(CUSTOMER));
    }

    /** Taps the menu row with the given title (an ArrowButtonAdapter row) in one of the page's lists. */
    public static void tapRow(Fragment page, int listId, String title) {
        RecyclerView list = page.getView().findViewById(listId);
        TestHost.tapText(list, title);
    }

    /** Waits for the app's alert that shows the text and taps its button with the given word. */
    public static void answerAlert(String text, String button) {
        CheckoutSteps.waitForAlert(text);
        TestHost.tapText(CheckoutSteps.alertShowing(text).getWindow().getDecorView(), button);
    }

    /** Waits until the activity shows a fragment of the type, and returns it. */
    public static <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type) {
        TestHost.waitFor(type.getSimpleName(), () -> type.isInstance(main.getCurrentFragment())
                && main.getCurrentFragment().getView() != null);
        return type.cast(main.getCurrentFragment());
    }

    /** Waits until a WebView under the root has been given HTML holding the text. */
    public static void waitForPage(Supplier<View> root, String text) {
        TestHost.waitFor("a page with " + text, () -> root.get() != null && pageHolds(root.get(), text));
    }

    private static boolean pageHolds(View view, String text) {
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return data != null && data.data.contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pageHolds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the server still takes the refresh token. */
    public static boolean refreshTokenValid(String refreshToken) {
        return AccountRoutes.refreshTokenValid(StoreApiServer.store(), refreshToken);
    }

    /** Waits until the view tree shows the text somewhere. */
    public static void waitForText(Supplier<View> root, String text) {
        TestHost.waitFor("the text " + text, () -> root.get() != null
                && TestHost.visibleTexts(root.get()).stream().anyMatch(t -> t.contains(text)));
    }
}
