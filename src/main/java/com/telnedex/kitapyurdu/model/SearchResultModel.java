/*
 * Holds one search result read from the short JSON keys n, fn, tr and u. Its plain getters and
 * setters return the fields as stored, null included.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class SearchResultModel {
    @SerializedName("n")
    private   String displayText;

    @SerializedName("fn")
    private String englishText;

    /**
     * Boxed, so getTr returns null when tr is absent, and unboxing that result to int throws.
     */
    @SerializedName("tr")
    private Integer tr;

    @SerializedName("u")
    private String u;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public Integer getTr() {
        return tr;
    }

    public void setTr(Integer tr) {
        this.tr = tr;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

}
