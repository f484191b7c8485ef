package com.telnedex.kitapyurdu.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.filterProduct.FilterProductFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** SR5: refining a result list by sort, by filter, and reading it page by page. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    private static SearchResultFragment search(MainActivity main, String text, int expectedRows) {
        QuickSearchFragment search = QuickSearchFragmentTest.openSearch(main);
        EditText field = search.getView().findViewById(R.id.searchEditText);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitFor("the results for " + text, () -> main.getCurrentFragment() instanceof SearchResultFragment
                && ((SearchResultFragment) main.getCurrentFragment()).adapter != null
                && ((SearchResultFragment) main.getCurrentFragment()).adapter.getRealItemCount() == expectedRows);
        return (SearchResultFragment) main.getCurrentFragment();
    }

    private static List<String> products(SearchResultFragment results) {
        return results.adapter.getProductList().stream().filter(p -> p.getProductId() != null && !p.getProductId().isEmpty())
                .map(ProductModel::getName).collect(Collectors.toList());
    }

    @Test
    public void aChosenSortReordersTheResults() {
        MainActivity main = TestHost.launch();
        SearchResultFragment results = search(main, "sabahattin", 4);
        assertEquals("Kürk Mantolu Madonna", products(results).get(0));
        results.getView().findViewById(R.id.sortButton).performClick();
        TestHost.waitFor("the sort dialog", () -> main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG).getView() != null);
        RecyclerView sorts = main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG).getView().findViewById(R.id.recyclerView);
        TestHost.waitFor("the sort options", () -> sorts.getAdapter().getItemCount() > 0 && sorts.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < sorts.getAdapter().getItemCount(); i++) {
            if (TestHost.visibleTexts(sorts.findViewHolderForAdapterPosition(i).itemView).contains("Fiyat (Artan)")) {
                sorts.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.containerView).performClick();
                break;
            }
        }
        TestHost.waitFor("the sorted results", () -> main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG) == null
                && results.adapter.getProductList() != null && products(results).equals(
                List.of("Sırça Köşk", "İçimizdeki Şeytan", "Kürk Mantolu Madonna", "Sabahattin Ali Seti (3 Kitap)")));
        assertEquals("Fiyat (Artan)", ((android.widget.TextView) results.getView().findViewById(R.id.sortButtonText)).getText().toString());
    }

    @Test
    public void theInStockFilterLeavesOutProductsOutOfStock() {
        MainActivity main = TestHost.launch();
        SearchResultFragment results = search(main, "tanpınar", 2);
        assertTrue(products(results).contains("Saatleri Ayarlama Enstitüsü"));
        results.getView().findViewById(R.id.filterButton).performClick();
        TestHost.waitFor("the filter screen", () -> main.getCurrentFragment() instanceof FilterProductFragment
                && main.getCurrentFragment().getView() != null);
        RecyclerView checkboxes = main.getCurrentFragment().getView().findViewById(R.id.recyclerViewCheckbox);
        TestHost.waitFor("the in-stock checkbox", () -> checkboxes.findViewHolderForAdapterPosition(0) != null
                && TestHost.visibleTexts(checkboxes.findViewHolderForAdapterPosition(0).itemView).contains("Stoktakiler"));
        checkboxes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView).performClick();
        TestHost.waitFor("the filtered count", () -> TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Ürünleri Göster (1)"));
        main.getCurrentFragment().getView().findViewById(R.id.btnShowProducts).performClick();

        TestHost.waitFor("the filtered results", () -> main.getCurrentFragment() == results
                && results.adapter.getProductList() != null && products(results).equals(List.of("Huzur")));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity main = TestHost.launch();
        SearchResultFragment results = search(main, "ansiklopedi", 20);
        RecyclerView list = results.getView().findViewById(R.id.recycler_view);
        assertFalse(products(results).contains("Merak Ansiklopedisi Cilt 21"));

        list.scrollToPosition(results.adapter.getItemCount() - 1);
        TestHost.waitFor("the second page", () -> results.adapter.getRealItemCount() == 22);
        assertEquals("Merak Ansiklopedisi Cilt 22", products(results).get(21));
        // a short page is the last one: the list ends with the search footer
        List<ProductModel> rows = results.adapter.getProductList();
        assertEquals("footerSearch", rows.get(rows.size() - 1).getName());
    }
}
