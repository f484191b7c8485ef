/*
 * Drives the quick-search screen: it shows popular and recent search chips, offers live
 * suggestions while the user types, and starts full searches, barcode scans or voice input. Text
 * changes go through a debounced handler, which sends an autocomplete request; the reply is kept
 * only if the field still holds the same text, and is then passed to the suggestion adapter. Every
 * search path ends in searchAll, which validates the text and opens the result screen. Scan and
 * voice results return through onActivityResult. Recent searches are fetched from the server into
 * local storage, and the chips are always redrawn from that storage.
 */
package com.telnedex.kitapyurdu.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AutoCompleteTextModel;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.PopularSearchModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.SearchAutoCompleteModel;
import com.telnedex.kitapyurdu.model.SearchResultModel;
import com.telnedex.kitapyurdu.model.SearchSuggestionsModel;
import com.telnedex.kitapyurdu.mylib.view.MyLibAddEditBookFragment;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.CustomDividerItemDecoration;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ScanUtils;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;
import com.nex3z.flowlayout.FlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuickSearchFragment extends BaseFragment implements SearchView.SearchViewListener, SuggestionAdapter.SuggestionListener {

    /**
     * Chooses what refresh starts once the view is ready: focus the field, open the microphone,
     * open the scanner, or nothing.
     */
    public enum SearchMode {Barcode, Microphone, Text, None}

    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;


    /**
     * Compared with ScanUtils.getScanResultType to decide whether the scanned value must be looked
     * up on the server or is already a product id.
     */
    public static final int BARCODE_SCAN_RESULT_TYPE_BARCODE = 1;
    public static final int BARCODE_SCAN_RESULT_TYPE_PRODUCT_ID = 2;

    /**
     * With TRIGGER_AUTO_COMPLETE, debounces typing: a suggestion request is sent only once the
     * text has stayed unchanged for 300 ms.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    private static final int TRIGGER_AUTO_COMPLETE = 100;

    private View progressPopular;
    private RecyclerView recyclerViewSuggestion;
    private SuggestionAdapter adapter;
    /**
     * Suggestions currently shown; replaced as a whole (never merged) by each response, failure or
     * short-text reset.
     */
    private SearchAutoCompleteModel autoCompleteModel;

    /**
     * Created in onViewCreated, so textChanged depends on the view having been created first.
     */
    private Handler handler;

    private List<PopularSearchModel> popularSearchModelsList;

    /**
     * Set when the field holds text, so refresh puts the focus back into the field after the user
     * returns to this screen.
     */
    private boolean focusSearch = false;
    /**
     * Sent with autocomplete requests and passed to the result screen; falls back to "1.0" if the
     * config read throws.
     */
    private String searchVersion = "";
    /**
     * True only for a non-empty version other than "1.0"; it selects the newer autocomplete
     * endpoint and turns off separate search logging.
     */
    private boolean isNewSearch;

    private FlowLayout oldSearchesList;
    private FlowLayout popularSearchesList;
    private NestedScrollView scrollView;
    private View searchResultView;
    private SearchView searchView;
    private FButton myLibButtonView;
    private View myLibView;

    /**
     * Consumed by refresh, which resets it to None so the scanner or microphone opens once, not on
     * every return to this screen.
     */
    private SearchMode searchMode = SearchMode.Text;

    private boolean isMyLibMode;
    /**
     * Set while a camera permission request is pending, so repeated barcode taps do not stack
     * permission dialogs.
     */
    private boolean isLockedBarcodeScanButton;
    /**
     * Prevents a second recent-searches request while one is in flight; cleared in
     * GetOldSearchData.onComplete.
     */
    private boolean getOldSearchDataRequesting;

    /**
     * No-arg constructor, used when the system recreates the fragment; the mode becomes None, so a
     * restored screen auto-launches nothing.
     */
    public QuickSearchFragment() {
        searchMode = SearchMode.None;
    }

    QuickSearchFragment(SearchMode searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    /**
     * Library variant: hides the tab bar and turns on my-library behaviour (no popular or recent
     * chips, library search flag, add-book button).
     */
    public static QuickSearchFragment newInstance(SearchMode searchMode, boolean isMyLibMode) {
        QuickSearchFragment fragment = new QuickSearchFragment(searchMode);
        fragment.isMyLibMode = isMyLibMode;
        fragment.tabbarVisible = false;
        return fragment;
    }

    public static QuickSearchFragment newInstance(SearchMode searchMode) {
        QuickSearchFragment fragment = new QuickSearchFragment(searchMode);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressPopular = view.findViewById(R.id.progressPopular);
        recyclerViewSuggestion = view.findViewById(R.id.searchListView);
        searchView = view.findViewById(R.id.searchView);
        oldSearchesList = view.findViewById(R.id.oldSearchList);
        popularSearchesList = view.findViewById(R.id.popularSearchList);
        scrollView = view.findViewById(R.id.scrollView);
        searchResultView = view.findViewById(R.id.suggestionSearchLayout);
        myLibView = view.findViewById(R.id.myLibView);
        myLibButtonView = view.findViewById(R.id.myLibButtonView);

        // Suggestion List Ayarlamaları
        adapter = new SuggestionAdapter(getContext(), this);
        RecyclerViewUtils.initRecyclerView(
                recyclerViewSuggestion,
                getContext(),
                RecyclerViewUtils.Direction.vertical,
                0,
                adapter);

        recyclerViewSuggestion.addItemDecoration(new CustomDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_1a000000)));

        progressPopular.bringToFront();
        searchView.setListener(this);

        // Any failure reading the config leaves isNewSearch false, so the older suggestion service
        // is used.
        try {
            searchVersion = ConfigService.getInstance().getConfig().getSearchVersion();
            isNewSearch = (!TextUtils.isEmpty(searchVersion) && !"1.0".equals(searchVersion));
        } catch (Exception e) {
            searchVersion = "1.0";
        }

        // Runs on the main thread after the debounce delay and reads the field's current text, not
        // the text that scheduled the message.
        handler = new Handler(message -> {
            if (message.what == TRIGGER_AUTO_COMPLETE) {
                // Needs at least two characters, matching the minimum that searchAll enforces; for
                // example "a" sends nothing and "ab" sends a request.
                if (!TextUtils.isEmpty(searchView.getText()) && searchView.getText().length() > 1) {
                    // The query text is captured so the callback can drop responses for text the
                    // user has since changed.
                    SuggestionSearchCallback searchCallBack = new SuggestionSearchCallback((BaseActivity) getActivity(), this, searchView.getText());
                    if (isNewSearch) {
                        // The last argument is "1" in my-library mode and "0" otherwise.
                        KitapyurduREST.getServiceInterface().searchAutoComplete(searchView.getText(), searchVersion, isMyLibMode ? "1" : "0").enqueue(searchCallBack);
                    } else {
                        KitapyurduREST.getSearchServiceInterface().getSearchSuggestions(searchView.getText()).enqueue(searchCallBack);
                    }
                }
            }
            return false;
        });

        view.findViewById(R.id.clearOldSearches).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clearOldSearches();
                return false;
            }
        });

        recyclerViewSuggestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the suggestion list, so
                // more rows are visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    navigator().hideKeyboard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        myLibButtonView.setOnClickListener(view1 -> {
            navigator().openFragment(new MyLibAddEditBookFragment());
        });

        // In my-library mode popular searches are never fetched; the add-book panel is shown in
        // their place.
        if (!isMyLibMode) {
            getPopulerSearch();
        } else {
            myLibView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs only once the fragment is initialised, because the view fields used below are set
        // in onViewCreated.
        if (isInitFragment) {
            if (focusSearch) {
                searchView.focus();
            }

            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(isMyLibMode ? R.string.my_library_search : R.string.only_search));

            if (!isMyLibMode) {
                setOldSearchDataList();

                // Only logged-in users get a server refresh of recent searches; the local copy is
                // drawn first, so chips show even before the reply arrives.
                if (!getOldSearchDataRequesting && UserLocalStorage.getInstance().isLogin()) {
                    requestGetOldSearchData();
                }

                // Retries the popular terms if an earlier request failed or returned nothing.
                if (ListUtils.isEmpty(popularSearchModelsList)) {
                    getPopulerSearch();
                }
            }

            if (searchMode == SearchMode.Text) {
                searchView.focus();
            } else if (searchMode == SearchMode.Microphone) {
                openVoiceActivity();
            } else if (searchMode == SearchMode.Barcode) {
                openBarcodeScannerActivity();
            }
            // Reset after one use so returning from the scanner or microphone does not launch it
            // again.
            searchMode = SearchMode.None;
        }
    }

    /**
     * Rebuilds one chip row from scratch: it clears the old chips, then adds one chip per term,
     * using a different background for recent and popular terms; tapping a chip searches that
     * term.
     */
    private void fillData(List<String> searchDataList, boolean isOldSearchData) {
        final FlowLayout flowLayout = isOldSearchData ? oldSearchesList : popularSearchesList;
        flowLayout.removeAllViews();

        for (String term : searchDataList) {

            View child = getBaseActivity().getLayoutInflater().inflate(R.layout.item_popular_search, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen._10dp),
                    getResources().getDimensionPixelSize(R.dimen._10dp));
            child.setLayoutParams(layoutParams);
            if (!isOldSearchData) {
                child.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_bgcolor_approvedorange_radius3));
            } else {
                child.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_grey_e_radius3));
            }

            TextView textView = child.findViewById(R.id.txtPopularSearch);
            textView.setText(term);
            // Accessibility label with a prefix that differs for recent and popular terms.
            child.setContentDescription((isOldSearchData ? "Geçmiş aramanız " : "Popüler arama ") + term);
            flowLayout.addView(child);

            child.setOnClickListener(v -> onSearchClick(term));
        }
    }

    private void getPopulerSearch() {
        PopularSearchCallback popularSearchCallback = new PopularSearchCallback((BaseActivity) getActivity(), this, progressPopular);
        KitapyurduREST.getServiceInterface().getPopularSearchTerms().enqueue(popularSearchCallback);
    }

    @Override
    public void textChanged(String text) {
        // Drops any pending trigger before posting a new one; typing "abc" within 300 ms therefore
        // sends a single request for "abc".
        handler.removeMessages(TRIGGER_AUTO_COMPLETE);
        handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
        focusSearch = (text.length() > 0);

        // Below two characters the suggestions are cleared at once and the chip scroll view comes
        // back; otherwise the suggestion panel is shown while the request is pending.
        if (text.length() < 2) {
            autoCompleteModel = new SearchAutoCompleteModel();
            setSuggesionListAdapter();
            showSearchResult(false);
        } else {
            showSearchResult(true);
        }
    }

    @Override
    public void barcodeClicked() {
        if (!isLockedBarcodeScanButton) {
            openBarcodeScannerActivity();
        }
    }

    @Override
    public void microphoneClicked() {
        openVoiceActivity();
    }

    @Override
    public void searchFieldClicked() {

    }

    @Override
    public void onReturnClick(String text) {
        // A typed search is standard unless in my-library mode.
        searchAll(text, !isMyLibMode, false);
    }

    public void onSearchClick(String term) {
        // Chip taps always search as non-standard and without logging.
        searchAll(term, false, false);
    }

    private void searchAll(String text, boolean isStandard, boolean saveLog) {
        searchAll(text, isStandard, saveLog, "");
    }

    /**
     * Common end point of every search. Null becomes "" and emojis are removed; then anything
     * null, blank by the helper's check or shorter than two characters shows the minimum-length
     * alert and stops. For example "😀a" reduces to "a" and is rejected.
     */
    private void searchAll(String text, boolean isStandard, boolean saveLog, String searchLogText) {

        String searchText = text == null ? "" : text;
        searchText = TelnedexUtils.removeEmojis(searchText);
        if (searchText == null ||
                TelnedexUtils.checkTrimEmpty(searchText) ||
                searchText.length() < 2) {
            navigator().showAlert("", getString(R.string.search_min_limit), true, getString(R.string.ok), null);
            return;
        }

        navigator().hideKeyboard();

        // The separate log call is made only on the old search version and only when the caller
        // asks for it (keyword suggestions).
        if (saveLog && !isNewSearch) {
            SetSearchLogCallback setLogCallback = new SetSearchLogCallback((BaseActivity) getActivity(), this);
            KitapyurduREST.getSearchServiceInterface().setSearchLog(searchLogText).enqueue(setLogCallback);
        }
        SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(searchText, ProductListFragment.ListType.SEARCH, "", isStandard, isMyLibMode, searchVersion);
        navigator().openFragment(searchResultFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Scan results: a barcode goes to the server to be resolved to a product, and any other
        // result type is used directly as a product id.
        if (ScanUtils.isScanResultCode(requestCode) && resultCode == Activity.RESULT_OK) {

            String barcodeScanResult = ScanUtils.parseScanResult(getContext(), requestCode, resultCode, data);

            if (ScanUtils.getScanResultType(getContext()) == BARCODE_SCAN_RESULT_TYPE_BARCODE) {
                KitapyurduREST.getServiceInterface().searchBarcode(barcodeScanResult).
                        enqueue(new BarcodeCallback((BaseActivity) getActivity(), this));
            } else {
                openProductDetailPage(barcodeScanResult);
            }

        } else if (VOICE_RECOGNITION_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {

            // Uses only the first, best-ranked recognition match and searches it at once, after
            // putting it into the field.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String text = matches.get(0);
            searchView.setText(text);
            searchView.setSelection(text.length());
            searchAll(text, !isMyLibMode, false);
        }
    }

    /**
     * Order matters: the device feature checks come first, then the runtime permissions; the
     * scanner opens only when none of them stops early, and a permission request returns here
     * after the user answers.
     */
    private void openBarcodeScannerActivity() {
        navigator().hideKeyboard();
        if (!isMyLibMode) {
            navigator().setVisibleTabbar(View.VISIBLE);
        }
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "barcode_button_clicked", new Bundle());

        if (getContext() != null) {

            //Device have no Feature Camera
            if (!TelnedexUtils.checkFeature(PackageManager.FEATURE_CAMERA, getContext())) {
                showSimpleAlert(getString(R.string.device_has_not_camera_warning), "");
                return;
            }
            //Camera has no Feature autofocus
            if (!TelnedexUtils.checkFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, getContext())) {
                showSimpleAlert(getString(R.string.camera_has_not_autofocus_warning), "");
                return;
            }

            // Runtime permissions exist only from Android M on; older versions go straight to the
            // scanner.
            if (TelnedexUtils.isOsVersionBiggerOrEqual(Build.VERSION_CODES.M)) {
                List<String> scanPermissionList = ScanUtils.getScanPermissionList(getContext());
                ArrayList<String> permissionListToRequest = new ArrayList<>();

                for (String permission : scanPermissionList) {
                    if (!(PermissionChecker.checkSelfPermission(getActivity(), permission) == PermissionChecker.PERMISSION_GRANTED)) {
                        permissionListToRequest.add(permission);
                    }
                }

                if (!permissionListToRequest.isEmpty()) {
                    // Locks the barcode button until onRequestPermissionsResult runs for this
                    // request code.
                    isLockedBarcodeScanButton = true;
                    requestPermissions(permissionListToRequest.toArray(new String[0]), 80);
                    return;
                }
            }
        }

        ScanUtils.openScanActivity(getActivity(), ScanUtils.Mode.BARCODE_SCANNER_MODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Unlocks the button, then asks the system for the real permission state instead of
        // trusting grantResults alone; if everything is granted, the scan is retried.
        if (requestCode == 80) {
            isLockedBarcodeScanButton = false;
            ArrayList<String> permissionListNotGrantedYet = new ArrayList<>();

            for (String permission : permissions) {
                if (!(PermissionChecker.checkSelfPermission(getActivity(), permission)
                        == PermissionChecker.PERMISSION_GRANTED)) {
                    permissionListNotGrantedYet.add(permission);
                }
            }

            if (permissionListNotGrantedYet.isEmpty()) {
                openBarcodeScannerActivity();
            } else {
                // A denied permission for which no rationale should be shown means the user chose
                // never to be asked again, so the user is told with a toast.
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            Toast.makeText(getActivity(), getString(R.string.camera_permission_never_ask), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears focus first so the keyboard does not stay over the recognizer; the answer comes back
     * in onActivityResult under VOICE_RECOGNITION_REQUEST_CODE.
     */
    private void openVoiceActivity() {
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "mic_button_clicked", new Bundle());
        searchView.removeFocus();
        try {
            // Speech recognition is asked for Turkish with a free-form model.
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "tr");
            intent.putExtra("android.speech.extra.LANGUAGE", "tr-TR");
            intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "tr");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
        } catch (ActivityNotFoundException ex1) {
            // With no speech recognizer installed, opens the recognizer app's store page through
            // the market scheme, and through a web link if no store app handles that.
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
            } catch (ActivityNotFoundException ex2) {
                navigator().secureStartActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
            }
        }
    }

    /**
     * On success the callback hides the recent row and fetches the list again, so the screen shows
     * what the server now holds.
     */
    private void clearOldSearches() {
        ClearOldSearchesCallback moreComponentCallback = new ClearOldSearchesCallback((BaseActivity) getActivity(), this, progressPopular);
        KitapyurduREST.getTokenServiceInterface().deleteOldSearches().enqueue(moreComponentCallback);
    }

    /**
     * Scrolls back to the top so a new result set starts at its first row.
     */
    private void setSuggesionListAdapter() {
        if (adapter != null) {
            recyclerViewSuggestion.smoothScrollToPosition(0);
            // My-library mode keeps only the keywords: references are emptied before the model is
            // passed to the adapter.
            if (isMyLibMode) {
                autoCompleteModel.setReferences(new ArrayList<>());
            }
            adapter.setList(autoCompleteModel);
        }
    }

    /**
     * HTML in each keyword is converted to plain text; the header is shown only when at least one
     * term exists, and it stays as it was otherwise.
     */
    private void setPopularList() {
        if (popularSearchModelsList != null) {
            List<String> popularTerms = new ArrayList<>();
            for (PopularSearchModel popularSearchModel : popularSearchModelsList) {
                popularTerms.add(TelnedexUtils.fromHtml(popularSearchModel.getExactKeyword()).toString());
            }
            if (!ListUtils.isEmpty(popularTerms)) {
                View popularSearchHeaderView = getView().findViewById(R.id.popularSearchHeader);
                popularSearchHeaderView.setVisibility(View.VISIBLE);
                fillData(popularTerms, false);
            }
        }
    }

    /**
     * Local storage is the only source here; an empty or missing list hides both the header and
     * the chip row.
     */
    private void setOldSearchDataList() {
        List<String> data = UserLocalStorage.getInstance().getListOldSearchData();
        if (ListUtils.isEmpty(data)) {
            showOldSearch(false);
        } else {
            showOldSearch(true);
            fillData(data, true);
        }
    }

    @Override
    public void onClickSuggestion(MultiReferenceTypeEnum type, Object item) {
        if (type.equals(MultiReferenceTypeEnum.keyword)) {
            AutoCompleteTextModel keyword = (AutoCompleteTextModel) item;
            String searchData = keyword.getName();
            String searchLog = keyword.getOldSearchLog();
            searchView.setText(searchData);
            searchView.setSelection(searchData.length());
            searchAll(searchData, true, true, searchLog);
        } else {
            MultiReferenceModel multiItem = (MultiReferenceModel) item;
            if (type.equals(MultiReferenceTypeEnum.product)) {
                navigator().openProductDetail(multiItem.getReferenceId(), "",false);
            } else if (type.equals(MultiReferenceTypeEnum.manufacturer)) {
                navigator().openFragment(AuthorDetailFragment.newInstance(multiItem.getReferenceId(), "", "1"));
            } else if (type.equals(MultiReferenceTypeEnum.publisher)) {
                navigator().openFragment(PublisherDetailFragment.newInstance(multiItem.getReferenceId(), "", "1"));
            } else if (type.equals(MultiReferenceTypeEnum.category)) {
                URLConverter converter = new URLConverter(getBaseActivity(), multiItem.getHref());
                converter.convert();
            }
        }
    }

    private void showOldSearch(boolean showOldSearches) {
        getView().findViewById(R.id.oldSearchHeader).setVisibility(showOldSearches ? View.VISIBLE : View.GONE);
        oldSearchesList.setVisibility(showOldSearches ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles between the suggestion panel and the chip scroll view; in my-library mode the
     * add-book panel is shown only when suggestions are hidden.
     */
    private void showSearchResult(boolean showSearchResultView) {
        if (isMyLibMode) {
            myLibView.setVisibility(showSearchResultView ? View.GONE : View.VISIBLE);
        }
        searchResultView.setVisibility(showSearchResultView ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(showSearchResultView ? View.GONE : View.VISIBLE);
    }

    private void openProductDetailPage(final String barcodeResultId) {
        // Posted to the main looper so the navigation runs on the UI thread, after the current
        // callback has finished.
        new Handler(Looper.getMainLooper()).post(() -> {
            navigator().openProductDetail(barcodeResultId, isMyLibMode, null);
        });
    }

    /**
     * The flag is set before the request is queued, so a refresh arriving meanwhile does not send
     * a duplicate.
     */
    private void requestGetOldSearchData() {
        getOldSearchDataRequesting = true;
        GetOldSearchData callback = new GetOldSearchData(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getOldSearchData().enqueue(callback);
    }


    /**
     * Token-authenticated request that deletes the user's recent searches.
     */
    private class ClearOldSearchesCallback extends KitapyurduTokenFragmentCallback {
        private ClearOldSearchesCallback(BaseActivity baseActivity, BaseFragment fragment, View progressView) {
            super(baseActivity, fragment, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showOldSearch(false);
            requestGetOldSearchData();
        }

        @Override
        public void onComplete(boolean isSuccess, String error) {
            super.onComplete(isSuccess, error);
            if (isSuccess) {
                showSimpleAlert(error);
            }
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            showSimpleAlert(errorMessage, getString(R.string.info));
        }
    }

    private class PopularSearchCallback extends KitapyurduFragmentCallback {

        PopularSearchCallback(BaseActivity baseActivity, QuickSearchFragment fragment, View progressView) {
            super(baseActivity, fragment, progressView);
        }

        /**
         * Parses the reply as a list of popular-search models and stores it in the field, which
         * refresh checks to decide whether to fetch again.
         */
        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<PopularSearchModel>>() {
            }.getType();
            popularSearchModelsList = gson.fromJson(data, listType);
            setPopularList();
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
        }
    }

    private class SetSearchLogCallback extends KitapyurduFragmentCallback {
        SetSearchLogCallback(BaseActivity baseActivity, QuickSearchFragment fragment) {
            super(baseActivity, fragment, true);
        }
    }

    /**
     * One instance per request; it carries the text the request was made for.
     */
    private class SuggestionSearchCallback extends KitapyurduFragmentCallback {

        String searchQuery;

        SuggestionSearchCallback(BaseActivity baseActivity, QuickSearchFragment fragment, String searchQuery) {
            super(baseActivity, fragment, true);
            this.searchQuery = searchQuery;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            // Stale-response guard: if the field changed while the request ran, this reply is
            // ignored and the newer request's reply is awaited.
            if (searchView.getText().equals(searchQuery)) {

                // The old service returns generic results, which are turned into keyword-only
                // suggestions; the new service's reply maps straight onto the model.
                if (!isNewSearch) {
                    SearchSuggestionsModel searchSuggestionsModel = new Gson().fromJson(data, SearchSuggestionsModel.class);

                    ArrayList<AutoCompleteTextModel> keywordList = new ArrayList<>();
                    autoCompleteModel = new SearchAutoCompleteModel();

                    for (SearchResultModel searchResultModel : searchSuggestionsModel.getResults()) {

                        // Entries whose display text is blank after trimming are skipped.
                        if (TextUtils.isEmpty(searchResultModel.getDisplayText().trim())) {
                            continue;
                        }

                        // Removes the literal markers "_1_" and "_2_" from the display text before
                        // showing it.
                        String keyword = searchResultModel.getDisplayText().replace("_1_", "").replace("_2_", "");
                        AutoCompleteTextModel autoCompleteTextModel = new AutoCompleteTextModel(keyword, searchResultModel.getEnglishText());
                        keywordList.add(autoCompleteTextModel);
                    }
                    autoCompleteModel.setKeywords(keywordList);
                } else {
                    autoCompleteModel = (SearchAutoCompleteModel) ConverterUtils.jsonElementToModel(data, SearchAutoCompleteModel.class);
                }

                setSuggesionListAdapter();
            }
        }

        /**
         * On failure the list is emptied, so suggestions for older text are not left on screen.
         */
        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            autoCompleteModel = new SearchAutoCompleteModel();
            setSuggesionListAdapter();
        }

        @Override
        public void onComplete(boolean isSuccess) {
            super.onComplete(isSuccess);
            if (isSuccess) {
                autoCompleteModel = new SearchAutoCompleteModel();
                setSuggesionListAdapter();
            }
        }
    }

    /**
     * Resolves a scanned barcode to a product id, then opens that product.
     */
    private class BarcodeCallback extends KitapyurduFragmentCallback {
        public BarcodeCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            Gson gson = new Gson();
            ProductDetailModel models = gson.fromJson(dataElement, ProductDetailModel.class);
            openProductDetailPage(models.getProductId());
        }

        /**
         * Offers a scan-again button that runs the whole feature and permission flow again.
         */
        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setMessage(R.string.not_available_item);
            alert.setPositiveButton(R.string.scan_again, (dialog, which) -> {
                dialog.dismiss();
                openBarcodeScannerActivity();
            });
            alert.show();
        }

    }

    /**
     * Copies the server's recent searches into local storage: cleared on failure or auto-login
     * failure, and redrawn from storage in every case.
     */
    private class GetOldSearchData extends KitapyurduFragmentCallback {
        public GetOldSearchData(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> oldSearchList = gson.fromJson(data, listType);

            UserLocalStorage.getInstance().setListOldSearchData(oldSearchList);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            UserLocalStorage.getInstance().setListOldSearchData(null);
        }

        /**
         * Runs after the success or failure handling, so the chips redraw from the storage those
         * handlers just wrote, and the in-flight flag is released.
         */
        @Override
        public void onComplete(boolean isSuccess, String error) {
            super.onComplete(isSuccess, error);
            getOldSearchDataRequesting = false;
            setOldSearchDataList();
        }

        /**
         * A failed auto-login also clears the stored list, so recent searches from the previous
         * session are not shown.
         */
        @Override
        public void onAutoLoginFail() {
            super.onAutoLoginFail();
            UserLocalStorage.getInstance().setListOldSearchData(null);
        }
    }
}
