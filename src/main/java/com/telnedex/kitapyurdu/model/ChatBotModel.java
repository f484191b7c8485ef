/*
 * Carries one status flag from Gson, read as false when the key is absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ChatBotModel {

    @SerializedName("status")
    private Boolean status;

    public Boolean getStatus() {
        return status == null ? false : status;
    }
}
