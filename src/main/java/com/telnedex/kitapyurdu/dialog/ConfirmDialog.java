/*
 * Shows a yes/no AlertDialog with a message and reports the choice to a ConfirmDialogListener.
 * Each report carries the caller's dialogId, so one listener can tell several dialogs apart. A
 * constructor picks the listener and the context source, setYes and setNo may replace the button
 * labels, and show builds and displays the dialog. Accepting passes the stored bundle back, while
 * declining passes only the id.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ConfirmDialog
{

    private final String message;
    private final ConfirmDialogListener mListener;
    private final int dialogId;
    private Bundle bundle;
    private String yes = "Evet";
    private String no = "Hayır";
    private Fragment fragment;
    private Activity activity;

    /**
     * The activity must implement ConfirmDialogListener, or the cast throws ClassCastException;
     * bundle stays null here, so acceptance delivers null.
     */
    public ConfirmDialog(String message, Activity activity, int dialogId)
    {
        this.message = message;
        mListener = (ConfirmDialogListener) activity;
        this.activity = activity;
        this.dialogId = dialogId;
    }

    public ConfirmDialog(String message, Fragment fragment, int dialogId)
    {
        this.message = message;
        mListener = (ConfirmDialogListener) fragment;
        this.fragment = fragment;
        this.dialogId = dialogId;
    }

    /**
     * Lets a fragment use a separate listener object and attach a bundle that is handed back
     * unchanged on acceptance.
     */
    public ConfirmDialog(String message, Fragment fragment, ConfirmDialogListener mListener, int dialogId, Bundle bundle)
    {
        this.message = message;
        this.mListener = mListener;
        this.fragment = fragment;
        this.dialogId = dialogId;
        this.bundle = bundle;
    }

    /**
     * Labels are only read inside show, so this must be called before show to take effect.
     */
    public void setYes(String yes)
    {
        this.yes = yes;
    }

    public void setNo(String no)
    {
        this.no = no;
    }

    public void show()
    {
        AlertDialog.Builder builder;
        // Only the activity constructor sets activity; otherwise the fragment's host activity is
        // the context, so the fragment must be attached when show runs.
        if (activity != null)
        {
            builder = new AlertDialog.Builder(activity);
        } else
        {
            builder = new AlertDialog.Builder(fragment.getActivity());
        }
        builder.setMessage(message);

        builder.setPositiveButton(yes, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                mListener.onConfirmDialogAccepted(bundle, dialogId);
            }
        });

        builder.setNegativeButton(no, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                mListener.onConfirmDialogCancelled(dialogId);
            }
        });

        builder.show();
    }

    public interface ConfirmDialogListener
    {
        void onConfirmDialogAccepted(Bundle bundle, int dialogId);

        void onConfirmDialogCancelled(int dialogId);

        void onConfirmDialogCancelled(Bundle bundle, int dialogId);
    }
}
