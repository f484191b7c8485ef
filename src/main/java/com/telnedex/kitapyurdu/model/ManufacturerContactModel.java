/*
 * Gson model of a manufacturer's social media usernames. Each getter turns a missing or null JSON
 * value into an empty string, so callers can test for emptiness instead of null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ManufacturerContactModel {

    @SerializedName("facebook_username")
    private String facebookUsername;

    @SerializedName("instagram_username")
    private String instagramUsername;

    @SerializedName("twitter_username")
    private String twitterUsername;

    public String getFacebookUsername() {
        return facebookUsername == null ? "" : facebookUsername;
    }

    public String getInstagramUsername() {
        return instagramUsername == null ? "" : instagramUsername;
    }

    public String getTwitterUsername() {
        return twitterUsername == null ? "" : twitterUsername;
    }
}
