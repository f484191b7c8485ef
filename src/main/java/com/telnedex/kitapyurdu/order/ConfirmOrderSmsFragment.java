/*
 * A dialog for confirming an order by SMS code, reusing the views and state of
 * OtpValidationFragment. newInstance fills in the listener, OTP type, order id, server texts and
 * resend time. Approve sends the trimmed code with the order id. Resend asks the server for a new
 * SMS and restarts the countdown. Change-number closes the dialog and asks the listener to update
 * the phone. The two inner callbacks write their results into inherited fields and the error text,
 * which the dialog's owner can then read.
 */
package com.telnedex.kitapyurdu.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.model.SmsConfirmationPopupLanguage;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class ConfirmOrderSmsFragment extends OtpValidationFragment {

    public static final String TAG = "ConfirmOrderSmsFragment";

    private String orderId;

    private SmsConfirmationPopupLanguage textModel;

    /**
     * The values are assigned straight to the fields. textModel may be null, in which case the
     * layout's own texts and string resources are used.
     */
    public static ConfirmOrderSmsFragment newInstance(
            OtpValidationFragmentListener listener, String orderId,
            SmsConfirmationPopupLanguage textModel, int smsResendTime) {

        ConfirmOrderSmsFragment fragment = new ConfirmOrderSmsFragment();

        fragment.listener = listener;
        fragment.otpType = OtpValidationType.orderConfirmOtp;
        fragment.orderId = orderId;
        fragment.textModel = textModel;
        fragment.smsResendTime = smsResendTime;

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnChangeNumber.setVisibility(View.VISIBLE);
        setTexts();

        btnApprove.setOnClickListener(v -> onClickOtpValidation());
        btnResend.setOnClickListener(v -> reSendSms());
        // The dialog is dismissed first and the listener is told afterwards. A null listener only
        // closes the dialog.
        btnChangeNumber.setOnClickListener(v -> {
            this.dismissAllowingStateLoss();
            if(listener != null) {
                listener.wantChangeAccountPhoneNumber();
            }
        });
    }

    /**
     * The second description line is always hidden. Server-provided wording replaces the defaults
     * only when textModel exists, and the title and description are rendered from HTML.
     */
    private void setTexts() {
        textViewOtpDesc2.setVisibility(View.GONE);

        if (textModel != null) {
            textViewOtpTitle.setText(TelnedexUtils.fromHtml(textModel.getTextSmsVerificationCodeTitle()));
            textViewOtpDesc.setText(TelnedexUtils.fromHtml(textModel.getTextSmsVerificationCodeDescription()));
            btnResend.setText(textModel.getTextSmsVerificationCodeResend());
            btnChangeNumber.setText(textModel.getTextSmsVerificationUpdatePhoneNumber());
            btnApprove.setText(textModel.getTextSmsVerificationCodeConfirm());
            btnCancel.setText(textModel.getTextDeny());
        }
    }

    @Override
    protected void onClickOtpValidation() {
        // Whitespace-only input such as "  " trims to empty and shows the empty-code error, taken
        // from textModel or from R.string.sms_code_error when there is none.
        if (TextUtils.isEmpty(editTextSmsCode.getText().toString().trim())) {
            showErrorText(textModel == null ? getString(R.string.sms_code_error) : textModel.getErrorSmsVerificationCodeEmpty());
        } else {
            requestConfirmOrder(editTextSmsCode.getText().toString().trim());
        }
    }

    /**
     * Receives the trimmed SMS code from onClickOtpValidation despite the parameter name. The code
     * is sent with orderId to updateOrderSmsConfirmed.
     */
    private void requestConfirmOrder(String phoneNumber) {
        clearErrorText();
        ConfirmSmsCallback callback = new ConfirmSmsCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().updateOrderSmsConfirmed(orderId, phoneNumber).enqueue(callback);
    }

    private void reSendSms() {
        clearErrorText();
        ReSendSmsCallback callback = new ReSendSmsCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().sendSmsConfirmationForOrder(orderId).enqueue(callback);
    }

    /**
     * On success it stores the message and data, sets isOtpSuccess and closes the dialog, so the
     * owner can see the order was confirmed. On failure it empties the code field and shows the
     * server's message.
     */
    private class ConfirmSmsCallback extends KitapyurduFragmentCallback {
        protected ConfirmSmsCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            succesMessage = message;
            otpData = data;
            isOtpSuccess = true;
            dismissAllowingStateLoss();
        }

        @Override
        public void onComplete(boolean error, String errorMessage) {
            super.onComplete(error, errorMessage);

            if (error) {
                showErrorText(errorMessage);
            }
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            editTextSmsCode.setText("");
            showErrorText(errorMessage);
        }
    }


    private class ReSendSmsCallback extends KitapyurduFragmentCallback {

        protected ReSendSmsCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            editTextSmsCode.setText("");
            clearErrorText();

            // A non-empty success message, such as a notice that the SMS was sent, reuses the
            // error text view.
            if (!TextUtils.isEmpty(message)) {
                showErrorText(message);
            }

            // Stores the send time in whole seconds (12,345 ms becomes 12) in a shared static,
            // then restarts the inherited countdown.
            StaticVariables.lastSmsSendTime = System.currentTimeMillis() / 1000;
            startTimer();
        }

        @Override
        public void onComplete(boolean error, String errorMessage) {
            super.onComplete(error, errorMessage);

            if (error) {
                showErrorText(errorMessage);
            }
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            showErrorText(errorMessage);
        }
    }
}
