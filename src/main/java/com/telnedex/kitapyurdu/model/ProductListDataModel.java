/*
 * Holds a product list or search results page as Gson maps it from JSON: the products, filters,
 * sort options, search suggestions and an optional header module. Most list and text getters turn
 * null into a new empty list or "", the Boolean into false, and the header products and both sort
 * models into new default objects that are not stored. Some getters (listTags,
 * filterResponseModel, filter, listData, categoryName, currencySymbol) return the raw field, so
 * they may be null. The setters let callers replace the products, filter, list data, totals and
 * selected search field after parsing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductListDataModel {
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("results_total")
    private String resultsTotal;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("products")
    private ArrayList<ProductModel> products;
    /**
     * Comes from the "filter" key as a FilterListModel, apart from the "filters" key below, which
     * maps to a FilterResponseModel.
     */
    @SerializedName("filter")
    private FilterListModel filter;
    @SerializedName("list_data")
    private ProductListsInfoModel listData;
    @SerializedName("suggestions")
    private ArrayList<NameHrefModel> suggestions;
    @SerializedName("search_keyword_references")
    private ArrayList<MultiReferenceModel> searchKeywordReferences;
    @SerializedName("search_fields")
    private ArrayList<TextValueModel> searchFields;
    @SerializedName("selected_search_field")
    private String selectedSearchField;
    @SerializedName("selected_sort")
    private SortTypeModel selectedSort;
    @SerializedName("sort_types")
    private List<SortTypeModel> sortTypes;
    @SerializedName("filters")
    private FilterResponseModel filterResponseModel;
    @SerializedName("list_tags")
    private ListTagModel listTags;
    @SerializedName("heading_title")
    private String headingTitle;
    @SerializedName("module_header_image")
    private String moduleHeaderImage;
    @SerializedName("module_header_link")
    private String moduleHeaderLink;
    @SerializedName("module_header_is_target_blank")
    private Boolean moduleHeaderIsTargetBlank;
    @SerializedName("heading_title_description")
    private String headingTitleDescription;
    @SerializedName("header_products")
    private HeaderProductModel headerProducts;
    @SerializedName("information_id")
    private String informationId;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("suggest_sort")
    private SortTypeModel suggestSort;

    public String getModuleHeaderImage() {
        return moduleHeaderImage == null ? "" : moduleHeaderImage;
    }

    public String getModuleHeaderLink() {
        return moduleHeaderLink == null ? "" : moduleHeaderLink;
    }

    public Boolean getModuleHeaderIsTargetBlank() {
        // A missing flag reads as false, so the header link opens in place unless the JSON says
        // otherwise.
        return moduleHeaderIsTargetBlank == null ? false : moduleHeaderIsTargetBlank.booleanValue();
    }

    public HeaderProductModel getHeaderProducts() {
        // A fresh default object is returned on each call without a header block, so changes made
        // to it are not kept on this model.
        return headerProducts == null ? new HeaderProductModel() : headerProducts;
    }

    public String getHeadingTitle() {
        return headingTitle == null ? "" : headingTitle;
    }

    public String getHeadingTitleDescription() {
        return headingTitleDescription == null ? "" : headingTitleDescription;
    }

    public ListTagModel getListTags() {
        // May return null, as may getFilterResponseModel below, so callers must check before use.
        return listTags;
    }

    public FilterResponseModel getFilterResponseModel() {
        return filterResponseModel;
    }


    public List<SortTypeModel> getSortTypes() {
        // The new empty list is not stored, so adding sort types to it does not change the model.
        return sortTypes == null ? new ArrayList<>() : sortTypes;
    }

    public SortTypeModel getSelectedSort() {
        // Without a selected sort, each call returns a new default SortTypeModel; getSuggestSort
        // below works the same way.
        return selectedSort == null ? new SortTypeModel() : selectedSort;
    }


    public String getInformationId() {
        return informationId == null ? "" : informationId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<ProductModel> getProducts() {
        // Returns the stored list itself when present, so changes to it change the model. A
        // missing list gives a new empty one that isn't kept; use setProducts to attach a list.
        return products == null ? new ArrayList<ProductModel>() : products;
    }

    public void setProducts(ArrayList<ProductModel> products) {
        this.products = products;
    }

    public FilterListModel getFilter() {
        return filter;
    }

    public void setFilter(FilterListModel filter) {
        this.filter = filter;
    }

    public String getResultsTotal() {
        // Defaults to "0" rather than "", so a caller that parses the total gets 0 instead of a
        // parse failure on empty text.
        return resultsTotal == null ? "0" : resultsTotal;
    }

    public String getCurrencySymbol() {
        // Returns the raw symbol, which is null when the JSON leaves it out.
        return currencySymbol;
    }

    public ProductListsInfoModel getListData() {
        return listData;
    }

    public void setListData(ProductListsInfoModel listData) {
        this.listData = listData;
    }

    public void setResultsTotal(String resultsTotal) {
        this.resultsTotal = resultsTotal;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public ArrayList<NameHrefModel> getSuggestions() {
        return suggestions == null ? new ArrayList<NameHrefModel>() : suggestions;
    }

    public ArrayList<MultiReferenceModel> getSearchKeywordReferences() {
        return searchKeywordReferences == null ? new ArrayList<MultiReferenceModel>() : searchKeywordReferences;
    }

    public ArrayList<TextValueModel> getSearchFields() {
        return searchFields == null ? new ArrayList<TextValueModel>() : searchFields;
    }

    public String getSelectedSearchField() {
        // Missing selection reads as "", which callers can compare against the search field
        // values.
        return selectedSearchField == null ? "" : selectedSearchField;
    }

    public void setSelectedSearchField(String selectedSearchField) {
        this.selectedSearchField = selectedSearchField;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public SortTypeModel getSuggestSort() {
        // A new default object is returned on each call when the JSON has no suggested sort.
        return suggestSort == null ? new SortTypeModel() : suggestSort;
    }
}
