/*
 * Edits one product filter on its own screen. The filter arrives as JSON together with its index,
 * and the edited model is handed back through applyFilter when the fragment detaches.
 * onViewCreated parses the JSON, shows price inputs for range filters and a search box when search
 * is enabled, and loads the options into FilterProductChildSelectAdapter. That adapter's callbacks
 * mark options selected in the model and enable the apply button. The apply button and the clear
 * action both set the applyFilter flag and navigate back, so leaving any other way reports
 * nothing; the option tree is walked recursively to update, clear and search.
 */
package com.telnedex.kitapyurdu.product.filterProduct.filterProductChild;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.FilterOptionModel;
import com.telnedex.kitapyurdu.model.ListFilterModel;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilterProductChildFragment extends BaseFragment implements FilterProductChildSelectAdapter.FilterProductChildSelectAdapterListener {
    /**
     * Keeps the filter as a JSON string that onViewCreated parses. Gson builds new objects from
     * it, so this screen edits its own copy until it reports back.
     */
    public static FilterProductChildFragment newInstance(String listFilterModel, FilterProductChildFragmentListener listener, int position) {
        FilterProductChildFragment fragment = new FilterProductChildFragment();
        fragment.listener = new WeakReference<>(listener);
        fragment.position = position;
        fragment.dataListFilterModel = listFilterModel;
        return fragment;
    }

    public interface FilterProductChildFragmentListener {
        void applyFilter(ListFilterModel list, int position);
    }

    private WeakReference<FilterProductChildFragmentListener> listener;
    private EditText editTextMinPrice;
    private EditText editTextMaxPrice;
    private View btnShowProducts;
    private int position;
    private ListFilterModel listFilterModel;
    /**
     * Starts false and turns true on the first price edit or option selection; until then, apply
     * taps are ignored.
     */
    private boolean isApplyButtonEnabled;
    private String dataListFilterModel = "";
    /**
     * Set only when the screen is left through apply or clear, and read in onDetach to decide
     * whether to report the model.
     */
    private boolean applyFilter;
    private FilterProductChildSelectAdapter filterProductChildSelectAdapter;

    private FilterProductChildFragmentListener getListener() {
        if (listener != null && listener.get() != null) {
            return listener.get();
        }
        return new FilterProductChildFragmentListener() {
            @Override
            public void applyFilter(ListFilterModel list, int position) {

            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_product_child, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (!isInitFragment) return;
        if (listFilterModel != null) {
            // The text button clears every selection and both price bounds, and marks the result
            // for delivery before going back, so the parent receives the cleared filter.
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, listFilterModel.getPageTitle(), "Temizle", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyFilter = true;
                    clearAllSelects();
                    navigator().back();
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The model is delivered only after the screen has been left, using the position given to
        // newInstance.
        if (applyFilter) {
            getListener().applyFilter(listFilterModel, position);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no JSON supplied, the model stays null and the screen closes at once.
        if (!TextUtils.isEmpty(dataListFilterModel)) {
            listFilterModel = new Gson().fromJson(dataListFilterModel, ListFilterModel.class);
        }

        if (listFilterModel == null) {
            navigator().back();
            return;
        }


        editTextMinPrice = view.findViewById(R.id.editTextMinPrice);
        editTextMaxPrice = view.findViewById(R.id.editTextMaxPrice);
        btnShowProducts = view.findViewById(R.id.btnShowProducts);

        final EditText editTextSearch = view.findViewById(R.id.editTextSearch);
        final View priceContainerView = view.findViewById(R.id.priceContainer);
        // Only range filters show the price inputs, prefilled with the bounds already stored in
        // the model.
        if ("multi_select_range".equals(listFilterModel.getType())) {
            EditTextUtils.setListenerClearButton(editTextMinPrice, view.findViewById(R.id.btnClearMinPrice));
            EditTextUtils.setListenerClearButton(editTextMaxPrice, view.findViewById(R.id.btnClearMaxPrice));

            editTextMinPrice.setText(listFilterModel.getMinValueSelected());
            editTextMaxPrice.setText(listFilterModel.getMaxValueSelected());

            priceContainerView.setVisibility(View.VISIBLE);
        } else {
            priceContainerView.setVisibility(View.GONE);
        }

        final View searchContainerView = view.findViewById(R.id.editTextSearchContainer);
        if (listFilterModel.isSearchEnabled()) {
            searchContainerView.setVisibility(View.VISIBLE);

            editTextSearch.setHint(listFilterModel.getName() + " Ara");
            EditTextUtils.setListenerClearButton(editTextSearch, view.findViewById(R.id.btnClearSearch));

            // Each edit of the search text rebuilds the visible option list.
            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    filterOptions(s.toString());
                }
            });
        } else {
            searchContainerView.setVisibility(View.GONE);
        }

        RecyclerViewMaxHeight recylerViewOption = view.findViewById(R.id.recylerViewOption);
        // Runs after both containers have their final visibility, because the height limit depends
        // on which of them is shown.
        calculateMaxHeight(recylerViewOption, searchContainerView, priceContainerView);

        filterProductChildSelectAdapter = new FilterProductChildSelectAdapter(this, getContext());

        RecyclerViewUtils.initRecyclerView(recylerViewOption, getContext(), RecyclerViewUtils.Direction.vertical, 0, filterProductChildSelectAdapter);
        filterProductChildSelectAdapter.setList(new Gson().toJson(listFilterModel.getOptions()), listFilterModel.getType(), false);

        btnShowProducts.setOnClickListener(v -> onClickApplyFilterButton());

        // These watchers are attached after the price fields were prefilled, so only the user's
        // own edits enable the apply button.
        editTextMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeApplyFilterButtonBackground();
            }
        });

        editTextMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeApplyFilterButtonBackground();
            }
        });
    }

    private void calculateMaxHeight(RecyclerViewMaxHeight recylerViewOption, View searchContainerView, View priceContainerView) {
        // Subtracts a fixed 220 from the screen height, then 60 for each visible container. A
        // screen height of 1920 gives 1580 with both containers shown, 1640 with one and 1700 with
        // none.
        float screenHeightWithoutNavbar = ScreenUtils.getScreenHeight(getContext()) - 220;

        if (searchContainerView.getVisibility() == View.VISIBLE && priceContainerView.getVisibility() == View.VISIBLE) {
            screenHeightWithoutNavbar -= 120;
        } else if (searchContainerView.getVisibility() == View.VISIBLE || priceContainerView.getVisibility() == View.VISIBLE) {
            screenHeightWithoutNavbar -= 60;
        }

        recylerViewOption.setMaxHeight(screenHeightWithoutNavbar);
    }

    private boolean checkPrice() {
        // -1 is the fallback passed for unreadable text, and below it is treated as "not a
        // number".
        int min = StringUtils.getIntValue(editTextMinPrice.getText().toString().trim(), -1);
        int max = StringUtils.getIntValue(editTextMaxPrice.getText().toString().trim(), -1);
        // When both bounds are filled, only their numeric form and order are checked. When just
        // one is filled, that value is checked against the filter's allowed range instead.
        if (!TextUtils.isEmpty(editTextMinPrice.getText().toString().trim()) && !TextUtils.isEmpty(editTextMaxPrice.getText().toString().trim())) {
            if (min == -1 || max == -1) {
                showSimpleAlert("Lütfen fiyat aralıklarına sayı giriniz.");
                return false;
            }

            if (min > max) {
                showSimpleAlert("Minimum değer maximum değerden fazla olamaz.");
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(editTextMinPrice.getText().toString().trim())) {
                if (!checkRange(min, "Minimum değer")) return false;
            }

            if (!TextUtils.isEmpty(editTextMaxPrice.getText().toString().trim())) {
                if (!checkRange(max, "Maksimum değer")) return false;
            }
        }

        // The bounds are written to the model only after every check passes, so a rejected entry
        // leaves the model unchanged.
        listFilterModel.setMinValueSelected(editTextMinPrice.getText().toString().trim());
        listFilterModel.setMaxValueSelected(editTextMaxPrice.getText().toString().trim());

        return true;
    }

    private boolean checkRange(int value, String message) {
        // Range limits are read as floats, with 0 as the fallback. With minRange "10", a value of
        // 5 is rejected with an alert naming 10.
        if (value < StringUtils.getFloatValue(listFilterModel.getMinRange(), 0)) {
            showSimpleAlert(message + " en az " + listFilterModel.getMinRange() + " olmalıdır.");
            return false;
        }

        if (value > StringUtils.getFloatValue(listFilterModel.getMaxRange(), 0)) {
            showSimpleAlert(message + " en fazla " + listFilterModel.getMaxRange() + " olmalıdır.");
            return false;
        }

        return true;
    }

    private void onClickApplyFilterButton() {
        // Taps are ignored until something has been changed.
        if (!isApplyButtonEnabled) return;
        // Price checks apply only to range filters; a failed check shows an alert and keeps the
        // screen open.
        if (listFilterModel != null && "multi_select_range".equals(listFilterModel.getType())) {
            if (!checkPrice()) return;
        }

        applyFilter = true;
        navigator().back();
    }

    private void changeApplyFilterButtonBackground() {
        // Enabling is one-way: nothing on this screen turns the button back off.
        isApplyButtonEnabled = true;
        btnShowProducts.setBackgroundResource(R.drawable.bg_dark_orange_fill_radius3);
    }

    @Override
    public void onSelectFilterProduct() {
        changeApplyFilterButtonBackground();
    }

    @Override
    public void updateFilterOptions(List<String> selectedOptions) {
        // Marks each option anywhere in the tree selected exactly when its value appears in
        // selectedOptions, and clears the flag on all others.
        actionUpdateFilterOptions(listFilterModel.getOptions(), selectedOptions);
    }

    private void actionUpdateFilterOptions(List<FilterOptionModel> options, List<String> selectedOptions) {
        for (FilterOptionModel option : options) {
            option.setUserSelected(selectedOptions.contains(option.getValue()));
            if (!ListUtils.isEmpty(option.getChildOptions())) {
                actionUpdateFilterOptions(option.getChildOptions(), selectedOptions);
            }
        }
    }

    private void filterOptions(String s) {
        // An empty query restores the full option list with the filter's original type.
        if (TextUtils.isEmpty(s)) {
            filterProductChildSelectAdapter.setList(new Gson().toJson(listFilterModel.getOptions()), listFilterModel.getType(), false);
            return;
        }

        final List<FilterOptionModel> list = new ArrayList<>();
        actionFilterOptions(list, listFilterModel.getOptions(), s);

        String type = listFilterModel.getType();
        // Search results are collected into one flat list, and for tree filters they are shown
        // with the single_select type.
        if ("tree_select".equals(type)) {
            type = "single_select";
        }

        filterProductChildSelectAdapter.setList(new Gson().toJson(list), type, true);
    }

    /**
     * Walks the tree depth-first. An option is kept when it is already selected or its name
     * matches the query through trEngContains. Children are always visited, so a matching child is
     * listed even when its parent does not match.
     */
    private void actionFilterOptions(List<FilterOptionModel> list, List<FilterOptionModel> options, String s) {
        for (FilterOptionModel option : options) {
            FilterOptionModel item = null;
            if (!TextUtils.isEmpty(s)) {
                if (option.isUserSelected() || TelnedexUtils.trEngContains(option.getName(), s)) {
                    item = option;
                }
            } else {
                item = option;
            }

            if (item != null) {
                list.add(item);
            }

            if (!ListUtils.isEmpty(option.getChildOptions())) {
                actionFilterOptions(list, option.getChildOptions(), s);
            }
        }
    }

    /**
     * Empties both price bounds and recursively unselects every option, including nested children.
     */
    private void clearAllSelects() {
        listFilterModel.setMaxValueSelected("");
        listFilterModel.setMinValueSelected("");
        actionClearAllSelect(listFilterModel.getOptions());
    }

    private void actionClearAllSelect(List<FilterOptionModel> options) {
        for (FilterOptionModel option : options) {
            option.setUserSelected(false);
            if (!ListUtils.isEmpty(option.getChildOptions())) {
                actionClearAllSelect(option.getChildOptions());
            }
        }
    }
}
