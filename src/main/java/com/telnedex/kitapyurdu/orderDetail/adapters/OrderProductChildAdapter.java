/*
 * Renders the child products nested under one parent row of OrderProductAdapter, using the same
 * status colours, quantity styling and price labels. The parent creates one adapter per row,
 * passing itself as the checkbox listener and the outer OrderProductAdapterListener for taps. It
 * then calls setList with the children, the mode flags and the parent's position. Each child
 * checkbox toggle changes its model in place and hands the whole child list and that position back
 * through onClickCheckedChild, so the parent can store it on the matching parent model.
 */
package com.telnedex.kitapyurdu.orderDetail.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.NewOrderProductModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

import java.util.List;

public class OrderProductChildAdapter extends RecyclerView.Adapter<OrderProductChildAdapter.ViewHolder> {

    private final Context context;
    /**
     * Receives each child checkbox toggle together with productIndex. Calls on it are skipped when
     * it is null.
     */
    public final OrderProductChildAdapterListener listener;
    /**
     * Used only for taps on a child row, so child and parent rows reach the same click handler.
     */
    private final OrderProductAdapter.OrderProductAdapterListener orderProductAdapterListener;
    private List<NewOrderProductModel> list;
    private boolean isReturnable;
    private boolean isOrderEditable;
    /**
     * The parent row's position in OrderProductAdapter's list, set by setList. It is the index
     * onClickCheckedChild uses to find the parent model.
     */
    private int productIndex;

    public OrderProductChildAdapter(Context context, OrderProductChildAdapterListener listener, OrderProductAdapter.OrderProductAdapterListener orderProductAdapterListener) {
        this.context = context;
        this.listener = listener;
        this.orderProductAdapterListener = orderProductAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_order_child_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewOrderProductModel model = list.get(position);

        ImageViewUtils.loadImage(holder.imageViewProduct, model.getImage());
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(model.getName()));

        holder.containerView.setOnClickListener(view -> {
            if (orderProductAdapterListener != null) {
                orderProductAdapterListener.onClickProduct(model);
            }
        });

