/*
 * Gson-mapped support settings made of a maximum point value, a language block and a list of
 * support types.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.model.languageModels.SupportTypesLanguageModel;

import java.util.ArrayList;

public class SupportTypesModel {

    @SerializedName("review_support_max_point")
    private String reviewSupportMaxPoint;
    @SerializedName("language")
    private SupportTypesLanguageModel language;
    @SerializedName("support_types")
    private ArrayList<SupportTypeModel> supportTypes;

    /**
     * The value arrives as a string. A null, blank or non-numeric value makes parseInt throw, and
     * the catch returns 0, so "25" gives 25 and "abc" gives 0.
     */
    public int getReviewSupportMaxPoint() {
        try {
            return Integer.parseInt(reviewSupportMaxPoint);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * This getter and getSupportTypes return their fields as they are, so either is null when its
     * key is absent.
     */
    public SupportTypesLanguageModel getLanguage() {
        return language;
    }

    public ArrayList<SupportTypeModel> getSupportTypes() {
        return supportTypes;
    }

}
