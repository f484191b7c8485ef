package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category in the category tree. The id arrives as a string; getCategoryID gives it as a number
 * for the older screen that compares and sorts by it.
 */
public class CategoryModel {

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("has_children")
    private Boolean hasChildren;

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    /**
     * The id as a number; throws NumberFormatException when it is missing or not numeric.
     */
    public Integer getCategoryID() {
        return Integer.valueOf(getCategoryId());
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public boolean isHasChildren() {
        return hasChildren != null && hasChildren;
    }

    public Boolean getHasChildren() {
        return isHasChildren();
    }
}
