/*
 * Response carrying two texts, pre-information and terms and conditions, each with its own title,
 * read by Gson from the JSON keys on the fields. Every getter returns an empty string when its key
 * was absent or null, so callers can display the values without null checks.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class TermsAndConditionsResponse {

    @SerializedName("pre_information")
    private String preInformation;
    @SerializedName("pre_information_title")
    private String preInformationTitle;
    @SerializedName("terms_and_conditions_title")
    private String termsAndConditionsTitle;
    @SerializedName("terms_and_conditions")
    private String termsAndConditions;

    public String getPreInformation() {
        return preInformation != null ? preInformation : "";
    }

    public String getPreInformationTitle() {
        return preInformationTitle != null ? preInformationTitle : "";
    }

    public String getTermsAndConditionsTitle() {
        return termsAndConditionsTitle != null ? termsAndConditionsTitle : "";
    }

    public String getTermsAndConditions() {
        return termsAndConditions != null ? termsAndConditions : "";
    }
}
