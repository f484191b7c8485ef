/*
 * Lazily created singleton wrapping one Encryption instance from the se.simbio library, built once
 * in the private constructor and shared by all callers. getInstance locks so two threads cannot
 * each build an instance. Null or empty input is returned unchanged.
 */
package com.telnedex.kitapyurdu.common;

import android.text.TextUtils;

import se.simbio.encryption.Encryption;

public final class NewEncryptionApi implements IEncryptionApi {

    private static final Object lock = new Object();
    private static NewEncryptionApi instance;
    private final Encryption encryption;

    private NewEncryptionApi() {
        encryption = Encryption.getDefault("YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_SALT", new byte[16]);
    }

    public static NewEncryptionApi getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new NewEncryptionApi();
            }
        }
        return instance;
    }

    @Override
    public String encrypt(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }

        // encryptOrNull yields null instead of throwing when encryption fails.
        return encryption.encryptOrNull(string);
    }

    @Override
    public String decrypt(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }

        return encryption.decryptOrNull(string);
    }

}
