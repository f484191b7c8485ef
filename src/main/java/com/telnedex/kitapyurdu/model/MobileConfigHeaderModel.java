/*
 * Gson model of a mobile config header flag plus an information id. Absent values read as false
 * and an empty string respectively.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class MobileConfigHeaderModel {

    @SerializedName("is_active")
    private Boolean isActive;

    @SerializedName("information_id")
    private String informationId;

    public Boolean getActive() {
        return isActive == null ? false : isActive;
    }

    public String getInformationId() {
        return informationId == null ? "" : informationId;
    }
}
