/*
 * Top-level container for an order detail response, which Gson fills from JSON. It nests the order
 * info, products, totals, history, the validation code and the solution status. Getters for lists,
 * text and flags replace a missing value with an empty list, "" or false. When the field is null,
 * each call builds a new empty list or a new OrderDetailInfoModel, so anything a caller adds to
 * that object is not kept.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel {
    @SerializedName("new_products")
    private List<NewOrderProductModel> newProducts;
    @SerializedName("order_info")
    private OrderDetailInfoModel orderInfo;
    @SerializedName("order_info_text")
    private String orderInfoText;
    @SerializedName("histories")
    private List<OrderHistoryModel> histories;
    @SerializedName("is_returnable")
    private Boolean isReturnable;
    @SerializedName("show_support_button")
    private Boolean showSupportButton;
    @SerializedName("products")
    private ArrayList<OrderDetailProductModel> products;
    @SerializedName("totals")
    private ArrayList<OrderTotalModel> totals;
    /**
     * A primitive int, so a missing key leaves it at 0 and cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("bank_transfer_information_id")
    private int bankTransferInformationId;
    @SerializedName("validation_code")
    private OrderDetailValidationCodeModel validationCode;
    @SerializedName("show_order_cancel_button")
    private Boolean showOrderCancelButton;

    @SerializedName("show_request_cancelable_button")
    private Boolean showRequestCancelableButton;
    @SerializedName("order_solution_status")
    private OrderSolutionStatusModel orderSolutionStatus;
    @SerializedName("campaigns_title")
    private String campaignsTitle;
    /**
     * Held as an untyped JsonElement, so its structure is not fixed here and callers must inspect
     * it themselves. It can be null when absent.
     */
    @SerializedName("campaigns")
    @Expose
    private JsonElement campaigns;
    @SerializedName("text_shipping_tracking")
    private String textShippingTracking;


    public String getOrderInfoText() {
        return orderInfoText == null ? "" : orderInfoText;
    }

    public List<OrderHistoryModel> getHistories() {
        return histories == null ? new ArrayList<OrderHistoryModel>() : histories;
    }

    public List<NewOrderProductModel> getNewProducts() {
        return newProducts == null ? new ArrayList<NewOrderProductModel>() : newProducts;
    }

    public Boolean isReturnable() {
        return isReturnable == null ? false : isReturnable;
    }

    public Boolean getShowSupportButton() {
        return showSupportButton == null ? false : showSupportButton;
    }

    /**
     * Returns a new empty OrderDetailInfoModel on every call when order_info is missing, so
     * callers never get null. For example, calling setEmail on that object is lost by the next
     * call.
     */
    public OrderDetailInfoModel getOrderInfo() {
        return orderInfo == null ? new OrderDetailInfoModel() : orderInfo;
    }

    /**
     * Returns the concrete ArrayList type, unlike the other list getters, which return List.
     */
    public ArrayList<OrderDetailProductModel> getProducts() {
        return products == null ? new ArrayList<OrderDetailProductModel>() : products;
    }

    public List<OrderTotalModel> getTotals() {
        return totals == null ? new ArrayList<OrderTotalModel>() : totals;
    }

    public int getBankTransferInformationId() {
        return bankTransferInformationId;
    }

    /**
     * Returned raw, so it is null when validation_code is absent and callers must check for that.
     */
    public OrderDetailValidationCodeModel getValidationCode() {
        return validationCode;
    }

    public Boolean getShowOrderCancelButton() {
        return showOrderCancelButton == null ? false : showOrderCancelButton;
    }

    public Boolean getShowRequestCancelableButton() {
        return showRequestCancelableButton == null ? false : showRequestCancelableButton;
    }


    /**
     * Returned raw and can be null, unlike the defaulting getters around it.
     */
    public OrderSolutionStatusModel getOrderSolutionStatus() {
        return orderSolutionStatus;
    }

    public String getCampaignsTitle() {
        return campaignsTitle == null ? "" : campaignsTitle;
    }

    public JsonElement getCampaigns() {
        return campaigns;
    }

    public String getTextShippingTracking() {
        return textShippingTracking == null ? "" : textShippingTracking;
    }
}
