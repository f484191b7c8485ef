/*
 * Gson fills every field by its @SerializedName, and only imageUrl has a setter. Beyond text,
 * getters map absent values to defaults: 0 for the cart count, false for the three Boolean flags,
 * and new empty objects for badges, activities and memberships. Only the platinum membership, the
 * birthday campaign and the birth date reach callers as null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in customer as the account, login and cart-count answers return it. Text getters
 * used for display read "" when absent; getDateBirth stays null then, because its caller clears
 * the date field on null.
 */
public class AccountInfoModel {

    @SerializedName("customer_id")
    private String customerID;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("nationality_number")
    private String nationalityNumber;

    /**
     * "year-month-day", e.g. "1990-03-05".
     */
    @SerializedName("date_birth")
    private String dateBirth;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Boxed, so a missing cart_count stays null rather than 0 until getCartCount maps it.
     */
    @SerializedName("cart_count")
    private Integer cartCount;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * The Boolean wrappers let Gson leave a missing flag null; the is-getters below read null as
     * false.
     */
    @SerializedName("is_email_confirmed")
    private Boolean emailConfirmed;

    @SerializedName("customer_phone_number_is_turkey")
    private Boolean customerPhoneNumberIsTurkey;

    @SerializedName("is_enabled_sms_otp_login_required")
    private Boolean enabledSmsOtpLoginRequired;

    @SerializedName("customer_platinum_membership")
    private CustomerPlatinumMembershipModel customerPlatinumMembershipModel;

    @SerializedName("birthday_campaign")
    private BirthdayCampaignModel birthdayCampaign;

    @SerializedName("account_badges")
    private List<AccountBadgeModel> accountBadges;

    @SerializedName("customer_activities")
    private CustomerActivities customerActivities;

    @SerializedName("customer_memberships")
    private List<MembershipOptionModel> customerMemberships;

    public String getCustomerID() {
        return customerID == null ? "" : customerID;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public String getNationalityNumber() {
        return nationalityNumber == null ? "" : nationalityNumber;
    }

    public String getDateBirth() {
        return dateBirth;
    }

    public String getCurrencyCode() {
        return currencyCode == null ? "" : currencyCode;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    /**
     * The only setter, so the image URL can be replaced after parsing; getImageUrl still maps a
     * null set here to "".
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getCartCount() {
        // The conditional unboxes cartCount only when it is non-null and boxes the result again,
        // so this getter never returns null.
        return cartCount == null ? 0 : cartCount;
    }

    public String getAccessToken() {
        return accessToken == null ? "" : accessToken;
    }

    public String getRefreshToken() {
        return refreshToken == null ? "" : refreshToken;
    }

    public boolean isEmailConfirmed() {
        // Checking for null first avoids unboxing a null Boolean, which would throw
        // NullPointerException.
        return emailConfirmed != null && emailConfirmed;
    }

    public boolean isCustomerPhoneNumberIsTurkey() {
        return customerPhoneNumberIsTurkey != null && customerPhoneNumberIsTurkey;
    }

    public boolean isEnabledSmsOtpLoginRequired() {
        return enabledSmsOtpLoginRequired != null && enabledSmsOtpLoginRequired;
    }

    /**
     * Null when the customer has no membership; the activity then clears the stored one.
     */
    public CustomerPlatinumMembershipModel getCustomerPlatinumMembershipModel() {
        return customerPlatinumMembershipModel;
    }

    /**
     * Null when absent; the activity then clears the stored birthday campaign.
     */
    public BirthdayCampaignModel getBirthdayCampaign() {
        return birthdayCampaign;
    }

    public List<AccountBadgeModel> getAccountBadges() {
        // When the field is absent, each call returns a fresh empty list, so adding to it stores
        // nothing in this model.
        return accountBadges == null ? new ArrayList<>() : accountBadges;
    }

    /**
     * An empty one when absent, since the badge dialog reads it without a null check.
     */
    public CustomerActivities getCustomerActivities() {
        return customerActivities == null ? new CustomerActivities() : customerActivities;
    }

    public List<MembershipOptionModel> getCustomerMemberships() {
        // Follows the same rule as getAccountBadges: when the field is absent, each call gets its
        // own empty list.
        return customerMemberships == null ? new ArrayList<>() : customerMemberships;
    }
}
