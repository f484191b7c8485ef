/*
 * Holds the month and year choices for a card expiry date as TextValueModel lists, set from JSON
 * or through the setters. The getters return null for any list that was never filled.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpDateModel {
    @SerializedName("months")
    private ArrayList<TextValueModel> months;
    @SerializedName("years")
    private ArrayList<TextValueModel> years;

    public ArrayList<TextValueModel> getYears() {
        return years;
    }

    public void setYears(ArrayList<TextValueModel> years) {
        this.years = years;
    }

    public ArrayList<TextValueModel> getMonths() {
        return months;
    }

    public void setMonths(ArrayList<TextValueModel> months) {
        this.months = months;
    }

}
