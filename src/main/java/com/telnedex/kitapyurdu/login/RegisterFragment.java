/*
 * Registration screen that checks a sign-up form and sends it to the server, then stores the new
 * session. onViewCreated binds the views and builds two tappable texts, one for the privacy policy
 * and one for the newsletter. Each text fetches content that AggrementCallback shows in an
 * InformationWebviewFragment. registerUser checks the fields, and requestRegister posts them once.
 * On success, RegisterCallback hands the parsed tokens to registerComplete, which saves them,
 * refreshes config and navigates back. RegisterListener is told only later, in onDetach, once
 * isRegisterComplete is set; isRequesting blocks repeat submissions until the request completes.
 */
package com.telnedex.kitapyurdu.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ConfigAppRules;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.RegisterResponseModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.CustomTypefaceSpan;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

/**
 * Build through newInstance so the listener and tab bar flag are set before the fragment is shown.
 */
public class RegisterFragment extends BaseFragment {
    public static final String TAG = "RegisterFragment";
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout_* attributes are not
        // resolved against the container.
        return inflater.inflate(R.layout.layout_register, null);
    }

    private TextView termsOfConditions;
    private CheckBox aggreement;
    private EditText editTextName, editTextSurname, editTextMail, editTextPassword, editTextAgainPassword;

    /**
     * Assigned only by newInstance; onDetach checks it for null before calling it.
     */
    private RegisterListener registerListener;
    private View progress;
    /**
     * Set by registerComplete just before navigating back, and read in onDetach to decide whether
     * to notify the listener.
     */
    private boolean isRegisterComplete;
    private TextView textCampaignNewsletter;
    private CheckBox checkboxCampaignNewsletter;
    /**
     * True from the moment a register call is enqueued until RegisterCallback.onComplete clears
     * it.
     */
    private boolean isRequesting;

    private void setRegisterListener(RegisterListener registerListener) {
        this.registerListener = registerListener;
    }

    /**
     * Sets the listener and clears tabbarVisible, so the screen opens with the tab bar flag off.
     */
    public static RegisterFragment newInstance(RegisterListener registerListener) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setRegisterListener(registerListener);
        fragment.tabbarVisible = false;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button goes through registerUser's validation first and never calls requestRegister
        // directly.
        view.findViewById(R.id.btnRegister).setOnClickListener(v -> registerUser());
        progress = view.findViewById(R.id.progress);
        termsOfConditions = view.findViewById(R.id.termsOfConditions);
        textCampaignNewsletter = view.findViewById(R.id.textview_campaign_newsletter);
        checkboxCampaignNewsletter = view.findViewById(R.id.checkbox_campaign_newsletter);
        editTextName = view.findViewById(R.id.editTextName);
        editTextSurname = view.findViewById(R.id.editTextSurname);
        editTextMail = view.findViewById(R.id.editTextMail);
        editTextPassword = view.findViewById(R.id.editTextPassword);
        editTextAgainPassword = view.findViewById(R.id.editTextAgainPassword);

        aggreement = view.findViewById(R.id.aggreement);

        // Pairs each input with its own clear button.
        EditTextUtils.setListenerClearButton(editTextName, view.findViewById(R.id.btn_clear_nameText));
        EditTextUtils.setListenerClearButton(editTextSurname, view.findViewById(R.id.btn_clear_surnameText));
        EditTextUtils.setListenerClearButton(editTextMail, view.findViewById(R.id.btn_clear_emailText));
        EditTextUtils.setListenerClearButton(editTextPassword, view.findViewById(R.id.btnClearPassword));
        EditTextUtils.setListenerClearButton(editTextAgainPassword, view.findViewById(R.id.btnClearAgainPassword));

        // These run after all findViewById calls because they use the text views and inputs bound
        // above.
        setTermsOfConditions();
        setCampaignNewsletter();
        setAutoFillHints();
    }

    private void setAutoFillHints() {
        TelnedexUtils.setAutofillHints(editTextName, "personGivenName");
        TelnedexUtils.setAutofillHints(editTextSurname, "personFamilyName");
        TelnedexUtils.setAutofillHints(editTextMail, "newUsername");
        TelnedexUtils.setAutofillHints(editTextPassword, "newPassword");
        // Both password inputs use the same "newPassword" hint so autofill can offer one generated
        // password for both.
        TelnedexUtils.setAutofillHints(editTextAgainPassword, "newPassword");
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar title is only changed when BaseFragment's isInitFragment flag is set.
        if(isInitFragment){
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.user_register));
        }
    }

    private void setTermsOfConditions() {
        String firstPart = getString(R.string.privacy_policy);
        String secondPart = getString(R.string.read_apply2);
        String fullText = firstPart + secondPart;
        // fullText starts with firstPart, so from is 0 and to is firstPart's length; for example,
        // a 14-character policy string highlights positions 0 to 14.
        int from = fullText.indexOf(firstPart);
        int to = from + firstPart.length();
        // The whole TextView is clickable, not just the highlighted span.
        termsOfConditions.setOnClickListener(v -> getPrivacyPolicy());
        setCheckboxText(termsOfConditions, from, to, fullText);
    }

    private void setCampaignNewsletter() {
        String fullText = getString(R.string.campaign_newsletter);
        String firstPart = getString(R.string.electronic_message);
        // electronic_message must appear inside campaign_newsletter; otherwise indexOf gives -1
        // and setSpan rejects the negative start.
        int from = fullText.indexOf(firstPart);
        int to = from + getString(R.string.electronic_message).length();
        textCampaignNewsletter.setOnClickListener(v -> getCampaignNewsletterInformation());
        setCheckboxText(textCampaignNewsletter, from, to, fullText);
    }

    /**
     * Marks the half-open range [from, to) of fullText as bold Roboto in the orange color, leaving
     * the rest plain.
     */
    private void setCheckboxText(TextView textView, int from, int to, String fullText) {
        int orangeColor = getResources().getColor(R.color.orange);

        SpannableStringBuilder sb = new SpannableStringBuilder(fullText);
        sb.setSpan(null, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The font is loaded from assets on every call, once for each of the two texts.
        Typeface sourceSansProBoldTypeFace = Typeface.createFromAsset(App.getAppContext().getAssets(), "fonts/Roboto-Bold.ttf");
        sb.setSpan(new CustomTypefaceSpan(sourceSansProBoldTypeFace), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(orangeColor), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sb, TextView.BufferType.SPANNABLE);
    }

    private boolean isValidTextFieldLength(EditText editText, int minLength, int maxLength) {
        // Both bounds are inclusive and the text is not trimmed, so spaces count; with min 2 and
        // max 50, lengths 2 and 50 pass, while 1 and 51 fail.
        return editText.getText().length() >= minLength && editText.getText().length() <= maxLength;
    }

    private void getPrivacyPolicy() {
        AggrementCallback aggrementCallback = new AggrementCallback((BaseActivity) getActivity(), this, progress);
        // AggrementCallback turns the response into a webview page.
        KitapyurduREST.getServiceInterface().getPrivacyPolicy().enqueue(aggrementCallback);
    }

    private void getCampaignNewsletterInformation() {
        AggrementCallback aggrementCallback = new AggrementCallback((BaseActivity) getActivity(), this, progress);
        try {
            // Any exception along this config chain, including a null link, sends control to the
            // key lookup below.
            String informationId = ConfigService.getInstance().getConfig().getInformation().getCampaignNewsletterId();
            KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(aggrementCallback);
        } catch (Exception e) {
            // Config has no newsletter information id; look it up by key instead
            InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "kvkk", (key, url, informationId) -> {
                // A URL result takes precedence and is opened through URLConverter; otherwise a
                // non-empty id is fetched like the config path; if both are empty, nothing is
                // shown.
                if (!TextUtils.isEmpty(url)) {
                    URLConverter urlConverter = new URLConverter(getBaseActivity(), url);
                    urlConverter.convert();
                } else if (!TextUtils.isEmpty(informationId)) {
                    KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(aggrementCallback);
                }
            });
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported; for example, a valid
     * name with an empty surname under a minimum of 1 shows only the surname error.
     */
    private void registerUser() {
        ConfigAppRules.ValidationModel validationRules = ConfigUtils.getValidationRules();
        if (!isValidTextFieldLength(editTextName, validationRules.getFirstname().getMinLength(), validationRules.getFirstname().getMaxLength())) {
            showSimpleAlert(getString(R.string.name_field_error, validationRules.getFirstname().getMinLength(), validationRules.getFirstname().getMaxLength()), getString(R.string.warning));
            return;
        }
        if (!isValidTextFieldLength(editTextSurname, validationRules.getLastname().getMinLength(), validationRules.getLastname().getMaxLength())) {
            showSimpleAlert(getString(R.string.lastname_field_error, validationRules.getLastname().getMinLength(), validationRules.getLastname().getMaxLength()), getString(R.string.warning));
            return;
        }
        if (!isValidTextFieldLength(editTextMail, validationRules.getEmail().getMinLength(), validationRules.getEmail().getMaxLength())) {
            showSimpleAlert(getString(R.string.mail_length_field_error, validationRules.getEmail().getMinLength(), validationRules.getEmail().getMaxLength()), getString(R.string.warning));
            return;
        }
        if (!TelnedexUtils.isValidEmail(editTextMail.getText().toString())) {
            showSimpleAlert(getString(R.string.mail_field_error), getString(R.string.warning));
            return;
        }
        // The password is only required to be non-empty; no length rule from the config is applied
        // to it.
        if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
            showSimpleAlert(getString(R.string.password_field_error), getString(R.string.warning));
            return;
        }
        // An exact, case-sensitive string comparison between the two password inputs.
        if (!editTextPassword.getText().toString().equals(editTextAgainPassword.getText().toString())) {
            showSimpleAlert(getString(R.string.parola_compatible), getString(R.string.warning));
            return;
        }
        if (!aggreement.isChecked()) {
            showSimpleAlert(getString(R.string.read_privacy_policy_and_apply), getString(R.string.warning));
            return;
        }
        // Reached only after every check above has passed.
        requestRegister();
    }

    private void requestRegister() {
        // A second tap while a request is in flight is ignored.
        if (isRequesting) return;
        isRequesting = true;

        String name = editTextName.getText().toString();
        String lastName = editTextSurname.getText().toString();
        String email = editTextMail.getText().toString();
        String password = editTextPassword.getText().toString();
        // The server receives the newsletter choice as "1" or "0".
        String newsletter = checkboxCampaignNewsletter.isChecked() ? "1" : "0";

        KitapyurduREST.getServiceInterface()
                .register(name, lastName, email, password, newsletter)
                .enqueue(new RegisterCallback((BaseActivity) getActivity(), this, progress));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (registerListener != null && isRegisterComplete)
            registerListener.registerComplete();
    }

    /**
     * Shared base for both callbacks: each failure message is shown in an alert, and a successful
     * completion shows the server message as well.
     */
    private class GeneralCallback extends KitapyurduFragmentCallback {

        public GeneralCallback(BaseActivity activity, BaseFragment callerFragment, View progress) {
            super(activity, callerFragment, progress, true);
        }

        @Override
        public void onFail(Integer messageCode, String failMessage, JsonElement response) {
            super.onFail(messageCode, failMessage, response);
            showSimpleAlert(failMessage, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isSuccessfully, String message) {
            super.onComplete(isSuccessfully, message);

            // A successful completion's message is shown even though onSuccess also runs.
            if (isSuccessfully) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

    }

    /**
     * Opens the returned information's description as HTML data in a webview, with its title and
     * the tab bar flag off.
     */
    private class AggrementCallback extends GeneralCallback {
        public AggrementCallback(BaseActivity activity, BaseFragment callerFragment, View progress) {
            super(activity, callerFragment, progress);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement response) {
            super.onSuccess(successMessage, response);
            ScreenOpenParams params = new ScreenOpenParams();
            params.setTabbarVisible(false);
            InformationModel model = new Gson().fromJson(response, InformationModel.class);

            InformationWebviewFragment informationWebviewFragment = InformationWebviewFragment.newInstance(model.getDescription(), model.getTitle(), null, InformationWebviewFragment.WebViewLoadDataType.Data, params);
            navigator().openFragment(informationWebviewFragment);
        }

    }

    /**
     * Handles the register call; onComplete re-enables submission whenever it runs.
     */
    private class RegisterCallback extends GeneralCallback {

        public RegisterCallback(BaseActivity activity, BaseFragment callerFragment, View progress) {
            super(activity, callerFragment, progress);
        }

        @Override
        public void onSuccess(String successMessage, JsonElement response) {
            super.onSuccess(successMessage, response);

            RegisterResponseModel registerResponseModel = null;

            // If parsing fails, the model stays null and registerComplete still runs, storing the
            // email and login flag without tokens.
            try {
                registerResponseModel = new Gson().fromJson(response, RegisterResponseModel.class);
            } catch (Exception ignored) {
            }

            registerComplete(registerResponseModel);
        }

        @Override
        public void onComplete(boolean isSuccessfully, String message) {
            super.onComplete(isSuccessfully, message);
            isRequesting = false;
        }
    }

    /**
     * Runs only from a successful register response and reads the email from the input rather than
     * from the response.
     */
    private void registerComplete(RegisterResponseModel registerResponseModel) {
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "sign_up", new Bundle());

        UserLocalStorage preferences = UserLocalStorage.getInstance();
        preferences.setEmail(editTextMail.getText().toString());
        preferences.setIsLogin("true");

        if (registerResponseModel != null
                && registerResponseModel.getTokens() != null) {
            String accessToken = registerResponseModel.getTokens().getAccessToken();
            String refreshToken = registerResponseModel.getTokens().getRefreshToken();
            // Empty tokens are skipped, so any earlier stored value is kept instead of being
            // overwritten.
            if (!TextUtils.isEmpty(accessToken)) {
                preferences.setAccessToken(accessToken);
            }
            if (!TextUtils.isEmpty(refreshToken)) {
                preferences.setRefreshToken(refreshToken);
            }
        }
        // Called after all setters so the email, login flag and tokens are applied together.
        preferences.apply();

        // Cleared so the chat bot status is requested again for the new session.
        StaticVariables.setIsChatBotStatusRequested(false);

        // Config refresh errors are only logged and do not stop the completion steps below.
        try {
            ConfigService.getInstance().refresh((BaseActivity) getActivity());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // Must be set before back(), so onDetach sees it and notifies the listener.
        isRegisterComplete = true;
        // Runs after the tokens have been saved above.
        navigator().processToken();
        navigator().back();
    }
}
