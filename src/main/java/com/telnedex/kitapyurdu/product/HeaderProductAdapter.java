/*
 * Shows a horizontal row of product thumbnails in a RecyclerView and passes taps on an item's
 * image container to a listener, together with the item and its adapter position. The list is kept
 * by reference, so the adapter's notify calls must follow any later change to it. Each bound row
 * either loads a width-scaled thumbnail through Picasso or hides the image when the product has no
 * thumb.
 */
package com.telnedex.kitapyurdu.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HeaderProductAdapter extends RecyclerView.Adapter<HeaderProductAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and read during binding for the thumbnail width
     * dimension, so binding depends on a holder having been created first.
     */
    private Context context;
    private final HeaderProductAdapterListener listener;
    private final List<ProductModel> productList;

    public interface HeaderProductAdapterListener {
        void headerProductClicked(ProductModel item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView productImage;
        private final View productImageContainerView;

        public ViewHolder(View itemView) {
            super(itemView);
            productImageContainerView = itemView.findViewById(R.id.productImageContainerView);
            productImage = itemView.findViewById(R.id.productImage);
        }
    }

    public HeaderProductAdapter(List<ProductModel> productList, HeaderProductAdapterListener listener) {
        this.productList = productList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public HeaderProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_header_product_item, parent, false);

        return new HeaderProductAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull HeaderProductAdapter.ViewHolder holder, int position) {
        ProductModel item = productList.get(position);

        // A null or empty thumb hides the image; because holders are recycled, the other branch
        // has to set VISIBLE again.
        if (!TextUtils.isEmpty(item.getThumb())) {
            holder.productImage.setVisibility(View.VISIBLE);
            // The URL is built from the thumb and the pixel size of the 79dp dimension resource,
            // truncated to an int.
            String url = TelnedexUtils.getNewImageUrlByWidth(item.getThumb(), (int) context.getResources().getDimension(R.dimen._79dp));
            Picasso.get().load(url).into(holder.productImage);
        } else {
            holder.productImage.setVisibility(View.GONE);
        }

        // The listener is set again on each bind so that the captured item and position match the
        // row now shown; with a null listener, taps do nothing.
        holder.productImageContainerView.setOnClickListener(v -> {
            if (listener != null) {
                listener.headerProductClicked(item, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(productList)) {
            return 0;
        }

        return productList.size();
    }
}
