/*
 * Holds a category's name, list id and two image URLs, and picks between the URLs by the device's
 * screen density.
 */
package com.telnedex.kitapyurdu.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class RemoteCategoryModel {

    @SerializedName("image_url_2x")
    private String imageUrl2x;

    @SerializedName("image_url_3x")
    private String imageUrl3x;

    @SerializedName("name")
    private String name;

    @SerializedName("category_list_id")
    private String categoryListId;

    public String getImageUrl(Context context) {
        String imageUrl;

        // Densities above 1.5 pick the 3x image, so density 2.0 uses imageUrl3x while exactly 1.5
        // still picks imageUrl2x. A null pick becomes "".
        if(context.getResources().getDisplayMetrics().density > 1.5f) {
            imageUrl = imageUrl3x;
        } else {
            imageUrl = imageUrl2x;
        }

        return imageUrl == null ? "" : imageUrl;
    }

    public String getCategoryListId() {
        return categoryListId;
    }

    public String getName() {
        return name;
    }

}
