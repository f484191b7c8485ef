/*
 * Lists publishers on a search screen with two adapters. The best-seller adapter fills from a
 * single request started in onViewCreated. The search-result adapter is filled page by page
 * through populateList, which the base search fragment calls with the typed query. Both adapters
 * are built in onCreate and are returned to the base class through getBestSellerAdapter and
 * getSearchResultAdapter. Results are appended to an adapter and then passed to the base class's
 * setters. A tap in either list opens PublisherDetailFragment with in-stock filtering.
 */
package com.telnedex.kitapyurdu.publisher;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.BaseSearchListFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.BestSellerPublisherListModel;
import com.telnedex.kitapyurdu.model.PublisherListModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import java.util.ArrayList;
import java.util.List;

public class PublisherListFragment extends BaseSearchListFragment implements PublisherAdapter.OnItemClickListener, PublisherSearchResultAdapter.OnItemClickListener {

    public static final String TAG = "PublisherListFragment";
    private PublisherAdapter bestSellerAdapter;
    private PublisherSearchResultAdapter searchResultAdapter;
    private BestSellerPublisherListModel bestSeller;

    public static PublisherListFragment newInstance() {
        return new PublisherListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both adapters are built here, so they exist before onViewCreated toggles the empty view
        // and starts the best-seller request.
        bestSellerAdapter = new PublisherAdapter(this, getContext());
        searchResultAdapter = new PublisherSearchResultAdapter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchEditText.setHint(getString(R.string.search_publisher));
        textViewInfo.setText(getContext().getText(R.string.info_sales_amount_publisher));

        toggleEmptyView(bestSellerAdapter);
        getBestsellerPublisherList();
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.publishers));
    }

    private void getBestsellerPublisherList() {
        BaseActivity activity = (BaseActivity) getActivity();

        BestSellerPublisherListCallback callback = new BestSellerPublisherListCallback(activity, this, initialProgress);
        KitapyurduREST.getServiceInterface().getBestsellerPublisherList().enqueue(callback);
    }

    @Override
    protected void populateList(String query) {
        final BaseActivity activity = (BaseActivity) getActivity();
        // Page 0 uses titleProgress and later pages use bottomProgress, so with currentPage 2 the
        // bottom spinner shows. Each page asks for 20 publishers, and the query is kept in the
        // callback so it can be checked against the search box on reply.
        final PublisherListCallback callback = new PublisherListCallback(activity, this, paging.currentPage >= 1 ? bottomProgress : titleProgress, query);
        KitapyurduREST.getServiceInterface().getPublisherList(query, paging.currentPage, 20).enqueue(callback);
    }

    @Override
    protected BaseSearchRecyclerViewAdapter getBestSellerAdapter() {
        return bestSellerAdapter;
    }

    @Override
    protected BaseSearchRecyclerViewAdapter getSearchResultAdapter() {
        return searchResultAdapter;
    }

    @Override
    protected String getEmptyMessage() {
        return getResources().getString(R.string.not_found_publisher_you_search);
    }

    @Override
    protected void setBestSellerList(List items) {
        // Items are appended to the adapter first and then handed to the base class. Because the
        // adapter appends, a full reload must clear it beforehand.
        bestSellerAdapter.concatItemList(items);
        super.setBestSellerList(items);
    }

    @Override
    protected void setSearchResultList(List items) {
        searchResultAdapter.concatItemList(items);
        super.setSearchResultList(items);
    }

    @Override
    public void onPublisherClick(PublisherListModel model) {
        navigator().hideKeyboard();
        // Detail screens opened from either list always get filterInStock "1".
        PublisherDetailFragment fragment = PublisherDetailFragment.newInstance(model.getPublisherID().toString(), model.getName(), "1");
        navigator().openFragment(fragment);
    }

    private class BestSellerPublisherListCallback extends KitapyurduFragmentCallback {

        public BestSellerPublisherListCallback(BaseActivity activity, PublisherListFragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);

            // Clearing first matters because concatItemList appends. Without it, a retried request
            // would show the list twice.
            bestSellerAdapter.clear();

            bestSeller = new Gson().fromJson(jsonElement, BestSellerPublisherListModel.class);
            // The server's title goes both to the title view and to the base class through
            // setBestSellerTitleString.
            title.setText(bestSeller.getTitle());
            setBestSellerTitleString(bestSeller.getTitle());
            setBestSellerList(bestSeller.getPublisherList());
        }

        @Override
        public void onFail(Integer code, String message, JsonElement jsonElement) {
            super.onFail(code, message, jsonElement);
            showRetryAlertWithBack(message, PublisherListFragment.this::getBestsellerPublisherList);
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);
            if (hasError) {
                showRetryAlertWithBack(errorMessage, PublisherListFragment.this::getBestsellerPublisherList);
            }
        }
    }

    private class PublisherListCallback extends KitapyurduFragmentCallback {

        String query;

        public PublisherListCallback(BaseActivity activity, BaseFragment fragment, View progress, String query) {
            super(activity, fragment, progress);
            this.query = query;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            String newQuery = searchEditText.getText().toString();
            // A reply is used only if the search box still holds the query it was sent for, so an
            // answer to an older query is dropped.
            if (newQuery.equals(query)) {
                List<PublisherListModel> list = new Gson().fromJson(jsonElement, new TypeToken<ArrayList<PublisherListModel>>() {
                }.getType());
                setSearchResultList(list);
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement jsonElement) {
            super.onFail(code, message, jsonElement);
            // A failed search updates the empty view for the search adapter.
            toggleEmptyView(searchResultAdapter);
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);
            // On error the paging state is stepped back: loading stops, paging is enabled again
            // and currentPage drops by one, for example from 3 to 2.
            if (hasError && paging != null) {
                paging.loading = false;
                pagingEnabled = true;
                paging.currentPage--;
            }
        }
    }
}
