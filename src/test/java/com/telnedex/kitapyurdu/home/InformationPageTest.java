/*
 * Robolectric test of information pages. After a tap on home's top banner, it waits for an
 * InformationWebviewFragment by its title and loaded HTML. It then plays the page's script by
 * handing JSON events to the fragment's JSInterface, found in the shadow WebView under
 * NativeJavascriptInterface. Each event's effect is checked in turn: an error alert, a second page
 * opened over the first, a close that returns to the first, and a redirect to home.
 */
package com.telnedex.kitapyurdu.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An information page opens (here from home's top banner), and the app follows the events its page sends. */
@RunWith(RobolectricTestRunner.class)
public class InformationPageTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theTopBannersPageOpensAndItsEventsAreFollowed() {
        MainActivity main = TestHost.launch();
        View topBanner = main.findViewById(R.id.topBanner);
        // The tap needs a laid-out banner, so the test waits for it to be shown and have height
        // first.
        TestHost.waitFor("the top banner's image", () -> topBanner.isShown() && topBanner.getHeight() > 0);
        TestHost.tap(topBanner.findViewById(R.id.containerView));
        InformationWebviewFragment help = page(main, "Yardım", "Sorularınız için yardım sayfamızı ziyaret edin.");

        send(help, "{\"type\":\"error\",\"message\":\"Form gönderilemedi.\"}");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing() && TestHost.visibleTexts(alert.getWindow().getDecorView()).contains("Form gönderilemedi."));
        // The alert is closed before the next event, so later pages are not under it.
        TestHost.tap(alert.findViewById(R.id.confirmButton));

        send(help, "{\"type\":\"open-webview\",\"webview_url\":\"kitapyurdu://information?information_id=2\"}");
        InformationWebviewFragment privacy = page(main, "Kişisel Verilerin Korunması", "Kişisel verileriniz yalnızca siparişleriniz için kullanılır.");

        send(privacy, "{\"type\":\"close-webview\"}");
        // Compared by identity: the very same first fragment, not a new copy, must be current
        // again after the close.
        TestHost.waitFor("the first page again", () -> main.getCurrentFragment() == help);

        send(help, "{\"type\":\"redirect-to-home\"}");
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
    }

    /** Waits for the information page with this title and text. */
    private static InformationWebviewFragment page(MainActivity main, String title, String text) {
        // The type, the title among visible texts and the text in the WebView's last
        // loadDataWithBaseURL HTML are required together, so a previous page or one still loading
        // does not pass.
        TestHost.waitFor(title, () -> main.getCurrentFragment() instanceof InformationWebviewFragment
                && TestHost.visibleTexts(main.getWindow().getDecorView()).contains(title)
                && loaded((InformationWebviewFragment) main.getCurrentFragment()).contains(text));
        // Read again after the wait, whose type check is what the cast relies on.
        return (InformationWebviewFragment) main.getCurrentFragment();
    }

    private static String loaded(InformationWebviewFragment page) {
        WebView web = page.getView().findViewById(R.id.information_webview);
        // Gives an empty string when nothing was loaded with a base URL, so the contains check in
        // page fails instead of throwing.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The page's part: what its script hands to the app's bridge. */
    private static void send(InformationWebviewFragment page, String event) {
        WebView web = page.getView().findViewById(R.id.information_webview);
        ((InformationWebviewFragment.JSInterface) shadowOf(web).getJavascriptInterface("NativeJavascriptInterface")).postMessage(event);
    }
}
