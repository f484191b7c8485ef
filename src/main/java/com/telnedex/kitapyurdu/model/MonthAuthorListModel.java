/*
 * Gson model of an author entry in a monthly list, with an id, discount data, a publisher filter
 * and two image URL sizes. getName renders the name through TelnedexUtils.fromHtml. getImageUrl
 * takes a Context and picks one of the two images by screen density.
 */
package com.telnedex.kitapyurdu.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class MonthAuthorListModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("discount")
    private Integer discount;

    @SerializedName("discount_text")
    private String discountText;

    @SerializedName("publisher_filter")
    private String publisherFilter;

    @SerializedName("image_url_2x")
    private String imageUrl2x;

    @SerializedName("image_url_3x")
    private String imageUrl3x;

    public String getDiscountText() {
        return discountText == null ? "" : discountText;
    }

    public String getPublisherFilter() {
        return publisherFilter == null ? "" : publisherFilter;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getDiscount() {
        return discount == null ? 0 : discount;
    }

    public String getName() {
        if (name == null) {
            return "";
        } else {
            // Concatenating with "" turns the TelnedexUtils.fromHtml result into a String.
            return "" + TelnedexUtils.fromHtml(name);
        }
    }

    public String getImageUrl(Context context) {

        String imageUrl;
        // Screens with a density strictly above 1.5 get the 3x image: a density of 2.0 selects
        // imageUrl3x, while exactly 1.5 selects imageUrl2x.
        float density = context.getResources().getDisplayMetrics().density;
        if (density > 1.5) {
            imageUrl = imageUrl3x;
        } else {
            imageUrl = imageUrl2x;
        }

        // If the chosen URL is null, this returns an empty string; it does not fall back to the
        // other size.
        return imageUrl == null ? "" : imageUrl;
    }
}
