/*
 * Gson-mapped pair joining the review type filter and the sort selector that come with an approved
 * reviews response. Both getters return null when their key is absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ApprovedReviewsSortAndFilterActionsResponseModel {
    @SerializedName("review_type")
    private ApprovedReviewTypeResponseModel reviewTypeResponseModel;

    @SerializedName("sort")
    private ApprovedReviewSortTypeResponseModel sortTypeResponseModel;

    public ApprovedReviewsSortAndFilterActionsResponseModel() {
    }

    public ApprovedReviewSortTypeResponseModel getSortTypeResponseModel() {
        return sortTypeResponseModel;
    }

    public ApprovedReviewTypeResponseModel getReviewTypeResponseModel() {
        return reviewTypeResponseModel;
    }
}
