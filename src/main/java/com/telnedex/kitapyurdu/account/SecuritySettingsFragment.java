/*
 * Shows whether the account must log in with an SMS one-time code, shows its phone number, and
 * lets the user turn that login on or off or go change the number. Every screen state comes from
 * an account-info request, and updateView maps the result onto button and text visibility. Turning
 * the code on chains three steps: a fresh account-info fetch, an activation SMS request, and then
 * an OTP validation screen that reports back through successOtpValidation. Turning it off asks for
 * confirmation first and then reloads the settings. Three of the four request callbacks send their
 * own request again when told of a login success.
 */
package com.telnedex.kitapyurdu.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.login.AddPhoneFragment;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.login.OtpValidationFragmentOnSmsOtpActivation;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.EnableOtpModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;

public class SecuritySettingsFragment extends LoginRequiredBaseFragment implements AddPhoneFragment.AddPhoneFragmentListener, OtpValidationFragment.OtpValidationFragmentListener {

    /**
     * Starts true so that refresh does not start a second settings request while the one from
     * onViewCreated is still pending; SecuritySettingsCallback.onComplete clears it.
     */
    private boolean isFirstLoad = true;

    private View mainScrollView;
    private Button btnOtpEnable;
    private Button btnOtpDisable;

    /**
     * Spinner shown by the disable and activation-SMS requests, while secondProgress is shown by
     * both account-info fetches.
     */
    private View progress;
    private View secondProgress;

    /**
     * Stays hidden until the first updateView call, so the user never sees buttons that do not yet
     * match the account.
     */
    private View lnContent;

    private Button btnOptUpdatePhoneNumber;

    private Button btnAddPhoneNumber;

    private TextView phoneNumber;
    private TextView updatePhoneInfo;
    private TextView foreignPhoneInfo;

    private View phoneNumberContainer;

    public static SecuritySettingsFragment newInstance() {
        SecuritySettingsFragment fragment = new SecuritySettingsFragment();
        return fragment;
    }

