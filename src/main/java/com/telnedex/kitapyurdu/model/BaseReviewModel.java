/*
 * Holds one review as mapped from JSON by Gson, along with its replies, its type badge details and
 * some display state that only the setters here change. Almost every getter replaces a missing
 * value with a default, so callers never receive null from them: an empty string, false, 0, an
 * empty list or a new object. The exceptions are getReviewTypeEnum, which returns null for unknown
 * types, and the two boolean flags, which are primitives. Counts arrive as strings and are parsed
 * on each read. ReplyModel and TypeDetail are inner classes that follow the same null-defaulting
 * pattern, and all three classes offer a shallow clone.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseReviewModel implements Cloneable {

    @SerializedName(value = "review_id")
    private String reviewID;
    @SerializedName(value = "rating")
    private Float rating;
    @SerializedName(value = "agree")
    private String agree;
    @SerializedName(value = "disagree")
    private String disagree;
    @SerializedName(value = "support")
    private String support;
    @SerializedName(value = "date_added")
    private String dateAdded;
    @SerializedName(value = "purchased")
    private Boolean purchased;
    /**
     * "customer_name" and "author" both fill this field, and getCustomerName and getAuthor both
     * read it.
     */
    @SerializedName(value = "customer_name", alternate = {"author"})
    private String customerName;
    @SerializedName(value = "customer_id")
    private String customerID;
    @SerializedName(value = "is_approved_review")
    private Boolean approvedReview;
    @SerializedName(value = "is_approved_comment")
    private Boolean approvedReply;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "reply_count")
    private Integer replyCount;
    @SerializedName(value = "replies")
    private List<ReplyModel> replies;
    @SerializedName(value = "author_image", alternate = {"image_url"})
    private String authorImage;
    @SerializedName(value = "customer_badge")
    private AccountBadgeModel customerBadge;
    @SerializedName(value = "review_type")
    private String reviewType;
    @SerializedName(value = "type_detail")
    private TypeDetail typeDetail;
    private Integer maxLines;
    private Integer reviewLineCount;

    /**
     * Starts as "", but the setter accepts null, so the getter maps null back to "".
     */
    private String showedTooltipTag = "";

    private boolean isTooltipShown;

    private boolean showTwoReplies = false;

    private boolean fromApprovedReviewsFragment = true;

    /**
     * A missing typeDetail yields a new, empty TypeDetail on every call. Changes made to that
     * returned object are not kept on this model.
     */
    public TypeDetail getTypeDetail() {
        return null == typeDetail ? new TypeDetail() : typeDetail;
    }

    public boolean getShowTwoReplies() {
        return showTwoReplies;
    }

    public void setShowTwoReplies(boolean value) {
        showTwoReplies = value;
    }

    public boolean getFromApprovedReviewsFragment() {
        return fromApprovedReviewsFragment;
    }

    public String getReviewID() {
        return null == reviewID ? "" : reviewID;
    }

    public void setFromApprovedReviewsFragment(boolean value) {
        fromApprovedReviewsFragment = value;
    }

    public String getShowedTooltipTag() {
        return null == showedTooltipTag ? "" : showedTooltipTag;
    }

    public void setShowedTooltipTag(String value) {
        showedTooltipTag = value;
    }

    public Boolean isApprovedReply() {
        return null == approvedReply ? false : approvedReply;
    }

    /**
     * Returns 10 until setMaxLines is called.
     */
    public int getMaxLines() {
        return null == maxLines ? 10 : maxLines;
    }

    public void setMaxLines(int value) {
        maxLines = value;
    }

    /**
     * Returns -1 until setReviewLineCount is called, so a caller can tell "never set" apart from
     * any count stored through the setter.
     */
    public int getReviewLineCount() {
        return null == reviewLineCount ? -1 : reviewLineCount;
    }

    public void setReviewLineCount(int value) {
        reviewLineCount = value;
    }

    @SerializedName(value = "ai_review_summary_info_text")
    private String aiReviewSummaryInfoText;

    public String getAiReviewSummaryInfoText() {
        return null == aiReviewSummaryInfoText ? "" : aiReviewSummaryInfoText;
    }

    /**
     * Each constant carries the exact "review_type" string it matches.
     */
    public enum ReviewTypeEnum {
        Normal("normal"),
        Approved("approved"),
        Purchased("purchased"),
        AI("ai"),
        SelectedByEditor("selected_by_editor"),
        AISummary("ai_review_summary");

        private final String value;

        ReviewTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Compares the argument against each constant's string in declaration order. Returns null
         * when nothing matches, including for "". The argument must not be null, because
         * value.equals is called on it.
         */
        public static ReviewTypeEnum fromValue(String value) {
            for (ReviewTypeEnum b : ReviewTypeEnum.values()) {
                if (value.equals(b.value)) {
                    return b;
                }
            }
            return null;
        }
    }


    /**
     * Parses the stored string each time. For example, "12" gives 12, while null, "" or "abc"
     * throw inside parseInt, and the catch turns that into 0. getDisagree and getSupport behave
     * the same way.
     */
    public int getAgree() {
        try {
            return Integer.parseInt(agree);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public int getDisagree() {
        try {
            return Integer.parseInt(disagree);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setDisagree(String disagree) {
        this.disagree = disagree;
    }

    public int getSupport() {
        try {
            return Integer.parseInt(support);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getDateAdded() {
        return null == dateAdded ? "" : dateAdded;
    }

    /**
     * A missing "purchased" flag counts as false.
     */
    public Boolean isPurchased() {
        return null == purchased ? false : purchased;
    }

    /**
     * Same as isPurchased, under the name the review and reply lists use.
     */
    public Boolean getPurchased() {
        return isPurchased();
    }

    public String getCustomerName() {
        return null == customerName ? "" : customerName;
    }

    /**
     * Reads the same field as getCustomerName, so the two getters always agree.
     */
    public String getAuthor() {
        return null == customerName ? "" : customerName;
    }

    /**
     * Surrounding whitespace is trimmed on every read. The stored text keeps it.
     */
    public String getText() {
        return null == text ? "" : text.trim();
    }

    public String getCustomerID() {
        return null == customerID ? "" : customerID;
    }

    public Integer getReplyCount() {
        return null == replyCount ? 0 : replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * A missing rating reads as 0.0f.
     */
    public Float getRating() {
        return null == rating ? 0 : rating;
    }

    public Boolean isApprovedReview() {
        return null == approvedReview ? false : approvedReview;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public String getAuthorImage() {
        return null == authorImage ? "" : authorImage;
    }

    public String getImageUrl() {
        return null == authorImage ? "" : authorImage;
    }

    /**
     * When replies is null, a new empty list is returned that is not stored. Items added to it are
     * lost unless setReplies was called first.
     */
    public List<ReplyModel> getReplies() {
        return null == replies ? new ArrayList<>() : replies;
    }

    public void setReplies(List<ReplyModel> replies) {
        this.replies = replies;
    }

    public boolean getIsToolTipShown() {
        return isTooltipShown;
    }

    public void setTooltipShown(boolean tooltipShown) {
        isTooltipShown = tooltipShown;
    }

    public AccountBadgeModel getCustomerBadge() {
        return null == customerBadge ? new AccountBadgeModel() : customerBadge;
    }

    /**
     * Maps a null reviewType to "" before the lookup, so this returns null both for a missing type
     * and for an unknown one.
     */
    public ReviewTypeEnum getReviewTypeEnum() {
        return ReviewTypeEnum.fromValue(null == reviewType ? "" : reviewType);
    }


    /**
     * Each ReplyModel is a non-static inner class, so every instance is tied to an enclosing
     * BaseReviewModel. Unlike the review, it stores its approval flag as a string.
     */
    public class ReplyModel implements Cloneable {
        /**
         * Gson accepts either "review_reply_id" or "reply_id" for this field, and either "author"
         * or "customer_name" for the author field below.
         */
        @SerializedName(value = "review_reply_id", alternate = {"reply_id"})
        private String reviewReplyId;
        @SerializedName(value = "author", alternate = {"customer_name"})
        private String author;
        @SerializedName(value = "text")
        private String text;
        @SerializedName(value = "review_type")
        private String reviewType;
        @SerializedName(value = "agree")
        private String agree;
        @SerializedName(value = "disagree")
        private String disagree;
        @SerializedName(value = "date_added")
        private String dateAdded;
        @SerializedName(value = "image_id")
        private String imageId;
        @SerializedName(value = "purchased")
        private Boolean purchased;
        @SerializedName(value = "is_approved_comment")
        private String isApprovedComment;
        @SerializedName(value = "customer_id")
        private String customerId;
        @SerializedName(value = "author_image", alternate = {"image_url"})
        private String imageUrl;
        @SerializedName(value = "type_detail")
        private TypeDetail typeDetail;
        private Integer maxLines;

        private boolean isToolTipShown;

        public TypeDetail getTypeDetail() {
            return null == typeDetail ? new TypeDetail() : typeDetail;
        }

        public String getReviewReplyId() {
            return null == reviewReplyId ? "" : reviewReplyId;
        }

        public String getAuthor() {
            return null == author ? "" : author;
        }

        public String getText() {
            return null == text ? "" : text.trim();
        }

        public BaseReviewModel.ReviewTypeEnum getReviewTypeEnum() {
            return ReviewTypeEnum.fromValue(null == reviewType ? "" : reviewType);
        }

        public int getMaxLines() {
            return null == maxLines ? 10 : maxLines;
        }

        public void setMaxLines(int value) {
            maxLines = value;
        }

        public int getAgree() {
            try {
                return Integer.parseInt(agree);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Stores the number in decimal form. For example, 5 becomes "5", which getAgree parses
         * back to 5.
         */
        public void setAgree(int agree) {
            this.agree = agree + "";
        }

        /**
         * Concatenating with "" turns a null argument into the string "null". getAgree then fails
         * to parse it and returns 0.
         */
        public void setAgree(String agree) {
            this.agree = agree + "";
        }

        public void setDisagree(int disagree) {
            this.disagree = disagree + "";
        }

        public void setDisagree(String disagree) {
            this.disagree = disagree + "";
        }

        public int getDisagree() {
            try {
                return Integer.parseInt(disagree);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getDateAdded() {
            return null == dateAdded ? "" : dateAdded;
        }

        public String getCustomerId() {
            return null == customerId ? "" : customerId;
        }

        /**
         * Only the exact string "1" counts as approved. "true", "0" and null all give false.
         */
        public boolean isApprovedComment() {
            return "1".equals(isApprovedComment);
        }

        public String getImageUrl() {
            return null == imageUrl ? "" : imageUrl;
        }

        public String getImageId() {
            return null == imageId ? "" : imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public Boolean isPurchased() {
            return null == purchased ? false : purchased;
        }

        public boolean getIsToolTipShown() {
            return isToolTipShown;
        }

        public void setToolTipShown(boolean toolTipShown) {
            isToolTipShown = toolTipShown;
        }

        /**
         * Object.clone copies the fields shallowly, so the copy shares typeDetail with the
         * original. If cloning is refused, the same instance is returned.
         */
        @Override
        public ReplyModel clone() {
            try {
                return (ReplyModel) super.clone();
            } catch (CloneNotSupportedException e) {
                return this;
            }
        }

    }

    /**
     * Holds the display details for a review type. Every getter returns "" in place of null.
     */
    public class TypeDetail implements Cloneable {
        @SerializedName(value = "icon")
        private String icon;
        @SerializedName(value = "background_color")
        private String backgroundColor;
        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "border_color")
        private String borderColor;


        public String getIcon() {
            return null == icon ? "" : icon;
        }

        public String getBackgroundColor() {
            return null == backgroundColor ? "" : backgroundColor;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }

        public String getDescription() {
            return null == description ? "" : description;
        }

        public String getBorderColor() {
            return null == borderColor ? "" : borderColor;
        }

        @Override
        public TypeDetail clone() {
            try {
                return (TypeDetail) super.clone();
            } catch (CloneNotSupportedException e) {
                return this;
            }
        }


    }

    /**
     * The copy is shallow: it shares the replies list, the badge and typeDetail with the original.
     * Only flags such as maxLines or showTwoReplies can be changed on it independently.
     */
    @Override
    public BaseReviewModel clone() {
        try {
            return (BaseReviewModel) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
