/*
 * Describes one list-type filter: its labels, query parameter name, an optional range with its
 * selected bounds, and a tree of FilterOptionModel options. It flattens the selected options of
 * that tree into comma-separated strings, walking depth-first so a parent comes before its
 * children. Values are collected by the user selection, and names by the server's is_selected
 * flag.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ListFilterModel {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("is_search_enabled")
    private Boolean isSearchEnabled;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("query_name")
    private String queryName;

    /**
     * Range bounds and selected bounds are strings as sent; an empty string means the value was
     * absent.
     */
    @SerializedName("min_range")
    private String minRange;

    @SerializedName("max_range")
    private String maxRange;

    @SerializedName("min_value_selected")
    private String minValueSelected;

    @SerializedName("max_value_selected")
    private String maxValueSelected;

    @SerializedName("options")
    private List<FilterOptionModel> options;

    public String getMinValueSelected() {
        return minValueSelected == null ? "" : minValueSelected;
    }

    public String getMaxValueSelected() {
        return maxValueSelected == null ? "" : maxValueSelected;
    }

    public void setMaxValueSelected(String maxValueSelected) {
        this.maxValueSelected = maxValueSelected;
    }

    public void setMinValueSelected(String minValueSelected) {
        this.minValueSelected = minValueSelected;
    }

    public String getMinRange() {
        return minRange == null ? "" : minRange;
    }

    public String getMaxRange() {
        return maxRange == null ? "" : maxRange;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public Boolean isSearchEnabled() {
        return isSearchEnabled == null ? false : isSearchEnabled;
    }

    public String getPageTitle() {
        return pageTitle == null ? "" : pageTitle;
    }

    public String getQueryName() {
        return queryName == null ? "" : queryName;
    }

    public List<FilterOptionModel> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    public void setOptions(List<FilterOptionModel> options) {
        this.options = options;
    }

    /**
     * Example: option A (value "3", selected) with child B (value "7", selected) and child C
     * (unselected) builds "3,7,", which then goes to StringUtils.removeLastChar for the trailing
     * comma. With nothing selected, the builder yields "".
     */
    public String getSelectedFilterValue() {
        String filterValue = getSelectedFilterValue(getOptions(), "");
        return StringUtils.removeLastChar(filterValue);
    }

    public String getSelectedFilterName() {
        String filterValue = getSelectedFilterName(getOptions(), "");
        return StringUtils.removeLastChar(filterValue);
    }

    /**
     * Checks each option and then recurses into its children. filterValue carries the text built
     * so far, and the returned string replaces it because Java strings are not changed in place.
     */
    private String getSelectedFilterValue(List<FilterOptionModel> filterOptionModels, String filterValue) {
        for (FilterOptionModel filterOptionModel : filterOptionModels) {
            if (filterOptionModel.isUserSelected()) {
                filterValue += filterOptionModel.getValue() + ",";
            }

            if (!ListUtils.isEmpty(filterOptionModel.getChildOptions())) {
                filterValue = getSelectedFilterValue(filterOptionModel.getChildOptions(), filterValue);
            }
        }
        return filterValue;
    }

    /**
     * Walks the tree in the same order as the value builder, but tests isSelected (the server
     * flag) rather than isUserSelected.
     */
    private String getSelectedFilterName(List<FilterOptionModel> filterOptionModels, String filterValue) {
        for (FilterOptionModel filterOptionModel : filterOptionModels) {
            if (filterOptionModel.isSelected()) {
                filterValue += filterOptionModel.getName() + ",";
            }

            if (!ListUtils.isEmpty(filterOptionModel.getChildOptions())) {
                filterValue = getSelectedFilterName(filterOptionModel.getChildOptions(), filterValue);
            }
        }
        return filterValue;
    }
}
