/*
 * Carries the customer's name and email plus the list of contact subjects read from JSON. The
 * getters return the raw values, so each one is null when its key is missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactBaseModel
{
    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("contact_subjects")
    private List<ContactSubjectModel> subjects;

    public String getCustomerName()
    {
        return customerName;
    }

    public String getCustomerEmail()
    {
        return customerEmail;
    }

    public List<ContactSubjectModel> getSubjects()
    {
        return subjects;
    }
}
