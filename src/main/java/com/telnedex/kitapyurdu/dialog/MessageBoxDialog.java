/*
 * Builds and shows a platform AlertDialog with a title, an HTML-rendered message and a single
 * positive button, and reports the button press to a CustomDialogInterface. The listener and
 * context come either from an Activity that must itself implement the interface, or from a
 * KitapyurduFragmentCallback and its activity. The OK-text and cancellability setters only take
 * effect when called before show(), which reads them while building the dialog, and dismiss()
 * depends on show() having set the dialog field.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

public class MessageBoxDialog {

    private final String title;
    private final String message;
    private final CustomDialogInterface mListener;
    private final Context context;
    private final int dialogId;
    private boolean isCancellable = true;
    private AlertDialog dialog;
    private String okButtonText;

    public MessageBoxDialog(String title, String message, Activity con, int dialogId) {
        this.title = title;
        this.message = message;
        // Throws ClassCastException if the activity does not implement CustomDialogInterface.
        this.mListener = (CustomDialogInterface) con;
        this.context = con;
        this.dialogId = dialogId;
        this.okButtonText = con.getString(R.string.ok);
    }

    public MessageBoxDialog(String title, String message, KitapyurduFragmentCallback con, int dialogId) {
        this.title = title;
        this.message = message;
        this.mListener = con;
        // getActivity() must be non-null at construction, since getString is called on the result
        // on the next line.
        this.context = con.getActivity();
        this.dialogId = dialogId;
        this.okButtonText = this.context.getString(R.string.ok);
    }

    public void show() {

        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);

        localBuilder.setMessage(TelnedexUtils.fromHtml(this.message));

        localBuilder.setCancelable(this.isCancellable);
        localBuilder.setTitle(this.title);
        localBuilder.setPositiveButton(this.okButtonText, dialogInterface);

        this.dialog = localBuilder.create();
        this.dialog.show();
    }

    private final DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            // Only the OK button notifies the listener; closing by back or by touching outside
            // does not. An id of -1 selects the no-argument onDismiss(), and any other id is
            // passed on, so 3 calls onDismiss(3).
            if (dialogId == -1) {
                mListener.onDismiss();
            } else {
                mListener.onDismiss(dialogId);
            }
        }
    };

    public void dismiss() {
        // The dialog exists only after show(); calling this earlier throws NullPointerException.
        this.dialog.dismiss();
    }

    public void setOkText(String okButtonText) {
        this.okButtonText = okButtonText;
    }

    public void setOkText(int resId) {
        this.okButtonText = this.context.getString(resId);
    }

    public void setCancellable(boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public interface CustomDialogInterface {
        void onDismiss(int dialogId);

        void onDismiss();
    }
}
