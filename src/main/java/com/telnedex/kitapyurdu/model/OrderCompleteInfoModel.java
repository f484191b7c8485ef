/*
 * Gson model telling whether to show an order completion info block, together with its HTML
 * content and an information id. Absent values read as false or an empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class OrderCompleteInfoModel {

    @SerializedName("show_info")
    private Boolean showInfo;

    @SerializedName("html")
    private String html;

    @SerializedName("information_id")
    private String informationId;

    public Boolean getShowInfo() {
        return showInfo == null ? false : showInfo;
    }

    public String getHtml() {
        return html == null ? "" : html;
    }

    public String getInformationId() {
        return informationId == null ? "" : informationId;
    }
}
