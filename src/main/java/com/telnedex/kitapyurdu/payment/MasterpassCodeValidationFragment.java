/*
 * Shows one dialog whose mode, chosen by the ValidationType given to a factory, asks for an SMS
 * one-time code, asks for a new phone number, collects card details to register, confirms a card
 * deletion, or shows a success notice. changeTexts lays out the shared views and wires the buttons
 * for that mode. The buttons start network calls: either a token fetch through GetTokenCallback
 * followed by checkMasterpass or completeRegister, or validateTransaction and resendOtp. Their
 * callbacks write results into fields and dismiss the dialog, and onDetach then hands those fields
 * to ValidationListener.validationResult. View updates from callbacks go through uiProcess, which
 * runs them on the UI thread only while the fragment is still added.
 */
package com.telnedex.kitapyurdu.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.interfaces.CompleteRegisterListener;
import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.CheckMasterPassResult;
import pelriren.masterpass.results.CompleteRegisterResult;
import pelriren.masterpass.results.ResendOtpResult;
import pelriren.masterpass.results.ValidateTransactionResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.order.MasterPassResult;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The dialog closes only through dismissAllowingStateLoss calls, and its outcome is reported from
 * onDetach.
 */
public class MasterpassCodeValidationFragment extends BaseDialogFragment {

    public static final String TAG = "MasterpassCodeValidationFragment";

    private EditText editTextCardName;
    private View imgWhatisMasterpass;
    private TextView txtCardSavePhone;
    private EditText editTextCardSavePhone;
    private Button btnConfirmBig;
    private ConstraintLayout viewSmall;
    private View viewBig;
    private View titleContainer;
    private TextView txtTitle;
    private TextView txtMessage;
    private TextView txtAgainSend;
    private TextView txtTimer;
    private EditText editTextPhoneNumber;
    private TextView txtNotFoundMasterpassAccount;
    private TextView txtGiveUpSmall;
    private Button btnConfirm;
    private MasterPassEditText editTextPin;
    /**
     * Set from the token reply in GetTokenCallback and passed to checkMasterpass or
     * completeRegister.
     */
    private String token;
    /**
     * refNo is the reference for the SMS code transaction; each validate and resend reply replaces
     * it, so the next call uses the latest one. responseCode only picks title texts and adds a
     * breadcrumb.
     */
    private String refNo, phoneNumber, responseCode;
    /**
     * The register fields are filled during registration and handed to the listener on detach;
     * message and buttonText feed SuccessProcess mode only.
     */
    private String referenceNo, registerToken, registerReferenceNo, registerCardName, message, buttonText;
    private View progressSmall, progressBig;
    private ValidationType validationType;
    private ValidationListener validationListener;
    /**
     * Together with linktoCard and forRegisterCard, this forms the result delivered in onDetach;
     * each stays null or false unless a callback sets it.
     */
    private MasterPassResult masterPassResult;
    private ServiceResult serviceResult;
    private boolean linktoCard, successRegisteredCard, forRegisterCard;
    private CountDownTimer countDownTimer;
    /**
     * True once the code countdown ran out or an expired-code error arrived; it switches what the
     * confirm button and the resend link do.
     */
    private boolean isTimeEnd = false;
    private MasterPassCard masterPassCard;
    private BaseActivity baseActivity;
    private View.OnClickListener onClickListener;
    private RegisterCardListener registerCardListener;
    /**
     * Lets uiProcess take a lambda holding view work.
     */
    private interface ProccessListener {
        void process();
    }

    private void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    private void setValidationType(ValidationType validationType) {
        this.validationType = validationType;
    }

    private void setMasterpassCard(MasterPassCard masterPassCard) {
        this.masterPassCard = masterPassCard;
    }

    private void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * The remaining fields keep their defaults, so phoneNumber, refNo and the card stay null.
     */
    public static MasterpassCodeValidationFragment newInstance(ValidationType validationType, ValidationListener validationListener) {
        MasterpassCodeValidationFragment fragment = new MasterpassCodeValidationFragment();
        fragment.setValidationListener(validationListener);
        fragment.setValidationType(validationType);
        return fragment;
    }

