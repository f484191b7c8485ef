/*
 * Describes one campaign category and its advertisements as read by Gson, with setters to fill or
 * change it afterwards. Each getter swaps a missing value for an empty string or list, so callers
 * need no null checks.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignCategoryModel {

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_title")
    private String categoryTitle;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("advertisements")
    private List<AdvertisementModel> advertisements;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle == null ? "" : categoryTitle;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    /**
     * When the field is null, every call returns a new ArrayList, so items added to it are not
     * stored; use setAdvertisements to keep a list.
     */
    public List<AdvertisementModel> getAdvertisements() {
        return advertisements == null ? new ArrayList<>() : advertisements;
    }

    public void setAdvertisements(List<AdvertisementModel> advertisements) {
        this.advertisements = advertisements;
    }
}
