/*
 * Maps a delivery point order result from JSON: order id, address, location link, QR source,
 * tracking number and the point itself. The text getters return the empty string for missing keys.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryPointSuccessModel {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("address")
    private String address;

    @SerializedName("address_location_link")
    private String addressLocationLink;

    @SerializedName("qr_src")
    private String qrSrc;

    @SerializedName("tracking_number")
    private String trackingNumber;

    @SerializedName("delivery_point")
    private DeliveryPointModel deliveryPoint;

    public String getAddress()
    {
        return address == null ? "" : address;
    }

    public String getAddressLocationLink()
    {
        return addressLocationLink == null ? "" : addressLocationLink;
    }

    public String getQrSrc()
    {
        return qrSrc == null ? "" : qrSrc;
    }

    public String getTrackingNumber()
    {
        return trackingNumber == null ? "" : trackingNumber;
    }

    public DeliveryPointModel getDeliveryPoint()
    {
        // A missing point is replaced on each call by a new empty DeliveryPointModel, whose
        // getters then give -1 ids and empty strings.
        return deliveryPoint == null ? new DeliveryPointModel() : deliveryPoint;
    }

    public String getOrderId()
    {
        return orderId == null ? "" : orderId;
    }

}
