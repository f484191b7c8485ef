/*
 * Holds the request section of the configuration, with app_id, version and customer_id as strings
 * filled by Gson or through the setters; each getter returns null when its value is unset.
 */
package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigRequestModel {
    @SerializedName("app_id")
    private String appId;

    @SerializedName("version")
    private String version;

    @SerializedName("customer_id")
    private String customerId;


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    public String getCustomerId() {
        return customerId;
    }
}
