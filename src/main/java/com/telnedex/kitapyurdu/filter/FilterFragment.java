/*
 * Shows the top-level product filter screen: one list row per filter group present in a JSON
 * filter list, plus an in-stock checkbox and a clear button. The JSON travels in the arguments
 * bundle and is re-parsed on each getList call, while the SelectedFilter and the listener are held
 * in plain fields. Tapping a row opens FilterRangeFragment for price or FilterChildFragment for
 * the other groups, each handed the same SelectedFilter object with this fragment as target.
 * Changes reach the listener as resetList, then getFilterProductList once the selection holds the
 * new value, followed by back navigation.
 */
package com.telnedex.kitapyurdu.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FilterListModel;
import com.telnedex.kitapyurdu.model.SecondFieldModel;
import com.telnedex.kitapyurdu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment {

    public static final String TAG = "FilterFragment";

    /**
     * Arguments key for the filter-list JSON; FilterRangeFragment reads the same key through
     * getList using the literal string "filter".
     */
    static final String FILTER = "filter";

    /**
     * Created in onViewCreated; the item click listener reads rows back from it by position.
     */
    private FilterAdapter adapter;
    /**
     * Passed by reference to the child fragments, which change it in place rather than returning a
     * new selection.
     */
    private SelectedFilter selectedFilter;

    /**
     * May be null; each method that notifies it checks first, but back navigation still happens
     * without it.
     */
    private FilterFragmentListener listener;

    //region Initialization

    /**
     * Creates the fragment with the filter list as JSON, the current selection and the listener.
     */
    public static FilterFragment newInstance(String jsonFilter, SelectedFilter selectedFilter, FilterFragmentListener listener) {
        // Only the JSON goes into the arguments; selection and listener are set directly on the
        // instance, so getSelectedFilter substitutes an empty SelectedFilter when none was given.
        FilterFragment frag = new FilterFragment();
        Bundle args = new Bundle();
        args.putString(FILTER, jsonFilter);
        frag.selectedFilter = selectedFilter;
        frag.listener = listener;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void refresh() {
        super.refresh();

        // The title is set only while isInitFragment is true; a navigator failure is logged, not
        // rethrown.
        if (isInitFragment) {
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.product_filtering));
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
        }
    }

    //endregion

    //region Properties & UI References

    FilterListModel getList(String jsonKey) {
        // Returns null when there are no arguments or the key is missing; otherwise a fresh
        // FilterListModel is parsed from the JSON on every call, so callers get independent
        // objects.
        if ((getArguments() != null) && (getArguments().containsKey(jsonKey))) {
            String jsonFilter = getArguments().getString(jsonKey);
            Gson gson = new Gson();
            return gson.fromJson(jsonFilter, FilterListModel.class);
        } else
            return null;
    }

    private List<SecondFieldModel> getFilterRowViews() {

        List<SecondFieldModel> filterRowViews = new ArrayList<>();

        // A row is added for each group whose list is non-null in the model, and languages also
        // need at least one entry. Each row's first field is the FilterType code that itemClick
        // later matches to decide what to open.
        FilterListModel filterList = getList(FILTER);
        if (filterList != null) {

            if (filterList.getCategories() != null) {
                // Category and manufacturer rows use the three-argument constructor with an empty
                // middle field; the other groups use two arguments.
                filterRowViews.add(new SecondFieldModel(FilterType.CATEGORY.getCode(), "", getSelectedFilter().getCategoryName()));
            }

            if (filterList.getManufacturers() != null) {
                filterRowViews.add(new SecondFieldModel(FilterType.MANUFACTURER.getCode(), "", getSelectedFilter().getManufacturerName()));
            }

            if (filterList.getPublishers() != null) {
                filterRowViews.add(new SecondFieldModel(FilterType.PUBLISHER.getCode(), getSelectedFilter().getPublisherName()));
            }

            if (filterList.getTypes() != null) {
                filterRowViews.add(new SecondFieldModel(FilterType.TYPE.getCode(), getSelectedFilter().getTypeName()));
            }

            if (filterList.getRatings() != null) {
                filterRowViews.add(new SecondFieldModel(FilterType.RATING.getCode(), getSelectedFilter().getRatingName()));
            }

            if (filterList.getLanguages() != null && filterList.getLanguages().size() != 0) {
                filterRowViews.add(new SecondFieldModel(FilterType.LANGUAGE.getCode(), getSelectedFilter().getLanguage()));
            }

            // The price row is added whenever the model exists. Both bounds must parse as numbers;
            // SelectedFilter starts them at "0" and FilterRangeFragment stores only parsable text
            // or "0".
            double minPriceDouble = Double.parseDouble(getSelectedFilter().getMinPrice());
            double maxPriceDouble = Double.parseDouble(getSelectedFilter().getMaxPrice());
            // Points catalogs show whole numbers: the cast truncates, so 12.9 shows as 12. With
            // min 0 and max 250 the text is 250, the symbol, then the "and" and "below" strings.
            if (filterList.getCurrencySymbol().equals(getResources().getString(R.string.points))) {
                int minPriceInt = (int) minPriceDouble;
                int maxPriceInt = (int) maxPriceDouble;
                // Zero means no bound: only a max gives "and below", only a min gives "and over",
                // both give "between", neither gives an empty text.
                if (minPriceDouble == 0 && maxPriceDouble != 0) {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), maxPriceInt + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.and) + " " + getResources().getString(R.string.below)));
                } else if (minPriceDouble != 0 && maxPriceDouble == 0) {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), minPriceInt + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.and) + " " + getResources().getString(R.string.over)));
                } else if (minPriceDouble != 0 && maxPriceDouble != 0) {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), minPriceInt + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.and) + " " + maxPriceInt + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.between)));
                } else {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), ""));
                }
            } else {
                // Other currencies print the Double.toString form with its dot swapped for a
                // comma, so max "49.9" with min "0" becomes 49,9 followed by symbol, and, below; a
                // whole value keeps a trailing ,0, as "50" prints 50,0.
                String minPrice = Double.toString(minPriceDouble);
                String maxPrice = Double.toString(maxPriceDouble);
                if (minPriceDouble == 0 && maxPriceDouble != 0) {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), maxPrice.replace(".", ",") + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.and) + " " + getResources().getString(R.string.below)));
                } else if (minPriceDouble != 0 && maxPriceDouble == 0) {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), minPrice.replace(".", ",") + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.and) + " " + getResources().getString(R.string.over)));
                } else if (minPriceDouble != 0 && maxPriceDouble != 0) {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), minPrice.replace(".", ",") + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.and) + " " + maxPrice.replace(".", ",") + " " + filterList.getCurrencySymbol() + " " + getResources().getString(R.string.between)));
                } else {
                    filterRowViews.add(new SecondFieldModel(FilterType.PRICE.getCode(), ""));
                }
            }
        }

        return filterRowViews;
    }

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setTargetFragment(null, -1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows are computed once here from the arguments and the current selection.
        adapter = new FilterAdapter(getActivity());

        ListView lv = view.findViewById(R.id.list);
        lv.setOnItemClickListener(itemClick);
        lv.setAdapter(adapter);

        adapter.setData(getFilterRowViews());

        CheckBox stockCheckbox = view.findViewById(R.id.checkbox);
        stockCheckbox.setTypeface(App.MUSEO_300);
        // Hidden for points catalogs as reported by the listener; with no listener the checkbox
        // stays visible.
        if (listener != null && listener.isPointsCatalogFragment()) {
            stockCheckbox.setVisibility(View.GONE);
        }
        // The initial state is applied before the change listener is attached, so restoring it
        // does not trigger checked and navigate away. Null or any value other than "1" means
        // unchecked.
        stockCheckbox.setChecked(getSelectedFilter().getIsInStock() != null && getSelectedFilter().getIsInStock().equals("1"));
        stockCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked(isChecked);
            }
        });

        // The submit button clears the selection through clearFilter rather than applying
        // anything.
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });
    }

    /**
     * Applies the stock toggle at once: the list is reset before the flag changes and reloaded
     * after, so the reload sees the new value. Back navigation runs even without a listener, and
     * its failure is only logged.
     */
    private void checked(boolean checked) {
        if (listener != null) {
            listener.resetList();
            getSelectedFilter().setIsInStock(checked);
            listener.getFilterProductList();
        }

        try {
            getNavigator().back();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Called by FilterRangeFragment, as its target, after the new choice is already in the shared
     * SelectedFilter; reloads the product list and then navigates back once more, after the
     * child's own back call.
     */
    public void subFragmentClosed() {
        if (listener != null) {
            listener.resetList();
            listener.getFilterProductList();

        }

        try {
            getNavigator().back();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Wipes every choice and both price bounds, but sets the stock flag from listener.getInStock
     * instead of dropping it. Without a listener nothing is cleared, yet back navigation still
     * happens.
     */
    private void clearFilter() {
        if (listener != null) {
            listener.resetList();
            getSelectedFilter().clear(listener.getInStock());
            listener.getFilterProductList();
        }

        try {
            getNavigator().back();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Lets FilterRangeFragment reset the listener's list before it clears the price.
     */
    void resetList() {
        if (listener != null) {
            listener.resetList();
        }
    }

    /**
     * Lazily creates an empty selection when none was passed in, so callers never receive null.
     */
    private SelectedFilter getSelectedFilter() {
        if (selectedFilter == null) {
            selectedFilter = new SelectedFilter();
        }
        return selectedFilter;
    }

    //region Click Listeners

    private final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

        // Dispatches on the row's first field, which getFilterRowViews set to a FilterType code.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            final SecondFieldModel item = adapter.getItem(position);
            String jsonFilter = "";

            if (item.getPrimaryField().equals(FilterType.PRICE.getCode())) {
                // The range screen gets the same SelectedFilter object and this fragment as
                // target, and reports back through subFragmentClosed.
                FilterRangeFragment frag = FilterRangeFragment.newInstance(getSelectedFilter());
                frag.setTargetFragment(com.telnedex.kitapyurdu.filter.FilterFragment.this, 10234);
                navigator().openFragment(frag);
                return; // this needs to be else if, or return
            } else {
                if (item.getPrimaryField().equals(FilterType.CATEGORY.getCode())) {
                    // Each group re-parses the argument JSON and serializes only its own sub-list,
                    // so the child sees just that group's options.
                    jsonFilter = new Gson().toJson(getList(FILTER).getCategories());
                } else if (item.getPrimaryField().equals(FilterType.MANUFACTURER.getCode())) {
                    jsonFilter = new Gson().toJson(getList(FILTER).getManufacturers());
                } else if (item.getPrimaryField().equals(FilterType.PUBLISHER.getCode())) {
                    jsonFilter = new Gson().toJson(getList(FILTER).getPublishers());
                } else if (item.getPrimaryField().equals(FilterType.TYPE.getCode())) {
                    jsonFilter = new Gson().toJson(getList(FILTER).getTypes());
                } else if (item.getPrimaryField().equals(FilterType.RATING.getCode())) {
                    jsonFilter = new Gson().toJson(getList(FILTER).getRatings());
                } else if (item.getPrimaryField().equals(FilterType.LANGUAGE.getCode())) {
                    jsonFilter = new Gson().toJson(getList(FILTER).getLanguages());
                } else {
                // A code matching no group opens nothing.
                return;
                }

                // The child receives the group's JSON, its FilterType code and the shared
                // selection.
                FilterChildFragment frag = FilterChildFragment.newInstance(
                        jsonFilter,
                        item.getPrimaryField(),
                        getSelectedFilter());
                frag.setTargetFragment(com.telnedex.kitapyurdu.filter.FilterFragment.this, 1234);
                navigator().openFragment(frag);

            }
        }
    };

    //endregion

    public interface FilterFragmentListener {

        /**
         * When true, the in-stock checkbox is hidden.
         */
        boolean isPointsCatalogFragment();

        /**
         * Supplies the stock flag that clearFilter applies after wiping the other choices.
         */
        boolean getInStock();

        /**
         * Called before the selection changes, ahead of getFilterProductList.
         */
        void resetList();

        /**
         * Called after the selection changes, to load products with it.
         */
        void getFilterProductList();

    }

}
