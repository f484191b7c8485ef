/*
 * Read-only Gson mapping of one address as shown in an order summary, with no setters, so every
 * value comes from deserialisation. Some getters replace null with an empty string: title, address
 * id and type, both name fields, country and address text. The rest return the parsed value as is,
 * so they may return null. getZone is the one getter that derives its result, falling back from
 * the zone name to the zoneFF field.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AddressModelOrderSummary {

    @SerializedName("title")
    private String title;

    /**
     * The JSON key pairs first name with company name, and lastname_title below pairs last name
     * with title, so one field is read for either meaning.
     */
    @SerializedName("firstname_companyname")
    private String firstNameCompanyName;

    @SerializedName("lastname_title")
    private String lastNameTitle;

    @SerializedName("address_format")
    private String addressFormat;

    @SerializedName("district")
    private String district;

    @SerializedName("postcode")
    private String postCode;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("address_id")
    private String addressID;

    @SerializedName("address_type_id")
    private String addressTypeID;

    @SerializedName("address_type")
    private String addressType;

    @SerializedName("company_id")
    private String companyID;

    @SerializedName("tax_id")
    private String taxID;

    @SerializedName("address")
    private String address;

    @SerializedName("zone")
    private String zone;

    @SerializedName("zone_id")
    private String zoneID;

    @SerializedName("zone_code")
    private String zoneCode;

    @SerializedName("zone_ff")
    private String zoneFF;

    @SerializedName("country")
    private String country;

    @SerializedName("country_id")
    private String countryID;

    @SerializedName("iso_code_2")
    private String isoCode2;

    @SerializedName("iso_code_3")
    private String isoCode3;

    @SerializedName("county")
    private String county;

    @SerializedName("county_id")
    private String countyID;

    @SerializedName("mobile_telephone")
    private String mobileTelephone;

    public AddressModelOrderSummary() {
    }

    /**
     * Reads the "title" field; the accessor name keeps its spelling "Adress".
     */
    public String getAdressTitle() {
        return title != null ? title : "";
    }

    public String getAddressID() {
        return addressID != null ? addressID : "";
    }

    public String getAddressType() {
        return addressType != null ? addressType : "";
    }

    /**
     * Unlike getAddressType just above, this returns null when the key is missing, so callers
     * comparing it must check for null first.
     */
    public String getAddressTypeID() {
        return addressTypeID;
    }

    public String getFirstNameCompanyName() {
        return firstNameCompanyName != null ? firstNameCompanyName : "";
    }

    public String getLastNameTitle() {
        return lastNameTitle != null ? lastNameTitle : "";
    }

    public String getCountryID() {
        return countryID;
    }

    public String getCountry() {
        return country != null ? country : "";
    }

    public String getIsoCode2() {
        return isoCode2;
    }

    public String getIsoCode3() {
        return isoCode3;
    }

    public String getAddressFormat() {
        return addressFormat;
    }

    public String getZoneID() {
        return zoneID;
    }

    public String getZone() {
        // A non-empty zone always wins. When zone is null or "", zoneFF is used if it is
        // non-empty; for example zone "" with zoneFF "Foo" gives "Foo". When both are empty the
        // result is "", never null.
        if (TextUtils.isEmpty(zone))
            return !TextUtils.isEmpty(zoneFF) ? zoneFF : "";
        else
            return zone;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public String getCountyID() {
        return countyID;
    }

    public String getCounty() {
        return county;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address != null ? address : "";
    }

    public String getPostCode() {
        return postCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getTaxID() {
        return taxID;
    }

    public String getMobileTelephone() {
        return mobileTelephone;
    }

}
