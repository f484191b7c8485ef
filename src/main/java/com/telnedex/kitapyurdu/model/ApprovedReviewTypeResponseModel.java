/*
 * Gson-mapped review type filter for approved reviews, holding its label, options and selected
 * value. Each getter returns "" or an empty list instead of null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApprovedReviewTypeResponseModel {
    @SerializedName("text")
    private String text;

    @SerializedName("types")
    private List<ReviewTypeModel> typelist;

    @SerializedName("selected_value")
    private String selectedValue;

    public String getText() {
        return text != null ? text : "";
    }

    public String getSelectedValue() {
        return selectedValue != null ? selectedValue : "";
    }

    /**
     * Named getSortTypeList, though the list it returns holds ReviewTypeModel options from the
     * "types" key.
     */
    public List<ReviewTypeModel> getSortTypeList() {
        return typelist != null ? typelist : new ArrayList<>();
    }
}
