/*
 * Extends ProductDetailModel with the extra fields of a user's library entry: language, publish
 * year, manufacturer, publisher, review count, note, library id and shelf state. Every lib getter
 * turns null into "", and MyLibProductRequestModel relies on this when it trims them. hasNote and
 * getPublisherName override the parent, so code that takes a ProductDetailModel sees the library
 * note and publisher.
 */
package com.telnedex.kitapyurdu.model.mylib;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.model.ProductDetailModel;

public class MyLibProductModel extends ProductDetailModel {

    @SerializedName("language")
    private String libLanguage;

    @SerializedName("publish_year")
    private String libPublishYear;

    @SerializedName("manufacturer")
    private String libManufacturer;

    @SerializedName("publisher")
    private String libPublisher;

    @SerializedName("review_count")
    private String libReviewCount;


    @SerializedName("note")
    private String libNote;

    @SerializedName("libproduct_id")
    private String libProductId;

    @SerializedName("is_unshelved")
    private String libIsUnshelved;

    private String libImageBase64 = null;

    public String getLibIsUnshelved() {
        return libIsUnshelved == null ? "" : libIsUnshelved;
    }

    public String getLibPublishYear() {
        return libPublishYear == null ? "" : libPublishYear;
    }

    public String getLibReviewCount() {
        return libReviewCount == null ? "" : libReviewCount;
    }

    public String getLibLanguage() {
        return libLanguage == null ? "" : libLanguage;
    }

    public String getLibManufacturer() {
        return libManufacturer == null ? "" : libManufacturer;
    }

    public String getLibPublisher() {
        return libPublisher == null ? "" : libPublisher;
    }

    public String getLibProductId() {
        return libProductId == null ? "" : libProductId;
    }

    public String getLibNote() {
        return libNote == null ? "" : libNote;
    }

    public String getLibImageBase64() {
        return libImageBase64 == null ? "" : libImageBase64;
    }

    /**
     * True only when the note is non-empty after the null-to-"" conversion; a note made only of
     * spaces still counts, since nothing trims it here.
     */
    @Override
    public Boolean hasNote() {
        return !TextUtils.isEmpty(getLibNote());
    }

    /**
     * pageCount is inherited, and only a String instance is returned, so a numeric value or null
     * gives "". For example, a pageCount of "320" yields "320".
     */
    public String getLibPageCount() {
        if(this.pageCount instanceof String){
            return String.valueOf(pageCount);
        }
        return "";
    }

    /**
     * Routes the parent's publisher name to this model's publisher key.
     */
    @Override
    public String getPublisherName() {
        return getLibPublisher();
    }

    public void setLibImageBase64(String libImageBase64) {
        this.libImageBase64 = libImageBase64;
    }

    public void setLibNote(String libNote) {
        this.libNote = libNote;
    }

    public void setLibProductId(String libProductId) {
        this.libProductId = libProductId;
    }

    public void setLibPublisher(String libPublisher) {
        this.libPublisher = libPublisher;
    }

    public void setLibManufacturer(String libManufacturer) {
        this.libManufacturer = libManufacturer;
    }

    public void setLibLanguage(String libLanguage) {
        this.libLanguage = libLanguage;
    }

    public void setLibPublishYear(String libPublishYear) {
        this.libPublishYear = libPublishYear;
    }
}
