/*
 * Virtual POS campaign option with its selection state, logo, minimum limit, messages and the
 * reason it cannot be chosen. All getters map null to a default: false for the two flags and an
 * empty string for every text.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class VposCampaignModel {

    @SerializedName("is_selected")
    private Boolean isSelected;
    @SerializedName("image_logo")
    private String imageLogo;
    /**
     * Stored as a string, and getMinimumLimit returns it without parsing.
     */
    @SerializedName("minimum_limit")
    private String minimumLimit;
    @SerializedName("campaign_checkbox_message")
    private String campaignCheckboxMessage;
    @SerializedName("campaign_selection_error_message")
    private String campaignSelectionErrorMessage;
    @SerializedName("can_be_selected")
    private Boolean canBeSelected;
    @SerializedName("selection_error_reason")
    private String selectionErrorReason;


    /**
     * Returns a boxed Boolean that is never null, being false when is_selected is absent.
     */
    public Boolean isSelected() {
        return isSelected == null ? false : isSelected;
    }

    public String getImageLogo() {
        return imageLogo == null ? "" : imageLogo;
    }

    public String getMinimumLimit() {
        return minimumLimit == null ? "" : minimumLimit;
    }

    public String getCampaignCheckboxMessage() {
        return campaignCheckboxMessage == null ? "" : campaignCheckboxMessage;
    }

    public String getCampaignSelectionErrorMessage() {
        return campaignSelectionErrorMessage == null ? "" : campaignSelectionErrorMessage;
    }

    /**
     * False when can_be_selected is missing, so an option counts as unselectable unless the JSON
     * says true.
     */
    public Boolean canBeSelected() {
        return canBeSelected == null ? false : canBeSelected;
    }

    public String getSelectionErrorReason() {
        return selectionErrorReason == null ? "" : selectionErrorReason;
    }
}
