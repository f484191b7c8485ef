/*
 * Maps an audio clip's duration and file URL. A missing duration becomes 0 and a missing URL
 * becomes an empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ProductAudioModel {

    @SerializedName("duration")
    private Integer duration;
    @SerializedName("file_url")
    private String fileUrl;

    public Integer getDuration() {
        return duration == null ? 0 : duration;
    }


    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }
}
