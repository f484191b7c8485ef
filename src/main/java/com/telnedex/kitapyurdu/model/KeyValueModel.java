/*
 * A key and value string pair from JSON, each read as an empty string when missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class KeyValueModel {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getKey() {
        return key == null ? "" : key;
    }
}
