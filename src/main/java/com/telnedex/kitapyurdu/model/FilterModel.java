package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a list filter (a category, publisher, store …) with the number of products it
 * matches. The id and count are strings that callers parse.
 */
public class FilterModel {

    @SerializedName("filter_id")
    private String filterId;

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private String count;

    public String getFilterId() {
        return filterId == null ? "" : filterId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCount() {
        return count == null ? "" : count;
    }
}
