/*
 * Maps whether platinum membership benefits should be shown and the HTML to show. A missing flag
 * reads as false and missing HTML as an empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class PlatinumMembershipAdvantageModel {
    @SerializedName("show_platinum_membership_benefits")
    private Boolean showPlatinumMembershipBenefits;

    @SerializedName("html")
    private String html;

    public String getHtml() {
        return html == null ? "" : html;
    }

    public Boolean isShowPlatinumMembershipBenefits() {
        return showPlatinumMembershipBenefits == null ? false : showPlatinumMembershipBenefits;
    }
}
