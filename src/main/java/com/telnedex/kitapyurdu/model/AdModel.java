/*
 * Gson-mapped ad entry with a nested LinkData block, plus a local isLogged flag changed only
 * through its setter. Apart from getDescription, the getters hand back the raw parsed values, so a
 * missing key reaches callers as null.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AdModel {

    @SerializedName("ad_id")
    private String adId;

    @SerializedName("ad_layout_id")
    private String adLayoutId;

    @SerializedName("link")
    private String link;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Kept as a nullable Integer rather than a boolean, and getIsTargetBlank returns it unchanged,
     * so callers must handle null.
     */
    @SerializedName("is_target_blank")
    private Integer isTargetBlank;

    @SerializedName("product_id")
    private Integer productId;

    @SerializedName("description")
    private String description;

    @SerializedName("link_data")
    private LinkData linkData;

    /**
     * Has no SerializedName, so Gson can only match it by its own field name; it starts false and
     * is changed through setLogged.
     */
    private boolean isLogged;

    public String getDescription() {
        // TextUtils.isEmpty is true for both null and "", so both cases come back as "". This is
        // the only getter here that normalises its value.
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AdModel() {
    }

    public String getAdLayoutId() {
        return adLayoutId;
    }

    public void setAdLayoutId(String adLayoutId) {
        this.adLayoutId = adLayoutId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getIsTargetBlank() {
        return isTargetBlank;
    }

    public void setIsTargetBlank(Integer isTargetBlank) {
        this.isTargetBlank = isTargetBlank;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public boolean isLogged() {
        return isLogged;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * A non-static inner class, so any LinkData built in code needs an enclosing AdModel instance.
     * Like the outer class, its getters return raw, possibly null, values.
     */
    public class LinkData {
        @SerializedName("id")
        private String id;

        @SerializedName("query")
        private String query;

        /**
         * The field keeps the JSON's snake_case name, and its accessors getRedirect_type and
         * setRedirect_type follow it.
         */
        @SerializedName("redirect_type")
        private String redirect_type;

        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public String getRedirect_type() {
            return redirect_type;
        }

        public void setRedirect_type(String redirect_type) {
            this.redirect_type = redirect_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
