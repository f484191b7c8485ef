package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of support a reader can give a review, with its point cost and how many gave it.
 * selected is the reader's choice in the dialog and is not sent by the server.
 */
public class SupportTypeModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("count")
    private Integer count;

    @SerializedName("points")
    private Integer points;

    private boolean selected;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public int getCount() {
        return count == null ? 0 : count;
    }

    public int getPoints() {
        return points == null ? 0 : points;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
