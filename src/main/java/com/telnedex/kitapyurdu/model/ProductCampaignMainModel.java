/*
 * Maps a titled group of product campaigns. It returns an empty title and an empty list when those
 * keys are missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductCampaignMainModel {

    @SerializedName("title")
    private String title;
    @SerializedName("campaigns")
    private List<ProductCampaignModel> campaigns;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<ProductCampaignModel> getCampaigns() {
        return campaigns == null ? new ArrayList<>() : campaigns;
    }

}
