package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the list a product list answer belongs to: its ids, its type (shown as the title) and
 * whether sort and filter are offered.
 */
public class ProductListsInfoModel {

    @SerializedName("list_id")
    private String listId;

    @SerializedName("list_tag_id")
    private String listTagId;

    @SerializedName("list_type")
    private String listType;

    @SerializedName("filter_visible")
    private Boolean filterVisible;

    public String getListId() {
        return listId == null ? "" : listId;
    }

    public String getListTagId() {
        return listTagId == null ? "" : listTagId;
    }

    public String getListType() {
        return listType == null ? "" : listType;
    }

    /**
     * Sort and filter stay offered unless the answer says false.
     */
    public Boolean getFilterVisible() {
        return filterVisible == null ? true : filterVisible;
    }
}
