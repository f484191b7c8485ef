package com.telnedex.kitapyurdu.mylib.view;

import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.bookRow;
import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.openLibrary;
import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.serverLibrary;
import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.waitForBooks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.telnedex.storeapi.MyLibRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ML3: a book added by hand (without a photo: picking one needs a gallery app), then edited; its name is required. */
@RunWith(RobolectricTestRunner.class)
public class MyLibAddEditBookFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aBookAddedByHandCanBeEdited() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");

        MyLibAddEditBookFragment form = openAddForm(main, library);
        field(form, R.id.name_field).setText("Annemin Tarifleri");
        field(form, R.id.manufacturer_field).setText("Zeynep Yılmaz");
        field(form, R.id.publisher_field).setText("Ev Yayını");
        field(form, R.id.page_field).setText("64");
        field(form, R.id.note_field).setText("Bayram yemekleri");
        form.getView().findViewById(R.id.add_button).performClick();

        TestHost.waitFor("the book on the server", () -> serverLibrary().bookNamed("Annemin Tarifleri") != null);
        MyLibRoutes.Book added = serverLibrary().bookNamed("Annemin Tarifleri");
        assertEquals("0", added.getProductId());
        assertEquals("Zeynep Yılmaz", added.getManufacturer());
        assertEquals("Bayram yemekleri", added.getNote());
        TestHost.waitFor("the search again", () -> main.getCurrentFragment() instanceof QuickSearchFragment);
        main.onBackPressed();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() == library);
        waitForBooks(library, "Annemin Tarifleri");

        bookRow(library, "Annemin Tarifleri").findViewById(R.id.productImageContainerView).performClick();
        TestHost.waitFor("the book's detail", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null);
        main.getCurrentFragment().getView().findViewById(R.id.editMyLibContainer).performClick();
        TestHost.waitFor("the edit form", () -> main.getCurrentFragment() instanceof MyLibAddEditBookFragment
                && main.getCurrentFragment().getView() != null);
        MyLibAddEditBookFragment editForm = (MyLibAddEditBookFragment) main.getCurrentFragment();
        assertEquals("Zeynep Yılmaz", field(editForm, R.id.manufacturer_field).getText());
        field(editForm, R.id.name_field).setText("Annemin Yemek Tarifleri");
        editForm.getView().findViewById(R.id.add_button).performClick();

        TestHost.waitFor("the new name on the server", () -> "Annemin Yemek Tarifleri".equals(serverLibrary().book(added.getId()).getName()));
        TestHost.waitFor("the detail again", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet);
        main.onBackPressed();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() == library);
        waitForBooks(library, "Annemin Yemek Tarifleri");
    }

    @Test
    public void aBookWithoutANameIsNotSent() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");
        int books = serverLibrary().getBooks().size();

        MyLibAddEditBookFragment form = openAddForm(main, library);
        field(form, R.id.manufacturer_field).setText("Adı Unutulmuş Yazar");
        form.getView().findViewById(R.id.add_button).performClick();

        assertTrue(TestHost.visibleTexts(field(form, R.id.name_field)).contains(form.getString(R.string.fill_in_required_field)));
        TestHost.waitFor("the request that may have gone", () -> true);
        assertEquals(books, serverLibrary().getBooks().size());
        assertTrue(main.getCurrentFragment() == form);
    }

    /** The library's add button, then the search page's own-book button. */
    private static MyLibAddEditBookFragment openAddForm(MainActivity main, MyLibMainFragment library) {
        library.getView().findViewById(R.id.addBookButton).performClick();
        TestHost.waitFor("the library search", () -> main.getCurrentFragment() instanceof QuickSearchFragment
                && main.getCurrentFragment().getView() != null);
        main.getCurrentFragment().getView().findViewById(R.id.myLibButtonView).performClick();
        TestHost.waitFor("the add form", () -> main.getCurrentFragment() instanceof MyLibAddEditBookFragment
                && main.getCurrentFragment().getView() != null);
        return (MyLibAddEditBookFragment) main.getCurrentFragment();
    }

    private static InputViewWithTextView field(MyLibAddEditBookFragment form, int id) {
        return form.getView().findViewById(id);
    }
}
