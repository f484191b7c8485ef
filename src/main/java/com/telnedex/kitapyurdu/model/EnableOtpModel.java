/*
 * Extends OtpModel with remaining seconds, a phone number, a resend action and an activation flag.
 * It overrides two inherited getters so that missing values become 0 and the empty string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class EnableOtpModel extends OtpModel
{
    @SerializedName("remaining_seconds")
    private Integer remainingSeconds;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("action_resend")
    private String actionResend;

    @SerializedName("otp_activated_without_validation")
    private boolean otpActivatedWithoutValidation;


    @Override
    public Integer getRemainingSeconds()
    {
        return remainingSeconds == null ? 0 : remainingSeconds;
    }

    /**
     * The flag is a primitive, so a missing key leaves it false and validation is reported as
     * needed.
     */
    public boolean isValidationNeed() { return !otpActivatedWithoutValidation; }

    @Override
    public String getPhoneNumber()
    {
        return phoneNumber == null ? "" : phoneNumber;
    }
}
