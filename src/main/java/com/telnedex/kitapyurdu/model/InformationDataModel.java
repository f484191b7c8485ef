/*
 * Holds the route, key and id of an information entry, each read as an empty string when its JSON
 * field is missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class InformationDataModel {

    @SerializedName("route")
    private String route;

    @SerializedName("key")
    private String key;

    @SerializedName("id")
    private String id;

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getRoute() {
        return route == null ? "" : route;
    }
}
