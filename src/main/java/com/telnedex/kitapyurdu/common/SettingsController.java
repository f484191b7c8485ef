/*
 * Fetches the app settings model from the jsonDisplay endpoint and serves later requests from
 * memory. getSettings checks isInit: before a response with data it starts a request, afterwards
 * it hands the cached model straight to the listener. The nested callback parses the response into
 * the shared fields and reports to the listener on success and failure, and again in onComplete
 * when successful.
 */
package com.telnedex.kitapyurdu.common;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.model.AppSettingsModel;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;

import java.lang.reflect.Type;

public class SettingsController {

    public static SettingsController instance;
    private static final Object lock = new Object();

    private AppSettingsModel settings;
    /**
     * Set only by a response that carried data; once true it is never reset, so no later
     * getSettings call refetches.
     */
    private boolean isInit;

    public static SettingsController getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new SettingsController();
            }
        }
        return instance;
    }

    public void getSettings(BaseActivity activity, View progress, SettingsControllerListener listener) {
        // Until isInit is set, every call sends its own request, so two calls before the first
        // response start two fetches.
        if (!isInit) {
            fetchSettings(activity, progress, listener);
        } else if (listener != null) {
            listener.processSettings(settings);
        }
    }

    public interface SettingsControllerListener {
        void processSettings(AppSettingsModel appSettings);
    }

    public void fetchSettings(BaseActivity activity) {
        // No progress view and no listener, so the response only updates the cached fields.
        fetchSettings(activity, null, null);
    }

    public void fetchSettings(BaseActivity activity, View progress, SettingsControllerListener listener) {
        RequestAppSettings requestAppSettings = new RequestAppSettings(activity, progress, listener);
        KitapyurduREST.getServiceInterface()
                .jsonDisplay("mobile_app_settings")
                .enqueue(requestAppSettings);
    }

    private class RequestAppSettings extends KitapyurduCallback {
        SettingsControllerListener listener;

        RequestAppSettings(BaseActivity activity, View progress, SettingsControllerListener listener) {
            super(activity, progress, progress == null);
            this.listener = listener;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            if (data != null) {
                // isInit follows whether data arrived, not whether the parse below produced a
                // model, so settings can be null while isInit is true.
                isInit = true;
            }

            Type type = new TypeToken<AppSettingsModel>() {
            }.getType();
            settings = ConverterUtils.jsonElementToModel(data, type);

            if (settings != null && listener != null) {
                listener.processSettings(settings);
            }
        }

        @Override
        public void onFail(Integer ResultCode, String Exception, JsonElement
                data) {
            super.onFail(ResultCode, Exception, data);
            // The listener gets whatever is cached: null if nothing was ever loaded, otherwise the
            // model from an earlier fetch.
            if (listener != null) listener.processSettings(settings);
        }

        @Override
        public void onComplete(boolean isSuccess, String Message) {
            super.onComplete(isSuccess);
            if (isSuccess && listener != null) {
                listener.processSettings(settings);
            }
        }
    }
}
