package com.telnedex.kitapyurdu.campaign;


import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;


/** The campaigns tab as a finger reaches it: its tab, then a campaign's row. */
public final class CampaignSteps {

    private CampaignSteps() {
    }

    /** Taps tab 1 and waits for its campaigns. */
    public static RecyclerView openCampaigns(MainActivity main) {
        // the start's loader lies over the window until the home has loaded
        TestHost.waitFor("the loader to go", () -> !main.findViewById(R.id.globalProgress).isShown());
        TestHost.tap(main.findViewById(R.id.navigation_campaigns));
        TestHost.waitFor("the campaigns", () -> main.getCurrentFragment() instanceof CampaignFragment
                && main.getCurrentFragment().getView() != null
                && ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.recyclerViewCampaign)).getAdapter().getItemCount() > 0);
        return main.getCurrentFragment().getView().findViewById(R.id.recyclerViewCampaign);
    }

    /** Scrolls to the campaign with this title and taps it. */
    public static void tapCampaign(RecyclerView campaigns, String title) {
        CampaignAdapter adapter = (CampaignAdapter) campaigns.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) {
                int position = i;
                campaigns.scrollToPosition(position);
                TestHost.waitFor("the campaign row", () -> campaigns.findViewHolderForAdapterPosition(position) != null);
                TestHost.tap(campaigns.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainLayout));
                return;
            }
        }
        throw new AssertionError("no campaign " + title);
    }
}
