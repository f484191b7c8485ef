/*
 * Keeps app settings in one SharedPreferences file and keeps recent responses in an in-memory
 * cache. All callers share one instance from getInstance(), which holds one Editor. Every setter
 * only stages its value in that editor. A value is written, and becomes visible to the getters,
 * only after apply() runs, so a setter followed by a getter without apply() returns the old value.
 * Unset numbers read back as 0 and unset strings as "". The response cache is a static map that is
 * never written to preferences, so it is empty again after each process start.
 */
package com.telnedex.kitapyurdu.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.SavedResponseModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.HashMap;
import java.util.Map;

public final class AppLocalStorage {

    /**
     * Guards lazy creation in getInstance(), so concurrent first callers still end up with a
     * single instance.
     */
    private static final Object lock = new Object();

    private static final String APP_PREFERENCES = "KitapyurduPrefs";

    private static final String CLOUDFARE_COOKIES = "CloudFareCookies";
    private static final String HEADER_BIG_LOGO = "HeaderBigLogo";
    private static final String HEADER_SMALL_LOGO = "HeaderSmallLogo";
    private static final String LAST_NOTIFICATION_PERMISSION_TIME = "LastNotificationPermissionTime";
    private static final String LAST_OLD_SYSTEM_POPUP_TIME = "LastOldSystemPopupTime";
    private static final String SUPPORT_DIALOG_SHOWED_TOOLTIP = "SupportDialogShowedTooltip";
    private static final String WEEKLY_PUBLISHER_REQUEST_DATE = "WeeklyPublisherRequestDate";
    private static final String LAST_IN_APP_MESSAGES_TIME = "InAppMessagesTime";
    private static final String MOBILE_SERVICE_REQUEST_TIME = "MobileServiceRequestTime";
    private static final String GET_HEADER_BANNER_REQUEST_TIME = "GetHeaderBannerRequestTime";
    private static final String LAST_IN_APP_RATING_ASK_TIME = "InAppRatingAskTime";
    private static final String DEVICE_ID = "DeviceId";

    /**
     * Highest number of cached responses; saveResponse trims back to this after each insert.
     */
    private static final int SAVED_RESPONSE_LIMIT = 30;

    private final SharedPreferences _sharedPreferences;
    /**
     * Created once and reused by every setter, so staged edits pile up until the next apply().
     */
    private final SharedPreferences.Editor _editor;
    /**
     * Static and only in memory: entries live until they expire, are trimmed, or
     * clearSavedResponse() replaces the map.
     */
    private static Map<String, SavedResponseModel> savedResponses = new HashMap<>();

    private static AppLocalStorage instance;

    private AppLocalStorage() {
        // Needs App's context to be ready, so the first getInstance() call must come after the
        // application has started.
        _sharedPreferences = App.getAppContext().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        _editor = _sharedPreferences.edit();
        _editor.apply();
    }

