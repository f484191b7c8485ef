/*
 * Holds a transaction value, currency and transaction id from JSON. A missing value reads as 0.0
 * and missing strings read as empty, so a zero value cannot be told apart from an absent one.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ECommerceDataModel {

    @SerializedName("value")
    private Double value;

    @SerializedName("currency")
    private String currency;

    @SerializedName("transaction_id")
    private String transactionId;

    public Double getValue() {
        return value == null ? (double) 0 : value;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getTransactionId() {
        return transactionId == null ? "" : transactionId;
    }

}
