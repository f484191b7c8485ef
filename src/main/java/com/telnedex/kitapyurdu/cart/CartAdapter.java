/*
 * Builds one row view per cart product for CartFragment, which calls getView itself for each
 * position and adds the rows to a plain layout. Each row is filled from a CartProductModel: a
 * Picasso-loaded thumbnail, the title with an out-of-stock marker, prices with an optional
 * struck-through original price, a campaign icon, and an overflow menu for products that are not
 * child products. Menu choices are sent back to the fragment by position, or open a number picker
 * that reports to the QuantityListener. The list comes from setItemList, and clicks read it by
 * position when they happen, so a position always refers to the list held at click time.
 */
package com.telnedex.kitapyurdu.cart;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.CartProductModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.QuantityListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartAdapter extends BaseAdapter {
    private final CartFragment fragment;
    private final QuantityListener listener;
    private final Context context;
    private final FragmentActivity fragmentActivity;
    private final CartAdapterListener adapterListener;
    /**
     * Stays null until setItemList is called. getCount reports 0 in that state, but getItem would
     * throw.
     */
    private List<CartProductModel> productList;

    public CartAdapter(CartFragment cartFragment, QuantityListener quantityListener, Context context, FragmentActivity fragmentActivity, CartAdapterListener listener) {
        fragment = cartFragment;
        this.listener = quantityListener;
        this.context = context;
        this.fragmentActivity = fragmentActivity;
        this.adapterListener = listener;
    }

    @Override
    public CartProductModel getItem(int posittion) {
        // There is no bounds check, so the position must be below getCount.
        return productList.get(posittion);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list is replaced.
        return position;
    }

    @Override
    public int getCount() {
        return  productList != null ? productList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // CartFragment.updateView always passes null here, so in that path every row is freshly
        // inflated and gets its own ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(fragmentActivity).inflate(R.layout.component_basket_item, parent, false);

            holder.image = convertView.findViewById(R.id.productImage);
            holder.title = convertView.findViewById(R.id.productTitle);
            holder.total = convertView.findViewById(R.id.total);
            holder.preparation = convertView.findViewById(R.id.preparation);
            holder.price = convertView.findViewById(R.id.unitPrice);
            holder.quantity = convertView.findViewById(R.id.quantity);
            holder.textViewPrice = convertView.findViewById(R.id.textViewPrice);
            holder.priceTableRow = convertView.findViewById(R.id.priceTableRow);
            holder.viewCampaign = convertView.findViewById(R.id.viewCampaign);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CartProductModel product = getItem(position);

        // The dimension resource gives a width in pixels, truncated to int, and the image URL is
        // rewritten to request that width.
        String imageUrl = TelnedexUtils.getNewImageUrlByWidth(product.getThumb(), (int) fragment.getResources().getDimension(R.dimen.list_item_image_width));
        Picasso.get().load(imageUrl).into(holder.image);

        // The marker is appended to the title further down, so out-of-stock products show it after
        // their name.
        String stock = "";
        if (!product.getStock()) {
            stock = "***";
        }

        // Child products show the child marker image and get no overflow menu. All other products
        // get the menu.
        if (product.isChildProduct()) {
            ImageView imageView = convertView.findViewById(R.id.childImage);
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageButton overflowButton = convertView.findViewById(R.id.overflowImageButton);
            // The product is stored as the button's tag because this button is the view handed to
            // the number picker. CartFragment.quantitySelected reads the product back from that
            // tag.
            overflowButton.setTag(product);
            overflowButton.setVisibility(View.VISIBLE);
            overflowButton.setOnClickListener(getOverFlowListener(overflowButton, position, overflowButton, product.isBundleProduct()));
        }

        // Bundle products hide the whole unit-price row.
        if (product.isBundleProduct()) {
            holder.priceTableRow.setVisibility(View.GONE);
        } else {
            holder.priceTableRow.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(product.getCampaignDescription())) {
            holder.viewCampaign.setVisibility(View.GONE);
        } else {
            holder.viewCampaign.setVisibility(View.VISIBLE);
            if (adapterListener != null) {
                holder.viewCampaign.setOnClickListener(v -> adapterListener.showCampaignToast(product.getCampaignDescription()));
            }
        }

        String price;

        // When the original price is shown, the unit-price field shows the original price struck
        // through and textViewPrice shows the current price. Otherwise the flags are replaced
        // outright, which also clears any strike-through left on a reused view.
        if (product.getShowOrigPrice()) {
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.textViewPrice.setText(product.getPrice());
            price = product.getOrigPrice();
        } else {
            holder.price.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            holder.textViewPrice.setText("");
            price = product.getPrice();
        }

        holder.title.setText(TelnedexUtils.fromHtml(product.getName() + " " + stock));
        holder.total.setText(product.getTotal());
        holder.quantity.setText(": " + product.getQuantity());
        holder.preparation.setText(product.getPreparation());
        holder.price.setText(": " + price);

        // The item is looked up again on click, so the current list decides which product detail
        // is opened.
        convertView.setOnClickListener(v -> {
            CartProductModel cartProductModel = getItem(position);
            fragment.itemClicked(cartProductModel.getProductID(), cartProductModel.isPointsCatalog());
        });

        return convertView;
    }

    private static class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView total;
        public TextView quantity;
        public TextView price;
        public TextView preparation;
        public TextView textViewPrice;
        public TableRow priceTableRow;
        public View viewCampaign;
    }

    /**
     * Only the reference is stored. notifyDataSetChanged does not rebuild rows that CartFragment
     * has already added to its layout.
     */
    public void setItemList(List<CartProductModel> itemList) {
        productList = itemList;
        notifyDataSetChanged();
    }

    /**
     * In getView, v and imageView are the same overflow button. Its icon switches to the selected
     * drawable while the popup is open and is reset by the dismiss listener.
     */
    private View.OnClickListener getOverFlowListener(View v, int position, ImageView imageView, boolean isBundleProduct) {

        return v1 -> {
            imageView.setImageResource(R.drawable.ic_overflow_selected);
            createPopUp(v, position, imageView, isBundleProduct);
        };
    }

    private void createPopUp(View v, int position, ImageView imageView, boolean isBundleProduct) {
        PopupMenu popUpMenu = new PopupMenu(context, imageView);
        // Bundle products get a separate menu resource. Both branches route item ids through the
        // listener below.
        int menuRes = isBundleProduct ? R.menu.overflow_list_cart_without_shopping:R.menu.overflow_list_cart;
        popUpMenu.getMenuInflater().inflate(menuRes, popUpMenu.getMenu());

        popUpMenu.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == R.id.delete){
                fragment.deleteClicked(position);
            }else if (item.getItemId() == R.id.shopping){
                fragment.shoppingClicked(position);
            }else if (item.getItemId() == R.id.quantity){
                // The current quantity must parse as an int, or parseInt throws. It is passed as
                // the picker's starting value.
                TelnedexUtils.showNumberPicker(fragmentActivity, v, listener, Integer.parseInt(productList.get(position).getQuantity()));
            }

            return false;
        });
        popUpMenu.setOnDismissListener(menu -> imageView.setImageResource(R.drawable.ic_overflow));
        popUpMenu.show();
    }

    /**
     * Implemented by CartFragment. It is called only for rows whose campaign description is
     * non-empty.
     */
    public interface CartAdapterListener{
        void showCampaignToast(String message);
    }

}
