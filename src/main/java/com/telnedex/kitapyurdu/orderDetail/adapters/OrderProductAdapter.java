/*
 * Shows the products of one order in a RecyclerView; each row has an image, name, coloured status,
 * quantities, prices, and an optional checkbox and quantity stepper. setList supplies the models
 * plus two mode flags, isReturnable and isOrderEditable, which decide when checkboxes and steppers
 * appear. A row with child products builds a nested OrderProductChildAdapter, which reports child
 * checkbox changes back through onClickCheckedChild; that method stores the child list on the
 * parent model. Selection lives in the models themselves, so getSelectedList and
 * getSelectedCancelProducts read whatever the user has toggled.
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
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder> implements OrderProductChildAdapter.OrderProductChildAdapterListener {

    /**
     * onBindViewHolder here and OrderProductChildAdapter match status ids as strings against these
     * sets to pick the status text colour. An id found in none of the sets gets dark orange.
     */
    public final static Set<String> orangeList = new HashSet<>(Arrays.asList("3", "6", "9"));
    public final static Set<String> greyList = new HashSet<>(Collections.singletonList("0"));
    public final static Set<String> redList = new HashSet<>(Arrays.asList("2", "5", "7", "8", "14"));
    public final static Set<String> pointDarkList = new HashSet<>(Collections.singletonList("4"));
    public final static Set<String> greenList = new HashSet<>(Collections.singletonList("1"));
    /**
     * Both parent rows and the nested child adapters forward product taps to this listener. It may
     * be null, and every call on it is guarded.
     */
    public final OrderProductAdapterListener listener;
    private final Context context;
    /**
     * Held by reference and changed in place: checkbox and stepper taps mutate its models, so the
     * list object passed to setList carries the selection too.
     */
    private List<NewOrderProductModel> list;
    /**
     * Set only through setList. Together with isOrderEditable, it decides which rows show a
     * checkbox and the quantity stepper.
     */
    private boolean isReturnable;
    private boolean isOrderEditable;

    /**
     * The context is kept for colours, dimensions and the nested adapters' layout setup.
     */
    public OrderProductAdapter(Context context, OrderProductAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewOrderProductModel model = list.get(position);

        ImageViewUtils.loadImage(holder.imageViewProduct, model.getImage());
        holder.textViewProductName.setText(TelnedexUtils.fromHtml(model.getName()));

        holder.containerView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickProduct(model);
            }
        });

        // && binds tighter than ||, so the checkbox shows when both the order and this product are
        // returnable, or when both the order and this product are editable. For example,
        // isReturnable false with isOrderEditable true and an editable model still shows it.
        if (isReturnable && model.getReturnable() || isOrderEditable && model.isEditable()) {
            holder.checkboxContainer.setVisibility(View.VISIBLE);
            holder.checkBox.setImageResource(model.isSelected() ? R.drawable.icon_checkbox_active : R.drawable.icon_checkbox_passive);
            holder.checkboxContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles selection on the model itself, then notifyDataSetChanged rebinds
                    // every row. That redraws the checkbox icon and the stepper visibility, which
                    // depends on isSelected.
                    model.setSelected(!model.isSelected());
                    list.set(position, model);
                    if (listener != null) {
                        listener.orderProductCheckboxChecked();
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.checkboxContainer.setVisibility(View.GONE);
        }

        int statusColor;

        // The sets are checked in the order orange, grey, red, point-dark, green. No id appears in
        // two sets, so the order does not change the outcome.
        if (orangeList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.dark_orange;
        } else if (greyList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.grey_text_color;
        } else if (redList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.red_dark;
        } else if (pointDarkList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.point_dark;
        } else if (greenList.contains(model.getOrderProductStatusId())) {
            statusColor = R.color.green_dark;
        } else {
            statusColor = R.color.dark_orange;
        }

        // The colour is applied only when status text exists; an empty or null status hides the
        // whole container.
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
            // A quantity of exactly "1" is shown plain, with background and padding cleared
            // because a recycled holder may still carry them. Any other text, such as "3", gets
            // the yellow background with 5dp side padding, read in pixels and truncated to int.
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
            // The found quantity is compared as text with the ordered quantity. "2" against "2" is
            // shown plain, while "1" against "2" gets the light red background.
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

        // Both labels are filled whatever their containers' visibility; the container checks above
        // alone decide whether they are seen.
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

            // setBoldText is given the bare total string, not the prefixed text just written into
            // the view.
            TextViewUtils.setBoldText(holder.textViewTotalPrice, model.getTotal(), R.color.black, context);
        }

        // A row without children gets the grey background and a hidden nested list. A row with
        // children gets a green border and a fresh OrderProductChildAdapter on every bind. That
        // adapter receives this adapter as its checkbox listener and the row position as
        // productIndex, so child toggles land on the right parent model.
        if (ListUtils.isEmpty(model.getChildProducts())) {
            holder.recyclerViewList.setVisibility(View.GONE);
            holder.containerView.setBackgroundResource(R.drawable.bg_gray_radius_pass);
        } else {
            holder.recyclerViewList.setVisibility(View.VISIBLE);
            holder.containerView.setBackgroundResource(R.drawable.bg_border_dark_green_not_fill_radius3);
            OrderProductChildAdapter orderProductChildAdapter = new OrderProductChildAdapter(context, this, listener);
            RecyclerViewUtils.initRecyclerView(holder.recyclerViewList, context, RecyclerViewUtils.Direction.vertical, 0, orderProductChildAdapter);
            // isReturnable and isOrderEditable are passed through so the child adapter can apply
            // its own checkbox rule.
            orderProductChildAdapter.setList(model.getChildProducts(), isReturnable, position, isOrderEditable);
        }

        // The stepper shows only for a selected product in an editable order. It is hidden again
        // at the end of this method when the ordered quantity is "1".
        if (model.isSelected() && isOrderEditable) {
            holder.selectQuantityContainerView.setVisibility(View.VISIBLE);
        } else {
            holder.selectQuantityContainerView.setVisibility(View.GONE);
        }

        holder.textViewSelectedQuantity.setText(model.getEditableSelectedQuantity());

        // The edited quantity is kept as a string on the model. Minus stops at 1, so "2" becomes
        // "1" but "1" stays. Only the counter text is updated; the row is not rebound.
        holder.buttonMinus.setOnClickListener(view -> {
            int value = getIntValue(model.getEditableSelectedQuantity());
            if (value > 1) {
                value--;
                model.setEditableSelectedQuantity("" + value);
                list.set(position, model);
                holder.textViewSelectedQuantity.setText("" + value);
            }
        });

        // Plus is capped by the ordered quantity: with quantity "3", "2" becomes "3" and a further
        // tap does nothing. Values that do not parse count as 1 through getIntValue.
        holder.buttonPlus.setOnClickListener(view -> {
            int maxValue = getIntValue(model.getQuantity());
            int value = getIntValue(model.getEditableSelectedQuantity());
            if (value < maxValue) {
                value++;
                model.setEditableSelectedQuantity("" + value);
                list.set(position, model);
                holder.textViewSelectedQuantity.setText("" + value);
            }
        });

        // Runs last so it overrides the stepper visibility chosen above: a single-item product
        // never gets a stepper, even when selected in an editable order.
        if (model.getQuantity().equals("1")) {
            holder.selectQuantityContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Any parse failure, including null, empty or non-numeric text such as "abc", yields 1, which
     * the stepper treats as its minimum.
     */
    private int getIntValue(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception ignored) {
        }

        return 1;
    }

    @Override
    public void onClickCheckedChild(List<NewOrderProductModel> list, int productIndex) {
        NewOrderProductModel orderProductModel = this.list.get(productIndex);
        orderProductModel.setChildProducts(list);
        this.list.set(productIndex, orderProductModel);

        if (listener != null) {
            listener.orderProductCheckboxChecked();
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setList(List<NewOrderProductModel> list, boolean isReturnable, boolean isOrderEditable) {
        this.isOrderEditable = isOrderEditable;
        this.list = list;
        this.isReturnable = isReturnable;
        notifyDataSetChanged();
    }

    /**
     * Gathers selected products at both levels, walking each parent and then its children. A
     * selected parent and a selected child of it both appear, parent first.
     */
    public List<NewOrderProductModel> getSelectedList() {
        List<NewOrderProductModel> newList = new ArrayList<>();
        for (NewOrderProductModel model : list) {
            if (model.isSelected()) {
                newList.add(model);
            }
            for (NewOrderProductModel model2 : model.getChildProducts()) {
                if (model2.isSelected()) {
                    newList.add(model2);
                }
            }
        }
        return newList;
    }

    /**
     * Unlike getSelectedList, only selected parents count, and each brings all its children
     * whatever their own selection. Each child's edited quantity is overwritten with the parent's.
     * For example, a selected parent with stepper value "2" and two children yields three entries,
     * all carrying "2".
     */
    public List<NewOrderProductModel> getSelectedCancelProducts() {
        List<NewOrderProductModel> newList = new ArrayList<>();

        for (NewOrderProductModel model : list) {
            if (model.isSelected()) {
                newList.add(model);
                for (NewOrderProductModel n : model.getChildProducts()) {
                    n.setEditableSelectedQuantity(model.getEditableSelectedQuantity());
                    newList.add(n);
                }
            }
        }

        return newList;
    }

    /**
     * Receives product taps from either level, and a notice after each checkbox change on a parent
     * row or a nested child.
     */
    public interface OrderProductAdapterListener {

        void onClickProduct(NewOrderProductModel model);

        void orderProductCheckboxChecked();

    }

    /**
     * Looks up every row view once at creation, so binding never searches the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewProduct, checkBox;
        private final TextView textViewProductName, textViewQuantity, textViewFoundQuantity, textViewOrderStatus,
                textViewPrice, textViewTotalPrice, textViewSelectedQuantity;
        private final View orderStatusContainer, quantityContainer, foundQuantityContainer, containerView, checkboxContainer,
        selectQuantityContainerView, buttonMinus, buttonPlus;

        private final RecyclerView recyclerViewList;

        public ViewHolder(@NonNull View view) {
            super(view);

            imageViewProduct = view.findViewById(R.id.imageViewProduct);
            textViewProductName = view.findViewById(R.id.textViewProductName);
            checkBox = view.findViewById(R.id.checkBox);
            textViewOrderStatus = view.findViewById(R.id.textViewOrderStatus);
            textViewQuantity = view.findViewById(R.id.textViewQuantity);
            quantityContainer = view.findViewById(R.id.quantityContainer);
            textViewFoundQuantity = view.findViewById(R.id.textViewFoundQuantity);
            foundQuantityContainer = view.findViewById(R.id.foundQuantityContainer);
            textViewPrice = view.findViewById(R.id.textViewPrice);
            textViewTotalPrice = view.findViewById(R.id.textViewTotalPrice);
            recyclerViewList = view.findViewById(R.id.recyclerViewList);
            orderStatusContainer = view.findViewById(R.id.orderStatusContainer);
            containerView = view.findViewById(R.id.containerView);
            selectQuantityContainerView = view.findViewById(R.id.selectQuantityContainerView);
            textViewSelectedQuantity = view.findViewById(R.id.textViewSelectedQuantity);
            buttonMinus = view.findViewById(R.id.buttonMinus);
            buttonPlus = view.findViewById(R.id.buttonPlus);
            checkboxContainer = view.findViewById(R.id.checkboxContainer);
        }
    }
}
