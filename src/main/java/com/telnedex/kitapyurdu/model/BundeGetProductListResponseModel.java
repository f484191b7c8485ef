/*
 * Wraps a page of bundle products with a total count. Missing values come back as an empty list or
 * 0.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BundeGetProductListResponseModel {

    @SerializedName(value = "products")
    private List<BundleProductListModel> products;
    @SerializedName(value = "total")
    private Integer total;

    /**
     * A missing list yields a new empty list on each call, and that list is not stored.
     */
    public List<BundleProductListModel> getProducts() {
        return null == products ? new ArrayList<>() : products;
    }

    public Integer getTotal() {
        return null == total ? 0 : total;
    }

}
