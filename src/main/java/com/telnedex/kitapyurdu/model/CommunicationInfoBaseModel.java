/*
 * Holds a title, a logo string and two lists of CommunicationInfoModel entries read from JSON,
 * with plain getters and setters. No getter supplies a default, so any field whose key is absent
 * stays null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommunicationInfoBaseModel
{
    @SerializedName("title")
    private String title;

    @SerializedName("etbis_logo")
    private String etbisLogo;

    /**
     * Filled from the key known_type even though the field is named withType; the field can be
     * renamed freely, but the annotation string must match the payload key.
     */
    @SerializedName("known_type")
    private ArrayList<CommunicationInfoModel> withType;

    /**
     * This key is camel case, unknownType, unlike the snake case keys above; getWithoutType
     * returns null when it is missing.
     */
    @SerializedName("unknownType")
    private ArrayList<CommunicationInfoModel> withoutType;

    public void setTitle(String title)
    {
        this.title = title;
    }


    public String getTitle()
    {
        return title;
    }


    public void setEtbisLogo(String etbisLogo)
    {
        this.etbisLogo = etbisLogo;
    }


    public String getEtbisLogo()
    {
        return etbisLogo;
    }


    public void setWithType(ArrayList<CommunicationInfoModel> withType)
    {
        this.withType = withType;
    }


    public ArrayList<CommunicationInfoModel> getWithType()
    {
        return withType;
    }


    public void setWithoutType(ArrayList<CommunicationInfoModel> withoutType)
    {
        this.withoutType = withoutType;
    }


    public ArrayList<CommunicationInfoModel> getWithoutType()
    {
        return withoutType;
    }

}
