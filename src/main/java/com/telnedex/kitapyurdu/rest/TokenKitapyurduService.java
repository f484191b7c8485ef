/*
 * Declares the Retrofit endpoints for token-authenticated account, address, notification,
 * delivery-point, campaign, message and product calls. Each method returns a Call<ResponseModel>
 * that sends nothing until it is executed or enqueued, and a Call can be executed only once. Every
 * path is built from SERVICE_PATH and, having no leading slash, is resolved against the base URL
 * of the Retrofit instance that creates the implementation. @Path arguments are substituted into
 * the URL, @Query and @QueryMap arguments become query parameters, and @Field arguments form a
 * url-encoded body on methods marked @FormUrlEncoded.
 */
package com.telnedex.kitapyurdu.rest;

import com.telnedex.kitapyurdu.model.ResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TokenKitapyurduService {
    /**
     * Prefix shared by every endpoint below, so changing it moves all of them at once.
     */
    String SERVICE_PATH = "api/v2";

    /**
     * A null field is left out of the form body rather than sent as an empty value.
     */
    @POST(SERVICE_PATH + "/customer/save-notification-token")
    @FormUrlEncoded
    Call<ResponseModel> saveNotificationToken(@Field("token") String firebaseToken,
                                              @Field("source") String source,
                                              @Field("device_id") String device_id);

    /**
     * Both token calls send the refresh token as the only form field.
     */
    @POST(SERVICE_PATH + "/auth/invalidate-token")
    @FormUrlEncoded
    Call<ResponseModel> invalidateToken(@Field("refresh_token") String refreshToken);

    @POST(SERVICE_PATH + "/auth/get-access-token")
    @FormUrlEncoded
    Call<ResponseModel> getAccessToken(@Field("refresh_token") String refreshToken);

    /**
     * A null orderId makes Retrofit throw when the request is built, because path values may not
     * be null.
     */
    @GET(SERVICE_PATH + "/orders/{orderId}/send-sms")
    Call<ResponseModel> orderConfirmationSendSms(@Path("orderId") String orderId);

    /**
     * Declared as POST with no parameters, so the request goes out with an empty body.
     */
    @POST(SERVICE_PATH + "/delivery-points")
    Call<ResponseModel> getAllDeliveryPoints();

    /**
     * Two overloads share this path; Retrofit converts the path argument with toString, so "42"
     * and 42 produce the same URL.
     */
    @GET(SERVICE_PATH + "/delivery-points/{deliveryPointId}")
    Call<ResponseModel> getDeliveryPointDetail(@Path("deliveryPointId") String deliveryPointId);

    @GET(SERVICE_PATH + "/delivery-points/{deliveryPointId}")
    Call<ResponseModel> getDeliveryPointDetail(@Path("deliveryPointId") Integer deliveryPointId);

    /**
     * Takes no parameters; the request is a bare DELETE on the search path.
     */
    @DELETE(SERVICE_PATH + "/search")
    Call<ResponseModel> deleteOldSearches();

    @FormUrlEncoded
    @POST(SERVICE_PATH + "/shared-favorite-list")
    Call<ResponseModel> shareFavoriteList(@Field("favorite_tag_id") String favoriteTagId);

    @POST(SERVICE_PATH + "/customer/deactivate-notification-token")
    @FormUrlEncoded
    Call<ResponseModel> deactiveNotificationToken(@Field("device_id") String device_id);

    @GET(SERVICE_PATH + "/mobile-config/header")
    Call<ResponseModel> header();

    /**
     * Both values go into the query string, and a null one is dropped: getCategory("12", null)
     * sends only category_id=12.
     */
    @GET(SERVICE_PATH + "/categories")
    Call<ResponseModel> getCategory(@Query("category_id") String categoryId,
                                    @Query("filter_in_stock") String filterInStock);

    @GET(SERVICE_PATH + "/manufacturer-types")
    Call<ResponseModel> getFilterList();

    @GET(SERVICE_PATH + "/campaign-advertisements")
    Call<ResponseModel> getCampaignAdvertisements();

    @GET(SERVICE_PATH + "/account/address")
    Call<ResponseModel> getAddresList();

    @GET(SERVICE_PATH + "/account/address/{address_id}")
    Call<ResponseModel> getAddressDetail(@Path("address_id") String address_id);

    /**
     * Uses GET with the id in the path, so nothing is sent in a body.
     */
    @GET(SERVICE_PATH + "/account/address/set-selected-address/{addressId}")
    Call<ResponseModel> changeDefaultAddress(@Path("addressId") String addressId);

    @DELETE(SERVICE_PATH + "/account/address/{addressId}")
    Call<ResponseModel> deleteAddress(@Path("addressId") String addressId);

    @GET(SERVICE_PATH + "/address-types")
    Call<ResponseModel> getAddressTypes();

    /**
     * Zones are requested by country and counties by zone, each through a single query parameter.
     */
    @GET(SERVICE_PATH + "/address/zones")
    Call<ResponseModel> getAddressZones(@Query("country_id") String country_id);

    @GET(SERVICE_PATH + "/address/counties")
    Call<ResponseModel> getAddressCounties(@Query("zone_id") String zone_id);

    @GET(SERVICE_PATH + "/orders/{orderId}/terms-and-conditions")
    Call<ResponseModel> getTermsAndConditions(@Path("orderId") String orderId);

    @GET(SERVICE_PATH + "/account/my-wallet")
    Call<ResponseModel> getMyWallet();

    @GET(SERVICE_PATH + "/manufacturer-notifications")
    Call<ResponseModel> getNotificationAuthorList();

    @GET(SERVICE_PATH + "/publisher-notification")
    Call<ResponseModel> getNotificationPublisherList();

    /**
     * The subscription calls pass the id as a query parameter, even on POST and DELETE, so their
     * bodies stay empty.
     */
    @POST(SERVICE_PATH + "/manufacturer-notifications")
    Call<ResponseModel> addAuthorNotification(@Query("manufacturer_id") String manufacturer_id);

    @POST(SERVICE_PATH + "/publisher-notification")
    Call<ResponseModel> addPublisherNotification(@Query("publisher_id") String publisher_id);

    @DELETE(SERVICE_PATH + "/manufacturer-notification")
    Call<ResponseModel> removeNotificationAuthor(@Query("manufacturer_id") String manufacturer_id);

    @DELETE(SERVICE_PATH + "/publisher-notification")
    Call<ResponseModel> removeNotificationPublisher(@Query("publisher_id") String publisher_id);

    /**
     * Fourteen form fields bound by position: swapping two String arguments still compiles but
     * sends each value under the other's key, and a value passed as null, such as tax_id, is
     * omitted from the body.
     */
    @POST(SERVICE_PATH + "/account/address")
    @FormUrlEncoded
    Call<ResponseModel> addAddress(@Field("address_type_id") String address_type_id,
                                   @Field("firstname_companyname") String firstname_companyname,
                                   @Field("lastname_title") String lastname_title,
                                   @Field("address") String address,
                                   @Field("country_id") String country_id,
                                   @Field("zone_id") String zone_id,
                                   @Field("county_id") String county_id,
                                   @Field("district") String district,
                                   @Field("mobile_telephone") String mobile_telephone,
                                   @Field("postcode") String postcode,
                                   @Field("company_id") String company_id,
                                   @Field("tax_id") String tax_id,
                                   @Field("zone_ff") String zone_ff,
                                   @Field("title") String title);

    /**
     * Takes the same fields as addAddress plus the address id in the path, sent as PUT.
     */
    @PUT(SERVICE_PATH + "/account/address/{address_id}")
    @FormUrlEncoded
    Call<ResponseModel> editAddress(@Path("address_id") String address_id,
                                    @Field("address_type_id") String address_type_id,
                                    @Field("firstname_companyname") String firstname_companyname,
                                    @Field("lastname_title") String lastname_title,
                                    @Field("address") String address,
                                    @Field("country_id") String country_id,
                                    @Field("zone_id") String zone_id,
                                    @Field("county_id") String county_id,
                                    @Field("district") String district,
                                    @Field("mobile_telephone") String mobile_telephone,
                                    @Field("postcode") String postcode,
                                    @Field("company_id") String company_id,
                                    @Field("tax_id") String tax_id,
                                    @Field("zone_ff") String zone_ff,
                                    @Field("title") String title);

    /**
     * day is an Integer so it can be null, in which case the parameter is left out of the URL.
     */
    @GET(SERVICE_PATH + "/product/{productId}/price-history")
    Call<ResponseModel> getPriceHistory(@Path("productId") String productId,
                                        @Query("day") Integer day);

    @GET(SERVICE_PATH + "/app-messages")
    Call<ResponseModel> getAppMessages(@Query("mark_as_read") Integer mark_as_read);

    /**
     * Same path as the single-argument overload, adding customer_device_token as a second query
     * parameter.
     */
    @GET(SERVICE_PATH + "/app-messages")
    Call<ResponseModel> getAppMessages(@Query("mark_as_read") Integer mark_as_read,
                                       @Query("customer_device_token") String customer_device_token);

    /**
     * Both flags are Integers sent as query parameters; a null flag is omitted.
     */
    @GET(SERVICE_PATH + "/app-messages/all")
    Call<ResponseModel> getAppMessagesAll(@Query("mark_as_read") Integer mark_as_read,
                                          @Query("only_unread") Integer only_unread);

    /**
     * The message id is an Integer turned into a path segment; the POST has no body.
     */
    @POST(SERVICE_PATH + "/app-messages/{appMessageId}/report-click")
    Call<ResponseModel> appMessageClick(@Path("appMessageId") Integer appMessageId);

    /**
     * The order id appears twice, once in the path and once as the order_id field, and the caller
     * supplies each separately. order_product_ids, openeds and quantities are each sent as one
     * string field.
     */
    @FormUrlEncoded
    @POST(SERVICE_PATH + "/order/{orderId}/return")
    Call<ResponseModel> orderReturn(@Path("orderId") String orderId,
                                    @Field("order_id") String order_id,
                                    @Field("firstname") String firstname,
                                    @Field("lastname") String lastname,
                                    @Field("email") String email,
                                    @Field("telephone") String telephone,
                                    @Field("return_reason_id") String return_reason_id,
                                    @Field("comment") String comment,
                                    @Field("date_ordered") String date_ordered,
                                    @Field("order_product_ids") String order_product_ids,
                                    @Field("openeds") String openeds,
                                    @Field("quantities") String quantities
    );

    @GET(SERVICE_PATH + "/product/{productId}/alternates")
    Call<ResponseModel> getProductAlternates(@Path("productId") String productId);

    @GET(SERVICE_PATH + "/campaigns/claimable-campaigns")
    Call<ResponseModel> getClaimbleCampaigns(@Query("product_id") String productId);

    @GET(SERVICE_PATH + "/campaigns/claimed-campaigns")
    Call<ResponseModel> getClaimedCampaigns();

    /**
     * The campaign id goes into the path while claim_key travels in the form body.
     */
    @FormUrlEncoded
    @POST(SERVICE_PATH + "/campaigns/{campaignId}/claim-campaign")
    Call<ResponseModel> claimCampaign(@Path("campaignId") String campaignId, @Field("claim_key") String claim_key);

    @GET(SERVICE_PATH + "/approved-reviews")
    Call<ResponseModel> getApprovedReviews(@QueryMap Map<String, String> params);

    /**
     * The image is sent as a single form-encoded string field.
     */
    @POST(SERVICE_PATH + "/account/image")
    @FormUrlEncoded
    Call<ResponseModel> accountImageAdd(@Field("image") String image);

    /**
     * POST with no parameters, sent with an empty body.
     */
    @POST(SERVICE_PATH + "/account/image/delete")
    Call<ResponseModel> accountImageDelete();
}
