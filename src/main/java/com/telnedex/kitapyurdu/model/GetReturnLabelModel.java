/*
 * Holds the return label data for an order (its owner, address, telephone and fax) as parsed by
 * Gson; each getter turns a missing field into an empty string so it can be shown directly.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class GetReturnLabelModel {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("owner")
    private String owner;

    @SerializedName("address")
    private String address;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("fax")
    private String fax;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOwner() {
        return owner == null ? "" : owner;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public String getFax() {
        return fax == null ? "" : fax;
    }
}
