/*
 * Shows a horizontal "what to read" list in a home section. It fetches the JSON display entry
 * keyed "list_what_read", parses it with Gson into WhatReadModel items and passes them to
 * ReadListRecyclerAdapter. The requestProcessing flag is set in request and cleared in
 * ListCallback.onComplete; it lets requestList skip a fetch while one is pending or once items are
 * shown. The whole section is hidden when a successful response yields no items. Retry appears
 * only on errors.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalReadList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.WhatReadModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReadListFragment extends BaseHorizontalList implements ReadListRecyclerAdapter.OnItemClickListener {

    private ReadListRecyclerAdapter adapter;
    private boolean requestProcessing;

    /**
     * One imageSize is used for both width and height.
     */
    public static ReadListFragment newInstance(String title,
                                               int imageSize,
                                               int marginBottom) {
        ReadListFragment fragment = new ReadListFragment();
        fragment.title = title;
        fragment.imageWidth = imageSize;
        fragment.imageHeight = imageSize;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new ReadListRecyclerAdapter(getContext(), this, imageWidth, title);
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        setDynamicHeight();
        initAllButton();
        initRetryButton();
        requestList();
    }

    private void initRetryButton() {
        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
        buttonRetry.setText("Listeyi Getir");
    }

    @Override
    public void cfChallangePassedHomeSection() {
        // Calls the superclass refresh rather than this class's override, then calls request
        // directly, which skips requestList's item-count and pending checks.
        super.refresh();
        if (isInitFragment) {
            request();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    /**
     * Goes through requestList, so a refresh does nothing more while items are shown or a fetch is
     * pending.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            requestList();
        }
    }

    private void request() {
        buttonRetry.setVisibility(View.GONE);
        requestProcessing = true;
        ListCallback listCallback = new ListCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().jsonDisplay("list_what_read").enqueue(listCallback);
    }

    private void requestList() {
        // A fetch starts only when all three hold: the adapter exists, it has no items, and none
        // is pending; after a load of 5 items, further calls return without a request.
        if (adapter != null && adapter.getItemCount() == 0 && !requestProcessing) {
            request();
        }
    }

    private void setDynamicHeight() {
        // The row is the image size plus 75 dp, converted to pixels; for example, imageSize 100
        // gives a 175 dp row.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), imageHeight + 75);
        viewListContainer.requestLayout();
    }

    private void initAllButton() {
        // Looks up "what_read_list". A non-empty url is opened through URLConverter; otherwise a
        // non-empty route opens a web view fragment. If both are empty, the tap does nothing.
        textViewAllClick.setOnClickListener(v -> InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "what_read_list", (key, url, route) -> {
            if (!TextUtils.isEmpty(url)) {
                new URLConverter(getBaseActivity(), url).convert();
                return;
            }

            if (!TextUtils.isEmpty(route)) {
                navigator().openFragment(InformationWebviewFragment.newInstance(route, "", null, null, null));
            }
        }));
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    @Override
    public void onItemClick(String url) {
        // Receives the model's route from the adapter; the cast requires the host to be a
        // BaseActivity.
        URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), url);
        urlConverter.convert();
    }

    private void setList(List<WhatReadModel> readList) {
        // An empty or null list hides the whole section instead of showing an empty row.
        if (ListUtils.isEmpty(readList)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }

        mainLayout.setVisibility(View.VISIBLE);
        adapter.setItemList(readList);
        adapter.notifyDataSetChanged();
    }

    private class ListCallback extends KitapyurduFragmentCallback {

        ListCallback(BaseActivity context, Fragment baseFragment) {
            super(context, baseFragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement genericResponseData) {
            super.onSuccess(message, genericResponseData);
            isRequestSuccess = true;

            // The TypeToken keeps the generic element type, which Gson needs in order to build
            // WhatReadModel items.
            Type listType = new TypeToken<ArrayList<WhatReadModel>>() {
            }.getType();

            // A parse failure is swallowed and leaves the adapter unchanged; onComplete then hides
            // the section if it is still empty.
            try {
                List<WhatReadModel> readList = new Gson().fromJson(genericResponseData, listType);
                setList(readList);
            } catch (Exception ignore) {
            }
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);
            requestProcessing = false;

            // On error the retry button is shown and the section stays visible; on success with no
            // items, including after a failed parse, the section is hidden.
            if (hasError) {
                buttonRetry.setVisibility(View.VISIBLE);
            } else if (adapter != null && adapter.getItemCount() == 0) {
                mainLayout.setVisibility(View.GONE);
            }
        }
    }

}
