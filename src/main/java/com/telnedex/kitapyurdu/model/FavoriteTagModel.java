/*
 * Holds one tag as Gson maps it from JSON, plus a local selection flag, and its getters fill in
 * defaults when a field is absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class FavoriteTagModel {
    @SerializedName("tag_id")
    private String tagId;

    @SerializedName("name")
    private String name;

    @SerializedName("total")
    private String total;

    @SerializedName("is_published")
    private Boolean isPublished;

    private Boolean isSelected;

    public Boolean isSelected() {
        // A flag that was never set counts as selected.
        return isSelected == null ? true : isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setPublished(Boolean published) {
        isPublished = published;
    }

    public Boolean isPublished() {
        // A missing is_published value counts as unpublished.
        return isPublished == null ? false : isPublished;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        // The raw name is passed through TelnedexUtils.fromHtml on every call, and the result is
        // turned into a String by concatenation.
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

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so a null total prints as "name (null)"
        // and the name is not HTML-decoded.
        return name + " (" + total + ")";
    }
}
