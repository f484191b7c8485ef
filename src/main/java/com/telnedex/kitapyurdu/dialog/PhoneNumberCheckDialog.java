/*
 * Shows a non-cancellable full-screen dialog that asks the user to confirm a phone number. It
 * displays an HTML title, an info text with tappable links and the number formatted by
 * StringUtils. newInstance stores the listener and texts directly on the fragment, onCreateView
 * strips the window's background and title, and onViewCreated binds the texts and buttons. The
 * listener gets true from approve and false from cancel, and it also gets false from onDetach when
 * the dialog goes away without either button, for example by back.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;

public class PhoneNumberCheckDialog extends BaseDialogFragment {
    public static String TAG = "PhoneNumberCheckDialog";

    private String phoneNumber;
    private String titleText;
    private String infoText;
    private String infoTextTitle;

    /**
     * Held strongly; getListener substitutes a no-op whenever this is null.
     */
    private PhoneNumberCheckDialogListener listener;

    /**
     * Set by either button so that onDetach does not send a second result after a button has
     * already reported one.
     */
    private boolean isUserInteracted = false;

    public interface PhoneNumberCheckDialogListener {
        void phoneNumberChecked(boolean sendConfirmCode);
    }

    //region Instance
    public static PhoneNumberCheckDialog newInstance(PhoneNumberCheckDialogListener listener, String phoneNumber,
                                                     String titleText, String infoText, String infoTextTitle) {

        PhoneNumberCheckDialog fragment = new PhoneNumberCheckDialog();
        fragment.phoneNumber = phoneNumber;
        fragment.listener = listener;
        fragment.titleText = titleText;
        fragment.infoText = infoText;
        fragment.infoTextTitle = infoTextTitle;

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back still dismisses even though setCancelable(false) is set, and the result
                // then comes from onDetach as false.
                dismissAllowingStateLoss();
            }
        };
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_phone_number_check, null);

        if (getDialog() != null && getDialog().getWindow() != null) {

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Touches outside the dialog do not close it; the back key is handled separately by the
        // overridden onBackPressed.
        setCancelable(false);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView infoTextView = view.findViewById(R.id.txtInfo);
        TextView titleTextView = view.findViewById(R.id.txtTitle);
        TextView approveButton = view.findViewById(R.id.btnApprove);
        TextView cancelButton = view.findViewById(R.id.btnCancel);
        TextView phoneNumberTextView = view.findViewById(R.id.textViewPhoneNumber);
        TextView infoTextViewTitle = view.findViewById(R.id.txtInfoTitle);

        titleTextView.setText(TelnedexUtils.fromHtml(this.titleText));

        // LinkMovementMethod makes links in the HTML info text respond to taps.
        infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        infoTextView.setText(TelnedexUtils.fromHtml(this.infoText));
        infoTextViewTitle.setText(TelnedexUtils.fromHtml(this.infoTextTitle));

        phoneNumberTextView.setText(StringUtils.getFormattedPhoneNumberWithoutParenthesses(this.phoneNumber));

        cancelButton.setOnClickListener(v -> {
            isUserInteracted = true;
            // isUserInteracted is set before the result is reported and before dismissal, so the
            // later onDetach stays silent.
            getListener().phoneNumberChecked(false);
            dismissAllowingStateLoss();
        });

        approveButton.setOnClickListener(v -> {
            isUserInteracted = true;
            getListener().phoneNumberChecked(true);
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Covers every exit without a button press and reports false, meaning no confirmation code
        // should be sent. If the system recreated the fragment, listener is null and this becomes
        // a no-op through getListener.
        if (!isUserInteracted)
            getListener().phoneNumberChecked(false);
    }

    /**
     * Returns the stored listener, or a lambda that ignores the result, so callers never need a
     * null check.
     */
    private PhoneNumberCheckDialogListener getListener() {
        if (listener != null)
            return listener;

        // to avoid app crash in case of when listener is null
        return sendConfirmCode -> {
        };
    }

    //endregion
}
