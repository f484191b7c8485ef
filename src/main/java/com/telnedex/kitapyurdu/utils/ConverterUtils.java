/*
 * Maps product lists and recently visited product lists to SampleProductModel lists, and parses
 * JSON into models with Gson. A parse failure yields null rather than an exception.
 */
package com.telnedex.kitapyurdu.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.model.LastVisitProductModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SampleProductModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    /**
     * A null or empty input gives an empty list, never null; only this mapping also copies badge
     * icons.
     */
    public static List<SampleProductModel> fromProductsToSampleProduct(List<ProductModel> productList) {
        List<SampleProductModel> list = new ArrayList<>();

        if (!ListUtils.isEmpty(productList)) {
            for (ProductModel item : productList) {
                SampleProductModel sampleProductModel = new SampleProductModel(item.getProductId(),
                        item.getName(),
                        item.isPointsCatalog(),
                        item.getThumb());
                sampleProductModel.setBadgeIcons(item.getBadgeIcons());
                list.add(sampleProductModel);
            }
        }

        return list;
    }

    public static List<SampleProductModel> fromLastProductsToSampleProduct(List<LastVisitProductModel> lastVisitProductList) {
        List<SampleProductModel> list = new ArrayList<>();

        if (!ListUtils.isEmpty(lastVisitProductList)) {
            for (LastVisitProductModel item : lastVisitProductList) {
                list.add(new SampleProductModel(item.getProductId(),
                        item.getName(),
                        item.isPointCatalog(),
                        item.getImageUrl()));
            }
        }

        return list;
    }

    /**
     * T is fixed by the caller's assignment, so a mismatched type fails as a ClassCastException at
     * the call site, outside this try. This overload logs parse failures under the JSON_ERROR tag.
     */
    public static <T> T jsonElementToModel(JsonElement jsonElement, Type type) {
        T obj;
        try {
            Gson gson = new Gson();
            obj = gson.fromJson(jsonElement, type);
        } catch (Exception e) {
            obj = null;
            Log.e("JSON_ERROR", e.getMessage(), e);
        }
        return obj;
    }

    /**
     * Same as above for a JSON string, but failures return null without logging; Gson also returns
     * null for an empty string.
     */
    public static <T> T jsonElementToModel(String jsonElement, Type type) {
        T obj;
        try {
            Gson gson = new Gson();
            obj = gson.fromJson(jsonElement, type);
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }
}
