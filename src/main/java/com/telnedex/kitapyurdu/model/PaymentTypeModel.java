/*
 * Gson fills these fields from one payment method's JSON. Each text getter returns "" for a
 * missing value and each flag getter returns false, so none of them returns null. The Masterpass
 * fields travel in the same object as the method's own texts and images.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A payment method offered at checkout, e.g. code "vpos", "bank_transfer", "cod", "mobile_pay"
 * or "free_checkout". A disabled method carries the reason shown when it is tapped. Texts read ""
 * when absent.
 */
public class PaymentTypeModel {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    /**
     * When absent, isDisabled is false, so the method counts as enabled.
     */
    @SerializedName("is_disabled")
    private Boolean disabled;

    @SerializedName("disable_reason_description")
    private String disableReasonDescription;

    @SerializedName("badge_image")
    private String badgeImage;

    @SerializedName("content_image")
    private String contentImage;

    @SerializedName("content_info")
    private String contentInfo;

    @SerializedName("bottom_info")
    private String bottomInfo;

    @SerializedName("input_title")
    private String inputTitle;

    @SerializedName("input_placeholder")
    private String inputPlaceholder;

    @SerializedName("campaign_html")
    private String campaignHtml;

    /**
     * Read through isMasterpassEnabled, where a missing key is false. The merchant id and phone
     * getters default to "" independently of this flag.
     */
    @SerializedName("is_masterpass_enabled")
    private Boolean masterpassEnabled;

    @SerializedName("masterpass_macro_merchant_id")
    private String masterpassMacroMerchantId;

    @SerializedName("masterpass_mobile_phone")
    private String masterpassMobilePhone;

    /**
     * A missing code reads "", which equals none of the example codes listed above.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isDisabled() {
        return disabled != null && disabled;
    }

    /**
     * Gives "" when no reason is sent, even for a disabled method.
     */
    public String getDisableReasonDescription() {
        return disableReasonDescription == null ? "" : disableReasonDescription;
    }

    public String getBadgeImage() {
        return badgeImage == null ? "" : badgeImage;
    }

    public String getContentImage() {
        return contentImage == null ? "" : contentImage;
    }

    public String getContentInfo() {
        return contentInfo == null ? "" : contentInfo;
    }

    public String getBottomInfo() {
        return bottomInfo == null ? "" : bottomInfo;
    }

    public String getInputTitle() {
        return inputTitle == null ? "" : inputTitle;
    }

    public String getInputPlaceholder() {
        return inputPlaceholder == null ? "" : inputPlaceholder;
    }

    public String getCampaignHtml() {
        return campaignHtml == null ? "" : campaignHtml;
    }

    public boolean isMasterpassEnabled() {
        return masterpassEnabled != null && masterpassEnabled;
    }

    public String getMasterpassMacroMerchantId() {
        return masterpassMacroMerchantId == null ? "" : masterpassMacroMerchantId;
    }

    public String getMasterpassMobilePhone() {
        return masterpassMobilePhone == null ? "" : masterpassMobilePhone;
    }
}
