/*
 * Shows filter options parsed from JSON in a RecyclerView and lets the user pick them as radio
 * buttons, checkboxes or a category tree, depending on the type string given to setList. setList
 * keeps both the parsed list and the raw JSON. Binding draws each row, and a row click updates
 * selection flags, calls the weakly held listener and redraws. For "tree_select", updateListTree
 * narrows the shown list to the selected option's path, and each click first rebuilds the full
 * tree from the stored JSON.
 */
package com.telnedex.kitapyurdu.product.filterProduct.filterProductChild;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FilterOptionModel;
import com.telnedex.kitapyurdu.model.ListFilterModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterProductChildSelectAdapter extends RecyclerView.Adapter<FilterProductChildSelectAdapter.ViewHolder> {

    /**
     * Shared by binding and click handling so the radio-style checks compare against one literal.
     */
    private static final String sSingleSelect = "single_select";

    /**
     * Held weakly so the adapter does not keep the listener alive; getListener substitutes a no-op
     * when the referent has been cleared.
     */
    private final WeakReference<FilterProductChildSelectAdapterListener> listener;

    private String type;
    private List<FilterOptionModel> filterOptions;
    private final Context context;
    /**
     * When true, rows show the long name instead of the short name.
     */
    private boolean isFilterList = false;
    /**
     * Raw JSON from setList; tree clicks reparse it because filterOptions may by then be a
     * narrowed, flattened list.
     */
    private String dataFilterOptions;

    public FilterProductChildSelectAdapter(FilterProductChildSelectAdapterListener listener, Context context) {

        this.listener = new WeakReference<>(listener);
        this.context = context;
    }

    /**
     * Returns a do-nothing listener instead of null, so callers can invoke callbacks without null
     * checks after the real listener is gone.
     */
    private FilterProductChildSelectAdapterListener getListener() {

        if (listener == null || listener.get() == null) {

            return new FilterProductChildSelectAdapterListener() {

                @Override
                public void onSelectFilterProduct() {

                }

                @Override
                public void updateFilterOptions(List<String> filterOptions) {

                }
            };
        }

        return listener.get();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_filter_product_child_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        FilterOptionModel option = filterOptions.get(position);

        // Flat selection types: every row is unindented with a visible selector, a radio icon for
        // single_select and a checkbox for both multi variants.
        if (sSingleSelect.equals(type) || "multi_select".equals(type) || "multi_select_range".equals(type)) {

            holder.textViewName.setTypeface(App.ROBOTO_REGULAR);

            holder.startMargin.setVisibility(View.GONE);

            holder.imageViewSelect.setVisibility(View.VISIBLE);

            if (option.isUserSelected()) {
                holder.imageViewSelect.setImageResource(sSingleSelect.equals(type) ? R.drawable.radio_box_active : R.drawable.icon_checkbox_active);
            } else {
                holder.imageViewSelect.setImageResource(sSingleSelect.equals(type) ? R.drawable.radio_box_passive : R.drawable.icon_checkbox_passive);
            }

        } else if ("tree_select".equals(type)) {

            // A row whose next row is deeper is treated as a parent header, bold and without a
            // selector; the last row has no next row, so it is never a header.
            if ((position + 1) < filterOptions.size()) {

                FilterOptionModel optionNext = filterOptions.get(position + 1);

                if (option.getLevel() < optionNext.getLevel()) {

                    holder.textViewName.setTypeface(App.ROBOTO_BOLD);
                    holder.imageViewSelect.setVisibility(View.GONE);

                } else {

                    holder.textViewName.setTypeface(App.ROBOTO_REGULAR);
                    holder.imageViewSelect.setVisibility(View.VISIBLE);
                }
            } else {

                holder.textViewName.setTypeface(App.ROBOTO_REGULAR);
                holder.imageViewSelect.setVisibility(View.VISIBLE);
            }

            // A selected row shows its active radio even if the header rule above hid the
            // selector.
            if (option.isUserSelected()) {

                holder.imageViewSelect.setVisibility(View.VISIBLE);
                holder.imageViewSelect.setImageResource(R.drawable.radio_box_active);

            } else {

                holder.imageViewSelect.setImageResource(R.drawable.radio_box_passive);
            }

            // "-1" marks the synthetic row that updateListTree prepends; it never shows a
            // selector.
            if (option.getValue().equals("-1")) {

                holder.imageViewSelect.setVisibility(View.GONE);
            }

            // Indent grows with depth: level 2 gives a start margin of 2 * 12 = 24, while level 0
            // hides the spacer entirely.
            if (option.getLevel() == 0) {
                holder.startMargin.setVisibility(View.GONE);
            } else {
                holder.startMargin.setVisibility(View.VISIBLE);
                ViewUtils.setMargins(context, holder.startMargin, option.getLevel() * 12, 0, 0, 0);
            }
        }

        holder.textViewName.setTextColor(ContextCompat.getColor(context, R.color.black));

        if (isFilterList) {

            holder.textViewName.setText(TelnedexUtils.fromHtml(option.getLongName()));

            // With a non-empty long-name list the row starts grey, and the plain short-name text
            // is passed to TextViewUtils.changeColorText with black.
            if (!ListUtils.isEmpty(option.getLongNameList())) {

                holder.textViewName.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color));

                TextViewUtils.changeColorText(holder.textViewName, "" + TelnedexUtils.fromHtml(option.getName()), R.color.black, context);
            }
        } else {

            holder.textViewName.setText(TelnedexUtils.fromHtml(option.getName()));
        }

        holder.containerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Tapping the already chosen radio does nothing; otherwise every selection, nested
                // children included, is cleared before the toggle below turns this row on.
                if (sSingleSelect.equals(type)) {

                    if (option.isUserSelected()) {
                        return;
                    }
                    clearSelect(filterOptions);
                }

                // A tree row that is already selected ignores the tap, so no rebuild or callback
                // happens.
                if ("tree_select".equals(type)) {

                    if (option.isUserSelected()) {
                        return;
                    }

                    Type listType = new TypeToken<ArrayList<FilterOptionModel>>() {
                    }.getType();

                    // Drops any narrowed list in favour of the full tree; option still belongs to
                    // the old list, which is why setSelected matches its copy by value.
                    filterOptions = new Gson().fromJson(dataFilterOptions, listType);

                    clearSelect(filterOptions);

                    // A real category is selected, reported, and then narrowed and reported again
                    // by updateListTree. The "-1" row instead falls through with everything
                    // cleared, so the listener gets an empty list and the full top level is
                    // redrawn.
                    if (!option.getValue().equals("-1")) {

                        setSelected(filterOptions, option);

                        getListener().onSelectFilterProduct();

                        updateListTree();

                        return;
                    }
                }

                // Tree rows are never toggled here; their flag was set by setSelected or left
                // cleared.
                if (!"tree_select".equals(type)) {
                    option.setUserSelected(!option.isUserSelected());
                }

                getListener().onSelectFilterProduct();

                getListener().updateFilterOptions(getSelectedFilterOptions());

                notifyDataSetChanged();
            }
        });

        // The divider line is hidden under the last row only.
        if ((position + 1) == filterOptions.size()) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    private List<String> getSelectedFilterOptions() {

        List<String> arrayList = new ArrayList<>();

        actionGetSelectedFilterOptions(filterOptions, arrayList);

        return arrayList;
    }

    /**
     * Depth-first, so a parent's value is added before any of its children's values.
     */
    private void actionGetSelectedFilterOptions(List<FilterOptionModel> filterOptions, List<String> arrayList) {

        for (FilterOptionModel option : filterOptions) {

            if (option.isUserSelected()) {
                arrayList.add(option.getValue());
            }

            if (!ListUtils.isEmpty(option.getChildOptions())) {
                actionGetSelectedFilterOptions(option.getChildOptions(), arrayList);
            }
        }
    }

    /**
     * Stops scanning a list at its first matching value; children of earlier non-matching siblings
     * are searched before later siblings.
     */
    private void setSelected(List<FilterOptionModel> filterOptions, FilterOptionModel option) {

        for (FilterOptionModel filterOption : filterOptions) {

            if (filterOption.getValue().equals(option.getValue())) {

                filterOption.setUserSelected(true);
                break;
            }

            if (!ListUtils.isEmpty(filterOption.getChildOptions())) {
                setSelected(filterOption.getChildOptions(), option);
            }
        }
    }

    /**
     * Finds the first top-level option whose subtree holds a selection, records the index path to
     * it, and rebuilds filterOptions from that path. Example: a selection at top[2], child 0,
     * child 3 gives the path [2, 0, 3].
     */
    private void updateListTree() {

        List<Integer> selectedIndex = new ArrayList<>();

        // Size before narrowing, used below so a single-row original list never gets the "-1" row.
        int filterOptionsSize = filterOptions.size();

        for (int index = 0; index < filterOptions.size(); index++) {

            selectedIndex = new ArrayList<>();

            // Indexes are only added when a selection is found, so with no selection the path
            // stays empty and the list is left as it is.
            if (findSelectedIndexesRecursive(filterOptions.get(index), selectedIndex)) {
                selectedIndex.add(0, index);
                break;
            }
        }

        if (!ListUtils.isEmpty(selectedIndex)) {

            List<FilterOptionModel> filterOptionList = new ArrayList<>();

            setListBySelectedIndex(0, selectedIndex, filterOptionList, filterOptions);

            filterOptions = filterOptionList;
        }

        // When the first and last shown rows sit at different levels, a "-1" row goes first so the
        // user can return to the whole tree through the click branch for "-1".
        if (filterOptions.size() > 1 && filterOptionsSize > 1) {

            FilterOptionModel option1 = filterOptions.get(0);
            FilterOptionModel option2 = filterOptions.get((filterOptions.size() - 1));

            if (option1.getLevel() != option2.getLevel()) {

                FilterOptionModel filterOptionModel = new FilterOptionModel("-1", "Tüm Kategoriler");
                filterOptions.add(0, filterOptionModel);
            }
        }

        // Reached from both setList and clicks, so the listener hears the selection even without a
        // click.
        getListener().updateFilterOptions(getSelectedFilterOptions());

        notifyDataSetChanged();
    }

    /**
     * Adds each ancestor along the path; at the last index it adds the selected option followed by
     * its children, or, if it has none, all its siblings. With path [2, 0, 3] and a leaf at the
     * end, the result is top[2], its child 0, then every child of that child.
     */
    private void setListBySelectedIndex(int position, List<Integer> selectedIndex, List<FilterOptionModel> filterOptionList, List<FilterOptionModel> filterOptions) {

        if (position < selectedIndex.size()) {

            FilterOptionModel optionModel = filterOptions.get(selectedIndex.get(position));

            position = position + 1;

            if (position == selectedIndex.size()) {

                if (!ListUtils.isEmpty(optionModel.getChildOptions())) {

                    filterOptionList.add(optionModel);

                    filterOptionList.addAll(optionModel.getChildOptions());

                } else {

                    filterOptionList.addAll(filterOptions);
                }
            } else {

                filterOptionList.add(optionModel);
            }

            if (position < selectedIndex.size()) {
                setListBySelectedIndex(position, selectedIndex, filterOptionList, optionModel.getChildOptions());
            }
        }
    }

    /**
     * Collects the child indexes leading to the selected option, outermost first.
     */
    private boolean findSelectedIndexesRecursive(FilterOptionModel filterOptions, List<Integer> selectedIndex) {

        if (filterOptions == null) {
            return false;
        }

        // A selected node returns true without adding its own index; the caller adds it, and
        // updateListTree adds the top-level index.
        if (filterOptions.isUserSelected()) {
            return true;
        }

        if (!ListUtils.isEmpty(filterOptions.getChildOptions())) {

            for (int index = 0; index < filterOptions.getChildOptions().size(); index++) {


                if (findSelectedIndexesRecursive(filterOptions.getChildOptions().get(index), selectedIndex)) {

                    // Inserting at position 0 while unwinding puts outer indexes before inner
                    // ones.
                    selectedIndex.add(0, index);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Replaces the list, its raw JSON and the type; rows only appear after this runs.
     */
    public void setList(String data, String type, boolean isFilterList) {

        this.isFilterList = isFilterList;

        Type listType = new TypeToken<ArrayList<FilterOptionModel>>() {
        }.getType();

        this.filterOptions = new Gson().fromJson(data, listType);
        this.dataFilterOptions = data;

        this.type = type;

        // ListFilterModel is used here only to ask whether the parsed options already carry a
        // selected value.
        ListFilterModel listFilterModel = new ListFilterModel();
        listFilterModel.setOptions(this.filterOptions);
        String selectedFilterValue = listFilterModel.getSelectedFilterValue();

        // A tree that arrives with a selection is narrowed immediately; any other list is drawn
        // exactly as parsed.
        if ("tree_select".equals(type)
                && !TextUtils.isEmpty(selectedFilterValue)
                && !ListUtils.isEmpty(this.filterOptions)) {
            updateListTree();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears flags at every depth, so no stale selection survives in a nested child.
     */
    private void clearSelect(List<FilterOptionModel> filterOptions) {

        for (int i = 0; i < filterOptions.size(); i++) {

            FilterOptionModel option = filterOptions.get(i);
            option.setUserSelected(false);

            if (!ListUtils.isEmpty(option.getChildOptions())) {
                clearSelect(option.getChildOptions());
            }
        }
    }

    @Override
    public int getItemCount() {

        // Covers the state before setList, when filterOptions has not been assigned.
        if (ListUtils.isEmpty(filterOptions)) {
            return 0;
        }

        return this.filterOptions.size();
    }

    /**
     * Looks up the row's views by id once, from component_filter_product_child_select.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View containerView;
        private final View viewLine;
        private final ImageView imageViewSelect;
        private final TextView textViewName;
        private final View startMargin;

        public ViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.containerView);
            viewLine = itemView.findViewById(R.id.viewLine);
            imageViewSelect = itemView.findViewById(R.id.imageViewSelect);
            textViewName = itemView.findViewById(R.id.textViewName);
            startMargin = itemView.findViewById(R.id.startMargin);
        }
    }

    /**
     * onSelectFilterProduct fires on each click that changes selection; updateFilterOptions
     * receives the selected values collected depth-first.
     */
    public interface FilterProductChildSelectAdapterListener {

        void onSelectFilterProduct();

        void updateFilterOptions(List<String> filterOptions);
    }
}
