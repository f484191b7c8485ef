/*
 * Reads a discount's price and type as strings, returning the empty string for either when
 * missing; the price is not parsed.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class DiscountModel
{
    @SerializedName("price")
    private String price;

    @SerializedName("type")
    private String type;

    public String getPrice()
    {
        return price == null ? "" : price;
    }

    public String getType()
    {
        return type == null ? "" : type;
    }
}
