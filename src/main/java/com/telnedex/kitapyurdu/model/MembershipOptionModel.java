/*
 * Gson model for one membership option entry, with an icon URL, title, color and redirect URL, all
 * read as strings. Every getter returns an empty string in place of null, so display code needs no
 * null checks.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class MembershipOptionModel {

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("color")
    private String color;

    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getRedirectUrl() {
        return redirectUrl == null ? "" : redirectUrl;
    }
}
