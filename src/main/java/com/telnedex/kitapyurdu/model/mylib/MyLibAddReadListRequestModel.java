/*
 * Request body that pairs a library product id with a read list type id; both are fixed in the
 * constructor and serialized under libproduct_id and readlist_type_id.
 */
package com.telnedex.kitapyurdu.model.mylib;

import com.google.gson.annotations.SerializedName;

public class MyLibAddReadListRequestModel {

    @SerializedName("libproduct_id")
    private String libProductId;

    @SerializedName("readlist_type_id")
    private String readListId;

    public MyLibAddReadListRequestModel(String libProductId, String readListId) {
        this.libProductId = libProductId;
        this.readListId = readListId;
    }

}
