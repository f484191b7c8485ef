package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of one category, with the page title and whether they are shown with images.
 */
public class CategoryListModel {

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("is_with_image")
    private Boolean withImage;

    @SerializedName("categories")
    private List<CategoryModel> categoryList;

    public String getPageTitle() {
        return pageTitle == null ? "" : pageTitle;
    }

    public boolean isWithImage() {
        return withImage != null && withImage;
    }

    public List<CategoryModel> getCategoryList() {
        return categoryList == null ? new ArrayList<>() : categoryList;
    }
}
