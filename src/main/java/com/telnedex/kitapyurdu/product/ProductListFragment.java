/*
 * Shows a paged grid of products from the REST product-list endpoint and lets the user sort,
 * filter, pick list tags, search inside the list and filter by delivery point. onViewCreated binds
 * the views and calls initView. For birthday lists it first fetches account info and a header text
 * through chained callbacks that end in initView. Each request builds a query map from the list
 * id, sort, order, page and filter fields. ProductListCallback appends each returned page to the
 * adapter, and its onComplete redraws the tags, header image and empty state. Every sort, filter
 * or tag change calls resetList first, so paging restarts at page zero.
 */
package com.telnedex.kitapyurdu.product;

import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH;
import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH_ALTERNATIVE_TERM_CLICK;
import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH_QUICK_LINK_CLICK;
import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH_REFINEMENT;
import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH_RESULT_CLICK;
import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH_SUGGESTION_CLICK;
import static com.telnedex.kitapyurdu.enums.AnalyticsEventEnum.SEARCH_ZERO_RESULT;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.ALTERNATIVE_SEARCH_TERM;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.ANALYTICS_VERSION;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.NEW_QUERY;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.PAGE_NUMBER;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.PLATFORM;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.PREVIOUS_QUERY;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.QUICK_LINK;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.RESULT_INDEX;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.RESULT_NAME;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.SEARCH_COUNT;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.SEARCH_RESULTS;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.SEARCH_TERM;
import static com.telnedex.kitapyurdu.enums.AnalyticsSearchKeyword.TARGET;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.AppSettings;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.deliveryPoints.DeliveryPointsFragment;
import com.telnedex.kitapyurdu.deliveryPoints.FilterDeliveryPointsFragment;
import com.telnedex.kitapyurdu.enums.AnalyticsEventEnum;
import com.telnedex.kitapyurdu.enums.ProductActions;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.BuyItFromStoreShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.CheckboxFilterModel;
import com.telnedex.kitapyurdu.model.FilterModel;
import com.telnedex.kitapyurdu.model.FilterOptionModel;
import com.telnedex.kitapyurdu.model.FilterResponseModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.ListFilterModel;
import com.telnedex.kitapyurdu.model.ListTagModel;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.NameHrefModel;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.model.TextFilters;
import com.telnedex.kitapyurdu.model.TextValueModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.myFavorites.DetailedProductsAdapter;
import com.telnedex.kitapyurdu.mylib.MyLibObserver;
import com.telnedex.kitapyurdu.pointscatalog.PointsCatalogFragment;
import com.telnedex.kitapyurdu.product.filterProduct.FilterProductFragment;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.search.MultiReferenceTypeEnum;
import com.telnedex.kitapyurdu.search.SearchResultFragment;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.FavoriteObserver;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemVerticalDecoration;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;
import com.telnedex.kitapyurdu.viewComponents.listTagView.ListTagChildView;
import com.telnedex.kitapyurdu.viewComponents.listTagView.ListTagView;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;
import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the listener interfaces of the grid adapter, the sort, filter and picker dialogs, the
 * banner and the tag views, so every click from those components comes back to a method here.
 * Protected hooks such as isSearchResultFragment, onProductListLoaded and the protected list
 * fields let subclasses change how the list is requested and decorated.
 */
