/*
 * Response holding a library's products, sort types and shelves as Gson reads them.
 */
package com.telnedex.kitapyurdu.model.mylib;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.model.TagModel;

import java.util.ArrayList;
import java.util.List;

public class MyLibModel {

    @SerializedName("libproducts")
    private List<MyLibProductModel> productList;

    @SerializedName("sort_types")
    private List<SortTypeModel> sortTypeList;

    @SerializedName("shelves")
    private List<TagModel> shelfList;


    /**
     * A missing libproducts key gives a new empty list on every call, which is not stored, so
     * items added to it are lost; getSortTypeList and getShelf return null instead.
     */
    public List<MyLibProductModel> getProductList() {
        return productList == null ? new ArrayList<>() : productList;
    }

    public List<SortTypeModel> getSortTypeList() {
        return sortTypeList;
    }

    public List<TagModel> getShelf() {
        return shelfList;
    }
}
