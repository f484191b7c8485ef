/*
 * Wraps an order list response: the orders, the status and date filter options, and two count
 * strings. getOrders substitutes an empty list, and the count getters substitute "", but the
 * status types and date options are returned raw.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListResultModel {
    @SerializedName("orders")
    private List<OrderListModel> orders;
    @SerializedName("order_status_types")
    private List<OrderStatusType> orderStatusTypes;
    @SerializedName("date_options")
    private List<OrderListDateFilterModel> dateOptions;
    @SerializedName("filtered_orders")
    private String filteredOrders;
    @SerializedName("total_orders")
    private String totalOrders;

    /**
     * When ListUtils.isEmpty reports the list empty or missing, a new ArrayList is returned on
     * each call. Lists added to by the caller in that case are not stored back.
     */
    public List<OrderListModel> getOrders() {
        if (ListUtils.isEmpty(orders))
            return new ArrayList<>();
        else
            return orders;
    }

    /**
     * Unlike getOrders, this returns the list raw, so it can be null when order_status_types is
     * absent. The same holds for getDateOptions.
     */
    public List<OrderStatusType> getOrderStatusTypes() {
        return orderStatusTypes;
    }

    public List<OrderListDateFilterModel> getDateOptions() {
        return dateOptions;
    }

    /**
     * Both counts stay as strings, "" when absent, and are not converted to numbers here.
     */
    public String getFilteredOrders() {
        return filteredOrders == null ? "" : filteredOrders;
    }

    public String getTotalOrders() {
        return totalOrders == null ? "" : totalOrders;
    }

}
