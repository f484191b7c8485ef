/*
 * Pairs a title with a list of publishers read by Gson from "publisher_list". Unlike most models
 * here, its getters return null when a key is missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BestSellerPublisherListModel {
    @SerializedName("publisher_list")
    private ArrayList<PublisherListModel> publisherList;
    @SerializedName("title")
    private String title;

    /**
     * Returns the stored list itself, or null when the key was absent.
     */
    public ArrayList<PublisherListModel> getPublisherList() {
        return publisherList;
    }

    public void setPublisherList(ArrayList<PublisherListModel> publisherList) {
        this.publisherList = publisherList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
