/*
 * Gson fills the private fields from the answer's keys, and each getter swaps an absent value for
 * "", 0 or false, so screens never handle null. setFollowing changes only the flag; getFollowCount
 * keeps whatever count the answer gave.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A publisher as the publisher detail answer returns it. Texts read "" and the count 0 when
 * absent.
 */
public class PublisherModel {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("follow_count")
    private Integer followCount;

    @SerializedName("is_following")
    private Boolean following;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public int getFollowCount() {
        return followCount == null ? 0 : followCount;
    }

    /**
     * A missing is_following key counts as not following.
     */
    public boolean isFollowing() {
        return following != null && following;
    }

    /**
     * Once set, the field is non-null, so isFollowing returns exactly this value.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }
}
