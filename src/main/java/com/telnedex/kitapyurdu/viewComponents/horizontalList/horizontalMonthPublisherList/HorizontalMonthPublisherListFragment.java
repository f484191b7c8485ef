/*
 * Shows a home-page section with this month's featured publishers, backed by a copy cached in
 * ListLocalStorage. When the view is created it builds the adapter, hides the section, and wires
 * the retry and "all" buttons. It then either requests the list from the server, when the cache is
 * at least 60 minutes old, or shows the cached copy. ListCallback stores a parsed response and
 * displays it. On failure it falls back to the cache or hides the section, and it clears
 * requestProcessing at the end so refresh can request again. Tapping a publisher opens its detail
 * page; tapping "all" opens content looked up under the key "month_publisher".
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalMonthPublisherList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.ListLocalStorage;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.MonthPublishersModel;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HorizontalMonthPublisherListFragment extends BaseHorizontalList implements HorizontalMonthPublisherListRecyclerAdapter.OnItemClickListener {

    private HorizontalMonthPublisherListRecyclerAdapter adapter;

    /**
     * Values are set on fields rather than in arguments; imageHeight copies imageWidth so the
     * image area is square.
     */
    public static HorizontalMonthPublisherListFragment newInstance(String sectionName, int imageWidth, int marginBottom) {
        HorizontalMonthPublisherListFragment fragment = new HorizontalMonthPublisherListFragment();
        fragment.title = sectionName;
        fragment.imageWidth = imageWidth;
        fragment.imageHeight = imageWidth;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must reach setAdapter before super.onViewCreated runs.
        adapter = new HorizontalMonthPublisherListRecyclerAdapter(getContext(), this, imageWidth, title);
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);

        // Unlike the category section, this one starts hidden, so only a non-empty cache or a
        // successful response makes it appear.
        mainLayout.setVisibility(View.GONE);
        initAllButton();
        // A cache younger than 60 minutes is shown without a network call.
        if (isItTimeToRefresh()) {
            requestList();
        } else {
            showIfListInCache();
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // After the challenge passes, request() runs directly, skipping both the in-flight check
        // and the 60-minute check.
        if (isInitFragment) {
            request();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            requestList();
        }
    }

    private void initAllButton() {
        buttonRetry.setOnClickListener(v -> {
            retryClickedHomeSection();
        });
        textViewAllClick.setOnClickListener(v -> {
            // Looks up content stored under "month_publisher". A non-empty external URL wins and
            // goes to URLConverter; otherwise non-empty HTML opens in a web view; when both are
            // empty the tap does nothing.
            InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "month_publisher", (informationId, externalUrl, htmlContent) -> {
                if (!TextUtils.isEmpty(externalUrl)) {
                    new URLConverter(getBaseActivity(), externalUrl).convert();
                } else if (!TextUtils.isEmpty(htmlContent)) {
                    navigator().openFragment(InformationWebviewFragment.newInstance(htmlContent, "", null, null, null));
                }
            });
        });
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    @Override
    public void onItemClick(String id) {
        // Opens the publisher detail for the tapped id, with an empty string and "1" as the other
        // arguments.
        navigator().openFragment(PublisherDetailFragment.newInstance(id, "", "1"));
    }

    /**
     * Set when a request is sent and cleared in ListCallback.onComplete; requestList sends nothing
     * while it is true.
     */
    private boolean requestProcessing;

    private void request() {
        requestProcessing = true;
        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        ListCallback callback = new ListCallback(((BaseActivity) getActivity()), this);
        KitapyurduREST.getServiceInterface()
                .monthlyFeaturedPublishers()
                .enqueue(callback);
    }

    private void requestList() {
        if (!requestProcessing) {
            if (isItTimeToRefresh()) {
                request();
            }
        }
    }

    private boolean isItTimeToRefresh() {
        // Compares the current minute since the epoch with the stored stamp, read as minutes. For
        // example, stored 500 and now 560 gives 60, which is due; now 559 is not.
        return 60 <= (System.currentTimeMillis() / 1000 / 60) - ListLocalStorage.getInstance().getLastMonthPublisherListTime();
    }

    private class ListCallback extends KitapyurduFragmentCallback {
        public ListCallback(BaseActivity activity, BaseFragment f) {
            super(activity, f, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            // Set before parsing, so it stays true even if Gson throws.
            isRequestSuccess = true;

            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<MonthPublishersModel>>() {
            }.getType();
            try {
                // Any parse exception stores null instead, which hides the section.
                List<MonthPublishersModel> remotePublisherList = gson.fromJson(response, listType);
                setMonthPublisherList(remotePublisherList);
            } catch (Exception e) {
                setMonthPublisherList(null);
            }
        }

        @Override
        public void onFail(Integer failCode, String message, JsonElement response) {
            super.onFail(failCode, message, response);
            // Fail code 50 shows whatever is cached; any other code clears the cache and hides the
            // section.
            if (failCode == 50) {
                showIfListInCache();
            } else {
                ListLocalStorage.getInstance().setMonthPublisherList(null);
                ListLocalStorage.getInstance().apply();
                mainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            // On success the section is redrawn from the cache that setMonthPublisherList writes.
            if (success) {
                showIfListInCache();
            }
            // Cleared on every outcome so refresh can send a new request.
            requestProcessing = false;
        }
    }

    private void setMonthPublisherList(List<MonthPublishersModel> publisherList) {
        // The cache is overwritten before display, including with null or empty lists.
        ListLocalStorage.getInstance().setMonthPublisherList(publisherList);
        ListLocalStorage.getInstance().apply();

        if (ListUtils.isEmpty(publisherList)) {
            mainLayout.setVisibility(View.GONE);
        } else {
            adapter.setItemList(publisherList);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the section only when the cached list has items; otherwise it stays hidden.
     */
    private void showIfListInCache() {
        List<MonthPublishersModel> monthPublisherList = ListLocalStorage.getInstance().getMonthPublisherList();
        if (ListUtils.isEmpty(monthPublisherList)) {
            mainLayout.setVisibility(View.GONE);
        } else {
            adapter.setItemList(monthPublisherList);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

}
