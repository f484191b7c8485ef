/*
 * Describes a delivery point read from JSON: ids, names, zone and county, address, map link, cash
 * acceptance and opening times. Getters hide missing values by returning -1 for each Integer id
 * and the empty string for each text, so a bare new instance reads as empty throughout. Only the
 * name, zone id, county name and delivery point id have setters, which lets other code build a
 * minimal instance by hand.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryPointModel
{
    @SerializedName("delivery_point_id")
    private Integer deliveryPointId;

    @SerializedName("payment_delivery_point_id")
    private Integer paymentDeliveryPointId;

    @SerializedName("name")
    private String name;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("zone_id")
    private Integer zoneId;

    @SerializedName("county_id")
    private Integer countyId;

    /**
     * The key is camel case, zoneName, unlike the snake case keys around it; the annotation string
     * must match the payload exactly.
     */
    @SerializedName("zoneName")
    private String zoneName;

    @SerializedName("county_name")
    private String countyName;

    @SerializedName("address")
    private String address;

    @SerializedName("map_url")
    private String mapUrl;

    @SerializedName("accepts_cash")
    private Boolean acceptsCash;

    /**
     * Opening and closing times are kept as strings exactly as received; no parsing or checking
     * happens here.
     */
    @SerializedName("weekdays_start")
    private String weekdaysStart;

    @SerializedName("weekdays_end")
    private String weekdaysEnd;

    @SerializedName("saturday_start")
    private String saturdayStart;

    @SerializedName("saturday_end")
    private String saturdayEnd;

    @SerializedName("sunday_start")
    private String sundayStart;

    @SerializedName("sunday_end")
    private String sundayEnd;

    @SerializedName("working_hours_text")
    private String workingHoursText;

    /**
     * The only getter with no default: it returns the Boolean as stored. It is null when
     * accepts_cash is missing, and unboxing it to boolean would then throw.
     */
    public Boolean isAcceptsCash()
    {
        return acceptsCash;
    }

    public void setCountyName(String countyName)
    {
        this.countyName = countyName;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setZoneId(Integer zoneId){
        this.zoneId = zoneId;
    }

    public void setDeliveryPointId(Integer deliveryPointId ) { this.deliveryPointId = deliveryPointId; }

    /**
     * -1 marks a missing id. For example, an instance built with new DeliveryPointModel() reports
     * -1 here, and also from getZoneId and getCountyId.
     */
    public Integer getDeliveryPointId() { return deliveryPointId == null ? -1 : deliveryPointId; }

    public Integer getPaymentDeliveryPointId() { return paymentDeliveryPointId == null ? -1 : paymentDeliveryPointId; }

    public String getName()
    {
        return name == null ? "" : name;
    }

    public String getStoreName()
    {
        return storeName == null ? "" : storeName;
    }

    public String getAddress()
    {
        return address == null ? "" : address;
    }

    public Integer getZoneId()
    {
        return zoneId == null ? -1 : zoneId;
    }

    public String getZoneName()
    {
        return zoneName == null ? "" : zoneName;
    }

    public Integer getCountyId()
    {
        return countyId == null ? -1 : countyId;
    }

    public String getCountyName()
    {
        return countyName == null ? "" : countyName;
    }

    public String getMapUrl()
    {
        return mapUrl == null ? "" : mapUrl;
    }

    public String getWeekdaysStart()
    {
        return weekdaysStart == null ? "" : weekdaysStart;
    }

    public String getWeekdaysEnd()
    {
        return weekdaysEnd == null ? "" : weekdaysEnd;
    }

    public String getSaturdayStart()
    {
        return saturdayStart == null ? "" : saturdayStart;
    }

    public String getSaturdayEnd()
    {
        return saturdayEnd == null ? "" : saturdayEnd;
    }

    public String getSundayStart()
    {
        return sundayStart == null ? "" : sundayStart;
    }

    public String getSundayEnd()
    {
        return sundayEnd == null ? "" : sundayEnd;
    }

    public String getWorkingHoursText()
    {
        return workingHoursText == null ? "" : workingHoursText;
    }
}
