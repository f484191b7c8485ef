/*
 * Defines the Retrofit contract for the shop's mobile back end, with one HTTP request per abstract
 * method. Retrofit's proxy builds each request from the annotated path. It appends @Query values
 * to the query string and, on @FormUrlEncoded methods, writes @Field values into a form body.
 * Every method returns an unstarted Call<ResponseModel>, so nothing is sent until the caller runs
 * execute or enqueue, and a retry needs clone because a Call runs only once. Many endpoints come
 * in overload pairs that differ by one extra parameter, often buy_it_from_store, so the caller
 * chooses whether that parameter is sent at all.
 */
package com.telnedex.kitapyurdu.rest;

import com.telnedex.kitapyurdu.model.ResponseModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit.create supplies the implementation and parses each method's annotations the first time
 * that method is called, unless validateEagerly is set. A bad annotation mix compiles but throws
 * IllegalArgumentException when the method is first used.
 */
public interface KitapyurduService {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant that
     * callers can read without an instance. The annotation paths below spell out their routes in
     * full rather than building them from this value.
     */
    String SERVICE_PATH = "index.php?route=mobile";

    @FormUrlEncoded
    @POST("index.php?route=mobile/login")
    Call<ResponseModel> autoLogin(
            @Field("email") String email,
            @Field("password") String password,
            @Field("timestamp") String timeStamp,
            @Field("sms") String sms,
            @Field("useTokens") String useTokens
    );

    /**
     * Because page is a primitive int it is always sent, even when it is 0. A null filterStatusId
     * drops filter_status_id from the URL entirely rather than sending an empty value.
     */
    @GET("index.php?route=mobile/account/order")
    Call<ResponseModel> getOrderList(@Query("filter_status_id") String filterStatusId, @Query("page") int page);

    /**
     * Hits the same order route as getOrderList but filters by filter_date instead of
     * filter_status_id. The route's query string and these parameters are joined with '&', for
     * example ...account/order&filter_date=X&page=2.
     */
    @GET("index.php?route=mobile/account/order")
    Call<ResponseModel> getOrderListNew(@Query("filter_date") String filterDate, @Query("page") int page);

