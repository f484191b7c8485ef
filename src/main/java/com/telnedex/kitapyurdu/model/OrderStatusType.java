package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * An order status the order list can be filtered by: its label and the id sent as the filter.
 */
public class OrderStatusType {

    @SerializedName("filter_status_id")
    private String filterStatusID;

    @SerializedName("status")
    private String status;

    public String getFilterStatusID() {
        return filterStatusID == null ? "" : filterStatusID;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }
}
