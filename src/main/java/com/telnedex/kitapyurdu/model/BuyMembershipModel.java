/*
 * Holds a membership-purchase response that Gson fills from JSON, keyed by the names in each
 * @SerializedName. It nests a customer membership, a points holder, a language block and a mobile
 * information block alongside display strings, ids and a header color. Unlike most sibling models,
 * its getters return the stored field directly, so any key missing from the JSON reads as null and
 * callers must check before unboxing or dereferencing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class BuyMembershipModel {

    /**
     * Nested object parsed by Gson; it is null when the key is absent.
     */
    @SerializedName("customer_membership")
    private CustomerMembershipModel customerMembershipModel;

    @SerializedName("total")
    private Integer total;

    @SerializedName("text_total")
    private String textTotal;

    @SerializedName("text_confirm")
    private String textConfirm;

    @SerializedName("text_customer_membership")
    private String textCustomerMembership;

    @SerializedName("text_missing_points")
    private String textMissingPoints;

    @SerializedName("text_information_mobile")
    private BuyMembershipTextInformationModel textInformationMobile;

    @SerializedName("customer_membership_background")
    private String customerMembershipBackground;

    @SerializedName("customer_membership_logo")
    private String customerMembershipLogo;

    /**
     * Kept as a String rather than a Boolean, so callers compare its text instead of testing a
     * flag.
     */
    @SerializedName("is_customer_membership_valid")
    private String isCustomerMembershipValid;

    @SerializedName("header_top_background_color")
    private String headerTopBackgroundColor;

    /**
     * Wraps the points figure, read through getMembership().getPoints(); both calls can return
     * null.
     */
    @SerializedName("membership")
    private BuyMembershipPoints membership;

    @SerializedName("lang")
    private BuyMembershipLang lang;

    /**
     * Boxed Integers: an absent key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("buy_points_product_id")
    private Integer buyPointsProductId;

    @SerializedName("how_to_gain_points_information_id")
    private Integer howToGainPointsInformationId;

    @SerializedName("text_active_membership")
    private String textActiveMembership;

    @SerializedName("text_active_membership_expire")
    private String textActiveMembershipExpire;

    @SerializedName("error_warning")
    private String errorWarning;

    @SerializedName("success")
    private String success;

    public CustomerMembershipModel getCustomerMembershipModel() {
        return customerMembershipModel;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Only total and lang have setters, so only these two can be replaced after parsing; the other
     * fields keep what Gson read.
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getTextTotal() {
        return textTotal;
    }

    public String getTextConfirm() {
        return textConfirm;
    }

    public String getTextCustomerMembership() {
        return textCustomerMembership;
    }

    public String getTextMissingPoints() {
        return textMissingPoints;
    }

    public BuyMembershipTextInformationModel getTextInformationMobile() {
        return textInformationMobile;
    }

    public String getCustomerMembershipBackground() {
        return customerMembershipBackground;
    }

    public String getCustomerMembershipLogo() {
        return customerMembershipLogo;
    }

    public String getIsCustomerMembershipValid() {
        return isCustomerMembershipValid;
    }

    public String getHeaderTopBackgroundColor() {
        return headerTopBackgroundColor;
    }

    public BuyMembershipPoints getMembership() {
        return membership;
    }

    public BuyMembershipLang getLang() {
        return lang;
    }

    public void setLang(BuyMembershipLang lang) {
        this.lang = lang;
    }

    public Integer getBuyPointsProductId() {
        return buyPointsProductId;
    }

    public Integer getHowToGainPointsInformationId() {
        return howToGainPointsInformationId;
    }

    public String getTextActiveMembership() {
        return textActiveMembership;
    }

    public String getTextActiveMembershipExpire() {
        return textActiveMembershipExpire;
    }
}
