/*
 * Shows groups of product alternates as rows that can be collapsed, each holding a horizontal list
 * of its products. The expanded flag is kept on each model, so toggling a row flips the flag and
 * rebinds all rows. Each bind builds a new child adapter and gives it the shared listener.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductAlternatesModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductAlternateAdapter extends RecyclerView.Adapter<ProductAlternateAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held weakly and read at each bind, so once the listener has been collected, child adapters
     * built after that receive null.
     */
    private final WeakReference<ProductAlternateChildAdapter.ProductAlternateChildAdapterListener> listener;
    private List<ProductAlternatesModel> list;

    public ProductAlternateAdapter(Context context, ProductAlternateChildAdapter.ProductAlternateChildAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_alternate, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductAlternatesModel model = list.get(position);

        // The state comes from the model, not the holder, so it survives recycling: up arrow and
        // visible list when expanded, down arrow and hidden list otherwise.
        if (model.isExpanded()) {
            holder.collapseImageView.setImageResource(R.drawable.ic_alternate_up_arrow);
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.collapseImageView.setImageResource(R.drawable.ic_alternate_down_arrow);
            holder.recyclerView.setVisibility(View.GONE);
        }

        holder.textViewRelationName.setText(model.getProductRelationName());

        // A new child adapter and RecyclerView setup are made on every bind, including the rebinds
        // that each toggle causes.
        ProductAlternateChildAdapter adapter = new ProductAlternateChildAdapter(this.context, this.listener.get());
        RecyclerViewUtils.initRecyclerView(holder.recyclerView, this.context, RecyclerViewUtils.Direction.horizontal, 0, adapter);

        adapter.setList(model.getProducts());

        holder.collapseButton.setOnClickListener(v -> {
            // model is the same object already in the list, so set only stores it back;
            // notifyDataSetChanged then rebinds every row with the new state.
            model.setExpanded(!model.isExpanded());

            list.set(position, model);

            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }

        return list.size();
    }

    public void setList(List<ProductAlternatesModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View collapseButton;
        private final TextView textViewRelationName;
        private final ImageView collapseImageView;
        private final RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            collapseButton = view.findViewById(R.id.collapseButton);
            textViewRelationName = view.findViewById(R.id.textViewRelationName);
            collapseImageView = view.findViewById(R.id.collapseImageView);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }
}
