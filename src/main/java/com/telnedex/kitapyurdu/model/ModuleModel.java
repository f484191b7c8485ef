/*
 * Gson model pairing a heading title with a list of SubTitleModel entries.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModuleModel {

    @SerializedName("heading_title")
    private String headingTitle;

    @SerializedName("sub_titles")
    private ArrayList<SubTitleModel> subTitles;

    public String getHeadingTitle() {
        return headingTitle == null ? "" : headingTitle;
    }

    /**
     * A missing list yields a fresh empty ArrayList that is not stored, so entries added to it
     * while the field is null are lost.
     */
    public ArrayList<SubTitleModel> getSubTitles() {
        return subTitles == null ? new ArrayList<>() : subTitles;
    }
}
