/*
 * Shows a searchable author list. On view creation it fetches the best-selling authors into one
 * adapter, while typed queries fetch matching authors page by page into a second adapter; the base
 * class reaches both through the adapter getters. Each search sends the current filter list, which
 * starts as ["1"] and is replaced by FilterFragment through selectedFilters, which then reruns the
 * search. The filter options and selections are kept here so that reopening FilterFragment from
 * the navigation bar passes back the previous state. Tapping an author opens AuthorDetailFragment.
 */
package com.telnedex.kitapyurdu.author;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.BaseSearchListFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.model.BestSellerAuthorListModel;
import com.telnedex.kitapyurdu.model.NewFilterModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorListFragment extends BaseSearchListFragment implements AuthorAdapter.OnItemClickListener, AuthorSearchResultAdapter.OnItemClickListener, FilterFragment.FilterFragmentListener {
    public static final String TAG = "AuthorListFragment";

    private BestSellerAuthorListModel bestSeller;
    private AuthorAdapter bestSellerAdapter;
    private AuthorSearchResultAdapter searchResultAdapter;

    /**
     * Filter values sent with every search until FilterFragment supplies new ones through
     * selectedFilters.
     */
    private List<String> filterList = Arrays.asList("1");
    /**
     * Selections from the last FilterFragment session, handed back to it when it is reopened.
     */
    private Map<Integer, String> filterSelected = new HashMap<>();
    /**
     * Null until FilterFragment calls setFilterModelList; passed back to it on the next open.
     */
    private List<NewFilterModel> filterModelList;

    public static AuthorListFragment newInstance() {
        return new AuthorListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance in onCreate, so the adapters and their items outlive
        // a recreated view.
        bestSellerAdapter = new AuthorAdapter(this, getContext());
        searchResultAdapter = new AuthorSearchResultAdapter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEditText.setHint(R.string.search_writer);
        textViewInfo.setText(getContext().getText(R.string.info_sales_amount_author));
        toggleEmptyView(bestSellerAdapter);
        getBestsellerAuthorList();
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment) {
            navigator().changeNavigationBar(
                    NavigationBarType.BackButton_Text_TextButton,
                    getString(R.string.author),
                    getString(R.string.search_in_detail),
                    view -> {
                        // FilterFragment gets this fragment as its listener, together with the
                        // cached options and selections.
                        FilterFragment filterFragment = FilterFragment.newInstance(AuthorListFragment.this,filterModelList,filterSelected);
                        navigator().openFragment(filterFragment);
                    }
            );
        }
    }

    private void getBestsellerAuthorList() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        BestSellerAuthorListCallback bestSellerAuthorListCallback = new BestSellerAuthorListCallback(baseActivity, this, initialProgress);
        KitapyurduREST.getServiceInterface().getBestsellerAuthorList().enqueue(bestSellerAuthorListCallback);
    }

    @Override
    protected void populateList(String query) {
        getAuthorSearchResult();
    }

    private void getAuthorSearchResult() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The first page shows the title progress and later pages the bottom progress. The query
        // is captured so the callback can drop stale replies. Results are requested 20 per page.
        AuhtorListCallback authorListCallback = new AuhtorListCallback(baseActivity, this, paging.currentPage >= 1 ? bottomProgress : titleProgress, searchQuery);
        KitapyurduREST.getServiceInterface().getAuthorList(searchQuery, paging.currentPage, 20,filterList).enqueue(authorListCallback);
    }


    private class BestSellerAuthorListCallback extends KitapyurduFragmentCallback {
        public BestSellerAuthorListCallback(BaseActivity baseActivity, BaseFragment fragment, View progress) {
            super(baseActivity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Clearing before concatItemList keeps a retry from appending a second copy of the
            // list.
            bestSellerAdapter.clear();
            bestSeller = new Gson().fromJson(data, BestSellerAuthorListModel.class);
            title.setText(bestSeller.getTitle());

            setBestSellerTitleString(bestSeller.getTitle());
            setBestSellerList(bestSeller.getAuthorList());
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showRetryAlertWithBack(message, () -> getBestsellerAuthorList());
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess) {
                showRetryAlertWithBack(message, () -> getBestsellerAuthorList());
            }
        }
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
    protected void setBestSellerList(List itemList) {
        // concatItemList appends to the adapter's items, and the base class is then given the same
        // list.
        bestSellerAdapter.concatItemList(itemList);
        super.setBestSellerList(itemList);
    }

    @Override
    protected void setSearchResultList(List itemList) {
        searchResultAdapter.concatItemList(itemList);
        super.setSearchResultList(itemList);
    }


    private class AuhtorListCallback extends KitapyurduFragmentCallback {
        String query;

        public AuhtorListCallback(BaseActivity baseActivity, BaseFragment fragment, View progress, String query) {
            super(baseActivity, fragment, progress);
            this.query = query;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            // Ignore results for a query that is no longer in the search box
            if (searchEditText.getText().toString().equals(query)) {
                // TypeToken keeps the generic ArrayList<AuthorModel> type, which a plain class
                // literal would lose to erasure.
                Type type = new TypeToken<ArrayList<AuthorModel>>() {
                }.getType();
                List<AuthorModel> searchResult = new Gson().fromJson(data, type);
                setSearchResultList(searchResult);
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // On a failed search, the empty view is re-evaluated against the search adapter.
            toggleEmptyView(searchResultAdapter);
        }

        @Override
        public void onComplete(boolean isSuccess) {
            super.onComplete(isSuccess);
            if (isSuccess) {
                if (paging != null) {
                    paging.loading = false;
                    pagingEnabled = true;
                    --paging.currentPage;
                }
            }
        }
    }

    @Override
    protected String getEmptyMessage() {
        return getResources().getString(R.string.not_found_writer_you_search);
    }

    @Override
    public void onAuthorClick(AuthorModel authorModel) {
        navigator().hideKeyboard();
        // Opens the detail with in-stock filter "1"; a null author name becomes "" inside
        // newInstance.
        AuthorDetailFragment authorDetailFragment = AuthorDetailFragment.newInstance(authorModel.getAuthorID(), authorModel.getName(), "1");
        navigator().openFragment(authorDetailFragment);
    }

    @Override
    public void selectedFilters(List<String> filterList, Map<Integer, String> filterSelected) {
        // The new filters are stored, then the current query is run again through the base class's
        // searchClicked.
        this.filterList = filterList;
        this.filterSelected=filterSelected;
        searchClicked(searchQuery);
    }

    @Override
    public void setFilterModelList(List<NewFilterModel> filterModelList) {
        this.filterModelList=filterModelList;
    }

}
