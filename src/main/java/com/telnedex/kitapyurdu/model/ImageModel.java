/*
 * Holds a popup image URL, read from the "popup" key, and whether it is hidden; a missing hidden
 * flag reads as false and a missing URL as an empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ImageModel {

    @SerializedName("popup")
    private String imageUrl;

    @SerializedName("hidden")
    private Boolean hidden;

    public ImageModel(Boolean hidden, String imageUrl){
        this.hidden = hidden;
        this.imageUrl = imageUrl;
    }

    public Boolean isHidden() {
        return hidden == null ? false : hidden;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }
}
