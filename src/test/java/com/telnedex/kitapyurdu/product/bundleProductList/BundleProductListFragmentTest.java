package com.telnedex.kitapyurdu.product.bundleProductList;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.campaign.CampaignFragmentTest;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** C5: the product sets and a set's page. */
@RunWith(RobolectricTestRunner.class)
public class BundleProductListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void theSetsAreListedWithTheirPricesAndASetOpensItsPage() {
        MainActivity main = TestHost.launch();
        CampaignFragmentTest.tapCampaign(CampaignFragmentTest.openCampaigns(main), "Set kitaplarda indirim");

        TestHost.waitFor("the sets", () -> main.getCurrentFragment() instanceof BundleProductListFragment
                && main.getCurrentFragment().getView() != null
                && ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.bundleRecyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView sets = main.getCurrentFragment().getView().findViewById(R.id.bundleRecyclerView);
        TestHost.waitFor("the set rows", () -> sets.findViewHolderForAdapterPosition(1) != null);
        assertEquals(List.of("89,00 TL", "Sabahattin Ali Seti (3 Kitap)"), TestHost.visibleTexts(sets.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(List.of("105,00 TL", "Jules Verne Seti (3 Kitap)"), TestHost.visibleTexts(sets.findViewHolderForAdapterPosition(1).itemView));

        sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView).performClick();
        TestHost.waitFor("the set's page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Sabahattin Ali Seti (3 Kitap)"));
    }
}
