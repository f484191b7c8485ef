/*
 * Top-level campaign response: Gson fills the category list, and each CampaignCategoryModel then
 * holds its advertisements.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignResponseModel {

    @SerializedName("categories")
    private List<CampaignCategoryModel> categories;

    /**
     * Returns a fresh empty list when the key is absent, so it never returns null.
     */
    public List<CampaignCategoryModel> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }

    public void setCategories(List<CampaignCategoryModel> categories) {
        this.categories = categories;
    }
}
