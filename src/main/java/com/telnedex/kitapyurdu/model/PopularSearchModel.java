/*
 * Maps one popular search entry, with its id, keyword, exact keyword, search count and added date,
 * from JSON. Every getter returns the stored value as is, so any of them can be null, and the
 * setters overwrite fields directly. The added date stays the raw string from the response and is
 * not parsed.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class PopularSearchModel
{
    @SerializedName("search_keyword_id")
    private Integer searchKeywodId;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("exact_keyword")
    private String exactKeyword;
    @SerializedName("num_search")
    private Integer numSearch;
    @SerializedName("date_added")
    private String dateAdded;

    public Integer getSearchKeywodId() {
        return searchKeywodId;
    }

    public void setSearchKeywodId(Integer searchKeywodId) {
        this.searchKeywodId = searchKeywodId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getExactKeyword() {
        return exactKeyword;
    }

    public void setExactKeyword(String exactKeyword) {
        this.exactKeyword = exactKeyword;
    }

    public Integer getNumSearch() {
        return numSearch;
    }

    public void setNumSearch(Integer numSearch) {
        this.numSearch = numSearch;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

}
