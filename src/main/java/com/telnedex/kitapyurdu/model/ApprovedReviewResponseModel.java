/*
 * Gson-mapped page of approved reviews, with a total count and the sort and filter options that
 * came with it. The count and list getters fall back to 0 and an empty list.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApprovedReviewResponseModel {
    @SerializedName("total_count")
    private Integer totalCount;

    @SerializedName("reviews")
    private List<ApprovedReviewModel> reviews;

    @SerializedName("sort_and_filter_actions")
    private ApprovedReviewsSortAndFilterActionsResponseModel sortAndFilterActions;

    public Integer getTotalCount() {
        return totalCount != null ? totalCount : 0;
    }

    public List<ApprovedReviewModel> getReviews() {
        // A missing list yields a new empty ArrayList on each call, which is not kept in the
        // field.
        return reviews != null ? reviews : new ArrayList<>();
    }

    public ApprovedReviewsSortAndFilterActionsResponseModel getSortAndFilterActions() {
        // No fallback: this returns null when the response has no "sort_and_filter_actions" block.
        return sortAndFilterActions;
    }
}
