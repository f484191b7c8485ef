/*
 * Gson-mapped description of a tag logo: a type, top and bottom titles each with a color and font
 * size, an image width, a list link, an icon address and a title. Getters replace absent values
 * with defaults: empty strings for text, 0 for the width, and fixed colors and sizes for the two
 * titles.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class TagLogoModel {

    @SerializedName("logo_type")
    private String logoType;
    @SerializedName("top_title")
    private String topTitle;
    @SerializedName("top_title_color")
    private String topTitleColor;
    @SerializedName("top_title_font_size")
    private Integer topTitleFontSize;
    @SerializedName("image_width")
    private Integer imageWidth;
    @SerializedName("bottom_title")
    private String bottomTitle;
    @SerializedName("bottom_title_color")
    private String bottomTitleColor;
    @SerializedName("bottom_title_font_size")
    private Integer bottomTitleFontSize;
    @SerializedName("list_link")
    private String listLink;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("title")
    private String title;

    public String getLogoType() {
        return logoType == null ? "" : logoType;
    }

    public String getTopTitle() {
        return topTitle == null ? "" : topTitle;
    }

    public String getTopTitleColor() {
        return topTitleColor == null ? "#666666" : topTitleColor;
    }

    /**
     * Defaults to 12 when top_title_font_size is missing.
     */
    public Integer getTopTitleFontSize() {
        return topTitleFontSize == null ? 12 : topTitleFontSize;
    }

    /**
     * Gives 0 when image_width is absent, so callers see 0 rather than null.
     */
    public Integer getImageWidth() {
        return imageWidth == null ? 0 : imageWidth;
    }

    public String getBottomTitle() {
        return bottomTitle == null ? "" : bottomTitle;
    }

    public String getBottomTitleColor() {
        return bottomTitleColor == null ? "cc8e00" : bottomTitleColor;
    }

    /**
     * Defaults to 14 when the key is missing, two more than the top title's default of 12.
     */
    public Integer getBottomTitleFontSize() {
        return bottomTitleFontSize == null ? 14 : bottomTitleFontSize;
    }

    public String getListLink() {
        return listLink == null ? "" : listLink;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
