package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * An information page: a title and its HTML description. Both read "" when absent.
 */
public class InformationModel {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }
}
