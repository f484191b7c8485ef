/*
 * Describes one arrow-style button row, set up by one of two constructors: one uses local resource
 * ids and int colours, the other a remote icon URL and a hex colour string. All fields are
 * read-only after construction. String getters return "" for null.
 */
package com.telnedex.kitapyurdu.model;

public class ArrowButtonModel {
    private final String buttonTag;
    private final String buttonName;
    /**
     * Not final, but no setter exists, so these keep the values given to the constructor.
     */
    private int leftIconResource;
    private int buttonNameColor;
    private int rightArrowTintColor;
    private int lineColor;
    private String iconUrl;
    private String hexColor;

    public ArrowButtonModel(String buttonTag, int leftIconResource, String buttonName, int buttonNameColor, int rightArrowTintColor, int lineColor) {
        this.buttonTag = buttonTag;
        this.buttonName = buttonName;
        this.leftIconResource = leftIconResource;
        this.buttonNameColor = buttonNameColor;
        this.rightArrowTintColor = rightArrowTintColor;
        this.lineColor = lineColor;
    }

    public ArrowButtonModel(String buttonTag, String iconUrl, String buttonName, String hexColor, int lineColor) {
        // The URL form delegates with -1 for the icon resource, the name colour and the arrow
        // tint, so those getters return -1 for buttons built this way. For example, ("tag", "url",
        // "Name", "#fff", c) gives getLeftIconResource() == -1 and getLineColor() == c.
        this(buttonTag, -1, buttonName, -1, -1, lineColor);
        this.iconUrl = iconUrl;
        this.hexColor = hexColor;
    }

    public String getButtonTag() {
        return buttonTag != null ? buttonTag : "";
    }

    public String getButtonName() {
        return buttonName != null ? buttonName : "";
    }

    public int getLeftIconResource() {
        return leftIconResource;
    }

    public int getButtonNameColor() {
        return buttonNameColor;
    }

    public int getRightArrowTintColor() {
        return rightArrowTintColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public String getIconUrl() {
        return iconUrl != null ? iconUrl : "";
    }

    public String getHexColor() {
        return hexColor != null ? hexColor : "";
    }
}
