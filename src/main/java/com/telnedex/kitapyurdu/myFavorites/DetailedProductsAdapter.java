/*
 * Extends the shared product list adapter with favorites and my-library behaviour on each row.
 * bindHolder lets the base class bind the row first, then overlays an edit icon and a note icon.
 * In my-library mode it also swaps the buying controls for one library action, whose label and
 * callback depend on whether this is the main library list. Taps go to two optional listener
 * interfaces, which are replaced by no-op listeners when absent. updateHasNoteProduct and
 * updateProduct patch single entries of the inherited productList and refresh the view.
 */
package com.telnedex.kitapyurdu.myFavorites;

import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.product.NewProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.Log;

public class DetailedProductsAdapter extends NewProductListRecyclerAdapter {
    /**
     * When true, bindHolder shows the edit icon on every row; changed only through setEditMode.
     */
    private boolean isEditMode;
    private final DetailedProductsAdapterListener detailedProductsListener;
    private final MyLibProductsAdapterListener myLibListener;
    /**
     * Set only by the six-argument constructor; the three-argument form leaves this and
     * isMyLibMain false, so rows keep the base layout.
     */
    private boolean isMyLibMode;
    private boolean isMyLibMain;

    /**
     * Rebinds every row so the new mode reaches rows already on screen, since the edit icon is
     * applied in bindHolder.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * Favorites-only form with no my-library listener; both my-library flags stay false.
     */
    public DetailedProductsAdapter(BaseActivity baseActivity, NewProductListRecyclerAdapterListener listener, DetailedProductsAdapterListener detailedProductsListener) {
        super(baseActivity, listener);
        this.detailedProductsListener = detailedProductsListener;
        this.myLibListener = null;
    }

    public DetailedProductsAdapter(BaseActivity baseActivity,
                                   NewProductListRecyclerAdapterListener listener,
                                   DetailedProductsAdapterListener detailedProductsListener,
                                   MyLibProductsAdapterListener myLibProductsAdapterListener,
                                   boolean isMyLibMode,
                                   boolean isMyLibMain) {
        super(baseActivity, listener);
        this.detailedProductsListener = detailedProductsListener;
        this.myLibListener = myLibProductsAdapterListener;
        this.isMyLibMode = isMyLibMode;
        this.isMyLibMain = isMyLibMain;
    }

    /**
     * Returns a no-op listener when none was given, so the click handlers in bindHolder can call
     * it without a null check; a new empty instance is built on each call.
     */
    private DetailedProductsAdapterListener getDetailedProductsListener() {
        return detailedProductsListener != null ? detailedProductsListener : new DetailedProductsAdapterListener() {
            @Override
            public void editProductClicked(ProductModel productModel) {

            }

            @Override
            public void showNoteProductClicked(ProductModel productModel) {

            }
        };
    }

    /**
     * Same no-op fallback as getDetailedProductsListener, for the my-library callbacks.
     */
    private MyLibProductsAdapterListener getMyLibListener() {
            return myLibListener != null ? myLibListener : new MyLibProductsAdapterListener() {
            @Override
            public void addToMyLib(ProductModel productModel) {

            }

            @Override
            public void editShelf(MyLibProductModel productModel) {

            }
        };
    }

    /**
     * Updates the first product whose id equals productId, then redraws the whole list. It returns
     * without change when ListUtils reports the list empty or when no id matches.
     */
    public void updateHasNoteProduct(String productId, boolean hasNote) {
        int position = 0;
        if(ListUtils.isEmpty(productList)) return;
        for (ProductModel productModel : productList) {
            if (productModel.getProductId().equals(productId)) {
                productModel.setHasNote(hasNote);
                productList.set(position, productModel);
                notifyDataSetChanged();
                return;
            }
            position++;
        }

    }

