/*
 * Holds one error message and the field it refers to, both read from JSON and turned into the
 * empty string when missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ErrorsArrayModel
{

    @SerializedName("message")
    private String message;

    @SerializedName("field")
    private String field;

    public String getField()
    {
        return field == null ? "" : field;
    }

    public String getMessage()
    {
        return message == null ? "" : message;
    }
}
