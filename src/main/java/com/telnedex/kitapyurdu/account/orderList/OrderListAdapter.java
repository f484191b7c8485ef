/*
 * Displays a list of orders in a RecyclerView, with an optional header row at the top that shows
 * an order-count text and a filter button. addItemList appends orders and sets the header text and
 * header flag. getItemCount and getItemViewType treat position 0 as the header while the flag is
 * on, and onBindViewHolder subtracts that one-row offset to find the order for each position.
 * Button clicks on rows are passed to an optional listener, and clearList empties the orders and
 * hides the header.
 */
package com.telnedex.kitapyurdu.account.orderList;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.OrderListModel;
import com.telnedex.kitapyurdu.orderDetail.OrderColorList;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until the first addItemList or clearList call; the count methods check it with
     * ListUtils.isEmpty before reading its size.
     */
    private List<OrderListModel> orderList;
    @Nullable
    private final OrderListAdapterListener listener;
    /**
     * Rendered as HTML into the header row's count label.
     */
    private String orderCountText;
    /**
     * When true, position 0 is the header and every order sits one position later than its index
     * in orderList.
     */
    private boolean showFilters;
    private final Context context;

    public OrderListAdapter(@Nullable OrderListAdapterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType and is one of the two CellType values: 0 for
        // the header, 1 for an order.
        if (viewType == CellType.order.getValue()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.component_order_list_item, parent, false);
            return new OrderViewHolder(view);
        }
        if (viewType == CellType.filter.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_filter_view, parent, false);
            return new FilterViewHolder(view);
        }

        // Fallback for any other view type; getItemViewType only returns the two CellType values,
        // so this adapter's own rows never reach it.
        return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            filterViewHolder.textViewOrderCount.setText(TelnedexUtils.fromHtml(orderCountText));
            if (listener != null) {
                // The filter click is re-attached on every bind and goes to the same listener
                // method each time.
                filterViewHolder.filterButton.setOnClickListener((view -> listener.onClickFilter()));
            }
        } else if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            // The filter header occupies position 0 when shown
            OrderListModel data = orderList.get(showFilters ? position - 1 : position);
            orderViewHolder.textViewOrderStatus.setText(data.getStatus());
            orderViewHolder.textViewOrderCountPrice.setText(data.getProducts() + " ürün - " + data.getTotal());
            orderViewHolder.textViewOrderCode.setText(data.getOrderIdText());

            // Only the first card gets a top margin of 15, and only when there is no header above
            // it; with the header shown, every card gets 0. Both branches set margins because a
            // recycled holder keeps whatever margins it had before.
            if (!showFilters && position == 0) {
                ViewUtils.setMargins(context, orderViewHolder.containerView, 15, 15, 15, 0);
            } else {
                ViewUtils.setMargins(context, orderViewHolder.containerView, 15, 0, 15, 0);
            }

            // TextUtils.isEmpty is true for null as well as "", so a missing info text hides the
            // whole info block.
            if (TextUtils.isEmpty(data.getInfo())) {
                orderViewHolder.infoContainerView.setVisibility(View.GONE);
            } else {
                orderViewHolder.infoContainerView.setVisibility(View.VISIBLE);
                orderViewHolder.textViewInfo.setText(data.getInfo());
            }

            setDateToText(data.getDateAdded(), orderViewHolder.textViewDate);

            // The detail button's weight decides how much of the button row it takes: 150 when
            // another button shares the row, 315 when it is alone. Each branch sets the visibility
            // of every optional button, so nothing visible is left over from the order a recycled
            // holder showed before.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) orderViewHolder.btnOrderDetail.getLayoutParams();
            // Reorderable with support shows the support button and the second add-to-cart button;
            // the first add-to-cart button is used only when the order is reorderable without
            // support.
            if (data.getReorderable() && data.getShowSupportButton()) {
                orderViewHolder.btnOrderSupport.setVisibility(View.VISIBLE);
                orderViewHolder.btnAddToCartProducts.setVisibility(View.GONE);
                params.weight = 150;
                orderViewHolder.marginButtomContainer.setVisibility(View.VISIBLE);
                orderViewHolder.btnAddToCartProducts2.setVisibility(View.VISIBLE);
            } else if (data.getReorderable()) {
                orderViewHolder.btnAddToCartProducts2.setVisibility(View.GONE);
                orderViewHolder.btnOrderSupport.setVisibility(View.GONE);
                orderViewHolder.btnAddToCartProducts.setVisibility(View.VISIBLE);
                orderViewHolder.marginButtomContainer.setVisibility(View.VISIBLE);
                params.weight = 150;
            } else if (data.getShowSupportButton()) {
                orderViewHolder.btnAddToCartProducts2.setVisibility(View.GONE);
                orderViewHolder.btnOrderSupport.setVisibility(View.VISIBLE);
                orderViewHolder.btnAddToCartProducts.setVisibility(View.GONE);
                orderViewHolder.marginButtomContainer.setVisibility(View.VISIBLE);
                params.weight = 150;
            } else {
                orderViewHolder.btnAddToCartProducts2.setVisibility(View.GONE);
                orderViewHolder.btnOrderSupport.setVisibility(View.GONE);
                orderViewHolder.btnAddToCartProducts.setVisibility(View.GONE);
                orderViewHolder.marginButtomContainer.setVisibility(View.GONE);
                params.weight = 315;
            }
            // The weight was changed on the existing params object, so the params are set again
            // for the new weight to take effect.
            orderViewHolder.btnOrderDetail.setLayoutParams(params);

            // Colour precedence: the status id is checked against the red, orange, grey and green
            // lists in that order; after that the colour id "1", "2" or "3" picks orange, red or
            // green. Otherwise the defaults captured when the holder was built are restored, so a
            // recycled row never keeps another order's colour.
            if (OrderColorList.getRedList().contains(data.getOrderStatusId())) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_reddark_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
            } else if (OrderColorList.getOrangeList().contains(data.getOrderStatusId())) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_orange_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (OrderColorList.getGreyList().contains(data.getOrderStatusId())) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_greyaaa_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.grey_a));
            } else if (OrderColorList.getGreenList().contains(data.getOrderStatusId())) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_greendark_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
            } else if (data.getOrderStatusColorId().equals("1")) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_orange_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else if (data.getOrderStatusColorId().equals("2")) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_reddark_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.red_dark));
            } else if (data.getOrderStatusColorId().equals("3")) {
                orderViewHolder.containerView.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_greendark_corner_fill_white_radius5));
                orderViewHolder.textViewOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
            } else {
                orderViewHolder.containerView.setBackground(orderViewHolder.defaultBackground);
                orderViewHolder.textViewOrderStatus.setTextColor(orderViewHolder.defaultStatusTextColors);
            }

            if (listener != null) {
                // Each lambda captures this bind's data, so rebinding the holder replaces the
                // listeners with ones for the new order. Both add-to-cart buttons trigger the same
                // reorder callback.
                orderViewHolder.btnOrderDetail.setOnClickListener((view) -> listener.onClickOrderDetail(data));
                orderViewHolder.btnOrderSupport.setOnClickListener((view) -> listener.onClickSupportOrder(data.getOrderId()));
                orderViewHolder.btnAddToCartProducts.setOnClickListener((view) -> listener.onClickReOrder(data.getOrderId()));
                orderViewHolder.btnAddToCartProducts2.setOnClickListener((view) -> listener.onClickReOrder(data.getOrderId()));
            }
        }
    }

    // Expects "dd.MM.yyyy ..." and shows it as "dd <month name> yyyy"
    private void setDateToText(String input, TextView textView) {
        // Only the part before the first space is used, and it is split on literal dots. For
        // example, a first token with day 5, month 3 and a four-digit year gives "05", the third
        // month name from the default locale's DateFormatSymbols, and then the year unpadded.
        String[] text = input.split(" ");

        // Splitting on spaces gives an empty array only when the input contains nothing but
        // spaces.
        if (text.length != 0) {
            String date[] = text[0].split("\\.");
            if (date.length == 3) {
                try {
                    int day = Integer.parseInt(date[0]);
                    int month = Integer.parseInt(date[1]);
                    int year = Integer.parseInt(date[2]);
                    // A month outside 1 to 12 makes this index go out of bounds; the catch below
                    // then clears the text, just as it does for a number that fails to parse.
                    String monthName = new DateFormatSymbols().getMonths()[month - 1];

                    textView.setText(new StringBuilder().append(String.format("%02d", day)).append(" ").append(monthName).append(" ").append(year).toString());
                } catch (Exception exp) {
                    textView.setText("");
                }
            } else {
                textView.setText("");
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * Appends to the existing orders rather than replacing them, which suits loading results page
     * by page. The header text and flag are overwritten on every call, and notifyDataSetChanged
     * redraws all rows.
     */
    public void addItemList(List<OrderListModel> orderList, String orderCountText, boolean showFilters) {
        if (this.orderList == null) {
            this.orderList = new ArrayList<>();
        }
        this.orderList.addAll(orderList);
        this.orderCountText = orderCountText;
        this.showFilters = showFilters;
        this.notifyDataSetChanged();
    }

    /**
     * Starts a new empty list and hides the header, so getItemCount becomes 0.
     */
    public void clearList() {
        orderList = new ArrayList<>();
        orderCountText = "";
        showFilters = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 10 orders and the header shown this gives 11 rows; with no orders and the header
        // shown it gives 1, the header alone.
        if (ListUtils.isEmpty(orderList)) {
            return showFilters ? 1 : 0;
        }
        return orderList.size() + (showFilters ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except a header at 0 is an order row; this must match the offset
        // onBindViewHolder subtracts.
        boolean isFilterCell = position == 0 && showFilters;
        return isFilterCell ? CellType.filter.getValue() : CellType.order.getValue();
    }

    /**
     * Counts only orders and leaves out the header row that getItemCount may add.
     */
    public int getOrderCount() {
        if (ListUtils.isEmpty(orderList)) {
            return 0;
        } else {
            return orderList.size();
        }
    }

    /**
     * Detail clicks receive the whole order model; support and reorder clicks receive only the id
     * from getOrderId.
     */
    public interface OrderListAdapterListener {
        void onClickOrderDetail(OrderListModel orderListModel);

        void onClickSupportOrder(String orderId);

        void onClickFilter();

        void onClickReOrder(String orderId);

    }

    /**
     * Looks up each row view once when the holder is inflated, so binds can reuse the references.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewDate;
        private final TextView textViewOrderStatus;
        private final TextView textViewOrderCountPrice;
        private final TextView textViewOrderCode;
        private final TextView textViewInfo;
        private final Button btnOrderSupport;
        private final Button btnAddToCartProducts;
        private final Button btnOrderDetail;
        private final Button btnAddToCartProducts2;
        private final View marginButtomContainer;
        private final View infoContainerView;
        private final ConstraintLayout containerView;
        private final Drawable defaultBackground;
        private final ColorStateList defaultStatusTextColors;

        public OrderViewHolder(View view) {
            super(view);
            textViewDate = view.findViewById(R.id.textViewDate);
            textViewOrderStatus = view.findViewById(R.id.textViewOrderStatus);
            textViewOrderCountPrice = view.findViewById(R.id.textViewOrderCountPrice);
            textViewOrderCode = view.findViewById(R.id.textViewOrderCode);
            textViewInfo = view.findViewById(R.id.textViewInfo);
            btnOrderSupport = view.findViewById(R.id.btnOrderSupport);
            btnAddToCartProducts = view.findViewById(R.id.btnAddToCartProducts);
            btnOrderDetail = view.findViewById(R.id.btnOrderDetail);
            btnAddToCartProducts2 = view.findViewById(R.id.btnAddToCartProducts2);
            marginButtomContainer = view.findViewById(R.id.marginButtomContainer);
            infoContainerView = view.findViewById(R.id.infoContainerView);
            containerView = view.findViewById(R.id.containerView);
            // Captured before any bind changes the background or status text colour; the colour
            // fallback in onBindViewHolder restores these values.
            defaultBackground = containerView.getBackground();
            defaultStatusTextColors = textViewOrderStatus.getTextColors();
        }
    }

    /**
     * Holds the header row's count label and its filter button.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewOrderCount;
        private final View filterButton;

        public FilterViewHolder(View view) {
            super(view);
            textViewOrderCount = view.findViewById(R.id.textViewOrderCount);
            filterButton = view.findViewById(R.id.filterButton);
        }
    }

    /**
     * Maps each row kind to the int view type that RecyclerView passes to onCreateViewHolder.
     */
    private enum CellType {
        filter(0), order(1);

        private final int value;

        CellType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
