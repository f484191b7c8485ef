/*
 * Opens the "Set kitaplarda indirim" campaign and checks the bundle list and one bundle's detail
 * page. The test waits until the list's adapter holds exactly two sets and both rows are laid out,
 * then compares each row's visible name and price. Tapping the first set opens the product detail
 * page, where the member list must reach three items and include "Kürk Mantolu Madonna" among its
 * covers.
 */
package com.telnedex.kitapyurdu.product.bundleProductList;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.author.AuthorDetailFragmentTest;
import com.telnedex.kitapyurdu.campaign.CampaignSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The product sets and a set's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BundleProductListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theSetsAreListedWithTheirPricesAndASetOpensItsPage() {
        MainActivity main = TestHost.launch();
        CampaignSteps.tapCampaign(CampaignSteps.openCampaigns(main), "Set kitaplarda indirim");

        // The adapter must hold exactly 2 items, so an extra or missing set keeps this wait from
        // passing.
        TestHost.waitFor("the sets", () -> main.getCurrentFragment() instanceof BundleProductListFragment
                && main.getCurrentFragment().getView() != null
                && ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.bundleRecyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView sets = main.getCurrentFragment().getView().findViewById(R.id.bundleRecyclerView);
        // A view holder at position 1 exists only once the second row is laid out, which also
        // makes position 0 available for the next lines.
        TestHost.waitFor("the set rows", () -> sets.findViewHolderForAdapterPosition(1) != null);
        // visibleTexts returns a row's texts in order, here the set name followed by its price.
        assertEquals(List.of("Sabahattin Ali Seti (3 Kitap)", "89,00 TL"), TestHost.visibleTexts(sets.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(List.of("Jules Verne Seti (3 Kitap)", "105,00 TL"), TestHost.visibleTexts(sets.findViewHolderForAdapterPosition(1).itemView));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/bundle_sets.png");

        TestHost.tapText(sets, "Sabahattin Ali Seti (3 Kitap)");
        TestHost.waitFor("the set's page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Sabahattin Ali Seti (3 Kitap)"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/bundle_page.png");
        // the books of the set, by their covers
        RecyclerView members = main.getCurrentFragment().getView().findViewById(R.id.recyclerViewBundleProducts);
        // The set's page is up before its member list fills, so the count of 3 and the named cover
        // are polled together.
        TestHost.waitFor("the set's books", () -> members.getAdapter().getItemCount() == 3
                && AuthorDetailFragmentTest.covers(members).contains("Kürk Mantolu Madonna"));
    }
}
