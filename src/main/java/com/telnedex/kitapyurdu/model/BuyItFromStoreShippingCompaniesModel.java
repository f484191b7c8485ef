/*
 * Holds the cities and delivery points Gson reads from JSON. addChooseCity can prepend a
 * placeholder city to the city list.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BuyItFromStoreShippingCompaniesModel {

    @SerializedName(value = "cities")
    private List<CityModel> cities;
    @SerializedName(value = "delivery_points")
    private List<DeliveryPointModel> deliveryPoints;

    /**
     * Both list getters return a new unstored empty list when the field is null. Adding items to
     * that list has no effect on the model.
     */
    public List<CityModel> getCities() {
        return null == cities ? new ArrayList<>() : cities;
    }

    public List<DeliveryPointModel> getDeliveryPoints() {
        return null == deliveryPoints ? new ArrayList<>() : deliveryPoints;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    public void setDeliveryPoints(List<DeliveryPointModel> deliveryPoints) {
        this.deliveryPoints = deliveryPoints;
    }

    /**
     * Creates the list if needed, then inserts a placeholder city with zone id -1 at index 0. Each
     * call adds another placeholder, so it should run once per loaded list.
     */
    public void addChooseCity() {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        CityModel city = new CityModel();
        city.setZoneId(-1);
        city.setName("Şehir Seçin");
        cities.add(0, city);
    }
}
