/*
 * Gson maps the cart answer's keys onto these fields, and the getters supply defaults at read
 * time, not at parse time. Line items, totals, warnings, campaign errors, filter options and
 * customer carts are lists. The selected cart, the platinum advantage and the book donation
 * details are nested objects. Counts and flags are boxed so that a missing key stays null, and
 * each getter checks for null before unboxing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart as the cart answer returns it: the selected cart's lines, its totals and the texts
 * around them. Lists read empty and texts "" when absent, except the optional parts (book
 * donation, platinum advantage), which stay null so the screen can hide them.
 */
public class CartModel {

    @SerializedName("products")
    private List<CartProductModel> products;

    @SerializedName("totals")
    private List<TotalModel> totals;

    /**
     * Boxed so that absence is visible. getCount still returns an Integer that is never null, 0
     * when the key is missing.
     */
    @SerializedName("count")
    private Integer count;

    /**
     * Formatted grand total, e.g. "125,50 TL".
     */
    @SerializedName("total_price")
    private String totalPrice;

    @SerializedName("text_product_count")
    private String textProductCount;

    @SerializedName("text_free_shipping")
    private String textFreeShipping;

    /**
     * Read through isFreeShipping, where a missing key counts as false.
     */
    @SerializedName("is_free_shipping")
    private Boolean freeShipping;

    /**
     * A missing "is_checkout_available" makes isCheckoutAvailable report false, not true.
     */
    @SerializedName("is_checkout_available")
    private Boolean checkoutAvailable;

    @SerializedName("preparation_shipping_in_days_text")
    private String preparationShippingInDaysText;

    @SerializedName("same_day_preparation_info")
    private String sameDaypreparationInfo;

    @SerializedName("error_cart_products")
    private String errorCartProducts;

    @SerializedName("campaign_errors")
    private List<SpecialCampaignModel> campaignErrors;

    @SerializedName("warnings")
    private List<TitleDescriptionModel> warnings;

    /**
     * Filters and customer carts share the CartSelectionModel type with selectedCartData.
     */
    @SerializedName("filters")
    private List<CartSelectionModel> filters;

    @SerializedName("customer_carts")
    private List<CartSelectionModel> customerCarts;

    @SerializedName("selected_cart_data")
    private CartSelectionModel selectedCartData;

    @SerializedName("platinum_advantage")
    private CartPlatinumAdvantageModel platinumAdvantage;

    @SerializedName("book_donation_details")
    private BookDonationDetailsModel bookDonationDetails;

    /**
     * Each call on a null list returns a fresh empty ArrayList. Writes into that list are lost,
     * while a present list is returned as the same live instance.
     */
    public List<CartProductModel> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    public List<TotalModel> getTotals() {
        return totals == null ? new ArrayList<>() : totals;
    }

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public String getTextProductCount() {
        return textProductCount == null ? "" : textProductCount;
    }

    public String getTextFreeShipping() {
        return textFreeShipping == null ? "" : textFreeShipping;
    }

    public boolean isFreeShipping() {
        return freeShipping != null && freeShipping;
    }

    public boolean isCheckoutAvailable() {
        return checkoutAvailable != null && checkoutAvailable;
    }

    public String getPreparationShippingInDaysText() {
        return preparationShippingInDaysText == null ? "" : preparationShippingInDaysText;
    }

    public String getSameDaypreparationInfo() {
        return sameDaypreparationInfo == null ? "" : sameDaypreparationInfo;
    }

    public String getErrorCartProducts() {
        return errorCartProducts == null ? "" : errorCartProducts;
    }

    public List<SpecialCampaignModel> getCampaignErrors() {
        return campaignErrors == null ? new ArrayList<>() : campaignErrors;
    }

    public List<TitleDescriptionModel> getWarnings() {
        return warnings == null ? new ArrayList<>() : warnings;
    }

    public List<CartSelectionModel> getFilters() {
        return filters == null ? new ArrayList<>() : filters;
    }

    public List<CartSelectionModel> getCustomerCarts() {
        return customerCarts == null ? new ArrayList<>() : customerCarts;
    }

    /**
     * Never returns null. A missing selection gives a new empty CartSelectionModel on each call,
     * so callers can chain getters on it.
     */
    public CartSelectionModel getSelectedCartData() {
        return selectedCartData == null ? new CartSelectionModel() : selectedCartData;
    }

    public CartPlatinumAdvantageModel getPlatinumAdvantage() {
        return platinumAdvantage;
    }

    public BookDonationDetailsModel getBookDonationDetails() {
        return bookDonationDetails;
    }
}
