/*
 * One date option for filtering the order list, filled by Gson. Missing flags read as false, a
 * missing label or id reads as "", and a missing count reads as 0.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class OrderListDateFilterModel {
    @SerializedName("id")
    private String id;
    @SerializedName("label")
    private String label;
    @SerializedName("selected")
    private Boolean selected;
    @SerializedName("count")
    private Integer count;
    @SerializedName("active")
    private Boolean active;

    public Boolean isActive() {
        return active == null ? false : active;
    }

    /**
     * Returns a primitive int, so a null count becomes 0 instead of failing on unboxing.
     */
    public int getCount() {
        return count == null ? 0 : count;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public Boolean isSelected() {
        return selected == null ? false : selected;
    }
}
