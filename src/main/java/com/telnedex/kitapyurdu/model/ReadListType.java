/*
 * Holds one reading-list type with its id, name and a display count, and can be passed between
 * screens as Serializable.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadListType implements Serializable {

    @SerializedName("readlist_type_id")
    private String readListTypeId;

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private String count;

    /**
     * The count starts as "" rather than null, so getCount returns the empty string until setCount
     * supplies a figure.
     */
    public ReadListType(String name, String readListTypeId) {
        this.name = name;
        this.readListTypeId = readListTypeId;

        this.count = "";
    }

    public String getReadListTypeId() {
        return readListTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
