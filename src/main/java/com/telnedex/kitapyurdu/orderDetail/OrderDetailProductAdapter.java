/*
 * Shows an order's products in a RecyclerView and lets the user tick the returnable ones. setList
 * supplies the rows and an order-wide returnable flag, then rebinds everything. Each bind fills
 * the row and sends row taps to the listener. For a row that is returnable by both flags, it also
 * restores the row's tick from checkedList and records later changes there. Callers read the
 * ticked models through getCheckedList.
 */
package com.telnedex.kitapyurdu.orderDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.OrderDetailProductModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.ViewHolder> {

    /**
     * Ticked models, matched by the model's equals and hashCode; setList does not clear it, so
     * ticks carry over when a list with equal models is set again.
     */
    private final Set<OrderDetailProductModel> checkedList = new HashSet<>();

    private final OrderDetailProductAdapterListener listener;
    private List<OrderDetailProductModel> list;
    /**
     * Order-wide switch; a product's own returnable flag shows its checkbox only when this is also
     * true.
     */
    private boolean isReturnable;

    /**
     * Returns the field itself, so the caller sees ticks made after the call.
     */
    public Set<OrderDetailProductModel> getCheckedList() {
        return checkedList;
    }

    public OrderDetailProductAdapter(OrderDetailProductAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderDetailProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_order_detail_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailProductAdapter.ViewHolder holder, final int position) {
        // The model is captured per bind so the click and check listeners act on this row's
        // product, not on whatever the holder showed before.
        final OrderDetailProductModel model = list.get(position);
        holder.containerView.setOnClickListener(view -> {
            if (listener != null)
                listener.onProductClicked(model);
        });
        holder.state.setText(": " + model.getOrderProductStatus());
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(model.getName()));
        holder.quantity.setText(": " + model.getQuantity());
        holder.price.setText(": " + model.getPrice());
        holder.textViewTotal.setText(": " + model.getTotal());
        ImageViewUtils.loadImage(holder.imageViewProduct, model.getImage());
        // Both flags must be true; e.g. a returnable product in an order whose isReturnable is
        // false gets no checkbox.
        if (model.getReturnable() && isReturnable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Detach the recycled holder's listener so it doesn't update the previous item
            holder.checkBox.setOnCheckedChangeListener(null);
            // A recycled holder keeps its last checked state, so it is reset from checkedList
            // before the new listener is attached.
            holder.checkBox.setChecked(checkedList.contains(model));
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                    checkedList.add(model);
                else
                    checkedList.remove(model);
            });
        } else
            holder.checkBox.setVisibility(View.GONE);

        // Only the last row hides its divider, with INVISIBLE so the row keeps its height; with 3
        // items position 2 hides it and positions 0 and 1 show it.
        if (position == list.size() - 1)
            holder.greyLine.setVisibility(View.INVISIBLE);
        else
            holder.greyLine.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Reports 0 when ListUtils.isEmpty says the list is empty, so onBindViewHolder is asked
        // for rows only when the list has items.
        if (ListUtils.isEmpty(list))
            return 0;
        else
            return list.size();
    }

    public void setList(List<OrderDetailProductModel> list, boolean isReturnable) {
        this.list = list;
        this.isReturnable = isReturnable;
        // Rebinds every row, so a new isReturnable value also reaches rows already on screen.
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once per inflated layout so that binds do not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        private final View greyLine;
        private final View containerView;
        private final ImageView imageViewProduct;
        private final TextView state;
        private final TextView quantity;
        private final TextView price;
        private final TextView textViewTotal;
        private final TextView textViewProductName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            greyLine = itemView.findViewById(R.id.greyLine);
            containerView = itemView.findViewById(R.id.containerView);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            quantity = itemView.findViewById(R.id.quantity);
            price = itemView.findViewById(R.id.price);
            state = itemView.findViewById(R.id.state);
            textViewTotal = itemView.findViewById(R.id.textViewTotal);
        }
    }

    /**
     * Row tap callback; the adapter may be built with null, and taps are then ignored.
     */
    public interface OrderDetailProductAdapterListener {

        void onProductClicked(OrderDetailProductModel model);
    }
}
