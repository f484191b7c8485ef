/*
 * Opens the "Mağazadan hemen teslim alın" campaign and checks the product list it leads to. The
 * test checks four product names in adapter order, the toolbar title with a "4 ürün" count, and
 * the header web view's HTML text.
 */
package com.telnedex.kitapyurdu.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.campaign.CampaignSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ProductModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** A product list with its title, count and header page. */
@RunWith(RobolectricTestRunner.class)
public class ProductListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aListShowsItsProductsTitleCountAndHeader() {
        MainActivity main = TestHost.launch();
        CampaignSteps.tapCampaign(CampaignSteps.openCampaigns(main), "Mağazadan hemen teslim alın");

        // The adapter null check comes before getRealItemCount so the poll cannot fail while the
        // fragment is still loading.
        TestHost.waitFor("the list", () -> main.getCurrentFragment() instanceof ProductListFragment
                && ((ProductListFragment) main.getCurrentFragment()).adapter != null
                && ((ProductListFragment) main.getCurrentFragment()).adapter.getRealItemCount() > 0);
        ProductListFragment list = (ProductListFragment) main.getCurrentFragment();
        List<String> shown = list.adapter.getProductList().stream().map(ProductModel::getName).collect(Collectors.toList());
        assertEquals(List.of("Kürk Mantolu Madonna", "Huzur", "Suç ve Ceza", "Denizler Altında Yirmi Bin Fersah"), shown);
        List<String> header = TestHost.visibleTexts(main.findViewById(R.id.toolbar));
        // The count "4 ürün" matches the four names asserted just above.
        assertTrue(header.toString(), header.containsAll(List.of("Hemen Al", "4 ürün")));

        WebView page = list.getView().findViewById(R.id.webViewListHeader);
        // The header page is checked only once the web view is shown. Its content is read from the
        // data passed to loadDataWithBaseURL, not from a loaded address.
        TestHost.waitFor("the list's header page", page::isShown);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("mağazalarımızdan hemen teslim"));
    }
}