    public static AppLocalStorage getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new AppLocalStorage();
            }
        }
        return instance;
    }

    /**
     * Stores the cookie map as JSON text; call apply() afterwards to write it.
     */
    public void setCloudfareCookies(Map<String, String> cookies) {
        String cookiesToJson = new Gson().toJson(cookies);
        this.setString(CLOUDFARE_COOKIES, cookiesToJson);
    }

    /**
     * Parse failures yield an empty map instead of throwing.
     */
    public Map<String, String> getCloudfareCookies() {
        String cloudfareCookiesJson = getString(CLOUDFARE_COOKIES);
        Map<String, String> map;
        try {
            map = new Gson().fromJson(cloudfareCookiesJson, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * The first argument is stored as the big logo and the second as the small logo.
     */
    public void setHeaderLogos(String simpleTabHeaderUrl, String notSimpleTabHeaderUrl) {
        this.setString(HEADER_BIG_LOGO, simpleTabHeaderUrl);
        this.setString(HEADER_SMALL_LOGO, notSimpleTabHeaderUrl);
    }

    public String getHeaderSmallLogo() {
        return getString(HEADER_SMALL_LOGO);
    }

    public String getHeaderBigLogo() {
        return getString(HEADER_BIG_LOGO);
    }

    public void setLastNotificationPermissionTime(long i) {
        this.setLong(LAST_NOTIFICATION_PERMISSION_TIME, i);
    }

    public void setLastOldSystemPopupTime(long popUpTime) {
        this.setLong(LAST_OLD_SYSTEM_POPUP_TIME, popUpTime);
    }

    public long getLastOldSystemPopupTime() {
        return this.getLong(LAST_OLD_SYSTEM_POPUP_TIME);
    }

    public void setSupportDialogShowedTooltip(long tooltipShowedTime) {
        this.setLong(SUPPORT_DIALOG_SHOWED_TOOLTIP, tooltipShowedTime);
    }

    public long getSupportDialogShowedTooltip() {
        return this.getLong(SUPPORT_DIALOG_SHOWED_TOOLTIP);
    }

    public long getLastNotificationPermissionTime() {
        return this.getLong(LAST_NOTIFICATION_PERMISSION_TIME);
    }

    public void setWeeklyPublisherRequestDate(String weeklyPublisherDate) {
        this.setString(WEEKLY_PUBLISHER_REQUEST_DATE, weeklyPublisherDate);
    }

    public String getWeeklyPublisherRequestDate() {
        return this.getString(WEEKLY_PUBLISHER_REQUEST_DATE);
    }

    public void setLastInAppMessagesTime(long time) {
        this.setLong(LAST_IN_APP_MESSAGES_TIME, time);
    }

    public long getLastInAppMessagesTime() {
        return this.getLong(LAST_IN_APP_MESSAGES_TIME);
    }

    public long getLastMobileServiceRequestTime() {
        return this.getLong(MOBILE_SERVICE_REQUEST_TIME);
    }

    public void setMobileServiceRequestTime(long time) {
        this.setLong(MOBILE_SERVICE_REQUEST_TIME, time);
    }

    public void setGetHeaderBannerRequestTime(long requestTime) {
        this.setLong(GET_HEADER_BANNER_REQUEST_TIME, requestTime);
    }

    /**
     * Stamps the entry with the current time in whole minutes and with its lifetime, so
     * getResponse can later decide whether it is stale. A key that already exists is overwritten
     * and keeps the map size unchanged.
     */
    public void saveResponse(String sharedReferenceKey, Object object, int responseStoreMinutes) {
        SavedResponseModel responseResult = new SavedResponseModel();
        responseResult.setData(object);
        responseResult.setRequestTime(System.currentTimeMillis() / 1000 / 60);
        responseResult.setStoreMinutes(responseStoreMinutes);
        savedResponses.put(sharedReferenceKey, responseResult);
        // Once a 31st key arrives, one key is dropped: the one that comes first in HashMap
        // iteration order, which need not be the oldest.
        if (savedResponses.size() > SAVED_RESPONSE_LIMIT) {
            savedResponses.remove(savedResponses.keySet().toArray()[0]);
        }
    }

    /**
     * An entry saved at minute 1000 with storeMinutes 5 is returned at minute 1004 (difference 4).
     * At minute 1005 (difference 5) it is removed and null is returned. With storeMinutes 0, the
     * first read already expires the entry.
     */
    public Object getResponse(String sharedReferenceKey) {
        SavedResponseModel responseResult = savedResponses.get(sharedReferenceKey);
        if (responseResult == null) {
            return null;
        }
        long minuteDifference = (System.currentTimeMillis() / 1000 / 60) - responseResult.getRequestTime();
        // Expired entries are removed lazily here on read, not by a timer.
        if (minuteDifference >= responseResult.getStoreMinutes()) {
            savedResponses.remove(sharedReferenceKey);
            return null;
        } else {
            return responseResult.getData();
        }
    }

    public void clearSavedResponse() {
        // Swaps in a new map instead of clearing the old one, which empties the cache for every
        // caller at once.
        savedResponses = new HashMap<>();
    }

    public long getGetHeaderBannerRequestTime() {
        return getLong(GET_HEADER_BANNER_REQUEST_TIME);
    }

    public void setLastInAppRatingAskTime(long time) {
        this.setLong(LAST_IN_APP_RATING_ASK_TIME, time);
    }

    public long getLastInAppRatingAskTime() {
        return this.getLong(LAST_IN_APP_RATING_ASK_TIME);
    }

    /**
     * Creates the id on first use and saves it, so later calls return the same value for as long
     * as the preference exists.
     */
    public String getDeviceId() {
        String deviceId = getString(DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = TelnedexUtils.getUniqueId();
            setString(DEVICE_ID, deviceId);
            // Applied right away, unlike the other setters, so the id is written even if the
            // caller never calls apply().
            apply();
        }
        return deviceId;
    }

    private void setLong(String key, long value) {
        _editor.putLong(key, value);
    }

    private long getLong(String key) {
        // 0 is the default, so "never recorded" and a stored 0 look the same.
        return _sharedPreferences.getLong(key, 0);
    }

    private void setString(String key, String value) {
        _editor.putString(key, value);
    }

    private String getString(String key) {
        return _sharedPreferences.getString(key, "");
    }

    /**
     * Writes every change staged through this instance's editor since the last apply().
     */
    public void apply() {
        _editor.apply();
    }

}
