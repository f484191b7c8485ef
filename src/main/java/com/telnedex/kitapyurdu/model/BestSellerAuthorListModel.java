/*
 * Pairs a title with a list of AuthorModel, which Gson maps from the "title" and "authors" keys.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A titled list of authors, e.g. the best-selling authors.
 */
public class BestSellerAuthorListModel {

    @SerializedName("title")
    private String title;

    @SerializedName("authors")
    private ArrayList<AuthorModel> authorList;

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * A missing list yields a new empty ArrayList on each call, so items added to it are not kept
     * in the model.
     */
    public ArrayList<AuthorModel> getAuthorList() {
        return authorList == null ? new ArrayList<>() : authorList;
    }
}
