/*
 * Contract for anything that supplies a phone number and a countdown in seconds for a one-time
 * code.
 */
package com.telnedex.kitapyurdu.model;

public abstract class OtpModel {
    public abstract String getPhoneNumber();
    public abstract Integer getRemainingSeconds();
}
