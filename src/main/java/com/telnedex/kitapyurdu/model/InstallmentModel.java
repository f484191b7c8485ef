/*
 * Holds one installment option with its count, label text and message; a missing count reads as 0
 * and missing strings as empty.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class InstallmentModel {

    @SerializedName("count")
    private Integer count;

    @SerializedName("text")
    private String text;

    @SerializedName("message")
    private String message;

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
