/*
 * Holds a birthday campaign's ids and two flags, as mapped by Gson. Every getter returns the raw
 * value, so any of them can be null when its key is missing from the JSON.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class BirthdayCampaignModel {
    @SerializedName("campaign_list_header_message_information_id")
    private String campaignListHeaderMessageInformationId;
    /**
     * The two flags are Boolean objects rather than primitives. A missing "has_campaign_used" or
     * "is_enabled" reads as null, not false, and unboxing it would throw.
     */
    @SerializedName("has_campaign_used")
    private Boolean hasCampaignUsed;
    @SerializedName("is_enabled")
    private Boolean isEnabled;
    @SerializedName("campaign_list_id")
    private String campaignListId;

    public String getCampaignListHeaderMessageInformationId() {
        return campaignListHeaderMessageInformationId;
    }

    public void setCampaignListHeaderMessageInformationId(String campaignListHeaderMessageInformationId) {
        this.campaignListHeaderMessageInformationId = campaignListHeaderMessageInformationId;
    }

    public String getCampaignListId() {
        return campaignListId;
    }

    public void setCampaignListId(String campaignListId) {
        this.campaignListId = campaignListId;
    }

    public Boolean getHasCampaignUsed() {
        return hasCampaignUsed;
    }

    public void setHasCampaignUsed(Boolean hasCampaignUsed) {
        this.hasCampaignUsed = hasCampaignUsed;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }
}
