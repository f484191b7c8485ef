/*
 * Fetches the remote configuration, keeps the latest copy in memory and acts on it. A refresh call
 * queues a request. On success the callback stores the parsed model, saves the header logo URLs
 * through AppLocalStorage and refreshes the activity's header. It then runs checkConfigSettings,
 * which shows an under-construction message, or otherwise a welcome message. The isDisplayAlert
 * flag stops a second such alert from opening while one is up. A listener, if given, is called
 * when the request completes.
 */
package com.telnedex.kitapyurdu.common;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.config.ConfigModel;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ConfigService implements IConfigService {

    private static ConfigService instance;
    private static final Object lock = new Object();

    /**
     * Null until a fetch succeeds or setConfig is called; getConfig throws until then.
     */
    private volatile ConfigModel configModel;
    private static String TAG = "ConfigService";

    private ConfigService() {

    }

    public static ConfigService getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ConfigService();
            }
        }
        return instance;
    }

    @Override
    public void setConfig(ConfigModel configModel) {
        this.configModel = configModel;
    }

    @Override
    public ConfigModel getConfig() throws Exception {
        // Callers such as checkConfigSettings rely on this exception to detect that no config has
        // been loaded yet.
        if (configModel == null) {
            throw new Exception("configModel should not be null");
        }
        return configModel;
    }

    @Override
    public void refresh(BaseActivity baseActivity) {
        callConfigService(baseActivity, null, null);
    }

    @Override
    public void refresh(BaseActivity baseActivity, View progress) {
        callConfigService(baseActivity, progress, null);
    }

    public void refresh(BaseActivity baseActivity, View progress, ConfigServiceListener listener) {
        callConfigService(baseActivity, progress, listener);
    }

    public interface ConfigServiceListener {
        void configFetched(ConfigModel configModel);
    }

    /**
     * Every refresh overload ends here; the request runs asynchronously, and the result arrives
     * only through GetConfigCallback.
     */
    private void callConfigService(BaseActivity baseActivity, View progress, ConfigServiceListener listener) {
        GetConfigCallback getConfigCallback = new GetConfigCallback(baseActivity, progress, listener);
        KitapyurduREST.getClearServiceInterface()
                .getConfig()
                .enqueue(getConfigCallback);
    }

    /**
     * The listener is also held strongly, so one referenced only by this callback stays reachable
     * until onComplete calls it.
     */
    private class GetConfigCallback extends KitapyurduCallback {

        /**
         * Weak view of the listener, checked for null again before each use in onComplete.
         */
        WeakReference<ConfigServiceListener> listener;
        private final ConfigServiceListener heldListener;

        GetConfigCallback(BaseActivity baseActivity, View progress, ConfigServiceListener listener) {
            super(baseActivity, progress, true);
            this.heldListener = listener;
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // If the data cannot be parsed into a model, nothing is stored, and the previously
            // held config stays in place.
            ConfigModel configModel = new Gson().fromJson(data, ConfigModel.class);
            if (configModel != null) {
                ConfigService.getInstance().setConfig(configModel);

                // Store the header logo urls so the navigator can refresh its header from them
                AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
                appLocalStorage.setHeaderLogos(
                        configModel.getLogo().getBigLogo(),
                        configModel.getLogo().getSmallLogo());
                // Written immediately, so the logos survive a restart even if no other code calls
                // apply().
                appLocalStorage.apply();

                BaseActivity activity = getActivity();
                if (activity != null) {
                    activity.navigator().refreshHeaderLogos();
                }
            }
            // Runs even when the model was null; in that case checkConfigSettings works on the
            // previously stored config, or logs the exception thrown when none exists.
            checkConfigSettings(getActivity());
        }

        @Override
        public void onFail(Integer statusCode, String message, JsonElement data) {
            super.onFail(statusCode, message, data);
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            if (listener != null && listener.get() != null) {
                // configModel here is ConfigService's field, not the local from onSuccess, so the
                // listener receives whatever config is currently held: the new one after a
                // success, the older one or null after a failure.
                listener.get().configFetched(configModel);
            }
        }
    }

    @Override
    public void checkConfigSettings(BaseActivity activity) {
        try {
            // While an alert is open, further checks do nothing until a button on that alert
            // clears the flag.
            if (!isDisplayAlert) {
                ConfigModel configModel = ConfigService.getInstance().getConfig();
                // The under-construction message takes precedence; the welcome message is
                // considered only when the app is not under construction.
                if (configModel.getUnderConstruction().getEnabled()) {
                    showUnderConstruction(activity);
                } else if (configModel.getWelcomeMessage().getEnabled()) {
                    showWelcomeMessage(activity);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Set when an alert opens and cleared only from that alert's button action.
     */
    private boolean isDisplayAlert = false;

    private void showWelcomeMessage(BaseActivity baseActivity) {
        isDisplayAlert = true;
        // Disabling the welcome message in the held model before showing it means it appears once
        // per loaded config; a later refresh brings in a new model, and that one can enable it
        // again.
        configModel.getWelcomeMessage().setEnabled(false);
        ConfigService.getInstance().setConfig(configModel);
        List<ButtonActionModel> buttons = new ArrayList<ButtonActionModel>() {{
            add(new ButtonActionModel(baseActivity.getString(R.string.ok), () -> {
                isDisplayAlert = false;
            }));
        }};
        baseActivity.showMessage("", configModel.getWelcomeMessage().getMessage(), buttons, false, -1);
    }

    private void showUnderConstruction(BaseActivity baseActivity) {
        isDisplayAlert = true;
        List<ButtonActionModel> buttons = new ArrayList<>();
        buttons.add(new ButtonActionModel(baseActivity.getString(R.string.try_again), new BaseActivity.ProgressListener() {
            @Override
            public void onProgress() {
                isDisplayAlert = false;
                try {
                    // Retrying clears the flag first, so the check after the fetch can show the
                    // alert again if the app is still under construction.
                    ConfigService.getInstance().refresh(baseActivity, baseActivity.getNavigator().getProgress());
                } catch (Exception ex) {
                    // Falls back to a refresh without a progress view when the navigator or its
                    // progress view cannot be obtained.
                    ConfigService.getInstance().refresh(baseActivity);
                    Log.e(TAG, ex.getMessage(), ex);
                }
            }
        }));
        baseActivity.showMessage("", configModel.getUnderConstruction().getMessage(), buttons, false, -1);

    }

}
