/*
 * Gson fills the fields from the answer's keys, and each getter returns "" in place of an absent
 * value, so a banner with no link or image still yields empty strings.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of a slide show. type, id and href say where a tap leads.
 */
public class SlideModel {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("href")
    private String href;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Unlike some image getters elsewhere, this one never returns null, so callers must test for
     * an empty string.
     */
    public String getImage() {
        return image == null ? "" : image;
    }
}
