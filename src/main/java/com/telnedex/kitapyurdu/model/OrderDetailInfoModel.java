/*
 * Holds the order-level fields of one order detail response, filled by Gson, which matches each
 * snake_case JSON key to a field through @SerializedName. Getters follow one of two patterns: some
 * return the field raw and can return null, while others substitute an empty string for missing
 * text or false for a missing flag. getCancelType turns the numeric cancel_type code into an
 * OrderCancelType value. setEmail is the only setter, so every other field changes only through
 * deserialization. A freshly constructed instance answers the defaulting getters with "" or false
 * and the raw getters with null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.orderDetail.OrderCancelType;

public class OrderDetailInfoModel {
    /**
     * Both the id and its display text are plain strings, and both getters turn null into "".
     */
    @SerializedName("order_id")
    private String orderID;
    @SerializedName("order_id_text")
    private String orderIDText;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("payment_firstname_companyname")
    private String paymentFirstNameCompanyName;
    @SerializedName("payment_country")
    private String paymentCountry;
    @SerializedName("payment_zone")
    private String paymentZone;
    @SerializedName("payment_county")
    private String paymentCounty;
    @SerializedName("payment_district")
    private String paymentDistrict;
    @SerializedName("payment_address")
    private String paymentAddress;
    @SerializedName("payment_postcode")
    private String paymentPostCode;
    @SerializedName("payment_telephone")
    private String paymentTelephone;
    @SerializedName("payment_mobile_telephone")
    private String paymentMobileTelephone;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("payment_code")
    private String paymentCode;
    @SerializedName("payment_company_id")
    private String paymentCompanyId;

    @SerializedName("shipping_firstname_companyname")
    private String shippingFirstNameCompanyName;
    @SerializedName("shipping_lastname_title")
    private String shippingLastNameTitle;
    @SerializedName("shipping_country")
    private String shippingCountry;
    @SerializedName("shipping_zone")
    private String shippingZone;
    @SerializedName("shipping_county")
    private String shippingCounty;
    @SerializedName("shipping_district")
    private String shippingDistrict;
    @SerializedName("shipping_address")
    private String shippingAddress;
    @SerializedName("shipping_postcode")
    private String shippingPostCode;
    @SerializedName("shipping_telephone")
    private String shippingTelephone;
    @SerializedName("shipping_mobile_telephone")
    private String shippingMobileTelephone;
    @SerializedName("shipping_company_id")
    private String shippingCompanyId;
    @SerializedName("shipping_code")
    private String shippingCode;
    /**
     * Defaulted to "" by its getter, while the matching tracing link is returned raw.
     */
    @SerializedName("shipping_tracing_number")
    private String shippingTracingNumber;
    @SerializedName("shipping_tracing_link")
    private String shippingTracingLink;
    /**
     * Kept as the string the server sends; nothing here parses it into a date.
     */
    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("payment_tax_id")
    private String paymentTaxId;
    @SerializedName("shipping_tax_id")
    private String shippingTaxId;
    @SerializedName("shipping_address_type_id")
    private String shippingAddressTypeId;
    @SerializedName("payment_address_type_id")
    private String paymentAddressTypeId;
    @SerializedName("order_status")
    private String orderStatus;
    @SerializedName("order_status_id")
    private String orderStatusId;
    /**
     * Boxed Integer so that a missing key stays null, which getCancelType reads as
     * OrderCancelType.None.
     */
    @SerializedName("cancel_type")
    private Integer cancelType;
    @SerializedName("order_status_detail")
    private String orderStatusDetail;
    /**
     * The Boolean flags stay boxed so that a missing key is null rather than false; each getter
     * then folds null into false.
     */
    @SerializedName("show_shipping_delivery_verify_code")
    private Boolean showShippingDeliveryVerifyCode;
    /**
     * HTML text passed through unchanged; this class does not render or check it.
     */
    @SerializedName("shipping_delivery_verify_code_html")
    private String shippingDeliveryVerifyCodeHtml;
    @SerializedName("is_delivery_point_order")
    private Boolean isDeliveryPointOrder;
    @SerializedName("is_order_editable")
    private Boolean isOrderEditable;
    @SerializedName("payment_title")
    private String paymentTitle;
    @SerializedName("shipping_title")
    private String shippingTitle;
    @SerializedName("terms_and_conditions_url")
    private String termsAndConditionsUrl;
    @SerializedName("pre_information_url")
    private String preInformationUrl;
    @SerializedName("order_status_workflow_link")
    private String orderStatusWorkflowLink;
    @SerializedName("payment_lastname_title")
    private String paymentLastNameTitle;
    @SerializedName("text_is_tracing_number_waiting")
    private String textIsTracingNumberWaiting;
    @SerializedName("is_cancellable")
    private Boolean isCancellable;

    /**
     * Declared as Boolean, but the null check means it never returns null, so unboxing the result
     * is safe.
     */
    public Boolean isOrderEditable() {
        return isOrderEditable == null ? false : isOrderEditable;
    }

    public Boolean isDeliveryPointOrder() {
        return isDeliveryPointOrder == null ? false : isDeliveryPointOrder;
    }

    public String getOrderStatusDetail() {
        return orderStatusDetail == null ? "" : orderStatusDetail;
    }

    public String getPaymentTitle() {
        return paymentTitle == null ? "" : paymentTitle;
    }

    public String getShippingTitle() {
        return shippingTitle == null ? "" : shippingTitle;
    }

    public String getOrderStatus() {
        return orderStatus == null ? "" : orderStatus;
    }

    public String getOrderStatusId() {
        return orderStatusId == null ? "" : orderStatusId;
    }

    /**
     * Maps the server code to an enum. For example, 1 gives CancelDirect and 2 gives
     * CancelWithBankInfo. A missing value, or any other number such as 0 or 3, gives None, so a
     * new server code shows up as None until a case is added here.
     */
    public OrderCancelType getCancelType() {
        if (cancelType == null) {
            return OrderCancelType.None;
        }
        switch (cancelType) {
            case 1:
                return OrderCancelType.CancelDirect;
            case 2:
                return OrderCancelType.CancelWithBankInfo;
            default:
                return OrderCancelType.None;
        }
    }

    public String getOrderID() {
        return orderID == null ? "" : orderID;
    }

    public String getOrderIDText() {
        return orderIDText == null ? "" : orderIDText;
    }

    /**
     * Returned raw, so it can be null, unlike getEmail, which defaults to "".
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    /**
     * The only mutator. Passing null is allowed, and getEmail then returns "".
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Every payment address getter from here to getPaymentCompanyId returns its field as stored,
     * except getPaymentMethod. Callers must handle null when the key is missing.
     */
    public String getPaymentFirstNameCompanyName() {
        return paymentFirstNameCompanyName;
    }

    public String getPaymentCountry() {
        return paymentCountry;
    }

    public String getPaymentZone() {
        return paymentZone;
    }

    public String getPaymentCounty() {
        return paymentCounty;
    }

    public String getPaymentDistrict() {
        return paymentDistrict;
    }

    public String getPaymentAddress() {
        return paymentAddress;
    }

    public String getPaymentPostCode() {
        return paymentPostCode;
    }

    public String getPaymentTelephone() {
        return paymentTelephone;
    }

    public String getPaymentMobileTelephone() {
        return paymentMobileTelephone;
    }

    /**
     * Defaults to "", unlike the payment address getters around it.
     */
    public String getPaymentMethod() {
        return paymentMethod == null ? "" : paymentMethod;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentCompanyId() {
        return paymentCompanyId;
    }

    /**
     * The shipping address getters down to getShippingCompanyId return their fields raw and can
     * return null.
     */
    public String getShippingFirstNameCompanyName() {
        return shippingFirstNameCompanyName;
    }

    public String getShippingLastNameTitle() {
        return shippingLastNameTitle;
    }

    public String getShippingCountry() {
        return shippingCountry;
    }

    public String getShippingZone() {
        return shippingZone;
    }

    public String getShippingCounty() {
        return shippingCounty;
    }

    public String getShippingDistrict() {
        return shippingDistrict;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingPostCode() {
        return shippingPostCode;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public String getShippingMobileTelephone() {
        return shippingMobileTelephone;
    }

    public String getShippingCompanyId() {
        return shippingCompanyId;
    }

    /**
     * Defaults to "" when absent, unlike the raw shipping address getters above.
     */
    public String getShippingCode() {
        return shippingCode == null ? "" : shippingCode;
    }

    public String getShippingTracingNumber() {
        return shippingTracingNumber == null ? "" : shippingTracingNumber;
    }

    /**
     * Raw and possibly null, even though getShippingTracingNumber beside it defaults to "".
     */
    public String getShippingTracingLink() {
        return shippingTracingLink;
    }

    public String getDateAdded() {
        return dateAdded == null ? "" : dateAdded;
    }

    public String getPaymentTaxId() {
        return paymentTaxId == null ? "" : paymentTaxId;
    }

    public String getShippingTaxId() {
        return shippingTaxId == null ? "" : shippingTaxId;
    }

    /**
     * The address type ids are strings. Both getters return "" when the key is missing and do no
     * numeric check.
     */
    public String getShippingAddressTypeId() {
        return shippingAddressTypeId == null ? "" : shippingAddressTypeId;
    }

    public String getPaymentAddressTypeId() {
        return paymentAddressTypeId == null ? "" : paymentAddressTypeId;
    }

    /**
     * The URLs are returned as plain strings, "" when absent; nothing here checks that they are
     * valid.
     */
    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl == null ? "" : termsAndConditionsUrl;
    }

    public String getPreInformationUrl() {
        return preInformationUrl == null ? "" : preInformationUrl;
    }

    public String getShippingDeliveryVerifyCodeHtml() {
        return shippingDeliveryVerifyCodeHtml == null ? "" : shippingDeliveryVerifyCodeHtml;
    }

    public String getOrderStatusWorkflowLink() {
        return orderStatusWorkflowLink == null ? "" : orderStatusWorkflowLink;
    }

    /**
     * A missing show_shipping_delivery_verify_code reads as false.
     */
    public Boolean getShowShippingDeliveryVerifyCode() {
        return showShippingDeliveryVerifyCode == null ? false : showShippingDeliveryVerifyCode;
    }

    /**
     * Returned raw, like getPaymentFirstNameCompanyName.
     */
    public String getPaymentLastNameTitle() {
        return paymentLastNameTitle;
    }

    /**
     * Null when the tracing number is not being waited for.
     */
    public String getTextIsTracingNumberWaiting() {
        return textIsTracingNumberWaiting;
    }

    /**
     * Returns a primitive boolean. The short-circuit && means a null field gives false and avoids
     * the NullPointerException that unboxing null would throw.
     */
    public boolean isCancellable() {
        return isCancellable != null && isCancellable;
    }
}
