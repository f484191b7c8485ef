/*
 * Carries the hash and favorite tag id from a shared favorite list; each reads as "" when absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ShareFavoriteListModel {

    @SerializedName("hash")
    private String hash;

    @SerializedName("favorite_tag_id")
    private String favoriteTagId;

    public String getHash() {
        return hash == null ? "" : hash;
    }

    public String getFavoriteTagId() {
        return favoriteTagId == null ? "" : favoriteTagId;
    }
}
