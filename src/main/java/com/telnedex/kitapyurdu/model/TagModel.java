/*
 * Tag or shelf entry read from JSON, plus a local selection flag that no JSON key fills. Setters
 * let callers build or edit a tag, and getName passes the stored name through
 * TelnedexUtils.fromHtml every time it is read.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.ArrayList;
import java.util.List;

public class TagModel {

    /**
     * Gson fills this from tag_id, or from shelf_id when only that key appears, so one class reads
     * both kinds of entry.
     */
    @SerializedName(value = "tag_id", alternate = "shelf_id")
    private String tagId;
    @SerializedName("name")
    private String name;
    @SerializedName("total")
    private String total;
    @SerializedName("is_published")
    private Boolean isPublished;
    @SerializedName("libproducts")
    private List<String> libproducts;

    /**
     * Has no JSON key, so it starts false after parsing and changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * Unlike most getters here, this one can return null.
     */
    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Concatenating with "" converts whatever fromHtml returns into a String.
     */
    public String getName() {
        return "" + TelnedexUtils.fromHtml(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total == null ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Boolean isPublished() {
        return isPublished == null ? false : isPublished;
    }

    public void setPublished(Boolean published) {
        isPublished = published;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public List<String> getLibproducts() {
        return libproducts == null ? new ArrayList<>() : libproducts;
    }

    /**
     * Auto-unboxing a null argument throws NullPointerException.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Uses the raw fields, so a missing total prints as "null" rather than getTotal's "0", and
        // the name is not passed through fromHtml.
        return name + " (" + total + ")";
    }
}
