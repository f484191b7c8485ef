package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A gift package offered at checkout; id "0" means no special package. Texts read "" when absent;
 * the image stays null then.
 */
public class ShippingPackagesModel {

    @SerializedName("shipping_package_id")
    private String shippingPackageID;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("price_text")
    private String priceText;

    public String getShippingPackageID() {
        return shippingPackageID == null ? "" : shippingPackageID;
    }

    /**
     * Same value as getShippingPackageID, under the name the order summary uses.
     */
    public String getPackageId() {
        return getShippingPackageID();
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getImage() {
        return image;
    }

    public String getPriceText() {
        return priceText == null ? "" : priceText;
    }
}
