/*
 * Creates a product list fragment whose fields are filled straight from the factory arguments and
 * which, when a sort parameter is present, loads its list as a filtered request, otherwise leaving
 * loading to the parent class.
 */
package com.telnedex.kitapyurdu.product;

import android.text.TextUtils;

public class FilterProductListFragment extends ProductListFragment {
    /*
     * type: list type (see {@link com.telnedex.kitapyurdu.product.ProductListFragment.ListType})
     * listId: list items id
     * sortParam: sort parameter, "purchased" is mapped to "purchased_365"
     */
    public static FilterProductListFragment newInstance(String listId, ListType type, boolean filterPointsCatalog, String sortParam, String orderParam) {
        FilterProductListFragment fragment = new FilterProductListFragment();

        fragment.listId = listId;
        fragment.type = type.name();
        fragment.sortParam = "purchased".equals(sortParam) ? "purchased_365" : sortParam;
        fragment.orderParam = orderParam;
        fragment.filterPointsCatalog = filterPointsCatalog;
        return fragment;
    }

    @Override
    public void getProductList() {
        // When the sort parameter is null or empty the parent's own loading runs instead and
        // isFilter is left unchanged.
        if (!TextUtils.isEmpty(getSortParameter())) {
            isFilter = true;
            requestGetProductList(getListId(), getSortParameter(), getOrderParameter(), requestedFilterResponseModel);
        } else {
            super.getProductList();
        }
    }
}
