/*
 * Gson fills one product entry of a weekly publisher's product list, with the JSON "thumb" key
 * going into imageUrl. Each getter returns an empty string in place of null.
 */
package com.telnedex.kitapyurdu.model.weeklyPublisherDataModels;

import com.google.gson.annotations.SerializedName;

public class WeeklyPublisherProductModel {
    @SerializedName("name")
    private String name;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("thumb")
    private String imageUrl;

    public String getProductId() {
        return productId != null ? productId : "";
    }

    public String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    public String getName() {
        return name != null ? name : "";
    }

}
