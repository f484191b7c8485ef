package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * Information text of the membership purchase screen.
 */
public class BuyMembershipTextInformationModel {

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description == null ? "" : description;
    }
}
