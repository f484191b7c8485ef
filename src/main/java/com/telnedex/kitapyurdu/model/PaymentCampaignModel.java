/*
 * Unwraps the disclaimer from the nested campaign JSON object. It yields null when that object is
 * absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class PaymentCampaignModel {
    @SerializedName("campaign")
    private CampaignModel campaignModel;

    public PaymentCampaignModel() {
    }

    /**
     * Gives null, not an empty string, both when there is no campaign and when the campaign has no
     * disclaimer.
     */
    public String getDisclaimer(){
        if(campaignModel != null){
            return campaignModel.getDisclaimer();
        }else{
            return null;
        }
    }

    private class CampaignModel{

        public CampaignModel(){

        }

        @SerializedName("disclaimer")
        private String disclaimer;

        public String getDisclaimer() {
            return disclaimer;
        }
    }
}
