/*
 * Holds one price alarm entry parsed by Gson: the product id, name and image, a first and a
 * current price with their titles, a discount and some flags. Text getters return "" for missing
 * values and Boolean getters return false. Only the basket flag can be changed after parsing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class ProductPriceAlarmModel {
    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("first_price_title")
    private String firstPriceTitle;

    @SerializedName("first_price")
    private String firstPrice;

    @SerializedName("current_price")
    private String currentPrice;

    @SerializedName("current_price_title")
    private String currentPriceTitle;

    @SerializedName("discount")
    private String discount;

    @SerializedName("show_decreased_flag")
    private Boolean showDecreasedFlag;

    /**
     * Sent as a number rather than a boolean, and read as a flag by getEnableAddToCart.
     */
    @SerializedName("enable_add_to_cart")
    private Integer enableAddToCart;

    /**
     * Read through getInMyBasket as false when missing, and changed later through setInMyBasket.
     */
    @SerializedName("is_in_my_basket")
    private Boolean isInMyBasket;

    /**
     * Only the exact value 1 enables adding to the cart: 1 gives true, while 0, 2 or a missing key
     * all give false. The null check comes first, so the comparison never unboxes null.
     */
    public boolean getEnableAddToCart() {
        return enableAddToCart != null && enableAddToCart == 1;
    }

    public String getFirstPriceTitle() {
        return firstPriceTitle==null?"":firstPriceTitle;
    }

    public String getCurrentPriceTitle() {
        return currentPriceTitle==null?"":currentPriceTitle;
    }

    public String getCurrentPrice() {
        return currentPrice==null?"":currentPrice;
    }

    public String getDiscount() {
        return discount==null?"":discount;
    }

    public String getFirstPrice() {
        return firstPrice==null?"":firstPrice;
    }

    public String getImageUrl() {
        return imageUrl==null?"":imageUrl;
    }

    public String getProductId() {
        return productId==null?"":productId;
    }

    /**
     * Unlike the other getters, this one has no null guard. Concatenating with "" turns whatever
     * TelnedexUtils.fromHtml returns into a String.
     */
    public String getProductName() {
        return "" + TelnedexUtils.fromHtml(productName);
    }

    public Boolean isShowDecreasedFlag() {
        return showDecreasedFlag==null?false:showDecreasedFlag;
    }

    public Boolean getInMyBasket() {
        return isInMyBasket==null?false:isInMyBasket;
    }

    public void setInMyBasket(Boolean inMyBasket) {
        isInMyBasket = inMyBasket;
    }
}
