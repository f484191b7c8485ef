/*
 * Base for the app's dialogs: it records each dialog with the crash logger when created, offers a
 * helper for swapping child fragments, and on start draws the dialog edge to edge with a
 * transparent status bar. To keep content clear of the system bars and the keyboard, the root view
 * is padded from the window insets. Subclasses can set insetsEnable to false to skip that padding.
 */
package com.telnedex.kitapyurdu.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.CrashLogger;

public class BaseDialogFragment extends DialogFragment {

    /**
     * When false, onStart leaves the root view's padding untouched.
     */
    protected boolean insetsEnable = true;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CrashLogger.getInstance().setCurrentDialog(getClass().getSimpleName(), true);
        return super.onCreateDialog(savedInstanceState);
    }


    /**
     * Skipped when the activity is missing or finishing; commitAllowingStateLoss avoids the
     * exception a normal commit throws after state has been saved.
     */
    protected void addFragment(int containerId, Fragment fragment, String tag) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Content is drawn behind the system bars, which is why the inset padding below is
            // needed.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(window, decorView);
            controllerCompat.setAppearanceLightStatusBars(true);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View view = getView();
        if (view != null && insetsEnable) {
            // Top padding is the status bar height plus the _15dp resource; bottom padding uses
            // the keyboard height while it is visible, else the navigation bar height. With status
            // 24px, nav 48px, extra 40px: top 64, bottom 88; with an 800px keyboard, bottom 840.
            // Insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
                int additionalPadding = getContext().getResources().getDimensionPixelSize(R.dimen._15dp);

                boolean imeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
                int imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                int navBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                int statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

                v.setPadding(view.getPaddingLeft(), statusBarHeight + additionalPadding,
                        view.getPaddingRight(), !imeVisible ? navBarHeight + additionalPadding : imeHeight + additionalPadding);
                return windowInsets;
            });
            // Asks for insets now so the padding is applied without waiting for the next inset
            // change.
            ViewCompat.requestApplyInsets(view);
        }
    }
}
