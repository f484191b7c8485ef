/*
 * Builds and sends the search-result product list request from the fragment's current state: the
 * search text, page, fuzzy flag, library mode, search version and field. There are two request
 * paths. The plain path sends only search parameters. The filtered path starts from a filter model
 * and also adds sort and order. Each path enqueues its request with a ProductListCallback whose
 * retry listener re-runs the same path. Toggling fuzzy search clears the sort and the stored
 * filter, then restarts on the plain path, and the not-found button opens a contact page carrying
 * the search text.
 */
package com.telnedex.kitapyurdu.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FilterResponseModel;
import com.telnedex.kitapyurdu.model.NameHrefModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.QueryUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchResultFragment extends ProductListFragment {

    /**
     * The search text is stored in listId, which later becomes the filter_name and search
     * parameters; in-stock filtering starts at "0", and a library search hides the tab bar.
     */
    public static SearchResultFragment newInstance(String searchText, ListType listType, String sharedListId,
                                                   boolean isStatisticsUpdatable, boolean isMyLib,String searchVersion) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.filterInStock = "0";
        fragment.listId = searchText;
        fragment.type = listType.name();
        fragment.isStatisticsUpdatable = isStatisticsUpdatable;
        fragment.isMyLib = isMyLib;
        if (isMyLib) {
            fragment.tabbarVisible = false;
        }
        fragment.title = App.getAppContext().getString(R.string.search_results);

        fragment.searchVersion = searchVersion;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void getProductList() {

        Map<String, String> queries = new HashMap<>();
        queries.put("filter_name", listId);
        // The page index is read from the shared paging state at call time, and page size is fixed
        // at 20 items.
        queries.put("page", "" + paging.currentPage);
        queries.put("limit", String.valueOf(20));
        tagTitle = getString(R.string.search_results);

        // The points-catalog flag is copied only when href contains that exact pair; for example,
        // an href with "filter_points_catalog=false" adds nothing.
        if (!TextUtils.isEmpty(href) && href.contains("filter_points_catalog=true")) {
            queries.put("filter_points_catalog", "true");
        }

        // Unlike the optional keys, this one is always sent, as "true" or "false".
        queries.put("is_statistics_updatable", isStatisticsUpdatable + "");
        if (!TextUtils.isEmpty(filterSearch)) {
            queries.put("filter_search", filterSearch);
        }

        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            queries.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }

        if (isFuzzy) {
            queries.put("fuzzy", "1");
        }

        if (isMyLib) {
            queries.put("mylib", "1");
        }
        if(!TextUtils.isEmpty(searchVersion)){
            queries.put("search_version", searchVersion);
        }

        if (!TextUtils.isEmpty(selectedSearchField)) {
            queries.put("search_field", selectedSearchField);
        }

        showProgress();
        // The retry listener calls this method again, so a retry rebuilds the query from the
        // fields as they are at that moment, including the current page.
        ProductListCallback callback = new ProductListCallback(((BaseActivity) getActivity()), this, new BaseFragment.ProccessListener() {
            @Override
            public void process() {
                getProductList();
            }
        });
        // The map passes through QueryUtils.getClearedQueries before Retrofit enqueues the call
        // asynchronously; results are handled by ProductListCallback.
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(queries)).enqueue(callback);
    }

    @Override
    public void getProductList(FilterResponseModel requestedFilterResponseModel) {

        isFilter = true;
        // Filter options fill the map first, so a filter_name from the filter model wins; the
        // search text is used only when the filter leaves it empty. The title is the same in both
        // branches.
        Map<String, String> queries = addFilterOptions(new HashMap<String, String>(), requestedFilterResponseModel);
        if (TextUtils.isEmpty(queries.get("filter_name"))) {
            title = getString(R.string.search_results);
            queries.put("filter_name", listId);
        } else {
            title = getString(R.string.search_results);
        }
        queries.put("page", "" + paging.currentPage);
        queries.put("limit", String.valueOf(20));
        // Only this filtered path sends sort and order, and unlike the plain path it never sends
        // is_statistics_updatable.
        queries.put("sort", getSortParameter());
        queries.put("order", getOrderParameter());
        if (!TextUtils.isEmpty(href) && href.contains("filter_points_catalog=true")) {
            queries.put("filter_points_catalog", "true");
        }
        if (!TextUtils.isEmpty(filterSearch)) {
            queries.put("filter_search", filterSearch);
        }
        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            queries.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }

        if (isFuzzy) {
            queries.put("fuzzy", "1");
        }

        if (isMyLib) {
            queries.put("mylib", "1");
        }
        if(!TextUtils.isEmpty(searchVersion)){
            queries.put("search_version", searchVersion);
        }

        if (!TextUtils.isEmpty(selectedSearchField)) {
            queries.put("search_field", selectedSearchField);
        }

        showProgress();
        ProductListCallback callback = new ProductListCallback(((BaseActivity) getActivity()), this, new BaseFragment.ProccessListener() {
            @Override
            public void process() {
                // The retry reuses the same filter model that was passed in, not whatever model
                // the fragment holds later.
                getProductList(requestedFilterResponseModel);
            }
        });
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(queries)).enqueue(callback);
    }

    @Override
    public void buttonFuzzyClicked() {
        // If fuzzy was off, the next request carries fuzzy=1. The sort text is cleared, the list
        // is reset and the stored filter is dropped, so the reload goes through the unfiltered
        // path.
        isFuzzy = !isFuzzy;
        navigator().showGlobalProgress("Ürünler Yükleniyor", false);
        selectedSort = null;
        setSortText();
        resetList();
        requestedFilterResponseModel = null;
        getProductList();
    }

    @Override
    protected boolean isSearchResultFragment() {
        return true;
    }

    @Override
    public void suggestionClicked(NameHrefModel nameHrefModel) {
        super.suggestionClicked(nameHrefModel);
    }

    @Override
    public void buttonNotFoundResultClicked() {
        // The contact page "/iletisim" is opened in a webview with subject_id fixed at "6" and the
        // current search text as query parameters.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("subject_id", "6");
        params.put("search", listId);
        ScreenOpenParams screenOpenParams = new ScreenOpenParams();
        screenOpenParams.setQueryParams(params);
        URLConverter converter = new URLConverter(getBaseActivity(), "/iletisim");
        converter.setWebviewParams(screenOpenParams);
        converter.convert();
    }
}
