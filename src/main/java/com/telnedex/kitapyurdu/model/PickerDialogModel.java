/*
 * Holds one option for a picker dialog: a key, the text to show, a badge text, and active and
 * selected flags.
 */
package com.telnedex.kitapyurdu.model;

public class PickerDialogModel {
    private String key;
    private String value;
    private String badgeText;
    private Boolean isActive;
    private Boolean isSelected;


    /**
     * The two-argument form sets the badge to an empty string but leaves both flags null.
     */
    public PickerDialogModel(String key, String value) {
        this.key = key;
        this.value = value;
        this.badgeText = "";
    }


    public PickerDialogModel(String key, String value, String badgeText, boolean isActive, boolean isSelected) {
        this.key = key;
        this.value = value;
        this.badgeText = badgeText;
        this.isActive = isActive;
        this.isSelected = isSelected;
    }

    public String getKey() {
        return key == null ? "" : key;
    }


    public String getValue() {
        return value == null ? "" : value;
    }

    public String getBadgeText() {
        return badgeText == null ? "" : badgeText;
    }

    /**
     * Returns null for options built with the two-argument constructor, so callers must check
     * before unboxing to boolean. The same holds for isSelected.
     */
    public Boolean isActive() {
        return isActive;
    }

    public Boolean isSelected() {
        return isSelected;
    }
}
