/*
 * Non-cancelable dialog that collects a phone number, checks its length and asks the server to
 * send an SMS. Subclasses reuse the same layout by overriding the text setters, the request and
 * the success step. Control runs from onClickUpdatePhone to requestUpdatePhone, then
 * RequestUpdateCallback, successRequestUpdate and successAddPhone, which stores the response and
 * dismisses. The listener is called in onDetach, and only after a success, with the stored data
 * and message.
 */
package com.telnedex.kitapyurdu.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EditTextUtils;

public class AddPhoneFragment extends BaseDialogFragment {

    public static final String TAG = AddPhoneFragment.class.getSimpleName();

    /**
     * Hold the last successful response until onDetach passes it on; the message starts empty
     * rather than null.
     */
    private JsonElement data;
    private String message = "";
    protected boolean isSuccessAddPhone;
    protected AddPhoneFragmentListener listener;
    protected View viewProgress;
    protected TextView textViewError;
    protected TextView textViewTitle;
    protected TextView editTextViewTitle;
    protected TextView textViewDesc;
    protected Button btnUpdate;
    private EditText editTextPhone;
    /**
     * Read in onViewCreated, so factories must set it before the view is created; defaults to
     * showing the title.
     */
    protected boolean isEditTextTitleVisible = true;

    public static AddPhoneFragment newInstance(AddPhoneFragmentListener listener) {
        AddPhoneFragment fragment = new AddPhoneFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_phone, null);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewProgress = view.findViewById(R.id.progress);
        editTextPhone = view.findViewById(R.id.editTextPhoneNumber);
        textViewError = view.findViewById(R.id.textViewError);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        editTextViewTitle = view.findViewById(R.id.editTextViewTitle);
        textViewDesc = view.findViewById(R.id.textViewDesc);
        btnUpdate = view.findViewById(R.id.btnUpdate);

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        btnUpdate.setOnClickListener(v -> onClickUpdatePhone());

        EditTextUtils.setListenerClearButton(editTextPhone, view.findViewById(R.id.btnClearPhoneNumber));

        // These hooks run after every view is bound, so overrides may use the protected view
        // fields.
        setTextViewDesc();
        setTextViewTitle();
        setConfirmButtonText();
        setEditTextViewTitleVisible(isEditTextTitleVisible);
    }

    public void setEditTextViewTitleVisible(boolean isVisible){
        if (isVisible) {
            editTextViewTitle.setVisibility(View.VISIBLE);
        } else {
            editTextViewTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook; the button keeps its layout text unless a subclass overrides this.
     */
    protected void setConfirmButtonText() {

    }

    protected void setTextViewDesc() {
        textViewDesc.setText(getString(R.string.add_phone_desc_for_login));
    }

    protected void setTextViewTitle() {
        textViewTitle.setText(getString(R.string.otp_add_phone_title));
    }

    protected void showErrorText(String text) {
        textViewError.setText(text);
        textViewError.setVisibility(View.VISIBLE);
        textViewError.announceForAccessibility(text);
    }

    protected void onClickUpdatePhone() {
        String phone = getPhoneNumber();
        // Accepts 4 to 20 characters after formatting is stripped: "(555) 123 45 67" becomes
        // "5551234567" (10) and passes, while "123" is rejected.
        if (phone.length() > 20 || phone.length() <= 3) {
            showErrorText(getString(R.string.phone_validate_error));
        } else {
            requestUpdatePhone(phone);
        }
    }

    protected void requestUpdatePhone(String phoneNumber) {
        RequestUpdateCallback requestUpdateCallback = new RequestUpdateCallback((BaseActivity) getActivity(), this, viewProgress);
        KitapyurduREST.getServiceInterface().sendSms(phoneNumber).enqueue(requestUpdateCallback);
    }

    protected String getPhoneNumber() {
        // Only parentheses and spaces are removed; dashes, plus signs and other characters stay.
        // The parentheses are escaped because replaceAll treats its first argument as a regex.
        return editTextPhone.getText().toString().replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
    }

    /**
     * Hook between a successful request and finishing; the base goes straight to success, while a
     * subclass may chain another request here.
     */
    protected void successRequestUpdate(JsonElement data, String message) {
        successAddPhone(data, message);
    }

    protected void successAddPhone(JsonElement data, String message) {
        this.data = data;
        this.message = message;
        this.isSuccessAddPhone = true;
        // Dismissal leads to detach, where the stored data reaches the listener.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is held strongly and may be null; without a success flag nothing is
        // reported.
        if (isSuccessAddPhone && listener != null) {
            listener.successPhoneUpdate(data, message);
        }
    }

    protected class RequestUpdateCallback extends KitapyurduFragmentCallback {

        public RequestUpdateCallback(BaseActivity activity, Fragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Runs after the base callback's own success handling, so subclasses overriding
            // successRequestUpdate change what happens next.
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
            // On success the completion message is also shown in the error text view.
            if (isSuccessRequest) {
                showErrorText(message);
            }
        }
    }

    public interface AddPhoneFragmentListener {
        void successPhoneUpdate(JsonElement data, String message);
    }
}
