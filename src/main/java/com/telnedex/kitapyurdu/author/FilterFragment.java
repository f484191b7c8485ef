/*
 * A screen where the user picks filters from a list that is either handed in through newInstance
 * or fetched from the server, shown through FilterAdapter. Row taps toggle selections in the
 * adapter. The apply button snapshots the selected ids and map, marks the result as set and
 * navigates back. onDetach then reports the list, and the selection if it was applied, to a weakly
 * held listener. The navigation bar's clear button empties the adapter's selection.
 */
package com.telnedex.kitapyurdu.author;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.NewFilterModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterFragment extends BaseFragment implements FilterAdapter.OnItemClickListener {

    private FilterAdapter filterAdapter;
    /**
     * Held weakly so the fragment does not keep the listener alive; getListener covers the case
     * where it is gone.
     */
    private WeakReference<FilterFragmentListener> listener;
    /**
     * This map becomes shared with the adapter through setFilterSelected, so taps write into it.
     * It is null when newInstance is given null, and the adapter then keeps its own map.
     */
    private Map<Integer, String> filterSelected = new HashMap<>();
    private List<String> filterIds;
    private List<NewFilterModel> filterModelList;
    /**
     * Set only by the apply button. Leaving any other way skips the selectedFilters report.
     */
    private boolean isSet = false;
    private View progress;

    public static FilterFragment newInstance() {
        FilterFragment fragment = new FilterFragment();
        return fragment;
    }

    public static FilterFragment newInstance(FilterFragmentListener listener) {
        FilterFragment fragment = new FilterFragment();
        fragment.listener = new WeakReference<>(listener);
        return fragment;
    }

    public static FilterFragment newInstance(FilterFragmentListener listener, List<NewFilterModel> filterModelList) {
        FilterFragment fragment = new FilterFragment();
        fragment.listener = new WeakReference<>(listener);
        fragment.filterModelList = filterModelList;
        return fragment;
    }

    public static FilterFragment newInstance(FilterFragmentListener listener, List<NewFilterModel> filterModelList,
                                             Map<Integer, String> filterSelected) {
        FilterFragment fragment = new FilterFragment();
        fragment.listener = new WeakReference<>(listener);
        fragment.filterModelList = filterModelList;
        fragment.filterSelected = filterSelected;

        return fragment;
    }

    /**
     * Falls back to a listener that does nothing, so onDetach never needs a null check.
     */
    private FilterFragmentListener getListener() {
        if (listener != null && listener.get() != null) {
            return listener.get();
        }

        return new FilterFragmentListener() {
            @Override
            public void selectedFilters(List<String> ids, Map<Integer, String> selectedIds) {

            }

            @Override
            public void setFilterModelList(List<NewFilterModel> filters) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the adapter exists before onViewCreated and refresh use it.
        filterAdapter = new FilterAdapter(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.fullProgress);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        View filterButtonContainer = view.findViewById(R.id.filterButtonContainer);
        recyclerView.setNestedScrollingEnabled(true);


        RecyclerViewUtils.initRecyclerView(recyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, filterAdapter);

        filterButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map is taken by reference, while the ids are copied into a new list at this
                // moment.
                filterIds = filterAdapter.gettAllSelectedFilters();
                filterSelected = filterAdapter.getFilterSelected();
                isSet = true;
                // The result is reported later, from onDetach, once the fragment leaves.
                navigator().back();
            }
        });

        // A non-empty list handed in is shown directly, and the request is skipped; otherwise the
        // filters are fetched.
        if (filterModelList != null && !ListUtils.isEmpty(filterModelList)) {
            filterAdapter.concatItemList(filterModelList);
            if (filterSelected != null) {
                filterAdapter.setFilterSelected(filterSelected);
            }

        } else {
            getFilters();
        }


    }


    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment) {
            navigator().changeNavigationBar(
                    NavigationBarType.BackButton_Text_TextButton,
                    getString(R.string.search_in_detail),
                    getString(R.string.clear),
                    v -> {
                        // Drops only the selection; the loaded filters remain listed, all
                        // unchecked.
                        filterAdapter.clear();
                    });
        }
    }

    /**
     * The response is handled by FilterListCallback, which also receives the progress view.
     */
    public void getFilters() {
        FilterListCallback callback = new FilterListCallback(getBaseActivity(), this,progress);
        KitapyurduREST.getTokenServiceInterface().getFilterList().enqueue(callback);
    }


    public interface FilterFragmentListener {
        void selectedFilters(List<String> filterIds, Map<Integer, String> filterSelected);

        void setFilterModelList(List<NewFilterModel> filterModelList);
    }

    @Override
    public void onFilterClick(NewFilterModel model, int position) {
        // The model is not needed here; the position alone identifies the map entry to toggle.
        filterAdapter.clickSelect(position);
    }

    @Override

    public void onDetach() {
        super.onDetach();
        // Returns the list, whether handed in or fetched, on every detach while it is non-empty.
        if(filterModelList!=null && !ListUtils.isEmpty(filterModelList)) {
            getListener().setFilterModelList(filterModelList);
        }
        if (isSet) {
            getListener().selectedFilters(filterIds, filterSelected);
        }

    }

    private class FilterListCallback extends KitapyurduTokenFragmentCallback {


        public FilterListCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progress) {
            super(baseActivity, baseFragment, progress );
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Clears any previous selection in the adapter before new data is loaded.
            filterAdapter.clear();
            Gson gson = new Gson();
            Type filterListType = new TypeToken<ArrayList<NewFilterModel>>() {
            }.getType();

            // The response data is read as a JSON array of NewFilterModel.
            filterModelList = gson.fromJson(data, filterListType);
            // The index i matches the adapter position only because the adapter holds no list
            // before the fetched one is appended. For example, ids "3", "1", "7" give the map {1:
            // "1"}.
            int i = 0;

            // Filters with id "1" start out selected
            for (NewFilterModel model : filterModelList) {
                if ("1".equals(model.getFilterId())) {
                    filterSelected.put(i, "1");
                }
                i++;
            }
            filterAdapter.concatItemList(filterModelList);
            if (filterSelected != null) {
                filterAdapter.setFilterSelected(filterSelected);
            }

        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement errors) {
            super.onFail(errorCode, errorMessage, errors);
            // The retry action sends the same request again.
            showRetryAlertWithBack(errorMessage, () -> getFilters());
        }
        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            if (success) {
                showRetryAlertWithBack(message, () -> getFilters());
            }
        }

    }



}
