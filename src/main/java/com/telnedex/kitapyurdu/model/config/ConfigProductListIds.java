/*
 * Holds three lists of product list identifiers from the product_list_ids configuration section;
 * each list is null when its key is missing, so callers must check before iterating.
 */
package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigProductListIds {

    @SerializedName("best_sell_list_ids")
    private List<String> bestSellListIds;

    /**
     * The featured and latest keys are singular, but each maps to a list, so the JSON value must
     * be an array of strings or Gson throws while parsing.
     */
    @SerializedName("featured_list_id")
    private List<String> featuredListIds;

    @SerializedName("latest_list_id")
    private List<String> latestListIds;


    public List<String> getBestSellListIds() {
        return bestSellListIds;
    }

    public void setBestSellListIds(List<String> bestSellListIds) {
        this.bestSellListIds = bestSellListIds;
    }

    public List<String> getFeaturedListIds() {
        return featuredListIds;
    }

    public void setFeaturedListIds(List<String> featuredListIds) {
        this.featuredListIds = featuredListIds;
    }

    public List<String> getLatestListIds() {
        return latestListIds;
    }

    public void setLatestListIds(List<String> latestListIds) {
        this.latestListIds = latestListIds;
    }
}
