/*
 * Holds the order summary that Gson builds from a JSON response, with @SerializedName mapping each
 * snake_case key to a field. It covers line items in two list shapes, totals, addresses, payment
 * and shipping choices, the preinformation and terms texts, and the SMS confirmation settings.
 * Campaign data and additional parameters stay as raw JsonElement trees for callers to read. Some
 * getters turn an absent value into a fixed default, while others, such as getProducts,
 * getMissedCampaigns and the address getters, return null when the key was missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryModel {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("total_as_int")
    private Integer totalAsInt;
    @SerializedName("products")
    private ArrayList<OrderProductModel> products;
    /**
     * Second form of the line items, read from products_as_new_array. Each
     * OrderSummaryProductModel in it can hold nested child products.
     */
    @SerializedName("products_as_new_array")
    private List<OrderSummaryProductModel> newProducts;
    /**
     * Kept as a JsonElement, so any JSON shape (object, array or primitive) is stored without a
     * fixed model.
     */
    @Expose
    @SerializedName("campaigns_caught")
    private JsonElement campaignsCaught;
    @SerializedName("missed_campaigns")
    private List<MissedCampaigns> missedCampaigns;
    @SerializedName("totals")
    private List<OrderTotalModel> totals;
    @SerializedName("shipping_address")
    private AddressModelOrderSummary shippingAddress;
    @SerializedName("payment_address")
    private AddressModelOrderSummary paymentAddress;
    @SerializedName("payment_method")
    private PaymentTypeModel paymentMethod;
    @SerializedName("shipping_method")
    private ShippingCompaniesModel shippingMethod;
    @SerializedName("shipping_package")
    private ShippingPackagesModel shippingPackage;
    @SerializedName("preinformation")
    private TitleDescriptionModel preInfo;
    @SerializedName("terms")
    private TitleDescriptionModel saleAggrement;
    @SerializedName("bank_transfer_information_id")
    private String bankTransferInformationId;
    /**
     * Also a raw JsonElement. Its setter lets callers replace the parsed tree before the model is
     * used again.
     */
    @Expose
    @SerializedName("additional_parameters")
    private JsonElement additionalParamaters;

    @SerializedName("should_update_phone_number")
    private Boolean shouldUpdatePhoneNumber;

    @SerializedName("need_sms_confirmation")
    private Boolean needSmsConfirmation;

    @SerializedName("sms_confirmation_popup_language")
    private SmsConfirmationPopupLanguage smsConfirmationPopupLanguage;

    @SerializedName("sms_confirm_valid_seconds")
    private Integer smsConfirmValidSeconds;

    /**
     * When the key is absent, this builds a new empty list on each call. Adding items to that list
     * does not store them in the model.
     */
    public List<OrderSummaryProductModel> getNewProducts() {
        return newProducts == null ? new ArrayList<>() : newProducts;
    }

    public JsonElement getCampaignsCaught() {
        return campaignsCaught;
    }

    public List<MissedCampaigns> getMissedCampaigns() {
        return missedCampaigns;
    }

    public JsonElement getAdditionalParamaters() {
        return additionalParamaters;
    }

    public void setAdditionalParamaters(JsonElement additionalParamaters) {
        this.additionalParamaters = additionalParamaters;
    }

    public void setBankTransferInformationId(String bankTransferInformationId) {
        this.bankTransferInformationId = bankTransferInformationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getTotalAsInt() {
        return totalAsInt;
    }

    public void setTotalAsInt(Integer totalAsInt) {
        this.totalAsInt = totalAsInt;
    }

    public ArrayList<OrderProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrderProductModel> products) {
        this.products = products;
    }

    /**
     * Same empty-list fallback as getNewProducts: callers can loop without a null check, but
     * changes to the returned empty list are lost.
     */
    public List<OrderTotalModel> getTotals() {
        return totals == null ? new ArrayList<>() : totals;
    }

    public AddressModelOrderSummary getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(AddressModelOrderSummary shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public AddressModelOrderSummary getPaymentAddress() {
        return paymentAddress;
    }

    public void setPaymentAddress(AddressModelOrderSummary paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public PaymentTypeModel getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentTypeModel paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public ShippingCompaniesModel getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(ShippingCompaniesModel shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public ShippingPackagesModel getShippingPackage() {
        return shippingPackage;
    }

    public void setShippingPackage(ShippingPackagesModel shippingPackage) {
        this.shippingPackage = shippingPackage;
    }

    public TitleDescriptionModel getPreInfo() {
        return preInfo;
    }

    public void setPreInfo(TitleDescriptionModel preInfo) {
        this.preInfo = preInfo;
    }

    public TitleDescriptionModel getSaleAggrement() {
        return saleAggrement;
    }

    public void setSaleAggrement(TitleDescriptionModel saleAggrement) {
        this.saleAggrement = saleAggrement;
    }

    public String getBankTransferInformationId() {
        return bankTransferInformationId;
    }

    /**
     * A missing flag counts as true, so a response without should_update_phone_number is treated
     * as asking for the number to be updated.
     */
    public Boolean getShouldUpdatePhoneNumber() {
        return shouldUpdatePhoneNumber == null ? true : shouldUpdatePhoneNumber;
    }

    /**
     * A missing flag counts as false, so SMS confirmation is required only when the response
     * explicitly sends true.
     */
    public Boolean getNeedSmsConfirmation() {
        return needSmsConfirmation == null ? false : needSmsConfirmation;
    }

    public void setShouldUpdatePhoneNumber(Boolean shouldUpdatePhoneNumber) {
        this.shouldUpdatePhoneNumber = shouldUpdatePhoneNumber;
    }

    public void setNeedSmsConfirmation(Boolean needSmsConfirmation) {
        this.needSmsConfirmation = needSmsConfirmation;
    }

    /**
     * Falls back to a newly built SmsConfirmationPopupLanguage, so callers always get an object,
     * never null.
     */
    public SmsConfirmationPopupLanguage getSmsConfirmationPopupLanguage() {
        return smsConfirmationPopupLanguage == null ? new SmsConfirmationPopupLanguage() : smsConfirmationPopupLanguage;
    }

    /**
     * Falls back to 120 seconds when sms_confirm_valid_seconds is absent. A value the server
     * sends, including 0, is returned unchanged.
     */
    public Integer getSmsConfirmValidSeconds() {
        return smsConfirmValidSeconds == null ? 120 : smsConfirmValidSeconds;
    }

    /**
     * One campaign the order did not qualify for. Its getters give empty strings instead of null.
     */
    public class MissedCampaigns {
        @SerializedName("status")
        private String status;
        @SerializedName("title")
        private String title;

        public MissedCampaigns() {
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }
}
