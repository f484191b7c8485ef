/*
 * Gson-mapped record of a subtitle's id, name and view-all address; every getter swaps a null
 * field, as left by an absent JSON key, for an empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class SubTitleModel {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "view_all_url")
    private String viewAllUrl;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getViewAllUrl() {
        return viewAllUrl == null ? "" : viewAllUrl;
    }
}
