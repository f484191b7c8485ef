/*
 * A RecyclerView adapter for free-shipping product rows. Each row shows the image when a URL is
 * present, the HTML-decoded name, the special price when one is set (otherwise the sell price),
 * and an add-to-cart button that forwards the row's model to the listener. setProductList replaces
 * the data and redraws every row.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.FreeShippingProductModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class FreeShippingProductAdapter extends RecyclerView.Adapter<FreeShippingProductAdapter.ViewHolder> {

    /**
     * The only callback is the add-to-cart tap, which passes the whole product model back to the
     * caller.
     */
    public interface FreeShippingProductAdapterListener {
        void onClickAddToCartFreeShipping(FreeShippingProductModel freeShippingProduct);
    }

    /**
     * Stored as given by setProductList, with no copy, so later changes to that list show up only
     * after setProductList is called again.
     */
    private List<FreeShippingProductModel> productList;
    private final FreeShippingProductAdapterListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewProduct;
        private final TextView textViewProductName;
        private final TextView textViewPrice;
        private final View addToCartButton;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            addToCartButton = itemView.findViewById(R.id.addToCartButton);
        }

    }

    public FreeShippingProductAdapter(FreeShippingProductAdapterListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_free_shipping_product,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FreeShippingProductModel freeShippingProduct = productList.get(position);
        // Visibility is set in both branches because holders are recycled. A row without an image
        // must not keep a view made visible for an earlier product.
        if(!TextUtils.isEmpty(freeShippingProduct.getImageUrl())){
            holder.imageViewProduct.setVisibility(View.VISIBLE);
            ImageViewUtils.loadImage(holder.imageViewProduct, freeShippingProduct.getImageUrl());
        } else {
            holder.imageViewProduct.setVisibility(View.GONE);
        }



        holder.textViewProductName.setText(TelnedexUtils.fromHtml(freeShippingProduct.getName()));

        // The special price wins when it is non-empty. For example, spec "" and sell "25,00" shows
        // "25,00".
        if(!TextUtils.isEmpty(freeShippingProduct.getSpecPrice())) {
            holder.textViewPrice.setText(freeShippingProduct.getSpecPrice());
        } else {
            holder.textViewPrice.setText(freeShippingProduct.getSellPrice());
        }

        // The listener is attached on each bind so it captures this row's product. A null listener
        // makes the tap do nothing.
        holder.addToCartButton.setOnClickListener((view) -> {
            if(null != listener){
                listener.onClickAddToCartFreeShipping(freeShippingProduct);
            }
        });


    }

    @Override
    public int getItemCount() {
        if(ListUtils.isEmpty(productList)){
            return 0;
        }
        return productList.size();
    }

    public void setProductList(List<FreeShippingProductModel> productList) {
        this.productList = productList;
        // notifyDataSetChanged rebinds every row because the whole list is replaced.
        notifyDataSetChanged();
    }
}
