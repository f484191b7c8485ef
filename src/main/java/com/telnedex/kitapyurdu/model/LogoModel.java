/*
 * Gson model holding two logo image strings from the "mascot" and "text" JSON keys; both getters
 * return them as stored, null included.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class LogoModel {

    @SerializedName("mascot")
    private String smallLogo; /// küçük

    @SerializedName("text")
    private String bigLogo; // büyük

    public String getSmallLogo() {
        return smallLogo;
    }

    public String getBigLogo() {
        return bigLogo;
    }
}
