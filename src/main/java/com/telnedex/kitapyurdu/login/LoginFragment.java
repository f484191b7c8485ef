/*
 * Runs the login screen: it reads the email and password fields, sends them to the login REST call
 * and routes the server's answer. A successful answer, or a later OTP validation, goes through
 * successLogin, which refreshes config, hands the data to the navigator and leaves the screen.
 * Failure codes 13, 12 and 15 open the add-phone, OTP-validation or closed-account reactivation
 * flow, and those child screens report back through the listener methods here. The flags set along
 * the way decide which listeners given to newInstance are notified once the fragment detaches.
 */
package com.telnedex.kitapyurdu.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.ClosedAccountModel;
import com.telnedex.kitapyurdu.model.KeyValueModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for all three buttons and as the callback target for
 * RegisterFragment, AddPhoneFragment and OtpValidationFragment, which report back through
 * registerComplete, successPhoneUpdate and successOtpValidation.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, RegisterListener, AddPhoneFragment.AddPhoneFragmentListener, OtpValidationFragment.OtpValidationFragmentListener {
    public static final String TAG = "LoginFragment";

    /**
     * Both fields stay null until onViewCreated has run.
     */
    public EditText emailText;
    public EditText passwordText;

    private LoginListener loginListener;
    /**
     * Set only by registerComplete and read in onDetach, where it triggers both registerLogin and
     * successLogin.
     */
    private boolean isRegisterLogin;
    private LoginSuccessListener loginSuccessListener;
    /**
     * Set only by successLogin, before the screen is popped, so that onDetach sees it.
     */
    private boolean isSuccessLogin;
    /**
     * Progress view handed to each REST callback so the base callback can use it while a request
     * runs.
     */
    private View progress;
    private AccountFragmentListener accountFragmentListener;

    public static LoginFragment newInstance() {

        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    public static LoginFragment newInstance(LoginSuccessListener loginSuccessListener) {

        LoginFragment fragment = new LoginFragment();
        fragment.loginSuccessListener = loginSuccessListener;
        return fragment;
    }

    public static LoginFragment newInstance(LoginListener loginListener) {
        LoginFragment fragment = new LoginFragment();
        fragment.loginListener = loginListener;
        return fragment;
    }

    /**
     * Builds on the LoginListener overload, so the returned fragment has both listeners set.
     */
    public static LoginFragment newInstance(LoginListener loginListener, AccountFragmentListener accountFragmentListener) {
        LoginFragment fragment = LoginFragment.newInstance(loginListener);
        fragment.accountFragmentListener = accountFragmentListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_login, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabbarVisible = false;

        progress = view.findViewById(R.id.progress);

        emailText = view.findViewById(R.id.textview_mail);
        passwordText = view.findViewById(R.id.textview_password);

        View passwordClearButton = view.findViewById(R.id.btn_clear_password);
        View emailClearButton = view.findViewById(R.id.btn_clear_mail);

        Button register_button = view.findViewById(R.id.registerButton);
        Button login_button = view.findViewById(R.id.loginButton);

        Button button_forgot_password = view.findViewById(R.id.forgotPasswordButton);
        button_forgot_password.setOnClickListener(this);

        login_button.setOnClickListener(this);

        register_button.setOnClickListener(this);

        // Only the password field gets the editor action, so the keyboard's Done key on the last
        // field submits the form.
        passwordText.setOnEditorActionListener(editorActionListener);

        EditTextUtils.setListenerClearButton(emailText, emailClearButton);
        EditTextUtils.setListenerClearButton(passwordText, passwordClearButton);

        setAutoFillHints();
    }

    private void setAutoFillHints() {
        TelnedexUtils.setAutofillHints(emailText, "email");
        TelnedexUtils.setAutofillHints(passwordText, View.AUTOFILL_HINT_PASSWORD);
    }


    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionID, KeyEvent keyEvent) {

            boolean handled = false;
            // The masked compare keeps only the action bits, so Done plus any IME_FLAG_* bits
            // still matches IME_ACTION_DONE. Returning false for other actions lets the default
            // handling run.
            if ((actionID & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {

                v.requestFocus();
                submitForm();
                handled = true;
            }
            return handled;
        }
    };

    private void submitForm() {
        // The email is trimmed but the password is not, so spaces inside a password are kept. An
        // email of only spaces becomes empty and shows the alert instead of sending a request.
        String email = emailText.getText().toString().trim();
        String password = passwordText.getText().toString();

        if (email.length() > 0 && password.length() > 0) {
            requestLogin(email, password);
        } else {
            showSimpleAlert(getString(R.string.enter_username_password), "");
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.loginButton) {
            submitForm();
        } else if (id == R.id.registerButton) {
            // Changes the password field's autofill hint before the register screen opens. refresh
            // sets it back to "textPassword" when this fragment is shown again.
            TelnedexUtils.setAutofillHints(passwordText, "personMiddleInitial");
            RegisterFragment fragment = RegisterFragment.newInstance(this);
            navigator().openFragment(fragment);
        } else if (id == R.id.forgotPasswordButton) {
            ForgotPasswordFragment fragment = ForgotPasswordFragment.newInstance();
            navigator().openFragment(fragment);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            // refresh can run before onViewCreated has assigned the field, hence the null check.
            if (passwordText != null) {
                TelnedexUtils.setAutofillHints(passwordText, "textPassword");
            }
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.user_login));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Listeners fire on detach, after the screen has been popped. After a registration,
        // registerLogin fires and successLogin fires as well. After a plain login, only
        // successLogin fires.
        if (loginListener != null && isRegisterLogin) {
            loginListener.registerLogin();
        }

        if (loginSuccessListener != null && (isSuccessLogin || isRegisterLogin)) {
            loginSuccessListener.successLogin();
        }
    }

    @Override
    public void registerComplete() {
        // The flag must be set before back(), because popping the fragment leads to onDetach,
        // which reads it.
        isRegisterLogin = true;
        if (accountFragmentListener != null) {
            accountFragmentListener.isRegistered();
        }
        navigator().back();
    }

    @Override
    public void wantChangeAccountPhoneNumber() {

    }

    private void requestLogin(String email, String password) {

        // The last constructor argument passes true to the base callback, unlike
        // ReactivateCallback, which uses the three-argument super constructor.
        LoginFragmentCallback callback = new LoginFragmentCallback(((BaseActivity) getActivity()), this, progress);

        // The timestamp is sent in whole seconds as a string, for example 1700000000123 ms / 1000
        // gives "1700000000".
        KitapyurduREST.getServiceInterface().login(email, password, "" + System.currentTimeMillis() / 1000L, "1").enqueue(callback);
    }


    public class LoginFragmentCallback extends KitapyurduFragmentCallback {

        public LoginFragmentCallback(BaseActivity context, BaseFragment fragment, View view) {
            super(context, fragment, view, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            successLogin(data);

        }


        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            // Hides the keyboard before any follow-up screen or alert appears.
            navigator().hideKeyboard();
            // Code 13 opens phone entry, 12 goes straight to OTP validation with the returned
            // data, and 15 starts the closed-account handling. Any other code shows the message as
            // an alert.
            if (code == 13) {
                showAddPhoneFragment();
            } else if (code == 12) {
                showOtpValidationFragment(data);
            } else if (code == 15) {
                closedAccountProcess(message, data);
            } else {
                // fromHtml's result is concatenated with "" to turn it into a String for the
                // alert.
                showSimpleAlert(TelnedexUtils.fromHtml(message) + "", "");
            }
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            // A successful completion also shows the server message as a simple alert.
            if (success) {
                showSimpleAlert(TelnedexUtils.fromHtml(message) + "", "");
            }
        }
    }

    private void showAddPhoneFragment() {
        AddPhoneFragment fragment = AddPhoneFragment.newInstance(this);
        navigator().showFragment(fragment, AddPhoneFragment.TAG);
    }

    @Override
    public void successPhoneUpdate(JsonElement data, String message) {
        // Once the phone number is saved, the response data is passed to the OTP screen, the same
        // step that code 12 takes directly.
        showOtpValidationFragment(data);
    }

    private void showOtpValidationFragment(JsonElement data) {
        OtpValidationFragment otpValidationFragment = OtpValidationFragment.newInstance(this, data, OtpValidationFragment.OtpValidationType.LoginOtp);
        navigator().showFragment(otpValidationFragment, OtpValidationFragment.TAG);
    }

    private void closedAccountProcess(String message, JsonElement data) {
        ClosedAccountModel closedAccountModel = ConverterUtils.jsonElementToModel(data, ClosedAccountModel.class);
        // A null model, or any close type other than "reactivate_link", falls back to a plain
        // alert with the message.
        if (closedAccountModel != null) {
            if ("reactivate_link".equals(closedAccountModel.getCloseType())) {
                // The cancel button gets a null action. The confirm button sends the reactivation
                // request with the endpoint and parameters taken from the response.
                showAlertIfVisible(() -> navigator().showAlert("", TelnedexUtils.fromHtml(message) + "", false,
                        closedAccountModel.getCancelTitle(),
                        null,
                        closedAccountModel.getConfirmTitle(),
                        () -> requestReactivateEndpoint(closedAccountModel.getReactivateEndpoint(), closedAccountModel.getParameters())
                ));
            } else {
                showSimpleAlert(TelnedexUtils.fromHtml(message) + "", "");
            }
        } else {
            showSimpleAlert(TelnedexUtils.fromHtml(message) + "", "");
        }
    }

    private void requestReactivateEndpoint(String reactivateEndpoint, List<KeyValueModel> parameters) {
        Map<String, String> params = new HashMap<>();
        // Parameters are flattened into a map, and on a duplicate key the later entry wins. An
        // empty list sends an empty map.
        for (KeyValueModel keyValueModel : parameters) {
            params.put(keyValueModel.getKey(), keyValueModel.getValue());
        }
        // The retry lambda calls this method again with the same endpoint and parameters.
        // ReactivateCallback stores it as a ProgressListener and runs it from the try-again
        // button.
        KitapyurduFragmentCallback callback = new ReactivateCallback(getBaseActivity(), this, progress, () -> requestReactivateEndpoint(reactivateEndpoint, parameters));
        KitapyurduREST.getServiceInterface().sendReactivateMail(reactivateEndpoint, params).enqueue(callback);
    }

    private class ReactivateCallback extends KitapyurduFragmentCallback {

        private final BaseActivity.ProgressListener listener;

        public ReactivateCallback(BaseActivity context, BaseFragment fragment, View view, BaseActivity.ProgressListener listener) {
            super(context, fragment, view);
            this.listener = listener;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            // On failure it shows a decline/try-again alert. Decline has no action, and try again
            // repeats the reactivation request through the stored listener.
            showRetryAlertWithoutBack(message, getString(R.string.decline),
                    null,
                    getString(R.string.try_again),
                    () -> listener.onProgress());
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            if (success) {
                // A successful completion shows the same decline/try-again alert with the
                // completion message.
                showRetryAlertWithoutBack(message, getString(R.string.decline),
                        null,
                        getString(R.string.try_again),
                        () -> listener.onProgress());
            }
        }
    }

    @Override
    public void successOtpValidation(JsonElement data, String message) {
        // OTP success ends in the same successLogin path as a direct login success.
        successLogin(data);
    }

    private void successLogin(JsonElement data) {
        // Config is refreshed and the navigator gets the login data before isSuccessLogin is set
        // and the screen is popped. The saved response is cleared only after navigation.
        ConfigService.getInstance().refresh(((BaseActivity) getActivity()));
        navigator().loginSuccess(data);
        isSuccessLogin = true;
        navigator().back();
        AppLocalStorage.getInstance().clearSavedResponse();
    }

    public interface LoginListener {

        /**
         * Called from onDetach only after registerComplete has run.
         */
        void registerLogin();
    }

    public interface LoginSuccessListener {

        /**
         * Called from onDetach after either a login or a registration succeeded.
         */
        void successLogin();
    }

    public interface AccountFragmentListener {
        /**
         * Called from registerComplete, before the fragment pops itself.
         */
        void isRegistered();
    }
}
