/*
 * Gson model for a reply to a review; it adds the reply_id field to the fields shared through
 * BaseReviewModel.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ReviewReplyModel extends BaseReviewModel {

    @SerializedName("reply_id")
    private String replyID;

    /**
     * @return The replyID
     */
    public String getReplyID() {
        return replyID;
    }

    /**
     * @param replyID The reply_id
     */
    public void setReplyID(String replyID) {
        this.replyID = replyID;
    }

}
