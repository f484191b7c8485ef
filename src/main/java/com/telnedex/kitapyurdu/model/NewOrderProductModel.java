/*
 * Gson model of a product line in an order. It holds server fields such as ids, price, quantity,
 * status, product type and nested child products. It also holds unannotated client-side state
 * changed through setters: a selection flag, a selected quantity, an expanded flag and an editable
 * quantity. Quantities and prices stay strings; null strings read as empty and null Booleans as
 * false.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewOrderProductModel {

    @SerializedName("order_product_id")
    private String orderProductId;

    @SerializedName("order_product_status_id")
    private String orderProductStatusId;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("total")
    private String total;

    @SerializedName("found_quantity")
    private String foundQuantity;

    @SerializedName("returnable")
    private Boolean returnable;

    @SerializedName("order_product_status")
    private String orderProductStatus;

    @SerializedName("product_type")
    private String productType;

    @SerializedName("image")
    private String image;

    /**
     * Children use this same type, so a line can nest further lines. A null list reads as a new
     * empty list that is not stored.
     */
    @SerializedName("child_products")
    private List<NewOrderProductModel> childProducts;

    /**
     * Starts unselected and changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * Starts at 1 when an instance is constructed, so a new line counts one unit until
     * setSelectedQuantity changes it.
     */
    private int selectedQuantity = 1;

    /**
     * This class has no setter for it, and when it is unset, isEditable reports false.
     */
    private Boolean editable;

    private String editableSelectedQuantity;

    public Boolean isEditable() {
        return editable == null ? false : editable;
    }

    public String getOrderProductId() {
        return orderProductId == null ? "" : orderProductId;
    }

    /**
     * Until a value is set, this falls back to the server quantity, which is itself "" when null;
     * for example, a quantity of "3" with nothing set returns "3".
     */
    public String getEditableSelectedQuantity() {
        return editableSelectedQuantity == null ? getQuantity() : editableSelectedQuantity;
    }

    public void setEditableSelectedQuantity(String editableSelectedQuantity) {
        this.editableSelectedQuantity = editableSelectedQuantity;
    }

    public void setChildProducts(List<NewOrderProductModel> childProducts) {
        this.childProducts = childProducts;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns true only when productType equals the string "5"; null or any other value gives
     * false.
     */
    public boolean isPointCatalog() {
        return "5".equals(productType);
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    /**
     * Expanded flag used by isOpened and setOpened above; Java allows it to be declared after
     * them, and it is false by default.
     */
    private boolean isOpened;

    /**
     * There is no bounds check, so zero, negative or above-quantity values are stored as given.
     */
    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public List<NewOrderProductModel> getChildProducts() {
        return childProducts == null ? new ArrayList<>() : childProducts;
    }

    public String getOrderProductStatusId() {
        return orderProductStatusId == null ? "" : orderProductStatusId;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getQuantity() {
        return quantity == null ? "" : quantity;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public Boolean getReturnable() {
        return returnable == null ? false : returnable;
    }

    public String getOrderProductStatus() {
        return orderProductStatus == null ? "" : orderProductStatus;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getFoundQuantity() {
        return foundQuantity == null ? "" : foundQuantity;
    }
}
