/*
 * Reads a text and a selection flag from JSON; missing text becomes the empty string and a missing
 * flag becomes false.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class DebtModel
{
    @SerializedName("text")
    private String text;

    @SerializedName("selected")
    private Boolean selected;

    public String getText()
    {
        return text == null ? "" : text;
    }

    public Boolean isSelected()
    {
        return selected == null ? false : selected;
    }
}
