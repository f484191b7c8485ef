/*
 * Single title filled either by Gson or by setTitle; getTitle returns "" in place of null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class TitleModel {

    @SerializedName(value = "title")
    private String title;
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title){
        this.title = title;
    }
}
