/*
 * Robolectric UI test on a 360x640dp xhdpi screen. It launches MainActivity and checks that the
 * birthday view is hidden before login and shown after it. It then taps the view's text and waits
 * for a ProductListFragment listing two titles. The list's header is checked by walking the decor
 * view's tree for a WebView whose last loaded HTML holds the expected sentence, read through
 * Robolectric's ShadowWebView.
 */
package com.telnedex.kitapyurdu.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.product.ProductListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** The signed-in seed customer sees her birthday view on home, and its tap opens her birthday list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BirthdayListTest {

    /**
     * Runs once before the tests in this class, so they all use the same started host.
     */
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theBirthdayViewOpensTheBirthdayList() {
        MainActivity main = TestHost.launch();
        View birthday = main.findViewById(R.id.view_birthday);
        // Checked before logIn, so the test shows that signing in is what makes the view appear.
        assertTrue(!birthday.isShown());
        TestHost.logIn(main);
        TestHost.waitFor("the birthday view", birthday::isShown);
        // Captures the whole home window once the birthday view is up, written as a picture under
        // target/screens.
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/home-birthday.png");

        TestHost.tapText(birthday, main.getString(R.string.home_birthday_text));
        // The fragment type and both titles are required together, so a list fragment whose items
        // are still loading does not end the wait.
        TestHost.waitFor("the birthday list", () -> main.getCurrentFragment() instanceof ProductListFragment
                && TestHost.visibleTexts(main.getWindow().getDecorView()).containsAll(List.of("Huzur", "Garip")));
        // its header row shows the campaign's information page
        TestHost.waitFor("the list's header", () -> headerShows(main.getWindow().getDecorView(), "Bu listeden seçeceğiniz bir kitap"));
    }

    /**
     * Depth-first search from view. It returns true as soon as any WebView below it had HTML
     * containing text loaded by loadDataWithBaseURL or loadData. Views that are neither WebView
     * nor ViewGroup return false.
     */
    private static boolean headerShows(View view, String text) {
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            // Each null check comes before its data read, because a WebView that never loaded by
            // that method has no record; && binds tighter than ||, so the two load methods are
            // tested as separate pairs.
            return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text)
                    || web.getLastLoadData() != null && web.getLastLoadData().data.contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (headerShows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
