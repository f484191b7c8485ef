/*
 * Gson model for a reference item carrying an id, a type id, a click count, a name, a link, an
 * image flag and URL, and a type name. Every field also has a setter, so code can build or change
 * instances outside JSON parsing. String getters turn null into an empty string. The int and
 * boolean fields stay 0 and false when they are absent from the JSON or never set.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class MultiReferenceModel {

    @SerializedName("reference_id")
    private String referenceId;

    /**
     * This is a primitive int, so a missing key leaves 0, which cannot be told apart from a type
     * id actually sent as 0.
     */
    @SerializedName("reference_type_id")
    private int referenceTypeId;

    @SerializedName("num_click")
    private int numClick;

    @SerializedName("name")
    private String name;

    @SerializedName("href")
    private String href;

    @SerializedName("has_image")
    private boolean hasImage;

    @SerializedName("image")
    private String image;

    @SerializedName("reference_with_type_id")
    private String referenceWithTypeId;

    @SerializedName("type_name")
    private String typeName;

    /**
     * There is no SerializedName here, so any JSON key for this field comes from the Gson
     * instance's field naming rather than an explicit name; setDiscount also fills it.
     */
    private String discount;

    public String getReferenceId() {
        return referenceId == null ? "" : referenceId;
    }

    public int getReferenceTypeId() {
        return referenceTypeId;
    }

    public int getNumClick() {
        return numClick;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    /**
     * Returns false when has_image is absent from the JSON.
     */
    public boolean getHasImage() {
        return hasImage;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getReferenceWithTypeId() {
        return referenceWithTypeId == null ? "" : referenceWithTypeId;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    /**
     * Setters store null as given, and the matching getters still report it as an empty string.
     */
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceTypeId(int referenceTypeId) {
        this.referenceTypeId = referenceTypeId;
    }

    public void setNumClick(int numClick) {
        this.numClick = numClick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReferenceWithTypeId(String referenceWithTypeId) {
        this.referenceWithTypeId = referenceWithTypeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
