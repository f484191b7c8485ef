/*
 * Lists filter options with a checkbox each and tracks the selection as a map from row position to
 * filter id. A tap on a row's container goes to the OnItemClickListener, and clickSelect toggles
 * that position's entry and redraws. onBindViewHolder checks each box from isSelected. The
 * selection can be swapped wholesale with setFilterSelected and read back either as the map or,
 * through gettAllSelectedFilters, as a list of ids. Because the keys are positions, a selection is
 * only meaningful against the same list order.
 */
package com.telnedex.kitapyurdu.author;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.NewFilterModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final OnItemClickListener onItemClickListener;

    /**
     * A position counts as selected only when its value is non-null. The map is null after
     * clear(), and every mutator creates it again when needed.
     */
    private Map<Integer, String> filterSelected;

    private List<NewFilterModel> filterList;

    public FilterAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.filterSelected = new HashMap<>();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_filter, null);
        // Explicit parameters are needed because inflating with a null parent leaves the row
        // without any; each row spans the full width and wraps its height.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        NewFilterModel model = getFilterItem(position);
        // Both states are set because holders are recycled; otherwise a reused row would keep an
        // earlier row's check.
        if (isSelected(position)) {
            holder.filterCheckBox.setChecked(true);
        } else {
            holder.filterCheckBox.setChecked(false);
        }
        holder.filterName.setText(model.getName());
        // The position is captured at bind time and is passed back as the map key.
        holder.filterContainer.setOnClickListener(v -> onItemClickListener.onFilterClick(model, position));
        // A non-clickable checkbox does not consume the tap, so the tap reaches the container's
        // listener and the selection changes through that single path.
        holder.filterCheckBox.setClickable(false);
    }


    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(filterList)) {
            return 0;
        } else {
            return filterList.size();
        }
    }

    /**
     * Only the selection is dropped; the filter list stays, so every row redraws unchecked.
     */
    public void clear() {
        filterSelected = null;
        notifyDataSetChanged();
    }

    public void concatItemList(List<NewFilterModel> filterList) {
        if (this.filterList == null) {
            setItemList(filterList);
        } else {
            this.filterList.addAll(filterList);
        }
        notifyDataSetChanged();
    }

    /**
     * An existing entry for the position is overwritten.
     */
    public void addFilterSelectedItem(int position, String code) {
        if (filterSelected == null) {
            filterSelected = new HashMap<>();
        }
        filterSelected.put(position, code);
    }

    /**
     * With no map, there is nothing to remove, so this only creates an empty map.
     */
    public void removeFilterSelectedItem(int position) {
        if (filterSelected == null) {
            filterSelected = new HashMap<>();
        } else {
            filterSelected.remove(position);
        }
    }

    /**
     * Works as a toggle. If position 2 has no entry, it gets 2 mapped to that filter's id; a
     * second tap removes the entry. Every row is then redrawn.
     */
    public void clickSelect(int position) {
        if (filterSelected == null) {
            filterSelected = new HashMap<>();
        }

        NewFilterModel clickedFilter = getFilterItem(position);
        String selectedId = filterSelected.get(position);
        if (selectedId == null) {
            addFilterSelectedItem(position, clickedFilter.getFilterId());
        } else {
            removeFilterSelectedItem(position);
        }
        this.notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        if(filterSelected!=null) {
            if(filterSelected.get(position)!=null){
                return true;
            }
        }
        return false;
    }

    public Map<Integer, String> getFilterSelectedMap() {
        return filterSelected;
    }

    private NewFilterModel getFilterItem(int position) {
        return filterList.get(position);
    }

    public void setItemList(List<NewFilterModel> filterList) {
        this.filterList = filterList;
    }

    /**
     * The map is kept by reference, so later toggles write straight into the caller's map.
     */
    public void setFilterSelected(Map<Integer, String> filterSelected) {
        this.filterSelected = filterSelected;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onFilterClick(NewFilterModel model, int position);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView filterName;
        private final CheckBox filterCheckBox;
        private final View filterContainer;

        public FilterViewHolder(View view) {
            super(view);
            filterName = view.findViewById(R.id.filterTextView);
            filterCheckBox = view.findViewById(R.id.filterCheckBox);
            filterContainer = view.findViewById(R.id.filterContainer);
        }

    }

    public Map<Integer, String> getFilterSelected() {
        return filterSelected;
    }

    /**
     * Returns null when no selection map exists. Otherwise it returns a new list of the ids, in
     * HashMap iteration order, which is not guaranteed to follow row order.
     */
    public List<String> gettAllSelectedFilters() {
        List<String> filterIds = null;
        if (filterSelected != null) {
            Collection<String> filters = filterSelected.values();
            filterIds = new ArrayList<>(filters);
        }
        return filterIds;
    }
}
