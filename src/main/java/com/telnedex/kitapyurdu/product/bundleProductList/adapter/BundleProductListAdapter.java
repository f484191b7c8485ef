/*
 * Binds bundle products to rows that show a name, a price, a resized image and a separator line,
 * and reports a row tap by product id. The list starts unset and grows only through addItemList,
 * which appends items and refreshes the whole view. getItemCount reports 0 until items exist, so
 * no row is bound before the first addItemList call.
 */
package com.telnedex.kitapyurdu.product.bundleProductList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.BundleProductListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BundleProductListAdapter extends RecyclerView.Adapter<BundleProductListAdapter.ViewHolder> {

    /**
     * Receives the id of the tapped product.
     */
    public interface BundleProductListAdapterListener {
        void onProductClick(String productId);
    }

    private final Context context;
    private final BundleProductListAdapterListener listener;
    /**
     * Created lazily by addItemList and null until the first items arrive.
     */
    private List<BundleProductListModel> productList;


    public BundleProductListAdapter(Context context, BundleProductListAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_bundle_product_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BundleProductListModel product = productList.get(position);

        holder.textViewProductName.setText(product.getName());
        holder.textViewPrice.setText(product.getSellPrice());

        // The separator is hidden only on the last row. Because views are recycled, the else
        // branch must show it again; otherwise a holder reused from the old last row would stay
        // without a line after more items are appended.
        if (position == productList.size() - 1) {
            holder.greyLine.setVisibility(View.INVISIBLE);
        } else {
            holder.greyLine.setVisibility(View.VISIBLE);
        }

        // The dimension is read in pixels and truncated to int, and that width is passed to
        // TelnedexUtils.getNewImageUrlByWidth to build the URL that Picasso loads.
        int size = (int) context.getResources().getDimension(R.dimen.one_hundred_twenty_five);
        String imageUrlWithNewSize = TelnedexUtils.getNewImageUrlByWidth(product.getImageUrl(), size);
        Picasso.get().load(imageUrlWithNewSize).into(holder.productImage);

        // Rows are made clickable only when a listener was supplied.
        if (listener != null)
            holder.containerView.setOnClickListener(view -> listener.onProductClick(product.getProductId()));
    }

    public void addItemList(List<BundleProductListModel> list) {
        if (productList == null) productList = new ArrayList<>();
        productList.addAll(list);
        // notifyDataSetChanged rebinds every row, which also brings back the separator on the row
        // that was previously last.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(productList)) return 0;
        else return productList.size();
    }

    /**
     * Holds the row's views, looked up once for each inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView productImage;
        private final TextView textViewProductName, textViewPrice;
        private final View containerView, greyLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.productImage);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            greyLine = itemView.findViewById(R.id.greyLine);
            containerView = itemView.findViewById(R.id.containerView);
        }
    }
}
