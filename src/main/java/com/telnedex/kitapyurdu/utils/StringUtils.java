/*
 * Stateless string helpers for prices, Turkish phone numbers, cookie strings and HTML line breaks,
 * plus lenient number parsing that falls back to a default.
 */
package com.telnedex.kitapyurdu.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Utility methods for string usage
 *
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Groups thousands with dots, so "1234567" becomes "1.234.567" and "-1500" becomes "-1.500".
     * Input that is not an int, such as "12.5", null or a value beyond int range, is returned
     * unchanged.
     */
    public static String getFormatterSeperator(String price) {


        try {
            price = String.format(Locale.ENGLISH, "%,d", Integer.parseInt(price)).replaceAll(",", ".");

        } catch (Exception e) {
        }

        return price;
    }

    /**
     * Strips every trailing occurrence of ch, so "a;b;;" with ';' gives "a;b"; null or empty input
     * is returned as is.
     */
    public static String removeTrailingSemicolons(String str, char ch) {
        if (TextUtils.isEmpty(str)) return str;
        int end = str.length();

        while (end > 0 && str.charAt(end - 1) == ch) end--;
        return str.substring(0, end);
    }

    /**
     * phoneNumber must be non-null. "905321234567" becomes "90 532 123 45 67" and "+905321234567"
     * becomes "+90 532 123 45 67"; any other shape is returned unchanged.
     */
    public static String getFormattedPhoneNumberWithoutParenthesses(String phoneNumber) {
        StringBuilder phoneBuilder = new StringBuilder();
        if (phoneNumber.startsWith("90") && phoneNumber.length() == 12) {
            phoneBuilder.append(phoneNumber.substring(0, 2));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(2, 5));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(5, 8));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(8, 10));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(10));
            return phoneBuilder.toString();
        } else if (phoneNumber.startsWith("+90") && phoneNumber.length() == 13) {
            phoneBuilder.append(phoneNumber.substring(0, 3));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(3, 6));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(6, 9));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(9, 11));
            phoneBuilder.append(" ");
            phoneBuilder.append(phoneNumber.substring(11));
            return phoneBuilder.toString();
        }
        return phoneNumber;
    }

    /**
     * Appends without checking for existing keys, so ("a=1;", "k", "v") gives "a=1; k=v;".
     */
    public static String addCookie(String cookie, String key, String value) {
        if (TextUtils.isEmpty(cookie)) {
            return key + "=" + value + ";";
        } else {
            return cookie + " " + key + "=" + value + ";";
        }
    }

    /**
     * Handles only the 12-digit form starting with "90", giving for example "90 (532) 123 45 67";
     * "+90" numbers are returned unchanged.
     */
    public static String getFormattedPhoneNumberWithParenthesses(String phoneNumber) {
        if (phoneNumber.startsWith("90") && phoneNumber.length() == 12) {
            return phoneNumber.substring(0, 2) + " (" + phoneNumber.substring(2, 5) + ") " + phoneNumber.substring(5, 8) +
                    " " + phoneNumber.substring(8, 10) + " " + phoneNumber.substring(10, 12);
        }
        return phoneNumber;
    }


    /**
     * ("12345", "-", 2) gives "12-345"; an index outside 0..length throws
     * StringIndexOutOfBoundsException.
     */
    public static String insertCharacter(String text, String value, int index) {
        return text.substring(0, index) + value + text.substring(index);
    }

    /**
     * One leading "0" is dropped before non-digits are stripped, so "0 (532) 123-45-67" gives
     * "5321234567". A number with a space before its zero keeps that zero.
     */
    public static String getTrimmedPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        if (phoneNumber.startsWith("0")) {
            phoneNumber = removeFirstChar(phoneNumber);
        }
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    /**
     * Turns both XHTML break forms and newlines into "<br>"; null or empty input gives "".
     */
    public static String getReplaceForUnderLine(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        text = text.replaceAll("<br/>", "<br>");
        text = text.replaceAll("<br />", "<br>");
        text = text.replaceAll("\n", "<br>");
        return text;
    }

    public static String removeFirstChar(String text) {
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            text = text.substring(1);
        }
        return text;
    }

    public static String removeLastChar(String str) {
        if (!TextUtils.isEmpty(str) && str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Any parse failure, including null input, returns def.
     */
    public static int getIntValue(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return def;
        }
    }


    /**
     * def is an int widened to float; "1,5" fails because of the comma and returns def.
     */
    public static float getFloatValue(String value, int def) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return def;
        }
    }
}
