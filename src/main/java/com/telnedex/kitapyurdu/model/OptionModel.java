package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * A choice offered when checkout cannot go on: its button text and the route it leads to.
 */
public class OptionModel {

    @SerializedName("text")
    private String text;

    @SerializedName("target")
    private String target;

    public String getText() {
        return text == null ? "" : text;
    }

    public String getTarget() {
        return target == null ? "" : target;
    }
}
