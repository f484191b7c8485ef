/*
 * Decides from server-sent minimum versions whether the app must or should update, and supplies
 * the message and store link to show.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.utils.PushUtils;
import com.telnedex.kitapyurdu.utils.Version;

public class ForceUpdateModel {

    @SerializedName("force_minimum_version")
    private String forceMinimumVersion;

    @SerializedName("soft_minimum_version")
    private String softMinimumVersion;

    @SerializedName("force_message")
    private String forceMessage;

    @SerializedName("soft_message")
    private String softMessage;

    @SerializedName("store_url_gms")
    private String storeUrlGms;

    @SerializedName("store_url_hms")
    private String storeUrlHms;

    /**
     * Compares a fixed current version string with force_minimum_version and returns true only
     * when the current one compares lower. A missing minimum is replaced by "0.0.0", and any
     * exception while parsing or comparing yields false.
     */
    public Boolean isForceUpdateEnabled() {
        try {
            String currentVersion = "9.6.2";
            return new Version(currentVersion).compareTo(new Version(forceMinimumVersion == null ? "0.0.0" : forceMinimumVersion)) < 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same comparison and fallbacks as the forced check, but against soft_minimum_version.
     */
    public Boolean isSoftUpdateEnabled() {
        try {
            String currentVersion = "9.6.2";
            return new Version(currentVersion).compareTo(new Version(softMinimumVersion == null ? "0.0.0" : softMinimumVersion)) < 0;
        } catch (Exception e) {
            return false;
        }
    }

    public String getForceMessage() {
        return forceMessage == null ? "" : forceMessage;
    }

    public String getSoftMessage() {
        return softMessage == null ? "" : softMessage;
    }

    /**
     * Picks store_url_gms when PushUtils.getNotificationSource returns "1" and store_url_hms for
     * any other value; a missing URL becomes an empty string.
     */
    public String getStoreUrl() {
        if(PushUtils.getNotificationSource(App.getAppContext()).equals("1")){
            return storeUrlGms == null ? "" :  storeUrlGms;
        }else {
            return storeUrlHms == null ? "" :  storeUrlHms;
        }
    }
}
