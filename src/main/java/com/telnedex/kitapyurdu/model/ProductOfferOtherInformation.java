/*
 * Holds one offer entry parsed by Gson from JSON, with every value kept as text, including the
 * discount, count and price fields, plus a list of product id strings. Getters for howManyOffer,
 * allTogetherPrice, textOffered and basketButtonProductIds replace null with "" or an empty list.
 * The other getters return the stored value, which may be null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductOfferOtherInformation {

    @SerializedName("product_offer_other_id")
    private String productOfferOtherId;

    @SerializedName("offer_product")
    private String offerProduct;

    @SerializedName("text_advantage")
    private String textAdvantage;

    @SerializedName("text_discount")
    private String textDiscount;

    /**
     * Kept as text, not a number, so callers must parse it before any arithmetic, and getDiscount
     * returns null when the key is absent.
     */
    @SerializedName("discount")
    private String discount;

    @SerializedName("product_count")
    private String productCount;

    @SerializedName("how_many_offer")
    private String howManyOffer;

    @SerializedName("all_together_price")
    private String allTogetherPrice;

    @SerializedName("text_offered")
    private String textOffered;

    @SerializedName("key")
    private String key;

    /**
     * Ids are kept as strings. When the key is absent, getBasketButtonProductIds returns a new
     * empty list on each call, so additions to it are not stored unless setBasketButtonProductIds
     * is called first.
     */
    @SerializedName("basket_button_product_ids")
    private ArrayList<String> basketButtonProductIds;

    public String getProductOfferOtherId() {
        return productOfferOtherId;
    }

    public void setProductOfferOtherId(String productOfferOtherId) {
        this.productOfferOtherId = productOfferOtherId;
    }

    public String getOfferProduct() {
        return offerProduct;
    }

    public void setOfferProduct(String offerProduct) {
        this.offerProduct = offerProduct;
    }

    public String getTextAdvantage() {
        return textAdvantage;
    }

    public void setTextAdvantage(String textAdvantage) {
        this.textAdvantage = textAdvantage;
    }

    public String getTextDiscount() {
        return textDiscount;
    }

    public void setTextDiscount(String textDiscount) {
        this.textDiscount = textDiscount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    /**
     * Falls back to "" when absent, unlike getKey and the getters above this one, which can return
     * null.
     */
    public String getHowManyOffer() {
        return howManyOffer==null?"":howManyOffer;
    }

    public void setHowManyOffer(String howManyOffer) {
        this.howManyOffer = howManyOffer;
    }

    public String getAllTogetherPrice() {
        return allTogetherPrice==null?"":allTogetherPrice;
    }

    public void setAllTogetherPrice(String allTogetherPrice) {
        this.allTogetherPrice = allTogetherPrice;
    }

    public String getTextOffered() {
        return textOffered==null?"":textOffered;
    }

    public void setTextOffered(String textOffered) {
        this.textOffered = textOffered;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<String> getBasketButtonProductIds() {
        return basketButtonProductIds==null?new ArrayList<>():basketButtonProductIds;
    }

    public void setBasketButtonProductIds(ArrayList<String> basketButtonProductIds) {
        this.basketButtonProductIds = basketButtonProductIds;
    }
}
