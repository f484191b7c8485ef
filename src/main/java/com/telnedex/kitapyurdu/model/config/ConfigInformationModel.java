/*
 * Carries the information section of the configuration: four page or list identifiers kept as
 * strings, read from JSON through Gson keys and available through getters and setters. Each value
 * stays null when its key is absent from the JSON.
 */
package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigInformationModel {
    @SerializedName("guide_page_id")
    private String guidePageId;

    @SerializedName("contact_page_id")
    private String contactPageId;

    @SerializedName("privacy_policy_id")
    private String privacyPolicyId;

    @SerializedName("campaign_newsletter_id")
    private String campaignNewsletterId;


    public String getGuidePageId() {
        return guidePageId;
    }

    public void setGuidePageId(String guidePageId) {
        this.guidePageId = guidePageId;
    }

    public String getContactPageId() {
        return contactPageId;
    }

    public void setContactPageId(String contactPageId) {
        this.contactPageId = contactPageId;
    }

    public void setPrivacyPolicyId(String privacyPolicyId) {
        this.privacyPolicyId = privacyPolicyId;
    }

    public void setCampaignNewsletterId(String campaignNewsletterId) {
        this.campaignNewsletterId = campaignNewsletterId;
    }

    public String getPrivacyPolicyId() {
        return privacyPolicyId;
    }

    public String getCampaignNewsletterId() {
        return campaignNewsletterId;
    }
}
