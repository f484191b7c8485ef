/*
 * One row of the order list, filled by Gson. Every getter substitutes a default for a missing
 * value: "" for text, 0 for the product count and false for flags. The status color id is the
 * exception and defaults to "1". Amounts and ids stay as strings, exactly as sent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class OrderListModel {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_id_text")
    private String orderIdText;
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("name")
    private String name;
    @SerializedName("info")
    private String info;
    @SerializedName("status")
    private String status;
    @SerializedName("products")
    private Integer products;
    @SerializedName("total")
    private String total;
    @SerializedName("reorderable")
    private Boolean reorderable;
    @SerializedName("show_support_button")
    private Boolean showSupportButton;
    @SerializedName("order_status_id")
    private String orderStatusId;
    @SerializedName("order_status_color_id")
    private String orderStatusColorId;

    /**
     * The default is "1", not "", so a row without order_status_color_id is treated like one whose
     * color id is "1".
     */
    public String getOrderStatusColorId() {
        return orderStatusColorId == null ? "1" : orderStatusColorId;
    }

    public String getDateAdded() {
        return dateAdded == null ? "" : dateAdded;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOrderIdText() {
        return orderIdText == null ? "" : orderIdText;
    }

    public String getOrderStatusId() {
        return orderStatusId == null ? "" : orderStatusId;
    }

    /**
     * Holds a product count, not a product list. A missing value reads as 0.
     */
    public Integer getProducts() {
        return products == null ? 0 : products;
    }

    public Boolean getReorderable() {
        return reorderable == null ? false : reorderable;
    }

    public Boolean getShowSupportButton() {
        return showSupportButton == null ? false : showSupportButton;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * The total stays the string the server sends; nothing here parses or formats it.
     */
    public String getTotal() {
        return total == null ? "" : total;
    }
}
