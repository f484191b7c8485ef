/*
 * Carries the single URL that Gson reads from "webview_url", and returns "" in its place when the
 * key is absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class BookDonationDetailsModel {

    @SerializedName(value = "webview_url")
    private String webviewUrl;

    public String getWebviewUrl() {
        return null == webviewUrl ? "" : webviewUrl;
    }
}
