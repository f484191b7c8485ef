/*
 * Holds one cart filter option read by Gson; getters turn absent fields into an empty string or
 * false instead of null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CartFilterModel {

    @SerializedName("id")
    private String id;
    @SerializedName("is_selected")
    private Boolean isSelected;
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * The value comes from the JSON id field.
     */
    public String getValue() {
        return id == null ? "" : id;
    }

    public Boolean getChecked() {
        return isSelected == null ? false : isSelected;
    }
}
