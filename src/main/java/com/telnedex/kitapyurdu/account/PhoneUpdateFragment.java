/*
 * Reuses the add-phone screen to change an existing phone number. This subclass swaps in its own
 * title and description texts, styles the dialog window and routes the button to an SMS
 * verification request. Tapping the button reads the number through getPhoneNumber and enqueues
 * sendSmsForPhoneUpdateVerification with PhoneUpdateCallback. That callback hands a success to
 * successRequestUpdate and shows an error text on failure.
 */
package com.telnedex.kitapyurdu.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.login.AddPhoneFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class PhoneUpdateFragment extends AddPhoneFragment {


    /**
     * The listener is stored in a field, not in the arguments Bundle. Only the second overload
     * also sets isEditTextTitleVisible, so this one keeps the inherited default.
     */
    public static PhoneUpdateFragment newInstance(AddPhoneFragmentListener listener) {
        PhoneUpdateFragment fragment = new PhoneUpdateFragment();
        fragment.listener = listener;
        return fragment;
    }

    public static PhoneUpdateFragment newInstance(AddPhoneFragmentListener listener, boolean isEditTextTitleVisible) {
        PhoneUpdateFragment fragment = new PhoneUpdateFragment();
        fragment.listener = listener;
        fragment.isEditTextTitleVisible = isEditTextTitleVisible;
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_phone, null);
        // The window is styled only when the fragment is shown as a dialog with a window: a
        // transparent background and no title bar. setCancelable(false) applies in either case, so
        // the dialog cannot be dismissed with back or an outside tap.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(false);

        return view;

    }

    @Override
    protected void requestUpdatePhone(String phone) {
        PhoneUpdateCallback callback = new PhoneUpdateCallback((BaseActivity) getActivity(), this, viewProgress);
        KitapyurduREST.getServiceInterface().sendSmsForPhoneUpdateVerification(phone)
                .enqueue(callback);
    }

    @Override
    protected void setTextViewDesc() {
        textViewDesc.setText(getString(R.string.add_phone_info));

    }

    @Override
    protected void setTextViewTitle() {
        textViewTitle.setText(getString(R.string.add_phone_title));
    }

    @Override
    protected void onClickUpdatePhone() {
        // The entered number goes to the request exactly as getPhoneNumber returns it, with no
        // checks here.
        String phoneNumber = getPhoneNumber();
        requestUpdatePhone(phoneNumber);
    }


    //region CALLBACK
    protected class PhoneUpdateCallback extends KitapyurduFragmentCallback {
        public PhoneUpdateCallback(BaseActivity baseActivity, Fragment fragment, View progress) {
            // Passes an extra true flag to the KitapyurduFragmentCallback constructor, unlike the
            // three-argument form used by the password callback.
            super(baseActivity, fragment, progress, true);
        }


        @Override
        public void onSuccess(String msg, JsonElement modelElement) {
            super.onSuccess(msg, modelElement);

            // The base class handles the response first, then the model and message are handed to
            // the inherited successRequestUpdate.
            successRequestUpdate(modelElement, msg);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement jsonElement) {
            super.onFail(errorCode, errorMessage, jsonElement);
            showErrorText(errorMessage);

        }

        @Override
        public void onComplete(boolean isFail, String errorMessage) {
            super.onComplete(isFail, errorMessage);
            // Only a failed completion shows the error text; a successful one adds nothing to the
            // base behaviour.
            if (isFail)
                showErrorText(errorMessage);
        }
    }

    //endregion
}
