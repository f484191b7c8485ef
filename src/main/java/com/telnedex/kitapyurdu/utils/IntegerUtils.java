/*
 * Formats an int with dots as thousands separators: 1234567 becomes "1.234.567" and -1234 becomes
 * "-1.234".
 */
package com.telnedex.kitapyurdu.utils;

import java.util.Locale;

public final class IntegerUtils {

    private IntegerUtils() {
        //disable constructor
    }

    public static String getFormatterSeperator(int value) {
        return String.format(Locale.ENGLISH, "%,d", value).replaceAll(",",  ".");
    }
}
