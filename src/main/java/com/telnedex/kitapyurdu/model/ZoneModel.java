package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A zone (province) of a country in the address form. toString gives the name, which the picker
 * lists and filters on.
 */
public class ZoneModel {

    @SerializedName("zone_id")
    private String zoneId;

    @SerializedName("name")
    private String name;

    public String getZoneId() {
        return zoneId == null ? "" : zoneId;
    }

    public void setZoneId(String zoneId) {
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
