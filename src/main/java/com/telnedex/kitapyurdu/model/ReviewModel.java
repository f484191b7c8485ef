package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * Review whose numeric id is read from the "review_id" JSON key; the other fields come from the
 * base model.
 */
public class ReviewModel extends BaseReviewModel {

    @SerializedName("review_id")
    private Integer reviewID;

    /**
     * @return The reviewID
     */
    public Integer getReviewID() {
        return reviewID;
    }

    /**
     * @param reviewID The review_id
     */
    public void setReviewID(Integer reviewID) {
        this.reviewID = reviewID;
    }
}
