/*
 * Sets up the MyAuthorListFragment list screen for products by supplying the title, the empty-list
 * message, the productList type, and the fetch and delete calls, both made through
 * KitapyurduREST.getServiceInterface().
 */
package com.telnedex.kitapyurdu.account.myLists;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import retrofit2.Call;

public class MyProductListFragment extends MyAuthorListFragment {

    public static MyProductListFragment newInstance() {
        return new MyProductListFragment();
    }


    @Override
    protected String getTitle() {
        return getString(R.string.my_product_list);
    }

    @Override
    protected String getErrorMessage() {
        return getString(R.string.empty_my_product_list_error_message);
    }

    @Override
    protected ListType getType() {
        return ListType.productList;
    }

    @Override
    protected Call getListEndpoint() {
        return KitapyurduREST.getServiceInterface().productNotificationList();
    }

    @Override
    protected Call getRemoveEndpoint(String id) {
        return KitapyurduREST.getServiceInterface().deleteNoticeProduct(id);
    }

    @Override
    protected void openDetail(String id, String title) {
        // Opens the product by id only; the title argument is not used.
        navigator().openProductDetail(id,"",false);
    }
}
