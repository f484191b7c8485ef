/*
 * Shows the choices for one filter type in a searchable, sortable list and reports the picked
 * choice back. newInstance packs the choices as JSON and the type name into the arguments, and
 * onViewCreated parses the JSON into a FilterChildAdapter and wires search typing to its filter. A
 * row click or the clear button writes into a SelectedFilter, navigates back and tells the parent
 * FilterFragment, which is reached through a weak reference to the target fragment taken in
 * onAttach. refresh builds the navigation bar, whose text button opens the sort dialog.
 */
package com.telnedex.kitapyurdu.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.DialogItemSelectedListener;
import com.telnedex.kitapyurdu.dialog.SimpleSelectorDialogFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FilterModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.sort.SortTypeListAdapter;
import com.telnedex.kitapyurdu.utils.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterChildFragment extends BaseFragment {
    public static final String TAG = "FilterChildFragment";
    public static final String FILTER_CHILD_LIST = "fclist";
    public static final String TYPE = "type";
    private EditText editTextSearch;
    private FilterChildAdapter adapter;
    private WeakReference<FilterFragment> filterFragmentWeakReference;
    private SortTypeListAdapter sortListAdapter;
    private SelectedFilter selectedFilter;

    public static FilterChildFragment newInstance(String filterChildList, String filterType, SelectedFilter selectedFilter) {

        FilterChildFragment childFragment = new FilterChildFragment();
        Bundle extras = new Bundle();
        extras.putString(FILTER_CHILD_LIST, filterChildList);
        extras.putString(TYPE, filterType);
        childFragment.setArguments(extras);
        // The SelectedFilter lives only in this field, not in the arguments, so a fragment the
        // system recreates starts with null here and getSelectedFilter supplies a new empty one.
        childFragment.selectedFilter = selectedFilter;

        return childFragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        // isInitFragment comes from BaseFragment; the bar and the sort adapter are set up only
        // while it is true.
        if (isInitFragment) {

            // The sort adapter is built once and reused, so the chosen sort row survives later
            // refreshes.
            if (sortListAdapter == null)
                setSortListDefaultSelectRow();

            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, getArguments().getString(TYPE), getString(R.string.order), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleSelectorDialogFragment.newInstance(sortListAdapter, getString(R.string.order), new DialogItemSelectedListener() {
                            @Override
                            public void onItemSelected(final Object item, final int position) {
                                SortTypeModel sortModel = (SortTypeModel) item;
                                sortListAdapter.setSelectedRow(position);
                                // Sorting reorders only the full list; rerunning the current
                                // search text rebuilds the shown list in the new order without
                                // dropping the search.
                                adapter.sortData(sortModel);
                                adapter.getFilter().filter(editTextSearch.getText().toString());
                            }
                        }).show(getFragmentManager(), "1");

                    }
                });
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    // Preselects the default sort row: Z-A for rating filters, product count descending otherwise
    private void setSortListDefaultSelectRow() {
        sortListAdapter = new SortTypeListAdapter(getContext(), App.LIST_FILTER_SORT_TYPES);

        String filterType = getArguments().getString(TYPE);
        // Rows are matched by their display text, so these resource strings must equal names in
        // the sort list; if none matches, setSelectedRow is not called.
        String sortText = (filterType.equals(FilterType.RATING.getCode())) ? getString(R.string.sort_z_a) : getString(R.string.descending_number_of_products);
        for (int i = 0; i < sortListAdapter.getCount(); i++) {
            SortTypeModel item = (SortTypeModel) sortListAdapter.getItem(i);
            if (item.getName().equals(sortText)) {
                sortListAdapter.setSelectedRow(i);
                break;
            }
        }
    }

    private List<FilterModel> getList(String key) {
        if (getArguments() != null && getArguments().containsKey(key)) {
            String list = getArguments().getString(key);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FilterModel objects rather than generic maps.
            Type type = new TypeToken<ArrayList<FilterModel>>() {
            }.getType();
            return new Gson().fromJson(list, type);
        }
        // Missing arguments or a missing key give null, which FilterChildAdapter.setData treats as
        // an empty list.
        return null;
    }

    private String getType() {
        if (getArguments() != null && getArguments().containsKey(TYPE)) {
            return getArguments().getString(TYPE);
        }
        return null;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        //noinspection RestrictedApi
        if (getTargetFragment() instanceof FilterFragment) {
            //noinspection RestrictedApi
            filterFragmentWeakReference = new WeakReference<>((FilterFragment) getTargetFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_child, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editTextSearch = (EditText) view.findViewById(R.id.search);
        adapter = new FilterChildAdapter(getActivity());

        ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setOnItemClickListener(this.itemClick);
        listView.setAdapter(adapter);

        adapter.setData(getList());
        View view1 = view.findViewById(R.id.submit);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });

        // Each text change starts a new search, so the list follows the typed text.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

            // Each step sits in its own try, so a failed navigation or a cleared parent reference
            // is only logged and does not stop the selection from being recorded.
            try {
                getNavigator().back();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            // The position indexes the shown, possibly narrowed list, so the item comes from
            // searchFilters.
            FilterModel model = adapter.getItem(position);
            getSelectedFilter().setChildData(model.getFilterId(), model.getName(), getType());
            try {
                getFilterFragment().subFragmentClosed();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    };

    private List<FilterModel> getList() {
        return getList(FILTER_CHILD_LIST);
    }


    private void clearFilter() {
        try {
            // The parent list is reset first, then this type's selection is cleared with a null id
            // and name before going back and notifying the parent.
            getFilterFragment().resetList();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        getSelectedFilter().setChildData(null, null, getType());
        try {
            getNavigator().back();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        try {
            getFilterFragment().subFragmentClosed();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private SelectedFilter getSelectedFilter() {

        if (selectedFilter == null) {
            selectedFilter = new SelectedFilter();
        }
        return selectedFilter;
    }

    private FilterFragment getFilterFragment() throws Exception {
        // When the referent has been cleared this throws, and every caller in this class catches
        // the exception, logs it and carries on.
        if (filterFragmentWeakReference.get() != null) {
            return filterFragmentWeakReference.get();
        }
        throw new Exception("filterfragment should not be null");
    }
}
