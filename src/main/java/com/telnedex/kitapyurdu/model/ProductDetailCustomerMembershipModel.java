/*
 * Maps a single customer_membership_type_id value from JSON into a private string field.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ProductDetailCustomerMembershipModel {
    @SerializedName("customer_membership_type_id")
    private String customerMembershipTypeId;

    public ProductDetailCustomerMembershipModel() {
    }
}
