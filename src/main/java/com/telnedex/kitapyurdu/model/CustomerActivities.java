/*
 * Maps a customer activity panel from JSON: several text fields, a badge and a list of row
 * strings. The text getters turn null into the empty string, and getRows turns null into a new
 * empty list.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerActivities
{
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("badge_info_button_text")
    private String badgeInfoButtonText;

    @SerializedName("close_button_text")
    private String closeButtonText;

    @SerializedName("customer_badge")
    private AccountBadgeModel customerBadge;

    @SerializedName("rows")
    private ArrayList<String> rows;

    public String getTitle()
    {
        return title == null ? "" : title;
    }

    public String getDescription()
    {
        return description == null ? "" : description;
    }

    public String getBadgeInfoButtonText()
    {
        return badgeInfoButtonText == null ? "" : badgeInfoButtonText;
    }

    public String getCloseButtonText()
    {
        return closeButtonText == null ? "" : closeButtonText;
    }

    /**
     * Has no get prefix and returns the badge as stored, so unlike the other getters it is null
     * when the key is missing.
     */
    public AccountBadgeModel customerBadge()
    {
        return customerBadge;
    }

    public ArrayList<String> getRows()
    {
        return rows == null ? new ArrayList<>() : rows;
    }

}
