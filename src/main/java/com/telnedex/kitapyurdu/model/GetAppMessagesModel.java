/*
 * Holds one in-app message from the server: image, title, text, button label, image link, video
 * iframe and a list of action strings. Getters replace missing fields with empty values, and
 * isActionsEmpty reports whether any action has text.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAppMessagesModel {

    @SerializedName("app_message_id")
    private Integer appMessageId;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("image_link")
    private String imageLink;

    @SerializedName("actions")
    private List<String> actions;

    @SerializedName("video_iframe")
    private String videoIframe;


    /**
     * A missing id reads as -1.
     */
    public Integer getAppMessageId() {
        return appMessageId == null ? -1 : appMessageId;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getButtonText() {
        return buttonText == null ? "" : buttonText;
    }

    public String getVideoIframe() {
        return videoIframe == null ? "" : videoIframe;
    }

    public String getImageLink() {
        return imageLink == null ? "" : imageLink;
    }

    public List<String> getActions() {
        return actions == null ? new ArrayList<>() : actions;
    }

    /**
     * True when the list is missing or empty, or when every entry is null or empty. For example,
     * ["", null] gives true and ["open"] gives false.
     */
    public boolean isActionsEmpty() {
        for (String action : getActions()) {
            if (!TextUtils.isEmpty(action)) {
                return false;
            }
        }

        return true;
    }
}
