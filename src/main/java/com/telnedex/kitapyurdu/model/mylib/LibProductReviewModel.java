/*
 * Read-only view of one review on a library product, filled by Gson; it has no setters.
 */
package com.telnedex.kitapyurdu.model.mylib;

import com.google.gson.annotations.SerializedName;

public class LibProductReviewModel {

    @SerializedName("review_id")
    private String reviewId;

    @SerializedName("author")
    private String author;

    /**
     * Primitive int, so an absent rating key leaves it at 0, which cannot be told apart from a
     * real rating of 0.
     */
    @SerializedName("rating")
    private int rating;

    @SerializedName("date_added")
    private String dateAdded;

    /**
     * These two keys are camelCase, unlike the snake_case keys beside them, and the counts are
     * held as strings, not numbers.
     */
    @SerializedName("disAgreeCount")
    private String disAgreeCount;

    @SerializedName("agreeCount")
    private String agreeCount;


    @SerializedName("text")
    private String text;


    public String getReviewId() {
        return reviewId;
    }

    public String getAuthor() {
        return author;
    }

    public int getRating() {
        return rating;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDisAgreeCount() {
        return disAgreeCount;
    }

    public String getAgreeCount() {
        return agreeCount;
    }

    public String getText() {
        return text;
    }
}