    public SecuritySettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_security_settings, null);
        return v;
    }

    @Override
    public void refresh() {
        super.refresh();

        // Reloads only once the fragment is initialised and the first settings load has finished;
        // the scroll view is hidden until the new result arrives.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.security_settings));

            if (!isFirstLoad) {
                mainScrollView.setVisibility(View.GONE);
                requestGetSecuritySettings();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainScrollView = view.findViewById(R.id.mainScrollView);
        btnOtpDisable = view.findViewById(R.id.btnOtpDisable);
        btnOtpEnable = view.findViewById(R.id.btnOtpEnable);
        progress = view.findViewById(R.id.progress);
        secondProgress = view.findViewById(R.id.secondProgress);
        lnContent = view.findViewById(R.id.lnContent);
        btnOptUpdatePhoneNumber = view.findViewById(R.id.btnOtpUpdatePhoneNumber);
        btnAddPhoneNumber = view.findViewById(R.id.btnAddPhone);
        phoneNumber = view.findViewById(R.id.phoneNumber);
        phoneNumberContainer = view.findViewById(R.id.phoneNumberContainer);
        updatePhoneInfo = view.findViewById(R.id.updatePhoneInfoTextView);
        btnOptUpdatePhoneNumber = view.findViewById(R.id.btnOtpUpdatePhoneNumber);
        foreignPhoneInfo = view.findViewById(R.id.foreignPhoneInfo);

        btnOtpEnable.setOnClickListener(v -> onBtnOtpEnableClick());

        btnOtpDisable.setOnClickListener(v -> onBtnOtpDisableClick());

        btnOptUpdatePhoneNumber.setOnClickListener(v -> onBtnChangePhoneNumber());

        btnAddPhoneNumber.setOnClickListener(v->onBtnChangePhoneNumber());

        // Content is hidden before the request so that only the state chosen by updateView ever
        // appears.
        lnContent.setVisibility(View.GONE);
        mainScrollView.setVisibility(View.GONE);
        requestGetSecuritySettings();
    }

    private void onBtnOtpDisableClick() {
        // The "No" choice has no action, and only "Yes" sends the disable request.
        showAlertIfVisible(() -> {
            navigator().showAlert(getString(R.string.warning), getString(R.string.are_you_sure_disable_otp), true, getString(R.string.no), null, getString(R.string.yes), () -> requestDisableSmsOtp());
        });
    }

    /**
     * Both the update and add buttons lead to the same account-info screen.
     */
    private void onBtnChangePhoneNumber() {
        navigator().openFragment(AccountInfoFragment.newInstance(true));
    }

    private void onBtnOtpEnableClick() {
        // Account info is fetched again, not read from the last settings response, so the decision
        // to send an SMS uses the server's current state.
        requestHasPhoneNumber();
    }

    private void showOtpValidation() {
        requestSmsForOtpActivation();
    }

    private void requestHasPhoneNumber() {
        // Shows secondProgress because this is an account-info fetch like
        // requestGetSecuritySettings.
        HasPhoneNumberCallback callback = new HasPhoneNumberCallback((BaseActivity) getActivity(), SecuritySettingsFragment.this, secondProgress);
        KitapyurduREST.getServiceInterface().getAccountInfo().enqueue(callback);
    }

    private class HasPhoneNumberCallback extends KitapyurduFragmentCallback {
        public HasPhoneNumberCallback(BaseActivity activity, BaseFragment baseFragment, View progressView) {
            super(activity, baseFragment, progressView);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement success) {
            super.onSuccess(successMessage, success);
            // Parses the response and caches its phone number in UserLocalStorage before choosing
            // the next step.
            AccountInfoModel accountInfoModel = new Gson().fromJson(success, AccountInfoModel.class);
            UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
            userLocalStorage.setPhoneNumber(accountInfoModel.getPhoneNumber());
            userLocalStorage.apply();

            // If the code login is still off, the activation SMS is requested. If it is already
            // on, for example when this call comes after successPhoneUpdate, the screen is just
            // redrawn.
            if (!accountInfoModel.isEnabledSmsOtpLoginRequired()) {
                showOtpValidation();
            } else {
                updateView(accountInfoModel);
                // Sets the same "+"-prefixed number that updateView has just written.
                phoneNumber.setText("+" + StringUtils.getFormattedPhoneNumberWithoutParenthesses(accountInfoModel.getPhoneNumber()));
            }
        }

        @Override
        public void onFail(Integer errorType, String errorMessage, JsonElement error) {
            super.onFail(errorType, errorMessage, error);
            showToast(errorMessage);
        }
    }

    /**
     * Only reached through the confirmation dialog's "Yes" or a login-success retry.
     */
    private void requestDisableSmsOtp() {
        DisableSmsOtpLoginCallback callback = new DisableSmsOtpLoginCallback((BaseActivity) getActivity(), SecuritySettingsFragment.this, progress);
        KitapyurduREST.getServiceInterface().disableSmsOtpLogin().enqueue(callback);
    }

    private class DisableSmsOtpLoginCallback extends KitapyurduFragmentCallback {

        public DisableSmsOtpLoginCallback(BaseActivity activity, BaseFragment baseFragment, View progressView) {
            super(activity, baseFragment, progressView);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement success) {
            super.onSuccess(successMessage, success);
            // Reloads the settings so the disable button gives way to the enable or update state.
            requestGetSecuritySettings();
        }

        @Override
        public void onFail(Integer errorType, String errorMessage, JsonElement error) {
            super.onFail(errorType, errorMessage, error);
            showToast(errorMessage);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Sends the disable request again after the base callback reports a login success.
            requestDisableSmsOtp();
        }
    }

    private void requestSmsForOtpActivation() {
        SmsOtpForActivationCallback callback = new SmsOtpForActivationCallback((BaseActivity) getActivity(), SecuritySettingsFragment.this, progress);
        // The SMS response goes on to successPhoneUpdate, which decides whether a validation
        // screen is needed.
        KitapyurduREST.getServiceInterface().sendSmsForOtpActivation(true).enqueue(callback);
    }

    private class SmsOtpForActivationCallback extends KitapyurduFragmentCallback {
        public SmsOtpForActivationCallback(BaseActivity activity, BaseFragment baseFragment, View progressView) {
            super(activity, baseFragment, progressView);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement success) {
            super.onSuccess(successMessage, success);
            // Reuses the listener method shared with the add-phone flow to parse the response as
            // EnableOtpModel.
            successPhoneUpdate(success, successMessage);
        }

        @Override
        public void onFail(Integer errorType, String errorMessage, JsonElement error) {
            super.onFail(errorType, errorMessage, error);
            showToast(errorMessage);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Repeats the SMS request after a login success.
            requestSmsForOtpActivation();
        }
    }

    private void requestGetSecuritySettings() {
        // Account info is fetched here, and onComplete shares the isFirstLoad flag with refresh.
        SecuritySettingsCallback callback = new SecuritySettingsCallback((BaseActivity) getActivity(), SecuritySettingsFragment.this, secondProgress);
        KitapyurduREST.getServiceInterface().getAccountInfo().enqueue(callback);
    }

    private class SecuritySettingsCallback extends KitapyurduFragmentCallback {
        public SecuritySettingsCallback(BaseActivity activity, BaseFragment baseFragment, View progressView) {
            super(activity, baseFragment, progressView, true);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement success) {
            super.onSuccess(successMessage, success);
            AccountInfoModel accountInfoModel = new Gson().fromJson(success, AccountInfoModel.class);
            updateView(accountInfoModel);
        }

        @Override
        public void onFail(Integer errorType, String errorMessage, JsonElement error) {
            super.onFail(errorType, errorMessage, error);
            // Offers a retry dialog that falls back to a generic message when the server sends
            // none.
            showRetryAlertWithBack(TextUtils.isEmpty(errorMessage) ? getString(R.string.something_wrong_try_again) : errorMessage, () -> requestGetSecuritySettings());
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Reloads after a login success.
            requestGetSecuritySettings();
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);

            // Cleared after the first load whether it succeeded or failed, so later refresh calls
            // always reload.
            if (isFirstLoad) {
                isFirstLoad = false;
            }

            if (isSuccess)
                showRetryAlertWithBack(message, () -> requestGetSecuritySettings());
        }
    }

    /**
     * Picks one of the visibility states from the OTP flag, the Turkey flag and whether a phone
     * number exists. For example, OTP off, a Turkish number and a non-empty phone number show the
     * enable and update buttons. OTP on shows the disable and update buttons, whatever the number.
     */
    private void updateView(AccountInfoModel accountInfoModel) {
        lnContent.setVisibility(View.VISIBLE);
        // The number is written in every case, even when its container is hidden later in this
        // method.
        phoneNumber.setText("+" + StringUtils.getFormattedPhoneNumberWithoutParenthesses(accountInfoModel.getPhoneNumber()));

        if (accountInfoModel.isEnabledSmsOtpLoginRequired()) {
            btnOtpDisable.setVisibility(View.VISIBLE);
            btnOptUpdatePhoneNumber.setVisibility(View.VISIBLE);
            btnOtpEnable.setVisibility(View.GONE);
            btnAddPhoneNumber.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            foreignPhoneInfo.setVisibility(View.GONE);
            updatePhoneInfo.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.VISIBLE);
            // Disable güncelle telefon numarası göster
        } else if (!accountInfoModel.isCustomerPhoneNumberIsTurkey() && !TextUtils.isEmpty(accountInfoModel.getPhoneNumber())) {
            btnOtpEnable.setVisibility(View.GONE);
            btnOtpDisable.setVisibility(View.GONE);
            btnAddPhoneNumber.setVisibility(View.GONE);
            btnOptUpdatePhoneNumber.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            foreignPhoneInfo.setVisibility(View.VISIBLE);
            updatePhoneInfo.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.VISIBLE);
        } else if (accountInfoModel.isCustomerPhoneNumberIsTurkey() && !TextUtils.isEmpty(accountInfoModel.getPhoneNumber())) {
            btnOtpEnable.setVisibility(View.VISIBLE);
            btnOtpDisable.setVisibility(View.GONE);
            btnOptUpdatePhoneNumber.setVisibility(View.VISIBLE);
            btnAddPhoneNumber.setVisibility(View.GONE);
            phoneNumberContainer.setVisibility(View.VISIBLE);
            foreignPhoneInfo.setVisibility(View.GONE);
            updatePhoneInfo.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(accountInfoModel.getPhoneNumber()))  {
            // Telefon numarası yok
            btnOtpEnable.setVisibility(View.GONE);
            btnOtpDisable.setVisibility(View.GONE);
            btnOptUpdatePhoneNumber.setVisibility(View.GONE);
            //Add Phone Number
            btnAddPhoneNumber.setVisibility(View.VISIBLE);
            updatePhoneInfo.setVisibility(View.VISIBLE);
            phoneNumberContainer.setVisibility(View.GONE);
            foreignPhoneInfo.setVisibility(View.GONE);
            updatePhoneInfo.setText(getResources().getString(R.string.add_account_phone_number_info));
            mainScrollView.setVisibility(View.VISIBLE);
        } else {
            mainScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void wantChangeAccountPhoneNumber() {

    }

    @Override
    public void successPhoneUpdate(JsonElement success, String successMessage) {
        // The response says whether a code must be entered. If it must, the validation screen
        // opens with this fragment as its listener and the raw response as input.
        EnableOtpModel otpModel = (EnableOtpModel) ConverterUtils.jsonElementToModel(success, EnableOtpModel.class);
        if (otpModel.isValidationNeed()) {
            navigator().showFragment(OtpValidationFragmentOnSmsOtpActivation.newInstance(SecuritySettingsFragment.this, success, OtpValidationFragment.OtpValidationType.EnableOtp), OtpValidationFragment.TAG);
        } else {
            // With no validation needed, account info is fetched again. If the server now has OTP
            // on, the screen is redrawn; otherwise another SMS is requested.
            requestHasPhoneNumber();
        }
    }

    @Override
    public void successOtpValidation(JsonElement success, String successMessage) {
        // After the code is accepted, the settings are reloaded so the disable button appears.
        requestGetSecuritySettings();
    }
}
