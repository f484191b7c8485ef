/*
 * Holds the shared wishlist URL from a response, read as an empty string when missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class GetShareListModel {

    @SerializedName("shared_wishlist_url")
    private String sharedWishlistUrl;

    public String getSharedWishlistUrl() {
        return sharedWishlistUrl == null ? "" : sharedWishlistUrl;
    }

}
