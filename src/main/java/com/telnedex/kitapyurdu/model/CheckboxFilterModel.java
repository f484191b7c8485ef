/*
 * Describes one checkbox filter option. Gson fills the server fields, while the user-selection and
 * changed-by-user flags are not annotated and are set locally. Getters default to "" or false.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CheckboxFilterModel {

    @SerializedName("color")
    private String color;

    @SerializedName("name")
    private String name;

    @SerializedName("query_name")
    private String queryName;

    @SerializedName("icon")
    private String icon;

    @SerializedName("is_selected")
    private Boolean isSelected;

    @SerializedName("is_disabled")
    private Boolean isDisabled;

    private Boolean isUserSelected;

    private Boolean isChangedByUser;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getQueryName() {
        return queryName == null ? "" : queryName;
    }

    public Boolean isSelected() {
        return isSelected == null ? false : isSelected;
    }

    public void setUserSelected(Boolean userSelected) {
        isUserSelected = userSelected;
    }

    /**
     * Falls back to the server selection until set. With is_selected true and no local value it
     * returns true; after setUserSelected(false) it returns false, and setUserSelected(null)
     * restores the fallback.
     */
    public Boolean isUserSelected() {
        return isUserSelected == null ? isSelected() : isUserSelected;
    }

    /**
     * Reads as false until setChangedByUser stores a value.
     */
    public Boolean isChangedByUser() {
        return isChangedByUser == null ? false : isChangedByUser;
    }

    public void setChangedByUser(Boolean changedByUser) {
        isChangedByUser = changedByUser;
    }

    public Boolean isDisabled() {
        return isDisabled == null ? false : isDisabled;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }
}
