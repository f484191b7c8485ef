/*
 * Maps one line item of an order summary from JSON. Every text getter returns an empty string when
 * its key is missing. A product can hold child products of the same type, so the list can nest to
 * any depth.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryProductModel {

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("total")
    private String total;

    @SerializedName("image")
    private String image;

    @SerializedName("child_products")
    private List<OrderSummaryProductModel> childProducts;

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    /**
     * Returns a new empty list when child_products is absent, which lets recursive walks stop
     * without null checks.
     */
    public List<OrderSummaryProductModel> getChildProducts() {
        return childProducts == null ? new ArrayList<>() : childProducts;
    }

}
