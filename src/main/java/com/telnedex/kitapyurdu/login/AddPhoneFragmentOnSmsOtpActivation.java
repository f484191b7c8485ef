/*
 * Two-step variant. It first validates the number with the server, then requests an OTP-activation
 * SMS, and only success of that second request completes the dialog. The progress view is shown by
 * hand for the first step, because that callback gets no progress view; it is hidden again on
 * failure and stays visible into the second request. The base 4–20 character check still applies,
 * since the click handler is inherited.
 */
package com.telnedex.kitapyurdu.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class AddPhoneFragmentOnSmsOtpActivation extends AddPhoneFragment {

    public static AddPhoneFragmentOnSmsOtpActivation newInstance(AddPhoneFragmentListener listener) {
        AddPhoneFragmentOnSmsOtpActivation fragment = new AddPhoneFragmentOnSmsOtpActivation();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected void setTextViewDesc() {
        textViewDesc.setText(getString(R.string.add_phone_desc_for_otp_req));
    }

    @Override
    protected void successRequestUpdate(JsonElement data, String message) {
        // Instead of finishing, a successful validation chains the SMS request; the validation's
        // data and message are not kept.
        requestSmsForOtpActivation();
    }

    private void requestSmsForOtpActivation() {
        SmsOtpForActivationCallbackOtpActivation smsOtpCallback = new SmsOtpForActivationCallbackOtpActivation(
                (BaseActivity) getActivity(), this, viewProgress);

        KitapyurduREST.getServiceInterface().sendSmsForOtpActivation(true).enqueue(smsOtpCallback);
    }

    @Override
    protected void requestUpdatePhone(String phoneNumber) {
        // Shown here because the callback below receives a null progress view and so cannot manage
        // it.
        viewProgress.setVisibility(View.VISIBLE);
        RequestUpdateCallbackOtpActivation requestUpdateCallback = new RequestUpdateCallbackOtpActivation((BaseActivity) getActivity(), this);
        KitapyurduREST.getServiceInterface().validatePhoneNumber(phoneNumber).enqueue(requestUpdateCallback);
    }

    private class RequestUpdateCallbackOtpActivation extends RequestUpdateCallback {
        public RequestUpdateCallbackOtpActivation(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, null);
        }

        @Override
        public void onComplete(boolean isSuccessRequest, String message) {
            super.onComplete(isSuccessRequest, message);
            // On failure the spinner shown in requestUpdatePhone is hidden; on success it stays up
            // while the SMS request runs.
            if (!isSuccessRequest()) {
                AddPhoneFragmentOnSmsOtpActivation.this.viewProgress.setVisibility(View.GONE);
            }
        }
    }

    private class SmsOtpForActivationCallbackOtpActivation extends RequestUpdateCallback {

        public SmsOtpForActivationCallbackOtpActivation(BaseActivity activity, Fragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            // Overrides without calling super, so the inherited route through
            // successRequestUpdate, which would start yet another SMS request, is not taken; the
            // flow finishes directly.
            successAddPhone(data, message);
        }

    }
}
