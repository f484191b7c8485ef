/*
 * Tests the best-selling authors list reached from the home page's author row, its search and its
 * author-type filter. homeSection polls until the home fragment has a child section of the given
 * type whose list holds items, and other tests reuse it. withText searches a view tree for a
 * TextView by its exact text. The test first shows that a search finds no editor under the default
 * writer type. It then picks "Editör" on the filter page and expects the same list fragment to
 * return with that editor found.
 */
package com.telnedex.kitapyurdu.author;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalAuthorList.HorizontalAuthorListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;


/** Finding an author among the best sellers or by name and type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** A section of the home page, once its list has loaded. */
    public static <T extends Fragment> T homeSection(MainActivity main, Class<T> type) {
        // A section counts as loaded only when it is a child of the current HomeFragment, has a
        // view, and its recyclerViewList adapter has more than zero items.
        TestHost.waitFor(type.getSimpleName(), () -> main.getCurrentFragment() instanceof HomeFragment
                && main.getCurrentFragment().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.recyclerViewList)).getAdapter().getItemCount() > 0));
        // Returns the first child of that type; findFirst().get() relies on the wait above having
        // seen one.
        return main.getCurrentFragment().getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** The view under root whose text is this. */
    public static View withText(View root, String text) {
        // Depth-first and whole-text only: the root is checked first, then children in order, and
        // the first match wins. With no match it returns null; a partial text does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> shown(RecyclerView list) {
        return TestHost.visibleTexts(list);
    }

    @Test
    public void theAllLinkListsBestSellersAndASearchFindsAuthorsOfTheChosenType() {
        MainActivity main = TestHost.launch();
        TestHost.tap(homeSection(main, HorizontalAuthorListFragment.class).getView().findViewById(R.id.textViewAllClick));
        TestHost.waitFor("the best-selling authors", () -> main.getCurrentFragment() instanceof AuthorListFragment
                && main.getCurrentFragment().getView() != null
                && shown(main.getCurrentFragment().getView().findViewById(R.id.recycler_view)).contains("Sabahattin Ali"));
        AuthorListFragment authors = (AuthorListFragment) main.getCurrentFragment();
        // Sabahattin Ali must be the first visible name, not just present, since the list is of
        // best sellers.
        assertEquals("Sabahattin Ali", shown(authors.getView().findViewById(R.id.recycler_view)).get(0));

        // writers are searched by default: the encyclopedia's editor is not among them
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/author_list.png");
        EditText field = authors.getView().findViewById(R.id.searchEditText);
        // Typing "ece" under the default writer type yields the empty-result view.
        TestHost.type(field, "ece");
        TestHost.waitFor("no writer found", () -> authors.getView().findViewById(R.id.emptySearchResult).isShown());

        // The detailed search is opened from the activity's toolbar, not from the fragment's view.
        TestHost.tapText(main.findViewById(R.id.toolbar), main.getString(R.string.search_in_detail));
        TestHost.waitFor("the author types", () -> main.getCurrentFragment() instanceof FilterFragment
                && main.getCurrentFragment().getView() != null
                && shown(main.getCurrentFragment().getView().findViewById(R.id.recycler_view)).contains("Editör"));
        View types = main.getCurrentFragment().getView();
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/author_types.png");
        TestHost.tapText(types, "Editör");
        // The pick is applied only on the filter button.
        TestHost.tap(types.findViewById(R.id.filterButtonContainer));

        // The identity check requires the same AuthorListFragment instance to be current again,
        // with the editor in its search-result list rather than the main list.
        TestHost.waitFor("the editor", () -> main.getCurrentFragment() == authors
                && shown(authors.getView().findViewById(R.id.recycler_view_search_result)).contains("Ece Tunalı"));
    }
}
