/*
 * Runs the OTP step of a phone update. The inherited validation screen collects the code, and this
 * subclass supplies the description text and the two service calls. Resending reads the resend URL
 * from the otpData given to newInstance. Validation sends the entered code to
 * validateAndSaveUpdatePhone with the inherited callback.
 */
package com.telnedex.kitapyurdu.account;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.model.UpdatePhoneModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;

public class PhoneUpdateFragmentOnSmsOtpActivation extends OtpValidationFragment {

    public static PhoneUpdateFragmentOnSmsOtpActivation newInstance(OtpValidationFragmentListener listener, JsonElement otpData, OtpValidationType otpType) {
        PhoneUpdateFragmentOnSmsOtpActivation fragment = new PhoneUpdateFragmentOnSmsOtpActivation();
        fragment.listener = listener;
        fragment.otpData = otpData;
        fragment.otpType = otpType;
        return fragment;

    }

    @Override
    protected void setTextViewDesc(TextView textViewDesc) {
        textViewDesc.setText(getString(R.string.otp_validation_desc_for_otp_activate));

    }


    @Override
    protected void callServiceResendSms(ResendSmsCallback resendCallback) {
        // otpData must convert to an UpdatePhoneModel, because the resend URL comes from it. The
        // URL is posted together with the inherited phoneNumber.
        UpdatePhoneModel updatePhoneModel = (UpdatePhoneModel) ConverterUtils.jsonElementToModel(otpData, UpdatePhoneModel.class);
        String resendUrl = updatePhoneModel.getResendSmsUrl();
        KitapyurduREST.getServiceInterface().resendSmsForPhoneUpdateVerification(resendUrl, phoneNumber)
                .enqueue(resendCallback);
    }


    @Override
    protected void callServiceOtpValidation(OtpValidationCallback otpValidationCB, String otpNumber) {
        // Only the entered code is sent; the phone number is not part of this request.
        KitapyurduREST.getServiceInterface().validateAndSaveUpdatePhone(otpNumber)
                .enqueue(otpValidationCB);
    }
}
