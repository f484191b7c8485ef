/*
 * Both checks return true for any context without querying any service, so callers always take the
 * available branch.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;

/**
 * Utility methods for Google Mobile services
 *
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return true;
    }

    public static boolean isMicSearchServiceEnable(Context context) {
        return true;
    }
}
