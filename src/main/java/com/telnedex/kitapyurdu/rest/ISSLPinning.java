/*
 * Declares SSL setup from a raw resource, either a certificate file or a password-protected PKCS12
 * file, plus getters for the resulting socket factory, trust manager and certificate.
 */
package com.telnedex.kitapyurdu.rest;

import android.content.Context;

import java.security.cert.Certificate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

interface ISSLPinning {
    void initSSLDefaultWithCer(Context context, int raw_file_id);

    void initSSLPKCS12WithP12(Context context, int raw_file_id, String cert_passwd);

    SSLSocketFactory getSSLSocketFactory();

    X509TrustManager getTrustManager();

    Certificate getCertificate();
}
