package com.telnedex.kitapyurdu.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.category.NewCategoryFragment;
import com.telnedex.kitapyurdu.main.MainActivity;

/** The ways a person reaches the search screens: the search tab, its field, the keyboard's search key. */
public final class SearchSteps {

    private SearchSteps() {
    }

    /** Taps the bottom bar's search tab, then the search field at its top. */
    public static QuickSearchFragment openSearch(MainActivity main) {
        // the start's loader lies over the window until the home has loaded
        TestHost.waitFor("the loader to go", () -> !main.findViewById(R.id.globalProgress).isShown());
        TestHost.tap(main.findViewById(R.id.navigation_search));
        TestHost.waitFor("the search tab", () -> main.getCurrentFragment() instanceof NewCategoryFragment
                && main.getCurrentFragment().getView() != null);
        TestHost.tap(main.getCurrentFragment().getView().findViewById(R.id.searchEditText));
        TestHost.waitFor("the search screen", () -> main.getCurrentFragment() instanceof QuickSearchFragment
                && main.getCurrentFragment().getView() != null && main.getCurrentFragment().isResumed());
        return (QuickSearchFragment) main.getCurrentFragment();
    }

    /** Types the text into the search screen's field. */
    public static EditText type(QuickSearchFragment search, String text) {
        EditText field = search.getView().findViewById(R.id.searchEditText);
        TestHost.type(field, text);
        return field;
    }

    /** Types the text and presses the keyboard's search key; waits for the result list. */
    public static SearchResultFragment search(MainActivity main, String text) {
        EditText field = type(openSearch(main), text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitFor("the results for " + text, () -> main.getCurrentFragment() instanceof SearchResultFragment
                && ((SearchResultFragment) main.getCurrentFragment()).adapter != null
                && main.getCurrentFragment().getView() != null);
        return (SearchResultFragment) main.getCurrentFragment();
    }

    /** Types the text and taps the suggestion showing the name (an author or a publisher). */
    public static void openSuggestion(MainActivity main, String text, String name) {
        QuickSearchFragment search = main.getCurrentFragment() instanceof QuickSearchFragment
                ? (QuickSearchFragment) main.getCurrentFragment() : openSearch(main);
        type(search, text);
        View suggestions = search.getView().findViewById(R.id.searchListView);
        TestHost.tapText(suggestions, name);
    }
}
