/*
 * Posts an app message with one action link to the in-process store, launches MainActivity and
 * waits for the message fragment to show it. Tapping the action must bring that message's click
 * count on the store to exactly one, open the product screen and remove the fragment. The message
 * is withdrawn in finally, so it cannot pop up in later tests even when this one fails.
 */
package com.telnedex.kitapyurdu.inAppMessage;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.storeapi.SiteRoutes;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A message published on the site pops up on home; its action is reported and opens its link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InAppMessageTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aPublishedMessagePopsUpAndItsActionIsReportedAndOpened() {
        Store store = StoreApiServer.store();
        // The returned id ties both the click count and the withdrawal to this message.
        int id = SiteRoutes.postAppMessage(store, "Tanpınar Haftası", "Huzur bu hafta indirimde.", "Hemen İncele",
                List.of("kitapyurdu://product?product_id=103"));
        try {
            MainActivity main = TestHost.launch();
            TestHost.waitFor("the message", () -> popup(main) != null && popup(main).getView() != null
                    && popup(main).getView().isShown());
            View message = popup(main).getView();
            assertTrue(TestHost.visibleTexts(message).containsAll(List.of("Tanpınar Haftası", "Huzur bu hafta indirimde.", "Hemen İncele")));

            // The message may sit in its own dialog window or in the activity's, so the picture is
            // taken of whichever window holds it.
            TestHost.draw(popup(main).getDialog() != null ? popup(main).getDialog().getWindow().getDecorView()
                    : main.getWindow().getDecorView(), "target/screens/in-app-message.png");
            TestHost.tapText(message, "Hemen İncele");
            TestHost.waitFor("the click on the site", () -> SiteRoutes.clicks(store, id) == 1);
            TestHost.waitFor("the product of the action", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                    && TestHost.visibleTexts(main.getWindow().getDecorView()).contains("Huzur"));
            // The fragment must be removed from the manager after its action, not just hidden.
            assertTrue(popup(main) == null);
        } finally {
            SiteRoutes.withdrawAppMessage(store, id);
        }
    }

    private static InAppMessageFragment popup(MainActivity main) {
        return (InAppMessageFragment) main.getSupportFragmentManager().findFragmentByTag(InAppMessageFragment.TAG);
    }
}
