/*
 * Handles uncaught exceptions by logging the throwable and scheduling SplashActivity to relaunch
 * with a "crash" extra. It then closes the activity and ends the process.
 */
package com.telnedex.kitapyurdu.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.main.SplashActivity;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;

    public ExceptionHandler(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        Log.c(throwable);
        final Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("crash", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getAppContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // The alarm is due at the current time, so the relaunch comes as soon as the system
        // delivers it, after the process has exited.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), pendingIntent);
        // Uses finishAndRemoveTask on API levels above LOLLIPOP and falls back to finish on older
        // versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAndRemoveTask();
        } else {
            activity.finish();
        }
        // The process is ended only after the relaunch is scheduled, since nothing runs after this
        // call.
        System.exit(2);
    }
}
