/*
 * Describes one return reason with its id, name and a flag for whether a comment must go with it;
 * each getter has a non-null default.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ReturnReasonModel {

    @SerializedName("is_required_comment")
    private Boolean isRequiredComment;

    @SerializedName("return_reason_id")
    private String returnReasonId;

    @SerializedName("name")
    private String name;

    /**
     * An absent is_required_comment reads as false, so a comment is demanded only when the reply
     * sets the flag.
     */
    public Boolean isRequiredComment() {
        return isRequiredComment == null ? false : isRequiredComment;
    }

    public String getReturnReasonId() {
        return returnReasonId == null ? "" : returnReasonId;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
