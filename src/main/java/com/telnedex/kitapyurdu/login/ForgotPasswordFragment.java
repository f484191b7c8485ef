/*
 * Shows a screen where the user enters an e-mail address and requests a password reset from the
 * server. onViewCreated wires up the input, the send button and the progress overlay. A tap
 * validates the address, shows the overlay and enqueues a forgotPassword request, and the result
 * arrives in the inner callback. The callback reports the outcome in an alert and hides the
 * overlay when the request completes.
 */
package com.telnedex.kitapyurdu.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EmailValidator;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public class ForgotPasswordFragment extends BaseFragment {

    public static final String TAG = "ForgotPasswordFragment";

    /**
     * Both views are set in onViewCreated, so onClickForgotPassword and the callback rely on the
     * view having been created first.
     */
    private InputViewWithTextView emailText;
    private View fullProgress;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_forgot_password, null);
        return v;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar changes only when isInitFragment is true. It then shows a back button
        // and the forgot-password title.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.forgot_my_password));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailText = view.findViewById(R.id.textview_mail);

        Button btnForgotPassword = view.findViewById(R.id.sendButton);
        btnForgotPassword.setOnClickListener(clickedView -> onClickForgotPassword());

        fullProgress = view.findViewById(R.id.fullProgress);
    }

    private void onClickForgotPassword() {
        String email = emailText.getText();
        // Invalid addresses never reach the network: the user gets an alert and the overlay stays
        // hidden.
        if (EmailValidator.isValidEmail(email)) {
            navigator().hideKeyboard();
            // The overlay stays visible until onComplete in the callback hides it.
            fullProgress.setVisibility(View.VISIBLE);
            KitapyurduREST.getServiceInterface().forgotPassword(email)
                    .enqueue(new ForgotPasswordCallback((BaseActivity) getActivity(), this));
        } else {
            showSimpleAlert(getString(R.string.please_control_email_address));
        }
    }

    /**
     * This is an inner class rather than a static one, so it can reach the fragment's alerts and
     * fullProgress through ForgotPasswordFragment.this.
     */
    private class ForgotPasswordCallback extends KitapyurduFragmentCallback {

        public ForgotPasswordCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement responseJsonObject) {
            super.onSuccess(message, responseJsonObject);
            ForgotPasswordFragment.this.showSimpleAlertWithGoBack(message);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement errorJsonObject) {
            super.onFail(errorCode, message, errorJsonObject);
            // TextUtils.isEmpty treats null and empty alike, so either case falls back to the
            // generic unexpected-error text.
            ForgotPasswordFragment.this.showSimpleAlert(TextUtils.isEmpty(message)
                    ? ForgotPasswordFragment.this.getString(R.string.unexpected_error) : message);
        }

        @Override
        public void onComplete(boolean isSuccess, String debugResponse) {
            super.onComplete(isSuccess, debugResponse);
            // The overlay is hidden whatever value isSuccess has, so it is cleared after both
            // outcomes.
            ForgotPasswordFragment.this.fullProgress.setVisibility(View.GONE);
            if (isSuccess) {
                ForgotPasswordFragment.this.showSimpleAlert(debugResponse);
            }
        }
    }
}
