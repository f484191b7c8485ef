package com.telnedex.kitapyurdu.model;

/**
 * Review parsed by Gson; its id ("review_id") and the other fields come from the base model.
 */
public class ReviewModel extends BaseReviewModel {
}
