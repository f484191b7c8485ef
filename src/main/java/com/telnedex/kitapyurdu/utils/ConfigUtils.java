/*
 * Loads Firebase Remote Config and reads app settings and texts from it. setRemoteConfig installs
 * settings and bundled defaults, then starts a fetch and a 15-second timer. Whichever ends first
 * reaches remoteConfigFetched, which cancels the timer held in the shared countDownTimer field and
 * reports completion to StaticVariables. The getters parse the app_rules and app_texts JSON
 * strings on every call, and several fall back to fixed values, logging the raw JSON when parsing
 * fails.
 */
package com.telnedex.kitapyurdu.utils;

import android.os.CountDownTimer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.model.ConfigAppRules;
import com.telnedex.kitapyurdu.model.ForceUpdateModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUtils {

    private static CountDownTimer countDownTimer;

    private ConfigUtils() {
    }

    private static void cancelCountDownTimer() {
        synchronized (ConfigUtils.class) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * This is the completion point for both the fetch callback and the timer; cancelling first
     * stops the timer from firing after a fetch has already finished.
     */
    private static void remoteConfigFetched() {
        cancelCountDownTimer();
        StaticVariables.remoteConfigCompleted();
    }

    private static void startTimer() {
        cancelCountDownTimer();
        countDownTimer = new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                remoteConfigFetched();
            }
        }.start();
    }

    public static void setRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // With a 12-hour minimum interval, values cached within that window are reused rather than
        // fetched again. The 10-second fetch timeout is shorter than the 15-second fallback timer.
        configSettings.setMinimumFetchIntervalInSeconds(getCacheExpiration());
        configSettings.setFetchTimeoutInSeconds(10);
        remoteConfig.setConfigSettingsAsync(configSettings.build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetch(getCacheExpiration()).
                addOnCompleteListener(task -> {
                    // A successful fetch is followed by fetchAndActivate, and completion is
                    // signalled after that whatever its result. A failed fetch signals at once,
                    // leaving the bundled defaults or earlier activated values in place.
                    if (task.isSuccessful()) {
                        remoteConfig.fetchAndActivate().addOnCompleteListener(task1 -> ConfigUtils.remoteConfigFetched());
                    } else {
                        ConfigUtils.remoteConfigFetched();
                    }
                });

        startTimer();
    }

    private static ConfigAppRules getAppRules() {
        String appRules = getRemoteConfigValue(getKey("app_rules"));
        return new Gson().fromJson(appRules, ConfigAppRules.class);
    }

    private static void sendLogEvent(Exception e, String value, String info) {
        Map<String, String> map = new HashMap<>();
        map.put("JSON", value);
        CrashLogger.getInstance().addBreadcrumbs(map, info);
        CrashLogger.getInstance().sendLogEventError(e.getMessage());
    }

    /**
     * Returns the limit of the first entry whose listId matches, otherwise 20; for example, a
     * listId absent from horizontalProducts gives 20. Exceptions from parsing app_rules reach the
     * caller here.
     */
    public static int getHomePageProductListLimit(String listId) {
        List<ConfigAppRules.HorizontalProductsModel> items = getAppRules()
                .getHomePageListLimits()
                .getHorizontalProducts();

        for (ConfigAppRules.HorizontalProductsModel item : items) {
            if (item.getListId().equals(listId)) {
                return item.getLimit();
            }
        }

        return 20;
    }

    public static int getHomePageAuthorListLimit() {
        return getAppRules().getHomePageListLimits().getAuthorListLimit();
    }

    public static int getHomePagePublisherListLimit() {
        return getAppRules().getHomePageListLimits().getPublisherListLimit();
    }

    private static void sentLogEventAppRules(Exception e) {
        sendLogEvent(e, getRemoteConfigValue(getKey("app_rules")), "App Rules JSON");
    }

    /**
     * On any exception, such as a malformed app_rules value, the raw JSON is sent as a crash-log
     * breadcrumb and 30 is returned. The two password getters below follow the same pattern, with
     * 10 and 20.
     */
    public static int getPushNotificationPermissionDeltaDay() {
        try {
            return getAppRules().getPushNotificationPermissionDeltaDay();
        } catch (Exception e) {
            sentLogEventAppRules(e);
        }
        return 30;
    }

    public static int getPasswordMinLength() {
        try {
            return getAppRules().getValidation().getPassword().getMinLength();
        } catch (Exception e) {
            sentLogEventAppRules(e);
        }
        return 10;
    }

    public static int getPasswordMaxLength() {
        try {
            return getAppRules().getValidation().getPassword().getMaxLength();
        } catch (Exception e) {
            sentLogEventAppRules(e);
        }
        return 20;
    }

    public static ConfigAppRules.ValidationModel getValidationRules() {
        return getAppRules().getValidation();
    }

    public static String getSecurityPageDesc() {
        return getAppTexts("security_page_desc");
    }

    public static String productDetailListPriceTitle() {
        return getAppTexts("product_detail_list_price_title");
    }

    public static String getPasswordRuleInfo() {
        return getAppTexts("password_rule_info");
    }

    /**
     * JSONException covers both invalid JSON and an absent key, so either case returns an empty
     * string.
     */
    private static String getAppTexts(String key) {
        String jsonObject = getRemoteConfigValue(getKey("app_texts"));
        String item = "";
        try {
            JSONObject object = new JSONObject(jsonObject);
            item = object.getString(key);
        } catch (JSONException ignored) {
        }
        return item;
    }

    public static ForceUpdateModel getForceUpdateModel() {
        // The String overload yields null when parsing fails, so a default ForceUpdateModel is
        // returned instead of null.
        ForceUpdateModel model = ConverterUtils.jsonElementToModel(getRemoteConfigValue(getKey("config_force_update")), ForceUpdateModel.class);
        if (model == null) {
            model = new ForceUpdateModel();
        }

        return model;
    }

    private static String getRemoteConfigValue(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /**
     * Returns its argument unchanged, so every remote key is used exactly as written.
     */
    private static String getKey(String key) {
        return key;
    }

    // 12 hours, in seconds
    private static long getCacheExpiration() {
        return 43200;
    }
}
