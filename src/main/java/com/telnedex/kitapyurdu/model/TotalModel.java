package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One total line of the cart, e.g. code "sub_total", "shipping", "product_reward" or "total",
 * with its title and formatted amount. All read "" when absent.
 */
public class TotalModel {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
