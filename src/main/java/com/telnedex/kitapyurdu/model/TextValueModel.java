package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A value with its display text (an installment count, an expiry month, a search field …).
 * toString gives the text, which spinners show.
 */
public class TextValueModel {

    @SerializedName("text")
    private String text;

    @SerializedName("value")
    private String value;

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return getText();
    }
}
