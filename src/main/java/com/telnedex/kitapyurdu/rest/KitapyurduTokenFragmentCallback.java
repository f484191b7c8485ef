/*
 * Retrofit callback for token-authenticated calls made for a Fragment, holding the fragment only
 * through a WeakReference so the callback does not keep it reachable. Each constructor forwards
 * the activity, optional progress view and error flag to KitapyurduTokenCallback and sets
 * isFragmentCallback. On a reply the URL is recorded first; then, only while isFragmentAdded() is
 * true, a successful reply goes to processResponse and any other to onAbortiveResponse. A
 * transport failure is logged to CrashLogger and turned into onComplete with the connection-error
 * result.
 */
package com.telnedex.kitapyurdu.rest;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.utils.Log;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public class KitapyurduTokenFragmentCallback extends KitapyurduTokenCallback {
    /**
     * Here showError is stored in showLoginRequiredPopup instead of being passed to the
     * superclass, unlike the overload that takes the view before the flag.
     */
    public KitapyurduTokenFragmentCallback(BaseActivity activity, Fragment fragment, boolean showError,
                                           View progressView) {
        super(activity, progressView);
        this.fragmentRef = new WeakReference<>(fragment);
        showLoginRequiredPopup = showError;
        isFragmentCallback = true;
    }

    public KitapyurduTokenFragmentCallback(BaseActivity activity, Fragment fragment) {
        super(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        isFragmentCallback = true;
    }

    public KitapyurduTokenFragmentCallback(BaseActivity activity, Fragment fragment, boolean showError) {
        super(activity, showError);
        this.fragmentRef = new WeakReference<>(fragment);
        isFragmentCallback = true;
    }

    public KitapyurduTokenFragmentCallback(BaseActivity activity, Fragment fragment,
                                           View progressView) {
        super(activity, progressView);
        this.fragmentRef = new WeakReference<>(fragment);
        isFragmentCallback = true;
    }

    public KitapyurduTokenFragmentCallback(BaseActivity activity, Fragment fragment,
                                           View progressView, boolean showError) {
        super(activity, progressView, showError);
        this.fragmentRef = new WeakReference<>(fragment);
        isFragmentCallback = true;
    }

    /**
     * isSilent is assigned after the superclass constructor has run, so it replaces any value that
     * constructor set.
     */
    public KitapyurduTokenFragmentCallback(BaseActivity activity, Fragment fragment, View progressView,
                                           boolean showLoginRequiredPopup, boolean isSilent) {
        super(activity, progressView);
        this.fragmentRef = new WeakReference<>(fragment);
        this.showLoginRequiredPopup = showLoginRequiredPopup;
        isFragmentCallback = true;
        this.isSilent = isSilent;
    }

    @Override
    public void onFailure(Call<ResponseModel> call, Throwable t) {
        CrashLogger.getInstance().setFailWebUrl(call.request().url().toString(), t.getMessage());
        // showConnectionError() is evaluated only when the guard passes, so when isFragmentAdded()
        // is false nothing is shown and onComplete is not called.
        if (isFragmentAdded()) onComplete(true, showConnectionError());
    }

    @Override
    public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
        try {
            setSentryUrl(call, response);

            if (isFragmentAdded()) {
                if (response.isSuccessful()) {
                    processResponse(response);
                } else {
                    onAbortiveResponse(call, response);
                }
            }
        } catch (Exception e) {
            // Any exception raised while handling the reply stops here; hiding progress keeps the
            // progress view from staying visible after the failed handling.
            Log.e(TAG, e.getMessage(), e);

            if (progress != null) progress.setVisibility(View.GONE);
        }
    }

}
