/*
 * Shared factory: getEncryptionApi builds a new keystore-backed RSA helper for the context on each
 * call; getNewEncryptionApi returns the one shared NewEncryptionApi.
 */
package com.telnedex.kitapyurdu.common;

import android.content.Context;

public final class EncryptionApiFactory {

    private static EncryptionApiFactory instance = new EncryptionApiFactory();

    private EncryptionApiFactory() {
    }

    public static EncryptionApiFactory getInstance() {
        return instance;
    }

    public IEncryptionApi getEncryptionApi(Context context) {
        return new EncryptionApi18AndAbove(context);
    }

    public IEncryptionApi getNewEncryptionApi() {
        return NewEncryptionApi.getInstance();
    }

}
