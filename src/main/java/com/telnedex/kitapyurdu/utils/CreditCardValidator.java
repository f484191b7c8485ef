package com.telnedex.kitapyurdu.utils;

/**
 * Card number check digit (Luhn). Callers check the length themselves.
 */
public final class CreditCardValidator {

    private CreditCardValidator() {
    }

    /**
     * True when number is all digits and its Luhn sum is a multiple of 10. Null, empty input or
     * any non-digit gives false.
     */
    public static boolean validate(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }
}
