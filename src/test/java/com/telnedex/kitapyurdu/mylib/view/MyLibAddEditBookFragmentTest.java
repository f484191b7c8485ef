/*
 * Drives the library's add-book form through the signed-in app and checks the outcome in the test
 * store server's library, reusing MyLibMainFragmentTest's helpers to open the library, wait for
 * listed books and read the server's data. One test fills in the form, saves it, then reopens the
 * same book from its detail page and renames it. The other leaves the name empty and checks that
 * nothing reaches the server and the form stays open. Both reach the form through openAddForm, and
 * each field is filled through type.
 */
package com.telnedex.kitapyurdu.mylib.view;

import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.bookRow;
import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.openLibrary;
import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.serverLibrary;
import static com.telnedex.kitapyurdu.mylib.view.MyLibMainFragmentTest.waitForBooks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A book added by hand (without a photo: picking one needs a gallery app), then edited; its name is required. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyLibAddEditBookFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aBookAddedByHandCanBeEdited() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        // Waiting for a seed book makes sure the library has loaded before the form is opened from
        // it.
        waitForBooks(library, "Dedemin Defteri");

        MyLibAddEditBookFragment form = openAddForm(main, library);
        type(form, R.id.name_field, "Annemin Tarifleri");
        type(form, R.id.manufacturer_field, "Zeynep Yılmaz");
        type(form, R.id.publisher_field, "Ev Yayını");
        type(form, R.id.page_field, "64");
        type(form, R.id.note_field, "Bayram yemekleri");
        TestHost.tapText(form.getView(), "Ekle");

        // The book is only looked up once the server holds it; the same record is kept as added
        // for its id.
        TestHost.waitFor("the book on the server", () -> serverLibrary().bookNamed("Annemin Tarifleri") != null);
        MyLibRoutes.Book added = serverLibrary().bookNamed("Annemin Tarifleri");
        // A book typed in by hand has no catalog product behind it, so its product id must be "0".
        // A catalog book added from search keeps its catalog id instead.
        assertEquals("0", added.getProductId());
        assertEquals("Zeynep Yılmaz", added.getManufacturer());
        assertEquals("Bayram yemekleri", added.getNote());
        // After saving, the app is back on the library search screen, not the library, so one back
        // press is needed. The library is then compared by identity with the fragment the test
        // started on.
        TestHost.waitFor("the search again", () -> main.getCurrentFragment() instanceof QuickSearchFragment);
        main.onBackPressed();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() == library);
        waitForBooks(library, "Annemin Tarifleri");

        TestHost.tap(bookRow(library, "Annemin Tarifleri").findViewById(R.id.productImageContainerView));
        // The wait also requires the page's view, because the next step looks up the edit button
        // inside it.
        TestHost.waitFor("the book's page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null);
        TestHost.tap(main.getCurrentFragment().getView().findViewById(R.id.editMyLibContainer));
        TestHost.waitFor("the edit form", () -> main.getCurrentFragment() instanceof MyLibAddEditBookFragment
                && main.getCurrentFragment().getView() != null);
        MyLibAddEditBookFragment editForm = (MyLibAddEditBookFragment) main.getCurrentFragment();
        // The edit form must open filled with the saved book's data; the author field shows this.
        assertEquals("Zeynep Yılmaz", field(editForm, R.id.manufacturer_field).getText());
        type(editForm, R.id.name_field, "Annemin Yemek Tarifleri");
        TestHost.tapText(editForm.getView(), "Ekle");

        // The book is found by the id kept from the first save, since its name is what changed;
        // the wait holds until the server's name matches the new one.
        TestHost.waitFor("the new name on the server", () -> "Annemin Yemek Tarifleri".equals(serverLibrary().book(added.getId()).getName()));
        // Saving an edit returns to the book's detail page, so again one back press leads to the
        // library.
        TestHost.waitFor("the page again", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet);
        main.onBackPressed();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() == library);
        waitForBooks(library, "Annemin Yemek Tarifleri");
    }

    @Test
    public void aBookWithoutANameIsNotSent() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");
        // The server's book count before the attempt, compared afterwards to prove nothing was
        // added.
        int books = serverLibrary().getBooks().size();

        MyLibAddEditBookFragment form = openAddForm(main, library);
        type(form, R.id.manufacturer_field, "Adı Unutulmuş Yazar");
        TestHost.tapText(form.getView(), "Ekle");

        // The required-field error is searched for inside the name field's own view, so only an
        // error shown on that field matches.
        TestHost.waitFor("the error", () -> TestHost.findText(field(form, R.id.name_field), form.getString(R.string.fill_in_required_field)) != null);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/mylib-add-book.png");
        TestHost.waitFor("the request that may have gone", () -> true);
        // An unchanged count shows that the nameless book was not saved, and the form must still
        // be the current screen.
        assertEquals(books, serverLibrary().getBooks().size());
        assertTrue(main.getCurrentFragment() == form);
    }

    /** The library's "Kitap Ekle", then the search page's own-book button. */
    private static MyLibAddEditBookFragment openAddForm(MainActivity main, MyLibMainFragment library) {
        TestHost.tapText(library.getView(), "Kitap Ekle");
        // Each step waits for both the screen and its view, because the following tap looks up a
        // button inside that view.
        TestHost.waitFor("the library search", () -> main.getCurrentFragment() instanceof QuickSearchFragment
                && main.getCurrentFragment().getView() != null);
        TestHost.tap(main.getCurrentFragment().getView().findViewById(R.id.myLibButtonView));
        TestHost.waitFor("the add form", () -> main.getCurrentFragment() instanceof MyLibAddEditBookFragment
                && main.getCurrentFragment().getView() != null);
        return (MyLibAddEditBookFragment) main.getCurrentFragment();
    }

    private static InputViewWithTextView field(MyLibAddEditBookFragment form, int id) {
        return form.getView().findViewById(id);
    }

    /** Empties the field (the edit form holds the book's data) and types the text. */
    private static void type(MyLibAddEditBookFragment form, int field, String text) {
        // The typing goes into the EditText that each InputViewWithTextView holds, not the wrapper
        // itself.
        EditText edit = field(form, field).findViewById(R.id.inputEditText);
        TestHost.clear(edit);
        TestHost.type(edit, text);
    }
}
