/*
 * Shows the add-phone screen from AddPhoneFragment with wording taken from a
 * SmsConfirmationPopupLanguage, and sends the entered phone number for one order to the REST
 * service. newInstance fills the fields that the text overrides and the request read. isUpdate
 * picks between the first-time and the update variant of each title, description and button text.
 * The request is queued with a RequestUpdateCallback, which passes successful data to
 * successRequestUpdate and failure messages to showErrorText.
 */
package com.telnedex.kitapyurdu.order;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.login.AddPhoneFragment;
import com.telnedex.kitapyurdu.model.SmsConfirmationPopupLanguage;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class UpdatePhoneOnConfirmOrderFragment extends AddPhoneFragment {

    /**
     * Sent along with the phone number in the update request; empty unless newInstance sets it.
     */
    private String orderId;
    /**
     * Every text set below comes from this object. It stays null unless newInstance sets it, so
     * the text overrides rely on the fragment being built through newInstance.
     */
    private SmsConfirmationPopupLanguage language;
    private boolean isUpdate;

    public UpdatePhoneOnConfirmOrderFragment() {
        orderId = "";
    }

    public static UpdatePhoneOnConfirmOrderFragment newInstance(AddPhoneFragmentListener listener, String orderId, SmsConfirmationPopupLanguage language, boolean isUpdate) {

        UpdatePhoneOnConfirmOrderFragment fragment = new UpdatePhoneOnConfirmOrderFragment();
        fragment.listener = listener;
        fragment.language = language;
        fragment.orderId = orderId;
        fragment.isEditTextTitleVisible = false;
        fragment.isUpdate = isUpdate;
        return fragment;
    }

    @Override
    protected void setTextViewTitle() {
        textViewTitle.setText(!isUpdate ? language.getTextSmsVerificationPhoneNumberTitle() : language.getTextSmsVerificationUpdatePhoneNumberTitle());
    }

    @Override
    protected void setTextViewDesc() {
        textViewDesc.setText(!isUpdate ? language.getTextSmsVerificationPhoneNumberDescription() : language.getTextSmsVerificationUpdatePhoneNumberDescription());
    }

    @Override
    protected void setConfirmButtonText() {
        btnUpdate.setText(!isUpdate ? language.getTextSmsVerificationPhoneNumberConfirm() : language.getTextSmsVerificationUpdatePhoneNumberConfirm());
    }

    @Override
    protected void requestUpdatePhone(String phone) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        RequestUpdateCallback requestUpdateCallback = new RequestUpdateCallback((BaseActivity) getActivity(), this, viewProgress);
        // The call is queued, not run here; its outcome arrives later in RequestUpdateCallback.
        KitapyurduREST.getServiceInterface().updatePhoneNumber(orderId, phone).enqueue(requestUpdateCallback);
    }

    /**
     * Being an inner class, its handlers can call the enclosing fragment's successRequestUpdate
     * and showErrorText.
     */
    protected class RequestUpdateCallback extends KitapyurduFragmentCallback {

        public RequestUpdateCallback(BaseActivity activity, Fragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            successRequestUpdate(data, message);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            showErrorText(errorMessage);
        }

        @Override
        public void onComplete(boolean filtered, String errorMessage) {
            super.onComplete(filtered, errorMessage);

            // Only a filtered completion shows the message here; an unfiltered one adds nothing
            // beyond the base class handling.
            if (filtered) {
                showErrorText(errorMessage);
            }
        }


    }
}
