/*
 * Autocomplete suggestion that Gson can fill from "name" and "display_name", or that code can
 * build directly with a name and an old search log value. The getters turn null into "".
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteTextModel {
    @SerializedName("name")
    private String name;

    @SerializedName("display_name")
    private String displayName;

    private String oldSearchLog;

    public AutoCompleteTextModel(String name, String oldSearchLog) {
        this.name = name;
        // When built through this constructor, the display name is simply a copy of the name, so
        // both getters return the same text.
        this.displayName = name;
        this.oldSearchLog = oldSearchLog;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public String getDisplayName() {
        return displayName != null ? displayName : "";
    }

    public String getOldSearchLog() {
        return oldSearchLog != null ? oldSearchLog : "";
    }
}
