/*
 * Holds an icon reference from JSON plus a completion flag that stays false until setCompleted is
 * called; the class implements Serializable.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IconModel implements Serializable {

    @SerializedName("icon")
    private String icon;

    private boolean isCompleted;

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public Boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
}
