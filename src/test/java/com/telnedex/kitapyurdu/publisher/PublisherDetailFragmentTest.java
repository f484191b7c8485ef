package com.telnedex.kitapyurdu.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.author.AuthorListFragmentTest;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.search.QuickSearchFragmentTest;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalMonthPublisherList.HorizontalMonthPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList.HorizontalPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList.WeeklyPublisherListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** AP3 (find a publisher), AP4 (a publisher's page and following it), AP5 (the featured publishers on home). */
@RunWith(RobolectricTestRunner.class)
public class PublisherDetailFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static PublisherDetailFragment shown(MainActivity main, String name) {
        TestHost.waitFor(name + "'s page", () -> main.getCurrentFragment() instanceof PublisherDetailFragment
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains(name));
        return (PublisherDetailFragment) main.getCurrentFragment();
    }

    @Test
    public void theAllLinkListsBestSellersAndASearchFindsPublishers() {
        MainActivity main = TestHost.launch();
        AuthorListFragmentTest.homeSection(main, HorizontalPublisherListFragment.class).getView().findViewById(R.id.textViewAllClick).performClick();
        TestHost.waitFor("the best-selling publishers", () -> main.getCurrentFragment() instanceof PublisherListFragment
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.recycler_view)).size() >= 6);
        PublisherListFragment publishers = (PublisherListFragment) main.getCurrentFragment();
        // names with their sales, best sellers first
        assertEquals(List.of("1.730", "Deniz Yayınları", "1.650", "Atlas Kitap", "1.050", "Kırlangıç Kitap"),
                TestHost.visibleTexts(publishers.getView().findViewById(R.id.recycler_view)).subList(0, 6));

        ((EditText) publishers.getView().findViewById(R.id.searchEditText)).setText("kitap");
        RecyclerView found = publishers.getView().findViewById(R.id.recycler_view_search_result);
        TestHost.waitFor("the publishers found", () -> TestHost.visibleTexts(found).containsAll(List.of("Atlas Kitap", "Kırlangıç Kitap"))
                && !TestHost.visibleTexts(found).contains("Deniz Yayınları"));
        AuthorListFragmentTest.withText(found, "Kırlangıç Kitap").performClick();
        shown(main, "Kırlangıç Kitap");
    }

    @Test
    public void aPublishersPageShowsItsBooksAndFollowingIsKept() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        PublisherDetailFragment page = openFromSearch(main, "kırlangıç", "Kırlangıç Kitap");
        TestHost.waitFor("the publisher's books", () -> {
            RecyclerView best = page.getView().findViewById(R.id.frameBestSellersProducts).findViewById(R.id.recyclerViewList);
            return best != null && best.getAdapter().getItemCount() > 0 && best.findViewHolderForAdapterPosition(0) != null
                    && "Denizler Altında Yirmi Bin Fersah".contentEquals(best.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLayout).getContentDescription());
        });
        assertTrue(TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.follow)));

        page.getView().findViewById(R.id.btnFollowAuthor).performClick();
        TestHost.waitFor("the follow", () -> TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.followed)));

        main.onBackPressed();
        PublisherDetailFragment again = openFromSearch(main, "kırlangıç", "Kırlangıç Kitap");
        TestHost.waitFor("the kept follow", () -> TestHost.visibleTexts(again.getView())
                .containsAll(List.of(main.getString(R.string.followed), "1 kişi takip ediyor.")));
    }

    private static PublisherDetailFragment openFromSearch(MainActivity main, String text, String name) {
        QuickSearchFragment search = QuickSearchFragmentTest.openSearch(main);
        ((EditText) search.getView().findViewById(R.id.searchEditText)).setText(text);
        RecyclerView suggestions = search.getView().findViewById(R.id.searchListView);
        TestHost.waitFor("the publisher's suggestion", () -> AuthorListFragmentTest.withText(suggestions, name) != null);
        suggestions.findContainingItemView(AuthorListFragmentTest.withText(suggestions, name)).performClick();
        return shown(main, name);
    }

    @Test
    public void theMonthsAndTheWeeksPublishersOpenTheirPages() {
        MainActivity main = TestHost.launch();
        HorizontalMonthPublisherListFragment month = AuthorListFragmentTest.homeSection(main, HorizontalMonthPublisherListFragment.class);
        RecyclerView list = month.getView().findViewById(R.id.recyclerViewList);
        TestHost.waitFor("the first publisher of the month", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shown(main, "Atlas Kitap");

        main.onBackPressed();
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        WeeklyPublisherListFragment week = (WeeklyPublisherListFragment) main.getCurrentFragment().getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof WeeklyPublisherListFragment).findFirst().get();
        TestHost.waitFor("next week's publisher", () -> week.getView().findViewById(R.id.nextWeekPublisherContainer).isShown());
        week.getView().findViewById(R.id.publisherContainerImageView).performClick();
        shown(main, "Kırlangıç Kitap");
    }
}
