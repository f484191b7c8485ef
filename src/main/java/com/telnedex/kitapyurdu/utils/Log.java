/*
 * Logging facade. c reports a non-null throwable to Sentry and ignores null. The two-argument e
 * forwards to the three-argument e, which has an empty body like d, i, w and v.
 */
package com.telnedex.kitapyurdu.utils;

import io.sentry.Sentry;

public final class Log {

    private Log() {
        //Disable constructor
    }

    public static void c(Throwable exception) {
        if (exception != null) {
            Sentry.captureException(exception);
        }
    }

    public static void e(String tag, String msg){
        Log.e(tag, msg, null);
    }
    public static void d(String tag, String msg){
    }


    public static void e(String tag, String msg, Exception ex){
    }
    public static void i(String tag, String msg){
    }
    public static void w(String tag, String msg){
    }
    public static void v(String tag, String msg){
    }
}
