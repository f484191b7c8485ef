/*
 * Gson model for an item in a user's list that accepts several JSON shapes. Alternate names let
 * the same fields read id or product_id, fullname, product_name or name, and image or
 * product_thumb.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class MyListModel {

    @SerializedName(alternate = {"product_id"}, value = "id")
    private String id;

    /**
     * If more than one of these keys appears in the same object, Gson keeps the value it reads
     * last.
     */
    @SerializedName(alternate = {"product_name", "name"}, value = "fullname")
    private String name;

    @SerializedName(alternate = {"product_thumb"}, value = "image")
    private String imageUrl;

    @SerializedName("date_added")
    private String dateAdded;

    @SerializedName("stock_status")
    private String stockStatus;

    public String getDateAdded() {
        return dateAdded == null ? "" : dateAdded;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getStockStatus() {
        return stockStatus == null ? "" : stockStatus;
    }
}
