/*
 * Gson-mapped advertisement entry. Every getter replaces a missing value with an empty string, or
 * with an empty list for the active page ids. categoryTitle is not tied to a JSON key and is the
 * only field that can be set after parsing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementModel {
    @SerializedName("active_pages_id")
    private List<String> activePagesId;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("href")
    private String href;
    @SerializedName("id")
    private String id;
    /**
     * The JSON key "image" is stored as imageUrl and read through getImageUrl.
     */
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("query")
    private String query;

    @SerializedName("redirect_type")
    private String redirectType;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    /**
     * Has no SerializedName and is the only field with a setter, so it can be filled in after
     * parsing. Its getter still turns null into "".
     */
    private String categoryTitle;

    public AdvertisementModel() {
    }

    public String getBackgroundColor() {
        return backgroundColor != null ? backgroundColor : "";
    }

    public List<String> getActivePagesId() {
        // When the key is missing, a fresh empty list is built on each call and is never stored,
        // so anything added to it is lost and the next call returns another empty list.
        return activePagesId != null ? activePagesId : new ArrayList<>();
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryId() {
        return categoryId != null ? categoryId : "";
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getHref() {
        return href != null ? href : "";
    }

    public String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    public String getCategoryTitle() {
        return categoryTitle != null ? categoryTitle : "";
    }

    public String getType() {
        return type != null ? type : "";
    }

    public String getRedirectType() {
        return redirectType != null ? redirectType : "";
    }

    public String getQuery() {
        return query != null ? query : "";
    }

    public String getId() {
        return id != null ? id : "";
    }
}
