/*
 * Response wrapper for a shelves list, which is null when the key is absent; the field is
 * package-private.
 */
package com.telnedex.kitapyurdu.model.mylib;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.model.TagModel;

import java.util.List;

public class MyLibShelfModel {
    @SerializedName("shelves")
    List<TagModel> shelves;

    public List<TagModel> getShelves() {
        return shelves;
    }
}
