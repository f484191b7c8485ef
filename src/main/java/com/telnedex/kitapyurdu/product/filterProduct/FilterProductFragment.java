/*
 * Runs a filter screen built from one FilterResponseModel. The screen has a vertical list of list
 * filters, a horizontal row of checkbox filters and one text filter with an input field. The model
 * arrives as a JSON string, together with the product count and the currency symbol, and is parsed
 * in onViewCreated. Every change is written into that model, whether it comes from the checkbox
 * adapter, a child list-filter screen or the text input; the local progress view is then shown and
 * the whole model is sent to the outer listener's applyFilter. onCompleteWebService takes the new
 * JSON, hides the progress view and rebuilds all three sections.
 */
package com.telnedex.kitapyurdu.product.filterProduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.CheckboxFilterModel;
import com.telnedex.kitapyurdu.model.FilterResponseModel;
import com.telnedex.kitapyurdu.model.ListFilterModel;
import com.telnedex.kitapyurdu.model.TextFilters;
import com.telnedex.kitapyurdu.product.filterProduct.filterProductChild.FilterProductChildFragment;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilterProductFragment extends BaseFragment implements FilterProductCheckboxAdapter.FilterProductCheckboxAdapterListener, FilterProductListAdapter.FilterProductListAdapterListener, FilterProductChildFragment.FilterProductChildFragmentListener {

    /**
     * Receives the edited filter model; applyFilter gets null when the user reset all filters.
     */
    public interface FilterProductFragmentListener {
        void applyFilter(FilterResponseModel filterResponseModel);
        void onClosedFilterProduct();
    }

    private TextView textViewCount, textViewInputFilterName;
    private FilterProductListAdapter listAdapter;
    private FilterProductCheckboxAdapter checkboxAdapter;
    private LinearLayout textFiltersContainer;
    private EditText inputFilterEditText;
    private FilterResponseModel filterResponseModel;
    /**
     * Held weakly so this fragment does not keep its caller alive; getListener returns a
     * do-nothing listener once it is gone.
     */
    private WeakReference<FilterProductFragmentListener> listener;
    /**
     * dataFilterResponseModel keeps the last JSON that parsed to a non-null model.
     */
    private String dataFilterResponseModel, productCount, currencySymbol;
    private View localProgress;
    /**
     * Set only by the reset button and read in onDetach.
     */
    private boolean clearAllFilter;

    /**
     * The values are kept in fields, not in fragment arguments, so they exist only on the instance
     * created here.
     */
    public static FilterProductFragment newInstance(String dataFilterResponseModel, FilterProductFragmentListener listener, String productCount, String currencySymbol) {
        FilterProductFragment frag = new FilterProductFragment();
        frag.listener = new WeakReference<>(listener);
        frag.dataFilterResponseModel = dataFilterResponseModel;
        frag.productCount = productCount;
        frag.currencySymbol = currencySymbol;
        return frag;
    }

    private FilterProductFragmentListener getListener(){
        if(listener != null && listener.get() != null) return listener.get();
        else {
            return  new FilterProductFragmentListener() {
                @Override
                public void applyFilter(FilterResponseModel filterResponseModel) {

                }

                @Override
                public void onClosedFilterProduct() {

                }
            };
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null model is sent before the close notice, so the caller learns about the reset
        // before it hears that the screen closed.
        if (clearAllFilter) getListener().applyFilter(null);
        getListener().onClosedFilterProduct();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            // The reset button only sets the flag and navigates back; the clearing itself happens
            // in onDetach as the screen goes away.
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, "Filtrele", "Filtreleri Sıfırla", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAllFilter = true;

                    navigator().back();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_product, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty JSON string leaves the model null, and the early return below then skips all
        // view setup, so the views and adapters stay unset.
        if (!TextUtils.isEmpty(dataFilterResponseModel))
            this.filterResponseModel = new Gson().fromJson(dataFilterResponseModel, FilterResponseModel.class);

        if (this.filterResponseModel == null) return;

        this.textViewInputFilterName = view.findViewById(R.id.textViewInputFilterName);
        this.inputFilterEditText = view.findViewById(R.id.inputFilterEditText);
        EditTextUtils.setListenerClearButton(this.inputFilterEditText, view.findViewById(R.id.btnClear));
        this.textFiltersContainer = view.findViewById(R.id.textFiltersContainer);
        this.textViewCount = view.findViewById(R.id.textViewCount);
        // The button label carries the product count, for example "Ürünleri Göster (42)".
        this.textViewCount.setText("Ürünleri Göster (" + this.productCount + ")");
        this.localProgress = view.findViewById(R.id.progress);

        this.listAdapter = new FilterProductListAdapter(this);
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recylerViewList), getContext(), RecyclerViewUtils.Direction.vertical, 0, this.listAdapter);
        // The list filters are turned back into JSON and passed with the currency symbol to the
        // list adapter's setlist.
        this.listAdapter.setlist(new Gson().toJson(this.filterResponseModel.getListFilters()), this.currencySymbol);

        this.checkboxAdapter = new FilterProductCheckboxAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recyclerViewCheckbox), getContext(), RecyclerViewUtils.Direction.horizontal, 10, this.checkboxAdapter);
        // Because setList parses the JSON again, the adapter works on separate objects, so taps
        // there do not change filterResponseModel until applyCheckboxFilter writes the list back.
        this.checkboxAdapter.setList(new Gson().toJson(this.filterResponseModel.getCheckboxFilters()));

        fillTextFilters(this.filterResponseModel.getTextFilters());

        // Showing the products only navigates back, because each change was already sent when it
        // was made.
        view.findViewById(R.id.btnShowProducts).setOnClickListener(v -> {
            navigator().back();
        });

        view.findViewById(R.id.inputFilterButton).setOnClickListener(v -> {
            onClickInputFilterButton();
        });
    }

    /**
     * Only the first text filter is edited, and nothing is sent when the typed text equals its
     * current value.
     */
    private void onClickInputFilterButton() {
        if (this.filterResponseModel == null || ListUtils.isEmpty(this.filterResponseModel.getTextFilters())) return;
        List<TextFilters> list = this.filterResponseModel.getTextFilters();
        TextFilters filter = list.get(0);
        String str = this.inputFilterEditText.getText().toString();
        // For example, with a current value of "abc", typing "abc" sends nothing, while typing
        // "abcd" stores the new value and sends the model.
        if (!str.equals(filter.getValue())){
            navigator().hideKeyboard();
            filter.setValue(str);
            list.set(0, filter);
            this.filterResponseModel.setTextFilters(list);
            onStartWebService();
            getListener().applyFilter(this.filterResponseModel);
        }
    }

    @Override
    public void onClickListFilter(ListFilterModel listFilterModel, int position) {
        // The child screen gets a JSON copy of the filter and its position, and reports back
        // through applyFilter(ListFilterModel, int) with that position.
        FilterProductChildFragment fragment = FilterProductChildFragment.newInstance(new Gson().toJson(listFilterModel), this, position);
        navigator().openFragment(fragment);
    }

    @Override
    public void applyFilter(ListFilterModel listFilterModel, int position) {
        // Replaces the list filter at the position the child screen returned, then sends the whole
        // model out.
        List<ListFilterModel> list = this.filterResponseModel.getListFilters();
        list.set(position, listFilterModel);
        this.filterResponseModel.setListFilters(list);
        onStartWebService();
        getListener().applyFilter(this.filterResponseModel);
    }

    /**
     * Only shows the progress view, which onCompleteWebService hides; the null check covers calls
     * made before the views are set up.
     */
    private void onStartWebService() {
        if (this.localProgress != null) this.localProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyCheckboxFilter(List<CheckboxFilterModel> list) {
        // The adapter's checkbox list replaces the model's checkbox filters as a whole.
        this.filterResponseModel.setCheckboxFilters(list);
        onStartWebService();
        getListener().applyFilter(this.filterResponseModel);
    }

    /**
     * The container is shown only when there is at least one text filter, and only the first one
     * is used.
     */
    private void fillTextFilters(List<TextFilters> list) {
        if (ListUtils.isEmpty(list)) {
            this.textFiltersContainer.setVisibility(View.GONE);
        }
        else {
            this.textFiltersContainer.setVisibility(View.VISIBLE);
            TextFilters filter = list.get(0);
            // The text is set only when it differs, so a refresh leaves matching input and its
            // cursor alone; after new text is set, the cursor moves to the end.
            if (!this.inputFilterEditText.getText().toString().equals(filter.getValue())) {
                this.inputFilterEditText.setText(filter.getValue());
                this.inputFilterEditText.setSelection(this.inputFilterEditText.getText().length());
            }
            this.textViewInputFilterName.setText(filter.getName());
        }
    }

    /**
     * Hides the progress view and stores the count and currency even when the JSON does not parse;
     * only a non-null model replaces the stored JSON and model and rebuilds the three sections.
     */
    public void onCompleteWebService(String dataFilterResponseModel, String productCount, String currencySymbol) {
        if (this.localProgress != null) this.localProgress.setVisibility(View.GONE);
        this.currencySymbol = currencySymbol;
        this.productCount = productCount;
        FilterResponseModel parsedModel = new Gson().fromJson(dataFilterResponseModel, FilterResponseModel.class);
        if (parsedModel == null) return;
        this.dataFilterResponseModel = dataFilterResponseModel;
        this.filterResponseModel = parsedModel;

        fillTextFilters(this.filterResponseModel.getTextFilters());
        this.listAdapter.setlist(new Gson().toJson(this.filterResponseModel.getListFilters()), this.currencySymbol);
        this.checkboxAdapter.setList(new Gson().toJson(this.filterResponseModel.getCheckboxFilters()));

        // Uses the productCount parameter, the same value just stored in the field.
        this.textViewCount.setText("Ürünleri Göster (" + productCount + ")");
    }
}
