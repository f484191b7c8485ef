/*
 * Lists the products of an order summary, one component_summary_product row per
 * OrderSummaryProductModel. Each row shows image, HTML-rendered name, a quantity chip, unit price
 * and total. When the product has child products, the row also shows a nested vertical list driven
 * by its own SummaryChildProductAdapter. The row's frame background tells the two kinds apart:
 * gray without children, a dark green border with them. setList replaces the list and redraws all
 * rows.
 */
package com.telnedex.kitapyurdu.order.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.OrderSummaryProductModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

import java.util.List;

public class SummaryProductAdapter extends RecyclerView.Adapter<SummaryProductAdapter.ViewHolder> {

    /**
     * Passed to each nested SummaryChildProductAdapter and used for resources and the bold-label
     * helper.
     */
    private final Context context;
    /**
     * Null until setList runs; getItemCount then returns zero.
     */
    private List<OrderSummaryProductModel> list;

    public SummaryProductAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_summary_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderSummaryProductModel item = list.get(position);

        // The last row hides its bottom margin: with four products, positions 0 to 2 keep it and
        // position 3 drops it.
        if (position + 1 == list.size()) {
            holder.bottomMargin.setVisibility(View.GONE);
        } else {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        }

        ImageViewUtils.loadImage(holder.imageViewProduct, item.getImage());

        holder.textViewProductName.setText(TelnedexUtils.fromHtml(item.getName()));

        // A null or empty quantity hides the chip, "1" shows it without background or padding, and
        // any other value such as "2" gets the yellow background and _5dp side padding. Each
        // branch resets all three properties because holders are reused across rows.
        if (TextUtils.isEmpty(item.getQuantity())) {
            holder.quantityContainer.setVisibility(View.GONE);
        } else if ("1".equals(item.getQuantity())) {
            holder.quantityContainer.setVisibility(View.VISIBLE);
            holder.quantityContainer.setBackgroundResource(0);
            holder.quantityContainer.setPadding(0, 0, 0, 0);
        } else {
            holder.quantityContainer.setVisibility(View.VISIBLE);
            holder.quantityContainer.setBackgroundResource(R.drawable.bg_yellow_light_fill_radius3);
            // The float pixel size is truncated, so 5dp at density 1.5 becomes 7 rather than 7.5.
            int padding = (int) context.getResources().getDimension(R.dimen._5dp);
            holder.quantityContainer.setPadding(padding, 0, padding, 0);
        }
        // Set even when the chip is hidden; a null quantity would read "Miktar: null" there.
        holder.textViewQuantity.setText("Miktar: " + item.getQuantity());
        TextViewUtils.setBoldText(holder.textViewQuantity, "Miktar:", R.color.black, context);

        holder.textViewPrice.setText("Fiyatı: " + item.getPrice());
        TextViewUtils.setBoldText(holder.textViewPrice, "Fiyatı:", R.color.black, context);

        holder.textViewTotalPrice.setText(item.getTotal());

        // Both branches set the nested list's visibility and the frame background, since a
        // recycled holder may still show a previous product's children or border.
        if (ListUtils.isEmpty(item.getChildProducts())) {
            holder.recyclerViewList.setVisibility(View.GONE);
            holder.containerView.setBackgroundResource(R.drawable.bg_gray_radius_pass);
        } else {
            holder.recyclerViewList.setVisibility(View.VISIBLE);
            holder.containerView.setBackgroundResource(R.drawable.bg_border_dark_green_not_fill_radius3);
            // A fresh child adapter is made on every bind, so no child rows carry over from the
            // product the holder showed before. The nested RecyclerView is set up with it first,
            // and the children are then handed over through setList, which notifies the new
            // adapter.
            SummaryChildProductAdapter childProductAdapter = new SummaryChildProductAdapter(context);
            RecyclerViewUtils.initRecyclerView(holder.recyclerViewList, context, RecyclerViewUtils.Direction.vertical, 0, childProductAdapter);
            childProductAdapter.setList(item.getChildProducts());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<OrderSummaryProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewProduct;
        private final TextView textViewProductName;
        private final TextView textViewQuantity;
        private final TextView textViewPrice;
        private final TextView textViewTotalPrice;
        private final View quantityContainer;
        private final RecyclerView recyclerViewList;
        private final View bottomMargin;
        private final View containerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewQuantity = itemView.findViewById(R.id.textViewQuantity);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            textViewTotalPrice = itemView.findViewById(R.id.textViewTotalPrice);
            quantityContainer = itemView.findViewById(R.id.quantityContainer);
            recyclerViewList = itemView.findViewById(R.id.recyclerViewList);
            bottomMargin = itemView.findViewById(R.id.bottomMargin);
            containerView = itemView.findViewById(R.id.containerView);
        }
    }
}
