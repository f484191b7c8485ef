package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A district of a county; the address form uses only its name.
 */
public class DistrictModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
