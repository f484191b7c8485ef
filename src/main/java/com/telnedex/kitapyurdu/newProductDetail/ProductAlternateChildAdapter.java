/*
 * Binds a list of alternate products into RecyclerView rows, each showing an optional image, the
 * relation attribute and the price. The owner supplies data through setList, which replaces the
 * list and triggers a full rebind. onBindViewHolder then reads the item at the given position and
 * wires a click that reports that item's product id to the listener. The listener is held weakly,
 * so taps are ignored once it has been collected.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductAlternatesModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductAlternateChildAdapter extends RecyclerView.Adapter<ProductAlternateChildAdapter.ViewHolder> {

    private final Context context;
    /**
     * Weak so the adapter does not keep the listener alive; every click checks get() for null
     * before calling it.
     */
    private final WeakReference<ProductAlternateChildAdapterListener> listener;
    private List<ProductAlternatesModel.Product> list;

    public ProductAlternateChildAdapter(Context context, ProductAlternateChildAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_alternate_child, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductAlternatesModel.Product item = list.get(position);
        // Position 0 gets the orange-border background and every other position gets the grey one,
        // so the first alternate stands out; in a three-item list, only row 0 is orange.
        holder.containerImageView.setBackground(
            ContextCompat.getDrawable(context, position == 0 ? R.drawable.bg_bgcolor_orange_border_2_not_radius : R.drawable.bg_bgcolor_grey_d_border_2_not_radius)
        );

        if(!TextUtils.isEmpty(item.getImageUrl())) {
            Picasso.get().load(item.getImageUrl()).into(holder.imageViewProduct);
            holder.imageViewProduct.setVisibility(View.VISIBLE);
        } else {
            // Hiding matters because holders are reused: a row last bound to an item with an image
            // would otherwise keep showing that image.
            holder.imageViewProduct.setVisibility(View.GONE);
        }

        holder.textViewAttribute.setText(item.getRelationAttribute());
        holder.textViewPrice.setText(item.getPrice());

        // The lambda captures this item, so a tap reports the product id of the row as it is bound
        // now, not as it was in an earlier binding.
        holder.containerView.setOnClickListener(view -> {
            if(listener.get() != null) {
                listener.get().onClickChildProduct(item.getProductId());
            }
        });
    }

    @Override
    public int getItemCount() {
        if(ListUtils.isEmpty(list))
            return 0;

        return list.size();
    }

    /**
     * Stores the caller's list reference as is and rebinds every row; there is no diffing of old
     * against new items.
     */
    public void setList(List<ProductAlternatesModel.Product> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        private final RelativeLayout containerImageView;
        private final ImageView imageViewProduct;
        private final TextView textViewAttribute;
        private final TextView textViewPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            containerImageView = itemView.findViewById(R.id.containerImageView);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewAttribute = itemView.findViewById(R.id.textViewAttribute);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
        }
    }

    public interface ProductAlternateChildAdapterListener {
        void onClickChildProduct(String productId);
    }
}
