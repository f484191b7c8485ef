/*
 * Holds the product lists and featured products of the home page response.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageModel {

    @SerializedName("product_lists")
    private ArrayList<ProductListsModel> productLists;
    @SerializedName("featured_products")
    private ArrayList<ProductModel> featuredProducts;

    /**
     * Unlike most models here, these getters return the field as it is, so they give null when the
     * key was missing and callers must check for it.
     */
    public ArrayList<ProductListsModel> getProductLists() {
        return productLists;
    }

    public void setProductLists(ArrayList<ProductListsModel> productLists) {
        this.productLists = productLists;
    }

    public ArrayList<ProductModel> getFeaturedProducts() {
        return featuredProducts;
    }

    public void setFeaturedProducts(ArrayList<ProductModel> featuredProducts) {
        this.featuredProducts = featuredProducts;
    }
}
