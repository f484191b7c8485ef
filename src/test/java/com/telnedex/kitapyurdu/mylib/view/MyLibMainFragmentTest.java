/*
 * Drives the signed-in user's library screen from end to end: browsing and filtering by shelf,
 * sorting, searching, edit mode, managing shelves, per-book actions, the Excel export and adding a
 * catalog book from search. Every test starts from openLibrary, which reaches the screen the way a
 * user would. The tests then act by tapping visible texts and check both the screen and the
 * library that the test store server holds for the account. The package's static helpers are
 * shared with MyLibAddEditBookFragmentTest. Message dialogs are read through Robolectric's
 * ShadowDialog, and list rows are read by scrolling a RecyclerView one position at a time.
 */
package com.telnedex.kitapyurdu.mylib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.TagModel;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.search.SearchResultFragment;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;
import com.telnedex.storeapi.MyLibRoutes;
import com.telnedex.storeapi.StoreApiServer;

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

/** My library: browse, add a catalog book, edit a book, shelves, Excel export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyLibMainFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void browseShelvesSortSearchAndEditMode() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri", "Kürk Mantolu Madonna", "Huzur");
        // Scrolling to the first row puts the list back at its top before the screenshot, since
        // bookNames may have scrolled it further down.
        row(products(library), 0);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/mylib-main.png");

        tapShelf(library, "Romanlar");
        // waitForBooks returns every listed name, not just the awaited ones, so the absence of a
        // book on another shelf can be asserted.
        List<String> romans = waitForBooks(library, "Kürk Mantolu Madonna", "Suç ve Ceza");
        assertFalse(romans.contains("Huzur"));

        TestHost.tapText(library.getView(), "Sırala");
        View sort = dialogView(main, DialogSortFragment.TAG);
        TestHost.tapText(sort, "Kitap Adı (Z-A)");
        // Exact list equality checks both the Z-A order and that only the two books of this shelf
        // are shown.
        TestHost.waitFor("Z-A order", () -> bookNames(library).equals(List.of("Suç ve Ceza", "Kürk Mantolu Madonna")));

        TestHost.tapText(library.getView(), "Ara");
        TestHost.type(library.getView().findViewById(R.id.searchEditText), "dostoyevski");
        // The shelf chips must be hidden as soon as text is typed into the search field; this is
        // checked right away, with no wait.
        assertFalse(shelves(library).isShown());
        TestHost.waitFor("the search result", () -> bookNames(library).equals(List.of("Suç ve Ceza")));
        TestHost.tapText(library.getView(), "Kapat");
        // Closing the search brings the shelf's books back.
        waitForBooks(library, "Kürk Mantolu Madonna");

        TestHost.tapText(library.getView(), "Düzenle");
        // Edit mode is seen through the edit icon appearing on a book row.
        TestHost.waitFor("edit icons on the books", () -> bookRow(library, "Suç ve Ceza").findViewById(R.id.imageViewRighTopFavorite).isShown());
        TestHost.tapText(library.getView(), "Bitti");
        // After "Bitti", the "Sırala" button is shown again.
        assertTrue(TestHost.findText(library.getView(), "Sırala") != null);
    }

    @Test
    public void addRenameAndDeleteAShelfThenPickAnother() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Huzur");
        // The server's shelf count before the blank attempt, compared afterwards to prove no shelf
        // was created.
        int shelvesBefore = serverLibrary().getShelves().size();

        tapShelf(library, "Yeni Raf Ekle");
        TestHost.waitFor("the new shelf's dialog", () -> dialogTexts().contains("Kaydet"));
        TestHost.draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/screens/mylib-new-shelf.png");
        // An answer of spaces only must count as blank and produce the empty-shelf alert instead
        // of a new shelf.
        answerDialog("   ", "Kaydet");
        TestHost.waitFor("the blank-name alert", () -> dialogTexts().contains("Raf alanı boş girilemez"));
        // A null input only taps the button, here to dismiss the alert.
        answerDialog(null, "Tamam");
        assertEquals(shelvesBefore, serverLibrary().getShelves().size());

        tapShelf(library, "Yeni Raf Ekle");
        answerDialog("Yolculuk", "Kaydet");
        TestHost.waitFor("the new shelf", () -> shelfNames(library).contains("Yolculuk"));
        // The id is kept because the shelf is renamed next; the rename and the deletion are then
        // checked on the server by id.
        String id = serverLibrary().shelfNamed("Yolculuk").getId();

        // the new shelf is the one on screen while it is renamed and deleted
        tapShelf(library, "Yolculuk");
        TestHost.waitFor("the empty shelf", () -> TestHost.findText(library.getView(), "Bu rafta henüz kitap yok.") != null);
        TestHost.tapText(library.getView(), "Düzenle");
        tapShelfEdit(library, "Yolculuk");
        answerDialog("Gezi Kitapları", "Kaydet");
        TestHost.waitFor("the renamed shelf", () -> shelfNames(library).contains("Gezi Kitapları"));
        // The server must hold the new name under the same id, so the rename did not create a
        // second shelf.
        assertEquals("Gezi Kitapları", serverLibrary().shelf(id).getName());

        // a shelf with books warns that its books move to "Rafsız"
        tapShelfEdit(library, "Şiir");
        TestHost.waitFor("the shelf's dialog", () -> dialogTexts().contains("Rafı Sil"));
        TestHost.draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/screens/mylib-edit-shelf.png");
        // "Şiir" has books, so deletion must first warn that they move to "Rafsız". "Vazgeç"
        // cancels, so the shelf stays.
        answerDialog(null, "Rafı Sil");
        TestHost.waitFor("the warning", () -> dialogTexts().stream().anyMatch(t -> t.contains("Rafsız isimli rafa taşınır")));
        answerDialog(null, "Vazgeç");

        // the empty shelf goes at once, and the library shows all books
        tapShelfEdit(library, "Gezi Kitapları");
        answerDialog(null, "Rafı Sil");
        TestHost.waitFor("the shelf to go", () -> !shelfNames(library).contains("Gezi Kitapları"));
        // The deleted shelf's id must no longer resolve on the server.
        assertEquals(null, serverLibrary().shelf(id));
        TestHost.tapText(library.getView(), "Bitti");
        waitForBooks(library, "Dedemin Defteri", "Huzur", "Kürk Mantolu Madonna");

        tapShelf(library, "Romanlar");
        // Exactly two books must remain on "Romanlar", so the shelf changes above left this shelf
        // as it was.
        TestHost.waitFor("the shelf's books", () -> bookNames(library).size() == 2
                && bookNames(library).containsAll(List.of("Kürk Mantolu Madonna", "Suç ve Ceza")));
    }

    @Test
    public void putABookOnAShelfNoteItMarkItReadAndRemoveIt() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Huzur", "Garip", "Dedemin Defteri");

        // shelves: the book's "Rafı Düzenle" opens the shelf picker
        TestHost.tapText(bookRow(library, "Huzur"), "Rafı Düzenle");
        View picker = dialogView(main, PickerDialogFragment.TAG);
        TestHost.tapText(picker, "Şiir");
        TestHost.draw(picker.getRootView(), "target/screens/mylib-shelf-picker.png");
        TestHost.tapText(picker, "Onayla");
        // The shelf's id is read from the server by name, because the book record lists its
        // shelves by id.
        String shiir = serverLibrary().shelfNamed("Şiir").getId();
        TestHost.waitFor("the book on the shelf", () -> serverLibrary().bookNamed("Huzur").getShelfIds().contains(shiir));

        // note: edit mode, the book's edit icon, "Not Ekle"
        TestHost.tapText(library.getView(), "Düzenle");
        TestHost.tap(bookRow(library, "Huzur").findViewById(R.id.imageViewRighTopFavorite));
        // A null input just picks "Not Ekle" from the book's action dialog; the note itself is
        // typed into the dialog that follows.
        answerDialog(null, "Not Ekle");
        TestHost.draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/screens/mylib-note.png");
        answerDialog("Tanpınar'ın İstanbul'u", "Kaydet");
        TestHost.waitFor("the note's confirmation", () -> dialogTexts().contains("Kitap bilgileri kaydedildi."));
        answerDialog(null, "Tamam");
        // The note is checked on the server record right after the confirmation is dismissed.
        assertEquals("Tanpınar'ın İstanbul'u", serverLibrary().bookNamed("Huzur").getNote());

        // remove: the book's edit icon, "Kütüphanemden Çıkar", confirm
        TestHost.tap(bookRow(library, "Garip").findViewById(R.id.imageViewRighTopFavorite));
        answerDialog(null, "Kütüphanemden Çıkar");
        TestHost.waitFor("the question", () -> dialogTexts().contains("Sil"));
        TestHost.draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/screens/mylib-remove.png");
        // The book goes only after the second dialog is answered with "Sil"; the first one merely
        // chooses the removal.
        answerDialog(null, "Sil");
        TestHost.waitFor("the book to go", () -> !bookNames(library).contains("Garip"));
        // A removed book must be gone from the server as well as from the list.
        assertEquals(null, serverLibrary().bookNamed("Garip"));

        // status: the hand-added book's page, "Okudum"
        TestHost.tapText(library.getView(), "Bitti");
        TestHost.tap(bookRow(library, "Dedemin Defteri").findViewById(R.id.productImageContainerView));
        TestHost.waitFor("the book's page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null);
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/mylib-book-page.png");
        View page = main.getCurrentFragment().getView();
        // The hand-added book's page must not show "Bugün kargoda".
        assertFalse(TestHost.visibleTexts(page).contains("Bugün kargoda"));
        // The cover area must stay below 100 dp. Under the xhdpi qualifier the density is 2.0, so
        // the height limit is 200 px.
        assertTrue("no empty cover area", page.findViewById(R.id.productImageCanvas).getHeight() < page.getResources().getDisplayMetrics().density * 100);
        TestHost.tap(main.getCurrentFragment().getView().findViewById(R.id.ln_read));
        TestHost.waitFor("the status on the server", () -> "3".equals(serverLibrary().bookNamed("Dedemin Defteri").getReadListTypeId()));
    }

    @Test
    public void theInfoPopupSendsTheLibraryAsExcel() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");
        // The number of exports before the request; the new one is expected at exactly that index.
        int exports = serverLibrary().getExports().size();

        TestHost.tap(main.findViewById(R.id.btn_right_logo));
        View popup = dialogView(main, PopupInformationFragment.TAG);
        TestHost.waitFor("the popup's button", () -> TestHost.findText(popup, "Excel Formatında Gönder") != null);
        TestHost.draw(popup.getRootView(), "target/screens/mylib-export-popup.png");
        TestHost.tapText(popup, "Excel Formatında Gönder");
        // The popup's button opens a confirmation dialog, and only "Gönder" sends the export.
        answerDialog(null, "Gönder");

        TestHost.waitFor("the export", () -> serverLibrary().getExports().size() == exports + 1);
        // A new export is appended after the earlier ones, so with 2 exports before, the new one
        // sits at index 2.
        MyLibRoutes.Export export = serverLibrary().getExports().get(exports);
        assertEquals("ayse@example.com", export.getEmail());
        // The export must have one row more than the library has books; with 5 books that is 6
        // rows.
        assertEquals(serverLibrary().getBooks().size() + 1, export.getRows().size());
        // The toast must name the account's email address that the export was sent to.
        TestHost.waitFor("the toast", () -> toastText().contains("ayse@example.com"));
    }

    @Test
    public void aCatalogBookFoundThroughTheAddButtonJoinsTheLibrary() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");

        TestHost.tapText(library.getView(), "Kitap Ekle");
        TestHost.waitFor("the library search", () -> main.getCurrentFragment() instanceof QuickSearchFragment
                && main.getCurrentFragment().getView() != null);
        EditText field = main.getCurrentFragment().getView().findViewById(R.id.searchEditText);
        TestHost.type(field, "Denizler Altında");
        // Typing alone does not start the search; the editor action moves the app to
        // SearchResultFragment.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        TestHost.waitFor("the results", () -> main.getCurrentFragment() instanceof SearchResultFragment
                && main.getCurrentFragment().getView() != null);
        RecyclerView results = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        // The results arrive after the search screen opens, so the row is waited for before its
        // library button is tapped.
        TestHost.waitFor("the book in the results", () -> namedRow(results, "Denizler Altında Yirmi Bin Fersah") != null);
        TestHost.tap(namedRow(results, "Denizler Altında Yirmi Bin Fersah").findViewById(R.id.myLibActionView));

        TestHost.waitFor("the book on the server", () -> serverLibrary().bookNamed("Denizler Altında Yirmi Bin Fersah") != null);
        // A book added from the catalog keeps its catalog product id, unlike a hand-added one.
        assertEquals("108", serverLibrary().bookNamed("Denizler Altında Yirmi Bin Fersah").getProductId());
        TestHost.waitFor("the toast", () -> toastText().contains("kütüphanenize eklendi"));
        main.onBackPressed();
        // Two back presses are needed: from the results to the library search, then to the library
        // itself.
        main.onBackPressed();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() == library);
        waitForBooks(library, "Denizler Altında Yirmi Bin Fersah");
    }

    // ---- the user's way there ----

    /** Signs in, opens the account page from the header and taps its "Kütüphanem" row. */
    static MainActivity openLibrary() {
        // The session starts as a guest and logs in before the header's account button is used, so
        // that button opens the account page rather than a login prompt.
        MainActivity main = AccountSteps.launchAsGuest();
        TestHost.logIn(main);
        TestHost.tap(main.findViewById(R.id.header_account_view));
        AccountFragment account = AccountSteps.waitForScreen(main, AccountFragment.class);
        TestHost.tapText(account.getView(), "Kütüphanem");
        // The wait also requires the fragment's view, since every test reads inside it right away.
        TestHost.waitFor("the library", () -> main.getCurrentFragment() instanceof MyLibMainFragment
                && main.getCurrentFragment().getView() != null);
        return main;
    }

    /** The view of the dialog fragment with the tag, once it shows. */
    static View dialogView(MainActivity main, String tag) {
        // Waits for the fragment and its view, because a fragment that has been added may not have
        // created its view yet.
        TestHost.waitFor("the dialog " + tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Running the main looper's pending work lets the dialog finish showing and laying out
        // before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // For a DialogFragment with a live dialog, the dialog window's decor view is returned,
        // since its texts live in that window; any other fragment returns its own view.
        return dialog instanceof DialogFragment && ((DialogFragment) dialog).getDialog() != null
                ? ((DialogFragment) dialog).getDialog().getWindow().getDecorView() : dialog.getView();
    }

    // ---- screen helpers ----

    static RecyclerView products(MyLibMainFragment library) {
        return library.getView().findViewById(R.id.recylerViewProducts);
    }

    static RecyclerView shelves(MyLibMainFragment library) {
        return library.getView().findViewById(R.id.recyclerViewShelfs);
    }

    /** Scrolls the list to the position and returns its row, or null while it isn't laid out. */
    static View row(RecyclerView recycler, int position) {
        // scrollToPosition only takes effect once the looper runs, so the holder is looked up
        // after idling; a position that is still not laid out gives null.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The names of the listed books, in list order. */
    static List<String> bookNames(MyLibMainFragment library) {
        RecyclerView recycler = products(library);
        List<String> names = new ArrayList<>();
        // Reports no books while the list is hidden or has no adapter. Rows that cannot be laid
        // out are skipped, so the result can be shorter than the item count.
        int count = recycler.getAdapter() == null || !recycler.isShown() ? 0 : recycler.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(recycler, i);
            if (row != null) {
                names.add(((TextView) row.findViewById(R.id.textViewProductName)).getText().toString());
            }
        }
        return names;
    }

    static List<String> waitForBooks(MyLibMainFragment library, String... names) {
        // Waits until every given name is listed, then returns the full list, which may hold more
        // books than were asked for.
        TestHost.waitFor("books " + List.of(names), () -> bookNames(library).containsAll(List.of(names)));
        return bookNames(library);
    }

    /** The product row showing this name, or null. */
    static View namedRow(RecyclerView recycler, String name) {
        // Walks every adapter position and scrolls to each. Rows without a textViewProductName
        // view are skipped, and the first exact match is returned.
        int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(recycler, i);
            TextView text = row == null ? null : row.findViewById(R.id.textViewProductName);
            if (text != null && name.equals(text.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static View bookRow(MyLibMainFragment library, String name) {
        View row = namedRow(products(library), name);
        // Fails the test at once, naming the book, instead of handing a null row to the caller.
        assertNotNull("no book row " + name, row);
        return row;
    }

    /** Brings the shelf chip (or the add cell) with this word into view. */
    static View shelfChip(MyLibMainFragment library, String name) {
        RecyclerView recycler = shelves(library);
        // Scrolls through every shelf position until a row shows the word, so chips further along
        // the strip are still found. An AssertionError names the shelf when none matches.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            if (row != null && TestHost.findText(row, name) != null) {
                return row;
            }
        }
        throw new AssertionError("no shelf " + name);
    }

    static void tapShelf(MyLibMainFragment library, String name) {
        // The tap goes to the matching text inside the chip, not to the chip as a whole.
        TestHost.tapText(shelfChip(library, name), name);
    }

    /** The shelf's edit icon, shown in edit mode. */
    static void tapShelfEdit(MyLibMainFragment library, String name) {
        TestHost.tap(shelfChip(library, name).findViewById(R.id.editButton));
    }

    static List<String> shelfNames(MyLibMainFragment library) {
        List<String> names = new ArrayList<>();
        // The shelf strip uses the favorites' TagsAdapter, so the names come from its model list
        // rather than from laid-out rows, and include shelves scrolled off screen. A null list
        // gives no names.
        List<TagModel> shelves = ((com.telnedex.kitapyurdu.myFavorites.TagsAdapter) shelves(library).getAdapter()).getList();
        if (shelves != null) {
            shelves.forEach(s -> names.add(s.getName()));
        }
        return names;
    }

    // ---- dialogs (BaseActivity.showMessage) ----

    /** The texts of the open dialog, none while no dialog shows. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is read; once it is dismissed, the list is empty even if an
        // older dialog is still showing.
        return dialog == null || !dialog.isShowing() ? List.of() : TestHost.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Waits for the open dialog to offer the button, empties its input (a rename shows the old name), types and taps the button. */
    static void answerDialog(String input, String button) {
        // Waiting for the button text makes sure the intended dialog is the latest one before its
        // input is touched.
        TestHost.waitFor("the dialog's button " + button, () -> dialogTexts().contains(button));
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A null input skips the field entirely, for dialogs that only ask for a choice.
        if (input != null) {
            TestHost.clear(view.findViewById(R.id.editTextInput));
            TestHost.type(view.findViewById(R.id.editTextInput), input);
        }
        TestHost.tapText(view, button);
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Yields an empty string when there is no toast, the toast has no view of its own, or that
        // view holds no TextView, so callers can test with contains.
        TextView text = toast == null || toast.getView() == null ? null : firstText(toast.getView());
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Depth-first search in child order; the first TextView met is returned, so a toast's message
     * must come before any other text in its layout.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static MyLibRoutes.Library serverLibrary() {
        // Reads the library that the test store server keeps for the signed-in account, so each
        // call sees the server's current state.
        return MyLibRoutes.library(StoreApiServer.store().account("ayse@example.com"));
    }
}
