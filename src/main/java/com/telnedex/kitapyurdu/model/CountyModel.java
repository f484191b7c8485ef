package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A county of a zone in the address form. toString gives the name, which the picker lists and
 * filters on.
 */
public class CountyModel {

    @SerializedName("county_id")
    private String countyId;

    @SerializedName("zone_id")
    private String zoneId;

    @SerializedName("name")
    private String name;

    public String getCountyId() {
        return countyId == null ? "" : countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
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
