/*
 * Holds the data for a card payment form, read from JSON: accepted card types, selectable expiry
 * months and years as LabelModel lists, and the grand total. No getter supplies a default, so any
 * list, or the total, is null when its key is missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditCardPaymentDataModel {

    @SerializedName("credit_card_types")
    private List<CreditCardTypeModel> creditCardTypeList;

    @SerializedName("expire_date_months")
    private List<LabelModel> expireDateMonths;

    @SerializedName("expire_date_years")
    private List<LabelModel> expireDateYears;

    /**
     * The grand total arrives as a string and is kept unparsed; the field is named totalPrice but
     * maps to the grand_total key.
     */
    @SerializedName("grand_total")
    private String totalPrice;

    public List<CreditCardTypeModel> getCreditCardTypeList() {
        return creditCardTypeList;
    }

    public void setCreditCardTypeList(List<CreditCardTypeModel> creditCardTypeList) {
        this.creditCardTypeList = creditCardTypeList;
    }

    public List<LabelModel> getExpireDateMonths() {
        return expireDateMonths;
    }

    public void setExpireDateMonths(List<LabelModel> expireDateMonths) {
        this.expireDateMonths = expireDateMonths;
    }

    public List<LabelModel> getExpireDateYears() {
        return expireDateYears;
    }

    public void setExpireDateYears(List<LabelModel> expireDateYears) {
        this.expireDateYears = expireDateYears;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

}
