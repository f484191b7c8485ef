package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product inside a bundle offer ("buy together") of the product detail.
 */
public class ProductOfferProductModel {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("href")
    private String href;

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Null when absent; callers load the image only when it is set.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getHref() {
        return href == null ? "" : href;
    }
}
