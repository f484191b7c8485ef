/*
 * Holds a product's "order" object from JSON: a text plus previous and current order numbers, each
 * read back as "" or 0 when missing, and a tooltip flag that the app sets itself.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductOrderModel implements Serializable {

    @SerializedName("text")
    private String text;

    @SerializedName("previous_order")
    private Integer previousOrder;

    @SerializedName("current_order")
    private Integer currentOrder;

    /**
     * Has no SerializedName and starts false; in this class only setIsOrderToolTipVisible changes
     * it.
     */
    private boolean orderTooltipVisible;

    public boolean getIsOrderToolTipVisible() {
        return orderTooltipVisible;
    }

    public void setIsOrderToolTipVisible(boolean orderTooltipVisible) {
        this.orderTooltipVisible = orderTooltipVisible;
    }

    public Integer getCurrentOrder() {
        return currentOrder == null ? 0 : currentOrder;
    }

    public Integer getPreviousOrder() {
        return previousOrder == null ? 0 : previousOrder;
    }

    public String getText() {
        return text == null ? "" : text;
    }

}
