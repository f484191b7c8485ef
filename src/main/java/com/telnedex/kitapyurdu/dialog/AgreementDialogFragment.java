/*
 * Shows HTML text in a WebView inside an alert dialog with an OK button, and pressing OK checks
 * the Checkable supplied by the caller. The text is kept both in a field and in the arguments
 * bundle, and onCreateDialog falls back to the arguments when the field is null. The Checkable is
 * kept only in a field, so without it OK simply closes the dialog.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

public class AgreementDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = "com.telnedex.kitapyurdu.dialog.AgreementDialogFragment";
    private static final String ARG_DATA = "data";
    private String data;
    private Checkable checkable;

    public static AgreementDialogFragment newInstance(String data, Checkable checkable) {
        AgreementDialogFragment fragment = new AgreementDialogFragment();
        fragment.data = data;
        fragment.checkable = checkable;
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Called for BaseDialogFragment's crash-logger record; the dialog it returns is discarded
        // in favour of the AlertDialog built below.
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_dialog_webview, null);
        WebView webView = view.findViewById(R.id.webView);
        // Arguments survive fragment recreation, while plain fields start out null again.
        if (data == null && getArguments() != null) {
            data = getArguments().getString(ARG_DATA);
        }
        if (data != null) {
            WebViewUtils.loadDataWebView(webView, data, "text/html", "utf-8");
        }

        builder.setPositiveButton(R.string.ok, this);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button marks the Checkable; no other buttons are set on this dialog.
        if (which == Dialog.BUTTON_POSITIVE) {
            if (checkable != null) {
                checkable.setChecked(true);
            }
        }
    }
}
