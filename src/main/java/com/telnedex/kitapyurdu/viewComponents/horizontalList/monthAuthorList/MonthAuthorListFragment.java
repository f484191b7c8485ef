/*
 * Shows the featured authors of the month as a horizontal list and caches the server response in
 * ListLocalStorage. The list is fetched again when the cached copy is an hour or more old.
 * onViewCreated either requests fresh data or shows the cached list. ListCallback parses the
 * response and writes the cache through setMonthAuthorList, and onComplete then redraws from that
 * cache. The requestProcessing flag stops refresh from starting a second call while one is
 * running, and the section stays hidden until a non-empty list is available.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.monthAuthorList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.storage.ListLocalStorage;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.MonthAuthorListModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MonthAuthorListFragment extends BaseHorizontalList implements MonthAuthorListRecyclerAdapter.OnItemClickListener {

    private MonthAuthorListRecyclerAdapter adapter;

    /**
     * True from request until ListCallback.onComplete. requestList skips a new call while it is
     * set.
     */
    private boolean requestProcessing;

    /**
     * Author images are square, so the width is also used as the height.
     */
    public static MonthAuthorListFragment newInstance(String title, int imageWidth, int marginBottom) {
        MonthAuthorListFragment fragment = new MonthAuthorListFragment();
        fragment.title = title;
        fragment.imageWidth = imageWidth;
        fragment.imageHeight = imageWidth;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setAdapter(adapter = new MonthAuthorListRecyclerAdapter(getContext(), this, imageWidth, title));
        super.onViewCreated(view, savedInstanceState);
        // Hidden until a cached or fetched list is available to show.
        mainLayout.setVisibility(View.GONE);
        initAllButton();

        // Fetches when the cache is at least an hour old. Otherwise it draws from the cache
        // without a network call.
        if (isItTimeToRefresh()) {
            requestList();
        } else {
            showIfListInCache();
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // After the challenge passes, the request is sent directly, without the time and in-flight
        // checks that requestList applies.
        if (isInitFragment) request();
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void refresh() {
        super.refresh();

        // requestList applies both the in-flight check and the hourly check, so a refresh within
        // the hour changes nothing.
        if (isInitFragment)
            requestList();
    }

    private void request() {
        requestProcessing = true;

        ListCallback listCallback = new ListCallback(getBaseActivity(), this);

        KitapyurduREST.getServiceInterface().monthlyFeaturedManufacturers().enqueue(listCallback);
    }

    private void requestList() {
        if (!requestProcessing && isItTimeToRefresh()) {
            request();
        }
    }

    /**
     * Reads the cached list. An empty or missing list hides the section and leaves the adapter
     * untouched.
     */
    private void showIfListInCache() {
        List<MonthAuthorListModel> list = ListLocalStorage.getInstance().getMonthAuthorList();
        if (ListUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }

        adapter.setItemList(list);
        mainLayout.setVisibility(View.VISIBLE);
    }

    private boolean isItTimeToRefresh() {
        // Works in whole minutes since the epoch and compares against the stored value in the same
        // unit. For example, stored 1000 and now 1059 give 59, which returns false; now 1060
        // returns true.
        final long sec = System.currentTimeMillis() / 1000;//millisecs to secs
        final long minute = sec / 60;//secs to mins

        return 60 <= (minute - ListLocalStorage.getInstance().getLastMonthAuthorListTime());
    }

    private void initAllButton() {
        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
        // Looks up the month_author entry. A non-empty url is opened through URLConverter and ends
        // the handler. Otherwise a non-empty informationId opens the information web view. If both
        // are empty, the tap does nothing.
        textViewAllClick.setOnClickListener(v -> InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "month_author", (key, url, informationId) -> {
            if (!TextUtils.isEmpty(url)) {
                new URLConverter(getBaseActivity(), url).convert();
                return;
            }

            if (!TextUtils.isEmpty(informationId)) {
                navigator().openFragment(InformationWebviewFragment.newInstance(informationId, "", null, null, null));
            }

        }));
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    @Override
    public void onItemClick(String authorId, String publisher) {
        navigator().openFragment(AuthorDetailFragment.newInstance(authorId, "", "1", publisher));
    }

    private void setMonthAuthorList(List<MonthAuthorListModel> list) {
        // The cache is written and applied before the view is updated, even for a null or empty
        // list, so later showIfListInCache calls see the same data.
        ListLocalStorage.getInstance().setMonthAuthorList(list);
        ListLocalStorage.getInstance().apply();
        if (ListUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        adapter.setItemList(list);
        mainLayout.setVisibility(View.VISIBLE);
    }

    private class ListCallback extends KitapyurduFragmentCallback {

        public ListCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The inherited success flag is set before parsing, so it stays true even if parsing
            // fails.
            MonthAuthorListFragment.this.isRequestSuccess = true;

            final Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds MonthAuthorListModel
            // items rather than plain maps.
            final Type collectionType = new TypeToken<ArrayList<MonthAuthorListModel>>() {
            }.getType();
            try {
                List<MonthAuthorListModel> modelList = gson.fromJson(data, collectionType);
                setMonthAuthorList(modelList);
            } catch (Exception e) {
                // A response that fails to parse clears the cache and hides the section, as an
                // empty list would.
                setMonthAuthorList(null);
            }
        }

        @Override
        public void onFail(Integer error_code, String message, JsonElement data) {
            super.onFail(error_code, message, data);

            // Error code 50 keeps and shows whatever is cached. Any other failure clears the cache
            // and hides the section.
            if (error_code == 50) {
                showIfListInCache();
            } else {
                ListLocalStorage.getInstance().setMonthAuthorList(null);
                ListLocalStorage.getInstance().apply();
                mainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            // On success, the list is redrawn from the cache that onSuccess has just written.
            if (success) {
                showIfListInCache();
            }

            // Cleared for success and failure alike, so a later refresh can request again.
            requestProcessing = false;
        }

    }


}
