/*
 * Gson model wrapping price alarm messages and a list of product price alarms.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewProductPriceAlarmModel {

    @SerializedName("messages")
    PriceAlarmMessagesModel messages;
    @SerializedName("products")
    List<ProductPriceAlarmModel> products;

    /**
     * Unlike getMessages, this returns null when products is absent.
     */
    public List<ProductPriceAlarmModel> getProducts() {
        return products;
    }

    /**
     * A missing messages object yields a new default PriceAlarmMessagesModel on every call.
     */
    public PriceAlarmMessagesModel getMessages() {
        return messages == null ? new PriceAlarmMessagesModel() : messages;
    }
}
