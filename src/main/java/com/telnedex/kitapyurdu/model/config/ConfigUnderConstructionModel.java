/*
 * Holds the under_construction configuration section, an on/off flag with a message. isEnabled is
 * a boxed Boolean that is null when the key is missing, so it must be null-checked before
 * unboxing.
 */
package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigUnderConstructionModel {
    @SerializedName("is_enabled")
    private Boolean isEnabled;

    @SerializedName("message")
    private String message;


    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public String getMessage() {
        return message;
    }
}
