/*
 * Describes one selectable cart as read by Gson, with defaults in place of missing values.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CartSelectionModel {

    /**
     * Filled from either the "id" or the "cart_id" key, so both JSON shapes parse into the same
     * model; title likewise accepts "title" or "cart_name".
     */
    @SerializedName(alternate = "cart_id", value = "id")
    private String id;

    @SerializedName(alternate = "cart_name", value = "title")
    private String title;

    @SerializedName("is_selected")
    private Boolean isSelected;

    @SerializedName("add_button")
    private TitleModel addButton;

    @SerializedName("product_count")
    private String productCount;

    @SerializedName("is_default_cart")
    private Boolean isDefaultCart;


    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getValue() {
        return id == null ? "" : id;
    }

    public Boolean getChecked() {
        return isSelected == null ? false : isSelected;
    }

    /**
     * Defaults to "0" rather than "", so it parses as a number even when the key is absent.
     */
    public String getProductCount() {
        return productCount == null ? "0" : productCount;
    }

    public TitleModel getAddButton() {
        return addButton == null ? new TitleModel() : addButton;
    }

    public Boolean getDefaultCart() {
        return isDefaultCart == null ? false : isDefaultCart;
    }
}
