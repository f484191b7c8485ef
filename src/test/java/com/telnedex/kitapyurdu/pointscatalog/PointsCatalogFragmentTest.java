/*
 * Exercises the points-catalog campaign for a signed-in customer. The first test waits for the
 * catalog's adapter to hold rows and checks names and point prices from the adapter data. It then
 * checks the rendered rows, the toolbar title carrying the account's points, and a product page
 * priced in points. The second test adds "Garip" from the catalog and follows it through the cart,
 * delivery, a bank-transfer summary and order completion. At the end it checks that the order
 * total is shipping alone and that the account loses exactly 300 points. Screenshots are written
 * under target/screens along the way.
 */
package com.telnedex.kitapyurdu.pointscatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.campaign.CampaignSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.storeapi.AccountRoutes;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

/** The points catalog lists what points buy, with the customer's points in its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsCatalogFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Asks the view's parents to bring the whole view rectangle on screen at once. It then idles
     * the main looper so that the resulting scroll and layout have run before a screenshot is
     * drawn.
     */
    private static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCatalogListsProductsAtTheirPointsAndTheCustomersPoints() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        CampaignSteps.tapCampaign(CampaignSteps.openCampaigns(main), "Puanlarınızı kitaba çevirin");

        // The conditions are checked left to right, so the adapter is null-checked before its real
        // item count is read.
        TestHost.waitFor("the catalog", () -> main.getCurrentFragment() instanceof PointsCatalogFragment
                && ((PointsCatalogFragment) main.getCurrentFragment()).adapter != null
                && ((PointsCatalogFragment) main.getCurrentFragment()).adapter.getRealItemCount() > 0);
        PointsCatalogFragment catalog = (PointsCatalogFragment) main.getCurrentFragment();
        List<ProductModel> rows = catalog.adapter.getProductList();
        assertEquals(List.of("Garip", "Seksen Günde Devri Alem"), rows.stream().map(ProductModel::getName).collect(Collectors.toList()));
        // Sell prices are held as display strings with a " Puan" suffix, not as numbers.
        assertEquals(List.of("300 Puan", "450 Puan"), rows.stream().map(ProductModel::getSellPrice).collect(Collectors.toList()));
        // Rows in the adapter are not yet bound views, so the test waits for "300 Puan" to be
        // visible before drawing.
        TestHost.waitFor("the catalog's rows", () -> TestHost.visibleTexts(catalog.getView()).contains("300 Puan"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/points_catalog.png");
        // The title has the form "<catalog title> (N Puan)". Only the prefix and suffix are
        // checked because N comes from the account.
        TestHost.waitFor("the title with the points", () -> TestHost.visibleTexts(main.findViewById(R.id.toolbar)).stream()
                .anyMatch(t -> t.startsWith(main.getString(R.string.points_catalog) + " (") && t.endsWith(" Puan)")));

        // a book's page: its price in points and the customer's points, no TL gain
        TestHost.tap(OrderSteps.shownRow(catalog.getView().findViewById(R.id.recycler_view), "Seksen Günde Devri Alem")
                .findViewById(R.id.productImageContainerView));
        View page = ProductSteps.waitForPage(main, "Seksen Günde Devri Alem").getView();
        // The expected points text is built from the server profile, so the check follows whatever
        // total the account holds.
        String points = AccountRoutes.profile(CheckoutSteps.account()).getPointTotal() + " Puan";
        TestHost.waitFor("the customer's points", () -> TestHost.visibleTexts(page).containsAll(
                List.of("450 Puan", main.getString(R.string.pd_points_value_label), points)));
        // A points product shows its point price and the customer's points, but not the TL gain
        // label.
        assertFalse(TestHost.visibleTexts(page).contains(main.getString(R.string.pd_gain_price_label)));
        TestHost.waitFor("the cover", () -> TestHost.showsAnImage(page.findViewById(R.id.frameImageSlide)));
        scrollTo(page.findViewById(R.id.textViewKyPointsContainer));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/product_points_catalog.png");
    }

    @Test
    public void aBookAddedFromTheCatalogIsPricedInPointsInTheCart() {
        MainActivity main = CheckoutSteps.launch();
        TestHost.logIn(main);
        CheckoutSteps.account().getCart().clear();
        CampaignSteps.tapCampaign(CampaignSteps.openCampaigns(main), "Puanlarınızı kitaba çevirin");
        // Only the fragment's view is awaited here, and the "Garip" row is then looked up in the
        // recycler view.
        TestHost.waitFor("the catalog", () -> main.getCurrentFragment() instanceof PointsCatalogFragment
                && main.getCurrentFragment().getView() != null);
        RecyclerView rows = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        TestHost.tap(OrderSteps.shownRow(rows, "Garip").findViewById(R.id.addToCartView));
        // "105" is the product id that the final order's first line must match, so this waits
        // until the server cart holds that line.
        TestHost.waitFor("the book in the cart", () -> CheckoutSteps.line("105") != null);

        NewCartFragment cart = CheckoutSteps.cartTab(main, true);
        RecyclerView lines = cart.getView().findViewById(R.id.recyclerViewCartList);
        List<String> shown = CheckoutSteps.texts(CheckoutSteps.row(lines, "Garip"));
        assertTrue(shown.toString(), shown.contains("300 Puan") && shown.contains("Puanlı Ürün"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/cart_points_catalog.png");
        // the book costs no TL: the total is the shipping alone
        assertEquals("29,90 TL", ((TextView) cart.getView().findViewById(R.id.textViewTotalPrice)).getText().toString());

        // ordered, it is paid with the customer's points
        int points = AccountRoutes.profile(CheckoutSteps.account()).getPointTotal();
        // The point total is read just before checkout so the deduction can be checked after the
        // order completes.
        TestHost.tapText(cart.getView(), main.getString(R.string.checkout_confirm_cart));
        TestHost.tapText(CheckoutSteps.deliveryOptions(main).getView(), main.getString(R.string.go_on));
        NewOrderSummaryFragment summary = CheckoutSteps.summaryWith(main, CheckoutSteps.paymentMethods(main), "Havale / EFT");
        // the summary prices it in points too, with the cart's points row
        List<String> line = CheckoutSteps.texts(CheckoutSteps.row(summary.getView().findViewById(R.id.recyclerViewProducts), "Garip"));
        assertTrue(line.toString(), line.contains("Fiyatı: 300 Puan") && line.contains("300 Puan"));
        // The summary's totals list has a "Kullanılacak Puan" row carrying the same 300 points as
        // the product line.
        View pointsRow = CheckoutSteps.row(summary.getView().findViewById(R.id.recyclerViewTotals), "Kullanılacak Puan");
        assertTrue(CheckoutSteps.texts(pointsRow).contains("300 Puan"));
        scrollTo(pointsRow);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/summary_points_catalog.png");
        CheckoutSteps.agreeAndComplete(summary);
        CheckoutSteps.orderComplete(main);
        CheckoutRoutes.Order order = CheckoutSteps.orders().get(CheckoutSteps.orders().size() - 1);
        assertEquals("105", order.getLines().get(0).getProductId());
        // 29.90 equals the cart total seen earlier, the shipping alone. The 0.001 tolerance
        // absorbs double rounding.
        assertEquals(29.90, order.getTotal(), 0.001);
        // The points drop by exactly the book's 300, so a profile with 1000 points must end with
        // 700.
        assertEquals(points - 300, AccountRoutes.profile(CheckoutSteps.account()).getPointTotal());
    }
}
