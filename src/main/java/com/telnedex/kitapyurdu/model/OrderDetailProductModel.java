/*
 * Gson maps one order line's JSON keys onto these fields, and each getter replaces a missing value
 * with "" or false, so no getter returns null. Quantity, price and total stay as received strings,
 * so any arithmetic on them has to parse them first.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product line of an order's detail. Amounts are display strings.
 */
public class OrderDetailProductModel {

    @SerializedName("product_id")
    private String productID;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("price")
    private String price;

    @SerializedName("total")
    private String total;

    @SerializedName("order_product_status")
    private String orderProductStatus;

    @SerializedName("returnable")
    private Boolean returnable;

    @SerializedName("is_points_catalog")
    private Boolean pointCatalog;

    public String getProductID() {
        return productID == null ? "" : productID;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getOrderProductStatus() {
        return orderProductStatus == null ? "" : orderProductStatus;
    }

    /**
     * Declared as a boxed Boolean yet never null: a missing "returnable" gives false.
     */
    public Boolean getReturnable() {
        return returnable == null ? false : returnable;
    }

    /**
     * The && short-circuits on null, so an absent "is_points_catalog" reads false without
     * unboxing.
     */
    public boolean isPointCatalog() {
        return pointCatalog != null && pointCatalog;
    }
}
