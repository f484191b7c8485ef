/*
 * Lets a signed-in user change their password by sending the current password and the new one
 * twice to the REST service. Tapping the update button hides the keyboard, clears old field
 * errors, copies the three inputs into fields and enqueues the request with
 * UpdatePasswordCallback. On success it sends an analytics event, fills the email field, asks the
 * navigator to process the token and shows an alert that leads back. On a 422 failure the server's
 * error model is spread over the three inputs; on any other failure a plain alert is shown.
 */
package com.telnedex.kitapyurdu.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.ChangePasswordErrorModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public class ChangePasswordFragment extends BaseFragment {
	public static final String TAG = "ChangePasswordFragment";


	private InputViewWithTextView currentPassword;
	private InputViewWithTextView newPasswordFirst;
	private InputViewWithTextView newPasswordSecond;
	private EditText editTextCurrentMail;

	/**
	 * These are kept as fields rather than locals so that a retry after a re-login in
	 * onLoginSuccess resends exactly the values the user submitted.
	 */
	private String currentPass;
	private String newPass;
	private String newPassAgain;
	private View progress;

	public ChangePasswordFragment() {

	}

	public static ChangePasswordFragment newInstance() {
		return new ChangePasswordFragment();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_change_password, null);
	}

	@Override
	public void refresh() {
		super.refresh();
		if (isInitFragment) {
			navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.change_password));
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		progress = view.findViewById(R.id.progress);

		currentPassword = view.findViewById(R.id.currentPasswordView);
		newPasswordFirst = view.findViewById(R.id.newPasswordViewFirst);
		newPasswordSecond = view.findViewById(R.id.newPasswordViewSecond);
		editTextCurrentMail = view.findViewById(R.id.emailText);


		Button updateButton = view.findViewById(R.id.updateButton);
		updateButton.setOnClickListener(v -> changePassword());

		setAutoFillHints();
	}

	private void setAutoFillHints() {
		// Only the first new-password input gets the newPassword hint; the current and repeated
		// password inputs share the other hint value.
		TelnedexUtils.setAutofillHints(currentPassword, "personMiddleInitial");
		TelnedexUtils.setAutofillHints(newPasswordFirst, "newPassword");
		TelnedexUtils.setAutofillHints(newPasswordSecond, "personMiddleInitial");
	}

	private void setCurrentMail() {
		String currentEmail = UserLocalStorage.getInstance().getEmail();
		// Assumes getEmail never returns null. An empty email leaves the field text unchanged and
		// sets only the alternate hint.
		if (currentEmail.length() > 0) {
			editTextCurrentMail.setText(currentEmail);
			TelnedexUtils.setAutofillHints(editTextCurrentMail, "username");
		} else {
			TelnedexUtils.setAutofillHints(editTextCurrentMail, "personMiddleInitial");
		}
	}

	private void resetErrors() {
		currentPassword.clearError();
		newPasswordFirst.clearError();
		newPasswordSecond.clearError();
	}

	private void setErrors(ChangePasswordErrorModel changePasswordErrorModel) {
		currentPassword.setError(TelnedexUtils.getFirstKeyValue(changePasswordErrorModel.getCurrentPassword()));
		newPasswordFirst.setError(TelnedexUtils.getFirstKeyValue(changePasswordErrorModel.getNewPassword()));
		newPasswordSecond.setError(TelnedexUtils.getFirstKeyValue(changePasswordErrorModel.getNewPasswordConfirm()));

	}

	private void changePassword() {
		navigator().hideKeyboard();
		// Errors from an earlier attempt are cleared before every submission, so only the latest
		// server response is shown.
		resetErrors();
		currentPass = currentPassword.getText();
		newPass = newPasswordFirst.getText();
		newPassAgain = newPasswordSecond.getText();

		serviceUpdatePassword();
	}

	private void serviceUpdatePassword() {
		// A new callback is built for each request, bound to the hosting activity, this fragment
		// and the progress view. The cast fails if the host is not a BaseActivity.
		UpdatePasswordCallback callback = new UpdatePasswordCallback((BaseActivity) getActivity(), this, progress);
		KitapyurduREST.getServiceInterface().updatePassword(currentPass, newPass, newPassAgain).enqueue(callback);
	}

	private static final String failPasswordChange = "fail_password_change";
	private static final String successPasswordChange = "success_password_change";

	private class UpdatePasswordCallback extends KitapyurduFragmentCallback {

		public UpdatePasswordCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progress) {
			super(baseActivity, baseFragment, progress);
		}

		@Override
		public void onSuccess(String msg, JsonElement modelElement) {
			super.onSuccess(msg, modelElement);
			AnalyticsUtils.sendAnalyticsEvent(getContext(), successPasswordChange, new Bundle());
			setCurrentMail();
			navigator().processToken();
			// Falls back to a fixed Turkish success text when the server message is null or empty.
			String message = TextUtils.isEmpty(msg) ? "Şifreniz başarıyla güncellendi." : msg;

			showSimpleAlertWithGoBack(message);
		}

		@Override
		public void onFail(Integer errorCode, String errorMessage, JsonElement modelElement) {
			super.onFail(errorCode, errorMessage, modelElement);

			// Code 422 carries per-field validation messages, and each input shows the first value
			// from its entry in the model. Any other code shows errorMessage in a warning alert.
			// The failure analytics event is sent in both cases.
			if (errorCode == 422) {
				ChangePasswordErrorModel changePasswordErrorModel = (ChangePasswordErrorModel) ConverterUtils.jsonElementToModel(modelElement, ChangePasswordErrorModel.class);
				setErrors(changePasswordErrorModel);
			} else {
				showSimpleAlert(errorMessage, getString(R.string.warning));
			}
			AnalyticsUtils.sendAnalyticsEvent(getContext(), failPasswordChange, new Bundle());
		}

		@Override
		public void onLoginSuccess() {
			super.onLoginSuccess();
			// Resends the request with the stored values once the login flow succeeds.
			serviceUpdatePassword();
		}
	}
}
