package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * An author as the author list and author detail answers return it. Texts read "" and counts 0
 * when absent. saleCount is a string that callers format with thousands separators.
 */
public class AuthorModel {

    @SerializedName("author_id")
    private String authorID;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("sale_count")
    private String saleCount;

    @SerializedName("follow_count")
    private Integer followCount;

    @SerializedName("is_following")
    private Boolean following;

    public String getAuthorID() {
        return authorID == null ? "" : authorID;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getSaleCount() {
        return saleCount == null ? "" : saleCount;
    }

    public int getFollowCount() {
        return followCount == null ? 0 : followCount;
    }

    public boolean isFollowing() {
        return following != null && following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
