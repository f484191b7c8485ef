/*
 * Describes a checkout response carrying a title, a header, a virtual-products flag and a list of
 * options, each read by Gson.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckoutFalseModel {

    @SerializedName("all_products_are_virtual")
    private Boolean allProductsAreVirtual;

    @SerializedName("options")
    private List<OptionModel> options;

    @SerializedName("title")
    private String title;

    @SerializedName("header")
    private String header;

    public Boolean getAllProductsAreVirtual() {
        return allProductsAreVirtual == null ? false : allProductsAreVirtual;
    }

    /**
     * A missing options key gives a new empty list on each call rather than null.
     */
    public List<OptionModel> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getHeader() {
        return header == null ? "" : header;
    }
}