        // Children are selectable only in return mode and never while the order is editable,
        // unlike parent rows, which also allow selection for editing. For example, isReturnable
        // true with isOrderEditable true hides every child checkbox.
        if (model.getReturnable() && isReturnable && !isOrderEditable) {
            holder.checkboxContainer.setVisibility(View.VISIBLE);
            holder.checkBox.setImageResource(model.isSelected() ? R.drawable.icon_checkbox_active : R.drawable.icon_checkbox_passive);
            holder.checkboxContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips selection on the model, then passes the whole child list, not just
                    // this item, together with productIndex.
                    model.setSelected(!model.isSelected());
                    list.set(position, model);
                    if (listener != null) {
                        listener.onClickCheckedChild(list, productIndex);
                    }
                }
            });
        } else {
            holder.checkboxContainer.setVisibility(View.GONE);
        }

        int statusColor;

        // Uses the status-id sets from OrderProductAdapter, so both levels colour a status the
        // same way. An unknown id gets dark orange.
        if (OrderProductAdapter.orangeList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.dark_orange;
        } else if (OrderProductAdapter.greyList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.grey_text_color;
        } else if (OrderProductAdapter.redList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.red_dark;
        } else if (OrderProductAdapter.pointDarkList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.point_dark;
        } else if (OrderProductAdapter.greenList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.green_dark;
        } else {
            statusColor = R.color.dark_orange;
        }

        if (TextUtils.isEmpty(model.getOrderProductStatus())) {
            holder.orderStatusContainer.setVisibility(View.GONE);
        } else {
            holder.orderStatusContainer.setVisibility(View.VISIBLE);
            holder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, statusColor));
            holder.textViewOrderStatus.setText(model.getOrderProductStatus());
        }

        if (TextUtils.isEmpty(model.getQuantity())) {
            holder.quantityContainer.setVisibility(View.GONE);
        } else {
            // Same quantity styling as the parent rows. "1" is shown plain, with background and
            // padding cleared for recycled holders; other values get the yellow background with
            // 5dp side padding.
            if ("1".equals(model.getQuantity())) {
                holder.quantityContainer.setVisibility(View.VISIBLE);
                holder.quantityContainer.setBackgroundResource(0);
                holder.quantityContainer.setPadding(0, 0, 0, 0);
            } else {
                holder.quantityContainer.setVisibility(View.VISIBLE);
                holder.quantityContainer.setBackgroundResource(R.drawable.bg_yellow_light_fill_radius3);
                int _5dp = (int) context.getResources().getDimension(R.dimen._5dp);
                holder.quantityContainer.setPadding(_5dp, 0, _5dp, 0);
            }
        }

        if (TextUtils.isEmpty(model.getFoundQuantity())) {
            holder.foundQuantityContainer.setVisibility(View.GONE);
        } else {
            // A found quantity whose text differs from the ordered quantity, such as "1" against
            // "2", gets the light red background; equal text is shown plain.
            if (model.getQuantity().equals(model.getFoundQuantity())) {
                holder.foundQuantityContainer.setVisibility(View.VISIBLE);
                holder.foundQuantityContainer.setBackgroundResource(0);
                holder.foundQuantityContainer.setPadding(0, 0, 0, 0);
            } else {
                holder.foundQuantityContainer.setVisibility(View.VISIBLE);
                holder.foundQuantityContainer.setBackgroundResource(R.drawable.bg_very_light_red_fill_radius3);
                int _5dp = (int) context.getResources().getDimension(R.dimen._5dp);
                holder.foundQuantityContainer.setPadding(_5dp, 0, _5dp, 0);
            }
        }

        holder.textViewFoundQuantity.setText("Bulunan Miktar: " + model.getFoundQuantity());
        holder.textViewQuantity.setText("Sipariş Miktarı: " + model.getQuantity());

        if (TextUtils.isEmpty(model.getPrice())) {
            holder.textViewPrice.setVisibility(View.GONE);
        } else {
            holder.textViewPrice.setVisibility(View.VISIBLE);
            holder.textViewPrice.setText("Fiyatı: " + model.getPrice());
        }

        if (TextUtils.isEmpty(model.getTotal())) {
            holder.textViewTotalPrice.setVisibility(View.GONE);
        } else {
            holder.textViewTotalPrice.setVisibility(View.VISIBLE);
            holder.textViewTotalPrice.setText("Toplam: " + model.getTotal());

            TextViewUtils.setBoldText(holder.textViewTotalPrice, model.getTotal(), R.color.black, context);
        }

        TextViewUtils.setBoldText(holder.textViewTotalPrice, model.getTotal(), R.color.black, context);
    }

    /**
     * Rows appear only after this call, since getItemCount returns 0 while list is null.
     * productIndex ties this adapter to a single parent row.
     */
    public void setList(List<NewOrderProductModel> list, boolean isReturnable, int productIndex, boolean isOrderEditable) {
        this.list = list;
        this.isReturnable = isReturnable;
        this.productIndex = productIndex;
        this.isOrderEditable = isOrderEditable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Its one method is called on each child checkbox toggle with the updated child list and the
     * parent row index.
     */
    public interface OrderProductChildAdapterListener {

        void onClickCheckedChild(List<NewOrderProductModel> list, int productIndex);

    }

    /**
     * Looks up each child-row view once at creation, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewProduct, checkBox;
        private final TextView textViewProductName, textViewQuantity, textViewFoundQuantity, textViewOrderStatus,
                textViewPrice, textViewTotalPrice;
        private final View orderStatusContainer, quantityContainer, foundQuantityContainer, checkboxContainer,
                containerView, topLine;

        public ViewHolder(@NonNull View view) {
            super(view);

            topLine = view.findViewById(R.id.topLine);
            quantityContainer = view.findViewById(R.id.quantityContainer);
            foundQuantityContainer = view.findViewById(R.id.foundQuantityContainer);

            imageViewProduct = view.findViewById(R.id.imageViewProduct);
            textViewProductName = view.findViewById(R.id.textViewProductName);
            textViewOrderStatus = view.findViewById(R.id.textViewOrderStatus);
            textViewQuantity = view.findViewById(R.id.textViewQuantity);
            textViewFoundQuantity = view.findViewById(R.id.textViewFoundQuantity);
            textViewPrice = view.findViewById(R.id.textViewPrice);
            textViewTotalPrice = view.findViewById(R.id.textViewTotalPrice);
            checkBox = view.findViewById(R.id.checkBox);
            orderStatusContainer = view.findViewById(R.id.orderStatusContainer);
            containerView = view.findViewById(R.id.containerView);
            checkboxContainer = view.findViewById(R.id.checkboxContainer);

        }
    }
}
