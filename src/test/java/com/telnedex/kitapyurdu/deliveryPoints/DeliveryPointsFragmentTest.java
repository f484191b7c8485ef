/*
 * Robolectric test of buying a book for pickup from the shops screen opened on its product page.
 * Pressing buy with no shop chosen must only show a toast, keeping the same screen and no pickup
 * product in ProductSteps.activity(). After Beşiktaş Mağazası is chosen, buying switches to tab
 * index 4 and records product 101, shop 502 and the product in the account's checkout.
 */
package com.telnedex.kitapyurdu.deliveryPoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Buying a product in a shop for pickup; a shop must be chosen first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeliveryPointsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aChosenShopTakesThePickupOrderToTheCartTab() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = ProductSteps.openFromHome(main, "Kürk Mantolu Madonna");
        TestHost.tapText(page.getView(), main.getString(R.string.pd_buy_from_store));
        TestHost.waitFor("the shops", () -> main.getCurrentFragment() instanceof DeliveryPointsFragment
                && main.getCurrentFragment().getView() != null);
        View shops = main.getCurrentFragment().getView();

        // no shop chosen yet: a note, and nothing goes to the server
        TestHost.tapText(shops, main.getString(R.string.pd_buy_from_store));
        // latestToast is compared with equals, so the toast must match the string exactly.
        TestHost.waitFor("the choose-a-shop note", () -> ProductSteps.latestToast().equals(main.getString(R.string.must_choose_delivery_point)));
        // The same view object as before shows that the tap stayed on the shops screen.
        assertEquals(shops, main.getCurrentFragment().getView());
        assertNull(ProductSteps.activity().getPickupProductId());

        // the shops that hold the book, in its one city
        TestHost.waitFor("the shops", () -> TestHost.findText(shops, "Beşiktaş Mağazası") != null);
        // Only checks that a second shop is listed too.
        assertEquals(true, TestHost.findText(shops, "Kadıköy Mağazası") != null);

        TestHost.tapText(shops, "Beşiktaş Mağazası");
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/store-pickup.png");
        TestHost.tapText(shops, main.getString(R.string.pd_buy_from_store));
        // Index 4 is the cart tab the wait names; the pickup ids are read only after the switch.
        TestHost.waitFor("the cart tab", () -> main.getActiveTabIndex() == 4);
        assertEquals("101", ProductSteps.activity().getPickupProductId());
        assertEquals(Integer.valueOf(502), ProductSteps.activity().getPickupShopId());
        assertEquals("101", ProductSteps.account().getCheckout().get(0).getProductId());
    }
}
