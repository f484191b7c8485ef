/*
 * Builds query maps of sort, order, page, limit and filter parameters for a product list and sends
 * them through KitapyurduREST's getProductList, handing each call a ProductListCallback that can
 * re-run the same request. Factories fill inherited fields such as listId, type, sort, order and
 * filters, and the two getProductList overrides read them along with paging. The stored type
 * string decides which id key is sent: publisher lists send publisher_id and manufacturer lists
 * send manufacturer_id. MANUFACTURER_SORT_ORDER lists leave the general path for private helpers
 * that build their own map. The filtered override also merges a FilterResponseModel through
 * addFilterOptions.
 */
package com.telnedex.kitapyurdu.product;

import android.text.TextUtils;

import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.FilterResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.QueryUtils;

import java.util.HashMap;
import java.util.Map;

public class SortOrderProductListFragment extends ProductListFragment {

    public static final String TAG = "SortOrderProductListFragment";

    /**
     * Query parameter names and the literal "true" value shared by the request builders below;
     * some keys, such as filter_in_stock and publisher_id, are still written inline.
     */
    private static final String sLimit = "limit";
    private static final String sTrue = "true";
    private static final String sPage = "page";
    private static final String sSort = "sort";
    private static final String sOrder = "order";
    private static final String sManufacturerId = "manufacturer_id";
    private static final String sFilterSearch = "filter_search";
    private static final String sFilterPointsCatalog = "filter_points_catalog";
    private static final String sFilterBuyItFromStockShippingCompanyId = "filter_buy_it_from_store_stock_shipping_company_id";

    /**
     * Base factory that the other overloads call first. The enum is stored as its name() string,
     * which every later type check compares with equals. manStock becomes filterInStock, which is
     * sent only when it equals "1".
     */
    public static SortOrderProductListFragment newInstance(String listId, String sort, String order, ListType type,
                                                           String path, String title, String manStock) {
        SortOrderProductListFragment fragment = new SortOrderProductListFragment();
        fragment.filterInStock = manStock;
        fragment.listId = listId;
        fragment.type = type.name();
        fragment.sortParam = sort;
        fragment.orderParam = order;
        fragment.href = path;
        fragment.title = title;
        return fragment;
    }

    /**
     * Adds points-catalog and publisher-id settings. publisherId is sent as filter_publisher only
     * by the manufacturer helpers, not by the general getProductList path.
     */
    public static SortOrderProductListFragment newInstance(String listId, String sort, String order,
                                                           ListType type, String path, String title,
                                                           String manStock, boolean filterPointsCatalog,
                                                           String publisherId) {
        SortOrderProductListFragment fragment = newInstance(listId, sort, order, type, path, title, manStock);
        fragment.filterPointsCatalog = filterPointsCatalog;
        fragment.filterPublisherId = publisherId;
        return fragment;
    }

    public static SortOrderProductListFragment newInstance(String listId, String sort, String order,
                                                           ListType type, String path, String title,
                                                           String manStock, boolean filterPointsCatalog) {
        SortOrderProductListFragment fragment = newInstance(listId, sort, order, type, path, title, manStock);
        fragment.filterPointsCatalog = filterPointsCatalog;
        return fragment;
    }

    /**
     * Differs from the boolean-then-String overload only by argument order. Here the String after
     * manStock is stored as filterNamePublisher, while passing true and then "12" to the other
     * overload would store "12" as filterPublisherId.
     */
    public static SortOrderProductListFragment newInstance(String listId, String sort, String order, ListType type,
                                                           String path, String title, String manStock, String filterNamePublisher, boolean filterPointsCatalog) {
        SortOrderProductListFragment fragment = newInstance(listId, sort, order, type, path, title, manStock);
        fragment.filterPointsCatalog = filterPointsCatalog;
        fragment.filterNamePublisher = filterNamePublisher;
        return fragment;
    }

    /**
     * Picks between two request builders that differ only in whether filter_points_catalog=true is
     * added; both start from getManufacturerOptions.
     */
    private void requestGetManufacturerProductList(String manufacturerId,
                                                   String sort,
                                                   String order,
                                                   ProductListFragment.ProductListCallback productListCallback) {
        if (isPointsCatalogList()) {
            requestGetManufacturerProductListWithPoints(manufacturerId, sort, order, productListCallback);
        } else {
            requestGetManufacturerProductListWithoutPoints(manufacturerId, sort, order, productListCallback);
        }
    }

