/*
 * Describes one product in a bundle list, as mapped by Gson. Its getters return "" for missing
 * values, and the name is passed through TelnedexUtils.fromHtml.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class BundleProductListModel {

    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "sell_price")
    private String sellPrice;
    @SerializedName(value = "thumb")
    private String imageUrl;

    public String getName() {
        if (null == name) {
            return "";
        } else {
            // Concatenating with "" converts whatever fromHtml returns into a String.
            return "" +  TelnedexUtils.fromHtml(name);
        }
    }

    public String getProductId() {
        return null == productId ? "" : productId;
    }

    public String getSellPrice() {
        return null == sellPrice ? "" : sellPrice;
    }


    public String getImageUrl() {
        return null == imageUrl ? "" : imageUrl;
    }


}
