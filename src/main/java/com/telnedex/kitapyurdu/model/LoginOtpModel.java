/*
 * Gson model for a login one-time-password response that accepts the phone number and remaining
 * seconds either inside a nested "otp" object or at the top level of the JSON. The overridden
 * getters read the nested object first and use the top-level fields only when it is absent.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class LoginOtpModel extends com.telnedex.kitapyurdu.model.OtpModel {

    /**
     * Inside this class, OtpModel names the inner class declared below, not the superclass spelled
     * out in full in the extends clause.
     */
    @SerializedName("otp")
    private OtpModel otp;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("remaining_seconds")
    private Integer remainingSeconds;

    /**
     * When the nested object is present, its value wins even if the top-level field is also set,
     * so a nested null phone number gives "" rather than the top-level value.
     */
    @Override
    public String getPhoneNumber() {
        if (otp != null) {
            return otp.getPhoneNumber();
        } else {
            return phoneNumber == null ? "" : phoneNumber;
        }
    }

    @Override
    public Integer getRemainingSeconds() {
        if (otp != null) {
            return otp.getRemainingSeconds();
        } else {
            return remainingSeconds == null ? 0 : remainingSeconds;
        }
    }

    public class OtpModel {

        @SerializedName("phone_number")
        private String phoneNumber;

        @SerializedName("remaining_seconds")
        private Integer remainingSeconds;

        public String getPhoneNumber() {
            return phoneNumber == null ? "" : phoneNumber;
        }

        public Integer getRemainingSeconds() {
            return remainingSeconds == null ? 0 : remainingSeconds;
        }
    }
}
