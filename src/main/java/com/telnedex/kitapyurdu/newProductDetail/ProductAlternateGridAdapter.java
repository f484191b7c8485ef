/*
 * Renders groups of product alternates, one RecyclerView row per group: a relation-name label
 * followed by a FlowLayout of chips, one chip per product in the group. setList stores the groups
 * and rebinds everything. onBindViewHolder rebuilds the chips from scratch on each bind and
 * attaches a click to each chip that reports its product id to the weakly held listener.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductAlternatesModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.nex3z.flowlayout.FlowLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductAlternateGridAdapter extends RecyclerView.Adapter<ProductAlternateGridAdapter.ViewHolder> {

    private final Context context;
    private final WeakReference<ProductAlternateGridAdapterListener> listener;
    /**
     * Null until setList is called; getItemCount guards against that before calling size().
     */
    private List<ProductAlternatesModel> list;

    public ProductAlternateGridAdapter(Context context, ProductAlternateGridAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_alternate_grid, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductAlternatesModel item = list.get(position);

        // A group with no products gets an empty label and no chips, which clears whatever a
        // reused holder showed before.
        if(item.getProducts().size() == 0) {
            holder.textViewRelationName.setText("");
            holder.alternateFlowLayout.removeAllViews();
            return;
        }

        String relationName = item.getProductRelationName();
        // Ensures the label ends with exactly one trailing colon: "Format" becomes "Format:",
        // while "Format:" is left as is.
        if(!relationName.endsWith(":"))
            relationName += ":";
        holder.textViewRelationName.setText(relationName);

        // Clears chips from the previous binding; without this, recycled rows would accumulate
        // chips from every group they ever displayed.
        holder.alternateFlowLayout.removeAllViews();
        for (ProductAlternatesModel.Product data : item.getProducts()) {
            // Inflated with no parent, so the root's layout attributes from XML are not applied;
            // the params set below supply its size and margins instead.
            View view = LayoutInflater.from(context).inflate(R.layout.item_piece, null, false);

            // FlowLayout'ta doğru margin'ler için bu şekilde set edilmeli
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,context.getResources().getDimensionPixelSize(R.dimen._15dp), context.getResources().getDimensionPixelSize(R.dimen._15dp));
            view.setLayoutParams(params);

            TextView textView = view.findViewById(R.id.pieceText);
            textView.setText(data.getName());
            // The accessibility description is the fixed prefix followed by the product name.
            view.setContentDescription("Ürün Varyantı " + data.getName());
            holder.alternateFlowLayout.addView(view);

            // Captures this chip's own product, so each chip reports its own id rather than the
            // last one in the loop.
            view.setOnClickListener(v -> {
                if(listener != null && listener.get() != null){
                    listener.get().onClickProduct(data.getProductId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if(ListUtils.isEmpty(list))
            return 0;

        return list.size();
    }

    public void setList(List<ProductAlternatesModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final FlowLayout alternateFlowLayout;
        private final TextView textViewRelationName;

        public ViewHolder(View itemView) {
            super(itemView);
            alternateFlowLayout = itemView.findViewById(R.id.alternateFlowLayout);
            textViewRelationName = itemView.findViewById(R.id.textViewRelationName);
        }
    }

    public interface ProductAlternateGridAdapterListener {
        void onClickProduct(String productId);
    }
}
