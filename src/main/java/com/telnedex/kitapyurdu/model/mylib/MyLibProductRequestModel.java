/*
 * Builds the JSON body sent for a library product from a MyLibProductModel, copying its fields
 * once at construction and trimming the text values.
 */
package com.telnedex.kitapyurdu.model.mylib;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MyLibProductRequestModel {
    //-----MyLib Product Json Format "Request" objects

    @SerializedName("libproduct_id")
    private String libProductId;

    @SerializedName("image")
    private final String imageBase64;

    @SerializedName("name")
    private final String name;

    @SerializedName("manufacturer")
    private final String manufacturer;

    @SerializedName("publisher")
    private final String publisher;

    @SerializedName("page_count")
    private final String pageCount;

    @SerializedName("language")
    private final String language;

    @SerializedName("publish_year")
    private final String publishYear;

    @SerializedName("note")
    private final String note;

    @SerializedName("description")
    private final String description;


    /**
     * libProductId is set only when addLibProductId is true and the model has a non-empty id;
     * otherwise it stays null, and with Gson's default settings the libproduct_id key is then left
     * out. The lib getters return "" for null, so their trim calls always get a string, while
     * getName and getDescription come from ProductDetailModel and must not return null here.
     * pageCount is copied without trimming.
     */
    public MyLibProductRequestModel(MyLibProductModel myLibProductModel, boolean addLibProductId) {
        if(addLibProductId){
            if(!TextUtils.isEmpty(myLibProductModel.getLibProductId())) {
                this.libProductId = myLibProductModel.getLibProductId();
            }
        }
        this.imageBase64 = myLibProductModel.getLibImageBase64();
        this.name = myLibProductModel.getName().trim();
        this.manufacturer = myLibProductModel.getLibManufacturer().trim();
        this.publisher = myLibProductModel.getLibPublisher().trim();
        this.pageCount = myLibProductModel.getLibPageCount();
        this.language = myLibProductModel.getLibLanguage().trim();
        this.publishYear = myLibProductModel.getLibPublishYear().trim();
        this.note = myLibProductModel.getLibNote().trim();
        this.description = myLibProductModel.getDescription().trim();
    }
}
