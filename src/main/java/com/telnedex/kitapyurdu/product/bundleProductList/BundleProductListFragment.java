/*
 * Shows a paged, single-column list of product bundles from the REST service and opens a product's
 * detail screen when a row is tapped. onViewCreated sets up the adapter, the layout manager and an
 * endless-scroll listener, then asks for the first page. Each later page is requested from the
 * listener's onLoadMore, but only while paginationEnabled is true. Every request goes through
 * requestGetProductSets, whose callback appends the results, turns paging off once the server
 * total is reached, clears the listener's loading flag and steps the page back after an error. The
 * listener's currentPage and loading fields are the state shared between scrolling and the
 * callback.
 */
package com.telnedex.kitapyurdu.product.bundleProductList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.BundeGetProductListResponseModel;
import com.telnedex.kitapyurdu.product.bundleProductList.adapter.BundleProductListAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;

public class BundleProductListFragment extends BaseFragment {
    private EndlessRecyclerOnScrollListener paging;
    private BundleProductListAdapter adapter;
    /**
     * Cleared once the adapter holds at least the server's reported total; after that, reaching
     * the end of the list sends no more requests.
     */
    private boolean paginationEnabled = true;
    /**
     * Full-size indicator, used while the list is still empty; smallProgress is used for the pages
     * after that.
     */
    private View progress;
    private View smallProgress;

    public static BundleProductListFragment newInstance() {
        BundleProductListFragment frag = new BundleProductListFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bundle_product_list, null);
        return v;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.bundle_product_list_title));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = view.findViewById(R.id.progress);
        smallProgress = view.findViewById(R.id.smallProgress);

        // The row click passes only the product id on; the other openProductDetail arguments are
        // fixed values.
        adapter = new BundleProductListAdapter(getContext(), productId -> navigator().openProductDetail(productId, "", false));
        RecyclerView rv = view.findViewById(R.id.bundleRecyclerView);
        // A GridLayoutManager with one span gives a single vertical column; the scroll listener
        // below casts the layout manager back to GridLayoutManager, so this type must stay.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 1);
        glm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(glm);
        rv.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not change the size of the RecyclerView
        // itself, so it can skip relayout of its own bounds.
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);

        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) rv.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                // Keeps the listener from asking for pages beyond the last one once onSuccess has
                // switched pagination off.
                if (paginationEnabled) {
                    requestGetProductSets();
                }
            }
        };

        // The first page is requested before the scroll listener is attached, so the initial load
        // does not wait for a scroll event.
        this.requestGetProductSets();
        rv.addOnScrollListener(paging);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paging = null;
    }

    private void requestGetProductSets() {
        // A page counter of 0 is treated as page 1, so the first request asks the service for page
        // 1.
        if (paging.currentPage == 0) {
            paging.currentPage = 1;
        }

        // The indicator is chosen per request. An item count of 0 means nothing is shown yet, so
        // the full progress view is used; otherwise the small one is used.
        GetProductSetsCallback callback = new GetProductSetsCallback(getBaseActivity(), this, adapter.getItemCount() == 0 ? progress : smallProgress);
        KitapyurduREST.getServiceInterface().getProductSets(10, paging.currentPage).enqueue(callback);
    }

    /**
     * Handles the response for one page; each override calls the base implementation first and
     * then updates the list and the paging state.
     */
    private class GetProductSetsCallback extends KitapyurduFragmentCallback {

        public GetProductSetsCallback(BaseActivity baseActivity, Fragment fragment, View prgress) {
            super(baseActivity, fragment, prgress,true);
        }

        @Override
        public void onSuccess(String code, JsonElement data) {
            super.onSuccess(code, data);
            BundeGetProductListResponseModel list = new Gson().fromJson(data, BundeGetProductListResponseModel.class);

            // Results are appended and never replace earlier ones, so rows appear in the order the
            // responses arrive.
            adapter.addItemList(list.getProducts());
            // An empty first response shows a retry dialog that runs the same request again.
            if (adapter.getItemCount() == 0)
                showRetryAlertWithBack(getString(R.string.not_found_any_product_on_list), () -> requestGetProductSets());

            // Example: with a total of 23 and 10 items per page, the adapter holds 10, then 20,
            // then 23 items; at 23 the check 23 >= 23 turns paging off.
            if (adapter.getItemCount() >= list.getTotal()) paginationEnabled = false;
        }

        @Override
        public void onFail(Integer statusCode, String message, JsonElement responseData) {
            super.onFail(statusCode, message, responseData);
            // A retry is offered only when nothing is shown yet; a failure on a later page leaves
            // the existing rows in place.
            if (adapter.getItemCount() == 0)
                showRetryAlertWithBack(message, () -> requestGetProductSets());
        }

        @Override
        public void onComplete(boolean hasError, String value) {
            super.onComplete(hasError, value);
            // Clearing loading lets the scroll listener call onLoadMore again.
            paging.loading = false;
            if (hasError) {
                // After an error, currentPage is lowered so the page number does not move past a
                // page whose items never arrived.
                paging.currentPage--;

                if (adapter.getItemCount() == 0)
                    showRetryAlertWithBack(value, () -> requestGetProductSets());
            }
        }
    }
}
