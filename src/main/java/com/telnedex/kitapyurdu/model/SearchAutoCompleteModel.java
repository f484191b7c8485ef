/*
 * Holds autocomplete results for a search, split into keyword suggestions and references. Each
 * list is read from its own JSON key or set directly.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchAutoCompleteModel {

    @SerializedName("keywords")
    private ArrayList<AutoCompleteTextModel> keywords;

    @SerializedName("references")
    private ArrayList<MultiReferenceModel> references;

    public SearchAutoCompleteModel() {
    }

    /**
     * Null becomes a fresh empty list, so callers can iterate without a check but must use the
     * setter to keep a list they build.
     */
    public ArrayList<AutoCompleteTextModel> getKeywords() {
        return keywords == null ? new ArrayList<>() : keywords;
    }

    public ArrayList<MultiReferenceModel> getReferences() {
        return references == null ? new ArrayList<>() : references;
    }

    public void setKeywords(ArrayList<AutoCompleteTextModel> keywords) {
        this.keywords = keywords;
    }

    public void setReferences(ArrayList<MultiReferenceModel> references) {
        this.references = references;
    }
}
