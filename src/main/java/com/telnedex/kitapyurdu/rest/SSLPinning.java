/*
 * Each of the two init methods reads a raw resource into a key store and then calls init, which
 * sets the shared trust manager and socket factory. The getters return these fields and stay null
 * until an init method has succeeded, so an init call must come first.
 */
package com.telnedex.kitapyurdu.rest;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust built from the app's own certificate: a trust manager and socket factory that accept only
 * chains ending in the certificate (or, for PKCS#12, the certificates of the store, whose key also
 * serves as client key). A resource that cannot be read or parsed throws IllegalStateException.
 */
public class SSLPinning implements ISSLPinning {

    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;
    private Certificate certificate;

    @Override
    public void initSSLDefaultWithCer(Context context, int raw_file_id) {
        try (InputStream inputStream = context.getResources().openRawResource(raw_file_id)) {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(inputStream);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry throws on a store that
            // was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);

            // With null key managers, no client certificate is offered.
            init(null, keyStore);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot load certificate resource " + raw_file_id, e);
        }
    }

    @Override
    public void initSSLPKCS12WithP12(Context context, int raw_file_id, String cert_passwd) {
        // A null password becomes an empty char array, so load and the key manager still get a
        // non-null value.
        char[] password = cert_passwd == null ? new char[0] : cert_passwd.toCharArray();
        try (InputStream inputStream = context.getResources().openRawResource(raw_file_id)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(inputStream, password);

            Enumeration<String> aliases = keyStore.aliases();
            // Keeps the certificate of the first alias that has one, and aliases without one are
            // skipped. The loop runs only while certificate is null, so a certificate from an
            // earlier call is kept.
            while (certificate == null && aliases.hasMoreElements()) {
                certificate = keyStore.getCertificate(aliases.nextElement());
            }

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The store password must also unlock the private key entries, or this throws and the
            // caller sees IllegalStateException.
            keyManagerFactory.init(keyStore, password);

            // The same store is the trust store, so only its certificates act as trust anchors.
            init(keyManagerFactory.getKeyManagers(), keyStore);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Cannot load PKCS#12 resource " + raw_file_id, e);
        }
    }

    private void init(KeyManager[] keyManagers, KeyStore trustStore) throws GeneralSecurityException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trust anchors come only from trustStore and not from the system CA store, which is what
        // restricts the accepted chains.
        trustManagerFactory.init(trustStore);
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (trustManager == null) {
            throw new GeneralSecurityException("No X509TrustManager");
        }

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null SecureRandom makes the TLS context use its default random source.
        sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
        sslSocketFactory = sslContext.getSocketFactory();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    @Override
    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public Certificate getCertificate() {
        return certificate;
    }
}
