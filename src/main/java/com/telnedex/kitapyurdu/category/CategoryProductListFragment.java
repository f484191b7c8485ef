/*
 * Loads the product list for one category into the inherited ProductListFragment screen. The
 * newInstance factories fill inherited fields (list id, type name, sort, order, stock filter,
 * href, title) directly, normalising the category id first. Each getProductList variant builds a
 * query map from those fields, the current paging page and a fixed limit of 20, shows progress and
 * enqueues the REST call. The ProductListCallback receives a lambda that repeats the same method
 * call. The FilterResponseModel variant also sets isFilter and merges the filter's options through
 * addFilterOptions.
 */
package com.telnedex.kitapyurdu.category;

import android.text.TextUtils;

import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.model.FilterResponseModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.QueryUtils;

import java.util.HashMap;
import java.util.Map;

public class CategoryProductListFragment extends ProductListFragment {

    /**
     * With isFilterPointsCatalog true, href is set to the exact marker that isFilterPointsCatalog
     * looks for, which later adds filter_points_catalog=true to each request.
     */
    public static CategoryProductListFragment newInstance(String categoryId, ListType type, String sort, String order, String filterInStock, boolean isFilterPointsCatalog) {
        CategoryProductListFragment categoryProductListFragment = new CategoryProductListFragment();
        categoryProductListFragment.listId = convertCategoryId(categoryId);
        categoryProductListFragment.type = type.name();
        categoryProductListFragment.sortParam = sort;
        categoryProductListFragment.orderParam = order;
        categoryProductListFragment.filterInStock = filterInStock;
        if (isFilterPointsCatalog) {
            categoryProductListFragment.href = "filter_points_catalog=true";
        }
        return categoryProductListFragment;
    }

    /**
     * Leaves sortParam and orderParam unset, so the unfiltered request sends sort and order only
     * if the inherited getters supply both.
     */
    public static CategoryProductListFragment newInstance(String categoryId, ListType type, String href, String filterInStock, String title) {
        CategoryProductListFragment categoryProductListFragment = new CategoryProductListFragment();
        categoryProductListFragment.filterInStock = filterInStock;
        categoryProductListFragment.listId = convertCategoryId(categoryId);
        categoryProductListFragment.type = type.name();
        categoryProductListFragment.href = href;
        categoryProductListFragment.title = title;
        return categoryProductListFragment;
    }

    public static CategoryProductListFragment newInstance(String categoryId, ListType type, String href, String filterInStock, String title, String sortParam, String orderParam) {
        CategoryProductListFragment categoryProductListFragment = new CategoryProductListFragment();
        categoryProductListFragment.filterInStock = filterInStock;
        categoryProductListFragment.orderParam = orderParam;
        categoryProductListFragment.sortParam = sortParam;
        categoryProductListFragment.listId = convertCategoryId(categoryId);
        categoryProductListFragment.type = type.name();
        categoryProductListFragment.href = href;
        categoryProductListFragment.title = title;
        return categoryProductListFragment;
    }

    /**
     * Keeps only the text after the last underscore. For example, "12_345" becomes "345" and "abc"
     * stays as it is. For "_", split returns an empty array, so the length check leaves "_"
     * unchanged.
     */
    private static String convertCategoryId(String id) {
        if (!TextUtils.isEmpty(id) && id.contains("_")) {
            String[] sa = id.split("_");
            if (sa.length > 0) {
                id = sa[sa.length - 1];
            }
        }

        return id;
    }

    private boolean isFilterPointsCatalog() {
        // A substring test, so any href that contains the marker anywhere, including one passed to
        // the href factories, enables the points-catalog filter.
        return !TextUtils.isEmpty(href) && href.contains("filter_points_catalog=true");
    }

    @Override
    public void getProductList() {
        final Map<String, String> parameterList = new HashMap<>();
        parameterList.put("category_id", listId);
        // The page number comes from the inherited paging state at call time, so the retry lambda
        // asks for whatever page is current when it runs.
        parameterList.put("page", "" + paging.currentPage);
        parameterList.put("limit", "" + 20);
        parameterList.put("filter_in_stock", filterInStock);
        // Sort and order are sent together or not at all; one without the other is dropped here.
        if (!TextUtils.isEmpty(getSortParameter()) && !TextUtils.isEmpty(getOrderParameter())) {
            parameterList.put("sort", getSortParameter());
            parameterList.put("order", getOrderParameter());
        }

        if (isFilterPointsCatalog()) {
            parameterList.put("filter_points_catalog", "true");
        }

        if (!TextUtils.isEmpty(filterSearch)) {
            parameterList.put("filter_search", filterSearch);
        }

        if(!TextUtils.isEmpty(filterDeliveryPointId)) {
            parameterList.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }

        showProgress();
        // The lambda calls this same unfiltered method again and rebuilds the query from the
        // fragment's current fields.
        ProductListCallback productListCallback = new ProductListCallback((BaseActivity) getActivity(), this, () -> getProductList());
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(parameterList)).enqueue(productListCallback);
    }

    @Override
    public void getProductList(FilterResponseModel filterResponse) {
        // Marks the fragment as showing filtered results before the request goes out.
        isFilter = true;
        final Map<String, String> parameterList = new HashMap<>();
        parameterList.put("category_id", listId);
        parameterList.put("page", "" + paging.currentPage);
        parameterList.put("limit", "" + 20);
        // Unlike the unfiltered path, sort and order are put in unconditionally, even when empty
        // or null.
        parameterList.put("sort", getSortParameter());
        parameterList.put("order", getOrderParameter());
        // Extra parameters go into the returned map. Because they are put after the filter
        // options, they overwrite any matching keys those options set.
        Map<String, String> newMap = addFilterOptions(parameterList, filterResponse);

        if (isFilterPointsCatalog()) {
            newMap.put("filter_points_catalog", "true");
        }

        if (!TextUtils.isEmpty(filterSearch)) {
            newMap.put("filter_search", filterSearch);
        }

        if(!TextUtils.isEmpty(filterDeliveryPointId)) {
            newMap.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }

        showProgress();
        // The retry lambda captures this filterResponse, so a repeated call sends the same filter
        // selection.
        ProductListCallback productListCallback = new ProductListCallback(getBaseActivity(), this, () -> getProductList(filterResponse));
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(newMap)).enqueue(productListCallback);

    }
}