    private void requestGetManufacturerProductListWithPoints(String manufacturerId, String sort, String order,
                                                             ProductListFragment.ProductListCallback productListCallback) {
        Map<String, String> options = getManufacturerOptions(manufacturerId, sort, order);
        options.put(sFilterPointsCatalog, sTrue);

        // The map is passed through QueryUtils.getClearedQueries and the call is queued with
        // enqueue, so the response is handled in productListCallback, not here.
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(options)).enqueue(productListCallback);
    }

    private void requestGetManufacturerProductListWithoutPoints(String manufacturerId, String sort, String order,
                                                                ProductListFragment.ProductListCallback productListCallback) {
        Map<String, String> options = getManufacturerOptions(manufacturerId, sort, order);
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(options)).enqueue(productListCallback);
    }

    /**
     * Manufacturer query with a fixed limit of 20. Unlike getProductList, it also sends
     * filter_publisher. It reads paging.currentPage directly, so paging must be set before a
     * MANUFACTURER_SORT_ORDER list loads.
     */
    private Map<String, String> getManufacturerOptions(String manufacturerId, String sort, String order) {
        Map<String, String> options = new HashMap<>();
        options.put(sManufacturerId, manufacturerId);
        options.put(sSort, sort);
        options.put(sOrder, order);
        options.put(sPage, "" + paging.currentPage);
        options.put(sLimit, "20");
        // filterInStock is sent only for the exact string "1"; null, "0" or any other value leaves
        // the key out.
        if ("1".equals(filterInStock)) {
            options.put("filter_in_stock", filterInStock);
        }
        if (!TextUtils.isEmpty(filterPublisherId)) {
            options.put("filter_publisher", filterPublisherId);
        }
        if (!TextUtils.isEmpty(filterSearch)) {
            options.put(sFilterSearch, filterSearch);
        }
        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            options.put(sFilterBuyItFromStockShippingCompanyId, filterDeliveryPointId);
        }
        if (!TextUtils.isEmpty(filterNamePublisher))
            options.put("filter_name_publisher", filterNamePublisher);
        return options;
    }

    /**
     * General list request. For MANUFACTURER_SORT_ORDER the map built here is dropped and the
     * manufacturer helper builds a new one from the same fields. A key added here must therefore
     * also be added to getManufacturerOptions to reach that list type.
     */
    @Override
    public void getProductList() {
        Map<String, String> options = new HashMap<>();
        options.put(sSort, getSortParameter());
        options.put(sOrder, getOrderParameter());
        // A null paging falls back to page "0"; with paging.currentPage 3 the value is "3".
        options.put(sPage, paging != null ? "" + paging.currentPage : "0");
        options.put(sLimit, "20");
        if ("1".equals(filterInStock)) {
            options.put("filter_in_stock", filterInStock);
        }
        if (!TextUtils.isEmpty(filterSearch)) {
            options.put(sFilterSearch, filterSearch);
        }
        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            options.put(sFilterBuyItFromStockShippingCompanyId, filterDeliveryPointId);
        }

        if (isPointsCatalogList()) {
            options.put(sFilterPointsCatalog, sTrue);
        }

        // PUBLISHER and PUBLISHER_SORT_ORDER both send listId as publisher_id; other types send no
        // publisher id here.
        if (type.equals(ListType.PUBLISHER_SORT_ORDER.name()) || type.equals(ListType.PUBLISHER.name())) {
            options.put("publisher_id", listId);
        }
        if (type.equals(ListType.MANUFACTURER.name()) || type.equals(ListType.MANUFACTURER_SORT_ORDER.name())) {
            options.put(sManufacturerId, listId);
        }
        if (!TextUtils.isEmpty(filterNamePublisher))
            options.put("filter_name_publisher", filterNamePublisher);
        showProgress();

        // this::getProductList lets the callback re-issue this unfiltered request. showProgress
        // runs before every request path, including the early manufacturer return.
        ProductListFragment.ProductListCallback productListCallback = new ProductListFragment.ProductListCallback((BaseActivity) getActivity(), this, this::getProductList);

        // Example: type "MANUFACTURER_SORT_ORDER" with listId "42" goes to
        // requestGetManufacturerProductList, which sends manufacturer_id=42 plus filter_publisher
        // when it is set. Type "MANUFACTURER" sends the map built above instead.
        if (type.equals(ListType.MANUFACTURER_SORT_ORDER.name())) {
            requestGetManufacturerProductList(listId, getSortParameter(), getOrderParameter(), productListCallback);
            return;
        }

        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(options)).enqueue(productListCallback);
    }

    /**
     * Filtered variant of the manufacturer query. productCount sets the limit, and the
     * FilterResponseModel is merged before the points-catalog, search, delivery-point and
     * publisher keys are put, so those keys replace any same-named key the merge produced.
     */
    private void requestGetManufacturerProductListWithFilter(String manufacturerId,
                                                             int productCount,
                                                             String sort,
                                                             String order,
                                                             FilterResponseModel filterOptions,
                                                             ProductListFragment.ProductListCallback productListCallback) {
        Map<String, String> options = new HashMap<>();
        options.put(sManufacturerId, manufacturerId);
        options.put(sPage, "" + paging.currentPage);
        options.put(sLimit, productCount + "");
        options.put(sSort, sort);
        options.put(sOrder, order);

        // addFilterOptions may return a different map, so the result is reassigned and every later
        // put goes to the returned map.
        options = addFilterOptions(options, filterOptions);

        if (isPointsCatalogList()) {
            options.put(sFilterPointsCatalog, sTrue);
        }
        if (!TextUtils.isEmpty(filterSearch)) {
            options.put(sFilterSearch, filterSearch);
        }
        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            options.put(sFilterBuyItFromStockShippingCompanyId, filterDeliveryPointId);
        }
        if (!TextUtils.isEmpty(filterPublisherId)) {
            options.put("filter_publisher", filterPublisherId);
        }
        if (!TextUtils.isEmpty(filterNamePublisher))
            options.put("filter_name_publisher", filterNamePublisher);

        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(options)).enqueue(productListCallback);
    }

    /**
     * Filtered list request. It sets isFilter before building, and its callback re-runs this same
     * method with the same filterOptions.
     */
    @Override
    public void getProductList(final FilterResponseModel filterOptions) {

        isFilter = true;

        Map<String, String> options = new HashMap<>();
        if (isPointsCatalogList()) {
            options.put(sFilterPointsCatalog, sTrue);
        }
        if (type.equals(ListType.PUBLISHER_SORT_ORDER.name()) || type.equals(ListType.PUBLISHER.name())) {
            options.put("publisher_id", listId);
        }
        // Only MANUFACTURER adds manufacturer_id here; MANUFACTURER_SORT_ORDER gets it from
        // requestGetManufacturerProductListWithFilter below.
        if (type.equals(ListType.MANUFACTURER.name())) {
            options.put(sManufacturerId, listId);
        }
        options.put(sPage, "" + paging.currentPage);
        options.put(sLimit, "20");
        options.put(sSort, getSortParameter());
        options.put(sOrder, getOrderParameter());

        options = addFilterOptions(options, filterOptions);

        if (!TextUtils.isEmpty(filterSearch)) {
            options.put(sFilterSearch, filterSearch);
        }
        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            options.put(sFilterBuyItFromStockShippingCompanyId, filterDeliveryPointId);
        }

        showProgress();
        ProductListFragment.ProductListCallback productListCallback = new ProductListFragment.ProductListCallback(
                (BaseActivity) getActivity(), this, new BaseFragment.ProccessListener() {
            @Override
            public void process() {
                getProductList(filterOptions);
            }
        });

        // Manufacturer sort-order lists return here with a limit of 20, so the options map above
        // is never sent for them.
        if (type.equals(ListType.MANUFACTURER_SORT_ORDER.name())) {
            requestGetManufacturerProductListWithFilter(listId, 20, getSortParameter(), getOrderParameter(), filterOptions, productListCallback);
            return;
        }
        // filter_name_publisher is added after the early return, so here it reaches only the
        // non-manufacturer path; the manufacturer helper adds the key itself.
        if (!TextUtils.isEmpty(filterNamePublisher))
            options.put("filter_name_publisher", filterNamePublisher);

        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(options)).enqueue(productListCallback);
    }
}
