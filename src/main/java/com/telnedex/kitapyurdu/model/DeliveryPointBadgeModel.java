/*
 * Holds a badge text and its background and text colors as hex strings from JSON. Each getter
 * returns the empty string when a value is missing, and any color parser must allow for that.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryPointBadgeModel
{
    @SerializedName("text")
    private String text;

    @SerializedName("background_hex_color")
    private String backgroundHexColor;

    @SerializedName("text_hex_color")
    private String textHexColor;

    public String getText()
    {
        return text == null ? "" : text;
    }

    public String getBackgroundHexColor()
    {
        return backgroundHexColor == null ? "" : backgroundHexColor;
    }

    public String getTextHexColor()
    {
        return textHexColor == null ? "" : textHexColor;
    }
}
