/*
 * Maps the count of price history entries. A missing count reads as 0.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class PriceHistoryModel {

    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count == null ? 0 : count;
    }
}
