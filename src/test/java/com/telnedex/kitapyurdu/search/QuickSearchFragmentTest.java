/*
 * Tests the quick search screen of the second tab from the typed word through to the page it
 * opens. After TestHost.start runs once for the class, each test launches the main activity, opens
 * search through SearchSteps and waits on fragments, views or dialogs until their content appears.
 * Typed or spoken words lead to SearchResultFragment; expected counts come from the store server's
 * own matching, so they follow the seed data. The barcode and voice paths use Robolectric shadows
 * of the package manager, the permissions and the started activities. These shadows let a test
 * answer a permission request, build the scanner from the intent the app started and hand its
 * result back to the main activity.
 */
package com.telnedex.kitapyurdu.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.scanner.BarcodeScannerActivity;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The search screen of tab 2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickSearchFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** Tab 2, then a tap on its search field. */
    public static QuickSearchFragment openSearch(MainActivity main) {
        // Public and static, so other test classes can call it; it only delegates to SearchSteps.
        return SearchSteps.openSearch(main);
    }

    @Test
    public void typedWordSuggestsAndItsSearchListsTheMatchingProductsThatOpenFromTheirCovers() {
        MainActivity main = TestHost.launch();
        QuickSearchFragment search = openSearch(main);
        // SearchSteps.type returns the field it typed into, which is later used to fire the search
        // action.
        EditText field = SearchSteps.type(search, "verne");
        RecyclerView suggestions = search.getView().findViewById(R.id.searchListView);
        // Suggestions fill searchListView as the word is typed; the wait ends when the author
        // suggestion appears.
        TestHost.waitFor("suggestions", () -> TestHost.visibleTexts(suggestions).contains("Jules Verne"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_suggestions.png");

        // Firing IME_ACTION_SEARCH is the keyboard's search key; it replaces the suggestions with
        // SearchResultFragment.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitFor("the results", () -> main.getCurrentFragment() instanceof SearchResultFragment
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains("Denizler Altında Yirmi Bin Fersah"));
        SearchResultFragment results = (SearchResultFragment) main.getCurrentFragment();
        // The expected list comes from the server matching the same word, and its size is compared
        // with getRealItemCount, not getItemCount.
        List<String> expected = StoreApiServer.store().productsMatching("verne").stream().map(Store.Product::getName)
                .collect(Collectors.toList());
        assertEquals(expected.size(), results.adapter.getRealItemCount());
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_results.png");

        View row = results.getView().findViewById(R.id.recycler_view);
        // findText gives the title view; two parents up is its row, where the cover container is
        // looked up. A change in how deeply the title is nested breaks this lookup.
        View cover = ((View) TestHost.findText(row, "Denizler Altında Yirmi Bin Fersah").getParent().getParent())
                .findViewById(R.id.productImageContainerView);
        TestHost.tap(cover);
        TestHost.waitFor("the product page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet);
    }

    @Test
    public void aSearchWithoutResultSaysThatNothingWasFound() {
        MainActivity main = TestHost.launch();
        // A nonsense word that matches no product.
        SearchResultFragment results = SearchSteps.search(main, "zebercetqx");
        // The empty state shows the searched word, which marks it as loaded before the not-found
        // text is checked.
        TestHost.waitFor("the empty result", () -> TestHost.visibleTexts(results.getView()).contains("zebercetqx"));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_empty.png");
        // The first argument prints the visible texts when the assertion fails.
        assertTrue(TestHost.visibleTexts(results.getView()).toString(), TestHost.visibleTexts(results.getView())
                .contains(main.getString(R.string.catalog_search_not_found)));
    }

    @Test
    public void aBlankOrOneLetterSearchShowsTheMinimumLengthAlert() {
        MainActivity main = TestHost.launch();
        QuickSearchFragment search = openSearch(main);
        String alert = main.getString(R.string.search_min_limit);
        // Three spaces are refused like one letter, so blank text does not pass as three
        // characters.
        for (String text : new String[]{"   ", "a"}) {
            // The field is cleared each round so that the second text is not appended to the
            // first.
            TestHost.clear(search.getView().findViewById(R.id.searchEditText));
            EditText field = SearchSteps.type(search, text);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestHost.waitFor("the alert for '" + text + "'", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && TestHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(alert));
            // After dismissal the search screen is still current, so no results fragment was
            // opened.
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(main.getCurrentFragment() instanceof QuickSearchFragment);
        }
    }

    @Test
    public void popularAndRecentSearchesShowAndClearEmptiesTheHistory() {
        MainActivity main = TestHost.launch();
        TestHost.logIn(main);
        QuickSearchFragment search = openSearch(main);
        View popular = search.getView().findViewById(R.id.popularSearchList);
        TestHost.waitFor("popular searches", () -> TestHost.visibleTexts(popular).size() >= 4);
        // The first four popular entries are checked in order; more may follow.
        assertEquals(List.of("sabahattin ali", "jules verne", "şiir", "bilim tarihi"), TestHost.visibleTexts(popular).subList(0, 4));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/search_start.png");

        EditText field = SearchSteps.type(search, "huzur");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitFor("the results", () -> main.getCurrentFragment() instanceof SearchResultFragment
                && ((SearchResultFragment) main.getCurrentFragment()).adapter != null
                && ((SearchResultFragment) main.getCurrentFragment()).adapter.getRealItemCount() == 1);
        // Back from the results must return to the same QuickSearchFragment instance, checked by
        // identity.
        main.onBackPressed();
        TestHost.waitFor("the search screen", () -> main.getCurrentFragment() == search);
        // btn_clear is tapped before the recent list is read; the wait below then needs the word
        // searched above to be in oldSearchList.
        TestHost.tap(search.getView().findViewById(R.id.btn_clear));
        View recent = search.getView().findViewById(R.id.oldSearchList);
        TestHost.waitFor("the recent search", () -> TestHost.visibleTexts(recent).contains("huzur"));

        TestHost.tapText(search.getView(), main.getString(R.string.clear));
        // the list is hidden at once; the history the server sends afterwards is empty
        TestHost.waitFor("the history to clear", () -> !recent.isShown()
                && UserLocalStorage.getInstance().getListOldSearchData() != null
                && UserLocalStorage.getInstance().getListOldSearchData().isEmpty());
    }

    @Test
    public void aScannedBarcodeOpensItsProductAfterARescanOfAnUnknownOne() {
        MainActivity main = TestHost.launch();
        // Camera and autofocus are declared present, so the barcode button goes on to ask for the
        // camera permission.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
        QuickSearchFragment search = openSearch(main);
        TestHost.tap(search.getView().findViewById(R.id.btn_barcode_search));

        // the user allows the camera
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Exactly one permission, CAMERA, must have been requested.
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the application and then delivered by hand through
        // onRequestPermissionsResult with the same request code, which replays the answer to the
        // request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The scanner is started for a result, and its request code is kept to hand the final
        // result back.
        TestHost.waitFor("the scanner", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Intent scan = started.intent;
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());

        // the camera's decoder first reads a code no product has; the user taps "Tekrar Okut"
        BarcodeScannerActivity first = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        // The first scanner is built from the exact intent the search screen started, so it gets
        // the same extras.
        TestHost.draw(first.getWindow().getDecorView(), "target/screens/barcode_scanner.png");
        assertTrue(TestHost.visibleTexts(first.findViewById(R.id.toolbar)).contains(main.getString(R.string.search_by_barcode)));
        // handleResult receives a decoded EAN-13 result as the camera's decoder would pass it.
        first.handleResult(new Result("9780000000000", null, null, BarcodeFormat.EAN_13));
        TestHost.waitFor("the not-found dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.not_available_item)));
        // Tapping scan_again starts a new scanner and finishes this one, which the next checks
        // confirm.
        TestHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.scan_again));
        Intent rescan = shadowOf(first).getNextStartedActivity();
        assertTrue(first.isFinishing());
        // the second scanner answers the search screen in the first one's place
        assertTrue((rescan.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        // then the ISBN of a seed product; the scanner looks it up and returns
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, rescan).setup().get();
        // Read from the server so that its name can be compared with the page that opens.
        Store.Product product = StoreApiServer.store().product("103");
        scanner.handleResult(new Result("9786050000035", null, null, BarcodeFormat.EAN_13));
        // The scanner finishes once its lookup succeeds; its result code must then be RESULT_OK.
        TestHost.waitFor("the scanner's answer", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Robolectric keys started intents by their filter, so the rescan took the search screen's
        // entry: the forwarded result is handed in by the search screen's request code
        shadowOf(main).callOnActivityResult(started.requestCode, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        // The page must show the product's name, which ties the scanned code to product 103.
        TestHost.waitFor("the product page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null
                && TestHost.visibleTexts(main.getCurrentFragment().getView()).contains(product.getName()));
    }

    @Test
    public void aSpokenPhraseIsSearched() {
        MainActivity main = TestHost.launch();
        QuickSearchFragment search = openSearch(main);
        TestHost.tap(search.getView().findViewById(R.id.btn_voice_search));
        // The voice button starts the speech recognizer for a result; its intent is kept to answer
        // it.
        Intent listen = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());

        // The recognizer's result list holds one phrase, which the app searches as received.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("suç ve ceza")));
        // receiveResult delivers the result to the activity for the intent it started.
        shadowOf(main).receiveResult(listen, Activity.RESULT_OK, heard);
        TestHost.waitFor("the results", () -> main.getCurrentFragment() instanceof SearchResultFragment
                && ((SearchResultFragment) main.getCurrentFragment()).adapter != null
                && ((SearchResultFragment) main.getCurrentFragment()).adapter.getRealItemCount() > 0);
        // Names come from the adapter's product list; contains is used, so extra rows in that list
        // do not matter.
        List<String> shown = ((SearchResultFragment) main.getCurrentFragment()).adapter.getProductList().stream()
                .map(ProductModel::getName).collect(Collectors.toList());
        assertTrue(shown.toString(), shown.contains("Suç ve Ceza"));
        // The heard phrase is also written into the search field, unchanged in case.
        assertEquals("suç ve ceza", ((EditText) search.getView().findViewById(R.id.searchEditText)).getText().toString());
    }

    @Test
    public void withoutARecognizerTheMicrophoneOpensTheRecognizersStorePage() {
        MainActivity main = TestHost.launch();
        // checkActivities makes startActivity fail for intents that no registered activity
        // resolves, so only the store page registered below can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // Only VIEW intents with the market scheme get a target; no speech recognizer is
        // registered.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(store, market);

        QuickSearchFragment search = openSearch(main);
        TestHost.tap(search.getView().findViewById(R.id.btn_voice_search));
        // With no recognizer to resolve, the button opens the recognizer's store page instead of a
        // speech intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.google.android.googlequicksearchbox", opened.getDataString());
        // No search is made.
        assertFalse(main.getCurrentFragment() instanceof SearchResultFragment);
    }
}
