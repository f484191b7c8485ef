/*
 * Shows order products that can be returned in a RecyclerView, one row per product with its
 * HTML-rendered name, product id, returnable quantity, a yes/no "opened" radio pair and the
 * quantity chosen so far. Edits made in a row are written straight into the NewOrderProductModel
 * objects of the list the adapter was given. A tap on the quantity box goes to the listener with
 * the row's position, and setQuantity stores the chosen value and redraws. getList returns the
 * edited list.
 */
package com.telnedex.kitapyurdu.returnOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.NewOrderProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnableProductAdapter extends RecyclerView.Adapter<ReturnableProductAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so changes to the opened flag and selected quantity
     * are visible to whoever passed it in. Null until setList is called.
     */
    private List<NewOrderProductModel> list;
    /**
     * May be null; quantity taps are then ignored.
     */
    private final ReturnableProductAdapterListener listener;

    public ReturnableProductAdapter(ReturnableProductAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_returnable_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The lambdas below capture this model and position as they are at bind time.
        final NewOrderProductModel model = list.get(position);
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(model.getName()));
        holder.textViewProductId.setText(model.getProductId());
        // Setting the checked button from code fires the group's listener. Removing the previous
        // listener first keeps a recycled holder from writing this row's state into the model it
        // was last bound to.
        holder.radioGroupOpened.setOnCheckedChangeListener(null);
        if (model.isOpened()) holder.radioButtonYes.setChecked(true);
        else holder.radioButtonNo.setChecked(true);
        holder.radioGroupOpened.setOnCheckedChangeListener((group, checkedId) -> {
            model.setOpened(checkedId == R.id.radioButtonYes);
            list.set(position, model);
        });
        holder.textViewReturnableQuantity.setText(model.getQuantity());
        // String.valueOf shows the number itself as the text.
        holder.textViewQuantity.setText(String.valueOf(model.getSelectedQuantity()));
        holder.containerQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastQuantity is the value currently selected. setQuantity takes the same
                // position, so the chosen value can be stored by passing it back.
                if (listener != null) listener.selectQuantity(model.getSelectedQuantity(), model, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Covers a list that was never set, so nothing is bound before setList.
        if (ListUtils.isEmpty(list)) return 0;
        else return list.size();
    }

    public void setList(List<NewOrderProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires a list from setList that covers position. The model is changed in place and every
     * row is redrawn.
     */
    public void setQuantity(int quantity, int position) {
        NewOrderProductModel model = list.get(position);
        model.setSelectedQuantity(quantity);
        list.set(position, model);
        notifyDataSetChanged();
    }

    public List<NewOrderProductModel> getList() {
        // Returns a new, detached empty list when there is nothing to return. Otherwise it returns
        // the live list the adapter holds.
        if (ListUtils.isEmpty(list)) return new ArrayList<>();
        else return list;
    }

    /**
     * Looks up the row's views once per inflated row so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewProductName;
        private final TextView textViewProductId;
        private final RadioButton radioButtonYes;
        private final RadioButton radioButtonNo;
        private final RadioGroup radioGroupOpened;
        private final TextView textViewReturnableQuantity;
        private final View containerQuantity;
        private final TextView textViewQuantity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewProductId = itemView.findViewById(R.id.textViewProductId);
            radioButtonYes = itemView.findViewById(R.id.radioButtonYes);
            radioButtonNo = itemView.findViewById(R.id.radioButtonNo);
            radioGroupOpened = itemView.findViewById(R.id.radioGroupOpened);
            textViewReturnableQuantity = itemView.findViewById(R.id.textViewReturnableQuantity);
            containerQuantity = itemView.findViewById(R.id.containerQuantity);
            textViewQuantity = itemView.findViewById(R.id.textViewQuantity);
        }
    }

    public interface ReturnableProductAdapterListener {
        void selectQuantity(int lastQuantity, NewOrderProductModel model, int position);
    }
}
