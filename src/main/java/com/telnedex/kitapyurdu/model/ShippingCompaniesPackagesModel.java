/*
 * Gathers the shipping choices for an order: carrier lists split by payment type and
 * recommendation, a package list, a delivery point badge, a warning, messages and a note. Some
 * getters replace null with an empty value: the zone id, the badge, the ktp and recommended lists,
 * the weight flag and the companies message. Others return their field as stored, possibly null:
 * companies, companiesCod, packages, warning, entryUseReward, the cod message and the note.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShippingCompaniesPackagesModel {

    @SerializedName("default_zone_id")
    private String defaultZoneId;

    /**
     * A missing badge reads as a new DeliveryPointBadgeModel from its getter, not as null.
     */
    @SerializedName("delivery_point_badge")
    private DeliveryPointBadgeModel deliveryPointBadge;

    @SerializedName("shipping_companies_cod_ktp")
    private ArrayList<ShippingCompaniesModel> shippingCompaniesCodKtp;

    @SerializedName("shipping_companies_ktp")
    private ArrayList<ShippingCompaniesModel> shippingCompaniesKtp;

    @SerializedName("shipping_companies_recommended")
    private ArrayList<ShippingCompaniesModel> shippingCompaniesRecommended;

    @SerializedName("shipping_companies")
    private ArrayList<ShippingCompaniesModel> companies;

    @SerializedName("shipping_companies_cod")
    private ArrayList<ShippingCompaniesModel> companiesCod;

    /**
     * Named by its fully qualified type; getPackagesModels returns null when shipping_packages is
     * absent.
     */
    @SerializedName("shipping_packages")
    private ArrayList<com.telnedex.kitapyurdu.model.ShippingPackagesModel> packagesModels;

    @SerializedName("is_total_weight_exceed")
    private Boolean isTotalWeightExceed;

    @SerializedName("shipping_method_warning")
    private ShippingMethodWarning warning;

    @SerializedName("entry_use_reward")
    private String entryUseReward;

    @SerializedName("shipping_companies_cod_message")
    private String shippingCompaniesCodMessage;

    @SerializedName("shipping_companies_message")
    private String shippingCompaniesMessage;

    @SerializedName("note")
    private String note;

    public ShippingCompaniesPackagesModel() {
    }

    public String getDefaultZoneId() {
        return defaultZoneId == null ? "" : defaultZoneId;
    }

    public DeliveryPointBadgeModel getDeliveryPointBadge() {
        return deliveryPointBadge == null ? new DeliveryPointBadgeModel() : deliveryPointBadge;
    }

    /**
     * Each call on a missing list returns a new empty list, so items added to that result are not
     * kept.
     */
    public ArrayList<ShippingCompaniesModel> getShippingCompaniesCodKtp() {
        return shippingCompaniesCodKtp == null ? new ArrayList<ShippingCompaniesModel>() : shippingCompaniesCodKtp;
    }

    public ArrayList<ShippingCompaniesModel> getShippingCompaniesKtp() {
        return shippingCompaniesKtp == null ? new ArrayList<ShippingCompaniesModel>() : shippingCompaniesKtp;
    }

    public ArrayList<ShippingCompaniesModel> getShippingCompaniesRecommended() {
        return shippingCompaniesRecommended == null ? new ArrayList<ShippingCompaniesModel>() : shippingCompaniesRecommended;
    }

    /**
     * Returns the field as stored, so callers must check for null before iterating when
     * shipping_companies is missing.
     */
    public ArrayList<ShippingCompaniesModel> getCompanies() {
        return companies;
    }

    public ArrayList<ShippingCompaniesModel> getCompaniesCod() {
        return companiesCod;
    }

    public ArrayList<com.telnedex.kitapyurdu.model.ShippingPackagesModel> getPackagesModels() {
        return packagesModels;
    }

    public ShippingMethodWarning getWarning() {
        return warning;
    }

    public String getEntryUseReward() {
        return entryUseReward;
    }

    /**
     * May return null, while getShippingCompaniesMessage below returns "" for an absent message.
     */
    public String getShippingCompaniesCodMessage() {
        return shippingCompaniesCodMessage;
    }

    public String getShippingCompaniesMessage() {
        return shippingCompaniesMessage == null ? "" : shippingCompaniesMessage;
    }

    /**
     * Reads an absent is_total_weight_exceed as false.
     */
    public Boolean getIsTotalWeightExceed() {
        return isTotalWeightExceed == null ? false : isTotalWeightExceed;
    }

    /**
     * Null when the answer has no note, which hides the note view.
     */
    public String getNote() {
        return note;
    }
}
