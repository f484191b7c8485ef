package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * An address type offered by the address form ("1" individual, "2" corporate).
 */
public class AddressTypeModel {

    @SerializedName("address_type_id")
    private String typeID;

    @SerializedName("name")
    private String typeName;

    public String getTypeID() {
        return typeID == null ? "" : typeID;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }
}
