/*
 * Gson-mapped account badge record. Every getter turns a missing JSON value into an empty string,
 * or into false for the earned flag, so callers never see null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class AccountBadgeModel {
    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    @SerializedName("border_color")
    private String borderColor;

    @SerializedName("information_link")
    private String informationLink;

    /**
     * A boxed Boolean stays null when the key is absent from the JSON, and isCustomerEarned() then
     * reports it as false.
     */
    @SerializedName("is_customer_earned")
    private Boolean isCustomerEarned;

    public AccountBadgeModel() {
    }

    public String getImage() {
        return image != null ? image : "";
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getBorderColor() {
        return borderColor != null ? borderColor : "";
    }

    public String getInformationLink() {
        return informationLink != null ? informationLink : "";
    }

    public Boolean isCustomerEarned() {
        return isCustomerEarned != null ? isCustomerEarned : false;
    }
}
