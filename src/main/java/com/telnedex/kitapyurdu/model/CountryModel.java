package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A country in the address form. toString gives the name, which the picker lists and filters on.
 */
public class CountryModel {

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("name")
    private String name;

    public String getCountryId() {
        return countryId == null ? "" : countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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
