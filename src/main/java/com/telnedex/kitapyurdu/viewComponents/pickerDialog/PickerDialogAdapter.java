/*
 * Backs a picker list that works in single-select (radio) or multi-select (checkbox) mode, chosen
 * by which constructor is used. Each bound row shows its label, an optional HTML badge, a dimmed
 * look when inactive, and a selected icon driven by selectedValues. In single mode, a tap on an
 * unselected row is passed to PickSelectChangeListener and the adapter's own selection is left as
 * is. In multi mode, taps toggle keys in selectedValues, which the owner reads back through
 * getSelectedValues.
 */
package com.telnedex.kitapyurdu.viewComponents.pickerDialog;

import android.annotation.SuppressLint;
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
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class PickerDialogAdapter extends RecyclerView.Adapter<PickerDialogAdapter.ViewHolder> {
    private final boolean isMultipleSelect;
    private final List<PickerDialogModel> datas;
    private final List<String> selectedValues;
    /**
     * Held weakly. getListener substitutes a no-op when the listener is gone, so taps never need a
     * null check.
     */
    private final WeakReference<PickSelectChangeListener> listener;

    public PickerDialogAdapter(@NonNull PickSelectChangeListener listener, List<PickerDialogModel> datas, String selectedValues) {
        this.listener = new WeakReference<>(listener);
        this.datas = datas;
        this.selectedValues = new ArrayList<>();
        // Single mode keeps its one selected key in a list, so binding can use the same contains
        // check as multi mode.
        this.selectedValues.add(selectedValues);
        this.isMultipleSelect = false;
    }

    public PickerDialogAdapter(@NonNull PickSelectChangeListener listener, List<PickerDialogModel> datas, List<String> selectedValues) {
        this.listener = new WeakReference<>(listener);
        this.datas = datas;

        if (selectedValues == null) selectedValues = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        // Round-tripping through Gson yields a new ArrayList, so toggling in this adapter does not
        // change the caller's list, which the fragment later compares against.
        this.selectedValues = new Gson().fromJson(new Gson().toJson(selectedValues), listType);
        this.isMultipleSelect = true;
    }

    public List<String> getSelectedValues() {
        return selectedValues == null ? new ArrayList<>() : selectedValues;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_picker_dialog_adapter, parent, false));
    }

    private PickSelectChangeListener getListener() {
        return listener != null && listener.get() != null ? listener.get() : (selectedValue, value) -> {};
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String selectedValue = datas.get(position).getKey();
        String value = datas.get(position).getValue();
        String badgeText = datas.get(position).getBadgeText();

        if (!TextUtils.isEmpty(badgeText)) {
            holder.badgeContainerView.setVisibility(View.VISIBLE);
            holder.textViewBadge.setText(TelnedexUtils.fromHtml(badgeText));
        } else {
            holder.badgeContainerView.setVisibility(View.GONE);
        }

        boolean isActive;
        // A null active flag counts as active. Only an explicit false dims the row to half opacity
        // and removes its click handling.
        if (datas.get(position).isActive() != null) {
            if (datas.get(position).isActive()) {
                isActive = true;
                holder.containerView.setAlpha(1f);
            } else {
                isActive = false;
                holder.containerView.setAlpha(0.5f);
            }
        } else {
            isActive = true;
            holder.containerView.setAlpha(1f);
        }

        // Selection is matched by key, not by the displayed value.
        if (selectedValues.contains(selectedValue)) {
            holder.imageViewSelected.setBackgroundResource(isMultipleSelect ? R.drawable.icon_checkbox_active : R.drawable.radio_box_active);
        } else {
            holder.imageViewSelected.setBackgroundResource(isMultipleSelect ? R.drawable.icon_checkbox_passive : R.drawable.radio_box_passive);
        }
        holder.textViewSortType.setText(value);

        // The divider is hidden only under the last row, e.g. with 3 items, position 2 gives 2 + 1
        // == 3.
        if ((position + 1) == datas.size()) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // Inactive rows have their click listener cleared.
        if (isActive) {
            holder.containerView.setOnClickListener(v -> {
                if (!isMultipleSelect) {
                    // Tapping the already selected radio row does nothing. Otherwise the choice
                    // goes to the listener without updating selectedValues here.
                    if (selectedValues.contains(selectedValue)) return;
                    getListener().onPickChange(selectedValue, value);
                    return;
                }

                if (selectedValues.contains(selectedValue)) {
                    selectedValues.remove(selectedValue);
                } else {
                    selectedValues.add(selectedValue);
                }

                // A full refresh redraws every row's icon after the toggle, since the clicked
                // row's position is not tracked.
                notifyDataSetChanged();
            });
        } else {
            holder.containerView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows.
        return ListUtils.isEmpty(datas) ? 0 : datas.size();
    }

    public interface PickSelectChangeListener {
        void onPickChange(String selectedValue, String value);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewSortType;
        private final View imageViewSelected;
        private final View containerView;
        private final View bottomLine;
        private final View badgeContainerView;
        private final TextView textViewBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSortType = itemView.findViewById(R.id.textViewSortType);
            imageViewSelected = itemView.findViewById(R.id.imageViewSelected);
            containerView = itemView.findViewById(R.id.containerView);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            badgeContainerView = itemView.findViewById(R.id.badgeContainerView);
            textViewBadge = itemView.findViewById(R.id.textViewBadge);
        }
    }
}
