/*
 * Holds the text strings, button labels and heading title that Gson maps from the JSON keys named
 * in each @SerializedName. The class defines no setters, so its values come only from that
 * mapping.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * Every getter returns its field unchanged, so a key missing from the JSON yields null rather than
 * "". Callers that show these strings need their own null check.
 */
public class  BuyMembershipLang {
    /**
     * The active and passive auto-renewal texts are two separate keys. A response can therefore
     * supply one without the other, leaving the other null.
     */
    @SerializedName("text_active_membership_become_again")
    private String textActiveMembershipBecomeAgain;
    @SerializedName("text_passive_membership_auto_renewal_status")
    private String textPassiveMembershipAutoRenewalStatus;
    @SerializedName("text_active_membership_auto_renewal_status")
    private String textActiveMembershipAutoRenewalStatus;
    @SerializedName("button_would_like_to_buy_points")
    private String buttonWouldLikeToBuyPoints;
    @SerializedName("button_keep_going_shopping")
    private String buttonKeepGoingShopping;
    @SerializedName("button_just_start_shopping")
    private String buttonJustStartShopping;
    @SerializedName("heading_title")
    private String headingTitle;
    @SerializedName("text_auto_renewal_platinum_membership")
    private String textAutoRenewalPlatinumMembership;
    @SerializedName("button_open")
    private String buttonOpen;
    @SerializedName("text_success")
    private String textSuccess;
    @SerializedName("button_close")
    private String buttonClose;
    @SerializedName("button_how_gain_points")
    private String buttonHowGainPoints;
    @SerializedName("button_membership")
    private String buttonMembership;

    public String getButtonMembership() {
        return buttonMembership;
    }

    public String getButtonWouldLikeToBuyPoints() {
        return buttonWouldLikeToBuyPoints;
    }

    public String getButtonHowGainPoints() {
        return buttonHowGainPoints;
    }

    public String getHeadingTitle() {
        return headingTitle;
    }

    public String getButtonJustStartShopping() {
        return buttonJustStartShopping;
    }

    public String getTextAutoRenewalPlatinumMembership() {
        return textAutoRenewalPlatinumMembership;
    }

    public String getTextActiveMembershipBecomeAgain() {
        return textActiveMembershipBecomeAgain;
    }

    public String getTextPassiveMembershipAutoRenewalStatus() {
        return textPassiveMembershipAutoRenewalStatus;
    }

    public String getButtonOpen() {
        return buttonOpen;
    }

    public String getButtonClose() {
        return buttonClose;
    }

    public String getTextActiveMembershipAutoRenewalStatus() {
        return textActiveMembershipAutoRenewalStatus;
    }

    public String getButtonKeepGoingShopping() {
        return buttonKeepGoingShopping;
    }

    public String getTextSuccess() {
        return textSuccess;
    }
}
