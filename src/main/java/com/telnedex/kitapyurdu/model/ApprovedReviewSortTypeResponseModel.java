/*
 * Gson-mapped sort selector for approved reviews, holding its label, the available sort types and
 * the selected value. Each getter returns "" or an empty list instead of null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApprovedReviewSortTypeResponseModel {

    @SerializedName("text")
    private String text;

    @SerializedName("types")
    private List<SortTypeModel> typelist;

    @SerializedName("selected_value")
    private String selectedValue;

    public String getText() {
        return text != null ? text : "";
    }

    public String getSelectedValue() {
        return selectedValue != null ? selectedValue : "";
    }

    public List<SortTypeModel> getSortTypeList() {
        // The JSON key "types" feeds this list. When it is absent, an unsaved empty list is
        // returned on each call.
        return typelist != null ? typelist : new ArrayList<>();
    }
}
