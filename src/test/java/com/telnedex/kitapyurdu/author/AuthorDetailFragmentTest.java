package com.telnedex.kitapyurdu.author;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.search.QuickSearchFragmentTest;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.monthAuthorList.MonthAuthorListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** AP2 (an author's page and following the author) and AP5 (the authors of the month row). */
@RunWith(RobolectricTestRunner.class)
public class AuthorDetailFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** Search, then the author's suggestion. */
    private static AuthorDetailFragment openAuthorFromSearch(MainActivity main, String text, String name) {
        QuickSearchFragment search = QuickSearchFragmentTest.openSearch(main);
        ((EditText) search.getView().findViewById(R.id.searchEditText)).setText(text);
        RecyclerView suggestions = search.getView().findViewById(R.id.searchListView);
        TestHost.waitFor("the author's suggestion", () -> AuthorListFragmentTest.withText(suggestions, name) != null);
        suggestions.findContainingItemView(AuthorListFragmentTest.withText(suggestions, name)).performClick();
        return shown(main, name);
    }

    static AuthorDetailFragment shown(MainActivity main, String name) {
        TestHost.waitFor("the author's page", () -> main.getCurrentFragment() instanceof AuthorDetailFragment
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains(name));
        return (AuthorDetailFragment) main.getCurrentFragment();
    }

    @Test
    public void theAuthorsPageShowsTheBooksAndFollowingIsKept() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        AuthorDetailFragment page = openAuthorFromSearch(main, "verne", "Jules Verne");
        // the newest books first, by their covers
        TestHost.waitFor("the author's books", () -> {
            RecyclerView newest = page.getView().findViewById(R.id.frameNewProducts).findViewById(R.id.recyclerViewList);
            return newest != null && newest.getAdapter().getItemCount() == 3 && newest.findViewHolderForAdapterPosition(0) != null
                    && "Aya Yolculuk".contentEquals(newest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLayout).getContentDescription());
        });
        assertTrue(TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.follow)));

        page.getView().findViewById(R.id.btnFollowAuthor).performClick();
        TestHost.waitFor("the follow", () -> TestHost.visibleTexts(page.getView()).contains(main.getString(R.string.followed)));

        // the server keeps it: the page opened again shows the author followed, by one reader
        main.onBackPressed();
        AuthorDetailFragment again = openAuthorFromSearch(main, "verne", "Jules Verne");
        TestHost.waitFor("the kept follow", () -> TestHost.visibleTexts(again.getView())
                .containsAll(List.of(main.getString(R.string.followed), "1 kişi takip ediyor.")));
    }

    @Test
    public void anAuthorOfTheMonthOpensTheAuthorAndTheRowsLinkItsInformation() {
        MainActivity main = TestHost.launch();
        MonthAuthorListFragment row = AuthorListFragmentTest.homeSection(main, MonthAuthorListFragment.class);
        RecyclerView authors = row.getView().findViewById(R.id.recyclerViewList);
        TestHost.waitFor("the first author of the month", () -> authors.findViewHolderForAdapterPosition(0) != null);
        authors.findViewHolderForAdapterPosition(0).itemView.performClick();
        shown(main, "Sabahattin Ali");

        main.onBackPressed();
        TestHost.waitFor("home", () -> row.isResumed());
        row.getView().findViewById(R.id.textViewAllClick).performClick();
        TestHost.waitFor("the month's authors page", () -> main.getCurrentFragment() instanceof InformationWebviewFragment);
    }
}
