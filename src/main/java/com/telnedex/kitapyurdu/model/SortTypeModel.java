package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sort option: the sort key and order sent with the request (e.g. "pd.name", "ASC"), its name
 * and display text, and an optional badge. All read "" when absent.
 */
public class SortTypeModel {

    @SerializedName("name")
    private String name;

    @SerializedName("text")
    private String text;

    @SerializedName("sort")
    private String sort;

    @SerializedName("order")
    private String order;

    @SerializedName("badge_text")
    private String badgeText;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOrder() {
        return order == null ? "" : order;
    }

    public String getBadgeText() {
        return badgeText == null ? "" : badgeText;
    }
}
