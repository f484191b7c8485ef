package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A currency the customer can choose, by code and display title.
 */
public class CurrencyModel {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
