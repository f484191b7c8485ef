/*
 * Describes one block of the home screen as sent by the server: its view type and title, the ids
 * of the list, information page or ad it refers to, a route, a free value, and layout numbers.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class HomeLayout {

    @SerializedName("view_type")
    private String viewType;

    @SerializedName("title")
    private String title;

    @SerializedName("list_id")
    private String listId;

    @SerializedName("information_id")
    private String informationId;

    /**
     * Bottom margin and image size are nullable Integers, but the getters report an absent value
     * as 0, which matters to any caller that divides by the image width or height.
     */
    @SerializedName("bottom_margin")
    private Integer bottomMargin;

    @SerializedName("image_width")
    private Integer imageWidth;

    @SerializedName("image_height")
    private Integer imageHeight;

    @SerializedName("value")
    private String value;

    @SerializedName("ad_id")
    private String adId;

    @SerializedName("route")
    private String route;

    public Integer getImageWidth() {
        return imageWidth == null ? 0 : imageWidth;
    }

    public Integer getImageHeight() {
        return imageHeight == null ? 0 : imageHeight;
    }

    public Integer getBottomMargin() {
        return bottomMargin == null ? 0 : bottomMargin;
    }

    public String getAdId() {
        return adId == null ? "" : adId;
    }

    public String getListId() {
        return listId == null ? "" : listId;
    }

    public String getInformationId() {
        return informationId == null ? "" : informationId;
    }

    public String getRoute() {
        return route == null ? "" : route;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getViewType() {
        return viewType == null ? "" : viewType;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
