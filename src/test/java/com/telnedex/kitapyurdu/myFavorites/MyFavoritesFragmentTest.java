/*
 * Exercises the signed-in favorites tab against the test store API server: managing favorite tags,
 * acting on a single favorite, and sharing a tag's list through a link. openFavorites prepares
 * each test by logging in, adding one seed product to the account's favorites and opening the tab.
 * The tests then act only through the UI and compare what the page lists with what the server
 * reports, through serverTags or the account's favorites. Some states are also drawn to images
 * under target/screens.
 */
package com.telnedex.kitapyurdu.myFavorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.myLists.ListSteps;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/** The favorites tab with its tags (add, blank name, rename, delete after a confirmation) and product actions; sharing a tag. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyFavoritesFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void tagsAreAddedRenamedAndDeletedAfterAConfirmation() {
        MyFavoritesFragment favorites = openFavorites("106");
        View page = favorites.getView();
        TestHost.tapText(page, "Düzenle");

        TestHost.tap(tags(page).getChildAt(0).findViewById(R.id.addTagButton));
        // An answer of spaces only must count as blank: the app answers with the empty-tag alert
        // instead of saving, so the add button has to be tapped a second time.
        answer("Yeni Etiket Ekle", "   ", "Kaydet");
        AccountSteps.answerAlert("Etiket alanı boş girilemez", "Tamam");
        TestHost.tap(tags(page).getChildAt(0).findViewById(R.id.addTagButton));
        answer("Yeni Etiket Ekle", "Tatilde", "Kaydet");
        // Waits for the tag list to show the name; tagNames reads every text of every row, so any
        // row showing it counts.
        TestHost.waitFor("the new tag", () -> tagNames(page).contains("Tatilde"));

        TestHost.tap(OrderSteps.shownRow(tags(page), "Tatilde").findViewById(R.id.editButton));
        answer("Tatilde isimli etiketi", "Yaz Tatili", "Kaydet");
        TestHost.waitFor("the renamed tag", () -> tagNames(page).contains("Yaz Tatili") && !tagNames(page).contains("Tatilde"));
        // A tag that was just created holds no products, so serverTags must report it as "Yaz
        // Tatili (0)".
        assertTrue(serverTags().contains("Yaz Tatili (0)"));

        TestHost.tap(OrderSteps.shownRow(tags(page), "Yaz Tatili").findViewById(R.id.editButton));
        AccountSteps.answerAlert("Yaz Tatili isimli etiketi", "Etiketi Sil");
        // The first alert only offers deletion; the tag must still be on the server until the
        // second, confirming alert is answered with "Sil".
        assertTrue(serverTags().contains("Yaz Tatili (0)"));
        AccountSteps.answerAlert("Silmek istediğinize emin misiniz?", "Sil");
        TestHost.waitFor("the deleted tag", () -> !tagNames(page).contains("Yaz Tatili"));
        // After the confirmation the tag is gone both from the list and from the server.
        assertFalse(serverTags().contains("Yaz Tatili (0)"));
    }

    @Test
    public void aFavoriteGetsANoteATagAndIsRemoved() {
        MyFavoritesFragment favorites = openFavorites("112");
        View page = favorites.getView();
        TestHost.tapText(page, "Düzenle");

        // The row is looked up again before each tap instead of being kept, because a RecyclerView
        // may rebind or recycle its row views after a change.
        TestHost.tap(productRow(page, "Sırça Köşk").findViewById(R.id.imageViewRighTopFavorite));
        AccountSteps.answerAlert("Sırça Köşk", "Ürüne Not Ekle");
        answer("Ürüne Not Ekle", "Annem için hediye", "Kaydet");
        AccountSteps.answerAlert("Notunuz kaydedildi.", "Tamam");
        // Saving the note must make the note icon on the same product row visible.
        assertEquals(View.VISIBLE, productRow(page, "Sırça Köşk").findViewById(R.id.imageViewRightTopNote).getVisibility());

        TestHost.tap(productRow(page, "Sırça Köşk").findViewById(R.id.imageViewRighTopFavorite));
        AccountSteps.answerAlert("Sırça Köşk", "Etiket Seçimlerini Düzenle");
        MainActivity main = (MainActivity) favorites.getActivity();
        TestHost.waitFor("the tag picker", () -> picker(main) != null);
        View tagPicker = picker(main).getView();
        // Picks the tag by tapping the row's container inside the picker's own list; confirmButton
        // then sends the choice.
        TestHost.tap(OrderSteps.shownRow(tagPicker.findViewById(R.id.recyclerView), "Okuyacaklarım").findViewById(R.id.containerView));
        TestHost.tap(tagPicker.findViewById(R.id.confirmButton));
        // With one tagged product the tag's total becomes 1, seen on the server as "Okuyacaklarım
        // (1)".
        TestHost.waitFor("the product's tag", () -> serverTags().contains("Okuyacaklarım (1)"));

        TestHost.tap(productRow(page, "Sırça Köşk").findViewById(R.id.imageViewRighTopFavorite));
        AccountSteps.answerAlert("Sırça Köşk", "Favorilerimden Çıkar");
        // The removal is only announced by a toast, so the toast's own view is searched for the
        // message. The account's favorites must then no longer hold product "112".
        TestHost.waitFor("the removal's message", () -> ShadowToast.getLatestToast() != null
                && CheckoutSteps.texts(ShadowToast.getLatestToast().getView()).contains("Ürün favorilerinizden çıkarıldı."));
        assertFalse(CheckoutSteps.account().getFavorites().contains("112"));
    }

    @Test
    public void aSharedTagOpensTheShareSheetUntilSharingStops() throws IOException {
        MyFavoritesFragment favorites = openFavorites("105");
        MainActivity main = (MainActivity) favorites.getActivity();

        // The page is drawn before sharing, with the favorite and all tags loaded by
        // openFavorites.
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/favorites.png");
        TestHost.tap(OrderSteps.shownRow(tags(favorites.getView()), "Okuyacaklarım").findViewById(R.id.shareButton));
        TestHost.waitFor("the share sheet", () -> shareSheet(main) != null);
        View sheet = shareSheet(main).getView();
        TestHost.draw(sheet.getRootView(), "target/screens/share-favorites.png");
        // The link shown in the sheet must carry the favorites route and a hash; its query part is
        // reused to load the shared page.
        String link = ((android.widget.TextView) sheet.findViewById(R.id.textViewLink)).getText().toString();
        assertTrue(link, link.contains("route=product/favorite&hash="));

        TestHost.tapText(sheet, "Bağlantıyı Paylaş");
        // Robolectric records the started activity instead of opening it. The chooser's wrapped
        // intent (EXTRA_INTENT) must carry exactly the shown link as EXTRA_TEXT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        String sharedPage = "https://" + StoreApiServer.host() + "/index.php?" + link.substring(link.indexOf("route="));
        assertTrue(read(sharedPage).contains("favorileri: Okuyacaklarım"));

        TestHost.tapText(sheet, "Paylaşımı Durdur");
        TestHost.waitFor("the sheet to close", () -> shareSheet(main) == null);
        // The same address is read again once the sheet is gone; its page must now carry the
        // no-longer-shared notice instead of the list.
        assertTrue(read(sharedPage).contains("Bu liste artık paylaşılmıyor."));
    }

    /** Signs in with the product among the favorites and opens the favorites tab (all tags start selected). */
    private static MyFavoritesFragment openFavorites(String productId) {
        MainActivity main = AccountSteps.launchAsGuest();
        OrderSteps.ready(main);
        TestHost.logIn(main);
        // The product is added to the account's favorites after login and before the tab is
        // opened, so the tab's first load can show it with no UI step.
        CheckoutSteps.account().getFavorites().add(productId);
        OrderSteps.ready(main);
        TestHost.tapText(main.findViewById(R.id.navigation), "Favorilerim");
        MyFavoritesFragment favorites = AccountSteps.waitForScreen(main, MyFavoritesFragment.class);
        // The "Tüm Favorilerim" row shows that the tags have loaded; the product's name is waited
        // for separately, since it sits in another list.
        TestHost.waitFor("the tags", () -> tagNames(favorites.getView()).contains("Tüm Favorilerim"));
        // The name comes from the seed store by id, so the wait matches the text that the product
        // row shows.
        String name = StoreName.of(productId);
        TestHost.waitFor("the favorite " + name, () -> ListSteps.shows(products(favorites.getView()), name));
        OrderSteps.ready(main);
        return favorites;
    }

    private static RecyclerView tags(View page) {
        return page.findViewById(R.id.recyclerViewTags);
    }

    private static RecyclerView products(View page) {
        return page.findViewById(R.id.recylerViewProducts);
    }

    private static View productRow(View page, String name) {
        return OrderSteps.shownRow(products(page), name);
    }

    private static List<String> tagNames(View page) {
        // ListSteps.rows yields the texts per row; flattening them gives one list in which a tag
        // counts as present if any row shows its name.
        return ListSteps.rows(tags(page)).stream().flatMap(List::stream).collect(Collectors.toList());
    }

    /** Types the answer into the input of the alert that shows the text and taps the button. */
    private static void answer(String alertText, String input, String button) {
        // Waiting first makes sure the alert is up before its input is looked up; clearing keeps
        // any prefilled text out of the answer.
        CheckoutSteps.waitForAlert(alertText);
        AlertDialog dialog = CheckoutSteps.alertShowing(alertText);
        TestHost.clear((EditText) dialog.findViewById(R.id.editTextInput));
        TestHost.type((EditText) dialog.findViewById(R.id.editTextInput), input);
        AccountSteps.answerAlert(alertText, button);
    }

    /** The customer's tags on the server, as "name (product count)". */
    private static List<String> serverTags() {
        try {
            // Runs the favorite-tags request on the test's thread through execute(). Each element
            // of the data array becomes its name plus its total in parentheses, so name
            // "Okuyacaklarım" with total "1" gives "Okuyacaklarım (1)".
            return KitapyurduREST.getServiceInterface().getFavoriteTags().execute().body().getData().getAsJsonArray()
                    .asList().stream().map(t -> t.getAsJsonObject().get("name").getAsString()
                            + " (" + t.getAsJsonObject().get("total").getAsString() + ")").collect(Collectors.toList());
        } catch (IOException e) {
            // An I/O failure is rethrown as AssertionError, so the calling test fails without
            // having to declare IOException.
            throw new AssertionError(e);
        }
    }

    private static Fragment picker(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.TAG);
        // The picker counts only once its view exists, so a wait on it also guarantees that
        // getView is non-null for the caller.
        return f != null && f.getView() != null ? f : null;
    }

    private static Fragment shareSheet(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(ShareFavoriteFragment.TAG);
        // isAdded is checked as well, so the result turns null again once the sheet is dismissed,
        // which is what the wait for it to close relies on.
        return f != null && f.isAdded() && f.getView() != null ? f : null;
    }

    private static String read(String url) throws IOException {
        // Reads the whole body and decodes it as UTF-8 so the Turkish letters in the checked texts
        // match; try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Names of the seed products the tests put among the favorites. */
    private static final class StoreName {
        static String of(String productId) {
            // Looks the product up by id in the seed store behind StoreApiServer and returns its
            // display name.
            return StoreApiServer.store().product(productId).getName();
        }
    }
}
