/*
 * Shows a horizontal row of bestselling publishers in a home section. On view creation it builds
 * the adapter, sizes the list container, wires the "all" and retry buttons and fetches the list
 * from the REST service. The inner ListCallback parses the response with Gson and passes the
 * publishers to the adapter. It shows the retry button instead when the call fails or returns no
 * publishers. Item taps come back through onItemClick and open that publisher's detail screen. The
 * inherited flags isRequesting and isRequestSuccess are set around each request.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalPublisherList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.BestSellerPublisherListModel;
import com.telnedex.kitapyurdu.model.PublisherListModel;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.publisher.PublisherListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.util.List;

public class HorizontalPublisherListFragment extends BaseHorizontalList implements HorizontalPublisherListRecyclerAdapter.OnItemClickListener {

    private HorizontalPublisherListRecyclerAdapter adapter;

    /**
     * One imageSize is used as both the image height and the image width, so every item is square.
     */
    public static HorizontalPublisherListFragment newInstance(String title,
                                                              int imageSize,
                                                              int marginBottom) {
        HorizontalPublisherListFragment fragment = new HorizontalPublisherListFragment();
        fragment.title = title;
        fragment.imageHeight = imageSize;
        fragment.imageWidth = imageSize;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    /**
     * After the superclass handling, fetches again only when isInitFragment is set.
     */
    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        if (isInitFragment) {
            requestList();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is passed to setAdapter before the superclass's onViewCreated runs, and the
        // sizing, button and request steps come after it; keep that order.
        adapter = new HorizontalPublisherListRecyclerAdapter(getContext(), this, imageWidth, title);
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        setDynamicHeight();
        initAllButton();
        initRetryButton();
        requestList();
    }

    private void initRetryButton() {
        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
        buttonRetry.setText(getString(R.string.get_publishers));
    }

    private void setDynamicHeight() {
        // The row is the image size plus 30 dp, converted to pixels; for example, imageSize 100
        // gives a 130 dp row.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), imageHeight + 30);
        viewListContainer.requestLayout();
    }

    private void initAllButton() {
        textViewAllClick.setOnClickListener(v -> navigator().openFragment(PublisherListFragment.newInstance()));
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    private void requestList() {
        // Marks a fetch as pending; ListCallback.onComplete clears it.
        isRequesting = true;
        buttonRetry.setVisibility(View.GONE);
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        ListCallback listCallback = new ListCallback((BaseActivity) getActivity(), this);
        // The limit comes from ConfigUtils; the call is asynchronous and its result arrives in
        // ListCallback.
        KitapyurduREST.getServiceInterface().getBestsellerPublisherList(ConfigUtils.getHomePagePublisherListLimit()).enqueue(listCallback);
    }

    @Override
    public void onItemClick(String publisherId) {
        navigator().openFragment(PublisherDetailFragment.newInstance(publisherId, "", "1"));
    }

    private void setList(List<PublisherListModel> publisherList) {
        // This notify is what redraws the row, because the adapter's setItemList only replaces the
        // list reference.
        adapter.setItemList(publisherList);
        adapter.notifyDataSetChanged();
    }

    private class ListCallback extends KitapyurduFragmentCallback {

        ListCallback(BaseActivity context, BaseFragment baseFragment) {
            super(context, baseFragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement genericResponseData) {
            super.onSuccess(message, genericResponseData);
            // Set before parsing, so it is true even when the response holds no publishers.
            isRequestSuccess = true;
            Gson gson = new Gson();
            BestSellerPublisherListModel bestSellerPublisherListModel = gson.fromJson(genericResponseData, BestSellerPublisherListModel.class);
            List<PublisherListModel> publisherList = bestSellerPublisherListModel.getPublisherList();
            // With no publishers, the adapter keeps what it already shows and only the retry
            // button appears.
            if (ListUtils.isEmpty(publisherList)) {
                buttonRetry.setVisibility(View.VISIBLE);
                return;
            }
            setList(publisherList);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage,
                           JsonElement genericResponseData) {
            super.onFail(errorCode, errorMessage, genericResponseData);
            buttonRetry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);
            isRequesting = false;
            // Any error shows retry; an empty successful result is handled in onSuccess instead.
            if (hasError) {
                buttonRetry.setVisibility(View.VISIBLE);
            }
        }
    }
}
