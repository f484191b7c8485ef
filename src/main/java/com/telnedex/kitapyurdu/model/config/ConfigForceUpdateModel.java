/*
 * Holds the force_update section of the configuration JSON as Gson reads it: an on/off flag, a
 * message and a store URL, each exposed through plain getters and setters that add no defaults.
 */
package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigForceUpdateModel {
    /**
     * Boxed Boolean, so it stays null when the key is missing, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("is_enabled")
    private Boolean isEnabled;

    @SerializedName("message")
    private String message;

    @SerializedName("store_url")
    private String storeUrl;


    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
