/*
 * Holds one saved address that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and flattens it into an Android Parcel and back. writeToParcel and the Parcel
 * constructor walk the same 21 fields in the same order: 18 strings, then latitude, longitude and
 * the selection flag. The two must be edited together. CREATOR is what Android calls to rebuild
 * single instances and arrays. There are no setters, so after deserialisation the fields change
 * only through Gson or unparcelling.
 */
package com.telnedex.kitapyurdu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A saved customer address. Parcelable so an address list can travel in fragment arguments.
 * Text getters read "" when absent except getCountryID, getZoneID and getCountyID, which stay null
 * so callers can tell "not set" from "0". Coordinates read 0 when absent.
 */
public class AddressModel implements Parcelable {
    @SerializedName("address_id")
    private String addressID;
    @SerializedName("title")
    private String title;
    @SerializedName("firstname_companyname")
    private String firstNameCompanyName;
    @SerializedName("lastname_title")
    private String lastNameTitle;
    @SerializedName("address_type_id")
    private String addressTypeID;
    @SerializedName("company_id")
    private String companyID;
    @SerializedName("tax_id")
    private String taxID;
    @SerializedName("address")
    private String address;
    @SerializedName("district")
    private String district;
    @SerializedName("postcode")
    private String postCode;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("mobile_telephone")
    private String mobileTelephone;
    @SerializedName("country")
    private String country;
    @SerializedName("country_id")
    private String countryID;
    @SerializedName("zone")
    private String zone;
    @SerializedName("zone_id")
    private String zoneID;
    @SerializedName("county")
    private String county;
    @SerializedName("county_id")
    private String countyID;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * Boxed so that a missing "is_selected" key stays null; getIsSelected turns that null into
     * false.
     */
    @SerializedName("is_selected")
    private Boolean isSelected;
    /**
     * No-argument constructor that Gson can use to create an empty instance before it assigns the
     * fields.
     */
    public AddressModel() {
    }

    /**
     * Parcel data carries no field names, so reads must follow writeToParcel exactly. If two lines
     * are swapped, every later value shifts, for example title would land in addressID.
     */
    protected AddressModel(Parcel in) {
        addressID = in.readString();
        title = in.readString();
        firstNameCompanyName = in.readString();
        lastNameTitle = in.readString();
        addressTypeID = in.readString();
        companyID = in.readString();
        taxID = in.readString();
        address = in.readString();
        district = in.readString();
        postCode = in.readString();
        telephone = in.readString();
        mobileTelephone = in.readString();
        country = in.readString();
        countryID = in.readString();
        zone = in.readString();
        zoneID = in.readString();
        county = in.readString();
        countyID = in.readString();
        // readValue pairs with writeValue, which writes a type tag, so a null Double or Boolean
        // survives the round trip. A primitive readDouble could not carry a null.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Writes the 18 strings and then the three tagged values. A new field needs a line here and a
     * line at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressID);
        dest.writeString(title);
        dest.writeString(firstNameCompanyName);
        dest.writeString(lastNameTitle);
        dest.writeString(addressTypeID);
        dest.writeString(companyID);
        dest.writeString(taxID);
        dest.writeString(address);
        dest.writeString(district);
        dest.writeString(postCode);
        dest.writeString(telephone);
        dest.writeString(mobileTelephone);
        dest.writeString(country);
        dest.writeString(countryID);
        dest.writeString(zone);
        dest.writeString(zoneID);
        dest.writeString(county);
        dest.writeString(countyID);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(isSelected);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels an AddressModel, for
     * example from an address list in fragment arguments. newArray gives typed arrays of a given
     * size.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * Same value as getAddressID; newer screens call it by this name.
     */
    public String getId() {
        // Delegates, so a missing id also reads "" here.
        return getAddressID();
    }

    public String getAddressID() {
        return addressID == null ? "" : addressID;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getFirstNameCompanyName() {
        return firstNameCompanyName == null ? "" : firstNameCompanyName;
    }

    public String getLastNameTitle() {
        return lastNameTitle == null ? "" : lastNameTitle;
    }

    public String getAddressTypeID() {
        return addressTypeID == null ? "" : addressTypeID;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public String getTaxID() {
        return taxID == null ? "" : taxID;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public String getPostCode() {
        return postCode == null ? "" : postCode;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public String getMobileTelephone() {
        return mobileTelephone == null ? "" : mobileTelephone;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    /**
     * Returns the field unguarded, so calls such as getCountryID().equals(x) need a null check
     * first.
     */
    public String getCountryID() {
        return countryID;
    }

    public String getZone() {
        return zone == null ? "" : zone;
    }

    public String getZoneID() {
        return zoneID;
    }

    public String getCounty() {
        return county == null ? "" : county;
    }

    public String getCountyID() {
        return countyID;
    }

    /**
     * The null check comes before auto-unboxing, which would otherwise throw NullPointerException.
     * As a result a stored 0.0 and a missing coordinate both read 0.
     */
    public double getLatitude() {
        return latitude == null ? 0d : latitude;
    }

    public double getLongitude() {
        return longitude == null ? 0d : longitude;
    }

    /**
     * The && short-circuits on null, so a missing flag yields false without unboxing.
     */
    public boolean getIsSelected() {
        return isSelected != null && isSelected;
    }
}
