/*
 * Tests the campaigns tab: its category chips filter the campaign list, and a campaign opens its
 * publisher's page. openCampaigns and tapCampaign delegate to CampaignSteps. titles reads the
 * adapter's data rather than its views, so campaigns scrolled off screen are counted too. The
 * publisher page is awaited with AuthorDetailFragmentTest.descriptionLoaded, which fires the
 * WebView's page-finished callback.
 */
package com.telnedex.kitapyurdu.campaign;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.author.AuthorDetailFragmentTest;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The campaigns tab, its category chips and a campaign's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CampaignFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** Tab 1 with its campaigns loaded. */
    public static RecyclerView openCampaigns(MainActivity main) {
        return CampaignSteps.openCampaigns(main);
    }

    /** Taps the campaign with this title, as the user scrolls to it. */
    public static void tapCampaign(RecyclerView campaigns, String title) {
        CampaignSteps.tapCampaign(campaigns, title);
    }

    private static List<String> titles(CampaignAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void aChipShowsItsCategorysCampaignsAndACampaignOpensItsPage() {
        MainActivity main = TestHost.launch();
        RecyclerView campaigns = openCampaigns(main);
        CampaignAdapter adapter = (CampaignAdapter) campaigns.getAdapter();
        // Unfiltered, the adapter holds 7 items.
        assertEquals(7, adapter.getItemCount());
        // The chips live inside the first row's view, so that row must be bound when this runs.
        ViewGroup chips = campaigns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flowLayoutTitles);
        assertEquals(List.of("Tüm Kampanyalar", "Ayın Yazarları", "Ayın Yayınevleri", "Fırsatlar"), TestHost.visibleTexts(chips));

        TestHost.draw(main.getWindow().getDecorView(), "target/screens/campaigns.png");
        TestHost.tapText(chips, "Ayın Yayınevleri");
        // The chip replaces the adapter's data, and its count falls from 7 to 2.
        TestHost.waitFor("the publishers' campaigns", () -> adapter.getItemCount() == 2);
        assertEquals(List.of("Atlas Kitap kitaplarında %15 indirim", "Kırlangıç Kitap kitaplarında %10 indirim"), titles(adapter));

        tapCampaign(campaigns, "Atlas Kitap kitaplarında %15 indirim");
        // The publisher page counts as shown only after its description callback has been given
        // and the publisher's name is visible.
        TestHost.waitFor("the publisher's page", () -> main.getCurrentFragment() instanceof PublisherDetailFragment
                && AuthorDetailFragmentTest.descriptionLoaded(main.getCurrentFragment().getView())
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Atlas Kitap"));
    }
}
