/*
 * Maps one points catalog entry and chooses between its two image sizes by screen density.
 */
package com.telnedex.kitapyurdu.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class PointsCatalogListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("image_url_2x")
    private String imageUrl2x;
    @SerializedName("image_url_3x")
    private String imageUrl3x;
    @SerializedName("route")
    private String route;

    /**
     * A display density above 1.5 picks the 3x URL. For example, density 2.0 gives imageUrl3x,
     * while exactly 1.5 or 1.0 gives imageUrl2x. A missing chosen URL becomes an empty string, and
     * the other size is not tried as a fallback.
     */
    public String getImageUrl(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        String imageUrl = density > 1.5f ? imageUrl3x : imageUrl2x;
        return imageUrl == null ? "" : imageUrl;
    }

    public String getRoute() {
        return route == null ? "" : route;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
