package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One contact row of the help screen: a label, its value (phone, e-mail, address …), the kind of
 * value and an optional icon address.
 */
public class CommunicationInfoModel {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("type")
    private String type;

    @SerializedName("href")
    private String href;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getHref() {
        return href == null ? "" : href;
    }
}
