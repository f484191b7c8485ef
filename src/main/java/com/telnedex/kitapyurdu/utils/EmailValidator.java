/*
 * Checks a string against Android's EMAIL_ADDRESS pattern and returns false at once for null or
 * empty input.
 */
package com.telnedex.kitapyurdu.utils;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidator {

    private EmailValidator() {
        //disable constructor
    }

    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
