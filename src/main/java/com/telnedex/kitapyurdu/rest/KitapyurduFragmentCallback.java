/*
 * Fragment-bound KitapyurduCallback: each constructor stores the fragment through a weak reference
 * and sets isFragmentCallback, so isAvailableCallback and onAutoLoginFail check whether that
 * fragment is still added. onResponse and onFailure also check it. Responses and failures that
 * arrive after the fragment detaches are still recorded on CrashLogger, but they trigger no hooks.
 */
package com.telnedex.kitapyurdu.rest;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.dialog.MessageBoxDialog;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.utils.Log;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public class KitapyurduFragmentCallback extends KitapyurduCallback implements MessageBoxDialog.CustomDialogInterface {

    public static final String TAG = "KitapyurduFragmentCallback";

    /**
     * The fragment and flags are set after super has already run onStart, so the progress view is
     * shown before they exist.
     */
    public KitapyurduFragmentCallback(BaseActivity activity, Fragment fragment, boolean showLoginRequiredPopup, View progress) {
        super(activity, progress);

        this.fragmentRef = new WeakReference<>(fragment);
        this.showLoginRequiredPopup = showLoginRequiredPopup;
        this.isFragmentCallback = true;
    }

    public KitapyurduFragmentCallback(BaseActivity activity, Fragment fragment) {
        super(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        this.isFragmentCallback = true;
    }

    public KitapyurduFragmentCallback(BaseActivity activity, Fragment fragment, boolean isSilent) {
        super(activity, isSilent);
        this.fragmentRef = new WeakReference<>(fragment);
        this.isFragmentCallback = true;
    }

    public KitapyurduFragmentCallback(BaseActivity activity, Fragment fragment, View progress) {
        super(activity, progress);
        this.fragmentRef = new WeakReference<>(fragment);
        this.isFragmentCallback = true;
    }

    public KitapyurduFragmentCallback(BaseActivity activity, Fragment fragment, View progress, boolean isSilent) {
        super(activity, progress, isSilent);
        this.fragmentRef = new WeakReference<>(fragment);
        this.isFragmentCallback = true;
    }

    /**
     * isSilent is assigned after the two-argument super call instead of being passed to it.
     * onStart does not read it, so the outcome is the same.
     */
    public KitapyurduFragmentCallback(BaseActivity activity, Fragment fragment, View progress, boolean showLoginRequiredPopup, boolean isSilent) {
        super(activity, progress);
        this.fragmentRef = new WeakReference<>(fragment);
        this.showLoginRequiredPopup = showLoginRequiredPopup;
        this.isFragmentCallback = true;
        this.isSilent = isSilent;
    }

    @Override
    public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
        Log.d(TAG, "success");

        try {
            setSentryUrl(call, response);
            // A detached fragment gets nothing, not even onComplete, so the progress view keeps
            // its state. Exceptions here are logged and, while the fragment is added, end the
            // call as failed.
            if (isFragmentAdded()) {
                if (response.isSuccessful()) {
                    processResponse(response);
                } else {
                    onAbortiveResponse(call, response);
                }
            }
        } catch (Exception e) {
            // The failed call's message is the connection-error text from showConnectionError,
            // shown as a toast unless silent.
            Log.e(TAG, e.getMessage(), e);
            if (isFragmentAdded()) {
                onComplete(true, showConnectionError());
            }
        }
    }

    /**
     * Same as the base failure handling, except that a detached fragment gets no onComplete.
     */
    @Override
    public void onFailure(Call<ResponseModel> call, Throwable throwable) {
        CrashLogger.getInstance().setFailWebUrl(call.request().url().toString(), throwable.getMessage());

        if (isFragmentAdded()) {
            onComplete(true, showConnectionError());
        }
    }

    /**
     * Both dismiss hooks of MessageBoxDialog.CustomDialogInterface do nothing here; subclasses may
     * override them.
     */
    @Override
    public void onDismiss(int xButtonState) { }

    @Override
    public void onDismiss() { }

}
