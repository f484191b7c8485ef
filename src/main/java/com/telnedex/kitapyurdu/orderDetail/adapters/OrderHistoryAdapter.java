/*
 * Feeds a RecyclerView with order-history rows. setList stores the list and triggers a full
 * rebind, and getItemCount reports the list's size. onBindViewHolder writes each entry's date,
 * comment and status into views that the ViewHolder looked up once from component_order_history.
 */
package com.telnedex.kitapyurdu.orderDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.OrderHistoryModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    /**
     * Null until setList is first called. It is held by reference rather than copied.
     */
    private List<OrderHistoryModel> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderHistoryModel model = list.get(position);

        holder.textViewDate.setText(model.getDateAdded());
        holder.textViewComment.setText(model.getComment());
        holder.textViewOrderStatus.setText(model.getStatus());

        // Only the last row shows the bottom spacer, so a list of 3 shows it at position 2 alone.
        // The GONE branch is needed because a recycled holder keeps the visibility set by an
        // earlier bind.
        if (position + 1 == list.size()) {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        } else {
            holder.bottomMargin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound.
     * That includes the former last row, whose spacer must now be hidden.
     */
    public void setList(List<OrderHistoryModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewOrderStatus, textViewDate, textViewComment;
        private final View bottomMargin;

        public ViewHolder(@NonNull View view) {
            super(view);

            textViewOrderStatus = view.findViewById(R.id.textViewOrderStatus);
            textViewDate = view.findViewById(R.id.textViewDate);
            textViewComment = view.findViewById(R.id.textViewComment);
            bottomMargin = view.findViewById(R.id.bottomMargin);
        }
    }
}
