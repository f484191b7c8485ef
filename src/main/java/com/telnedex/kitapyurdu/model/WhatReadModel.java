/*
 * Reading suggestion with a name, a route and two image addresses, one for each screen density.
 */
package com.telnedex.kitapyurdu.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class WhatReadModel {
    @SerializedName(value = "image_url_2x")
    private String imageUrl2x;

    @SerializedName(value = "image_url_3x")
    private String imageUrl3x;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "route")
    private String route;

    public String getRoute() {
        return route == null ? "" : route;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * A density above 1.5 picks the 3x image, otherwise the 2x one; for example, density 2.0 gives
     * image_url_3x while exactly 1.5 gives image_url_2x. If the chosen image is absent the result
     * is "", even when the other image exists.
     */
    public String getImageUrl(Context context) {
        String imageUrl;
        if (context.getResources().getDisplayMetrics().density > 1.5f)
            imageUrl = imageUrl3x;
        else
            imageUrl = imageUrl2x;
        return imageUrl == null ? "" : imageUrl;
    }

}
