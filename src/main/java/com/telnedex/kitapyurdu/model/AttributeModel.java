package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One "name: text" row of a product's attribute table; link, when set, makes the text tappable.
 * Getters return the raw values, so any of them may be null.
 */
public class AttributeModel {

    @SerializedName("name")
    private String name;

    @SerializedName("text")
    private String text;

    @SerializedName("link")
    private String link;

    public AttributeModel() {
    }

    public AttributeModel(String name, String text, String link) {
        this.name = name;
        this.text = text;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }
}
