/*
 * Shows one horizontal home-screen section of points-catalog items. It fetches them from the REST
 * service under the "list_points_catalog" key, parses the JSON into models and feeds them to
 * PointsCatalogListRecyclerAdapter. The requestProcessing flag and the adapter's item count
 * together decide whether a new request may start; the flag is set in request() and cleared by
 * ListCallback.onComplete. An empty result hides the whole section, and a failed call shows the
 * retry button. The adapter must exist before any request is made, so it is built first in
 * onViewCreated.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.pointsCatalogList;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.model.PointsCatalogListModel;
import com.telnedex.kitapyurdu.pointscatalog.PointsCatalogFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PointsCatalogListFragment extends BaseHorizontalList implements PointsCatalogListRecyclerAdapter.OnItemClickListener {

    private PointsCatalogListRecyclerAdapter adapter;
    private boolean requestProcessing;

    /**
     * The values are written straight onto the new instance's inherited fields; onViewCreated
     * reads them to size the list and build the adapter.
     */
    public static PointsCatalogListFragment newInstance(String title,int imageWidth,int imageHeight,int marginBottom) {
        PointsCatalogListFragment fragment = new PointsCatalogListFragment();
        fragment.title = title;
        fragment.imageWidth = imageWidth;
        fragment.imageHeight= imageHeight;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    /**
     * Requests again once the challenge passes, but only if the fragment is initialised; unlike
     * requestList it does not check the item count or a request already in flight.
     */
    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        if (isInitFragment) {
            request();
        }
    }

    /**
     * Delegates entirely to the base class; the retry button wired in initRetryButton routes here.
     */
    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is created and passed to setAdapter before the base onViewCreated runs, and
        // requestList's null check depends on this field being set.
        adapter = new PointsCatalogListRecyclerAdapter(getContext(),this, imageWidth,imageHeight,title);
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        setDynamicHeight();
        initAllButton();
        initRetryButton();
        // Starts the first load, subject to the guards in requestList.
        requestList();
    }

    private void initRetryButton(){
        buttonRetry.setOnClickListener(view -> retryClickedHomeSection());
        buttonRetry.setText("Listeyi Getir");
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            requestList();
        }
    }

    /**
     * Guards against duplicate loads: with 5 items already shown nothing happens, and with 0 items
     * while a call is in flight the call is skipped.
     */
    private void requestList(){
        if (adapter != null && adapter.getItemCount() == 0 && !requestProcessing) {
            request();
        }
    }

    private void request() {
        buttonRetry.setVisibility(View.GONE);
        // Marks a call in flight; ListCallback.onComplete clears it whether the call succeeds or
        // fails.
        requestProcessing = true;
        ListCallback listCallback = new ListCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().jsonDisplay("list_points_catalog").enqueue(listCallback);
    }

    /**
     * An empty list, as judged by ListUtils.isEmpty, hides the section; otherwise the adapter's
     * list is replaced and fully redrawn.
     */
    private void setList(List<PointsCatalogListModel> list) {
        if (ListUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);
        adapter.setItemList(list);
        adapter.notifyDataSetChanged();
    }

    private void setDynamicHeight(){
        // Leaves 30 dp below the images: an imageHeight of 150 gives a 180 dp container, converted
        // to pixels.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(),imageHeight + 30);
        viewListContainer.requestLayout();
    }

    private void initAllButton() {
        textViewAllClick.setOnClickListener(v -> {
            navigator().openFragment(PointsCatalogFragment.newInstance());
        });
        // The accessibility text is the section title followed by the all_lower string resource.
        textViewAllClick.setContentDescription(String.format("%s %s", title, getString(R.string.all_lower)));
    }

    @Override
    public void onItemClick(String route, String name) {
        // Forwards the tapped item's route and name to URLConverter, casting the host activity to
        // BaseActivity.
        new URLConverter((BaseActivity) getActivity(), route, name, null).convert();
    }

    /**
     * Being an inner class, it writes the fragment's isRequestSuccess and requestProcessing fields
     * and calls setList directly.
     */
    private class ListCallback extends KitapyurduFragmentCallback {

        public ListCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String tag, JsonElement result) {
            super.onSuccess(tag, result);
            isRequestSuccess = true;
            // A TypeToken keeps the generic ArrayList element type so Gson can build
            // PointsCatalogListModel objects from the JSON array.
            Type type = new TypeToken<ArrayList<PointsCatalogListModel>>() {
            }.getType();
            // If parsing throws, setList is not called; onComplete then hides the section when the
            // adapter is still empty.
            try {
                Gson gson = new Gson();
                List<PointsCatalogListModel> list = gson.fromJson(result, type);
                setList(list);
            } catch (Exception e) {

            }
        }

        @Override
        public void onComplete(boolean failed) {
            super.onComplete(failed);
            // Clearing the flag lets a later refresh or requestList start a new call.
            requestProcessing = false;
            if (failed) {
                buttonRetry.setVisibility(View.VISIBLE);
            } else {
                // On success with nothing loaded (empty result or a parse error), the section is
                // hidden.
                if (adapter != null && adapter.getItemCount() == 0) {
                    mainLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
