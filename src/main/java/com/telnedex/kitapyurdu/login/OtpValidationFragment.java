/*
 * Shows a dialog that cannot be cancelled, where the user types a six-digit SMS code, mirrors each
 * typed digit into a row of circle TextViews, and runs a countdown before a resend button appears.
 * The factory sets the listener, the OTP payload and its type. When a payload exists,
 * onViewCreated reads the phone number and remaining seconds from it by type and wires the approve
 * and resend buttons. Approve sends the code through OtpValidationCallback, which on success
 * stores the reply and dismisses; onDetach then passes the stored data to the listener. Subclasses
 * change the text and the two service calls through the protected hooks.
 */
package com.telnedex.kitapyurdu.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.EnableOtpModel;
import com.telnedex.kitapyurdu.model.LoginOtpModel;
import com.telnedex.kitapyurdu.model.OtpModel;
import com.telnedex.kitapyurdu.model.UpdatePhoneModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OtpValidationFragment extends BaseDialogFragment {

    public final static String TAG = "OtpValidationFragment";

    /**
     * orderConfirmOtp has no branch in getPhoneNumber or startTimer(JsonElement), so it gets an
     * empty phone number and a zero-second timer, which shows the resend button at once.
     */
    public enum OtpValidationType {
        LoginOtp,
        PhoneUpdateOtp,
        EnableOtp,
        orderConfirmOtp
    }

    public interface OtpValidationFragmentListener {
        void successOtpValidation(JsonElement otpData, String succesMessage);
        void wantChangeAccountPhoneNumber();
    }

    protected OtpValidationFragmentListener listener;

    protected JsonElement otpData;
    protected OtpValidationType otpType;

    protected String phoneNumber;
    protected String succesMessage = "";
    /**
     * Only OtpValidationCallback.onSuccess sets this, so a dismissal by cancel or back never
     * reaches the listener in onDetach.
     */
    protected boolean isOtpSuccess = false;

    protected View circleInputContainer;
    protected EditText editTextSmsCode;
    protected TextView textViewError;
    protected View progress;
    protected Button btnApprove;
    protected Button btnCancel;
    protected Button btnChangeNumber;
    protected TextView textViewOtpDesc;
    protected TextView textViewOtpTitle;
    protected TextView textViewOtpDesc2;
    protected TextView textViewTimeDesc;
    protected Button btnResend;

    private List<TextView> circleIcons;
    private CountDownTimer countDownTimer;

    // waiting time in seconds before an sms can be resent
    protected int smsResendTime = 120;

    /**
     * The values go into fields, not a Bundle, so a fragment rebuilt through the no-argument
     * constructor starts with listener, otpData and otpType all null.
     */
    public static OtpValidationFragment newInstance(OtpValidationFragmentListener listener,
                                                    JsonElement otpData,
                                                    OtpValidationType otpType) {

        OtpValidationFragment otpValidationFragment = new OtpValidationFragment();
        otpValidationFragment.listener = listener;
        otpValidationFragment.otpData = otpData;
        otpValidationFragment.otpType = otpType;

        return otpValidationFragment;
    }

    public OtpValidationFragment() {
        //default constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_otp_validation, null);

        // The transparent window background lets the layout's own shape show. The title feature is
        // requested here because requestFeature must come before the dialog gets its content view.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Outside touches no longer close the dialog, but the back override in onCreateDialog
        // still dismisses it, without reporting success.
        setCancelable(false);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Back dismisses with state loss allowed, so it still works after state has been saved;
        // the dialog built by super is discarded.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    /**
     * Keeps only those of the first count children that are TextViews. The length filter caps
     * input at count characters, so the watcher's indexes stay inside circleIcons while all of
     * those children are TextViews.
     */
    private void setListCircleIcons(LinearLayout lnCircleIcons, int count) {
        circleIcons = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (lnCircleIcons.getChildAt(i) instanceof TextView){
                circleIcons.add((TextView) lnCircleIcons.getChildAt(i));
            }
        }
        editTextSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout lnCircleIcons = view.findViewById(R.id.lnCircleIcons);
        editTextSmsCode = view.findViewById(R.id.editTextSmsCode);
        textViewError = view.findViewById(R.id.textViewError);
        btnResend = view.findViewById(R.id.btnResend);
        progress = view.findViewById(R.id.progress);
        btnApprove = view.findViewById(R.id.btnApprove);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnChangeNumber = view.findViewById(R.id.btnChangePhoneNumber);
        textViewOtpDesc = view.findViewById(R.id.textViewOtpDesc);
        textViewOtpTitle = view.findViewById(R.id.textViewOtpTitle);
        textViewOtpDesc2 = view.findViewById(R.id.textViewOtpDesc2);
        circleInputContainer = view.findViewById(R.id.circleInputContainer);
        textViewTimeDesc = view.findViewById(R.id.textViewTimeDesc);

        // Timer text and resend start hidden; startTimer shows the timer text, and its onFinish
        // shows resend.
        textViewTimeDesc.setVisibility(View.GONE);
        btnResend.setVisibility(View.GONE);
        editTextSmsCode.setVisibility(View.VISIBLE);
        circleInputContainer.setVisibility(View.VISIBLE);
        btnChangeNumber.setVisibility(View.GONE);

        textViewError.setVisibility(View.GONE);

        btnCancel.setOnClickListener(view1 -> dismissAllowingStateLoss());

        // The watcher is attached before circleIcons is filled; that is only harmless because no
        // text has changed yet.
        editTextSmsCodeActions();
        setListCircleIcons(lnCircleIcons, 6);

        // With no payload, the timer is derived from the last send time, and approve, resend and
        // both descriptions stay unwired.
        if (otpData == null) {
            startTimer();
            return;
        }
        startTimer(otpData);
        initOtpDesc(textViewOtpDesc, getPhoneNumber());
        btnApprove.setOnClickListener(view12 -> onClickOtpValidation());
        btnResend.setOnClickListener(view13 -> requestResendSms());
        setTextViewDesc(textViewOtpDesc2);

    }

    protected void setTextViewDesc(TextView textViewDesc2) {
        textViewDesc2.setText(getString(R.string.otp_validation_desc_for_login));
    }

    /**
     * Seconds since the last send are subtracted from smsResendTime: a send 30 s ago with 120
     * gives 90. More than 120 s gives a negative value, which the int overload clamps to 0.
     */
    protected void startTimer() {
        long currentTime = System.currentTimeMillis() / 1000;
        long timerLeft = currentTime - StaticVariables.lastSmsSendTime;
        startTimer(smsResendTime - (int) timerLeft);
    }

    protected void onClickOtpValidation() {
        String smsCode = editTextSmsCode.getText().toString();
        // The length filter makes 6 the maximum, so only a full code is sent; shorter input only
        // shows the error.
        if (smsCode.length() < 6) {
            showErrorText(getString(R.string.sms_code_error));
        } else {
            requestOtpValidation();
        }
    }

    protected void requestResendSms() {
        // The progress view is handed to the callback; the cast requires the host activity to be a
        // BaseActivity.
        callServiceResendSms(new ResendSmsCallback((BaseActivity) getActivity(), this, progress));
    }

    protected void callServiceResendSms(ResendSmsCallback callback) {
        KitapyurduREST
                .getServiceInterface()
                .resendSms()
                .enqueue(callback);
    }

    /**
     * Parses the payload with the model class for otpType and reads the number through the shared
     * OtpModel type; orderConfirmOtp or a null parse gives "".
     */
    private String getPhoneNumber() {

        OtpModel tempOtpData = null;

        if (otpType == OtpValidationType.LoginOtp)
            tempOtpData = (OtpModel) ConverterUtils.jsonElementToModel(otpData, LoginOtpModel.class);
        else if (otpType == OtpValidationType.PhoneUpdateOtp)
            tempOtpData = (OtpModel) ConverterUtils.jsonElementToModel(otpData, UpdatePhoneModel.class);
        else if (otpType == OtpValidationType.EnableOtp)
            tempOtpData = (OtpModel) ConverterUtils.jsonElementToModel(otpData, EnableOtpModel.class);


        if (tempOtpData != null) {
            return tempOtpData.getPhoneNumber();
        }
        return "";
    }

    private void initOtpDesc(TextView textViewOtpDesc, String phoneNumber){

        String smsSentMsg = getString(R.string.sms_sent);
        String phoneNumarasi = phoneNumber;

        // Three cases. A number starting with "+" on a non-login type is only formatted. One
        // without "+" on a non-login type is formatted and given a "+". On login, a "+" number
        // stays as is, while one without "+" keeps its text and the message gets the ending_with
        // prefix.
        if (phoneNumarasi.startsWith("+") || otpType != OtpValidationType.LoginOtp){
            if (phoneNumarasi.startsWith("+") && otpType != OtpValidationType.LoginOtp){
                phoneNumarasi = StringUtils.getFormattedPhoneNumberWithoutParenthesses(phoneNumarasi);
            } else if (otpType != OtpValidationType.LoginOtp){
                phoneNumarasi = "+"+StringUtils.getFormattedPhoneNumberWithoutParenthesses(phoneNumarasi);
            }
        } else if (otpType == OtpValidationType.LoginOtp){
            smsSentMsg = getString(R.string.ending_with) + smsSentMsg;
        }
        // Only the phone number part of the combined text is made bold.
        textViewOtpDesc.setText(phoneNumarasi + smsSentMsg);
        // kalın font
        TextViewUtils.setBoldText(textViewOtpDesc, phoneNumarasi, R.color.black, getContext());

    }

    private void editTextSmsCodeActions() {
        editTextSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int j, int k) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
                // nothing to do
            }

            // The first loop puts typed character i into circle i and removes its drawable. The
            // second resets the remaining circles to empty text with the grey drawable. Typing
            // "12" fills circles 0 and 1 and leaves 2 to 5 grey.
            @Override
            public void afterTextChanged(Editable editable) {
                int i;
                for (i = 0; i < editable.length(); i++) {
                    circleIcons.get(i).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    circleIcons.get(i).setText(String.valueOf(editable.charAt(i)));
                }
                for (; i < circleIcons.size(); i++) {
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_bgcolor_grey_bbb_radius18);
                    drawable.setBounds(0, 0, 0, 0);
                    circleIcons.get(i).setText("");
                    circleIcons.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_bgcolor_grey_bbb_radius18, 0, 0, 0);
                }

            }
        });
        // A tap moves the cursor to the end, so new digits append and stay in step with the
        // left-to-right circles.
        editTextSmsCode.setOnClickListener(view -> {
            EditText edittext = (EditText) view;
            edittext.setSelection(edittext.getText().length());
        });
        editTextSmsCode.setOnEditorActionListener(editorActionListener);
    }

    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Masking keeps only the action bits, so DONE matches even when IME flags are set.
        // Returning true consumes it; other actions fall through to default handling.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager mgr = (InputMethodManager) editTextSmsCode.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr.isActive()) {
                // hide the soft keyboard
                mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    };

    /**
     * The timer is cancelled first, because onTick calls getString, which throws once the fragment
     * is detached. Success is reported here, after the dialog is gone, using the reply data stored
     * by OtpValidationCallback.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (otpData != null && listener != null && isOtpSuccess) {
            listener.successOtpValidation(otpData, succesMessage);
        }
    }

    /**
     * Shared by both request types. A failure clears the input, which resets the circles through
     * the watcher, and shows the server message. A success message also goes through
     * showErrorText.
     */
    protected class OtpCallback extends KitapyurduFragmentCallback{

        protected OtpCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onFail(Integer status, String message, JsonElement data) {
            super.onFail(status, message, data);
            editTextSmsCode.setText("");
            showErrorText(message);
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (isSuccess) {
                showErrorText(message);
            }
        }


    }

    public class OtpValidationCallback extends OtpCallback{

        private OtpValidationCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        /**
         * The reply data replaces the original payload before dismissal, so onDetach hands the
         * server's answer, not the input payload, to the listener.
         */
        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            succesMessage = message;
            otpData = data;
            isOtpSuccess = true;
            dismissAllowingStateLoss();
        }

    }

    public class ResendSmsCallback extends OtpCallback {


        private ResendSmsCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        /**
         * A resend restarts the countdown from the remaining seconds in the new reply and clears
         * both the typed code and any error.
         */
        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            editTextSmsCode.setText("");
            clearErrorText();
            startTimer(data);
        }


    }

    /**
     * Reads remainingSeconds with the model class for otpType; orderConfirmOtp falls to 0.
     */
    protected void startTimer(JsonElement data) {
        int remainingSeconds;

        if (otpType == OtpValidationType.PhoneUpdateOtp)
            remainingSeconds = new Gson().fromJson(data, UpdatePhoneModel.class).getRemainingSeconds();
        else if (otpType == OtpValidationType.LoginOtp)
            remainingSeconds = new Gson().fromJson(data, LoginOtpModel.class).getRemainingSeconds();
        else if (otpType == OtpValidationType.EnableOtp)
            remainingSeconds = new Gson().fromJson(data, EnableOtpModel.class).getRemainingSeconds();
        else
            remainingSeconds = 0;

        startTimer(remainingSeconds);
    }

    /**
     * Any running timer is cancelled so only one updates the label. For 90 s the timer runs 90000
     * ms and ticks each second, showing whole seconds left in bold between three strings. At the
     * end it hides the label and shows resend.
     */
    protected void startTimer(int remainingSeconds) {


        // negative values are clamped to zero
        if (remainingSeconds < 0) remainingSeconds = 0;

        if (countDownTimer != null)
            countDownTimer.cancel();

        textViewTimeDesc.setVisibility(View.VISIBLE);
        btnResend.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                String timeDesc = getString(R.string.otp_time_desc_start) + "<b>" + millisUntilFinished / 1000 + getString(R.string.otp_time_desc_middle) + "</b>" + getString(R.string.otp_time_desc_end);
                textViewTimeDesc.setText(TelnedexUtils.fromHtml(timeDesc));
            }

            public void onFinish() {
                textViewTimeDesc.setVisibility(View.GONE);
                btnResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    protected void showErrorText(String message) {
        textViewError.setText(message);
        textViewError.setVisibility(View.VISIBLE);
        textViewError.announceForAccessibility(message);
    }

    protected void clearErrorText(){
        textViewError.setText("");
        textViewError.setVisibility(View.GONE);
    }

    private void requestOtpValidation() {

        // The code is read again at send time, after onClickOtpValidation has checked its length.
        callServiceOtpValidation(new OtpValidationCallback((BaseActivity) getActivity(), OtpValidationFragment.this, progress),
                editTextSmsCode.getText().toString());
    }

    protected void callServiceOtpValidation(OtpValidationCallback callback, String smsCode) {
        KitapyurduREST
                .getServiceInterface()
                .sendOtpCode(smsCode, "1")
                .enqueue(callback);
    }
}
