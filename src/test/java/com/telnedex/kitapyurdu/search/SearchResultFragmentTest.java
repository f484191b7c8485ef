/*
 * Checks how a search result list changes under the sort dialog, the filter screen, the field
 * picker of the search options, a misspelling suggestion and paging. Each test launches the main
 * activity and searches a word through SearchSteps. It then waits until the adapter's real count
 * equals the number of matching seed products, acts through dialogs found by fragment tag and
 * compares product names. Names are read from the adapter's product list with rows that lack a
 * product id left out, so rows such as the footer or the suggestion stay out of the comparisons.
 */
package com.telnedex.kitapyurdu.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.filterProduct.FilterProductFragment;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

/** Refining a result list by sort, by filter, and reading it page by page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchResultFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static SearchResultFragment search(MainActivity main, String text, int expectedRows) {
        SearchResultFragment results = SearchSteps.search(main, text);
        // The wait is on the exact count, so a search returning more or fewer rows than expected
        // times out with the word in its message.
        TestHost.waitFor("the results for " + text, () -> results.adapter.getRealItemCount() == expectedRows);
        return results;
    }

    private static List<String> products(SearchResultFragment results) {
        // Rows with a null or empty product id are skipped, for example the footerSearch row that
        // ends a last page.
        return results.adapter.getProductList().stream().filter(p -> p.getProductId() != null && !p.getProductId().isEmpty())
                .map(ProductModel::getName).collect(Collectors.toList());
    }

    @Test
    public void aChosenSortReordersTheResults() {
        MainActivity main = TestHost.launch();
        SearchResultFragment results = search(main, "sabahattin", 4);
        // In the default order this title comes first; sorted by rising price it moves to third.
        assertEquals("Kürk Mantolu Madonna", products(results).get(0));
        TestHost.tap(results.getView().findViewById(R.id.sortButton));
        TestHost.waitFor("the sort dialog", () -> main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG).getView() != null);
        DialogSortFragment dialog = (DialogSortFragment) main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG);
        TestHost.waitFor("the sort options", () -> TestHost.findText(dialog.getView(), "Fiyat (Artan)") != null);
        TestHost.draw(dialog.getDialog().getWindow().getDecorView(), "target/screens/sort_dialog.png");
        TestHost.tapText(dialog.getView(), "Fiyat (Artan)");
        // The dialog must be gone and the new order in place, since the list is read again after
        // the choice.
        TestHost.waitFor("the sorted results", () -> main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG) == null
                && results.adapter.getProductList() != null && products(results).equals(
                List.of("Sırça Köşk", "İçimizdeki Şeytan", "Kürk Mantolu Madonna", "Sabahattin Ali Seti (3 Kitap)")));
        // The sort button then shows the chosen label.
        assertEquals("Fiyat (Artan)", ((android.widget.TextView) results.getView().findViewById(R.id.sortButtonText)).getText().toString());
    }

    @Test
    public void theInStockFilterLeavesOutProductsOutOfStock() {
        MainActivity main = TestHost.launch();
        // Two products match the word, and one of them is out of stock.
        SearchResultFragment results = search(main, "tanpınar", 2);
        assertTrue(products(results).contains("Saatleri Ayarlama Enstitüsü"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_list_bar.png");
        TestHost.tapText(results.getView(), main.getString(R.string.filter));
        TestHost.waitFor("the filter screen", () -> main.getCurrentFragment() instanceof FilterProductFragment
                && main.getCurrentFragment().getView() != null);
        View filters = main.getCurrentFragment().getView();
        TestHost.waitFor("the in-stock checkbox", () -> TestHost.findText(filters, "Stoktakiler") != null
                && TestHost.findText(filters, "Sonuçlarda Ara") != null);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/filter.png");
        TestHost.tapText(filters, "Stoktakiler");
        // The show button's label carries the count that would remain, 1 after the in-stock box,
        // so it is matched with that number.
        TestHost.tapText(filters, "Ürünleri Göster (1)");

        // Applying returns to the same results fragment, checked by identity, which now holds only
        // the product in stock.
        TestHost.waitFor("the filtered results", () -> main.getCurrentFragment() == results
                && results.adapter.getProductList() != null && products(results).equals(List.of("Huzur")));
    }

    @Test
    public void theSearchOptionsNarrowTheSearchToOneField() {
        MainActivity main = TestHost.launch();
        // Six products match in all fields; limiting the search to book titles leaves one.
        SearchResultFragment results = search(main, "deniz", 6);
        TestHost.tapText(results.getView(), main.getString(R.string.catalog_search_options));
        TestHost.waitFor("the options", () -> TestHost.findText(results.getView(), "Tüm Alanlar") != null);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_options.png");
        TestHost.tapText(results.getView(), "Tüm Alanlar");
        TestHost.waitFor("the field picker", () -> picker(main) != null && TestHost.findText(picker(main), "Kitap Adı") != null);
        TestHost.tapText(picker(main), "Kitap Adı");

        TestHost.waitFor("the titles alone", () -> results.adapter.getProductList() != null
                && products(results).equals(List.of("Denizler Altında Yirmi Bin Fersah")));
    }

    @Test
    public void aMisspeltAuthorIsSuggestedAndItsSearchListsTheBooks() {
        MainActivity main = TestHost.launch();
        // No count is waited for here, since the misspelling finds no products, only a suggestion
        // row.
        SearchResultFragment results = SearchSteps.search(main, "sabahatin ali");
        View list = results.getView().findViewById(R.id.recycler_view);
        TestHost.waitFor("the suggestion", () -> TestHost.visibleTexts(list).contains("Sabahattin Ali"));
        assertTrue(products(results).isEmpty());
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_suggestion.png");
        TestHost.tapText(list, "Sabahattin Ali");

        // The suggestion opens a new SearchResultFragment, told apart from the first by identity,
        // holding the author's four products.
        TestHost.waitFor("the author's books", () -> main.getCurrentFragment() instanceof SearchResultFragment
                && main.getCurrentFragment() != results && ((SearchResultFragment) main.getCurrentFragment()).adapter != null
                && ((SearchResultFragment) main.getCurrentFragment()).adapter.getRealItemCount() == 4);
        assertTrue(products((SearchResultFragment) main.getCurrentFragment()).contains("Kürk Mantolu Madonna"));
    }

    /**
     * Returns null until the picker is added and its dialog exists, so waitFor can poll it.
     */
    private static View picker(MainActivity main) {
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG);
        return picker == null || picker.getDialog() == null ? null : picker.getDialog().getWindow().getDecorView();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity main = TestHost.launch();
        // The first page holds 20 rows; the 21st volume is not loaded yet.
        SearchResultFragment results = search(main, "ansiklopedi", 20);
        RecyclerView list = results.getView().findViewById(R.id.recycler_view);
        assertFalse(products(results).contains("Merak Ansiklopedisi Cilt 21"));

        // Scrolling to the last adapter position, which getItemCount gives, starts loading the
        // next page.
        list.scrollToPosition(results.adapter.getItemCount() - 1);
        // The second page brings two more rows, 20 + 2 = 22.
        TestHost.waitFor("the second page", () -> results.adapter.getRealItemCount() == 22);
        // Index 21 is the 22nd product, so the second page is appended in order after the first.
        assertEquals("Merak Ansiklopedisi Cilt 22", products(results).get(21));
        // a short page is the last one: the list ends with the search footer
        List<ProductModel> rows = results.adapter.getProductList();
        assertEquals("footerSearch", rows.get(rows.size() - 1).getName());
    }
}
