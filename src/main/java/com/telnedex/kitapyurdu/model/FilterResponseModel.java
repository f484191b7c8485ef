/*
 * Groups the three kinds of filters that a filter response carries (text, list and checkbox), each
 * parsed by Gson from its matching JSON key.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterResponseModel {

    @SerializedName("text_filters")
    private List<TextFilters> textFilters;

    @SerializedName("list_filters")
    private List<ListFilterModel> listFilters;

    @SerializedName("checkbox_filters")
    private List<CheckboxFilterModel> checkboxFilters;

    /**
     * Each getter returns a new empty list when its key was missing, so callers can iterate
     * without null checks; items added to that empty list are not kept.
     */
    public List<TextFilters> getTextFilters() {
        return textFilters == null ? new ArrayList<>() : textFilters;
    }

    public void setTextFilters(List<TextFilters> textFilters) {
        this.textFilters = textFilters;
    }

    public List<ListFilterModel> getListFilters() {
        return listFilters == null ? new ArrayList<>() : listFilters;
    }

    public List<CheckboxFilterModel> getCheckboxFilters() {
        return checkboxFilters == null ? new ArrayList<>() : checkboxFilters;
    }

    public void setCheckboxFilters(List<CheckboxFilterModel> checkboxFilters) {
        this.checkboxFilters = checkboxFilters;
    }

    public void setListFilters(List<ListFilterModel> listFilters) {
        this.listFilters = listFilters;
    }
}
