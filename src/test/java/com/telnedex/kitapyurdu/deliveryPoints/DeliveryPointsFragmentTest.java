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

/** C15: buying a product in a shop for pickup; a shop must be chosen first. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPointsFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aChosenShopTakesThePickupOrderToTheCartTab() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = ProductSteps.openFromHome(main, "Kürk Mantolu Madonna");
        TestHost.waitFor("the pickup button", () -> page.getView().findViewById(R.id.buyItFromStoreViewContainer).isShown());
        page.getView().findViewById(R.id.buyItFromStoreView).performClick();
        TestHost.waitFor("the shops", () -> main.getCurrentFragment() instanceof DeliveryPointsFragment
                && ProductSteps.showsText(main.getCurrentFragment().getView(), "Beşiktaş Mağazası"));
        View shops = main.getCurrentFragment().getView();
        assertEquals(true, ProductSteps.showsText(shops, "Kadıköy Mağazası"));

        // no shop chosen yet: a note, and nothing goes to the server
        shops.findViewById(R.id.buyItFromStoreView).performClick();
        TestHost.waitFor("the choose-a-shop note", () -> ProductSteps.latestToast().equals(main.getString(R.string.must_choose_delivery_point)));
        assertEquals(shops, main.getCurrentFragment().getView());
        assertNull(ProductSteps.activity().getPickupProductId());

        ProductSteps.tapText(shops, "Beşiktaş Mağazası");
        shops.findViewById(R.id.buyItFromStoreView).performClick();
        TestHost.waitFor("the cart tab", () -> main.getActiveTabIndex() == 4);
        assertEquals("101", ProductSteps.activity().getPickupProductId());
        assertEquals(Integer.valueOf(502), ProductSteps.activity().getPickupShopId());
        assertEquals("101", ProductSteps.account().getCheckout().get(0).getProductId());
    }
}
