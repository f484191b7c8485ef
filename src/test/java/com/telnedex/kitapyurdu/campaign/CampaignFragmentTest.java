package com.telnedex.kitapyurdu.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** C3: the campaigns tab, its category chips and a campaign's page. */
@RunWith(RobolectricTestRunner.class)
public class CampaignFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** Tab 1 with its campaigns loaded. */
    public static RecyclerView openCampaigns(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_campaigns);
        TestHost.waitFor("the campaigns", () -> main.getCurrentFragment() instanceof CampaignFragment
                && main.getCurrentFragment().getView() != null
                && ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.recyclerViewCampaign)).getAdapter().getItemCount() > 0);
        return main.getCurrentFragment().getView().findViewById(R.id.recyclerViewCampaign);
    }

    /** Taps the campaign with this title, as the user scrolls to it. */
    public static void tapCampaign(RecyclerView campaigns, String title) {
        CampaignAdapter adapter = (CampaignAdapter) campaigns.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) {
                int position = i;
                campaigns.scrollToPosition(position);
                TestHost.waitFor("the campaign row", () -> campaigns.findViewHolderForAdapterPosition(position) != null);
                campaigns.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainLayout).performClick();
                return;
            }
        }
        throw new AssertionError("no campaign " + title);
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
        assertEquals(7, adapter.getItemCount());
        ViewGroup chips = campaigns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flowLayoutTitles);
        assertEquals(List.of("Tüm Kampanyalar", "Ayın Yazarları", "Ayın Yayınevleri", "Fırsatlar"), TestHost.visibleTexts(chips));

        View publishersChip = chips.getChildAt(2);
        publishersChip.performClick();
        TestHost.waitFor("the publishers' campaigns", () -> adapter.getItemCount() == 2);
        assertEquals(List.of("Atlas Kitap kitaplarında %15 indirim", "Kırlangıç Kitap kitaplarında %10 indirim"), titles(adapter));

        tapCampaign(campaigns, "Atlas Kitap kitaplarında %15 indirim");
        TestHost.waitFor("the publisher's page", () -> main.getCurrentFragment() instanceof PublisherDetailFragment
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Atlas Kitap"));
    }
}
