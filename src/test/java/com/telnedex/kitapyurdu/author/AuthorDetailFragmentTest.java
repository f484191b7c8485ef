/*
 * Tests an author's page reached through a search suggestion or the home page's
 * authors-of-the-month row, drawn natively on a fixed 360x640dp xhdpi screen. The shown helper
 * polls until the author page is current, its description WebView has been handled and the name is
 * visible. descriptionLoaded stands in for the WebView's page-finished callback, which Robolectric
 * never fires, and other tests reuse it for pages with a description. covers and rowCovers read
 * the books a list shows by their content descriptions. The follow test depends on the server
 * keeping the follow between the two visits.
 */
package com.telnedex.kitapyurdu.author;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.search.SearchSteps;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.monthAuthorList.MonthAuthorListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An author's page and following the author, and the authors of the month row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorDetailFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /**
     * descriptionLoaded is called on every poll for its side effect, so the page-finished callback
     * fires on the first poll after the HTML has been handed to the WebView.
     */
    static AuthorDetailFragment shown(MainActivity main, String name) {
        TestHost.waitFor("the author's page", () -> main.getCurrentFragment() instanceof AuthorDetailFragment
                && descriptionLoaded(main.getCurrentFragment().getView())
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains(name));
        return (AuthorDetailFragment) main.getCurrentFragment();
    }

    /**
     * The page shows once its description has loaded; Robolectric's WebView loads nothing, so the
     * system's page-finished callback is given here, once, when the description is there.
     */
    public static boolean descriptionLoaded(View page) {
        WebView description = page.findViewById(R.id.webViewDesc);
        // The tag, keyed by the view's own id, marks the callback as already given; a non-null
        // last loadDataWithBaseURL shows the fragment has passed its HTML in.
        if (description != null && description.getTag(R.id.webViewDesc) == null
                && shadowOf(description).getLastLoadDataWithBaseURL() != null) {
            description.setTag(R.id.webViewDesc, "loaded");
            // Passes the client the WebView's current URL, so the fragment reacts as it would to a
            // real finished load.
            shadowOf(description).getWebViewClient().onPageFinished(description, description.getUrl());
        }
        // Always true: it only fires the callback, and the caller's other conditions decide
        // whether the page is ready.
        return true;
    }

    /** The covers shown in one of the page's product rows, by their descriptions. */
    public static List<String> rowCovers(View row) {
        return covers((RecyclerView) row.findViewById(R.id.recyclerViewList));
    }

    /** The covers shown in a horizontal list of books, by their descriptions. */
    public static List<String> covers(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A missing or hidden list yields an empty list, so a caller's contains check fails and
        // its poll goes on.
        if (list == null || !list.isShown()) {
            return names;
        }
        // Only attached children are read, meaning rows currently laid out, not every item in the
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cover = list.getChildAt(i).findViewById(R.id.mainLayout);
            // Covers that are hidden or have no content description are left out.
            if (cover != null && cover.isShown() && cover.getContentDescription() != null) {
                names.add(cover.getContentDescription().toString());
            }
        }
        return names;
    }

    @Test
    public void theAuthorsPageListsTheBooks() {
        MainActivity main = TestHost.launch();
        SearchSteps.openSuggestion(main, "tanpınar", "Ahmet Hamdi Tanpınar");
        AuthorDetailFragment page = shown(main, "Ahmet Hamdi Tanpınar");
        // The books appear in the new-products row, which is awaited by a title it shows.
        TestHost.waitFor("the author's books", () -> rowCovers(page.getView().findViewById(R.id.frameNewProducts)).contains("Huzur"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/author_page.png");
        // The get_products text must not be visible; the message lists all visible texts to help
        // when this fails.
        assertFalse(TestHost.visibleTexts(page.getView()).toString(), TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.get_products)));
    }

    @Test
    public void followingTheAuthorIsKept() {
        MainActivity main = TestHost.launch();
        SearchSteps.openSuggestion(main, "verne", "Jules Verne");
        AuthorDetailFragment page = shown(main, "Jules Verne");
        // signed out, the tap asks for the sign-in first and is then carried out
        TestHost.tapText(page.getView(), main.getString(R.string.follow));
        // Signed out, the follow tap opens a dialog asking for sign-in; it is awaited as the
        // latest shown dialog.
        TestHost.waitFor("the sign-in question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.login_register));
        // After sign-in the follow is carried out without a second tap, so the page is expected to
        // switch to "followed".
        TestHost.signInOnSheet(main);
        TestHost.waitFor("the follow", () -> TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.followed)));
        // Only checks that some toast was shown, not its text.
        assertNotNull(ShadowToast.getLatestToast());

        // the server keeps it: the page opened again shows the author followed, by one reader
        main.onBackPressed();
        SearchSteps.openSuggestion(main, "verne", "Jules Verne");
        AuthorDetailFragment again = shown(main, "Jules Verne");
        TestHost.waitFor("the kept follow", () -> TestHost.visibleTexts(again.getView())
                .containsAll(List.of(main.getString(R.string.followed), "1 kişi takip ediyor.")));
    }

    @Test
    public void anAuthorOfTheMonthOpensTheAuthorAndTheRowsLinkItsInformation() {
        MainActivity main = TestHost.launch();
        // Waits until the home page's authors-of-the-month section has at least one item loaded.
        MonthAuthorListFragment row = AuthorListFragmentTest.homeSection(main, MonthAuthorListFragment.class);
        RecyclerView authors = row.getView().findViewById(R.id.recyclerViewList);
        // The first row is bound only after layout, so its view holder is polled before it is
        // tapped.
        TestHost.waitFor("the first author of the month", () -> authors.findViewHolderForAdapterPosition(0) != null);
        TestHost.tap(authors.findViewHolderForAdapterPosition(0).itemView);
        shown(main, "Sabahattin Ali");

        main.onBackPressed();
        // The same row fragment is used after going back, so the test waits for it to be resumed
        // before tapping its link.
        TestHost.waitFor("home", () -> row.isResumed());
        // The "all" link of this row opens a web information page, not a list of authors.
        TestHost.tap(row.getView().findViewById(R.id.textViewAllClick));
        TestHost.waitFor("the month's authors page", () -> main.getCurrentFragment() instanceof InformationWebviewFragment);
    }
}
