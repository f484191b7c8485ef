/*
 * Walks the category tab from the root list to a subcategory list and then to the product list of
 * a category, waiting at each step until the screen shows what it should. Only TestHost.launch is
 * used, without the guest reset and server snapshot of the checkout steps. Each wait checks the
 * current fragment's type and view before reading texts, because the fragment is replaced on each
 * tap. Screenshots are saved at each level.
 */
package com.telnedex.kitapyurdu.category;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ProductModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

/** Browsing the category tree of tab 2 down to a product list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewCategoryFragmentTest {

    @BeforeClass
    public static void host() {
        // Starts the shared test host once, before the activity is launched.
        TestHost.start();
    }

    @Test
    public void aParentCategoryListsItsChildrenAndAllOpensItsInStockProducts() {
        MainActivity main = TestHost.launch();
        TestHost.tap(main.findViewById(R.id.navigation_search));
        // The root categories must match exactly and in this order, not merely be present.
        TestHost.waitFor("the root categories", () -> main.getCurrentFragment() instanceof NewCategoryFragment
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.rootRecyclerViewCategory))
                .equals(List.of("Edebiyat", "Çocuk Kitapları", "Bilim", "Tarih")));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/categories.png");
        TestHost.tapText(main.getCurrentFragment().getView().findViewById(R.id.rootRecyclerViewCategory), "Edebiyat");

        // containsAll allows other subcategories and any order among the three listed.
        TestHost.waitFor("the subcategories", () -> main.getCurrentFragment() instanceof NewCategoryFragment
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView().findViewById(R.id.recyclerViewCategory))
                .containsAll(List.of("Roman", "Şiir", "Öykü")));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/subcategories.png");
        // This link opens every product of the tapped parent category, not one subcategory.
        TestHost.tapText(main.getCurrentFragment().getView(), "Tüm Ürünleri Gör");

        // The adapter is set only after the products load, so it is checked for null and for items
        // before its rows are read.
        TestHost.waitFor("the category's products", () -> main.getCurrentFragment() instanceof CategoryProductListFragment
                && ((CategoryProductListFragment) main.getCurrentFragment()).adapter != null
                && ((CategoryProductListFragment) main.getCurrentFragment()).adapter.getRealItemCount() > 0
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Kürk Mantolu Madonna"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/category_products.png");
        // Reads the adapter's whole product list, not just the visible rows, so products scrolled
        // out of view count too.
        List<String> shown = ((CategoryProductListFragment) main.getCurrentFragment()).adapter.getProductList().stream()
                .map(ProductModel::getName).collect(Collectors.toList());
        // literature in stock, best sellers first (Saatleri Ayarlama Enstitüsü is out of stock)
        assertEquals(List.of("Kürk Mantolu Madonna", "Suç ve Ceza", "İçimizdeki Şeytan", "Huzur", "Yeraltından Notlar",
                "Garip", "Sırça Köşk"), shown);
    }
}
