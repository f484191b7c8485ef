/*
 * Approved review entry that adds product, manufacturer and publisher details, read from the JSON,
 * to the fields inherited from BaseReviewModel. Every added getter returns "" for a missing value.
 * A local isShowingReplies flag, not tied to any JSON key, holds whether the replies are shown.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ApprovedReviewModel extends BaseReviewModel {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_image_url")
    private String productImageUrl;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("product_type_id")
    private String productTypeId;

    /**
     * The reply count arrives as text, and getRepliesCount returns "" rather than "0" when it is
     * missing, so numeric parsing by callers must handle an empty string.
     */
    @SerializedName("replies_count")
    private String repliesCount;

    @SerializedName("manufacturer_id")
    private String manufacturerId;

    @SerializedName("manufacturer_name")
    private String manufacturerName;

    @SerializedName("publisher_id")
    private String publisherId;

    @SerializedName("publisher_name")
    private String publisherName;

    /**
     * Has no SerializedName, starts false, and changes only through setShowingReplies; nothing in
     * this class reads it except isShowingReplies.
     */
    private boolean isShowingReplies;

    public ApprovedReviewModel() {
    }

    public boolean isShowingReplies() {
        return isShowingReplies;
    }

    public void setShowingReplies(boolean showingReplies) {
        isShowingReplies = showingReplies;
    }

    public String getProductId() {
        return productId != null ? productId : "";
    }

    public String getProductImageUrl() {
        return productImageUrl != null ? productImageUrl : "";
    }

    public String getProductName() {
        return productName != null ? productName : "";
    }

    public String getProductTypeId() {
        return productTypeId != null ? productTypeId : "";
    }

    public String getRepliesCount() {
        return repliesCount != null ? repliesCount : "";
    }

    public String getManufacturerId() {
        return manufacturerId != null ? manufacturerId : "";
    }

    public String getManufacturerName() {
        return manufacturerName != null ? manufacturerName : "";
    }

    public String getPublisherId() {
        return publisherId != null ? publisherId : "";
    }

    public String getPublisherName() {
        return publisherName != null ? publisherName : "";
    }
}
