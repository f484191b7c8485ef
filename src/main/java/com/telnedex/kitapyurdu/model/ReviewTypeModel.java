package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A review type the approved-reviews page can be filtered by: its value and label.
 */
public class ReviewTypeModel {

    @SerializedName("type")
    private String type;

    @SerializedName("text")
    private String text;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
