/*
 * Holds one publisher entry from a product's publisher_list JSON: a numeric id, a name, an image
 * and a sale count kept as text. ProductModel reads the first entry for its publisher id and name.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublisherListModel implements Serializable {
    /**
     * An Integer, so it stays null when the key is missing, and getPublisherID returns it without
     * a guard.
     */
    @SerializedName("publisher_id")
    private Integer publisherID;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("sale_count")
    private String saleCount;

    public String getSaleCount() {
        return saleCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPublisherID() {
        return publisherID;
    }

    public void setPublisherID(Integer publisherID) {
        this.publisherID = publisherID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