    /**
     * Reads a single order; orderId is sent as a query parameter, so a null id sends the route
     * with no order_id at all.
     */
    @GET("index.php?route=mobile/account/orderInfo")
    Call<ResponseModel> getOrderDetail(@Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("index.php?route=mobile/account/reorder")
    Call<ResponseModel> reOrder(@Field("order_id") String orderId);

    /**
     * This two-argument overload and the six-argument one share a route and are told apart only by
     * arity. The short form sends just order_id and cancel_type, with no bank details.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/orderCancel")
    Call<ResponseModel> orderCancel(
            @Field("order_id") String orderId,
            @Field("cancel_type") String cancelType
    );

    /**
     * Adds the refund recipient's name, bank name and IBAN as form fields beside order_id and
     * cancel_type. Any of them passed as null is left out of the body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/orderCancel")
    Call<ResponseModel> orderCancel(
            @Field("order_id") String orderId,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("bankname") String bankName,
            @Field("iban") String iban,
            @Field("cancel_type") String cancelType
    );

    /**
     * Fetches a label for one order through a GET, so orderId ends up in the URL.
     */
    @GET("index.php?route=mobile/account/return_label")
    Call<ResponseModel> getReturnLabel(@Query("order_id") String orderId);

    /**
     * Unlike orderCancel, this sends order_id as a query parameter on a GET to the order/ route
     * rather than the account/ route.
     */
    @GET("index.php?route=mobile/order/sendCancellationRequest")
    Call<ResponseModel> orderCancellationRequest(@Query("order_id") String orderId);

    /**
     * Mixes two channels. order_id goes into the URL query string while debt goes into the form
     * body, so both annotations are needed for the server to see each value where it expects it.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/order_solution_status/edit")
    Call<ResponseModel> orderSolutionStatus(
            @Query("order_id") String orderId,
            @Field("debt") String debt
    );

    /**
     * Same split as the two-argument form, with four bank-transfer fields added to the body. A
     * null in any of them omits only that field.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/order_solution_status/edit")
    Call<ResponseModel> orderSolutionStatus(
            @Query("order_id") String orderId,
            @Field("debt") String debt,
            @Field("bank_transfer_firstname") String bankTransferFirstname,
            @Field("bank_transfer_lastname") String bankTransferLastname,
            @Field("bank_transfer_bankname") String bankTransferBankname,
            @Field("bank_transfer_iban") String bankTransferIban
    );

    /**
     * Takes only order_id in the form body; whatever the SMS carries is produced on the server
     * side.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/sendSmsConfirmationForOrder")
    Call<ResponseModel> sendSmsConfirmationForOrder(@Field("order_id") String orderId);

    /**
     * No parameters, so the request is the bare route.
     */
    @GET("index.php?route=mobile/return_reason/getReturnReasons")
    Call<ResponseModel> getReturnReasons();

    /**
     * Sends three form fields for one order; subject and message are form-encoded, so characters
     * such as '&' or spaces arrive escaped.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/sendEditorMessage")
    Call<ResponseModel> sendEditorMessage(
            @Field("order_id") String orderId,
            @Field("subject") String subject,
            @Field("message") String message
    );

    // ACCOUNT - MEMBERSHIP

    @GET("index.php?route=mobile/buy_membership")
    Call<ResponseModel> index(@Query("membership_type") String membershipType);

    /**
     * Although named purchase, this is a GET. Both flags ride in the query string, and a null
     * value omits its parameter.
     */
    @GET("index.php?route=mobile/buy_membership/purchase")
    Call<ResponseModel> purchase(@Query("platinum_membership_auto_renewal") String platinumMembershipAutoRenewal,
                                 @Query("membership_type") String membershipType);

    /**
     * Both values are strings in the query string, so the caller decides how true and false are
     * written.
     */
    @GET("index.php?route=mobile/buy_membership/setAutoRenewal")
    Call<ResponseModel> setAutoRenewal(
            @Query("is_auto_renewal") String isAutoRenewal,
            @Query("membership_type") String membershipType
    );

    // ACCOUNT - TRACKING AND MEMBERSHIP

    @GET("index.php?route=mobile/account")
    Call<ResponseModel> getAccountInfo();

    @POST("index.php?route=mobile/account/membershipCancel")
    Call<ResponseModel> membershipCancel();

    /**
     * A parameterless GET; the target address is not supplied by the client here.
     */
    @GET("index.php?route=mobile/account/send_confirmation_mail")
    Call<ResponseModel> sendConfirmationMail();

    /**
     * The birth date is split into separate day, month and year strings. Retrofit does no
     * validation, so any string, including an empty one, is sent as given.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/update")
    Call<ResponseModel> updateAccountInfo(
            @Field("firstname") String firstName,
            @Field("lastname") String lastName,
            @Field("nickname") String nickName,
            @Field("email") String email,
            @Field("currency_code") String currencyCode,
            @Field("day") String day,
            @Field("month") String month,
            @Field("year") String year,
            @Field("nationality_number") String nationalityNumber
    );

    /**
     * Hits the same update route but sends no day, month or year fields at all. This differs from
     * passing nulls to updateAccountInfo only in that the caller does not have to supply them.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/update")
    Call<ResponseModel> updateAccountInfoWithoutBirthDate(
            @Field("firstname") String firstName,
            @Field("lastname") String lastName,
            @Field("nickname") String nickName,
            @Field("email") String email,
            @Field("currency_code") String currencyCode,
            @Field("nationality_number") String nationalityNumber
    );

    /**
     * The new password and its confirmation go as two separate form fields; nothing in this method
     * compares them.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/password/updatePassword")
    Call<ResponseModel> updatePassword(
            @Field("current_password") String currentPassword,
            @Field("new_password") String newPassword,
            @Field("new_password_confirm") String newPasswordConfirm
    );

    /**
     * Shares its name with the two-argument checkout updatePhoneNumber but posts to a different
     * route and uses the camel-case field name phoneNumber. Arity alone selects which one runs.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/updatePhoneNumber")
    Call<ResponseModel> updatePhoneNumber(@Field("phoneNumber") String phoneNumber);

    /**
     * Uses the snake-case field phone_number on an account route, unlike updatePhoneNumber's
     * phoneNumber.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/sendSmsForPhoneUpdateVerification")
    Call<ResponseModel> sendSmsForPhoneUpdateVerification(@Field("phone_number") String phoneNumber);

    /**
     * Carries only the code and no phone number field.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/validateAndSaveUpdatePhone")
    Call<ResponseModel> validateAndSaveUpdatePhone(@Field("code") String code);

    // ACCOUNT - FAVORITE LINKS

    @GET("index.php?route=mobile/favorite/addTag")
    Call<ResponseModel> addFavoriteTag(
            @Query("tag_name") String tagName
    );

    /**
     * Both ids travel in the query string of a GET, so tagName is URL-encoded by Retrofit.
     */
    @GET("index.php?route=mobile/favorite/editTag")
    Call<ResponseModel> editFavoriteTag(
            @Query("tag_id") String tagId,
            @Query("tag_name") String tagName
    );

    /**
     * A GET that names one tag by tag_id; a null id drops the parameter.
     */
    @GET("index.php?route=mobile/favorite/deleteTag")
    Call<ResponseModel> deleteFavoriteTag(
            @Query("tag_id") String tagId
    );

    /**
     * Retrofit expands the List into one tag_id[] pair per element, for example ["3","7"] gives
     * tag_id[]=3&tag_id[]=7. Null elements are skipped, and an empty list sends no tag_id[] at
     * all. page and limit are primitives, so they are always present.
     */
    @GET("index.php?route=mobile/favorite/getTagProducts")
    Call<ResponseModel> getFavoriteTagProducts(
            @Query("tag_id[]") List<String> tagList,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * Same expansion as getFavoriteTagProducts, with sort and order added. Null sort or order
     * leaves that parameter out.
     */
    @GET("index.php?route=mobile/favorite/getTagProducts")
    Call<ResponseModel> getFavoriteTagProductsWithSort(
            @Query("tag_id[]") List<String> tagList,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("sort") String sort,
            @Query("order") String order
    );

    /**
     * Parameterless GET for the tag list.
     */
    @GET("index.php?route=mobile/favorite/getTagList")
    Call<ResponseModel> getFavoriteTags();

    /**
     * Sends one product_tags[] pair per list element. An empty list sends none, which the server
     * sees the same as an absent parameter.
     */
    @GET("index.php?route=mobile/favorite/editProductTags")
    Call<ResponseModel> editProductTags(
            @Query("product_id") String productId,
            @Query("product_tags[]") List<String> tagList
    );

    /**
     * GET keyed by product_id alone.
     */
    @GET("index.php?route=mobile/favorite/getProductTags")
    Call<ResponseModel> getProductTags(
            @Query("product_id") String productId
    );

    /**
     * A GET carries this change, so the product id sits in the URL.
     */
    @GET("index.php?route=mobile/favorite/addToFavorites")
    Call<ResponseModel> addToFavorites(@Query("product_id") String productId);

    /**
     * The note text goes into the URL query string, so long notes count against URL length limits
     * and are URL-encoded.
     */
    @GET("index.php?route=mobile/favorite/addProductNote")
    Call<ResponseModel> addProductNote(@Query("product_id") String productId,
                                       @Query("product_note") String productNote);

    /**
     * Counterpart of addToFavorites on the same favorite/ route family, also keyed only by
     * product_id.
     */
    @GET("index.php?route=mobile/favorite/removeFromFavorites")
    Call<ResponseModel> removeFromFavorites(@Query("product_id") String productId);

    /**
     * Reads back the note that addProductNote stores for the same product_id.
     */
    @GET("index.php?route=mobile/favorite/getProductNote")
    Call<ResponseModel> getProductNote(@Query("product_id") String productId);

    /**
     * The route sits under product/ rather than mobile/, and the only input is the hash query
     * parameter.
     */
    @GET("index.php?route=product/favorite/disableSharedFavoriteList")
    Call<ResponseModel> disableSharedFavoriteList(
            @Query("hash") String hash
    );

    // ACCOUNT - CART

    @GET("index.php?route=mobile/cart/v2")
    Call<ResponseModel> getCart();

    /**
     * filterPointsCatalog is a boxed Boolean. null omits the parameter, and true or false is sent
     * as the text "true" or "false". quantity is a String, so its format is not checked.
     */
    @GET("index.php?route=mobile/cart/addToCart")
    Call<ResponseModel> addToCart(
            @Query("product_id") String productId,
            @Query("quantity") String quantity,
            @Query("filter_points_catalog") Boolean filterPointsCatalog
    );

    /**
     * product_id[] repeats once per list element inside the form body. The other two values are
     * single fields.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/cart/addProductOfferToCart")
    Call<ResponseModel> addProductOffer(
            @Field("product_id[]") List<String> productIdList,
            @Field("offer_status") String offerStatus,
            @Field("product_offer_other_id") String productOfferOtherId
    );

    /**
     * The cart line is identified by key, not by product id. All four values are strings in the
     * query string.
     */
    @GET("index.php?route=mobile/cart/updateProduct")
    Call<ResponseModel> updateProduct(
            @Query("key") String key,
            @Query("quantity") String quantity,
            @Query("sibling_quantity") String siblingQuantity,
            @Query("is_active") String isActive
    );

    /**
     * Removes the line named by key. removeAllProduct hits this same route without any parameters.
     */
    @GET("index.php?route=mobile/cart/removeProduct")
    Call<ResponseModel> removeProduct(
            @Query("key") String key,
            @Query("sibling_quantity") String siblingQuantity
    );

    /**
     * Same route as removeProduct but sends no key or sibling_quantity; the only difference on the
     * wire is the missing parameters.
     */
    @GET("index.php?route=mobile/cart/removeProduct")
    Call<ResponseModel> removeAllProduct();

    /**
     * Moves one line identified by product_id, unlike updateProduct and removeProduct, which use
     * key.
     */
    @GET("index.php?route=mobile/cart/cartToWishlist")
    Call<ResponseModel> cartToWishList(
            @Query("product_id") String productId,
            @Query("sibling_quantity") String siblingQuantity,
            @Query("is_active") String isActive
    );

    /**
     * Same route as cartToWishList with every parameter omitted.
     */
    @GET("index.php?route=mobile/cart/cartToWishlist")
    Call<ResponseModel> allCartToWishList();

    /**
     * Sends buy_it_from_store as a query parameter; the parameterless overload below hits the same
     * route without it.
     */
    @GET("index.php?route=mobile/cart/checkout")
    Call<ResponseModel> cartCheckout(
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Overload with no parameters, for callers that never set buy_it_from_store.
     */
    @GET("index.php?route=mobile/cart/checkout")
    Call<ResponseModel> cartCheckout();

    /**
     * Posts under the checkout/ route family rather than mobile/, with a single filter form field.
     */
    @FormUrlEncoded
    @POST("index.php?route=checkout/cart/cartProductUpdateFromFilter")
    Call<ResponseModel> cartFilter(
            @Field("filter") String filter
    );

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/cart/getCartCount")
    Call<ResponseModel> getCartCount();

    /**
     * The cart name is a form field; form encoding escapes spaces and symbols.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/cart/createCart")
    Call<ResponseModel> createNewCart(
            @Field("cart_name") String cartName
    );

    /**
     * Renames the cart given by cart_id; both values are form fields.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/cart/updateCart")
    Call<ResponseModel> updateCart(
            @Field("cart_id") String cartId,
            @Field("cart_name") String cartName
    );

    /**
     * One form field, cart_id, picks the cart.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/cart/changeSelectedCart")
    Call<ResponseModel> changeSelectedCart(
            @Field("cart_id") String cartId
    );

    /**
     * Deletes by cart_id only.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/cart/deleteCart")
    Call<ResponseModel> deleteCart(
            @Field("cart_id") String cartId
    );

    // PRODUCT DETAIL

    @GET("index.php?route=mobile/product/getProductDetail")
    Call<ResponseModel> getProductDetail(@QueryMap Map<String, String> options);

    /**
     * page is a boxed Integer, so null omits it. limit is a String here, unlike the int limits
     * elsewhere.
     */
    @GET("index.php?route=mobile/product/getProductReviews")
    Call<ResponseModel> getProductReviews(
            @Query("product_id") String productId,
            @Query("page") Integer page,
            @Query("limit") String limit
    );

    /**
     * GET keyed only by review_id.
     */
    @GET("index.php?route=mobile/product/getReviewReplies")
    Call<ResponseModel> getReviewReplies(@Query("review_id") String reviewId);

    /**
     * rating is sent as a String, so range checks are not done in this method.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/product/rateProduct")
    Call<ResponseModel> rateProduct(
            @Field("product_id") String productId,
            @Field("rating") String rating
    );

    /**
     * action is free text in the query string; rateReply uses the same pattern keyed by reply_id.
     */
    @GET("index.php?route=mobile/product/rateReview")
    Call<ResponseModel> rateReview(
            @Query("review_id") String reviewId,
            @Query("action") String action
    );

    /**
     * Mirror of rateReview for replies.
     */
    @GET("index.php?route=mobile/product/rateReply")
    Call<ResponseModel> rateReply(
            @Query("reply_id") String replyId,
            @Query("action") String action
    );

    /**
     * text, rating, product_id and application_id all go into the form body. A null application_id
     * simply drops that field.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/product/writeReview")
    Call<ResponseModel> writeReview(
            @Field("text") String text,
            @Field("rating") String rating,
            @Field("product_id") String productId,
            @Field("application_id") String applicationId
    );

    /**
     * reviewFeedback and replyFeedback share the review/report route and differ only in which id
     * parameter they send: review_id here, review_reply_id below.
     */
    @GET("index.php?route=mobile/review/report")
    Call<ResponseModel> reviewFeedback(@Query("review_id") String reviewId);

    /**
     * Sends review_reply_id to the same route as reviewFeedback.
     */
    @GET("index.php?route=mobile/review/report")
    Call<ResponseModel> replyFeedback(@Query("review_reply_id") String reviewReplyId);

    /**
     * Posts a reply against review_id with its text and application_id as form fields.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/product/writeReply")
    Call<ResponseModel> writeReply(
            @Field("review_id") String reviewId,
            @Field("text") String text,
            @Field("application_id") String applicationId
    );

    /**
     * GET with product_id in the URL.
     */
    @GET("index.php?route=mobile/wishlist/addProduct")
    Call<ResponseModel> addWishListProduct(@Query("product_id") String productId);

    /**
     * Counterpart of addWishListProduct under the same wishlist/ route family.
     */
    @GET("index.php?route=mobile/wishlist/removeProduct")
    Call<ResponseModel> removeWishListProduct(@Query("product_id") String productId);

    /**
     * Reads offers for one product_id.
     */
    @GET("index.php?route=mobile/product/getOffers")
    Call<ResponseModel> getProductOffer(@Query("product_id") String productId);

    /**
     * Keyed by product_id only.
     */
    @GET("index.php?route=mobile/product/buyItFromStoreShippingCompanies")
    Call<ResponseModel> buyItFromStoreShippingCompanies(@Query("product_id") String productId);

    // CHECKOUT

    @GET("index.php?route=mobile/checkout/deliveryPoints")
    Call<ResponseModel> getAllDeliveryPoints();

    /**
     * The three deliveryPoints methods share one route. The no-argument form sends no filter, this
     * one filters by county_id and the next by zone_id.
     */
    @GET("index.php?route=mobile/checkout/deliveryPoints")
    Call<ResponseModel> getDeliveryPointsWithCountyId(@Query("county_id") String countyId);

    /**
     * Filters the same route by zone_id instead of county_id.
     */
    @GET("index.php?route=mobile/checkout/deliveryPoints")
    Call<ResponseModel> getDeliveryPointsWithZoneId(@Query("zone_id") String zoneId);

    /**
     * Sends product_id and store_id as form fields.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/buyItFromStore")
    Call<ResponseModel> buyItFromStore(
            @Field("product_id") String productId,
            @Field("store_id") String storeId
    );

    /**
     * Each of the three ids is optional on the wire, since a null omits that query parameter.
     */
    @GET("index.php?route=mobile/checkout/freeShippingProducts")
    Call<ResponseModel> freeShippingProducts(@Query("country_id") String countryId, @Query("zone_id") String zoneId, @Query("county_id") String countyId);

    /**
     * useReward is a boxed Boolean, so null omits use_reward rather than sending false.
     */
    @GET("index.php?route=mobile/checkout/getShippingMethods")
    Call<ResponseModel> getShippingMethods(@Query("use_reward") Boolean useReward, @Query("application_id") String applicationId, @Query("is_new_checkout") String isNewCheckout);

    /**
     * Picks the shipping company and package, both in the query string; a null useReward omits
     * use_reward.
     */
    @GET("index.php?route=mobile/checkout/setShippingMethod")
    Call<ResponseModel> setShippingMethod(@Query("shipping_company_id") String companyId, @Query("shipping_package_id") String packageId, @Query("use_reward") Boolean useReward, @Query("service_type") String serviceType);

    /**
     * Same route as setShippingMethod but sent as a POST, so gift_note travels in the form body
     * while the other four values stay in the query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/setShippingMethod")
    Call<ResponseModel> setShippingMethodWithGiftNote(@Query("shipping_company_id") String companyId, @Query("shipping_package_id") String packageId, @Query("use_reward") Boolean useReward, @Field("gift_note") String giftNote, @Query("service_type") String serviceType);

    /**
     * Sends both address ids; the three-argument overload adds buy_it_from_store on the same
     * route.
     */
    @GET("index.php?route=mobile/checkout/setAdresses")
    Call<ResponseModel> setOrderAddresses(@Query("shipping_address_id") String shippingAddressId, @Query("payment_address_id") String paymentAddressId);

    /**
     * Adds buy_it_from_store as a third query parameter.
     */
    @GET("index.php?route=mobile/checkout/setAdresses")
    Call<ResponseModel> setOrderAddresses(@Query("shipping_address_id") String shippingAddressId, @Query("payment_address_id") String paymentAddressId, @Query("buy_it_from_store") String buyItFromStore);

    /**
     * Sends application_id and app_version; the three-argument overload adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/orderSummary")
    Call<ResponseModel> getOrderSummary(@Query("application_id") String applicationId, @Query("app_version") String appVersion);

    /**
     * Adds buy_it_from_store to the order summary request.
     */
    @GET("index.php?route=mobile/checkout/orderSummary")
    Call<ResponseModel> getOrderSummary(@Query("application_id") String applicationId, @Query("app_version") String appVersion, @Query("buy_it_from_store") String buyItFromStore);

    /**
     * Sends order_id and the code together in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/updateOrderSmsConfirmed")
    Call<ResponseModel> updateOrderSmsConfirmed(
            @Field("order_id") String orderId,
            @Field("code") String code
    );

    /**
     * Checkout version of updatePhoneNumber, chosen over the account version because it takes two
     * arguments.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/updatePhoneNumber")
    Call<ResponseModel> updatePhoneNumber(
            @Field("order_id") String orderId,
            @Field("phone_number") String phoneNumber
    );

    /**
     * Sends only the code in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/validateCampaignCode")
    Call<ResponseModel> validateCampaignCode(
            @Field("campaign_code") String campaignCode
    );

    /**
     * The code stays in the form body while buy_it_from_store is appended to the URL query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/validateCampaignCode")
    Call<ResponseModel> validateCampaignCode(
            @Field("campaign_code") String campaignCode,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Parameterless version of the call below.
     */
    @GET("index.php?route=mobile/checkout/invalidateCampaignCode")
    Call<ResponseModel> invalidateCampaignCode();

    /**
     * Adds buy_it_from_store to the invalidate request.
     */
    @GET("index.php?route=mobile/checkout/invalidateCampaignCode")
    Call<ResponseModel> invalidateCampaignCode(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * agreement is sent under the field name agree as a free-form string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/validateAndInsertTermsAndConditions")
    Call<ResponseModel> validateTermsAndConditions(@Field("agree") String agreement);

    /**
     * checkoutSuccess and its overload share one route; only the presence of buy_it_from_store
     * differs.
     */
    @GET("index.php?route=mobile/checkout/success")
    Call<ResponseModel> checkoutSuccess();

    /**
     * Adds buy_it_from_store to the success request.
     */
    @GET("index.php?route=mobile/checkout/success")
    Call<ResponseModel> checkoutSuccess(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Parameterless confirm; the overload below adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/confirmConcardis")
    Call<ResponseModel> confirmConcardis();

    /**
     * Adds buy_it_from_store to this confirm.
     */
    @GET("index.php?route=mobile/checkout/confirmConcardis")
    Call<ResponseModel> confirmConcardis(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Hits the payment_vpos route with no parameters.
     */
    @GET("index.php?route=mobile/payment_vpos")
    Call<ResponseModel> confirmVpos();

    /**
     * Adds buy_it_from_store to the payment_vpos request.
     */
    @GET("index.php?route=mobile/payment_vpos")
    Call<ResponseModel> confirmVpos(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Every validateVpos overload posts to credit_card/validate and differs only by arity: 8 and 9
     * send full card data, while 4 and 5 send only a BIN. The ninth or fifth argument is
     * buy_it_from_store, which goes into the query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVpos(
            @Field("credit_card_number") String creditCardNumber,
            @Field("credit_card_owner") String creditCardOwner,
            @Field("credit_card_expire_date_month") String creditCardExpireDateMonth,
            @Field("credit_card_expire_date_year") String creditCardExpireDateYear,
            @Field("credit_card_security_code") String creditCardSecurityCode,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard

    );

    /**
     * Same full-card form body as the eight-argument version, plus buy_it_from_store in the URL.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVpos(
            @Field("credit_card_number") String creditCardNumber,
            @Field("credit_card_owner") String creditCardOwner,
            @Field("credit_card_expire_date_month") String creditCardExpireDateMonth,
            @Field("credit_card_expire_date_year") String creditCardExpireDateYear,
            @Field("credit_card_security_code") String creditCardSecurityCode,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Sends credit_card_bin instead of the number, owner, expiry and security code.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVpos(
            @Field("credit_card_bin") String creditCardBin,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard
    );

    /**
     * The BIN variant with buy_it_from_store moved into the query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVpos(
            @Field("credit_card_bin") String creditCardBin,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Posts to the same validate route as validateVpos but identifies the card by cardName instead
     * of number or BIN.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateMasterpassVpos(
            @Field("cardName") String cardName,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds
    );

    /**
     * Adds buy_it_from_store in the query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateMasterpassVpos(
            @Field("cardName") String cardName,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Same fields as the eight-argument validateVpos plus use_vpos_campaign in the body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVposWithCampaign(
            @Field("credit_card_number") String creditCardNumber,
            @Field("credit_card_owner") String creditCardOwner,
            @Field("credit_card_expire_date_month") String creditCardExpireDateMonth,
            @Field("credit_card_expire_date_year") String creditCardExpireDateYear,
            @Field("credit_card_security_code") String creditCardSecurityCode,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard,
            @Field("use_vpos_campaign") String useVposCampaign
    );

    /**
     * Here buy_it_from_store comes before useVposCampaign. All arguments are Strings, so swapping
     * the last two still compiles but sends each value under the other's name.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVposWithCampaign(
            @Field("credit_card_number") String creditCardNumber,
            @Field("credit_card_owner") String creditCardOwner,
            @Field("credit_card_expire_date_month") String creditCardExpireDateMonth,
            @Field("credit_card_expire_date_year") String creditCardExpireDateYear,
            @Field("credit_card_security_code") String creditCardSecurityCode,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard,
            @Query("buy_it_from_store") String buyItFromStore,
            @Field("use_vpos_campaign") String useVposCampaign
    );

    /**
     * BIN variant with the campaign flag as its last argument.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVposWithCampaign(
            @Field("credit_card_bin") String creditCardBin,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard,
            @Field("use_vpos_campaign") String useVposCampaign
    );

    /**
     * As in the ten-argument form, buy_it_from_store is the fifth argument and the campaign flag
     * the sixth.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateVposWithCampaign(
            @Field("credit_card_bin") String creditCardBin,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("is_register_credit_card") String isRegisterCreditCard,
            @Query("buy_it_from_store") String buyItFromStore,
            @Field("use_vpos_campaign") String useVposCampaign
    );

    /**
     * cardName variant with use_vpos_campaign added to the body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateMasterpassVposWithCampaign(
            @Field("cardName") String cardName,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Field("use_vpos_campaign") String useVposCampaign
    );

    /**
     * Argument order is buy_it_from_store and then useVposCampaign, matching the other campaign
     * overloads.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/credit_card/validate")
    Call<ResponseModel> validateMasterpassVposWithCampaign(
            @Field("cardName") String cardName,
            @Field("credit_card_installment") String creditCardInstallment,
            @Field("credit_card_is_3ds") String creditCardIs3ds,
            @Query("buy_it_from_store") String buyItFromStore,
            @Field("use_vpos_campaign") String useVposCampaign
    );

    /**
     * Parameterless status query on payment_vpos.
     */
    @GET("index.php?route=mobile/payment_vpos/getVposStatus")
    Call<ResponseModel> get3DSecureStatus();

    /**
     * Parameterless GET on the credit_card route.
     */
    @GET("index.php?route=mobile/credit_card")
    Call<ResponseModel> getExpDate();

    /**
     * Sends the BIN and the is_masterpass flag as query strings.
     */
    @GET("index.php?route=mobile/credit_card/details")
    Call<ResponseModel> getCreditCardDetails(
            @Query("bin") String cardBin,
            @Query("is_masterpass") String isMasterpass
    );

    /**
     * The third String is buy_it_from_store here but use_vpos_campaign in
     * getCreditCardDetailsWithCampaign's three-argument form. The method name, not the arity,
     * decides which one is sent.
     */
    @GET("index.php?route=mobile/credit_card/details")
    Call<ResponseModel> getCreditCardDetails(
            @Query("bin") String cardBin,
            @Query("is_masterpass") String isMasterpass,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Same route and first two parameters as getCreditCardDetails, with the campaign flag third.
     */
    @GET("index.php?route=mobile/credit_card/details")
    Call<ResponseModel> getCreditCardDetailsWithCampaign(
            @Query("bin") String cardBin,
            @Query("is_masterpass") String isMasterpass,
            @Query("use_vpos_campaign") String useVposCampaign
    );

    /**
     * buy_it_from_store is third and use_vpos_campaign fourth, the same order as the other
     * campaign overloads.
     */
    @GET("index.php?route=mobile/credit_card/details")
    Call<ResponseModel> getCreditCardDetailsWithCampaign(
            @Query("bin") String cardBin,
            @Query("is_masterpass") String isMasterpass,
            @Query("buy_it_from_store") String buyItFromStore,
            @Query("use_vpos_campaign") String useVposCampaign
    );

    /**
     * validation_code goes into the form body while order_id goes into the URL query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/checkCodValidationCode")
    Call<ResponseModel> checkCodValidationCode(
            @Field("validation_code") String validationCode,
            @Query("order_id") String orderId
    );

    /**
     * One form field, gift_card_code.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/checkGiftCard")
    Call<ResponseModel> checkGiftCard(
            @Field("gift_card_code") String giftCardCode
    );

    // PRODUCT LIST

    @GET("index.php?route=mobile/product/getProductList")
    Call<ResponseModel> getProductList(@QueryMap Map<String, String> stringStringMap);

    // WISH LIST

    @GET("index.php?route=mobile/wishlist/getProducts")
    Call<ResponseModel> getWishListProducts(@QueryMap Map<String, String> options);

    // SHARED LIST

    @GET("index.php?route=mobile/shared_list")
    Call<ResponseModel> getSharedList();

    /**
     * Parameterless GET; the server state it changes is not carried in this request.
     */
    @GET("index.php?route=mobile/wishlist/shareList")
    Call<ResponseModel> shareList();

    /**
     * Parameterless GET on the same wishlist route family as shareList.
     */
    @GET("index.php?route=mobile/wishlist/stopShare")
    Call<ResponseModel> stopShare();

    // DEFAULT

    @GET("index.php?route=mobile/login/logout")
    Call<ResponseModel> logout();

    /**
     * The route is supplied at call time, so any index.php route can be reached without a
     * dedicated method. A null param drops route from the URL.
     */
    @GET("index.php")
    Call<ResponseModel> mobileEndpoint(@Query("route") String param);

    /**
     * Selects the module by module_name in the query string.
     */
    @GET("index.php?route=mobile/module")
    Call<ResponseModel> module(@Query("module_name") String moduleName);

    // PRODUCT READLIST

    @GET("index.php?route=mobile/readlist/remove")
    Call<ResponseModel> readListRemove(@Query("product_id") String productId);

    /**
     * readlist_type_id is a String form field here, while getReadList takes the same id as an int.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/readlist/add")
    Call<ResponseModel> readListAdd(
            @Field("product_id") String productId,
            @Field("readlist_type_id") String readlistTypeId
    );

    /**
     * Both are primitives, so readlist_type_id and page are always present, even at 0.
     */
    @GET("index.php?route=mobile/readlist")
    Call<ResponseModel> getReadList(
            @Query("readlist_type_id") int readlistTypeId,
            @Query("page") int page
    );

    /**
     * Sends the number as the phone_number form field.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/otp/validatePhoneNumber")
    Call<ResponseModel> validatePhoneNumber(@Field("phone_number") String phoneNumber);

    /**
     * A primitive boolean form field is always sent, as "true" or "false".
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/otp/sendSmsForOtpActivation")
    Call<ResponseModel> sendSmsForOtpActivation(@Field("useWithoutSms") boolean useWithoutSms);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/otp/disableSmsOtpLogin")
    Call<ResponseModel> disableSmsOtpLogin();

    /**
     * Sends the code together with a useTokens flag, the same field name autoLogin uses.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/otp/code")
    Call<ResponseModel> sendOtpCode(@Field("code") String code, @Field("useTokens") String useTokens);

    /**
     * GET with no number; sendSms posts to the same send_sms route with phone_number in the body.
     */
    @GET("index.php?route=mobile/otp/send_sms")
    Call<ResponseModel> resendSms();

    /**
     * The POST counterpart of resendSms, carrying phone_number.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/otp/send_sms")
    Call<ResponseModel> sendSms(@Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST
    Call<ResponseModel> resendSmsForPhoneUpdateVerification(
            @Url String url,
            @Field("phone_number") String phoneNumber
    );

    /**
     * Sends only the code.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/otp/validateCodeForOtpActivation")
    Call<ResponseModel> validateCodeForOtpActivation(@Field("code") String code);

    /**
     * The leading '/' makes this resolve from the host root, discarding any path in the base URL,
     * unlike the relative index.php paths around it.
     */
    @GET("/mobile")
    Call<ResponseModel> getSearchSuggestions(@Query("s") String searchKey);

    /**
     * Also root-relative, like getSearchSuggestions, with the search key in s.
     */
    @GET("/mlog")
    Call<ResponseModel> setSearchLog(@Query("s") String searchKey);


    /**
     * Parameterless form of getBestsellerAuthorList; the overload below adds limit.
     */
    @GET("index.php?route=mobile/manufacturer/getBestsellerManufacturerList")
    Call<ResponseModel> getBestsellerAuthorList();

    /**
     * Parameterless form of getBestsellerPublisherList.
     */
    @GET("index.php?route=mobile/publisher/getBestsellerPublisherList")
    Call<ResponseModel> getBestsellerPublisherList();

    /**
     * limit is a boxed Integer, so null behaves like the parameterless overload.
     */
    @GET("index.php?route=mobile/manufacturer/getBestsellerManufacturerList")
    Call<ResponseModel> getBestsellerAuthorList(@Query("limit") Integer limit);

    /**
     * Same nullable-limit behaviour as the author overload.
     */
    @GET("index.php?route=mobile/publisher/getBestsellerPublisherList")
    Call<ResponseModel> getBestsellerPublisherList(@Query("limit") Integer limit);

    /**
     * page and limit are boxed, so null omits them. The type list becomes repeated
     * filter_manufacturer_type[] pairs, one per non-null element.
     */
    @GET("index.php?route=mobile/manufacturer/getManufacturerList")
    Call<ResponseModel> getAuthorList(
            @Query("filter_name") String filterName,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("filter_manufacturer_type[]") List<String> filterManufacturerTypeList
    );

    /**
     * filter_name, page and limit are all optional on the wire.
     */
    @GET("index.php?route=mobile/publisher/getPublisherList")
    Call<ResponseModel> getPublisherList(
            @Query("filter_name") String filterName,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * GET keyed by author_id.
     */
    @GET("index.php?route=mobile/author/getAuthorDetail")
    Call<ResponseModel> getAuthorDetail(@Query("author_id") String authorId);

    /**
     * GET keyed by publisher_id.
     */
    @GET("index.php?route=mobile/publisher/getPublisherDetail")
    Call<ResponseModel> getPublisherDetail(@Query("publisher_id") String publisherId);

    /**
     * POST without form encoding or body, so only the route reaches the server.
     */
    @POST("index.php?route=mobile/payment_mobile_pay/validate")
    Call<ResponseModel> validateCheckoutMobilePhone();

    /**
     * Parameterless confirm for payment_mobile_pay.
     */
    @GET("index.php?route=mobile/payment_mobile_pay")
    Call<ResponseModel> confirmMobilePay();

    /**
     * Adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/payment_mobile_pay")
    Call<ResponseModel> confirmMobilePay(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Parameterless status query.
     */
    @GET("index.php?route=mobile/payment_pp_standard/getPaypalStatus")
    Call<ResponseModel> getPayPalStatus();

    /**
     * Parameterless confirm; the overload below adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/confirmPayPal")
    Call<ResponseModel> confirmPayPal();

    /**
     * Adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/confirmPayPal")
    Call<ResponseModel> confirmPayPal(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException for a
     * null map, a null key or a null value, so absent options must be left out of the map rather
     * than set to null.
     */
    @GET("index.php?route=mobile/payment/getPaymentMethods")
    Call<ResponseModel> getPaymentMethods(@QueryMap Map<String, String> options);

    /**
     * The two-string form takes is_new_checkout first and use_debt_voucher second. The
     * three-string form below starts with buy_it_from_store, so positional mix-ups still compile.
     */
    @GET("index.php?route=mobile/payment/getPaymentMethods")
    Call<ResponseModel> getPaymentMethods(@Query("is_new_checkout") String isNewCheckout, @Query("use_debt_voucher") String useDebtVoucher);

    /**
     * Argument order is buy_it_from_store, use_debt_voucher, is_new_checkout, which differs from
     * the two-argument overload.
     */
    @GET("index.php?route=mobile/payment/getPaymentMethods")
    Call<ResponseModel> getPaymentMethods(@Query("buy_it_from_store") String buyItFromStore, @Query("use_debt_voucher") String useDebtVoucher, @Query("is_new_checkout") String isNewCheckout);

    /**
     * Parameterless confirm.
     */
    @GET("index.php?route=mobile/checkout/confirmCod")
    Call<ResponseModel> confirmCod();

    /**
     * Adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/confirmCod")
    Call<ResponseModel> confirmCod(@Query("buy_it_from_store") String buyItFromStore);

    @GET("index.php?route=mobile/payment/setPaymentMethod")
    Call<ResponseModel> setPaymentMethod(@QueryMap Map<String, String> options);

    /**
     * Parameterless form of the campaign list request.
     */
    @GET("index.php?route=mobile/campaign/getCampaignList")
    Call<ResponseModel> getCampaigns();

    /**
     * A null Boolean omits the flag, which sends the same request as the parameterless overload.
     */
    @GET("index.php?route=mobile/campaign/getCampaignList")
    Call<ResponseModel> getCampaigns(@Query("filter_points_catalog") Boolean filterPointsCatalog);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/monthly_featured_manufacturers")
    Call<ResponseModel> monthlyFeaturedManufacturers();

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/monthly_featured_publishers")
    Call<ResponseModel> monthlyFeaturedPublishers();

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/weekly_featured_publisher")
    Call<ResponseModel> weeklyFeaturedPublisher();

    /**
     * A null page omits the parameter.
     */
    @GET("index.php?route=mobile/reward")
    Call<ResponseModel> getMyPointHistory(@Query("page") Integer page);

    /**
     * Keyed by review_id.
     */
    @GET("index.php?route=mobile/reward/getSupportTypes")
    Call<ResponseModel> getSupportTypes(@Query("review_id") String reviewId);

    /**
     * support_types is one String, so a multi-value selection must be packed by the caller.
     */
    @GET("index.php?route=mobile/reward/support")
    Call<ResponseModel> supportReview(
            @Query("review_id") String reviewId,
            @Query("support_types") String supportTypes
    );

    // HEADER BANNER
    @GET("index.php?route=mobile/banner/getHeaderBanner")
    Call<ResponseModel> getHeaderBanner();

    /**
     * A null limit omits the parameter.
     */
    @GET("index.php?route=mobile/banner/getSlideshowBanners")
    Call<ResponseModel> getSlideShowBanners(@Query("limit") Integer limit);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/banner/getPointscatalogBanners")
    Call<ResponseModel> getPointscatalogBanners();

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/config")
    Call<ResponseModel> getConfig();

    /**
     * Calling getInformation(null) does not compile, because Java cannot choose between this
     * String overload and the Map overload below.
     */
    @GET("index.php?route=mobile/information/getInformation")
    Call<ResponseModel> getInformation(@Query("information_id") String informationId);

    @GET("index.php?route=mobile/information/getInformation")
    Call<ResponseModel> getInformation(@QueryMap Map<String, String> endPoint);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/chatbot")
    Call<ResponseModel> chatbot();

    /**
     * Picks the content by name.
     */
    @GET("index.php?route=mobile/json_display")
    Call<ResponseModel> jsonDisplay(@Query("name") String name);

    /**
     * getZones, getCounties and getDistricts form a chain: each takes the id from the next broader
     * level, country, then zone, then county.
     */
    @GET("index.php?route=mobile/localization/getDistricts")
    Call<ResponseModel> getDistricts(@Query("county_id") String countyId);

    /**
     * Takes a zone_id.
     */
    @GET("index.php?route=mobile/localization/getCounties")
    Call<ResponseModel> getCounties(@Query("zone_id") String zoneId);

    /**
     * Takes a country_id.
     */
    @GET("index.php?route=mobile/localization/getZones")
    Call<ResponseModel> getZones(
            @Query("country_id") String countryId
    );

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/localization/getCurrencyList")
    Call<ResponseModel> getCurrencyList();

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/localization/getCountriesV2")
    Call<ResponseModel> getCountries();

    /**
     * GET on the notification/ route, keyed by product_id.
     */
    @GET("index.php?route=mobile/notification/delete")
    Call<ResponseModel> deleteNoticeProduct(@Query("product_id") String productId);

    /**
     * filter is a query string; null omits it.
     */
    @GET("index.php?route=mobile/product_price_notification")
    Call<ResponseModel> getPriceNotificationProducts(@Query("filter") String filter);

    /**
     * product_id is sent in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/product_price_notification/destroy")
    Call<ResponseModel> removePriceNotificationProduct(@Field("product_id") String productId);

    /**
     * Counterpart of removePriceNotificationProduct, also posting product_id.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/product_price_notification/create")
    Call<ResponseModel> addPriceNotificationProduct(@Field("product_id") String productId);

    /**
     * Posts product_id to the notification/ route, the same family deleteNoticeProduct uses.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/notification/noticeProduct")
    Call<ResponseModel> noticeProduct(@Field("product_id") String productId);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/notification")
    Call<ResponseModel> productNotificationList();

    /**
     * The link is URL-encoded into the query string.
     */
    @GET("index.php?route=mobile/universal/getLink")
    Call<ResponseModel> universalGetLink(@Query("link") String link);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/information/getCompanyContactData")
    Call<ResponseModel> getCompanyContactInfo();

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/information/getContactSubjects")
    Call<ResponseModel> getContactSubjects();

    /**
     * All four values are form fields; enquiry is escaped by form encoding.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/information/contact")
    Call<ResponseModel> contact(
            @Field("name") String name,
            @Field("email") String email,
            @Field("enquiry") String enquiry,
            @Field("contact_subject_id") String contactSubjectId
    );

    /**
     * order_product_ids is one String, so several ids must be joined by the caller before the
     * call.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/account/cancelSelectedProductsFromOrder")
    Call<ResponseModel> cancelSelectedProducts(@Field("order_product_ids") String orderProductIds, @Field("order_id") String orderId);

    // Masterpass
    @GET("index.php?route=mobile/masterpass/purchaseToken")
    Call<ResponseModel> getPurchaseToken();

    /**
     * Adds buy_it_from_store to the token request.
     */
    @GET("index.php?route=mobile/masterpass/purchaseToken")
    Call<ResponseModel> getPurchaseToken(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Sends phone_number in the URL query string.
     */
    @GET("index.php?route=mobile/masterpass/token")
    Call<ResponseModel> getMasterpassToken(@Query("phone_number") String phoneNumber);

    /**
     * Adds buy_it_from_store after the phone number.
     */
    @GET("index.php?route=mobile/masterpass/token")
    Call<ResponseModel> getMasterpassToken(
            @Query("phone_number") String phoneNumber,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Posts under payment/ rather than mobile/, with the request and response text as form fields.
     */
    @FormUrlEncoded
    @POST("index.php?route=payment/masterpass/logClient")
    Call<ResponseModel> logMasterPass(
            @Field("order_id") String orderId,
            @Field("service") String service,
            @Field("response") String response,
            @Field("request") String request
    );

    /**
     * The token goes in the form field lastToken.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/confirmMasterpass")
    Call<ResponseModel> confirmMasterpass(
            @Field("lastToken") String lastToken
    );

    /**
     * Adds buy_it_from_store in the query string while lastToken stays in the body.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/confirmMasterpass")
    Call<ResponseModel> confirmMasterpass(
            @Field("lastToken") String lastToken,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Same route as confirmMasterpass, but the token is sent under the field name token instead of
     * lastToken.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/confirmMasterpass")
    Call<ResponseModel> confirmMasterpass3d(
            @Field("token") String token
    );

    /**
     * Adds buy_it_from_store in the query string.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/checkout/confirmMasterpass")
    Call<ResponseModel> confirmMasterpass3d(
            @Field("token") String token,
            @Query("buy_it_from_store") String buyItFromStore
    );

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/account/getCustomer")
    Call<ResponseModel> getCusomer();

    /**
     * The barcode goes into the query string.
     */
    @GET("index.php?route=mobile/search/barcodeSearch")
    Call<ResponseModel> searchBarcode(@Query("barcode") String barcode);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/search/getOldSearchData")
    Call<ResponseModel> getOldSearchData();

    /**
     * All three values go in the query string; a null myLib omits it.
     */
    @GET("index.php?route=mobile/search_keyword/autoComplete")
    Call<ResponseModel> searchAutoComplete(@Query("search_keyword") String searchKeyword, @Query("search_version") String searchVersion, @Query("myLib") String myLib);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/search/getPopularSearchTerms")
    Call<ResponseModel> getPopularSearchTerms();

    /**
     * Sends hash and token as form fields.
     */
    @FormUrlEncoded
    @POST("index.php?route=mobile/login/token")
    Call<ResponseModel> loginWithToken(@Field("hash") String hash, @Field("token") String token);

    /**
     * GET keyed by ad_id.
     */
    @GET("index.php?route=mobile/ad/click")
    Call<ResponseModel> clickAd(@Query("ad_id") String adId);

    /**
     * One layout_id[] pair per list element; an empty list sends none.
     */
    @GET("index.php?route=mobile/ad")
    Call<ResponseModel> getAd(@Query("layout_id[]") List<String> layoutIds);

    /**
     * Forwards six values as query parameters of a GET; a null in any of them drops that
     * parameter.
     */
    @GET("index.php?route=mobile/checkout/confirmBkmExpress")
    Call<ResponseModel> confirmBkm
            (@Query("rs") String rs,
             @Query("oss") String oss,
             @Query("ua") String ua,
             @Query("dt") String dataType,
             @Query("msu") String msuProcId,
             @Query("mcu") String mcuProcId
            );

    /**
     * Adds buy_it_from_store as a seventh query parameter.
     */
    @GET("index.php?route=mobile/checkout/confirmBkmExpress")
    Call<ResponseModel> confirmBkm
            (@Query("rs") String rs,
             @Query("oss") String oss,
             @Query("ua") String ua,
             @Query("dt") String dataType,
             @Query("msu") String msuProcId,
             @Query("mcu") String mcuProcId,
             @Query("buy_it_from_store") String buyItFromStore
            );

    /**
     * Parameterless confirm.
     */
    @GET("index.php?route=mobile/checkout/confirmBankTransfer")
    Call<ResponseModel> confirmBankTransfer();

    /**
     * Adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/confirmBankTransfer")
    Call<ResponseModel> confirmBankTransfer(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Parameterless confirm.
     */
    @GET("index.php?route=mobile/checkout/confirmFreeCheckout")
    Call<ResponseModel> confirmFreeCheckout();

    /**
     * Adds buy_it_from_store.
     */
    @GET("index.php?route=mobile/checkout/confirmFreeCheckout")
    Call<ResponseModel> confirmFreeCheckout(@Query("buy_it_from_store") String buyItFromStore);

    /**
     * Sends bkm_result in the query string.
     */
    @GET("index.php?route=mobile/payment_bkm_express/getBkmOrderStatus")
    Call<ResponseModel> getBkmStatus(@Query("bkm_result") String bkmResult);

    /**
     * Parameterless GET.
     */
    @GET("index.php?route=mobile/payment_concardis/getConcardisStatus")
    Call<ResponseModel> getConcardisStatus();

    /**
     * Both values are primitive ints, so limit and page are always sent.
     */
    @GET("index.php?route=mobile/list/getProductSets")
    Call<ResponseModel> getProductSets(
            @Query("limit") int limit,
            @Query("page") int page
    );

}
