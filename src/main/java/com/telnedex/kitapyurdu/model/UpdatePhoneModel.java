/*
 * Phone update response built on OtpModel; it overrides the remaining-seconds and phone-number
 * getters with values read from this response's own keys.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class UpdatePhoneModel extends OtpModel {

    @SerializedName("otp_sms_remaining_seconds")
    private Integer otpSmsRemainingSeconds;

    /**
     * Primitive boolean, so it stays false when the key is missing.
     */
    @SerializedName("verification_required")
    private boolean verificationRequired;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("action_resend")
    private String actionResend;

    @SerializedName("text_resent_sms_code")
    private String textResentSmsCode;

    /**
     * Reads otp_sms_remaining_seconds and gives 0 when it is absent.
     */
    @Override
    public Integer getRemainingSeconds() {
        return otpSmsRemainingSeconds == null ? 0 : otpSmsRemainingSeconds;
    }

    public boolean isVerificationRequired() {
        return verificationRequired;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    /**
     * Returns the action_resend value, or an empty string when it is absent.
     */
    public String getResendSmsUrl() {
        return actionResend == null ? "" : actionResend;
    }
}
