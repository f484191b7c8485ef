package com.telnedex.kitapyurdu.pointscatalog;

import static org.junit.Assert.assertEquals;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.campaign.CampaignSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ProductModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

/** C4: the points catalog lists what points buy, with the customer's points in its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsCatalogFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theCatalogListsProductsAtTheirPointsAndTheCustomersPoints() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        CampaignSteps.tapCampaign(CampaignSteps.openCampaigns(main), "Puanlarınızı kitaba çevirin");

        TestHost.waitFor("the catalog", () -> main.getCurrentFragment() instanceof PointsCatalogFragment
                && ((PointsCatalogFragment) main.getCurrentFragment()).adapter != null
                && ((PointsCatalogFragment) main.getCurrentFragment()).adapter.getRealItemCount() > 0);
        PointsCatalogFragment catalog = (PointsCatalogFragment) main.getCurrentFragment();
        List<ProductModel> rows = catalog.adapter.getProductList();
        assertEquals(List.of("Garip", "Seksen Günde Devri Alem"), rows.stream().map(ProductModel::getName).collect(Collectors.toList()));
        assertEquals(List.of("300 Puan", "450 Puan"), rows.stream().map(ProductModel::getSellPrice).collect(Collectors.toList()));
        TestHost.waitFor("the catalog's rows", () -> TestHost.visibleTexts(catalog.getView()).contains("300 Puan"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/points_catalog.png");
        TestHost.waitFor("the title with the points", () -> TestHost.visibleTexts(main.findViewById(R.id.toolbar)).stream()
                .anyMatch(t -> t.startsWith(main.getString(R.string.points_catalog) + " (") && t.endsWith(" Puan)")));
    }
}
