/*
 * Groups filter options read from JSON into one FilterModel list per filter kind, plus a currency
 * symbol string. Only the store stock getter substitutes an empty list for null; the other lists
 * and the symbol are returned as stored.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterListModel {

    @SerializedName("filter_buy_it_from_store_stock")
    private List<FilterModel> filterBuyItFromStoreStock;

    @SerializedName("categories")
    private List<FilterModel> categories;

    @SerializedName("manufacturers")
    private List<FilterModel> manufacturers;

    @SerializedName("publishers")
    private List<FilterModel> publishers;

    @SerializedName("types")
    private List<FilterModel> types;

    @SerializedName("ratings")
    private List<FilterModel> ratings;

    @SerializedName("languages")
    private List<FilterModel> languages;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    /**
     * Returns a new empty list when the key is missing. Callers can iterate without a null check,
     * but items added to the result are not stored in this model.
     */
    public List<FilterModel> getFilterBuyItFromStoreStock() {
        if (filterBuyItFromStoreStock == null) {
            return new ArrayList<>();
        }

        return filterBuyItFromStoreStock;
    }

    /**
     * The filter groups below are null when the answer lacks them; the filter screen then leaves
     * their rows out.
     */
    public List<FilterModel> getCategories() {
        return categories;
    }

    public List<FilterModel> getManufacturers() {
        return manufacturers;
    }

    public List<FilterModel> getPublishers() {
        return publishers;
    }

    public List<FilterModel> getTypes() {
        return types;
    }

    public List<FilterModel> getRatings() {
        return ratings;
    }

    public List<FilterModel> getLanguages() {
        return languages;
    }

    /**
     * Null when currency_symbol is missing; no default is supplied.
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
