/*
 * Gson fills these fields from the JSON keys named in each SerializedName annotation. Every getter
 * replaces a missing (null) value with an empty string or, for products, an empty list, so callers
 * never receive null from this model.
 */
package com.telnedex.kitapyurdu.model.weeklyPublisherDataModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeeklyPublisherDetailModel {

    @SerializedName("information")
    private String information;

    @SerializedName("title")
    private String title;

    @SerializedName("publisher_name")
    private String publisherName;

    @SerializedName("publisher_id")
    private String publisherId;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("discount")
    private String discount;

    @SerializedName("products")
    private List<WeeklyPublisherProductModel> products;

    public String getInformation() {
        return information != null ? information : "";
    }

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getPublisherName() {
        return publisherName != null ? publisherName : "";
    }

    public String getPublisherId() {
        return publisherId != null ? publisherId : "";
    }

    public String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    public String getDiscount() {
        return discount != null ? discount : "";
    }

    public List<WeeklyPublisherProductModel> getProducts() {
        // The fallback list is created fresh on each call and never stored, so adding items to it
        // while products is null leaves the model unchanged.
        return products != null ? products : new ArrayList<>();
    }
}
