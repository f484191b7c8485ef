package com.telnedex.kitapyurdu.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: holds the app context, the bundled typefaces, the app version and the
 * User-Agent sent with every request, and installs the crash handler for each activity.
 */
public class App extends Application {

    public static Typeface ROBOTO_REGULAR;
    public static Typeface ROBOTO_MEDIUM;
    public static Typeface ROBOTO_BOLD;
    public static Typeface MUSEO_100;
    public static Typeface MUSEO_300;
    public static Typeface MUSEO_700;

    /**
     * Sort rows of the old filter screen (filter.FilterChildFragment); nothing fills it.
     */
    public static final List<SortTypeModel> LIST_FILTER_SORT_TYPES = new ArrayList<>();

    /**
     * Image widths, ascending, that image URLs are rounded up to (see
     * TelnedexUtils.getNewImageUrlByWidth), so that the server serves a few sizes only.
     */
    private static final int[] WIDTH_LIMIT_LIST = {50, 100, 150, 200, 250, 300, 400, 500, 600, 800, 1000, 1200};

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ROBOTO_REGULAR = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        ROBOTO_MEDIUM = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        ROBOTO_BOLD = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        MUSEO_100 = Typeface.createFromAsset(getAssets(), "fonts/Museo-100.ttf");
        MUSEO_300 = Typeface.createFromAsset(getAssets(), "fonts/Museo-300.ttf");
        MUSEO_700 = Typeface.createFromAsset(getAssets(), "fonts/Museo-700.ttf");

        // ExceptionHandler needs an activity to finish before it restarts the app through
        // SplashActivity, so it is installed again for each activity that is created.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * The versionName of the installed package, or "" if it cannot be read.
     */
    public static String getAppVersion() {
        try {
            String versionName = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The User-Agent of the app's requests and web views: package/version (Android release;
     * maker model).
     */
    public static String getDeviceInfo() {
        return instance.getPackageName() + "/" + getAppVersion()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    public static int[] getWidthLimitList() {
        return WIDTH_LIMIT_LIST;
    }
}
