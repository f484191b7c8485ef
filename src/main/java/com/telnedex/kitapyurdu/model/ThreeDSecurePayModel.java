package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * The 3-D Secure step of a card payment: either a page address or an HTML form to show. Callers
 * read the fields directly.
 */
public class ThreeDSecurePayModel {

    @SerializedName("url")
    public String url;

    @SerializedName("html")
    public String html;
}
