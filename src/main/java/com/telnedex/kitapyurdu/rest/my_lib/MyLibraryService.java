/*
 * Declares the Retrofit endpoints for the user's personal library: shelves, library products,
 * Excel export and the read list. Every path is built by appending an action name to
 * SERVICE_PATH_MYLIB, so all requests go through one route query on the base URL of whichever
 * Retrofit instance creates this interface. Each method only returns an unexecuted
 * Call<ResponseModel>, and nothing is sent until the caller executes or enqueues it.
 */
package com.telnedex.kitapyurdu.rest.my_lib;

import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibAddReadListRequestModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductRequestModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MyLibraryService {

    /**
     * Ends with a slash so each annotation can append the action name directly, giving for example
     * route=mobile/mylib/shelves.
     */
    String SERVICE_PATH_MYLIB = "index.php?route=mobile/mylib/";

    @GET(SERVICE_PATH_MYLIB + "shelves")
    Call<ResponseModel> shelfList();

    /**
     * Although this is a POST, the product id travels as a URL query and no request body is sent.
     */
    @POST(SERVICE_PATH_MYLIB + "addLibProductFromProduct")
    Call<ResponseModel> addProductFromKY(@Query(value = "product_id") String product_id);

    @POST(SERVICE_PATH_MYLIB + "addLibProduct")
    Call<ResponseModel> addCustomizedProduct(@Body MyLibProductRequestModel myLibProductRequestModel);

    @GET(SERVICE_PATH_MYLIB + "excel")
    Call<ResponseModel> exportExcel();

    @GET(SERVICE_PATH_MYLIB + "libProducts")
    Call<ResponseModel> getShelfAndProductsAll();

    /**
     * Uses the same libProducts action as the three neighbouring methods. The map entries are
     * added next to filter_shelf_id, page and limit, so if the map repeats one of those names,
     * that key is sent twice.
     */
    @GET(SERVICE_PATH_MYLIB + "libProducts")
    Call<ResponseModel> getShelfAndProductsWithSort(@QueryMap Map<String, String> params, @Query(value = "filter_shelf_id") String filter_shelf_id, @Query(value = "page") int page, @Query(value = "limit") int limit);

    @GET(SERVICE_PATH_MYLIB + "libProducts")
    Call<ResponseModel> getShelfAndProducts(@Query(value = "filter_shelf_id") String filter_shelf_id, @Query(value = "page") int page, @Query(value = "limit") int limit);

    /**
     * Searches across shelves by sending filter_name to libProducts in place of filter_shelf_id.
     */
    @GET(SERVICE_PATH_MYLIB + "libProducts")
    Call<ResponseModel> getSearchProductInShelves(@Query(value = "filter_name") String filter_name, @Query(value = "page") int page, @Query(value = "limit") int limit);

    @GET(SERVICE_PATH_MYLIB + "libProduct")
    Call<ResponseModel> libBookDetail(@Query(value = "libproduct_id") String libproduct_id);

    @POST(SERVICE_PATH_MYLIB + "addReadList")
    Call<ResponseModel> addToReadList(@Body MyLibAddReadListRequestModel myLibAddReadListRequestModel);

    @POST(SERVICE_PATH_MYLIB + "editLibProduct")
    Call<ResponseModel> editProduct(@Body MyLibProductRequestModel myLibProductRequestModel);

    /**
     * Removal is a GET with the id in the query, as are the shelf add, edit and delete calls
     * below.
     */
    @GET(SERVICE_PATH_MYLIB + "removeLibProduct")
    Call<ResponseModel> deleteProduct(@Query(value = "libproduct_id") String libproduct_id);

    @GET(SERVICE_PATH_MYLIB + "addShelf")
    Call<ResponseModel> addShelf(@Query(value = "shelf_name") String shelf_name);

    @GET(SERVICE_PATH_MYLIB + "editShelf")
    Call<ResponseModel> editShelf(@Query(value = "shelf_id") String shelf_id, @Query(value = "shelf_name") String shelf_name);

    @GET(SERVICE_PATH_MYLIB + "deleteShelf")
    Call<ResponseModel> deleteShelf(@Query(value = "shelf_id") String shelf_id);

    /**
     * Retrofit writes one shelves[] pair per list element, so an empty list sends no shelves
     * parameter at all.
     */
    @GET(SERVICE_PATH_MYLIB + "editLibProductShelves")
    Call<ResponseModel> editProductShelfState(@Query(value = "libproduct_id") String libproduct_id, @Query(value = "shelves[]") List<String> shelves);
}
