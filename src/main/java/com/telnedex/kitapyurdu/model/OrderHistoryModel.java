/*
 * One entry of an order's history list, filled by Gson. Each getter returns "" in place of a
 * missing date, status or comment.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryModel {
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("status")
    private String status;
    @SerializedName("comment")
    private String comment;

    public String getDateAdded() {
        return dateAdded == null ? "" : dateAdded;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }
}
