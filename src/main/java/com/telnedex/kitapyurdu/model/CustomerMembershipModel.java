/*
 * Reads the is_auto_renewal value as a string, kept as is and null when missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class CustomerMembershipModel
{

    @SerializedName("is_auto_renewal")
    String isAutoRenewal;

    public String getIsAutoRenewal()
    {
        return isAutoRenewal;
    }
}
