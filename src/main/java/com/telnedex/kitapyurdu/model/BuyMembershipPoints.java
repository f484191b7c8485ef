/*
 * Carries a single points count parsed by Gson; getPoints returns null when the key is absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class BuyMembershipPoints {

    @SerializedName("points")
    private Integer points;

    public Integer getPoints() {
        return points;
    }
}
