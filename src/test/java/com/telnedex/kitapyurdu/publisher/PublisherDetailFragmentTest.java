/*
 * Covers three routes into a publisher's page and the follow action. The first route is the home
 * section's "all" link to a sales-ranked list with name search. The second is a search suggestion.
 * The third is the month's and week's publisher sections on home. Every route ends in shown, which
 * waits until the publisher page has its description loaded and the expected name visible. The
 * follow test starts signed out, so the tap first raises a sign-in dialog and the follow completes
 * after sign-in. Reopening the page shows the follow is still there with one follower.
 */
package com.telnedex.kitapyurdu.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.author.AuthorDetailFragmentTest;
import com.telnedex.kitapyurdu.author.AuthorListFragmentTest;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.search.SearchSteps;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalMonthPublisherList.HorizontalMonthPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList.HorizontalPublisherListFragment;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList.WeeklyPublisherListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Finding a publisher, a publisher's page and following it, and the featured publishers on home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublisherDetailFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * Returns the current fragment only after it is a PublisherDetailFragment with its description
     * loaded and the given name on screen. Each test uses it as the final check that the right
     * page opened.
     */
    private static PublisherDetailFragment shown(MainActivity main, String name) {
        TestHost.waitFor(name + "'s page", () -> main.getCurrentFragment() instanceof PublisherDetailFragment
                && AuthorDetailFragmentTest.descriptionLoaded(main.getCurrentFragment().getView())
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains(name));
        return (PublisherDetailFragment) main.getCurrentFragment();
    }

    @Test
    public void theAllLinkListsBestSellersAndASearchFindsPublishers() {
        MainActivity main = TestHost.launch();
        TestHost.tap(AuthorListFragmentTest.homeSection(main, HorizontalPublisherListFragment.class).getView().findViewById(R.id.textViewAllClick));
        // Six visible texts are awaited because the list shows each publisher as a name followed
        // by its sales, and three pairs are compared.
        TestHost.waitFor("the best-selling publishers", () -> main.getCurrentFragment() instanceof PublisherListFragment
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.recycler_view)).size() >= 6);
        PublisherListFragment publishers = (PublisherListFragment) main.getCurrentFragment();
        // names with their sales, best sellers first
        assertEquals(List.of("Deniz Yayınları", "1.730", "Atlas Kitap", "1.650", "Kırlangıç Kitap", "1.050"),
                TestHost.visibleTexts(publishers.getView().findViewById(R.id.recycler_view)).subList(0, 6));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/publisher_list.png");

        EditText field = publishers.getView().findViewById(R.id.searchEditText);
        // "zzzy" matches no publisher, so the not-found text must appear.
        TestHost.type(field, "zzzy");
        TestHost.waitFor("no publisher found", () -> TestHost.visibleTexts(publishers.getView())
                .contains(main.getString(R.string.not_found_publisher_you_search)));

        TestHost.clear(field);
        // The lowercase "kitap" is expected to match both names ending in "Kitap" and not "Deniz
        // Yayınları".
        TestHost.type(field, "kitap");
        RecyclerView found = publishers.getView().findViewById(R.id.recycler_view_search_result);
        TestHost.waitFor("the publishers found", () -> TestHost.visibleTexts(found).containsAll(List.of("Atlas Kitap", "Kırlangıç Kitap"))
                && !TestHost.visibleTexts(found).contains("Deniz Yayınları"));
        TestHost.tapText(found, "Kırlangıç Kitap");
        shown(main, "Kırlangıç Kitap");
    }

    @Test
    public void aPublishersPageListsItsBooksAndFollowingIsKept() {
        MainActivity main = TestHost.launch();
        SearchSteps.openSuggestion(main, "deniz", "Deniz Yayınları");
        PublisherDetailFragment page = shown(main, "Deniz Yayınları");
        // The page loads its best-seller row after the header, so the test waits for a known cover
        // before asserting or drawing.
        TestHost.waitFor("the publisher's books", () -> AuthorDetailFragmentTest.rowCovers(page.getView().findViewById(R.id.frameBestSellersProducts))
                .contains("Kürk Mantolu Madonna"));
        // The get_products text must not be shown on this page.
        assertFalse(TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.get_products)));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/publisher_page.png");

        // signed out, the tap asks for the sign-in first and is then carried out
        TestHost.tapText(page.getView(), main.getString(R.string.follow));
        // Signed out, tapping follow opens a dialog instead of following, and the test waits for
        // it to be showing.
        TestHost.waitFor("the sign-in question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.login_register));
        TestHost.signInOnSheet(main);
        // After sign-in, the same page switches to followed with no second tap, so the pending
        // follow was carried out.
        TestHost.waitFor("the follow", () -> TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.followed)));

        main.onBackPressed();
        SearchSteps.openSuggestion(main, "deniz", "Deniz Yayınları");
        PublisherDetailFragment again = shown(main, "Deniz Yayınları");
        // Leaving and reopening the page loads it again, and it must still say followed with a
        // count of one follower.
        TestHost.waitFor("the kept follow", () -> TestHost.visibleTexts(again.getView())
                .containsAll(List.of(main.getString(R.string.followed), "1 kişi takip ediyor.")));
    }

    @Test
    public void theMonthsAndTheWeeksPublishersOpenTheirPages() {
        MainActivity main = TestHost.launch();
        HorizontalMonthPublisherListFragment month = AuthorListFragmentTest.homeSection(main, HorizontalMonthPublisherListFragment.class);
        RecyclerView list = month.getView().findViewById(R.id.recyclerViewList);
        TestHost.waitFor("the first publisher of the month", () -> list.findViewHolderForAdapterPosition(0) != null);
        TestHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The first entry of the month's publisher list opens "Atlas Kitap".
        shown(main, "Atlas Kitap");

        main.onBackPressed();
        TestHost.waitFor("home", () -> main.getCurrentFragment() instanceof HomeFragment);
        // The week section is looked up among the home fragment's child fragments. get() throws if
        // none is found.
        WeeklyPublisherListFragment week = (WeeklyPublisherListFragment) main.getCurrentFragment().getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof WeeklyPublisherListFragment).findFirst().get();
        TestHost.waitFor("next week's publisher", () -> week.getView().findViewById(R.id.nextWeekPublisherContainer).isShown());
        // Tapping the publisher image in the week section opens "Kırlangıç Kitap".
        TestHost.tap(week.getView().findViewById(R.id.publisherContainerImageView));
        shown(main, "Kırlangıç Kitap");
    }

    @Test
    public void theWeeksPublisherAllLinkListsItsBooks() {
        MainActivity main = TestHost.launch();
        WeeklyPublisherListFragment week = AuthorListFragmentTest.homeSection(main, WeeklyPublisherListFragment.class);
        View all = week.getView().findViewById(R.id.textViewAllClick);
        // the sections above it still load and push it down; a person taps it once it stays put
        TestHost.waitFor("the week's 'tümü' on screen", () -> all.getHeight() > 0
                && !all.requestRectangleOnScreen(new Rect(0, 0, all.getWidth(), all.getHeight()), true)
                && all.getGlobalVisibleRect(new Rect()));
        TestHost.tap(all);
        // The wait checks for SortOrderProductListFragment, but the adapter is read through
        // ProductListFragment, so the cast relies on that type relationship.
        TestHost.waitFor("the list", () -> main.getCurrentFragment() instanceof SortOrderProductListFragment
                && ((ProductListFragment) main.getCurrentFragment()).adapter != null
                && ((ProductListFragment) main.getCurrentFragment()).adapter.getRealItemCount() > 0);
        ProductListFragment list = (ProductListFragment) main.getCurrentFragment();
        // Names are compared as a set, so their order in the list does not matter.
        Set<String> shown = list.adapter.getProductList().stream().map(ProductModel::getName).collect(Collectors.toSet());
        assertEquals(Set.of("Kürk Mantolu Madonna", "İçimizdeki Şeytan", "Yeraltından Notlar", "Aya Yolculuk",
                "Sabahattin Ali Seti (3 Kitap)"), shown);
        List<String> header = TestHost.visibleTexts(main.findViewById(R.id.toolbar));
        // The toolbar names "Deniz Yayınları", the publisher whose books the week's link lists.
        assertTrue(header.toString(), header.contains("Deniz Yayınları"));
    }
}
