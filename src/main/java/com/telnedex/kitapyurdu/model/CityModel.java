package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A city (zone) that has delivery points. toString gives the name, which the city spinner shows.
 */
public class CityModel {

    @SerializedName("zone_id")
    private Integer zoneId;

    @SerializedName("name")
    private String name;

    /**
     * -1 when absent, like DeliveryPointModel's zone id.
     */
    public Integer getZoneId() {
        return zoneId == null ? -1 : zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getName();
    }
}