    /**
     * Registration factory: the RegisterCardListener fires after a successful completeRegister,
     * and a non-empty phoneNumber hides the phone entry in SaveCardMasterpass mode.
     */
    public static MasterpassCodeValidationFragment newInstance(ValidationType validationType, ValidationListener validationListener, RegisterCardListener registerCardListener, String phoneNumber) {
        MasterpassCodeValidationFragment fragment = new MasterpassCodeValidationFragment();
        fragment.setValidationListener(validationListener);
        fragment.setValidationType(validationType);
        fragment.registerCardListener = registerCardListener;
        fragment.phoneNumber = phoneNumber;
        return fragment;
    }

    /**
     * Code-step factory: refNo is the transaction the code is checked against, responseCode picks
     * title and message texts, and forRegisterCard is echoed in the result unless onVerifyUser
     * clears it.
     */
    public static MasterpassCodeValidationFragment newInstance(ValidationType validationType, ValidationListener validationListener, String refNo, String phoneNumber, String responseCode, boolean forRegisterCard) {
        MasterpassCodeValidationFragment fragment = new MasterpassCodeValidationFragment();
        fragment.setValidationType(validationType);
        fragment.setValidationListener(validationListener);
        fragment.setRefNo(refNo);
        fragment.phoneNumber = phoneNumber;
        fragment.responseCode = responseCode;
        fragment.forRegisterCard = forRegisterCard;
        return fragment;
    }

    /**
     * DeleteCard factory: the card's name fills the message, and the card and refNo are passed to
     * deleteCard.
     */
    public static MasterpassCodeValidationFragment newInstance(MasterPassCard masterPassCard, String refNo, ValidationType validationType, ValidationListener validationListener) {
        MasterpassCodeValidationFragment fragment = new MasterpassCodeValidationFragment();
        fragment.setValidationListener(validationListener);
        fragment.setValidationType(validationType);
        fragment.setMasterpassCard(masterPassCard);
        fragment.setRefNo(refNo);
        return fragment;
    }

