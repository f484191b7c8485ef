/*
 * Holds a list tag with its id, list id and child tags, forming a tree; getName shows only the
 * last dash-separated part of the name.
 */
package com.telnedex.kitapyurdu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListTagModel {

    @SerializedName("list_tag_id")
    private String listTagId;

    @SerializedName("name")
    private String name;

    @SerializedName("list_id")
    private String listId;

    @SerializedName("children")
    private List<ListTagModel> children;

    public String getListTagId() {
        return listTagId == null ? "" : listTagId;
    }

    /**
     * Example: "Fiction-Crime" gives "Crime", and "A-" splits to ["A"] and gives "A". A lone "-"
     * splits to no parts, so the full name "-" is returned; null or empty gives "".
     */
    public String getName(){
        if(TextUtils.isEmpty(name)){
            return "";
        }else if(name.contains("-")){
            String[] splitName = name.split("-");
            if (splitName.length > 0) {
                return splitName[splitName.length - 1];
            }
        }

        return name;
    }

    public String getListId() {
        return listId == null ? "" : listId;
    }

    public List<ListTagModel> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }
    
}
