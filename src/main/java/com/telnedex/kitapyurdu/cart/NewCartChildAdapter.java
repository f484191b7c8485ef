/*
 * Binds CartProductModel entries to cart product rows that show an image, a name, prices and an
 * optional error message. The isAnyErrorProduct flag is fixed when the adapter is built. When set,
 * every row draws red side lines and the last row closes the group with a rounded red frame, so
 * one adapter draws one product group in one border style. setItemList supplies the list and
 * rebinds all rows, and image taps go to the NewCartAdapterListener passed in. Each bind resets
 * colors, texts and visibilities first, because rows are reused across positions.
 */
package com.telnedex.kitapyurdu.cart;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.CartProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewCartChildAdapter extends RecyclerView.Adapter<NewCartChildAdapter.ViewHolder> {

    private final Context context;
    /**
     * Final, so drawing this group with or without the red frame takes a new adapter.
     */
    private final boolean isAnyErrorProduct;
    /**
     * May be null; the image click handler checks it before use.
     */
    private final NewCartAdapter.NewCartAdapterListener listener;
    private List<CartProductModel> list;


    public NewCartChildAdapter(Context context, boolean isAnyErrorProduct, NewCartAdapter.NewCartAdapterListener listener) {
        this.context = context;
        this.isAnyErrorProduct = isAnyErrorProduct;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_cart_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CartProductModel cartProductModel = list.get(position);

        // The listener is set again on every bind and keeps the current model, so a recycled row
        // reports the product it now shows and not an earlier one.
        holder.imageViewContainer.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickProductImage(cartProductModel);
            }
        });


        // Stars are removed from the name before fromHtml, so markup in the name is shown as
        // styled text.
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(TelnedexUtils.removeStarsFromProductName(cartProductModel.getName())));

        // The thumbnail URL is rewritten for the pixel width of dp_54. getDimension returns pixels
        // as a float and the cast drops the fraction. Picasso then loads the image into the view
        // without blocking the bind.
        String imageUrl = TelnedexUtils.getNewImageUrlByWidth(cartProductModel.getThumb(), (int)context.getResources().getDimension(R.dimen.dp_54));
        Picasso.get().load(imageUrl).into(holder.imageViewProduct);

        // Both side lines start transparent, and only the error branch below paints them.
        holder.viewContainerCartLeftLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        holder.viewContainerCartRightLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        // Row 0 gets a transparent top line and every later row a grey one, so separators appear
        // only between products.
        if (position == 0) {
            holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else {
            holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.grey_image_border));
        }

        // TextUtils.isEmpty is true for both null and "", and in either case the error view is
        // hidden and its old text cleared. Otherwise the error is shown as HTML.
        if (TextUtils.isEmpty(cartProductModel.getProductError())) {
            holder.errorView.setVisibility(View.GONE);
            holder.textViewError.setText("");
        } else {
            holder.errorView.setVisibility(View.VISIBLE);
            holder.textViewError.setText(TelnedexUtils.fromHtml(cartProductModel.getProductError()));

        }
        // With three products, rows 0 and 1 get red side lines and a transparent container. Row 2
        // (2 + 1 == 3) uses the rounded red drawable as its container background and clears its
        // side lines, so the drawable's border closes the frame.
        if (isAnyErrorProduct) {
            holder.viewContainerCartLeftLine.setBackgroundColor(context.getResources().getColor(R.color.red_dark));
            holder.viewContainerCartRightLine.setBackgroundColor(context.getResources().getColor(R.color.red_dark));
            // last item closes the red frame with rounded corners
            if (position + 1 == list.size()) {
                holder.viewContainerCartTopLine.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.containerView.setBackgroundResource(R.drawable.bg_transparent_radius_corner_red_dark);

                holder.viewContainerCartLeftLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                holder.viewContainerCartRightLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

            } else {
                holder.viewContainerCartTopLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                holder.containerView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }
        } else {
            // Without the error flag the container and both side lines are made transparent, so a
            // recycled row shows no red.
            holder.containerView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.viewContainerCartLeftLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.viewContainerCartRightLine.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        // Setting the paint flags to ANTI_ALIAS_FLAG alone removes any strike-through or other
        // flag the view had. Both price views are then hidden and shown again only when the model
        // asks for them; the total is always visible.
        holder.textViewUnitPrice.setText("");
        holder.textViewUnitPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        holder.textViewPrice.setText(cartProductModel.getPrice());
        holder.textViewTotal.setText(cartProductModel.getTotal());

        holder.textViewUnitPrice.setVisibility(View.GONE);
        holder.textViewPrice.setVisibility(View.GONE);

        // getShowPrice alone decides whether the price is visible; its text was set above either
        // way.
        if (cartProductModel.getShowPrice()) {
            holder.textViewPrice.setVisibility(View.VISIBLE);
        }

        // The original price text is set only when it will be shown; otherwise the view keeps the
        // empty text set above.
        if (cartProductModel.getShowOrigPrice()) {
            holder.textViewUnitPrice.setText(cartProductModel.getOrigPrice());
            holder.textViewUnitPrice.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Stores the list as given and rebinds every row. The last-row frame depends on list.size(),
     * so a list changed without calling this leaves the rows drawn for the old size.
     */
    public void setItemList(List<CartProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * Finds all row views once when the row is inflated; binding only changes their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewProduct;
        private final TextView textViewProductName;
        private final View containerView;
        private final View viewContainerCartLeftLine;
        private final View viewContainerCartRightLine;
        private final View viewContainerCartTopLine;
        private final TextView textViewTotal;
        private final TextView textViewPrice;
        private final TextView textViewUnitPrice;
        private final View imageViewContainer;
        private final View errorView;
        private final TextView textViewError;
        private final View topLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            containerView = itemView.findViewById(R.id.containerView);
            viewContainerCartLeftLine = itemView.findViewById(R.id.viewContainerCartLeftLine);
            viewContainerCartRightLine = itemView.findViewById(R.id.viewContainerCartRightLine);
            viewContainerCartTopLine = itemView.findViewById(R.id.viewContainerCartTopLine);
            textViewTotal = itemView.findViewById(R.id.textViewTotal);
            textViewPrice= itemView.findViewById(R.id.textViewPrice);
            textViewUnitPrice = itemView.findViewById(R.id.textViewUnitPrice);
            imageViewContainer = itemView.findViewById(R.id.imageViewContainer);
            errorView = itemView.findViewById(R.id.errorView);
            textViewError = itemView.findViewById(R.id.textViewError);
            topLine = itemView.findViewById(R.id.topLine);


        }
    }
}
