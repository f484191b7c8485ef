/*
 * Shows the products of one read-list tab, with each row holding the name, a resized image, two
 * buttons that move the product to one of the other two read-list states, and a remove button.
 * Clicks are not handled here: each one is passed to the listener with the product id and, for the
 * move buttons, the target status value. addList appends products and records the list type, and
 * that one type picks the button labels and statuses for every row. removeProduct and clearList
 * change the backing list and redraw the whole list.
 */
package com.telnedex.kitapyurdu.account.myReadList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ReadListResponseModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ReadListAdapter extends RecyclerView.Adapter<ReadListAdapter.ViewHolder> {

    private final Context context;
    private final ReadListAdapterListener listener;

    /**
     * Applies to all rows at once and stays willRead until addList stores the type of the tab
     * being shown.
     */
    private MyReadListType readListType = MyReadListType.willRead;
    /**
     * Null until the first addList, removeProduct or clearList call, so getItemCount checks it
     * with ListUtils.isEmpty before calling size.
     */
    private List<ReadListResponseModel.ProductModel> products;

    public ReadListAdapter(Context context, ReadListAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_read_list_product, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // get data
        final ReadListResponseModel.ProductModel product = products.get(position);

        // set data
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(product.getName()));
        // The one_hundred dimension is converted to pixels by getDimension and cut to an int, and
        // that width is put into the image URL before Picasso loads it into the row.
        Picasso.get().load(TelnedexUtils.getNewImageUrlByWidth(product.getImageUrl(), (int) context.getResources().getDimension(R.dimen.one_hundred))).into(holder.imageViewProduct);

        // These defaults remain only if readListType matches none of the three branches, and then
        // both buttons get empty titles and the willRead value.
        int firstBtnStatus = MyReadListType.willRead.getValue(), secondBtnStatus = MyReadListType.willRead.getValue();
        String firstBtnTitle = "", secondBtnTitle = "";

        // Each branch offers the two states other than the current tab, so in the reading tab the
        // first button sends willRead and the second sends read.
        if (readListType.equals(MyReadListType.willRead)) {
            // okuyacaklarım geçildi
            firstBtnTitle = context.getString(R.string.reading);
            secondBtnTitle = context.getString(R.string.read);

            // butonlara atılacak status değerleri
            firstBtnStatus = MyReadListType.reading.getValue();
            secondBtnStatus = MyReadListType.read.getValue();
        } else if (readListType.equals(MyReadListType.reading)) {
            // okuyorum geçildi
            firstBtnTitle = context.getString(R.string.will_read);
            secondBtnTitle = context.getString(R.string.read);

            // butonlara atılacak status değerleri
            firstBtnStatus = MyReadListType.willRead.getValue();
            secondBtnStatus = MyReadListType.read.getValue();
        } else if (readListType.equals(MyReadListType.read)) {
            // okuduklarım geçildi
            firstBtnTitle = context.getString(R.string.will_read);
            secondBtnTitle = context.getString(R.string.reading);

            // butonlara atılacak status değerleri
            firstBtnStatus = MyReadListType.willRead.getValue();
            secondBtnStatus = MyReadListType.reading.getValue();
        }

        // The content description is set to the same text as the visible label, so both buttons
        // are announced by their target state.
        holder.firstButton.setContentDescription(firstBtnTitle);
        holder.textViewFirstButton.setText(firstBtnTitle);
        holder.secondButton.setContentDescription(secondBtnTitle);
        holder.textViewSecondButton.setText(secondBtnTitle);

        // set listener
        int finalFirstBtnStatus = firstBtnStatus;
        // Listeners are set again on every bind, so a recycled holder always acts on the product
        // now bound to it.
        holder.firstButton.setOnClickListener(v -> onClickChangeStatusButton(product.getProductId(), finalFirstBtnStatus));
        int finalSecondBtnStatus = secondBtnStatus;
        holder.secondButton.setOnClickListener(v -> onClickChangeStatusButton(product.getProductId(), finalSecondBtnStatus));

        holder.removeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.removeFromList(product.getProductId());
            }
        });

        holder.imageViewContainer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickProduct(product.getProductId());
            }
        });
    }

    /**
     * With a null listener the move buttons do nothing.
     */
    private void onClickChangeStatusButton(String productId, int status) {
        if (listener != null) {
            listener.onReadListAdd(productId, status);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(products) ? 0 : products.size();
    }

    /**
     * Only the first product whose id equals productId is removed, and a missing id leaves the
     * list unchanged but still redraws it. Breaking right after remove keeps the for-each loop
     * from advancing over the changed list. Each stored product needs a non-null id, because
     * equals is called on the item's id.
     */
    public void removeProduct(String productId) {
        if (products == null) {
            products = new ArrayList<>();
        }

        int index = 0;

        for (ReadListResponseModel.ProductModel item : products) {
            if (item.getProductId().equals(productId)) {
                // remove
                products.remove(index);
                break;
            }
            index++;
        }

        notifyDataSetChanged();
    }

    /**
     * Products are appended, not replaced, so the caller must call clearList before loading
     * another tab. The new readListType also changes the buttons of rows that were added earlier.
     * Passing a null list makes addAll throw.
     */
    public void addList(List<ReadListResponseModel.ProductModel> wallModelList, MyReadListType readListType) {
        if (products == null) {
            products = new ArrayList<>();
        }

        products.addAll(wallModelList);

        // save readlist type
        this.readListType = readListType;

        notifyDataSetChanged();
    }

    /**
     * Replaces the list instead of clearing it in place, so a list passed earlier to addList is
     * not changed.
     */
    public void clearList() {
        products = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewProduct;
        private final View imageViewContainer;
        private final View firstButton;
        private final View secondButton;
        private final View removeButton;
        private final TextView textViewProductName;
        private final TextView textViewFirstButton;
        private final TextView textViewSecondButton;

        public ViewHolder(View itemView) {
            super(itemView);

            // get view
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            imageViewContainer = itemView.findViewById(R.id.imageViewContainer);
            firstButton = itemView.findViewById(R.id.firstButton);
            secondButton = itemView.findViewById(R.id.secondButton);
            removeButton = itemView.findViewById(R.id.removeButton);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewFirstButton = itemView.findViewById(R.id.textViewFirstButton);
            textViewSecondButton = itemView.findViewById(R.id.textViewSecondButton);
        }
    }
}
