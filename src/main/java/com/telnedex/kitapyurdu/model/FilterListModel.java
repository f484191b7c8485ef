package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterListModel {

    @SerializedName("filter_buy_it_from_store_stock")
    private List<FilterModel> filterBuyItFromStoreStock;

    /**
     * A missing filter list yields a new empty list, so items added to the result are not stored
     * in the model.
     */
    public List<FilterModel> getFilterBuyItFromStoreStock() {
        if (filterBuyItFromStoreStock == null) {
            return new ArrayList<>();
        }

        return filterBuyItFromStoreStock;
    }
}
