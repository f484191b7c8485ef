package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One filter chip of the author list, by id and name.
 */
public class NewFilterModel {

    @SerializedName("filter_id")
    private String filterId;

    @SerializedName("name")
    private String name;

    public String getFilterId() {
        return filterId == null ? "" : filterId;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