public class ProductListFragment extends BaseFragment implements
        NewProductListRecyclerAdapter.NewProductListRecyclerAdapterListener,
        DialogSortFragment.DialogSortFragmentListener, BannerView.BannerViewListener,
        FilterProductFragment.FilterProductFragmentListener, ListTagView.ListTagViewListener,
        DetailedProductsAdapter.MyLibProductsAdapterListener, PickerDialogFragment.SelectedValueChangeListener {

    public static final String TAG = "ProductListFragment";

    private View sortButton;
    private View filterButton;
    private HorizontalScrollView scrollViewListTags;
    private HorizontalScrollView scrollViewChildListTags;
    private TextView textViewFilterCount;
    private View viewFilterDeliveryPoints;
    private TextView textViewDeliveryFilterCount;
    private TextView sortButtonText;
    private LinearLayout leftSpacer;
    private LinearLayout rightSpacer;
    private LinearLayout childLeftSpacer;
    private LinearLayout childRightSpacer;
    /**
     * Full-area spinner, shown by showProgress only while the adapter is empty; bottomProgress is
     * used instead once rows exist.
     */
    protected View progress;
    private View bottomProgress;
    private View emptyView;
    private View tagTitleContainer;
    private TextView textViewListTagDesc;
    private ConstraintLayout containerListTags;
    private ConstraintLayout containerChildListTags;
    private LinearLayout layoutChildListTag;
    private View listTagsContainerView;
    private ImageView headerBannerImageView;
    private AppBarLayout appBarLayout;
    private WebView webViewListHeader;
    /**
     * Text under the navigation title; taken from the response, or built as "<count> ürün" when
     * the response gives none and the total is above zero.
     */
    private String subTitle;


    /**
     * Header image URL and click link from the last response; setHeaderImage shows the image only
     * when the URL is valid.
     */
    private String headerBannerImage;
    private String headerBannerImageLink;

    /**
     * Once true, onLoadMore fetches later pages through getFilterProductList so the filters stay
     * applied; only getProductList(FilterResponseModel) sets it, and nothing in this class sets it
     * back to false.
     */
    protected boolean isFilter = false;
    /**
     * Gate for onLoadMore; ProductListCallback clears it when a page shows there is nothing more
     * to load, and resetList or a failed request turns it back on.
     */
    private boolean pagingEnabled = true;

    /**
     * Explicit sort and order values read first by getSortParameter and getOrderParameter; nothing
     * in this class assigns them, so they stay null unless a subclass sets them.
     */
    protected String sortParam = null;
    protected String orderParam = null;
    /**
     * Total result count as the server sent it, kept as a string; it is parsed with
     * Integer.parseInt for the subtitle and analytics and passed as text to the filter screen.
     */
    private String count = "0";
    /**
     * The first changeNavigation call only sets an empty title and flips this flag; later calls
     * show the real title and subtitle.
     */
    private boolean callChangeNavigation = false;

    /**
     * Set by newInstance; listId is the list to load, and for SEARCH lists it also holds the
     * search term used in the search header row and analytics. type holds a ListType name.
     */
    protected String listId = "";
    protected String type = "";
    protected String href = "";
    protected String title = "";
    protected String filterPublisherId = "";
    /**
     * Product ids with a favorite or cart request still in flight; a second tap on the same
     * product is ignored until the callback's onComplete removes the id.
     */
    private final List<String> requestingFavoriteIds = new ArrayList<>();
    private final List<String> requestingCartIds = new ArrayList<>();
    /**
     * Information id of the HTML list header; set once on the first buy-now response that carries
     * one, and reset to "" by MainHeaderCallback on failure so a later page response can request
     * it again.
     */
    private String informationId = "";
    /**
     * Birthday header HTML from HeaderCallback, placed as a "header" row at the top of the first
     * page.
     */
    private String htmlHeader;
    private List<SortTypeModel> sortTypes;
    public NewProductListRecyclerAdapter adapter;
    public EndlessRecyclerOnScrollListener paging;
    /**
     * Weak reference to the open filter screen, so completed requests can push new filter data and
     * counts to it; processListTags does nothing while it holds a live fragment.
     */
    private WeakReference<FilterProductFragment> filterProductFragment;
    /**
     * responseFilterResponseModel is the filter state from the latest response;
     * requestedFilterResponseModel is what filtered requests send. ProductListCallback.onComplete
     * copies the first into the second after every request.
     */
    private FilterResponseModel responseFilterResponseModel;
    protected FilterResponseModel requestedFilterResponseModel;
    /**
     * Filled only while empty, so the tag bar keeps the tags from the first response that returned
     * any.
     */
    private List<ListTagModel> listTags;
    protected String tagTitle;
    private String webTitle;
    private boolean isBirthday;
    private String currencySymbol = "";
    protected String filterSearch = "";
    protected String filterInStock = "";
    /**
     * Set by onClickTagList; getListId prefers it over listId, so a tag tap switches the list
     * being loaded without changing listId.
     */
    private String tagListId = "";
    private List<FilterModel> filterBuyItFromStoreStock;
    protected String filterDeliveryPointId = "";
    /**
     * Snapshot taken by resetList so a failed reload can put the old rows and page back; cleared
     * after every completed request.
     */
    private List<ProductModel> beforeProducts;
    private int beforeProductPage = 0;
    private List<TextValueModel> searchFields;
    protected String selectedSearchField;
    protected SortTypeModel selectedSort;
    protected SortTypeModel suggestSort;
    protected String searchVersion;
    /**
     * List and tag ids from the latest response's list data; processListTags compares them with
     * each tag to decide which one is drawn as selected.
     */
    private String requestedListId = "";
    private String requestedListTagId = "";
    private String headingTagTitleDesc = "";
    private View filterSortLayout;

    /**
     * Tag view matched as selected in the last processListTags run, or null; the scroll helpers
     * centre the tag bar on it.
     */
    private ListTagView selectedTagView = null;
    protected boolean isStatisticsUpdatable;
    protected boolean isFuzzy;
    /**
     * Used only when isUniversalLinkRedirect is set: mainParams go into every request, queryParams
     * only into requests made before the first successful response.
     */
    private HashMap<String, String> queryParams = new HashMap<>();
    private HashMap<String, String> mainParams = new HashMap<>();
    private boolean isUniversalLinkRedirect;
    protected boolean isMyLib;
    /**
     * Query names of checkbox filters the user has toggled at least once; addFilterOptions sends
     * these as explicit "1" or "0" instead of leaving them out when off. Cleared by a tag change
     * or a filter reset.
     */
    private ArrayList<String> filtersChangedByUser = new ArrayList<>();
    /**
     * On the keyboard's search action, stores the typed text as filterSearch, clears the list and
     * loads page zero with the current filters; returning true consumes the action, other actions
     * fall through.
     */
    private final TextView.OnEditorActionListener searchListener = (view, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            filterSearch = view.getText().toString();
            resetList();
            getFilterProductList();
            navigator().hideKeyboard();
            return true;
        }
        return false;
    };
    private ImageView imageViewBuyNow;
    protected boolean filterPointsCatalog;
    protected String filterNamePublisher;
    /**
     * Set after the first request that did not fail. Before that, SEARCH lists log the search to
     * analytics and universal-link requests include queryParams; after it, getProductList always
     * adds sort and order.
     */
    private boolean isFirstRequestFinished;

    /**
     * type is stored as the enum name, which is why later checks compare it with
     * ListType.X.name().
     */
    public static ProductListFragment newInstance(String id, ListType type, String href, String title) {

        ProductListFragment fragment = new ProductListFragment();
        fragment.listId = id;
        fragment.type = type.name();
        fragment.href = href;
        fragment.title = title;

        CrashLogger.getInstance().addBreadcrumb("ProductListFragment Init - List Id:" + id);

        return fragment;
    }

    /**
     * A birthday list always starts with filterInStock "1", so getProductList sends
     * filter_in_stock=1.
     */
    public static ProductListFragment newInstance(String id, ListType type, String href, String title, boolean isBirthday) {
        ProductListFragment fragment = newInstance(id, type, href, title);

        if(isBirthday) {
            fragment.filterInStock = "1";
        }

        fragment.isBirthday = isBirthday;

        return fragment;
    }

    /**
     * Builds a list from universal-link parameters; missing or empty filter values become "". The
     * "purchased" sort is rewritten to "purchased_365" in the map itself, the same rule
     * getSortParameter applies, because queryParams is later copied as-is into the first request.
     */
    public static ProductListFragment newInstance(HashMap<String, String> queryParams, HashMap<String, String> mainParams) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.queryParams = queryParams;
        fragment.mainParams = mainParams;
        fragment.isUniversalLinkRedirect = true;

        fragment.filterPublisherId =
                TextUtils.isEmpty(queryParams.get("filter_publisher")) ? "" : queryParams.get("filter_publisher");

        fragment.filterSearch =
                TextUtils.isEmpty(queryParams.get("filter_search")) ? "" : queryParams.get("filter_search");

        fragment.filterNamePublisher =
                TextUtils.isEmpty(queryParams.get("filter_name_publisher")) ? "" : queryParams.get("filter_name_publisher");

        // True only when the parameter is exactly "true"; any other value or a missing key gives
        // false.
        fragment.filterPointsCatalog =
                !TextUtils.isEmpty(queryParams.get("filter_points_catalog")) && "true".equals(queryParams.get("filter_points_catalog"));

        if(!TextUtils.isEmpty(queryParams.get("sort")) && "purchased".equals(queryParams.get("sort"))) {
            queryParams.replace("sort", "purchased_365");
        }

        return fragment;
    }

    /**
     * True for the points-catalog subclass or for any list whose flag or href marks the points
     * catalog; cart and detail calls pass this on to the service.
     */
    public boolean isPointsCatalogFragment() {
        return this instanceof PointsCatalogFragment || isPointsCatalogList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener here makes the paging null checks in the callbacks skip work for a
        // request that completes after the fragment is destroyed.
        paging = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, null);
        return view;
    }

    /**
     * href may hold a full "index.php?route=..." path or just the route part. Both are resolved
     * against the service base URL so Uri can read the query. "&amp;" is unescaped first. Example:
     * "product/list&amp;sort=price&amp;order=ASC" becomes
     * ".../index.php?route=product/list&sort=price&order=ASC", and "sort" gives "price". An empty
     * href or a missing parameter gives "".
     */
    private String getQueryParameterOrEmpty(String href, String paramName) {
        if (TextUtils.isEmpty(href)) {
            return "";
        }
        href = href.replaceAll("&amp;", "&");
        Uri uri;
        if (href.contains("index.php?route=")) {
            uri = Uri.parse(KitapyurduREST.getServiceBaseUrl() + "/" + href);
        } else {
            uri = Uri.parse(KitapyurduREST.getServiceBaseUrl() + "/index.php?route=" + href);
        }
        if (uri == null) {
            return "";
        }
        String result = uri.getQueryParameter(paramName);
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * Chooses the sort: a non-empty selectedSort sort wins; otherwise sortParam; and when
     * sortParam is empty and nothing is selected, the "sort" parameter of href. Example: sortParam
     * null, selectedSort null, href "product/list&amp;sort=purchased" gives "purchased", rewritten
     * to "purchased_365". A selectedSort with an empty sort and a null sortParam gives "".
     */
    protected String getSortParameter() {
        String result = sortParam;
        if (TextUtils.isEmpty(result) && selectedSort == null && !TextUtils.isEmpty(href)) {
            result = getQueryParameterOrEmpty(href, "sort");
        } else if (selectedSort != null && !TextUtils.isEmpty(selectedSort.getSort())) {
            result = selectedSort.getSort();
        }
        if (result == null) {
            return "";
        }

        if ("purchased".equals(result)) {
            result = "purchased_365";
        }

        return result;
    }

    /**
     * Same order of choice as getSortParameter, but for "order" and with no value rewrite; a null
     * result is returned as "".
     */
    protected String getOrderParameter() {
        String result = orderParam;

        if (TextUtils.isEmpty(result) && selectedSort == null && !TextUtils.isEmpty(href)) {
            result = getQueryParameterOrEmpty(href, "order");
        } else if (selectedSort != null && !TextUtils.isEmpty(selectedSort.getOrder())) {
            result = selectedSort.getOrder();
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tagTitleContainer = view.findViewById(R.id.tagTitleContainer);
        textViewListTagDesc = view.findViewById(R.id.textViewListTagDesc);
        containerListTags = view.findViewById(R.id.containerListTags);
        containerChildListTags = view.findViewById(R.id.containerChildListTags);
        layoutChildListTag = view.findViewById(R.id.layoutChildListTag);
        scrollViewListTags = view.findViewById(R.id.scrollViewListTags);
        scrollViewChildListTags = view.findViewById(R.id.scrollViewChildListTags);
        leftSpacer = view.findViewById(R.id.leftSpacer);
        rightSpacer = view.findViewById(R.id.rightSpacer);
        childLeftSpacer = view.findViewById(R.id.childLeftSpacer);
        childRightSpacer = view.findViewById(R.id.childRightSpacer);
        listTagsContainerView = view.findViewById(R.id.listTagsContainerView);
        bottomProgress = view.findViewById(R.id.bottomProgress);
        webViewListHeader = view.findViewById(R.id.webViewListHeader);
        topBanner = view.findViewById(R.id.topBanner);
        textViewDeliveryFilterCount = view.findViewById(R.id.textViewDeliveryFilterCount);

        View searchContainerView = view.findViewById(R.id.searchContainerView);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        EditText editTextSearchProduct = view.findViewById(R.id.editTextSearchProduct);

        viewFilterDeliveryPoints = view.findViewById(R.id.viewFilterDeliveryPoints);
        sortButton = view.findViewById(R.id.sortButton);
        filterButton = view.findViewById(R.id.filterButton);
        headerBannerImageView = view.findViewById(R.id.headerBannerImage);
        imageViewBuyNow = view.findViewById(R.id.imageViewBuyNow);

        sortButtonText = view.findViewById(R.id.sortButtonText);
        filterSortLayout = view.findViewById(R.id.filterSortLayout);

        // INVISIBLE rather than GONE, so the banner keeps its space until setHeaderImage decides
        // whether to show it.
        headerBannerImageView.setVisibility(View.INVISIBLE);
        tagTitleContainer.setVisibility(View.GONE);
        textViewListTagDesc.setVisibility(View.GONE);

        // Must run after filterSortLayout and imageViewBuyNow are bound above, because it
        // registers a layout listener on the first and may hide the second.
        initViewFilterDeliveryPoints();

        // The search field exists only in some layouts, hence the null check. The clear button
        // does nothing when no search is active; otherwise it drops the search text and reloads
        // page zero with the current filters.
        if (editTextSearchProduct != null) {
            EditTextUtils.setListenerClearButton(
                    editTextSearchProduct,
                    view.findViewById(R.id.btn_clear),
                    () -> {
                        if (TextUtils.isEmpty(filterSearch)) {
                            return;
                        }
                        filterSearch = "";
                        resetList();
                        getFilterProductList();
                        navigator().hideKeyboard();
                    }
            );
            editTextSearchProduct.setOnEditorActionListener(searchListener);
        }

        // Only the buy-now list shows the app bar and the in-list search box from the start; other
        // lists show the app bar only when tags or a banner need it.
        if (isBuyNowList() && searchContainerView != null && appBarLayout != null) {
            appBarLayout.setVisibility(View.VISIBLE);
            searchContainerView.setVisibility(View.VISIBLE);
        }
        if (webViewListHeader != null) {
            initWebView();
        }

        sortButton.setOnClickListener(view1 -> showSortTypes());
        view.findViewById(R.id.filterButton).setOnClickListener(view12 -> showFilters());
        // For birthday lists initView is deferred: AccountInfoCallback and HeaderCallback run
        // first, and HeaderCallback.onComplete calls initView either way.
        if (isBirthday) {
            getAccountInfo();
        } else {
            initView();
        }
    }

    /**
     * The badge on the delivery-point button only shows whether a delivery point filter is active;
     * it carries no number.
     */
    private void setDeliveryFilterCount() {
        if (TextUtils.isEmpty(filterDeliveryPointId)) {
            textViewDeliveryFilterCount.setVisibility(View.GONE);
        } else {
            textViewDeliveryFilterCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The delivery-point button stays hidden until a first-page response reports delivery options.
     */
    private void initViewFilterDeliveryPoints() {
        viewFilterDeliveryPoints.setVisibility(View.GONE);
        viewFilterDeliveryPoints.setOnClickListener(view -> onClickFilterDeliveryPoint());
        filterSortLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // no room for the buy-now image on narrow screens
                if (ScreenUtils.getScreenWidth(App.getAppContext()) < 375.0F) {
                    imageViewBuyNow.setVisibility(View.GONE);
                }
                // Removing the listener makes the width check run once, on the first layout pass.
                filterSortLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Handles one page of the product list. onSuccess turns the response into rows and appends
     * them; onComplete restores state on failure and refreshes tags, header image and empty view.
     * retryListener re-issues the same request from the retry alert.
     */
    public class ProductListCallback extends KitapyurduFragmentCallback {
        private BaseFragment.ProccessListener retryListener;

        public ProductListCallback(BaseActivity activity, ProductListFragment fragment, BaseFragment.ProccessListener retryListener) {
            super(activity, fragment, null, true);
            this.retryListener = retryListener;
        }

        @Override
        public void onSuccess(String message, JsonElement main) {
            super.onSuccess(message, main);
            ProductListFragment fragment = (ProductListFragment) getFragment();
            ProductListDataModel model = new Gson().fromJson(main, ProductListDataModel.class);
            // The server's selected sort replaces the local one on every page, so the sort button
            // text always follows what the server applied.
            selectedSort = model.getSelectedSort();
            setSortText();
            headingTagTitleDesc = model.getHeadingTitleDescription();
            currencySymbol = model.getCurrencySymbol();
            responseFilterResponseModel = model.getFilterResponseModel();
            headerBannerImage = model.getModuleHeaderImage();
            headerBannerImageLink = model.getModuleHeaderLink();
            // Levels and parent names are set on the filter options before the badge is counted
            // and before the model is handed to the filter screen.
            setLevelsFilters();
            setSelectedFiltersTotalCount();

            if (ListUtils.isEmpty(listTags) && model.getListTags() != null) {
                listTags = model.getListTags().getChildren();
            }

            // Delivery options and the heading description are read only from page zero; later
            // pages leave them as they are.
            if (paging.currentPage == 0) {
                if (model.getFilter() != null && !ListUtils.isEmpty(model.getFilter().getFilterBuyItFromStoreStock())) {
                    filterBuyItFromStoreStock = model.getFilter().getFilterBuyItFromStoreStock();
                    viewFilterDeliveryPoints.setVisibility(View.VISIBLE);
                } else {
                    filterBuyItFromStoreStock = null;
                    viewFilterDeliveryPoints.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(headingTagTitleDesc)) {
                    tagTitleContainer.setVisibility(View.GONE);
                    textViewListTagDesc.setVisibility(View.GONE);
                } else {
                    tagTitleContainer.setVisibility(View.VISIBLE);
                    textViewListTagDesc.setVisibility(View.VISIBLE);
                    textViewListTagDesc.setText(headingTagTitleDesc);
                }
            }

            // An empty sort list in a response keeps the earlier one, so the sort dialog still
            // works on pages that omit it.
            if (!ListUtils.isEmpty(model.getSortTypes())) {
                sortTypes = model.getSortTypes();
            }
            // The HTML header is requested at most once per informationId, and only for the
            // buy-now list outside the library view.
            if (TextUtils.isEmpty(informationId) &&
                    !TextUtils.isEmpty(model.getInformationId()) &&
                    isBuyNowList() && !isMyLib) {
                informationId = model.getInformationId();
                requestMainHeader(model.getInformationId(), progress);
            }
            if (fragment.paging != null) {
                fragment.paging.loading = false;

                // adapter.getRealItemCount is read before this page is appended, so it counts
                // earlier pages only. Example with a total of 45: pages return 20, 20 and 5; the
                // third page is under 20, paging stops, and on search fragments a "footerSearch"
                // row is added.
                int currentCount = model.getProducts().size();
                int totalItemCount = adapter.getRealItemCount();
                if (currentCount >= 20 && totalItemCount < Integer.parseInt(model.getResultsTotal())) {
                    fragment.pagingEnabled = true;
                } else {
                    if (isSearchResultFragment()) {
                        ProductModel productModel = new ProductModel();
                        productModel.setName("footerSearch");
                        // The footer row carries "1" when the search was fuzzy and "0" otherwise,
                        // so the adapter can pick its footer content.
                        productModel.setValue(isFuzzy ? "1" : "0");
                        model.getProducts().add(productModel);
                    }
                    fragment.pagingEnabled = false;
                }
            }
            // Header-type rows go to the top of page zero in a fixed order: birthday header,
            // header products, suggestions, keyword references, then search header. Each insert
            // moves insertPosition on so later rows land below earlier ones.
            int insertPosition = 0;

            if (isBirthday && paging.currentPage == 0 && !isMyLib) {
                ProductModel listHeaderProduct = new ProductModel();
                listHeaderProduct.setName("header");
                listHeaderProduct.setValue(htmlHeader);
                model.getProducts().add(insertPosition, listHeaderProduct);
                insertPosition++;
            }

            // The response's list data decides whether the sort and filter buttons show; without
            // list data both are shown.
            if(model.getListData() != null) {
                requestedListId = model.getListData().getListId();
                requestedListTagId = model.getListData().getListTagId();
                //liste sonuçlarındaki filtre
                if (!model.getListData().getFilterVisible()) {
                    sortButton.setVisibility(View.GONE);
                    filterButton.setVisibility(View.GONE);
                } else {
                    sortButton.setVisibility(View.VISIBLE);
                    filterButton.setVisibility(View.VISIBLE);
                }
            } else {
                sortButton.setVisibility(View.VISIBLE);
                filterButton.setVisibility(View.VISIBLE);
            }

            // Title order: heading title, then the list type, then the category name; if all are
            // empty, the earlier webTitle stays.
            if(!TextUtils.isEmpty(model.getHeadingTitle())){
                fragment.webTitle = model.getHeadingTitle();
            }
            else if(model.getListData() != null && !TextUtils.isEmpty(model.getListData().getListType())){
                fragment.webTitle = model.getListData().getListType();
            }
            else if(model.getCategoryName() != null && !TextUtils.isEmpty(model.getCategoryName())){
                fragment.webTitle = model.getCategoryName();
            }

            count = model.getResultsTotal();
            searchFields = model.getSearchFields();
            selectedSearchField = model.getSelectedSearchField();
            suggestSort = model.getSuggestSort();
            subTitle = model.getSubTitle();
            // Example: no subtitle and a total of "37" gives "37 ürün"; a total of "0" leaves the
            // subtitle empty.
            if (TextUtils.isEmpty(subTitle) && Integer.parseInt(count) > 0) {
                subTitle = count + " ürün";
            }
            //listHeader | subtitle
            fragment.changeNavigation();

            if (paging.currentPage == 0) {
                if (!ListUtils.isEmpty(model.getHeaderProducts().getProducts())) {
                    ProductModel headerProductModel = new ProductModel();
                    headerProductModel.setName("header_product");
                    headerProductModel.setHeaderProductModel(model.getHeaderProducts());

                    model.getProducts().add(insertPosition, headerProductModel);
                    insertPosition++;
                }
                if (!ListUtils.isEmpty(model.getSuggestions())) {
                    ProductModel modelSuggestion = new ProductModel();
                    modelSuggestion.setName("suggestions");
                    modelSuggestion.setSearchSuggestions(model.getSuggestions());
                    model.getProducts().add(insertPosition, modelSuggestion);
                    insertPosition++;
                }
                if (!ListUtils.isEmpty(model.getSearchKeywordReferences()) && !isMyLib) {
                    ProductModel modelSuggestion = new ProductModel();
                    modelSuggestion.setName("search_keyword_references");
                    modelSuggestion.setSearchKeywordReferences(model.getSearchKeywordReferences());
                    model.getProducts().add(insertPosition, modelSuggestion);
                    insertPosition++;
                }
                // The search is logged only until the first successful request, so tag and filter
                // reloads of the same search are not counted again. lastSearchTerm is set after
                // logging, so the next search reports this term as its previous query.
                if (ListType.SEARCH.name().equals(type)) {
                    if(!isFirstRequestFinished) {
                        StaticVariables.searchCount++;
                        logSearchToAnalytics(count);
                        StaticVariables.lastSearchTerm = listId;
                    }
                    ProductModel modelSearchHeader = new ProductModel();
                    modelSearchHeader.setName("search_header");
                    modelSearchHeader.setSearchKeyword(listId);
                    modelSearchHeader.setSuggestSortModel(suggestSort);
                    if (!ListUtils.isEmpty(model.getSearchFields())) {
                        modelSearchHeader.setSearchFields(model.getSearchFields());
                        // The selected search field is matched by value; when none matches, the
                        // header row has no selected field.
                        for (TextValueModel searchField : model.getSearchFields()) {
                            if (searchField.getValue().equals(model.getSelectedSearchField())) {
                                modelSearchHeader.setSelectedSearchField(searchField);
                                break;
                            }
                        }
                    }
                    model.getProducts().add(insertPosition, modelSearchHeader);
                }
            }

            // Rows are appended, not replaced; resetList has already emptied the adapter when a
            // fresh first page was wanted.
            fragment.adapter.concatItemList(model.getProducts());
            fragment.onProductListLoaded(main);

        }

        @Override
        public void onComplete(boolean failed, String main) {
            super.onComplete(failed, main);
            hideProgress();
            processListTags();
            setHeaderImage();
            if (!failed) {
                isFirstRequestFinished = true;
            }
            // A failed page re-enables paging and moves currentPage back by one, so the next
            // scroll asks for the failed page again; page zero is never moved below zero.
            if (failed && paging != null) {
                paging.loading = false;
                pagingEnabled = true;
                if (paging.currentPage > 0) {
                    paging.currentPage--;
                }
            }
            // When the reload failed while another fragment is on top and left the list empty, the
            // rows and page saved by resetList are put back.
            if (failed && !(navigator().getCurrentFragment() instanceof ProductListFragment) && adapter.getItemCount() == 0) {
                adapter.setItemList(beforeProducts);
                if (paging != null) {
                    paging.currentPage = beforeProductPage;
                }

            }
            beforeProducts = null;
            beforeProductPage = 0;
            // With an empty list and this fragment on top, a failure shows a retry alert that
            // re-runs the same request through retryListener; otherwise only a toast appears.
            if (failed == true) {
                if (adapter.getItemCount() == 0 && navigator().getCurrentFragment() instanceof ProductListFragment) {
                    showRetryAlertWithBack(main, new BaseActivity.ProgressListener() {
                        @Override
                        public void onProgress() {
                            if (retryListener != null) {
                                retryListener.process();
                            }

                        }
                    });
                } else {
                    showToast(main);
                }
            } else {
                setEmptyView(adapter.getItemCount() == 0);
            }
            // Done on failure too, so filtered requests and the filter screen always start from
            // the last filter state the server returned.
            requestedFilterResponseModel = responseFilterResponseModel;

            // If the filter screen is still open, it gets the new filter JSON, total count and
            // currency symbol, so it can update its own view.
            if(filterProductFragment != null && filterProductFragment.get() != null){
                filterProductFragment.get().onCompleteWebService(new Gson().toJson(responseFilterResponseModel), count, currencySymbol);
            }
        }
    }

    /**
     * Hook for subclasses; returning true adds the "footerSearch" row when paging stops.
     */
    protected boolean isSearchResultFragment() {
        return false;
    }

    /**
     * Links tapped by the user are routed in the app through URLConverter and the WebView does not
     * navigate; loads without a user gesture go on inside the WebView. isAdded avoids routing
     * after the fragment is detached.
     */
    private void initWebView() {
        webViewListHeader.setBackgroundColor(Color.TRANSPARENT);
        webViewListHeader.getSettings().setJavaScriptEnabled(true);
        webViewListHeader.getSettings().setDomStorageEnabled(true);
        webViewListHeader.getSettings().setLoadWithOverviewMode(true);
        webViewListHeader.getSettings().setLoadsImagesAutomatically(true);
        webViewListHeader.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!request.hasGesture()) return false;
                if(isAdded())
                    new URLConverter((BaseActivity) getActivity(), null, request.getUrl().toString()).convert();

                return true;
            }
        });
    }

    /**
     * Hook called with the raw response after the page's rows are appended; empty here.
     */
    protected void onProductListLoaded(JsonElement main) {

    }

    /**
     * Builds the grid, the paging listener and the adapter. paging must exist before
     * getProductList, which reads paging.currentPage. The adapter is created and the first page
     * requested only when no adapter exists, so a view rebuilt from the back stack reuses the
     * loaded rows without a new request.
     */
    private void initView() {
        filterSortLayout.setVisibility(View.VISIBLE);
        textViewFilterCount = getView().findViewById(R.id.textViewFilterCount);
        emptyView = getView().findViewById(R.id.emptyView);
        progress = getView().findViewById(R.id.progress);

        // The birthday list hides the sort and filter row.
        if(isBirthday){
            filterSortLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), AppSettings.getInstance().getProductListNumberOfColumns());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int viewType = adapter.getItemViewType(i);
                // product cells take a single column, everything else spans the full row
                if (viewType == 1)
                    return viewType;

                return AppSettings.getInstance().getProductListNumberOfColumns();
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        SpacesItemVerticalDecoration decoration = new SpacesItemVerticalDecoration(getResources().getDimensionPixelSize(R.dimen.twelve));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                // onLoadMore asks for more only while pagingEnabled is set, and keeps the active
                // filters when isFilter is set.
                if (pagingEnabled) {
                    if (isFilter) {
                        getFilterProductList();
                    } else {
                        getProductList();
                    }
                }
            }
        };

        if (adapter == null) {
            if(!isMyLib) {
                adapter = new NewProductListRecyclerAdapter(getBaseActivity(), this);
            } else {
                // The library view uses DetailedProductsAdapter, which is assigned to the same
                // field, so the rest of the class treats both adapters the same way.
                adapter = new DetailedProductsAdapter(getBaseActivity(), this, null, this, true, false);

            }
            getProductList();
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(paging);
    }

    /**
     * First step of the birthday chain; AccountInfoCallback continues it through
     * checkBirthdayInfo.
     */
    private void getAccountInfo() {
        AccountInfoCallback callback = new AccountInfoCallback((BaseActivity) getActivity(), this);

        KitapyurduREST.getServiceInterface().getAccountInfo().enqueue(callback);
    }

    public void setEmptyView(boolean visibility) {
        if (visibility) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until a response has supplied sort types; an empty SortTypeModel stands for
     * "nothing selected" so the dialog never gets null.
     */
    private void showSortTypes() {
        if (ListUtils.isEmpty(sortTypes)) {
            return;
        }
        if(selectedSort == null) {
            selectedSort = new SortTypeModel();
        }

        DialogSortFragment fragment = DialogSortFragment.newInstance(selectedSort, sortTypes, this, getString(R.string.order), true);
        navigator().showFragment(fragment, DialogSortFragment.TAG);
    }

    /**
     * Opens only when the first page reported delivery options. The dialog gets the current choice
     * (-1 for none), and its callbacks reload the list with the chosen id, or with "" to clear the
     * filter.
     */
    private void onClickFilterDeliveryPoint() {
        if (!ListUtils.isEmpty(filterBuyItFromStoreStock)) {
            FilterDeliveryPointsFragment fragment = FilterDeliveryPointsFragment.newInstance(filterBuyItFromStoreStock, getBeforeSelectedDeliveryPoint(), new FilterDeliveryPointsFragment.FilterDeliveryPointsFragmentListener() {
                @Override
                public void setFilterDeliveryPoint(int filterDeliveryPointId) {
                    filterDeliveryList("" + filterDeliveryPointId);
                }

                @Override
                public void clearDeliveryFilterPoint() {
                    filterDeliveryList("");
                }
            }, listId);
            navigator().openFragment(fragment);
        }
    }

    /**
     * An empty id removes the filter_buy_it_from_store_stock_shipping_company_id parameter from
     * the next request and hides the badge.
     */
    private void filterDeliveryList(String filterDeliveryPointId) {
        this.filterDeliveryPointId = filterDeliveryPointId;
        setDeliveryFilterCount();
        resetList();
        getFilterProductList();
    }


    /**
     * The check is on the response model, but the screen receives the requested model as JSON
     * text, so changes made there reach this fragment only through applyFilter. The weak reference
     * lets later responses update the open screen.
     */
    private void showFilters() {
        if (responseFilterResponseModel != null) {
            FilterProductFragment fragment = FilterProductFragment.newInstance(new Gson().toJson(requestedFilterResponseModel), this, count, currencySymbol);
            if(isMyLib) {
                fragment.tabbarVisible = false;
            }
            navigator().openFragment(fragment);
            filterProductFragment = new WeakReference<>(fragment);
        } else {
            showToast(getString(R.string.not_found_filter));
        }
    }

    /**
     * Called by the sort dialog and by searchSortClicked; a new sort always restarts at page zero
     * with the current filters.
     */
    @Override
    public void selectedSort(SortTypeModel model) {
        selectedSort = model;
        setSortText();
        resetList();
        getFilterProductList();
    }

    /**
     * True when a universal link set the flag or when href contains the exact text
     * "filter_points_catalog=true".
     */
    protected boolean isPointsCatalogList() {
        return filterPointsCatalog || (!TextUtils.isEmpty(href) && href.contains("filter_points_catalog=true"));
    }

    /**
     * The request's callback remembers the product and the direction, so it can repeat the same
     * call after a login.
     */
    private void addToFavorites(String productId) {
        FavoritesCallBack callBack = new FavoritesCallBack(getBaseActivity(), this, productId, true);
        KitapyurduREST.getServiceInterface().addToFavorites(productId).enqueue(callBack);
    }

    private void remoteToFavorites(String productId) {
        FavoritesCallBack callBack = new FavoritesCallBack(getBaseActivity(), this, productId, false);
        KitapyurduREST.getServiceInterface().removeFromFavorites(productId).enqueue(callBack);
    }

    @Override
    public void favoriteClick(boolean isFavorite, ProductModel model, int position) {
        if (!requestingFavoriteIds.contains(model.getProductId())) {
            requestingFavoriteIds.add(model.getProductId());
            if (!isFavorite) {
                logProductActionToAnalytics(ProductActions.ADD_TO_FAVORITES, model, position);
                addToFavorites(model.getProductId());
            } else {
                remoteToFavorites(model.getProductId());

            }
        }
    }

    @Override
    public void addToCart(ProductModel model, int position) {
        if (!requestingCartIds.contains(model.getProductId())) {
            requestingCartIds.add(model.getProductId());

            if(isMyLib) {
                requestAddProductFromKY(model.getProductId());
            } else {
                logProductActionToAnalytics(ProductActions.ADD_TO_CART, model, position);
                requestAddToCart(model);
            }
        }
    }

    /**
     * The points-catalog flag goes with the cart request, so the item is added to the cart of the
     * right catalog.
     */
    private void requestAddToCart(ProductModel model) {
        AddToCartCallback callback = new AddToCartCallback(getBaseActivity(), this, model);
        KitapyurduREST.getServiceInterface().addToCart(model.getProductId(), null, isPointsCatalogFragment()).enqueue(callback);
    }

    @Override
    public void goToProductDetail(ProductModel model, int position) {
        if(isMyLib){
            navigator().openProductDetail(model.getProductId(), true, null);
        } else {
            logProductActionToAnalytics(ProductActions.GO_TO_PRODUCT, model, position);
            navigator().openProductDetail(model.getProductId(), "", isPointsCatalogFragment());
        }
    }

    @Override
    public void buyItNow(String productId, String productName) {
        BuyItFromStoreShippingCompaniesCallback callback = new BuyItFromStoreShippingCompaniesCallback(getBaseActivity(), this, progress, productName, productId);
        KitapyurduREST.getServiceInterface().buyItFromStoreShippingCompanies(productId).enqueue(callback);
    }

    @Override
    public void suggestionClicked(NameHrefModel model) {
        logSearchEvent(SEARCH_ALTERNATIVE_TERM_CLICK, model.getName());
        SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(model.getName(), ListType.SEARCH, "", isStatisticsUpdatable, isMyLib, searchVersion);
        navigator().openFragment(searchResultFragment);
    }

    @Override
    public void onClickMultiReference(MultiReferenceModel model) {
        String label = "";
        if (model.getReferenceTypeId() == MultiReferenceTypeEnum.product.getValue()) {
            navigator().openProductDetail(model.getReferenceId(), "", false);
            label ="Ürün";
        } else if (model.getReferenceTypeId() == MultiReferenceTypeEnum.category.getValue()) {
            new URLConverter(getBaseActivity(), model.getHref()).convert();
            label ="Kategori";
        } else if (model.getReferenceTypeId() == MultiReferenceTypeEnum.publisher.getValue()) {
            PublisherDetailFragment fragment = PublisherDetailFragment.newInstance(model.getReferenceId(), "", "1");
            navigator().openFragment(fragment);
            label ="Yayınevi";
        } else if (model.getReferenceTypeId() == MultiReferenceTypeEnum.manufacturer.getValue()) {
            AuthorDetailFragment fragment = AuthorDetailFragment.newInstance(model.getReferenceId(), "", "1");
            navigator().openFragment(fragment);
            label ="Yazar";
        }

        if (!TextUtils.isEmpty(label)) {
            logSearchEvent(SEARCH_QUICK_LINK_CLICK, label + ": " + model.getName());
        }
    }

    @Override
    public void searchFieldsClicked() {
        if (ListUtils.isEmpty(searchFields)) {
            return;
        }
        List<PickerDialogModel> dialogModels = new ArrayList<>();
        for (TextValueModel textValueModel : searchFields) {
            dialogModels.add(new PickerDialogModel(textValueModel.getValue(), textValueModel.getText()));
        }
        PickerDialogFragment fragment = PickerDialogFragment.newInstance(this, "Aramayı Filtrele", dialogModels, selectedSearchField, "filterSearch");
        navigator().showFragment(fragment, PickerDialogFragment.TAG);
    }

    @Override
    public void searchSortClicked() {
        if (suggestSort == null || TextUtils.isEmpty(suggestSort.getSort())) {
            return;
        }
        selectedSort(suggestSort);
    }

    @Override
    public void selectedValueChange(String type, String value, String label) {
        if ("filterSearch".equals(type)) {
            selectedSearchField = value;
            resetList();
            getFilterProductList();
        }
    }

    /**
     * Shows the delivery points for one buy-now product. A response that fails to parse leaves the
     * model null and is treated like an empty list, so the user sees the "not found" alert.
     */
    private class BuyItFromStoreShippingCompaniesCallback extends KitapyurduFragmentCallback {
        private String productName;
        private String productId;

        public BuyItFromStoreShippingCompaniesCallback(BaseActivity activity, Fragment fragment, View loadingView, String productName, String productId) {
            super(activity, fragment, loadingView, true);
            this.productName = productName;
            this.productId = productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            BuyItFromStoreShippingCompaniesModel model = null;

            try {
                model = new Gson().fromJson(data, BuyItFromStoreShippingCompaniesModel.class);
            } catch (Exception e) {

            }
            if (model == null || ListUtils.isEmpty(model.getDeliveryPoints())) {
                showSimpleAlert(getString(R.string.not_found_delivery_points), getString(R.string.warning));

            } else {
                showDeliveryPointsPopup(model, productId, productName);
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean failed, String main) {
            super.onComplete(failed, main);

            if (failed) {
                showSimpleAlert(main, getString(R.string.warning));
            }
        }
    }

    private void showDeliveryPointsPopup(BuyItFromStoreShippingCompaniesModel model, String productId, String productName) {
        DeliveryPointsFragment fragment = DeliveryPointsFragment.newInstance(model, productName, productId, getBeforeSelectedDeliveryPoint(), listId);
        navigator().openFragment(fragment);
    }

    /**
     * Turns the stored filter id into an int for the delivery dialogs; "" or any non-number gives
     * -1. Example: "12" gives 12.
     */
    private int getBeforeSelectedDeliveryPoint() {
        try {
            int deliveryPointId = Integer.parseInt(filterDeliveryPointId);
            return deliveryPointId;
        } catch (Exception ex) {

        }
        return -1;
    }

    /**
     * Saves the current rows and page, moves paging back to page zero with loading enabled, and
     * empties the adapter, so the next response fills the list from the top.
     */
    public void resetList() {
        if (!(navigator() instanceof ProductListFragment)) {
            beforeProducts = adapter.getProductList();
            beforeProductPage = paging != null ? paging.currentPage : 0;
        }
        if (paging != null) {
            paging.currentPage = 0;
            paging.reset();
            pagingEnabled = true;
        }
        adapter.setItemList(null);

    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            tagTitle = title;
            changeNavigation();
            checkTopBanner();
        }
    }

    /**
     * Counts selected options at every depth. Example: A selected with children B selected and C
     * not gives 2 more than the count passed in.
     */
    private int getFilterCount(int count, List<FilterOptionModel> filterOptionModels) {
        for (FilterOptionModel optionModel : filterOptionModels) {
            if (optionModel.isUserSelected()) {
                count++;
            }
            if (!ListUtils.isEmpty(optionModel.getChildOptions())) {
                count = getFilterCount(count, optionModel.getChildOptions());
            }
        }
        return count;
    }

    /**
     * The badge counts a range filter once when either bound is set, plus every selected option at
     * any depth, every selected checkbox and every non-empty text filter. The badge is hidden at
     * zero and on birthday lists.
     */
    private void setSelectedFiltersTotalCount() {
        if (responseFilterResponseModel == null) {
            textViewFilterCount.setVisibility(View.GONE);
            return;
        }
        int filterCount = 0;

        for (ListFilterModel filterModel : responseFilterResponseModel.getListFilters()) {
            if (filterModel.getType().equals("multi_select_range")) {
                if (!TextUtils.isEmpty(filterModel.getMinValueSelected()) || !TextUtils.isEmpty(filterModel.getMaxValueSelected())) {
                    filterCount++;
                }
            }
            filterCount = getFilterCount(filterCount, filterModel.getOptions());
        }

        for (CheckboxFilterModel checkboxFilterModel : responseFilterResponseModel.getCheckboxFilters()) {
            if (checkboxFilterModel.isUserSelected()) {
                filterCount++;
            }
        }

        for (TextFilters textFilters : responseFilterResponseModel.getTextFilters()) {
            if (!TextUtils.isEmpty(textFilters.getValue())) {
                filterCount++;
            }
        }

        if (filterCount > 0 && !isBirthday) {
            textViewFilterCount.setText("" + filterCount);
            textViewFilterCount.setVisibility(View.VISIBLE);
        } else {
            textViewFilterCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClosedFilterProduct() {
        filterProductFragment = new WeakReference<>(null);
    }

    /**
     * Requests with requestedFilterResponseModel, which holds the last filter state returned by
     * the server or the one the user just applied.
     */
    public void getFilterProductList() {
        getProductList(requestedFilterResponseModel);
    }

    /**
     * A tag chosen in the tag bar takes precedence over the list this fragment was opened with.
     */
    protected String getListId() {
        if(!TextUtils.isEmpty(tagListId)) {
            return tagListId;
        }

        return listId;
    }

    /**
     * Plain, unfiltered request. Universal links send mainParams each time and queryParams only
     * before the first success. Other lists send list_id with sort and order. filterInStock "1" or
     * "true" sends 1 and any other non-empty value sends 0, while points-catalog lists always send
     * 1.
     */
    public void getProductList() {
        Map<String, String> map = new HashMap<>();

        if(isUniversalLinkRedirect){
            for (Map.Entry<String,String> entry : mainParams.entrySet())
                map.put(entry.getKey(), entry.getValue());

            if(!isFirstRequestFinished) {
                for (Map.Entry<String, String> entry : queryParams.entrySet())
                    map.put(entry.getKey(), entry.getValue());
            }
        } else {
            map.put("list_id", getListId());
            String sort = getSortParameter();
            String order = getOrderParameter();
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
            if (!TextUtils.isEmpty(order)) {
                map.put("order", order);
            }
        }

        // After the first success, the current sort and order replace any sort or order that came
        // in through the link parameters.
        if (isFirstRequestFinished) {
            String sort = getSortParameter();
            String order = getOrderParameter();
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
            if (!TextUtils.isEmpty(order)) {
                map.put("order", order);
            }
        }

        map.put("page", "" + paging.currentPage);
        // The page size of 20 here matches the threshold ProductListCallback uses to decide
        // whether more pages exist.
        map.put("limit", "20");

        if (isPointsCatalogList()) {
            map.put("filter_points_catalog", "true");
            map.put("filter_in_stock", "1");
        } else if (!TextUtils.isEmpty(filterInStock)) {
            if ("1".equals(filterInStock) || "true".equals(filterInStock)) {
                map.put("filter_in_stock", "1");
            } else {
               map.put("filter_in_stock", "0");
            }
        }
        if (!TextUtils.isEmpty(filterSearch)) {
            map.put("filter_search", filterSearch);
        }

        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            map.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }

        if(!TextUtils.isEmpty(filterNamePublisher)) {
            map.put("filter_name_publisher", filterNamePublisher);
        }

        showProgress();

        // The retry re-runs getProductList, so it reads the fragment state as it is at retry time.
        ProductListCallback productListCallback = new ProductListCallback((BaseActivity) getActivity(), this, () -> {
            getProductList();
        });
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(map)).enqueue(productListCallback);
    }

    /**
     * Filtered request. Unlike getProductList, sort and order are always put even when empty,
     * queryParams are never sent, and stock is not taken from filterInStock; the filter model's
     * fields come in through addFilterOptions.
     */
    protected void requestGetProductList(String id, String sort, String order, FilterResponseModel model) {
        Map<String, String> map = new HashMap<>();
        if(isUniversalLinkRedirect){
            for (Map.Entry<String,String> entry : mainParams.entrySet())
                map.put(entry.getKey(), entry.getValue());
        } else {
            map.put("list_id", id);
        }
        map.put("page", "" + paging.currentPage);
        map.put("limit", "20");
        map.put("sort", sort);
        map.put("order", order);

        map = addFilterOptions(map, model);

        if (!TextUtils.isEmpty(filterSearch)) {
            map.put("filter_search", filterSearch);
        }

        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            map.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }

        if (isPointsCatalogList()) {
            map.put("filter_points_catalog", "true");
        }

        if(!TextUtils.isEmpty(filterNamePublisher)) {
            map.put("filter_name_publisher", filterNamePublisher);
        }

        showProgress();
        // The retry repeats the request with the same id, sort, order and filter model it was
        // first made with.
        ProductListCallback productListCallback = new ProductListCallback((BaseActivity) getActivity(), this, () -> {
            requestGetProductList(id, sort, order, model);
        });
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(map)).enqueue(productListCallback);
    }

    /**
     * Sets isFilter so that later pages from onLoadMore keep the filters.
     */
    public void getProductList(FilterResponseModel model) {
        isFilter = true;
        String sort = getSortParameter();
        String order = getOrderParameter();
        requestGetProductList(getListId(), sort, order, model);
    }

    /**
     * After a login the same add or remove is sent again. onComplete always releases the id, and
     * only on success updates the row's heart and tells other screens through FavoriteObserver.
     */
    private class FavoritesCallBack extends KitapyurduFragmentCallback {
        private final String productId;
        private final boolean isAddedFavorite;

        public FavoritesCallBack(BaseActivity activity, BaseFragment fragment, String productId, boolean isAddedFavorite) {
            super(activity, fragment, true, null);
            this.productId = productId;
            this.isAddedFavorite = isAddedFavorite;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            if (isAddedFavorite)
                addToFavorites(productId);
            else
                remoteToFavorites(productId);
        }

        @Override
        public void onComplete(boolean failed, String main) {
            super.onComplete(failed, main);
            requestingFavoriteIds.remove(productId);
            if (isSuccessRequest()) {
                adapter.successFavoriteRequest(productId, isAddedFavorite);
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }
    }

    /**
     * On success marks the product as in the basket, redraws all rows, sets the cart badge from
     * "cart_count" in the response and logs an add-to-cart event when ecommerce data exists. After
     * a login the same request is sent again.
     */
    private class AddToCartCallback extends KitapyurduFragmentCallback {

        private final ProductModel productModel;

        private AddToCartCallback(BaseActivity activity, BaseFragment fragment, ProductModel productModel) {
            super(activity, fragment, true, null);
            this.productModel = productModel;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            productModel.setInMyBasket(true);
            adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());

            if(productModel.getEcommerce() != null) {
                logAddToCartEvent(productModel.getEcommerce().toString());
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestAddToCart(productModel);
        }

        @Override
        public void onComplete(boolean failed, String main) {
            super.onComplete(failed, main);
            requestingCartIds.remove(productModel.getProductId());
        }
    }



    @Override
    public void onClickBanner(AdvertisementModel bannerModel) {
        bannerClicked(bannerModel.getType(), bannerModel.getId(), bannerModel.getHref(), bannerModel.getTitle());
    }

    /**
     * Acts only when this fragment is on top. The first call sets an empty title and returns
     * without a subtitle. Later calls show webTitle, or tagTitle when webTitle is empty, and then
     * the subtitle.
     */
    private void changeNavigation() {
        if (navigator().getCurrentFragment() instanceof ProductListFragment) {
            if (!callChangeNavigation) {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "");
                callChangeNavigation = true;
                return;
            }
            if (webTitle != null && !webTitle.equals(""))
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, webTitle);
            else
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, tagTitle);

            navigator().setSubTitle(subTitle);
        }
    }

    /**
     * Second step of the birthday chain. On success the campaign info is stored and checked. On
     * failure it is cleared, so checkBirthdayInfo ends the screen. After a login the call is made
     * again.
     */
    private class AccountInfoCallback extends KitapyurduFragmentCallback {

        public AccountInfoCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            AccountInfoModel model = new Gson().fromJson(data, AccountInfoModel.class);
            navigator().setBirthdayInfo(model.getBirthdayCampaign());

            checkBirthdayInfo();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
        }

        @Override
        public void onComplete(boolean failed) {
            super.onComplete(failed);
            if(failed) {
                navigator().clearBirthdayInfo();
                checkBirthdayInfo();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getAccountInfo();
        }

    }

    /**
     * The campaign counts as active only when it is enabled and not yet used. Active: the header
     * text is fetched and HeaderCallback goes on to initView. Otherwise the user is told the
     * campaign ended and is sent back.
     */
    private void checkBirthdayInfo() {
        BirthdayCampaignModel birthdayCampaignInfo = navigator().getBirthdayCampaignInfo();
        boolean isBirthdayCampaignActive = birthdayCampaignInfo != null && birthdayCampaignInfo.getEnabled() && !birthdayCampaignInfo.getHasCampaignUsed();
        isBirthday = isBirthdayCampaignActive;

        if (isBirthdayCampaignActive) {
            HeaderCallback callback = new HeaderCallback((BaseActivity) getActivity(), this, progress);
            KitapyurduREST.getServiceInterface().getInformation(birthdayCampaignInfo.getCampaignListHeaderMessageInformationId()).enqueue(callback);
        } else {
            showToast(getString(R.string.birthday_campaign_ended));
            navigator().back();
        }
    }

    /**
     * Last step of the birthday chain. onComplete always calls initView, so the list loads either
     * way; on failure isBirthday is false, so the list shows no header row and keeps its sort and
     * filter row.
     */
    private class HeaderCallback extends KitapyurduFragmentCallback {

        public HeaderCallback(BaseActivity activity, BaseFragment fragment, View loadingView) {
            super(activity, fragment, loadingView, true);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            isBirthday = false;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            InformationModel model = new Gson().fromJson(data, InformationModel.class);
            htmlHeader = model.getDescription();

            isBirthday = true;
        }

        @Override
        public void onComplete(boolean failed) {
            super.onComplete(failed);
            if(failed) {
                isBirthday = false;
            }
            initView();
        }
    }

    /**
     * Loads the HTML description into the header WebView when there is one; any unsuccessful
     * request resets informationId so a later page response can ask again.
     */
    private class MainHeaderCallback extends KitapyurduFragmentCallback {

        public MainHeaderCallback(BaseActivity activity, BaseFragment fragment, View loadingView) {
            super(activity, fragment, loadingView, true);
        }

        @Override
        public void onComplete(boolean failed, String main) {
            super.onComplete(failed, main);
            if (!isSuccessRequest()) {
                informationId = "";
            }
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            InformationModel model = new Gson().fromJson(data, InformationModel.class);
            if(webViewListHeader != null && model != null && !TextUtils.isEmpty(model.getDescription())) {
                webViewListHeader.setVisibility(View.VISIBLE);
                WebViewUtils.loadDataWebView(webViewListHeader, model.getDescription(), "text/html", "utf-8");
            }
        }
    }

    /**
     * Clears and hides the image unless there is a valid URL outside the library view. The view
     * becomes visible only after the image has loaded; isAdded guards that late callback. The
     * click listener is replaced each time, so an old link never stays on a new image.
     */
    private void setHeaderImage() {
        if (TextUtils.isEmpty(headerBannerImage) || !TelnedexUtils.isUrl(headerBannerImage) || isMyLib) {
            headerBannerImageView.setImageResource(0);
            headerBannerImageView.setVisibility(View.INVISIBLE);
            return;
        }
        ImageViewUtils.loadImage(headerBannerImageView, headerBannerImage, new Callback() {
            @Override
            public void onSuccess() {
                if(isAdded())
                    headerBannerImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        if (!TextUtils.isEmpty(headerBannerImageLink)) {
            headerBannerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new URLConverter(getBaseActivity(), headerBannerImageLink).convert();
                }
            });
        } else {
            headerBannerImageView.setOnClickListener(null);
        }
    }

    /**
     * Rebuilds both tag rows from scratch. A tag is selected when its own ids, or those of a
     * direct child, match the ids of the last response. Tags are chained left to right with
     * constraints, and only the selected tag's children get a second row.
     */
    private void processListTags() {
        if(filterProductFragment != null && filterProductFragment.get() != null) {
            return;
        }
        if(ListUtils.isEmpty(listTags)) {
            listTagsContainerView.setVisibility(View.GONE);
            return;
        }
        if(appBarLayout != null) {
            appBarLayout.setVisibility(View.VISIBLE);
        }
        listTagsContainerView.setVisibility(View.VISIBLE);
        containerListTags.removeAllViews();
        containerChildListTags.removeAllViews();
        // -1 means no tag placed yet, so the first tag is pinned to the container's start instead
        // of to a previous tag's end.
        int lastId = -1;
        selectedTagView = null;
        ConstraintSet set;

        int position = 0;
        for (ListTagModel tagModel : listTags) {
            boolean isSelectedTag = tagModel.getListTagId().equals(requestedListTagId) || tagModel.getListId().equals(requestedListId);
            if(!isSelectedTag) {
                for (ListTagModel childTagModel : tagModel.getChildren()) {
                    if(childTagModel.getListTagId().equals(requestedListTagId) || childTagModel.getListId().equals(requestedListId)) {
                        isSelectedTag = true;
                        break;
                    }
                }
            }
            ListTagView tagView = new ListTagView(getContext(), null);
            tagView.initView(tagModel, position, listTags.size(), this, isSelectedTag);
            containerListTags.addView(tagView);
            // The set is cloned after each addView, so it holds the constraints of every tag added
            // so far before the new one is connected.
            set = new ConstraintSet();
            set.clone(containerListTags);

            if(lastId == -1) {
                set.connect(tagView.getId(), ConstraintSet.START, R.id.containerListTags, ConstraintSet.START);
                set.connect(tagView.getId(), ConstraintSet.TOP, R.id.containerListTags, ConstraintSet.TOP);
            } else {
                set.connect(tagView.getId(), ConstraintSet.START, lastId, ConstraintSet.END);
                set.connect(tagView.getId(), ConstraintSet.TOP, R.id.containerListTags, ConstraintSet.TOP);
            }
            set.applyTo(containerListTags);

            lastId = tagView.getId();

            if(isSelectedTag) {
                selectedTagView = tagView;
            }
            if(isSelectedTag && !ListUtils.isEmpty(tagModel.getChildren())) {
                ListTagChildView listTagChildView = new ListTagChildView(getContext(), null);
                listTagChildView.initView(tagModel, getLayoutInflater(), this, requestedListId, requestedListTagId);
                containerChildListTags.addView(listTagChildView);
                set.clone(containerChildListTags);
                set.connect(listTagChildView.getId(), ConstraintSet.TOP, containerChildListTags.getId(), ConstraintSet.TOP);
                set.connect(listTagChildView.getId(), ConstraintSet.START, containerChildListTags.getId(), ConstraintSet.START);
                set.applyTo(containerChildListTags);
                updateChildTagScrollViewPosition(listTagChildView);
            }
            position++;
        }
        // Scrolling is set up only when a tag was matched, since the scroll code reads
        // selectedTagView.
        if(selectedTagView != null) {
            updateTagScrollViewPosition();
        }

    }

    /**
     * Resets both spacers to zero, then after the next layout aligns the child row. It follows the
     * parent tag's place (first: start, last: end, else centre) and, when the row is wider than
     * the visible area, scrolls to the selected child: to the start for the first, to the end for
     * the last, otherwise it centres the child through a spacer.
     */
    private void updateChildTagScrollViewPosition(ListTagChildView listTagChildView) {
        ViewTreeObserver vto = scrollViewChildListTags.getViewTreeObserver();

        ViewGroup.LayoutParams layoutParamsLeftSpacer = childLeftSpacer.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsRightSpacer = childRightSpacer.getLayoutParams();
        layoutParamsLeftSpacer.width = 0;
        layoutParamsRightSpacer.width = 0;

        childLeftSpacer.requestLayout();
        childRightSpacer.requestLayout();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollViewChildListTags.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentWidth = containerChildListTags.getWidth();
                int screenWidth = listTagsContainerView.getWidth();

                if(listTagChildView.getSelectedChildTagView() != null && selectedTagView != null) {
                    // zeroPX is the 15dp inset added on the side the row is aligned to.
                    int zeroPX = (int) getResources().getDimension(R.dimen._15dp);

                    if(selectedTagView.getPosition() == 0) {
                        containerChildListTags.setPadding(zeroPX, 0, 0, 0);
                        layoutChildListTag.setGravity(Gravity.START);
                    } else if(selectedTagView.getPosition() == (listTags.size() - 1)) {
                        containerChildListTags.setPadding(0, 0, zeroPX, 0);
                        layoutChildListTag.setGravity(Gravity.END);
                    } else {
                        containerChildListTags.setPadding(0, 0, 0, 0);
                        layoutChildListTag.setGravity(Gravity.CENTER_HORIZONTAL);
                    }

                    if(parentWidth > screenWidth) {
                        if(listTagChildView.getSelectedIndex() == 0) {
                            containerChildListTags.setPadding(zeroPX, 0, 0, 0);
                            layoutChildListTag.setGravity(Gravity.START);
                            scrollViewChildListTags.scrollTo(0, scrollViewChildListTags.getScrollY());
                        } else if(listTagChildView.getSelectedIndex() == (listTagChildView.getChildTagCount() - 1)) {
                            containerChildListTags.setPadding(0, 0, zeroPX, 0);
                            layoutChildListTag.setGravity(Gravity.END);
                            scrollViewChildListTags.scrollTo(parentWidth - screenWidth, scrollViewChildListTags.getScrollY());
                        } else {
                            // Example: visible width 400, child centre at 300 with no scroll: 300
                            // > 200, the right spacer becomes 100 and, after that layout, the row
                            // scrolls 100 further. A centre at 120 instead gives the left spacer
                            // 80, which moves the child right to the centre.
                            int viewCenterX = (int) (listTagChildView.getSelectedChildTagView().getX() + (listTagChildView.getSelectedChildTagView().getWidth() / 2));
                            int centerScreen = screenWidth / 2;
                            viewCenterX = viewCenterX - scrollViewChildListTags.getScrollX();

                            if(viewCenterX > centerScreen) {
                                int padding = viewCenterX - centerScreen;

                                childRightSpacer.getLayoutParams().width = padding;
                                childRightSpacer.requestLayout();

                                final int paddingFinal = padding;

                                childRightSpacer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        childRightSpacer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        scrollViewChildListTags.scrollTo(scrollViewChildListTags.getScrollX() + paddingFinal, scrollViewChildListTags.getScrollY());
                                    }
                                });
                            } else if(viewCenterX < centerScreen) {
                                int padding = centerScreen - viewCenterX;

                                childLeftSpacer.getLayoutParams().width = padding;
                                childLeftSpacer.requestLayout();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same centring as the child row, for the main tag bar. When the bar is wider than the visible
     * area, the selected tag is scrolled into view or centred through a spacer. When it fits, a
     * tag without children stays at scroll 0, and the last tag is pushed to the right edge so its
     * child row lines up under it.
     */
    private void updateTagScrollViewPosition() {
        ViewTreeObserver vto = scrollViewListTags.getViewTreeObserver();

        ViewGroup.LayoutParams layoutParamsLeftSpacer = leftSpacer.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsRightSpacer = rightSpacer.getLayoutParams();
        layoutParamsLeftSpacer.width = 0;
        layoutParamsRightSpacer.width = 0;

        leftSpacer.requestLayout();
        rightSpacer.requestLayout();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollViewListTags.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentWidth = containerListTags.getWidth();
                int screenWidth = listTagsContainerView.getWidth();

                if(screenWidth < parentWidth) {
                    if(selectedTagView.getPosition() == 0){
                        scrollViewListTags.scrollTo(0, scrollViewListTags.getScrollY());
                    } else if(selectedTagView.getPosition() == (listTags.size() - 1)) {
                        scrollViewListTags.scrollTo(parentWidth - screenWidth, scrollViewListTags.getScrollY());
                    } else {
                        int viewCenterX = (int) (selectedTagView.getX() + (selectedTagView.getActualWidth() / 2));
                        int centerScreen = screenWidth / 2;
                        viewCenterX = viewCenterX - scrollViewListTags.getScrollX();

                        if(viewCenterX > centerScreen) {
                            int padding = viewCenterX - centerScreen;

                            rightSpacer.getLayoutParams().width = padding;
                            rightSpacer.requestLayout();

                            final int paddingFinal = padding;

                            rightSpacer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    rightSpacer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    scrollViewListTags.scrollTo(scrollViewListTags.getScrollX() + paddingFinal, scrollViewListTags.getScrollY());
                                }
                            });
                        } else if(viewCenterX < centerScreen) {
                            int padding = centerScreen - viewCenterX;

                            leftSpacer.getLayoutParams().width = padding;
                            leftSpacer.requestLayout();
                        }
                    }
                } else {
                    if(selectedTagView.getListTagModel() != null) {
                        if(ListUtils.isEmpty(selectedTagView.getListTagModel().getChildren())) {
                            scrollViewListTags.scrollTo(0, scrollViewListTags.getScrollY());
                        } else {
                            if(selectedTagView.getPosition() == 0) {
                                scrollViewListTags.scrollTo(0, scrollViewListTags.getScrollY());
                            } else if(selectedTagView.getPosition() == (listTags.size() - 1)) {
                                // Example: visible width 400, tag row 300: the left spacer becomes
                                // 100 and the row ends at the right edge.
                                int padding = screenWidth - parentWidth;

                                leftSpacer.getLayoutParams().width = padding;
                                leftSpacer.requestLayout();
                            } else {
                                scrollViewListTags.scrollTo(0, scrollViewListTags.getScrollY());

                                int viewCenterX = (int) (selectedTagView.getX() + (selectedTagView.getActualWidth() / 2));
                                int centerScreen = screenWidth / 2;
                                viewCenterX = viewCenterX - scrollViewListTags.getScrollX();

                                if(viewCenterX > centerScreen) {
                                    int padding = viewCenterX - centerScreen;

                                    rightSpacer.getLayoutParams().width = padding;
                                    rightSpacer.requestLayout();

                                    final int paddingFinal = padding;

                                    rightSpacer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            rightSpacer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            scrollViewListTags.scrollTo(scrollViewListTags.getScrollX() + paddingFinal, scrollViewListTags.getScrollY());
                                        }
                                    });
                                } else if(viewCenterX < centerScreen) {
                                    int padding = centerScreen - viewCenterX;

                                    leftSpacer.getLayoutParams().width = padding;
                                    leftSpacer.requestLayout();
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Shows nothing while the global progress is up; a list that already has rows gets the bottom
     * spinner, so loading the next page does not cover the grid.
     */
    protected void showProgress() {
        if (navigator().isShowingGlobalProgress()) {
            return;
        }
        if(adapter != null && adapter.getItemCount() > 0) {
            bottomProgress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three spinners, since the request may have started any of them.
     */
    private void hideProgress() {
        navigator().hideGlobalProgress();
        bottomProgress.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    /**
     * Falls back to the generic "order" label when nothing is selected or the selected sort has no
     * text.
     */
    protected void setSortText() {
        if (selectedSort == null || TextUtils.isEmpty(selectedSort.getText())) {
            sortButtonText.setText(getString(R.string.order));
        } else {
            sortButtonText.setText(selectedSort.getText());
        }
    }

    @Override
    public void onClickTagList(String tagListId) {
        navigator().showGlobalProgress("Ürünler Yükleniyor", false);
        selectedSort = null;
        filterInStock = "";
        this.tagListId = tagListId;
        resetList();
        requestedFilterResponseModel = null;
        filtersChangedByUser.clear();
        setSortText();
        getProductList();
    }

    private void requestMainHeader(String informationId, View progress) {
        MainHeaderCallback callback = new MainHeaderCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(callback);
    }

    /**
     * Gives every option of every list filter its depth and the names of its parents before the
     * model is counted or shown.
     */
    private void setLevelsFilters() {
        if(responseFilterResponseModel == null) {
            return;
        }

        int counter = 0;
        List<ListFilterModel> listFilters = responseFilterResponseModel.getListFilters();
        for(ListFilterModel model : listFilters) {
            List<FilterOptionModel> options = setActionLevel(0, model.getOptions(), "", null);
            model.setOptions(options);
            listFilters.set(counter, model);
            counter++;
        }
        responseFilterResponseModel.setListFilters(listFilters);
    }

    /**
     * Example for A > B > C: A gets level 0 and no names; B gets level 1 and A's name; C gets
     * level 2, the copy of B's name list and B's name added to it.
     */
    private List<FilterOptionModel> setActionLevel(int level, List<FilterOptionModel> filters, String tempLongName, List<String> longNames) {
        int counter = 0;
        for(FilterOptionModel filterModel : filters) {
            filterModel.setLevel(level);
            if(!ListUtils.isEmpty(longNames))
                filterModel.setLongNameList(longNames);
            if(!TextUtils.isEmpty(tempLongName))
                filterModel.addLongName(tempLongName);

            if(!ListUtils.isEmpty(filterModel.getChildOptions())) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>(){}.getType();
                // copy the name list so children don't share it with their parent
                String json = gson.toJson(filterModel.getLongNameList());
                filterModel.setChildOptions(setActionLevel(level + 1, filterModel.getChildOptions(), filterModel.getName(),
                        (List<String>)gson.fromJson(json, type)));
            }

            filters.set(counter, filterModel);
            counter++;
        }

        return filters;
    }

    /**
     * Range filters send queryName_min and queryName_max. Example: query name "price" with minimum
     * "10" sends price_min=10. A selected value is sent under the plain query name. Checkboxes the
     * user has toggled are sent as 1 or 0, others only when selected, and non-empty text filters
     * are sent as they are.
     */
    protected Map<String, String> addFilterOptions(Map<String, String> map, FilterResponseModel model) {
        if(model != null) {
            if (!ListUtils.isEmpty(model.getListFilters())) {
                for (ListFilterModel listFilterModel : model.getListFilters()) {
                    String selected = listFilterModel.getSelectedFilterValue();
                    if(listFilterModel.getType().equals("multi_select_range")) {
                        if(!TextUtils.isEmpty(listFilterModel.getMinValueSelected())) {
                            map.put(listFilterModel.getQueryName() + "_min", listFilterModel.getMinValueSelected());
                        }
                        if(!TextUtils.isEmpty(listFilterModel.getMaxValueSelected())) {
                            map.put(listFilterModel.getQueryName() + "_max", listFilterModel.getMaxValueSelected());
                        }
                    }
                    if (!TextUtils.isEmpty(selected))
                        map.put(listFilterModel.getQueryName(), selected);
                }
            }
            for (CheckboxFilterModel checkboxFilterModel : model.getCheckboxFilters()) {
                // Once listed, a checkbox stays listed until a tag change or a filter reset, so
                // turning it off later still sends "0".
                if(checkboxFilterModel.isChangedByUser() && !filtersChangedByUser.contains(checkboxFilterModel.getQueryName())) {
                    filtersChangedByUser.add(checkboxFilterModel.getQueryName());
                }

                if(filtersChangedByUser.contains(checkboxFilterModel.getQueryName())) {
                    if (checkboxFilterModel.isUserSelected()) {
                        map.put(checkboxFilterModel.getQueryName(), "1");
                    } else {
                        map.put(checkboxFilterModel.getQueryName(), "0");
                    }
                } else if(checkboxFilterModel.isUserSelected()){
                    map.put(checkboxFilterModel.getQueryName(), "1");
                }
            }
            for (TextFilters textFilters : model.getTextFilters()) {
                if (!TextUtils.isEmpty(textFilters.getValue())) {
                    map.put(textFilters.getQueryName(), textFilters.getValue());
                }
            }
        }
        return map;
    }

    @Override
    public void applyFilter(FilterResponseModel model) {
        resetList();
        requestedFilterResponseModel = model;
        if(model == null) {
            filtersChangedByUser.clear();
            getProductList();
        } else {
            getFilterProductList();
        }

    }

    @Override
    public void addToMyLib(ProductModel productModel) {
        addToCart(productModel, -1);
    }

    private void requestAddProductFromKY(String productId) {
        AddProductFromKYCallback callback = new AddProductFromKYCallback(getBaseActivity(), this, progress, productId);
        KitapyurduREST.getMyLibServiceInterface().addProductFromKY(productId).enqueue(callback);
    }

    /**
     * On success shows the server message as plain text and tells library observers a product was
     * added. On failure shows an alert. onComplete always releases the id from requestingCartIds.
     */
    private class AddProductFromKYCallback extends KitapyurduFragmentCallback {
        private final String productId;

        AddProductFromKYCallback(BaseActivity activity, BaseFragment fragment, View progress, String productId) {
            super(activity, fragment, progress, true);
            this.productId = productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            if(!TextUtils.isEmpty(message)) {
                showToast("" + TelnedexUtils.fromHtml(message));
            }
            MyLibObserver.getInstance().myLibProductAdd();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean failed, String main) {
            super.onComplete(failed, main);
            requestingCartIds.remove(productId);
            if(failed) {
                showSimpleAlert(main);
            }
        }
    }

    /**
     * Top banner view, bound in onViewCreated; the null checks below cover layouts without it.
     */
    private BannerView topBanner;
    /**
     * Asks StaticVariables for the next banner under the key "43"; the library view never shows
     * one.
     */
    private void checkTopBanner() {
        AdvertisementModel bannerModel = StaticVariables.getNextTopBanner("43");
        if (bannerModel == null || isMyLib) {
            hideTopBanner();
            return;
        }

        showTopBanner(bannerModel);
    }

    private void showTopBanner(AdvertisementModel bannerModel) {
        if (topBanner != null) {
            topBanner.showView(this, bannerModel);
            topBanner.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding the banner also hides the app bar, but only for points-catalog lists that are not the
     * buy-now list.
     */
    private void hideTopBanner() {
        if (topBanner != null) {
            topBanner.hideView();
            topBanner.setVisibility(View.GONE);

            if (!(isBuyNowList()) && isPointsCatalogFragment()) {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The buy-now list is recognised only by this fixed list id.
     */
    private boolean isBuyNowList() {
        return "1614".equals(listId);
    }

    @Override
    public void buttonNotFoundResultClicked() {
        //not implemented
    }

    @Override
    public void buttonFuzzyClicked() {
        //not implemented
    }

    @Override
    public void editShelf(MyLibProductModel myLibProductModel) {
        //not implemented
    }

    @Override
    public void inputTextEntered(String text) {
        //not implemented
    }

    /**
     * Sends a search event with term, result count and session search count. A refinement event
     * follows when an earlier search term is remembered, and a zero-result event when the count is
     * empty or "0".
     */
    private void logSearchToAnalytics(String count) {
        Bundle bundle = createSearchAnalyticsData();
        bundle.putString(SEARCH_TERM.getValue(), listId);
        bundle.putInt(SEARCH_RESULTS.getValue(), Integer.parseInt(count));
        bundle.putInt(SEARCH_COUNT.getValue(), StaticVariables.searchCount);

        AnalyticsUtils.sendAnalyticsEvent(getContext(), SEARCH.getValue(), bundle);

        if(!TextUtils.isEmpty(StaticVariables.lastSearchTerm)) {
            bundle = createSearchAnalyticsData();
            bundle.putString(NEW_QUERY.getValue(), listId);
            bundle.putString(PREVIOUS_QUERY.getValue(), StaticVariables.lastSearchTerm);
            bundle.putInt(SEARCH_COUNT.getValue(), StaticVariables.searchCount);
            AnalyticsUtils.sendAnalyticsEvent(getContext(), SEARCH_REFINEMENT.getValue(), bundle);
        }
        if(TextUtils.isEmpty(count) || "0".equals(count)) {
            bundle = createSearchAnalyticsData();
            bundle.putString(SEARCH_TERM.getValue(), listId);

            AnalyticsUtils.sendAnalyticsEvent(getContext(), SEARCH_ZERO_RESULT.getValue(), bundle);

        }
    }

    /**
     * Only SEARCH lists are logged. A negative position sends a suggestion-click event; otherwise
     * a result click with index, target and page, where page is position / 20 + 1 (position 45
     * gives page 3). The remembered search term is cleared, so the next search is not reported as
     * a refinement.
     */
    private void logProductActionToAnalytics(ProductActions action, ProductModel productModel, int position) {
        if(!ListType.SEARCH.name().equals(type)) {
            return;
        }
        Bundle bundle = createSearchAnalyticsData();
        bundle.putString(SEARCH_TERM.getValue(), listId);
        bundle.putString(RESULT_NAME.getValue(), productModel.getValue());
        if(position < 0) {
            AnalyticsUtils.sendAnalyticsEvent(getContext(), SEARCH_SUGGESTION_CLICK.getValue(), bundle);
        } else {
            bundle.putInt(RESULT_INDEX.getValue(), position);
            bundle.putInt(PAGE_NUMBER.getValue(), (position / 20) + 1);
            bundle.putString(TARGET.getValue(), action.getValue());

            AnalyticsUtils.sendAnalyticsEvent(getContext(), SEARCH_RESULT_CLICK.getValue(), bundle);
        }
        StaticVariables.lastSearchTerm = "";
    }

    /**
     * Quick-link clicks carry the current term and the link label and clear the remembered term;
     * alternative-term clicks carry this term as the previous query and the new term.
     */
    private void logSearchEvent(AnalyticsEventEnum event, String value) {
        Bundle bundle = createSearchAnalyticsData();

        if(event == SEARCH_QUICK_LINK_CLICK) {
            bundle.putString(SEARCH_TERM.getValue(), listId);
            bundle.putString(QUICK_LINK.getValue(), value);
            StaticVariables.lastSearchTerm = "";
        } else if (event == SEARCH_ALTERNATIVE_TERM_CLICK) {
            bundle.putString(PREVIOUS_QUERY.getValue(), listId);
            bundle.putString(ALTERNATIVE_SEARCH_TERM.getValue(), value);
        }

        AnalyticsUtils.sendAnalyticsEvent(getContext(), event.getValue(), bundle);
    }

    /**
     * Common fields of every search event; an empty searchVersion is reported as "1.0".
     */
    private Bundle createSearchAnalyticsData() {
        Bundle bundle = new Bundle();
        String version = TextUtils.isEmpty(searchVersion) ? "1.0" : searchVersion;
        bundle.putString(ANALYTICS_VERSION.getValue(), version);
        bundle.putString(PLATFORM.getValue(), "android");

        return bundle;
    }

    /**
     * The product's ecommerce data is turned into the event bundle by
     * TelnedexUtils.getBundleEvent.
     */
    private void logAddToCartEvent(String ecommerceData) {
        Bundle bundle = TelnedexUtils.getBundleEvent(ecommerceData);
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "add_to_cart", bundle);
    }

    /**
     * Kinds of list the fragment can show; newInstance stores the name, and this class itself only
     * compares against SEARCH.
     */
    public enum ListType {
        LIST,
        CATEGORY,
        MANUFACTURER,
        PUBLISHER,
        SEARCH,
        MANUFACTURER_SORT_ORDER,
        POINTS_CATALOG,
        PUBLISHER_SORT_ORDER
    }
}
