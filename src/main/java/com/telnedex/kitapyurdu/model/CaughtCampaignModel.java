/*
 * Holds a campaign title read by Gson; the getter returns an empty string when the field is
 * absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CaughtCampaignModel {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title == null ? "" : title;
    }
}
