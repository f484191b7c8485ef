/*
 * Gson model of a publisher entry in a monthly list, with an id, a name, discount data and two
 * image URL sizes. Missing strings become empty, a missing discount becomes 0, and getImageUrl
 * picks an image by screen density.
 */
package com.telnedex.kitapyurdu.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class MonthPublishersModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("discount")
    private Integer discount;

    @SerializedName("discount_text")
    private String discountText;

    @SerializedName("image_url_2x")
    private String imageUrl2x;

    @SerializedName("image_url_3x")
    private String imageUrl3x;

    public String getDiscountText() {
        return discountText == null ? "" : discountText;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getDiscount() {
        return discount == null ? 0 : discount;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImageUrl(Context context) {
        String imageUrl;
        // A density of 3.0 is above 1.5 and picks the 3x URL, while 1.5 or lower picks the 2x one.
        // A null chosen URL gives an empty string without trying the other size.
        float density = context.getResources().getDisplayMetrics().density;
        if (density > 1.5) {
            imageUrl = imageUrl3x;
        } else {
            imageUrl = imageUrl2x;
        }

        return imageUrl == null ? "" : imageUrl;
    }
}
