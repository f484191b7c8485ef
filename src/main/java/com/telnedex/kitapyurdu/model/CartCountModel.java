package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * Number of products in the cart; 0 when absent.
 */
public class CartCountModel {

    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count == null ? 0 : count;
    }
}
