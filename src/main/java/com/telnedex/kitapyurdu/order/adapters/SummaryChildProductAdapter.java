/*
 * Lists the child products of one order-summary product, one component_child_summary_product row
 * each with image, HTML-rendered name, quantity, unit price and total. SummaryProductAdapter
 * creates one of these per parent row and hands it the children through setList. The quantity
 * chip's look depends on the quantity string, and each row's labels are partly bolded through
 * TextViewUtils.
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
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

import java.util.List;

public class SummaryChildProductAdapter extends RecyclerView.Adapter<SummaryChildProductAdapter.ViewHolder> {

    /**
     * Used for resource lookups and for the bold-label helper; held for the adapter's lifetime.
     */
    private final Context context;
    private List<OrderSummaryProductModel> list;

    public SummaryChildProductAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_child_summary_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderSummaryProductModel item = list.get(position);

        ImageViewUtils.loadImage(holder.imageViewProduct, item.getImage());

        holder.textViewProductName.setText(TelnedexUtils.fromHtml(item.getName()));

        // The quantity string has three cases. Null or empty hides the container, "1" shows it
        // plain with no background or padding, and any other value such as "3" shows it on the
        // yellow rounded background. Every branch sets visibility, background and padding, because
        // a recycled holder otherwise keeps the look of its previous row.
        if (TextUtils.isEmpty(item.getQuantity())) {
            holder.quantityContainer.setVisibility(View.GONE);
        } else if ("1".equals(item.getQuantity())) {
            holder.quantityContainer.setVisibility(View.VISIBLE);
            holder.quantityContainer.setBackgroundResource(0);
            holder.quantityContainer.setPadding(0, 0, 0, 0);
        } else {
            holder.quantityContainer.setVisibility(View.VISIBLE);
            holder.quantityContainer.setBackgroundResource(R.drawable.bg_yellow_light_fill_radius3);
            // getDimension returns pixels as a float and the cast drops the fraction: 5dp at
            // density 2.0 gives 10, and at 1.5 it gives 7.5, cut to 7.
            int padding = (int) context.getResources().getDimension(R.dimen._5dp);
            holder.quantityContainer.setPadding(padding, 0, padding, 0);
        }
        // The text is set even when the container is hidden, so a null quantity gives "Miktar:
        // null" in a view that is not shown.
        holder.textViewQuantity.setText("Miktar: " + item.getQuantity());
        // The label passed here matches the prefix written on the line above, without the trailing
        // space.
        TextViewUtils.setBoldText(holder.textViewQuantity, "Miktar:", R.color.black, context);

        holder.textViewPrice.setText("Fiyatı: " + item.getPrice());
        TextViewUtils.setBoldText(holder.textViewPrice, "Fiyatı:", R.color.black, context);

        holder.textViewTotalPrice.setText(item.getTotal());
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewQuantity = itemView.findViewById(R.id.textViewQuantity);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            textViewTotalPrice = itemView.findViewById(R.id.textViewTotalPrice);
            quantityContainer = itemView.findViewById(R.id.quantityContainer);
        }
    }
}
