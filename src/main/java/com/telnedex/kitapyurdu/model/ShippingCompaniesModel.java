/*
 * Describes one shipping option: carrier ids and names, price as a number and as formatted text,
 * delivery time texts, coordinates, search keywords and details of another order. Most getters
 * swap null for "", 0 or an empty list, so list and view code can use the values without checks.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShippingCompaniesModel {
    /**
     * The field keeps the spelling anouncement, and so does its getter getAnouncement.
     */
    @SerializedName("announcement")
    private String anouncement;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("other_order_id")
    private String otherOrderId;

    @SerializedName("other_order_shipping_method")
    private String otherOrderShippingMethod;

    @SerializedName("other_order_shipping_time")
    private String otherOrderShippingTime;

    /**
     * Absent keywords read as a new empty list from getSearchKeywords.
     */
    @SerializedName("search_keywords")
    private List<String> searchKeywords;

    @SerializedName("service_type")
    private String serviceType;

    /**
     * Boxed, so a missing coordinate stays null in the field while the getters return 0.0 for it.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("shipping_time_tooltip")
    private String shippingTimeTooltip;

    @SerializedName("shipping_company_id")
    private String companyID;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("total_price")
    private Double totalPrice;

    @SerializedName("shipping_time")
    private String shippingTime;

    @SerializedName("total_price_formatted")
    private String totalPriceFormatted;

    public List<String> getSearchKeywords() {
        return searchKeywords == null ? new ArrayList<>() : searchKeywords;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public String getShippingTimeTooltip() {
        return shippingTimeTooltip == null ? "" : shippingTimeTooltip;
    }
    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }
    public String getShortName() {
        return shortName == null ? "" : shortName;
    }
    /**
     * The ternary mixes int 0 with Double, so the value is unboxed and reboxed: a null price gives
     * 0.0, and 12.5 stays 12.5.
     */
    public Double getTotalPrice() {
        return totalPrice == null ? 0 : totalPrice;
    }
    public String getShippingTime() {
        return shippingTime == null ? "" : shippingTime;
    }
    public String getTotalPriceFormatted() {
        return totalPriceFormatted == null ? "" : totalPriceFormatted;
    }
    public Double getLatitude() {
        return latitude == null ? 0 : latitude;
    }
    public Double getLongitude() {
        return longitude == null ? 0 : longitude;
    }

    /**
     * Unlike the other string getters, this returns null when the announcement is absent.
     */
    public String getAnouncement() {
        return anouncement;
    }

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public String getOtherOrderId() {
        return otherOrderId == null ? "" : otherOrderId;
    }

    public String getOtherOrderShippingMethod() {
        return otherOrderShippingMethod == null ? "" : otherOrderShippingMethod;
    }

    public String getOtherOrderShippingTime() {
        return otherOrderShippingTime == null ? "" : otherOrderShippingTime;
    }

    @Override
    public String toString() {
        // Reads the fields directly, not the getters, so an absent value prints as null. For short
        // name A, formatted price 10 and time 3, the result is "A 10", a line break, then "3".
        return this.shortName + " " + this.totalPriceFormatted + "\n" + this.shippingTime;
    }
}
