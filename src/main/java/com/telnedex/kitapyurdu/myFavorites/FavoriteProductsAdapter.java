/*
 * Extends the shared product list adapter to overlay a top-right icon on each product cell: an
 * edit icon while edit mode is on, otherwise a note icon for products that have a note. Taps on
 * that icon go to a second listener, and the edit flag at tap time picks which method is called.
 * setEditMode and updateHasNoteProduct change state and then rebind every row.
 */
package com.telnedex.kitapyurdu.myFavorites;

import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.NewProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.utils.ListUtils;

public class FavoriteProductsAdapter extends NewProductListRecyclerAdapter {

    /**
     * Read both when binding and inside the icon click handler; change it through setEditMode so
     * that visible rows are redrawn.
     */
    private boolean isEditMode = false;

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    private final FavoriteProductsAdapterListener listener;

    public FavoriteProductsAdapter(BaseActivity base, NewProductListRecyclerAdapterListener listener, FavoriteProductsAdapterListener favoriteProductsAdapterListener) {
        super(base, listener);
        this.listener = favoriteProductsAdapterListener;
    }

    /**
     * Falls back to a do-nothing listener, so icon taps need no null check when none was passed to
     * the constructor.
     */
    private FavoriteProductsAdapterListener getListener(){
        if(listener != null) return listener;

        return new FavoriteProductsAdapterListener() {
            @Override
            public void editProductClicked(ProductModel p) {

            }

            @Override
            public void showNoteProductClicked(ProductModel p) {

            }
        };
    }

    /**
     * Updates only the first product whose id equals pId, then stops; an empty list or an unknown
     * id changes nothing and skips the redraw.
     */
    public void updateHasNoteProduct(String pId, boolean hasNote){
        if(!ListUtils.isEmpty(productList)){
            for(int i = 0 ; i < productList.size() ; i++){
                ProductModel p = productList.get(i);
                if(p.getProductId().equals(pId)){
                    p.setHasNote(hasNote);
                    productList.set(i, p);

                    notifyDataSetChanged();

                    break;
                }
            }
        }
    }

    @Override
    protected void bindHolder(ItemViewHolder holder, ProductModel model, int position) {
        super.bindHolder(holder, model, position);

        if(isEditMode){
            holder.imageViewRighTopFavorite.setVisibility(View.VISIBLE);
            holder.imageViewRighTopFavorite.setImageResource(R.drawable.icon_edit_product_favorite);
        }
        else
        {
            if(model.hasNote()){
                holder.imageViewRighTopFavorite.setVisibility(View.VISIBLE);
                holder.imageViewRighTopFavorite.setImageResource(R.drawable.icon_has_note_product);
            }
        }

        // The handler checks isEditMode when tapped, not when bound, so a row bound before a mode
        // switch still routes to the current action.
        holder.imageViewRighTopFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEditMode){
                    getListener().editProductClicked(model);
                }
                else
                {
                    getListener().showNoteProductClicked(model);
                }
            }
        });
    }


    /* ************************************************** INTERFACES ************************************************** */
    public interface FavoriteProductsAdapterListener{
        void editProductClicked(ProductModel p);
        void showNoteProductClicked(ProductModel p);
    }
}
