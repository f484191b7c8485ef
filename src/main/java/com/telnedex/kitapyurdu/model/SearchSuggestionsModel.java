package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the text typed into quick search; an absent list reads empty.
 */
public class SearchSuggestionsModel {

    @SerializedName("results")
    private List<SearchResultModel> results;

    public List<SearchResultModel> getResults() {
        return results == null ? new ArrayList<>() : results;
    }
}
