/*
 * Title and description pair parsed by Gson; each getter returns an empty string instead of null
 * when its key is missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class TitleDescriptionModel {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "description")
    private String description;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }
}
