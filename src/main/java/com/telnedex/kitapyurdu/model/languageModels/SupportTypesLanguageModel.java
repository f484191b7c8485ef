/*
 * Holds localized support-screen texts read from JSON, four headings and five texts, each under
 * its own Gson key. Every getter returns an empty string in place of null, so a missing key yields
 * "" for the screen to show. The fields have no setters and are filled only by deserialization.
 */
package com.telnedex.kitapyurdu.model.languageModels;

import com.google.gson.annotations.SerializedName;

public class SupportTypesLanguageModel {

    /**
     * The numbered suffixes are part of the JSON keys themselves; text_support_warning1 and
     * text_support_warning2 map to separate fields, and declaration order plays no part in the
     * mapping.
     */
    @SerializedName("text_support_info1")
    private String textSupportInfo1;

    @SerializedName("text_support_warning2")
    private String textSupportWarning2;

    @SerializedName("text_support_warning1")
    private String textSupportWarning1;

    @SerializedName("text_support_send")
    private String textSupportSend;

    @SerializedName("text_support_point")
    private String textSupportPoint;

    @SerializedName("heading_support_info")
    private String headingSupportInfo;

    @SerializedName("heading_support_cancel")
    private String headingSupportCancel;

    @SerializedName("heading_my_support_title")
    private String headingMySupportTitle;


    @SerializedName("heading_support_title")
    private String headingSupportTitle;

    /**
     * Same pattern as every getter below: a JSON null or an absent key both come back as "", while
     * an empty or blank string from the JSON passes through unchanged.
     */
    public String getTextSupportInfo1() {
        return textSupportInfo1 == null ? "" : textSupportInfo1;
    }

    public String getTextSupportWarning2() {
        return textSupportWarning2 == null ? "" : textSupportWarning2;
    }

    public String getTextSupportWarning1() {
        return textSupportWarning1 == null ? "" : textSupportWarning1;
    }

    public String getTextSupportSend() {
        return textSupportSend == null ? "" : textSupportSend;
    }

    public String getTextSupportPoint() {
        return textSupportPoint == null ? "" : textSupportPoint;
    }

    public String getHeadingSupportInfo() {
        return headingSupportInfo == null ? "" : headingSupportInfo;
    }

    public String getHeadingSupportCancel() {
        return headingSupportCancel == null ? "" : headingSupportCancel;
    }

    public String getHeadingMySupportTitle() {
        return headingMySupportTitle == null ? "" : headingMySupportTitle;
    }

    public String getHeadingSupportTitle() {
        return headingSupportTitle == null ? "" : headingSupportTitle;
    }
}
