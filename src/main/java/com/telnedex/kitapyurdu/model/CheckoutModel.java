/*
 * Holds two checkout flags read by Gson.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CheckoutModel {

    @SerializedName("all_products_are_virtual")
    private Boolean allProductAreVirtual;

    @SerializedName("is_book_donation_order")
    private Boolean isBookDonationOrder;

    /**
     * Returns the stored value directly, so an absent key gives null, unlike getBookDonationOrder,
     * which defaults to false.
     */
    public Boolean getAllProductAreVirtual() {
        return allProductAreVirtual;
    }

    public Boolean getBookDonationOrder() {
        return isBookDonationOrder == null ? false : isBookDonationOrder;
    }
}
