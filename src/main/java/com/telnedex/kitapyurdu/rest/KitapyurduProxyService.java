/*
 * Declares the Retrofit endpoints for the mobile routes; each method returns a Call that delivers
 * a ResponseModel once the caller executes or enqueues it. Methods marked FormUrlEncoded send
 * their Field values as a form body, while GET methods put their Query values in the URL.
 */
package com.telnedex.kitapyurdu.rest;

import com.telnedex.kitapyurdu.model.ResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KitapyurduProxyService {

    /**
     * Each endpoint appends its own segment, so the route parameter carries the whole path, e.g.
     * index.php?route=mobile/readlist/add.
     */
    String SERVICE_PATH = "index.php?route=mobile";

    @FormUrlEncoded
    @POST(SERVICE_PATH + "/customer/saveNotificationToken")
    Call<ResponseModel> saveNotificationToken(@Field("token") String token, @Field("source") String source, @Field("device_id") String deviceID);

    @FormUrlEncoded
    @POST(SERVICE_PATH + "/customer/deactiveNotificationToken")
    Call<ResponseModel> deactiveNotificationToken(@Field("device_id") String deviceID);

    @FormUrlEncoded
    @POST(SERVICE_PATH + "/readlist/add")
    Call<ResponseModel> readListAdd(@Field("product_id") String productID, @Field("readlist_type_id") String listTypeID);
    @GET(SERVICE_PATH + "/list/getAuthorsOfTheMonthList")
    Call<ResponseModel> getAuthorsOfTheMonthList();

    @GET(SERVICE_PATH + "/list/getPublishersOfTheMonthList")
    Call<ResponseModel> getPublishersOfTheMonthList();

    @GET(SERVICE_PATH + "/product/getOffers")
    Call<ResponseModel> getProductOffer(@Query("product_id") String productId);

    /**
     * Retrofit repeats product_id[] once per list element, so two ids produce two form entries
     * under that key.
     */
    @FormUrlEncoded
    @POST(SERVICE_PATH + "/checkout/addProductOfferToCart")
    Call<ResponseModel> addProductOffer(@Field("product_id[]") List<String> productId, @Field("offer_status") String offerStatus, @Field("product_offer_other_id") String product_offer_other_id);
}
