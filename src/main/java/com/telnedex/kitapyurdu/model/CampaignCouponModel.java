/*
 * Describes one coupon campaign. Gson fills the annotated fields from JSON, while the discount and
 * lower-limit fields carry no annotation and have setters for the caller. Every getter replaces
 * null with a default: "" for strings, 0 for counts, false for the joined flag and an empty list
 * for tooltips.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignCouponModel {

    @SerializedName("campaign_id")
    private String campaignId;

    @SerializedName("campaign_title")
    private String campaignTitle;

    @SerializedName("date_end")
    private String dateEnd;

    @SerializedName("remaining_days")
    private Integer remainingDays;

    @SerializedName("description_end")
    private String descriptionEnd;

    @SerializedName("is_logged_in_customer_joined")
    private Boolean isLoggedInCustomerJoined;

    @SerializedName("claim_key")
    private String claimKey;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("tooltip_text")
    private List<String> tooltipText;

    private String discountPrice;

    private String discountType;

    private String lowerLimitPrice;

    private String lowerLimitType;

    /**
     * The only setter among the annotated fields, letting the joined state change after parsing.
     */
    public void setLoggedInCustomerJoined(Boolean loggedInCustomerJoined) {
        isLoggedInCustomerJoined = loggedInCustomerJoined;
    }

    public String getCampaignId() {
        return campaignId == null ? "" : campaignId;
    }

    public String getCampaignTitle() {
        return campaignTitle == null ? "" : campaignTitle;
    }

    public String getClaimKey() {
        return claimKey == null ? "" : claimKey;
    }

    public String getDateEnd() {
        return dateEnd == null ? "" : dateEnd;
    }

    public String getDescriptionEnd() {
        return descriptionEnd == null ? "" : descriptionEnd;
    }

    public String getDiscountPrice() {
        return discountPrice == null ? "" : discountPrice;
    }

    public String getDiscountType() {
        return discountType == null ? "" : discountType;
    }

    /**
     * Absent or null reads as false, so an unknown state looks the same as not joined.
     */
    public Boolean getLoggedInCustomerJoined() {
        return isLoggedInCustomerJoined == null ? false : isLoggedInCustomerJoined;
    }

    public String getLowerLimitPrice() {
        return lowerLimitPrice == null ? "" : lowerLimitPrice;
    }

    public String getLowerLimitType() {
        return lowerLimitType == null ? "" : lowerLimitType;
    }

    /**
     * A missing quantity or remaining-days value reads as 0, which cannot be told apart from a
     * real zero.
     */
    public Integer getQuantity() {
        return quantity == null ? 0 : quantity;
    }

    public Integer getRemainingDays() {
        return remainingDays == null ? 0 : remainingDays;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and changes to it are not kept.
     */
    public List<String> getTooltipText() {
        return tooltipText == null ? new ArrayList<>() : tooltipText;
    }


    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setLowerLimitPrice(String lowerLimitPrice) {
        this.lowerLimitPrice = lowerLimitPrice;
    }

    public void setLowerLimitType(String lowerLimitType) {
        this.lowerLimitType = lowerLimitType;
    }
}
