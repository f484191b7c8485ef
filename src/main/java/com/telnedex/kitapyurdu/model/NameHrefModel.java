package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class NameHrefModel {

    @SerializedName("name")
    private String name;

    @SerializedName("href")
    private String href;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getHref() {
        return href == null ? "" : href;
    }
}