    /**
     * Calls the base binding first, then layers the edit icon, the note icon and the my-library
     * controls over it.
     */
    @Override
    protected void bindHolder(ItemViewHolder itemViewHolder, ProductModel productModel, int position) {
        super.bindHolder(itemViewHolder, productModel, position);

        if (isEditMode) {
            itemViewHolder.imageViewRighTopFavorite.setVisibility(View.VISIBLE);
            // The edit icon differs only by mode: the favorites icon outside my-library mode and
            // the green icon inside it.
            itemViewHolder.imageViewRighTopFavorite.setImageResource(!isMyLibMode ? R.drawable.icon_edit_product_favorite : R.drawable.icon_edit_product_green);
            itemViewHolder.imageViewRighTopFavorite.setOnClickListener(v -> getDetailedProductsListener().editProductClicked(productModel));
        }

        if (productModel.hasNote()) {
            itemViewHolder.imageViewRightTopNote.setVisibility(View.VISIBLE);
            // The note icon and its tap target appear only for products whose hasNote flag is set,
            // for example after updateHasNoteProduct.
            itemViewHolder.imageViewRightTopNote.setImageResource(!isMyLibMode ? R.drawable.icon_has_note_product : R.drawable.icon_has_note_product_blue);
            itemViewHolder.imageViewRightTopNote.setOnClickListener(v -> getDetailedProductsListener().showNoteProductClicked(productModel));
        }

        // My-library rows hide the rating, favorite, price and every purchase control, leaving
        // only the library action. It is labelled edit shelf on the main library list and add book
        // elsewhere.
        if (isMyLibMode) {
            itemViewHolder.ratingBar.setVisibility(View.GONE);
            itemViewHolder.favoriteButton.setVisibility(View.GONE);
            itemViewHolder.priceLinearLayout.setVisibility(View.GONE);
            itemViewHolder.addToCartView.setVisibility(View.GONE);
            itemViewHolder.goToProductView.setVisibility(View.GONE);
            itemViewHolder.buyItNowView.setVisibility(View.GONE);
            itemViewHolder.inBasketView.setVisibility(View.GONE);
            itemViewHolder.myLibActionView.setVisibility(View.VISIBLE);
            if (isMyLibMain) {
                itemViewHolder.myLibActionTitleTextView.setText(context.getString(R.string.edit_shelf));
            } else {
                itemViewHolder.myLibActionTitleTextView.setText(context.getString(R.string.my_lib_add_book));
            }
        }

        // The listener is attached in every mode, but taps act only in my-library mode. On the
        // main list the product is cast to MyLibProductModel, so rows there must hold that type.
        itemViewHolder.myLibActionView.setOnClickListener(v -> {
            if (isMyLibMode) {
                if (isMyLibMain) {
                    getMyLibListener().editShelf((MyLibProductModel) productModel);
                } else {
                    getMyLibListener().addToMyLib(productModel);
                }
            }
        });

    }

    /**
     * Replaces the entry at position only when that entry is a MyLibProductModel with the same lib
     * product id, then redraws just that row. For example, position 3 holding the same lib id is
     * swapped and row 3 is refreshed, while a different id leaves the list untouched. Failures are
     * logged, not thrown.
     */
    public void updateProduct(MyLibProductModel newLibProductModel, int position) {
        try {
            // -1 and positions past the end return quietly; any other negative value reaches get
            // and is caught below as IndexOutOfBoundsException.
            if (position == -1 || position >= productList.size()) return;

            Object currentItem = productList.get(position);
            if (currentItem instanceof MyLibProductModel) {
                MyLibProductModel product = (MyLibProductModel) currentItem;
                if (product.getLibProductId().equals(newLibProductModel.getLibProductId())) {
                    productList.set(position, newLibProductModel);
                    notifyItemChanged(position);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e("DetailedProductsAdapter", "Hatalı index: " + position, e);
        } catch (ClassCastException e) {
            Log.e("DetailedProductsAdapter", "Model türü uyuşmuyor", e);
        } catch (Exception e) {
            Log.e("DetailedProductsAdapter", "updateProduct sırasında bir hata oluştu", e);
        }
    }

    /**
     * Row callbacks for favorites: the edit icon shown in edit mode and the note icon shown on
     * products that have a note.
     */
    public interface DetailedProductsAdapterListener {
        void editProductClicked(ProductModel productModel);

        void showNoteProductClicked(ProductModel productModel);
    }

    /**
     * My-library row action: addToMyLib fires on non-main lists and editShelf on the main library
     * list.
     */
    public interface MyLibProductsAdapterListener {
        void addToMyLib(ProductModel productModel);
        void editShelf(MyLibProductModel productModel);
    }
}
