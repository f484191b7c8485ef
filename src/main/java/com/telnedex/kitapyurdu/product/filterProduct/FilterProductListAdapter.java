/*
 * Shows a list of product filters parsed from a JSON string, one row per filter with its name and,
 * when something is chosen, a short summary of that choice. setlist must run before any rows
 * appear. It parses the JSON into filters, stores the currency symbol used in price summaries and
 * redraws the whole list. onBindViewHolder builds each row's summary and sends taps, with the
 * filter and its position, to a listener held weakly. Once that reference is gone, taps go to a
 * no-op listener.
 */
package com.telnedex.kitapyurdu.product.filterProduct;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ListFilterModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterProductListAdapter extends RecyclerView.Adapter<FilterProductListAdapter.ViewHolder> {
    public interface FilterProductListAdapterListener {
        void onClickListFilter(ListFilterModel list, int position);
    }

    private final WeakReference<FilterProductListAdapterListener> listener;
    /**
     * Stays null until setlist runs; each call replaces it with a freshly parsed list.
     */
    private List<ListFilterModel> filters;
    private String currencySymbol;

    public FilterProductListAdapter(FilterProductListAdapterListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Returns the live listener, or an empty implementation, so click handling never needs its own
     * null check.
     */
    private FilterProductListAdapterListener getListener() {
        if (listener != null && listener.get() != null) {
            return listener.get();
        }
        return new FilterProductListAdapterListener() {
            @Override
            public void onClickListFilter(ListFilterModel list, int position) {
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_filter_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListFilterModel model = filters.get(position);
        // Hides the divider under the last row only: with 3 filters, position 2 gives 2 + 1 == 3
        // and the line is gone. Both branches set visibility because recycled holders keep
        // whatever the previous row left.
        if (position + 1 == filters.size()) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        holder.textViewFilterName.setText(model.getName());

        String selectedFilterName = "";
        // Range filters build their summary from the typed bounds, and fall back to the chosen
        // option name when both bounds are empty. With min "10", max empty and symbol "$", the
        // summary becomes "10 $ ve üstü"; with both bounds set, both numbers appear before the
        // symbol.
        if (model.getType().equals("multi_select_range")) {
            if (TextUtils.isEmpty(model.getMaxValueSelected()) && TextUtils.isEmpty(model.getMinValueSelected())) {
                selectedFilterName = model.getSelectedFilterName();
            } else {
                if (TextUtils.isEmpty(model.getMaxValueSelected())) {
                    selectedFilterName = model.getMinValueSelected() + " " + currencySymbol + " ve üstü";
                } else if (TextUtils.isEmpty(model.getMinValueSelected())) {
                    selectedFilterName = model.getMaxValueSelected() + " " + currencySymbol + " ve altı";
                } else {
                    selectedFilterName = model.getMinValueSelected() + " ve " + model.getMaxValueSelected() + " " + currencySymbol + " arası";
                }
            }
        } else {
            selectedFilterName = model.getSelectedFilterName();
        }

        // An empty summary hides the whole selection area, so rows with nothing chosen show only
        // the filter name.
        if (TextUtils.isEmpty(selectedFilterName)) {
            holder.selectedFilterContainerView.setVisibility(View.GONE);
        } else {
            holder.selectedFilterContainerView.setVisibility(View.VISIBLE);
            holder.textViewSelectedFilter.setText(selectedFilterName);
        }

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the model and position captured when this row was bound.
                getListener().onClickListFilter(model, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(filters)) return 0;
        return filters.size();
    }

    public void setlist(String jsonList, String currencySymbol) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<ListFilterModel> type, so
        // Gson builds ListFilterModel elements instead of generic maps.
        final Type type = new TypeToken<ArrayList<ListFilterModel>>() {
        }.getType();
        filters = new Gson().fromJson(jsonList, type);

        this.currencySymbol = currencySymbol;

        // A full refresh is used because the entire list object is replaced.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once when it is inflated, so binding only sets text and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewFilterName;
        private final TextView textViewSelectedFilter;
        private final View containerView;
        private final View viewLine;
        private final View selectedFilterContainerView;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewFilterName = itemView.findViewById(R.id.textViewFilterName);
            textViewSelectedFilter = itemView.findViewById(R.id.textViewSelectedFilter);
            selectedFilterContainerView = itemView.findViewById(R.id.selectedFilterContainerView);
            viewLine = itemView.findViewById(R.id.viewLine);
            containerView = itemView.findViewById(R.id.containerView);
        }
    }
}
