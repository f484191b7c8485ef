package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One total line of an order, e.g. code "sub_total", "shipping", "installment" or "total", with
 * its title and formatted amount.
 */
public class OrderTotalModel {

    @SerializedName("code")
    private String orderCode;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    public String getOrderCode() {
        return orderCode == null ? "" : orderCode;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
