package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;

/**
 * A support message draft for one order, kept in local storage until it is sent.
 */
public class OrderMessageModel {

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