    /**
     * SuccessProcess factory: the click listener runs before the dialog closes. No
     * ValidationListener is set, so onDetach reports nothing.
     */
    public static MasterpassCodeValidationFragment newInstance(ValidationType validationType, String message, String buttonText, View.OnClickListener onClickListener) {
        MasterpassCodeValidationFragment fragment = new MasterpassCodeValidationFragment();
        fragment.setValidationType(validationType);
        fragment.message = message;
        fragment.onClickListener = onClickListener;
        fragment.buttonText = buttonText;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A single layout holds both the small and the big content areas; changeTexts hides the
        // one the mode doesn't use.
        View view = inflater.inflate(R.layout.layout_masterpass_getcard_validation, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches can't close it; only the close icon and the mode's
        // buttons do.
        setCancelable(false);
        return view;
    }

    /**
     * Logs the screen name and mode, plus the response code when present, to the crash logger;
     * nothing is sent when no mode was set.
     */
    private void sendBreadcrumbs() {
        if (validationType != null) {
            Map<String, String> crumbs  = new HashMap<>();
            crumbs.put("Screen Name", TAG);
            crumbs.put("ValidationType", validationType.toString());
            if (!TextUtils.isEmpty(responseCode)) {
                crumbs.put("Masterpass Response Code", responseCode);
            }

            CrashLogger.getInstance().addBreadcrumbs(crumbs, "View Shown");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for uiProcess, the navigator calls and the token callbacks; the host must be a
        // BaseActivity.
        baseActivity = (BaseActivity) getActivity();

        sendBreadcrumbs();

        progressSmall = view.findViewById(R.id.progressSmall);
        progressBig = view.findViewById(R.id.progressBig);
        viewSmall = view.findViewById(R.id.content_middle_small);
        viewBig = view.findViewById(R.id.content_middle_big);
        titleContainer = view.findViewById(R.id.title_container);
        editTextPhoneNumber = view.findViewById(R.id.edittext_phone_number);
        txtNotFoundMasterpassAccount = view.findViewById(R.id.not_found_masterpass_account);
        txtGiveUpSmall = view.findViewById(R.id.txt_give_up_small);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMessage = view.findViewById(R.id.txt_explanation_messsage);
        txtAgainSend = view.findViewById(R.id.txt_again_send);
        txtTimer = view.findViewById(R.id.text_timer);
        editTextPin = view.findViewById(R.id.edittext_sms_code);
        editTextCardName = view.findViewById(R.id.edittext_cardName);
        imgWhatisMasterpass = view.findViewById(R.id.img_what_is_masterpass_big);
        txtCardSavePhone = view.findViewById(R.id.txt_card_save_phone);
        editTextCardSavePhone = view.findViewById(R.id.edittext_card_save_phone);


        // ORs in the underline flag so the existing paint flags are kept.
        txtAgainSend.setPaintFlags(txtAgainSend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtGiveUpSmall.setPaintFlags(txtGiveUpSmall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ImageView imgClose = view.findViewById(R.id.img_close);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirmBig = view.findViewById(R.id.btn_confirm_big);

        imgClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // Must run after all the lookups above, because it sets texts, visibility and listeners on
        // those views and may start the timer.
        changeTexts(validationType);

        // On the Done action, hides the keyboard and consumes the event; other actions are left to
        // the default handling.
        editTextCardName.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) editTextCardName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive())
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Runs on every way out: the close icon, a button, or a callback's dismiss.
        baseActivity.navigator().hideKeyboard();

        // The register listener fires before validationResult, so the host hears about the stored
        // card first.
        if (successRegisteredCard) {
            if (registerCardListener != null) {
                registerCardListener.successRegisterCard();
            }
        }

        // Also called when nothing succeeded, for example after the close icon, with null results
        // and false flags; the listener has to accept that.
        if (validationListener != null)
            validationListener.validationResult(masterPassResult, serviceResult, linktoCard, phoneNumber, forRegisterCard, registerCardName, registerToken, registerReferenceNo);

        // Stops the countdown so onTick and onFinish no longer write to views of a detached
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Posts view work to the UI thread. The work is dropped when the activity reference is null or
     * the fragment is no longer added, so late service replies don't touch a closed dialog.
     */
    private void uiProcess(ProccessListener process) {
        if (baseActivity != null && isAdded()) {
            baseActivity.runOnUiThread(() -> process.process());
        }
    }

    private void clearErrorMessage() {
        setErrorMessage("");
    }

    /**
     * A null or empty text hides the error line, and any other text shows it. isExpiredSmsError
     * later compares against the text set here.
     */
    private void setErrorMessage(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            txtNotFoundMasterpassAccount.setText("");
            txtNotFoundMasterpassAccount.setVisibility(View.GONE);
        } else {
            txtNotFoundMasterpassAccount.setText(errorMessage);
            txtNotFoundMasterpassAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the code from the PIN field with the current refNo. On success it stores the result
     * and the new refNo and closes. onVerifyUser stores the verification result, clears
     * forRegisterCard and closes. Errors keep the dialog open with a message.
     */
    private void validateTransaction() {
        progressSmall.setVisibility(View.VISIBLE);
        KitapyurduREST.getMasterpassServiceInterface(phoneNumber).validateTransaction(editTextPin, refNo, new ValidateTransactionListener() {
            @Override
            public void onSuccess(ValidateTransactionResult validateTransactionResult) {
                // The result must be set before dismissing, because onDetach delivers it.
                masterPassResult = new MasterPassResult();
                masterPassResult.setValidateTransactionResult(validateTransactionResult);
                refNo = validateTransactionResult.getRefNo();
                uiProcess(() -> progressSmall.setVisibility(View.GONE));
                dismissAllowingStateLoss();
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                forRegisterCard = false;
                serviceResult = result;
                uiProcess(() -> progressSmall.setVisibility(View.GONE));
                dismissAllowingStateLoss();
            }

            @Override
            public void onServiceError(ServiceError serviceError) {

                // 1409 and 1410 map to fixed strings, 1422 shows the service's own description,
                // and any other code shows the generic error.
                String errorCode = serviceError.getResponseCode();
                String message = "";
                if ("1409".equals(errorCode)) {
                    // Kullanıcının yanlış sms şifre girmesi
                    message = getString(R.string.masterpass_wrong_code);
                } else if ("1422".equals(errorCode)) {
                    // Servis Hatası
                    message = serviceError.getResponseDesc();
                } else if ("1410".equals(errorCode)) {
                    message = getString(R.string.sms_pasword_has_expired);
                } else {

                    message = getString(R.string.unexpected_error);
                }
                // Copied into an effectively final variable so the lambda can capture it.
                String messageCopy = message;
                uiProcess(() -> {
                    progressSmall.setVisibility(View.GONE);
                    setErrorMessage(messageCopy);
                    // An expired-code reply ends the countdown early. cancel stops the ticks, and
                    // onFinishCountDown switches the link to resend, just as if the 90 seconds had
                    // passed.
                    if ("1410".equals(errorCode) && countDownTimer != null) {
                        countDownTimer.cancel();
                        onFinishCountDown();
                    }
                });
            }

            @Override
            public void onInternalError(InternalError internalError) {
                String message = "";
                // E007 gets the empty-code text; E008 and every other internal code get the
                // wrong-code text.
                if (internalError.getErrorCode().equals("E008")) { // Kullanıcının yanlış sms şifre girmesi
                    message = getString(R.string.masterpass_wrong_code);
                } else if (internalError.getErrorCode().equals("E007")) { // Sms şifre boş bırakılmışsa
                    message = getString(R.string.masterpass_empty_code);
                } else {
                    message = getString(R.string.masterpass_wrong_code);
                }
                String fMessage = message;
                uiProcess(() -> {
                    progressSmall.setVisibility(View.GONE);
                    setErrorMessage(fMessage);
                });
            }
        });
    }

    /**
     * Requests a new code on the current refNo. On success the returned refNo replaces the old one
     * and the 90-second countdown restarts, which makes confirm usable again. On an error
     * isTimeEnd stays true, so the link still offers resend.
     */
    private void resendOtp() {
        progressSmall.setVisibility(View.VISIBLE);
        KitapyurduREST.getMasterpassServiceInterface(phoneNumber).resendOtp(refNo, new ResendOtpListener() {
            @Override
            public void onSuccess(ResendOtpResult resendOtpResult) {
                refNo = resendOtpResult.getRefNo();
                uiProcess(() -> {
                    // Only the expired-code message is cleared; any other error text still showing
                    // stays.
                    if (isExpiredSmsError()) {
                        clearErrorMessage();
                    }
                    progressSmall.setVisibility(View.GONE);
                    startTimer();

                });
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                String message;
                // 1430 shows the service's description. Any other code is appended to a generic
                // text: a reply coded 1500, for example, reads as that text followed by 1500.
                if (serviceError.getResponseCode().equals("1430")) {
                    message = serviceError.getResponseDesc();
                } else {
                    message = getString(R.string.unexpected_error_error_code) + serviceError.getResponseCode();
                }
                String fMessage = message;
                uiProcess(() -> {
                    progressSmall.setVisibility(View.GONE);
                    setErrorMessage(fMessage);
                });

            }

            @Override
            public void onInternalError(InternalError internalError) {
                uiProcess(() -> {
                    progressSmall.setVisibility(View.GONE);
                    setErrorMessage(getString(R.string.unexpected_error));
                });
            }
        });
    }


    /**
     * Any running countdown is cancelled first so two timers never write to the same views. The
     * state is then reset to not expired.
     */
    private void startTimer() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        isTimeEnd = false;
        btnConfirm.setBackgroundResource(R.drawable.bg_bgcolor_orange_radius);

        // While counting, the link offers giving up; onFinishCountDown later turns it into resend.
        txtAgainSend.setText(getString(R.string.give_up));

        // 90 000 ms in total, ticking every 1 000 ms. The label uses integer division, so 45 500
        // ms left shows "45 sn." and the first tick shows about 89.
        countDownTimer = new CountDownTimer(90000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long finishedSeconds = millisUntilFinished / 1000;
                String totalTimeString = finishedSeconds + " sn.";
                txtTimer.setText(totalTimeString);
            }

            @Override
            public void onFinish() {
                onFinishCountDown();
            }

        }.start();
    }


    /**
     * Marks the code as expired: clears the counter, greys the confirm button and turns the link
     * into resend. The button still takes clicks, but a click only shows the expired message.
     */
    private void onFinishCountDown() {
        isTimeEnd = true;
        txtTimer.setText("");
        btnConfirm.setBackgroundResource(R.drawable.bg_bgcolor_bbbgrey_radius);
        txtAgainSend.setText(getString(R.string.again_send));
    }

    /**
     * Detects the expired state from the text in the error line, so it relies on setErrorMessage
     * having been given exactly this string.
     */
    private boolean isExpiredSmsError() {
        return getString(R.string.sms_pasword_has_expired).equals(txtNotFoundMasterpassAccount.getText());
    }

    /**
     * Sets up the shared layout for one mode: which content area, inputs, timer and links are
     * visible, what they say, and what the buttons do. A null or unlisted type leaves the layout
     * as inflated, with no button listeners.
     */
    private void changeTexts(ValidationType validationType) {
        if (validationType == ValidationType.GetCardBankPhoneValidation) {

            // In this mode the countdown starts as soon as the dialog opens.
            startTimer();

            viewSmall.setVisibility(View.VISIBLE);
            viewBig.setVisibility(View.GONE);
            editTextPhoneNumber.setVisibility(View.GONE);
            editTextPin.setVisibility(View.VISIBLE);
            editTextPin.setHint(getString(R.string.sms_code));
            txtTitle.setText(getString(R.string.phone_number));
            txtMessage.setText(getString(R.string.bank_validation_message_masterpass));
            // The earlier response code only swaps the title and message. For null or any other
            // value, the phone-number title and the default message set above stay.
            if ("5008".equals(responseCode) || "5007".equals(responseCode)) {
                txtTitle.setText(getString(R.string.phone_validation));
                txtMessage.setText(getString(R.string.bank_validation_message_masterpass));
            } else if ("5001".equals(responseCode)) {
                txtTitle.setText(getString(R.string.bank_validation));
                txtMessage.setText(getString(R.string.bank_validation_message));
            }
            txtMessage.setGravity(Gravity.START);
            txtAgainSend.setText(getString(R.string.give_up));
            btnConfirm.setText(getString(R.string.approve));
            txtTimer.setVisibility(View.VISIBLE);
            titleContainer.setBackgroundColor(getResources().getColor(R.color.grey_background));
            txtGiveUpSmall.setVisibility(View.GONE);

            txtNotFoundMasterpassAccount.setVisibility(View.GONE);

            btnConfirm.setOnClickListener(v -> {

                // Confirm sends the code only before expiry; after expiry it only shows the
                // expired message.
                if (!isTimeEnd) {
                    validateTransaction();
                } else {
                    setErrorMessage(getString(R.string.sms_pasword_has_expired));
                }
            });

            // The same link means give up while counting and resend after expiry, matching the
            // texts set by startTimer and onFinishCountDown.
            txtAgainSend.setOnClickListener(v -> {
                if (isTimeEnd) {
                    resendOtp();
                } else {
                    dismissAllowingStateLoss();
                }
            });
        } else if (validationType == ValidationType.GetCardBankPhoneValidationWithNewPhoneNumber) {
            editTextPhoneNumber.setVisibility(View.VISIBLE);
            editTextPin.setVisibility(View.GONE);
            editTextPhoneNumber.setHint(getString(R.string.example_phone_number));
            txtMessage.setText(getString(R.string.enter_your_phone_number));
            txtMessage.setGravity(Gravity.CENTER);
            txtTitle.setText("");
            btnConfirm.setText(getString(R.string.send));
            txtAgainSend.setVisibility(View.GONE);
            txtTimer.setVisibility(View.GONE);
            titleContainer.setBackgroundColor(getResources().getColor(R.color.white));
            txtGiveUpSmall.setVisibility(View.VISIBLE);
            txtNotFoundMasterpassAccount.setVisibility(View.GONE);
            viewSmall.setVisibility(View.VISIBLE);
            viewBig.setVisibility(View.GONE);
            txtGiveUpSmall.setOnClickListener(view -> {
                dismissAllowingStateLoss();
            });
            btnConfirm.setOnClickListener(v -> {
                // The typed digits get the literal "90" prefix, and the result replaces
                // phoneNumber before the token request.
                phoneNumber = "90" + editTextPhoneNumber.getText().toString();
                // Because the mode isn't SaveCardMasterpass, the token reply leads to
                // checkMasterpass. progressSmall is handed to the base callback.
                GetTokenCallback getTokenCallback = new GetTokenCallback(baseActivity, MasterpassCodeValidationFragment.this, progressSmall);
                KitapyurduREST.getServiceInterface().getMasterpassToken(phoneNumber).enqueue(getTokenCallback);
            });

        } else if (validationType == ValidationType.SaveCardMasterpass) {
            viewSmall.setVisibility(View.GONE);
            viewBig.setVisibility(View.VISIBLE);
            txtTitle.setText(getString(R.string.register_card_to_masterpass));
            titleContainer.setBackgroundColor(getResources().getColor(R.color.grey_background));
            btnConfirmBig.setOnClickListener(v -> {
                // With no preset number, the typed one must be 10 characters after trimming and
                // must not start with 0. A preset number skips this check. The card name must not
                // be blank.
                if (TextUtils.isEmpty(phoneNumber) && (editTextCardSavePhone.getText().toString().trim().length() != 10 || (editTextCardSavePhone.getText().toString().substring(0, 1).equals("0")))) {
                    Toast.makeText(getContext(), getString(R.string.masterpass_phone_rule), Toast.LENGTH_LONG).show();
                } else if (editTextCardName.getText().toString().trim().length() == 0) {
                    Toast.makeText(getContext(), getString(R.string.card_name_cannot_empty), Toast.LENGTH_LONG).show();
                } else {
                    // A preset phoneNumber is kept; otherwise the typed one gets the "90" prefix.
                    // The card name is kept for the listener.
                    phoneNumber = TextUtils.isEmpty(phoneNumber) ? ("90" + editTextCardSavePhone.getText().toString()) : phoneNumber;
                    registerCardName = editTextCardName.getText().toString();
                    // This is the same token request as phone-number mode, but GetTokenCallback
                    // sees SaveCardMasterpass and calls completeRegister.
                    GetTokenCallback getTokenCallback = new GetTokenCallback(baseActivity, MasterpassCodeValidationFragment.this, progressBig);
                    KitapyurduREST.getServiceInterface().getMasterpassToken(phoneNumber).enqueue(getTokenCallback);
                }
            });
            // Opens the terms page through an ACTION_VIEW intent.
            imgWhatisMasterpass.setOnClickListener(v -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.masterpassturkiye.com/TermsAndConditions.aspx")));
            });

            // Phone entry is shown only when no number came from the factory.
            if (TextUtils.isEmpty(phoneNumber)) {
                editTextCardSavePhone.setVisibility(View.VISIBLE);
                txtCardSavePhone.setVisibility(View.VISIBLE);
            } else {
                editTextCardSavePhone.setVisibility(View.GONE);
                txtCardSavePhone.setVisibility(View.GONE);
            }

        } else if (validationType == ValidationType.DeleteCard) {
            viewSmall.setVisibility(View.VISIBLE);
            viewBig.setVisibility(View.GONE);
            // Builds an HTML message: the question, a blank line, then the card's name in bold.
            // masterPassCard must come from the card factory.
            String html = getString(R.string.are_u_sure_delete_card) + "<br><br>";
            html += "<b>" + masterPassCard.getName() + "</b> <br><br> ";
            txtMessage.setText(TelnedexUtils.fromHtml(html));
            editTextPin.setVisibility(View.GONE);
            editTextPhoneNumber.setVisibility(View.GONE);
            txtTimer.setVisibility(View.GONE);
            txtGiveUpSmall.setVisibility(View.GONE);
            // Roles swap in this mode: the main button cancels, and the text link confirms the
            // deletion.
            btnConfirm.setText(getString(R.string.give_up));
            txtAgainSend.setText(getString(R.string.delete_card));
            txtTitle.setText(getString(R.string.are_u_sure));

            btnConfirm.setOnClickListener(view -> {
                dismissAllowingStateLoss();
            });

            // The listener performs the deletion; the dialog itself only reports the card and
            // refNo.
            txtAgainSend.setOnClickListener(view -> {
                validationListener.deleteCard(masterPassCard, refNo);
                dismissAllowingStateLoss();
            });

        } else if (validationType == ValidationType.SuccessProcess) {
            viewSmall.setVisibility(View.VISIBLE);
            viewBig.setVisibility(View.GONE);

            // When a message is given, it is shown as HTML with two line breaks appended; a null
            // message leaves the layout's text.
            if (message != null) {
                message = message + " <br><br>";
                txtMessage.setText(TelnedexUtils.fromHtml(message));
            }

            // The button shrinks to fit its text instead of its layout width.
            ViewGroup.LayoutParams layoutParams = btnConfirm.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            btnConfirm.setLayoutParams(layoutParams);

            if (buttonText != null) {
                btnConfirm.setText(buttonText);
            } else {
                btnConfirm.setText(getString(R.string.ok));
            }

            txtTitle.setText(getString(R.string.success_title));
            editTextPin.setVisibility(View.GONE);
            editTextPhoneNumber.setVisibility(View.GONE);
            txtTimer.setVisibility(View.GONE);
            txtGiveUpSmall.setVisibility(View.GONE);
            txtAgainSend.setVisibility(View.GONE);

            // The host's listener runs first, then the dialog closes.
            btnConfirm.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                dismissAllowingStateLoss();
            });
        }
    }

    /**
     * Asks, with the fetched token and referenceNo, whether the phone number has an account.
     * Success and service-error replies both store the returned refNo. Only a success with a
     * status that differs from the literal below sets linktoCard and closes; every other outcome
     * shows the no-account text and keeps the dialog open for another number.
     */
    private void checkMasterpass() {
        KitapyurduREST.getMasterpassServiceInterface(phoneNumber).checkMasterPass(token, referenceNo, new CheckMasterPassListener() {
            @Override
            public void onSuccess(CheckMasterPassResult checkMasterPassResult) {
                referenceNo = checkMasterPassResult.getRefNo();
                // A status equal to this literal is treated as no account.
                if (checkMasterPassResult.getAccountStatus().equals("0000000000000000")) {
                    uiProcess(() -> {
                        setErrorMessage(getString(R.string.no_masterpass_account));
                    });
                } else {
                    uiProcess(() -> {
                        clearErrorMessage();
                    });
                    // Set before dismissing so onDetach reports it.
                    linktoCard = true;
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                referenceNo = serviceError.getRefNo();
                uiProcess(() -> {
                    setErrorMessage(getString(R.string.no_masterpass_account));
                });
            }

            @Override
            public void onInternalError(InternalError internalError) {
                uiProcess(() -> {
                    setErrorMessage(getString(R.string.no_masterpass_account));
                });
            }
        });
    }

    /**
     * Registers the card under the name in the card-name field, using the token and referenceNo
     * from GetTokenCallback. The reference is copied first, so the listener receives the one used
     * for this request.
     */
    private void completeRegister() {
        baseActivity.navigator().showLoader();
        registerReferenceNo = referenceNo;
        KitapyurduREST.getMasterpassServiceInterface(phoneNumber).completeRegister(token, editTextCardName.getText().toString(), referenceNo, new CompleteRegisterListener() {
            @Override
            public void onSuccess(CompleteRegisterResult completeRegisterResult) {
                // Makes onDetach call RegisterCardListener.
                successRegisteredCard = true;
                dismissAllowingStateLoss();
            }

            @Override
            public void onVerifyUser(ServiceResult result) {
                // The verification result reaches the host through onDetach.
                serviceResult = result;
                uiProcess(() -> {
                    baseActivity.navigator().hideLoader();
                    progressSmall.setVisibility(View.GONE);
                });
                dismissAllowingStateLoss();
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                uiProcess(() -> {
                    baseActivity.navigator().hideLoader();
                });

                // 5196 shows the already-registered alert. 5460 closes with linktoCard set and
                // registerToken taken from the service interface's last token. Any other code
                // shows the service's description and keeps the dialog open.
                if (serviceError.getResponseCode().equals("5196")) {
                    uiProcess(() -> {
                        baseActivity.navigator().hideLoader();
                        TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.already_registered_card));
                    });
                } else if (serviceError.getResponseCode().equals("5460")) {
                    registerToken = KitapyurduREST.getMasterpassServiceInterface(phoneNumber).getLastToken();
                    linktoCard = true;
                    dismissAllowingStateLoss();

                } else {
                    uiProcess(() -> {
                        TelnedexUtils.showSimpleAlert(getContext(), serviceError.getResponseDesc());
                    });
                }
            }

            @Override
            public void onInternalError(InternalError internalError) {
                uiProcess(() -> {
                    baseActivity.navigator().hideLoader();
                    TelnedexUtils.showSimpleAlert(getContext(), internalError.getErrorDesc());
                });

            }
        });
    }

    /**
     * Picks the layout and button behavior in changeTexts; GetTokenCallback also reads it to
     * choose registration over the account check.
     */
    public enum ValidationType {
        GetCardBankPhoneValidation, GetCardBankPhoneValidationWithNewPhoneNumber, SaveCardMasterpass, DeleteCard, SuccessProcess
    }

    /**
     * Serves the token request from both phone-number mode and card-save mode. It reads token and
     * reference_no from the reply object, then continues with completeRegister for
     * SaveCardMasterpass and with checkMasterpass otherwise.
     */
    private class GetTokenCallback extends KitapyurduFragmentCallback {
        public GetTokenCallback(BaseActivity baseActivity, Fragment fragment, View progress) {
            super(baseActivity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement element) {
            super.onSuccess(message, element);
            JsonObject result = element.getAsJsonObject();
            // Both keys must be present in the reply. The fields are set before the follow-up call
            // reads them.
            token = result.get("token").getAsString();
            referenceNo = result.get("reference_no").getAsString();

            if (validationType == ValidationType.SaveCardMasterpass) {
                completeRegister();
            } else {
                checkMasterpass();
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement element) {
            super.onFail(errorCode, message, element);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After the base class reports a login, the same token request is sent again with this
            // callback, so the follow-up step still runs.
            KitapyurduREST.getServiceInterface().getMasterpassToken(phoneNumber).enqueue(this);
        }
    }

    /**
     * validationResult receives whatever the dialog gathered, with null and false for steps that
     * didn't happen; deleteCard is called only from DeleteCard mode.
     */
    public interface ValidationListener {
        void validationResult(MasterPassResult masterPassResult, ServiceResult serviceResult, boolean linktoCard, String phoneNumber, boolean forRegisterCard, String registerCardName, String registerToken, String registerReferenceNo);

        void deleteCard(MasterPassCard masterPassCard, String refNo);
    }

    /**
     * Called from onDetach, and only after completeRegister succeeded.
     */
    public interface RegisterCardListener {
        void successRegisterCard();
    }
}
