/*
 * Pairs a section title with its products; a missing title reads as an empty string and missing
 * products as a new empty list.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HeaderProductModel {

    @SerializedName("title")
    private String title;

    @SerializedName("products")
    private List<ProductModel> products;

    public List<ProductModel> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
