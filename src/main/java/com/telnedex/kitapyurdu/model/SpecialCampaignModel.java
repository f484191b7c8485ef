/*
 * Holds a campaign entry read by Gson from the JSON keys description, information_id and html;
 * each getter turns a missing key into an empty string, so callers never receive null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class SpecialCampaignModel {

    @SerializedName(value = "description")
    private String desc;
    @SerializedName(value = "information_id")
    private String informationId;
    @SerializedName(value = "html")
    private String html;

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getHtml() {
        return html != null ? html : "";
    }

    public String getInformationId() {
        return informationId != null ? informationId : "";
    }
}
