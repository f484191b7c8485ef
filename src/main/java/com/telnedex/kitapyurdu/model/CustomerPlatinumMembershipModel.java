package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's paid membership (silver or platinum), kept in local storage as JSON. Dates are
 * the server's strings, read together with timezone.
 */
public class CustomerPlatinumMembershipModel {

    @SerializedName("date_start")
    private String dateStart;

    @SerializedName("date_end")
    private String dateEnd;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("valid")
    private Boolean valid;

    @SerializedName("type")
    private MembershipType type;

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getTimezone() {
        return timezone;
    }

    public Boolean getValid() {
        return valid == null ? false : valid;
    }

    /**
     * A missing type gives an empty one, whose tier reads "".
     */
    public MembershipType getType() {
        return type == null ? new MembershipType() : type;
    }

    /**
     * The membership tier, e.g. "platinum" or "silver".
     */
    public static class MembershipType {

        @SerializedName("customer_membership")
        private String customerMembershipModel;

        public String getCustomerMembershipModel() {
            return customerMembershipModel == null ? "" : customerMembershipModel;
        }
    }
}
