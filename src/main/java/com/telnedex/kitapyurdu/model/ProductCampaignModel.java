/*
 * Maps one product campaign entry, with its icon, title, description, button and link, and gives
 * display defaults for missing values.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ProductCampaignModel {

    @SerializedName("icon_width")
    private Integer iconWidth;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("description_color")
    private String descriptionColor;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("button_background_color")
    private String buttonBackgroundColor;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;

    /**
     * Uses an icon width of 32 when icon_width is absent. A width the server sends is returned
     * unchanged.
     */
    public Integer getIconWidth() {
        return iconWidth == null ? 32 : iconWidth;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as missing, so either one gives the
     * fallback colour "#000000". The description colour works the same way with "#666666".
     */
    public String getTitleColor() {
        return TextUtils.isEmpty(titleColor) ? "#000000" : titleColor;
    }

    public String getDescriptionColor() {
        return TextUtils.isEmpty(descriptionColor) ? "#666666" : descriptionColor;
    }

    public String getButtonText() {
        return buttonText == null ? "" : buttonText;
    }

    /**
     * Only null falls back to "#E87400" here. Unlike the title and description colours, an empty
     * string is returned as is.
     */
    public String getButtonBackgroundColor() {
        return buttonBackgroundColor == null ? "#E87400" : buttonBackgroundColor;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

}
