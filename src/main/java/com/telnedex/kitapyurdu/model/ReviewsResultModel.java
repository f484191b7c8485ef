package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a product's reviews; an absent list reads empty.
 */
public class ReviewsResultModel {

    @SerializedName("reviews")
    private List<BaseReviewModel> reviewList;

    public List<BaseReviewModel> getReviewList() {
        return reviewList == null ? new ArrayList<>() : reviewList;
    }
}
