package com.telnedex.kitapyurdu.mylib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.login.LoginDialog;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.search.SearchResultFragment;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;
import com.telnedex.storeapi.MyLibRoutes;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My library (§13): ML1 browse, ML2 add a catalog book, ML4 edit a book, ML5 shelves, ML6 Excel export. */
@RunWith(RobolectricTestRunner.class)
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
        TestHost.waitFor("the shelves", () -> shelfNames(library).containsAll(List.of("Tümü", "Rafsız", "Romanlar", "Şiir")));

        tapShelf(library, "Romanlar");
        List<String> romans = waitForBooks(library, "Kürk Mantolu Madonna", "Suç ve Ceza");
        assertFalse(romans.contains("Huzur"));

        library.getView().findViewById(R.id.sortButton).performClick();
        TestHost.waitFor("the sort dialog", () -> main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG) != null);
        Fragment sort = main.getSupportFragmentManager().findFragmentByTag(DialogSortFragment.TAG);
        TestHost.waitFor("the sort options", () -> sort.getView() != null);
        clickText(sort.getView(), "Kitap Adı (Z-A)");
        TestHost.waitFor("Z-A order", () -> bookNames(library).equals(List.of("Suç ve Ceza", "Kürk Mantolu Madonna")));

        library.getView().findViewById(R.id.search_button).performClick();
        ((SearchView) library.getView().findViewById(R.id.searchView)).setText("dostoyevski");
        assertFalse(shelves(library).isShown());
        TestHost.waitFor("the search result", () -> bookNames(library).equals(List.of("Suç ve Ceza")));
        library.getView().findViewById(R.id.closeSearchButton).performClick();
        waitForBooks(library, "Kürk Mantolu Madonna");

        library.getView().findViewById(R.id.editButton).performClick();
        assertEquals(View.VISIBLE, library.getView().findViewById(R.id.bigEditButton).getVisibility());
        TestHost.waitFor("edit icons on the books", () -> row(products(library), 0) != null
                && row(products(library), 0).findViewById(R.id.imageViewRighTopFavorite).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addRenameAndDeleteAShelfAndABlankNameIsRefused() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        TestHost.waitFor("the shelves", () -> shelfNames(library).contains("Romanlar"));
        int shelvesBefore = serverLibrary().getShelves().size();

        tapAddShelf(library);
        answerDialog("   ", "Kaydet");
        TestHost.waitFor("the blank-name alert", () -> dialogTexts().contains("Raf alanı boş girilemez"));
        answerDialog(null, "Tamam");
        assertEquals(shelvesBefore, serverLibrary().getShelves().size());

        tapAddShelf(library);
        answerDialog("Yolculuk", "Kaydet");
        TestHost.waitFor("the new shelf", () -> shelfNames(library).contains("Yolculuk"));
        String id = serverLibrary().shelfNamed("Yolculuk").getId();

        library.getView().findViewById(R.id.editButton).performClick();
        shelfRow(library, "Yolculuk").findViewById(R.id.editButton).performClick();
        answerDialog("Gezi Kitapları", "Kaydet");
        TestHost.waitFor("the renamed shelf", () -> shelfNames(library).contains("Gezi Kitapları"));
        assertEquals("Gezi Kitapları", serverLibrary().shelf(id).getName());

        shelfRow(library, "Gezi Kitapları").findViewById(R.id.editButton).performClick();
        answerDialog(null, "Rafı Sil");
        answerDialog(null, "Sil");
        TestHost.waitFor("the shelf to go", () -> !shelfNames(library).contains("Gezi Kitapları"));
        assertEquals(null, serverLibrary().shelf(id));
    }

    @Test
    public void putABookOnAShelfNoteItMarkItReadAndRemoveIt() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Huzur", "Garip", "Dedemin Defteri");

        // shelves: the book's "Rafı Düzenle" opens the shelf picker
        bookRow(library, "Huzur").findViewById(R.id.myLibActionView).performClick();
        TestHost.waitFor("the shelf picker", () -> main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG) != null);
        Fragment picker = main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG);
        TestHost.waitFor("the shelves to pick", () -> picker.getView() != null && row(picker.getView().findViewById(R.id.recyclerView), 0) != null);
        clickText(picker.getView(), "Şiir");
        picker.getView().findViewById(R.id.confirmButton).performClick();
        String shiir = serverLibrary().shelfNamed("Şiir").getId();
        TestHost.waitFor("the book on the shelf", () -> serverLibrary().bookNamed("Huzur").getShelfIds().contains(shiir));

        // note: edit mode, the book's edit icon, "Not Ekle"
        library.getView().findViewById(R.id.editButton).performClick();
        waitForBooks(library, "Huzur");
        bookRow(library, "Huzur").findViewById(R.id.imageViewRighTopFavorite).performClick();
        answerDialog(null, "Not Ekle");
        answerDialog("Tanpınar'ın İstanbul'u", "Kaydet");
        TestHost.waitFor("the note's confirmation", () -> dialogTexts().contains("Kitap bilgileri kaydedildi."));
        answerDialog(null, "Tamam");
        assertEquals("Tanpınar'ın İstanbul'u", serverLibrary().bookNamed("Huzur").getNote());

        // remove: the book's edit icon, "Kütüphanemden Çıkar", confirm
        bookRow(library, "Garip").findViewById(R.id.imageViewRighTopFavorite).performClick();
        answerDialog(null, "Kütüphanemden Çıkar");
        answerDialog(null, "Sil");
        TestHost.waitFor("the book to go", () -> !bookNames(library).contains("Garip"));
        assertEquals(null, serverLibrary().bookNamed("Garip"));

        // status: the hand-added book's detail, "Okudum"
        library.getView().findViewById(R.id.editButton).performClick();
        bookRow(library, "Dedemin Defteri").findViewById(R.id.productImageContainerView).performClick();
        TestHost.waitFor("the book's detail", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null);
        main.getCurrentFragment().getView().findViewById(R.id.ln_read).performClick();
        TestHost.waitFor("the status on the server", () -> "3".equals(serverLibrary().bookNamed("Dedemin Defteri").getReadListTypeId()));
    }

    @Test
    public void theInfoPopupSendsTheLibraryAsExcel() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");
        int exports = serverLibrary().getExports().size();

        main.findViewById(R.id.btn_right_logo).performClick();
        TestHost.waitFor("the info popup", () -> main.getSupportFragmentManager().findFragmentByTag(PopupInformationFragment.TAG) != null);
        Fragment popup = main.getSupportFragmentManager().findFragmentByTag(PopupInformationFragment.TAG);
        TestHost.waitFor("the popup's button", () -> popup.getView() != null);
        clickText(popup.getView(), "Excel Formatında Gönder");
        answerDialog(null, "Gönder");

        TestHost.waitFor("the export", () -> serverLibrary().getExports().size() == exports + 1);
        MyLibRoutes.Export export = serverLibrary().getExports().get(exports);
        assertEquals("ayse@example.com", export.getEmail());
        assertEquals(serverLibrary().getBooks().size() + 1, export.getRows().size());
        TestHost.waitFor("the toast", () -> toastText().contains("ayse@example.com"));
    }

    @Test
    public void aCatalogBookFoundThroughTheAddButtonJoinsTheLibrary() {
        MainActivity main = openLibrary();
        MyLibMainFragment library = (MyLibMainFragment) main.getCurrentFragment();
        waitForBooks(library, "Dedemin Defteri");

        library.getView().findViewById(R.id.addBookButton).performClick();
        TestHost.waitFor("the library search", () -> main.getCurrentFragment() instanceof QuickSearchFragment
                && main.getCurrentFragment().getView() != null);
        SearchView search = main.getCurrentFragment().getView().findViewById(R.id.searchView);
        search.setText("Denizler Altında");
        ((EditText) search.findViewById(R.id.searchEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitFor("the results", () -> main.getCurrentFragment() instanceof SearchResultFragment
                && main.getCurrentFragment().getView() != null);
        RecyclerView results = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        TestHost.waitFor("the book in the results", () -> namedRow(results, "Denizler Altında Yirmi Bin Fersah") != null);
        namedRow(results, "Denizler Altında Yirmi Bin Fersah").findViewById(R.id.myLibActionView).performClick();

        TestHost.waitFor("the book on the server", () -> serverLibrary().bookNamed("Denizler Altında Yirmi Bin Fersah") != null);
        assertEquals("108", serverLibrary().bookNamed("Denizler Altında Yirmi Bin Fersah").getProductId());
        TestHost.waitFor("the toast", () -> toastText().contains("kütüphanenize eklendi"));
        main.onBackPressed();
        main.onBackPressed();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() == library);
        waitForBooks(library, "Denizler Altında Yirmi Bin Fersah");
    }

    // ---- the user's way there ----

    /** Signs in and opens the library from the account page's menu. */
    static MainActivity openLibrary() {
        MainActivity main = TestHost.launch();
        // the sign-in of an earlier test in this JVM is still held in memory
        if (!UserLocalStorage.getInstance().isLogin()) {
            TestHost.logIn(main);
            TestHost.waitFor("the sheet to close", () -> main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) == null);
        }
        main.findViewById(R.id.header_account_view).performClick();
        TestHost.waitFor("the account page", () -> main.getCurrentFragment() instanceof AccountFragment);
        TestHost.waitFor("the library row", () -> find(main.getWindow().getDecorView(), v -> "Kütüphanem".contentEquals(
                v.getContentDescription() == null ? "" : v.getContentDescription())) != null);
        find(main.getWindow().getDecorView(), v -> "Kütüphanem".contentEquals(
                v.getContentDescription() == null ? "" : v.getContentDescription())).performClick();
        TestHost.waitFor("the library", () -> main.getCurrentFragment() instanceof MyLibMainFragment);
        return main;
    }

    // ---- screen helpers ----

    static RecyclerView products(MyLibMainFragment library) {
        return library.getView().findViewById(R.id.recylerViewProducts);
    }

    static RecyclerView shelves(MyLibMainFragment library) {
        return library.getView().findViewById(R.id.recyclerViewShelfs);
    }

    static View row(RecyclerView recycler, int position) {
        // shelf cells are as wide as the list: bring the asked one into view
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The names of the listed books, in list order. */
    static List<String> bookNames(MyLibMainFragment library) {
        RecyclerView recycler = products(library);
        List<String> names = new ArrayList<>();
        int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(recycler, i);
            if (row != null) {
                names.add(((TextView) row.findViewById(R.id.textViewProductName)).getText().toString());
            }
        }
        return names;
    }

    static List<String> waitForBooks(MyLibMainFragment library, String... names) {
        TestHost.waitFor("books " + List.of(names), () -> bookNames(library).containsAll(List.of(names)));
        return bookNames(library);
    }

    /** The product row showing this name, or null. */
    static View namedRow(RecyclerView recycler, String name) {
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
        assertNotNull("no book row " + name, row);
        return row;
    }

    static View shelfRow(MyLibMainFragment library, String name) {
        RecyclerView recycler = shelves(library);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            if (row != null && row.findViewById(R.id.containerView).getVisibility() == View.VISIBLE
                    && name.equals(((TextView) row.findViewById(R.id.textViewTagName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no shelf " + name);
    }

    static void tapShelf(MyLibMainFragment library, String name) {
        shelfRow(library, name).findViewById(R.id.containerView).performClick();
    }

    /** The add cell comes last outside edit mode. */
    static void tapAddShelf(MyLibMainFragment library) {
        RecyclerView recycler = shelves(library);
        row(recycler, recycler.getAdapter().getItemCount() - 1).findViewById(R.id.addTagButton).performClick();
    }

    static List<String> shelfNames(MyLibMainFragment library) {
        RecyclerView recycler = shelves(library);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            if (row != null && row.findViewById(R.id.containerView).getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.textViewTagName)).getText().toString());
            }
        }
        return names;
    }

    // ---- dialogs (BaseActivity.showMessage) ----

    /** The texts of the open dialog, none while no dialog shows. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? List.of() : TestHost.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Waits for the open dialog to offer the button, types into its input and presses the button. */
    static void answerDialog(String input, String button) {
        TestHost.waitFor("the dialog's button " + button, () -> dialogTexts().contains(button));
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (input != null) {
            ((EditText) view.findViewById(R.id.editTextInput)).setText(input);
        }
        find(view, v -> v.getContentDescription() != null && button.contentEquals(v.getContentDescription())).performClick();
    }

    static void clickText(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no " + text, view);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to click at " + text, view);
        view.performClick();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        View text = toast == null || toast.getView() == null ? null : find(toast.getView(), v -> v instanceof TextView);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    static View find(View root, java.util.function.Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static MyLibRoutes.Library serverLibrary() {
        return MyLibRoutes.library(StoreApiServer.store().account("ayse@example.com"));
    }
}
