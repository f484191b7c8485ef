/*
 * Shows a non-cancellable dialog asking the user to turn on notifications. It records which button
 * was pressed and reports the choice to the listener only in onDetach, after the dialog is gone.
 * Pressing back counts as choosing "later". A dismissal without a button or back press reports
 * nothing. When the system recreates the dialog, the listener is looked up again among the
 * fragments it shares a manager with.
 */
package com.telnedex.kitapyurdu.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;

public class PushNotificationPermissionFragment extends BaseDialogFragment {

    public static final String TAG = "PushNotificationPermissionFragment";

    private PushNotificationPermissionFragmentListener listener;
    private boolean turnOnNotificationsClicked;
    /**
     * Set by the buttons and by back, so onDetach can tell a user choice from a detach for any
     * other reason.
     */
    private boolean choiceMade;

    public static PushNotificationPermissionFragment newInstance(PushNotificationPermissionFragmentListener listener) {
        PushNotificationPermissionFragment fragment = new PushNotificationPermissionFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_push_notification_permission, null);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Clears the window background and removes its title bar.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // The default back and outside-touch cancelling are off. Back is handled instead by the
        // dialog subclass below.
        setCancelable(false);

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // A Dialog subclass, so that back records a choice and dismisses instead of cancelling.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // turnOnNotificationsClicked stays false here, so back is reported as "later".
                choiceMade = true;
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog recreated by the system has no listener; the restored fragment that asked for
        // it (the home screen) takes the choice instead.
        if (listener == null) {
            // Takes the first fragment in the parent manager that implements the listener
            // interface. If none does, no choice is reported.
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof PushNotificationPermissionFragmentListener) {
                    listener = (PushNotificationPermissionFragmentListener) fragment;
                    break;
                }
            }
        }

        view.findViewById(R.id.btnTurnOnNotifications).setOnClickListener(view1 -> {
            turnOnNotificationsClicked = true;
            choiceMade = true;
            // Dismissing with state loss lets the tap close the dialog even after the activity has
            // saved its state.
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.btnLaterOn).setOnClickListener(view1 -> {
            choiceMade = true;
            dismissAllowingStateLoss();
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // For example, tapping "turn on" calls turnOnNotificationsClicked(), while "later" or back
        // calls laterOnNotificationsClicked().
        if (listener != null && choiceMade) {
            if (turnOnNotificationsClicked) {
                listener.turnOnNotificationsClicked();
            } else {
                listener.laterOnNotificationsClicked();
            }
        }

    }

    /**
     * The interface is protected, so only classes in this package or subclasses of this fragment
     * can implement it.
     */
    protected interface PushNotificationPermissionFragmentListener {
        void turnOnNotificationsClicked();
        void laterOnNotificationsClicked();
    }

}
