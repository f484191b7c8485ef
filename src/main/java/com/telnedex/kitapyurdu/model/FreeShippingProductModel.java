/*
 * Carries one product entry of a free-shipping listing as parsed by Gson, with every getter
 * turning a missing field into an empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class FreeShippingProductModel {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("name")
    private String name;

    /**
     * Prices are kept as strings exactly as received; nothing here parses or formats them.
     */
    @SerializedName("list_price")
    private String listPrice;

    @SerializedName("sell_price")
    private String sellPrice;

    @SerializedName("spec_price")
    private String specPrice;


    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getListPrice() {
        return listPrice == null ? "" : listPrice;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getSellPrice() {
        return sellPrice == null ? "" : sellPrice;
    }

    public String getSpecPrice() {
        return specPrice == null ? "" : specPrice;
    }
}
