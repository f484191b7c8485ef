/*
 * Reuses the whole OTP dialog flow for SMS OTP activation. It changes only the second description
 * line and the two requests: resend and validation go to the activation endpoints and still report
 * through the parent's callbacks.
 */
package com.telnedex.kitapyurdu.login;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class OtpValidationFragmentOnSmsOtpActivation extends OtpValidationFragment {


    /**
     * Duplicated from the parent factory so the instance has this subclass's type; the fields are
     * set the same way.
     */
    public static OtpValidationFragmentOnSmsOtpActivation newInstance(OtpValidationFragmentListener listener, JsonElement otpData, OtpValidationType otpType) {

        OtpValidationFragmentOnSmsOtpActivation otpValidationFragment = new OtpValidationFragmentOnSmsOtpActivation();
        otpValidationFragment.listener = listener;
        otpValidationFragment.otpData = otpData;
        otpValidationFragment.otpType = otpType;

        return otpValidationFragment;
    }

    public OtpValidationFragmentOnSmsOtpActivation() {
        //default constructor
    }

    @Override
    protected void setTextViewDesc(TextView textViewDesc2) {
        textViewDesc2.setText(getString(R.string.otp_validation_desc_for_otp_activate));
    }

    @Override
    protected void callServiceResendSms(ResendSmsCallback callback) {
        KitapyurduREST
                .getServiceInterface()
                .sendSmsForOtpActivation(true)
                .enqueue(callback);
    }

    @Override
    protected void callServiceOtpValidation(OtpValidationCallback callback, String smsCode) {
        KitapyurduREST
                .getServiceInterface()
                .validateCodeForOtpActivation(smsCode)
                .enqueue(callback);
    }
}
