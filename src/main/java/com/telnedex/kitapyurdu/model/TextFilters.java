/*
 * Text filter holding a display name, a query parameter name and a current value; getters give
 * empty strings for missing fields.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class TextFilters {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "query_name")
    private String queryName;

    @SerializedName(value = "value")
    private String value;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getQueryName() {
        return queryName == null ? "" : queryName;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    /**
     * The value can be replaced after parsing; passing null here reads back as "" from getValue.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
