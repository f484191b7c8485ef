/*
 * Holds an author's manufacturer id and name, set either by the two-argument constructor or by
 * Gson from JSON keys. Being Serializable, it can be carried by Java serialization.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An author (or translator) of a product, by manufacturer id and name.
 */
public class AuthorListModel implements Serializable {

    @SerializedName("manufacturer_id")
    private String manufacturerId;

    @SerializedName("name")
    private String name;

    public AuthorListModel(String manufacturerId, String name) {
        this.manufacturerId = manufacturerId;
        this.name = name;
    }

    /**
     * A null given to the constructor or left by Gson reads "" here.
     */
    public String getManufacturerId() {
        return manufacturerId == null ? "" : manufacturerId;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
