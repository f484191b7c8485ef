/*
 * Pairs a contact subject id with its name, both strings, filled either from JSON or through the
 * constructor. Values are returned as stored, including null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class ContactSubjectModel
{
    @SerializedName("contact_subject_id")
    private String contactSubjectId;

    @SerializedName("name")
    private String name;

    public ContactSubjectModel(String contactSubjectId, String name){
        this.contactSubjectId = contactSubjectId;
        this.name = name;
    }

    public String getContactSubjectId()
    {
        return contactSubjectId;
    }

    public String getName()
    {
        return name;
    }
}
