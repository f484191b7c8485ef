/*
 * Edits the minimum and maximum price of a SelectedFilter shared with the FilterFragment that
 * opened it. The parent is found through the target fragment at attach time and held weakly; its
 * getList supplies the currency symbol and tells whether the catalog uses points. Applying or
 * clearing writes both bounds as strings into the shared selection, navigates back, then asks the
 * parent through subFragmentClosed to reload the product list. A blank field or "0" stands for no
 * bound.
 */
package com.telnedex.kitapyurdu.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FilterListModel;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;

public class FilterRangeFragment extends BaseFragment {

    public static final String TAG = "FilterRangeFragment";

    /**
     * Assigned in onViewCreated; applyPrice reads both.
     */
    private EditText minValue;
    private EditText maxValue;

    /**
     * The object shared with FilterFragment; edits here reach the parent without being copied
     * back.
     */
    private SelectedFilter selectedFilter;
    /**
     * Null when the target fragment is not a FilterFragment.
     */
    private WeakReference<FilterFragment> filterFragmentWeakReference;

    //region Initialization

    /**
     * Creates the fragment that edits the price range of the given selection.
     */
    public static FilterRangeFragment newInstance(SelectedFilter selectedFilter) {

        FilterRangeFragment frag = new FilterRangeFragment();
        // Only the selection is stored; the parent link comes from the target fragment, which the
        // caller sets before opening.
        frag.selectedFilter = selectedFilter;

        return frag;
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment) {
            try {
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.price_filter));
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
        }
    }

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater
                .inflate(R.layout.fragment_filter_range, container, false);

    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);

        // The target has to be set before attach for this lookup to succeed; FilterFragment sets
        // it before openFragment.
        if (getTargetFragment() instanceof FilterFragment) {
            filterFragmentWeakReference =
                    new WeakReference<>((FilterFragment) getTargetFragment());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPrice();
            }
        });

        TextView priceLabel = view.findViewById(R.id.priceLabel);

        TextView currencyLabel = view.findViewById(R.id.currencyLabel);

        minValue = view.findViewById(R.id.minValue);

        maxValue = view.findViewById(R.id.maxValue);


        // Without a reachable parent the model stays null: fields stay empty, the label keeps its
        // layout text and no currency symbol is shown.
        FilterListModel filterList = null;
        try {
            filterList = getFilterFragment().getList("filter");
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        // Zero bounds mean no bound, so their fields are left blank rather than showing 0.
        double minPrice = Double.parseDouble(getSelectedFilter().getMinPrice());
        double maxPrice = Double.parseDouble(getSelectedFilter().getMaxPrice());
        if (filterList != null) {
            // Points catalogs use the points label and integer text truncated by the cast, so
            // 250.0 shows as 250; other currencies show String.valueOf of the double, so "50"
            // appears as 50.0.
            if (filterList.getCurrencySymbol().equals(getResources().getString(R.string.points))) {
                priceLabel.setText(getString(R.string.points_interval));
                if(minPrice!=0){
                    minValue.setText(String.valueOf((int)minPrice));
                }
                if(maxPrice!=0){
                    maxValue.setText(String.valueOf((int)maxPrice));
                }
            } else {
                if (minPrice != 0) {
                    minValue.setText(String.valueOf(minPrice));
                }
                if (maxPrice != 0) {
                    maxValue.setText(String.valueOf(maxPrice));
                }
            }
        }

        priceLabel.setTypeface(App.MUSEO_300);
        currencyLabel.setTypeface(App.MUSEO_300);
        minValue.setTypeface(App.MUSEO_300);
        maxValue.setTypeface(App.MUSEO_300);

        if (filterList != null) {
            currencyLabel.setText(filterList.getCurrencySymbol());
        }

        // The keyboard search action in either field applies the range, the same as the ok button.
        minValue.setOnEditorActionListener(priceRangeListener);

        maxValue.setOnEditorActionListener(priceRangeListener);

    }

    /**
     * Resets both bounds to "0". The parent's list is reset before the change, then
     * subFragmentClosed resets it again and reloads after this screen has navigated back.
     */
    private void clearFilter() {
        try {
            getFilterFragment().resetList();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        getSelectedFilter().setPriceData("0", "0");

        try {
            getNavigator().back();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        try {
            getFilterFragment().subFragmentClosed();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    private void applyPrice() {
        String minPrice;
        String maxPrice;

        String tmpMinPrice = minValue.getText().toString();
        String tmpMaxPrice = maxValue.getText().toString();

        // A blank field, or text that is not a number, becomes "0", meaning no bound. Text is
        // otherwise stored as typed; later readers parse it with Double.parseDouble.
        minPrice = "".equals(tmpMinPrice) ? "0" : parsablePrice(tmpMinPrice);
        maxPrice = "".equals(tmpMaxPrice) ? "0" : parsablePrice(tmpMaxPrice);

        TelnedexUtils.closeKeyboard(getContext(),minValue);
        TelnedexUtils.closeKeyboard(getContext(),maxValue);

        // Unlike clearFilter, no resetList precedes the change; subFragmentClosed resets and
        // reloads after back navigation.
        getSelectedFilter().setPriceData(minPrice, maxPrice);

        try {
            getNavigator().back();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        try {
            getFilterFragment().subFragmentClosed();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Returns the text unchanged when Double.parseDouble accepts it: "12.5" is kept, while a comma
     * decimal such as "12,5" is rejected and becomes "0".
     */
    private static String parsablePrice(String text) {
        try {
            Double.parseDouble(text);
            return text;
        } catch (NumberFormatException ex) {
            return "0";
        }
    }

    private SelectedFilter getSelectedFilter() {
        if (selectedFilter == null) {
            selectedFilter = new SelectedFilter();
        }
        return selectedFilter;
    }

    /**
     * Throws when the parent has been garbage collected; if onAttach found no FilterFragment the
     * reference itself is null and the call fails as well. Each caller catches and logs the
     * exception.
     */
    private FilterFragment getFilterFragment() throws Exception {
        if (filterFragmentWeakReference.get() == null) {
            throw new Exception("filterfragment should not be null");
        }
        return filterFragmentWeakReference.get();
    }

    //region Click Listeners

    public TextView.OnEditorActionListener priceRangeListener = new TextView.OnEditorActionListener() {
        // Only the search action applies the range and consumes the event; other actions return
        // false so the default handling runs.
        @Override
        public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {

            if (actionID == EditorInfo.IME_ACTION_SEARCH) {

                applyPrice();

                return true;
            }

            return false;
        }
    };

    //endregion
}
