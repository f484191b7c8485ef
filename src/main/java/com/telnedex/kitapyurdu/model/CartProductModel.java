/*
 * Describes one cart line as read by Gson: product identity, prices and totals as strings, display
 * flags, nested child products and special campaigns. Getters turn nulls into "", false or empty
 * lists, except getStock, which defaults to true. The type checks read two different fields:
 * isBundleProduct tests the string product_type_id, while isPointsCatalog, isOfferProductParent
 * and isChildProduct test the integer product_type.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartProductModel {

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("product_type_id")
    private String productTypeId;

    @SerializedName("product_error")
    private String productError;

    @SerializedName("name")
    private String name;

    @SerializedName("points")
    private String points;

    @SerializedName("campaign_description")
    private String campaignDescription;

    /**
     * Quantities, prices and totals are kept as strings, so callers must parse them before doing
     * any arithmetic.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("sibling_quantity")
    private String siblingQuantity;

    @SerializedName("price")
    private String price;

    @SerializedName("orig_price")
    private String origPrice;

    @SerializedName("show_orig_price")
    private Boolean showOrigPrice;

    @SerializedName("total")
    private String total;

    @SerializedName("reward")
    private String reward;

    /**
     * An Integer rather than a Boolean; isVirtual turns it into a flag.
     */
    @SerializedName("is_virtual")
    private Integer isVirtual;

    @SerializedName("preparation")
    private String preparation;

    @SerializedName("purchased_before")
    private Boolean purchasedBefore;

    /**
     * Same type as the enclosing class, so a line can nest further lines of its own.
     */
    @SerializedName("child_products")
    private List<CartProductModel> childProducts;

    @SerializedName("instantly")
    private Boolean instantly;

    @SerializedName("same_day")
    private Boolean sameDay;

    @SerializedName("special_campaign")
    private List<SpecialCampaignModel> specialCampaigns;

    @SerializedName("key")
    private String key;

    @SerializedName("product_id")
    private String productID;

    @SerializedName("show_price")
    private Boolean showPrice;

    @SerializedName("product_type")
    private Integer productType;

    @SerializedName("is_active")
    private Boolean isActive;

    @SerializedName("stock")
    private Boolean stock;

    public List<SpecialCampaignModel> getSpecialCampaigns() {
        return specialCampaigns == null ? new ArrayList<>() : specialCampaigns;
    }

    /**
     * A null field gives a new empty list on each call, so additions to it are lost; the same
     * holds for getSpecialCampaigns.
     */
    public List<CartProductModel> getChildProducts() {
        return childProducts == null ? new ArrayList<>() : childProducts;
    }

    public Boolean getPurchasedBefore() {
        return purchasedBefore == null ? false : purchasedBefore;
    }

    /**
     * Only the value 1 counts as virtual: 1 gives true, while 0, 2 or an absent key give false.
     */
    public Boolean isVirtual() {
        return isVirtual == null ? false : isVirtual == 1;
    }

    public Boolean getInstantly() {
        return instantly == null ? false : instantly;
    }

    public Boolean getSameDay() {
        return sameDay == null ? false : sameDay;
    }

    public Boolean getShowOrigPrice() {
        return showOrigPrice == null ? false : showOrigPrice;
    }

    public String getOrigPrice() {
        return origPrice == null ? "" : origPrice;
    }

    public String getProductError() {
        return productError == null ? "" : productError;
    }

    public String getProductTypeId() {
        return productTypeId == null ? "" : productTypeId;
    }

    /**
     * Exact string match: "19" gives true, while "019", " 19" or null give false.
     */
    public boolean isBundleProduct() {
        if (productTypeId == null) return false;
        return "19".equals(productTypeId);
    }

    public String getCampaignDescription() {
        return campaignDescription == null ? "" : campaignDescription;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public String getSiblingQuantity() {
        return siblingQuantity == null ? "" : siblingQuantity;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getPreparation() {
        return preparation == null ? "" : preparation;
    }

    public String getProductID() {
        return productID == null ? "" : productID;
    }

    public String getPoints() {
        return points == null ? "" : points;
    }

    public Boolean getShowPrice() {
        return showPrice == null ? false : showPrice;
    }

    /**
     * These three checks test distinct values of product_type (5, 1, and 2 or 4), so at most one
     * of them is true; a value such as 3, or a missing key, makes all three false.
     */
    public Boolean isPointsCatalog() {
        // The null check comes first because comparing a null Integer with an int would unbox it
        // and throw NullPointerException.
        if (productType == null) return false;
        return productType == 5;
    }

    public Boolean isOfferProductParent() {
        if (productType == null) return false;
        return productType == 1;
    }

    public Boolean isChildProduct() {
        if (productType == null) return false;
        // Both 2 and 4 count as a child product.
        return productType == 2 || productType == 4;
    }

    public Boolean isActive() {
        return isActive == null ? false : isActive;
    }

    /**
     * An absent flag reads as in stock.
     */
    public Boolean getStock() {
        return stock == null ? true : stock;
    }
}
