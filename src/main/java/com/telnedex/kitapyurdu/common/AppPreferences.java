/*
 * Reads and writes boolean flags in their own preferences file, separate from AppLocalStorage.
 * Each call fetches the preferences again, and each write is committed on its own.
 */
package com.telnedex.kitapyurdu.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnedex.kitapyurdu.main.App;

public final class AppPreferences {

    public static final String GO_DEEPLINK = "GOTO_DEEPLINK";
    private static final String PREF = "kyurdupref";

    private AppPreferences() {
        // Empty constructor so we do not accidentally instantiate this class.
    }

    private static SharedPreferences getSharedPreferences() {
        return App.getAppContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * A missing key returns false, the same as a stored false.
     */
    public static Boolean getBoolean(String key) {
        SharedPreferences pref = getSharedPreferences();
        if (pref.contains(key)) {
            return pref.getBoolean(key, false);
        } else {
            return false;
        }
    }

    public static void setBoolean(String key, Boolean value) {
        // commit() writes synchronously, so the value is on disk before this returns, and a later
        // getBoolean sees it.
        getEditor().putBoolean(key, value).commit();
    }
}
