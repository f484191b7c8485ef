/*
 * Shows a delete button on every bound product row and reports a tap to the host with that row's
 * product. The host can then call removeFromProducts with the product id to drop the row from the
 * inherited productList and redraw the list.
 */
package com.telnedex.kitapyurdu.shoppinglist;

import android.view.View;

import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.NewProductListRecyclerAdapter;

public class ShoppingProductsAdapter extends NewProductListRecyclerAdapter {

    public interface ShoppingProductsAdapterListener {
        void deleteProduct(ProductModel selectedProduct);
    }

    private final ShoppingProductsAdapterListener listener;

    public ShoppingProductsAdapter(BaseActivity baseActivity, NewProductListRecyclerAdapterListener newProductListRecyclerAdapterListener,
                                   ShoppingProductsAdapterListener listener) {
        super(baseActivity, newProductListRecyclerAdapterListener);
        this.listener = listener;
    }

    @Override
    protected void bindHolder(ItemViewHolder holder, ProductModel productModel, int position) {
        super.bindHolder(holder, productModel, position);
        holder.deleteButton.setVisibility(View.VISIBLE);
        // The listener is checked at click time, so a null listener leaves the button shown but
        // without effect.
        holder.deleteButton.setOnClickListener(v -> {
            if(listener != null) {
                listener.deleteProduct(productModel);
            }
        });
    }

    /**
     * Removes only the first product with a matching id and returns at once, so the for-each loop
     * never continues over the changed list; an unknown id changes nothing.
     */
    public void removeFromProducts(String selectedProductId) {
        int index = 0;
        for (ProductModel item : productList) {
            if (item.getProductId().equals(selectedProductId)) {
                productList.remove(index);
                notifyDataSetChanged();
                return;
            }
            index++;
        }
    }
}
