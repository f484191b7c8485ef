/*
 * Variant of the phone dialog that sends the number for phone-update verification instead of the
 * login SMS, with its own description text. Its click handler skips the base length check and
 * sends the cleaned number straight to the request. A success goes through successRequestUpdate,
 * so the base class stores the response, dismisses and notifies its listener in onDetach; failures
 * show their message in the error text view.
 */
package com.telnedex.kitapyurdu.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class AddNewPhoneFragment extends AddPhoneFragment {

    public static AddNewPhoneFragment newInstance(AddPhoneFragmentListener listener) {
        AddNewPhoneFragment fragment = new AddNewPhoneFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Also sets whether the small title above the input is shown; the one-argument factory keeps
     * the base default of visible.
     */
    public static AddNewPhoneFragment newInstance(AddPhoneFragmentListener listener, boolean isEditTextTitleVisible) {
        AddNewPhoneFragment fragment = new AddNewPhoneFragment();
        fragment.listener = listener;
        fragment.isEditTextTitleVisible = isEditTextTitleVisible;
        return fragment;
    }


    @Override
    protected void requestUpdatePhone(String phoneNumber) {
        PhoneUpdateCallback phoneUpdateCallback = new PhoneUpdateCallback((BaseActivity) getActivity(), this, viewProgress);
        KitapyurduREST.getServiceInterface().sendSmsForPhoneUpdateVerification(phoneNumber).enqueue(phoneUpdateCallback);
    }

    @Override
    protected void setTextViewDesc() {
        textViewDesc.setText(getString(R.string.add_phone_desc_for_otp_req));
    }

    @Override
    protected void setTextViewTitle() {
        textViewTitle.setText(getString(R.string.otp_add_phone_title));
    }

    @Override
    protected void onClickUpdatePhone() {
        // Unlike the base class, no 4–20 character check is made here, so any cleaned input is
        // sent.
        requestUpdatePhone(getPhoneNumber());
    }

    protected class PhoneUpdateCallback extends KitapyurduFragmentCallback {

        public PhoneUpdateCallback(BaseActivity activity, Fragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            // The base callback runs first, then the stored-data-and-dismiss path of the outer
            // fragment.
            super.onSuccess(message, data);
            successRequestUpdate(data, message);
        }

        @Override
        public void onFail(Integer statusCode, String message, JsonElement data) {
            super.onFail(statusCode, message, data);
            showErrorText(message);
        }

        @Override
        public void onComplete(boolean isSuccessRequest, String message) {
            super.onComplete(isSuccessRequest, message);
            // On success the completion message is also written to the error text view, after the
            // success step has already asked for dismissal.
            if (isSuccessRequest) {
                showErrorText(message);
            }
        }
    }
}
