// Stand-in for PersistentCookieJar's ClearableCookieJar (com.github.franmontiel:PersistentCookieJar,
// not served by the registry). Written from the app's own use in utils/CookieUtils.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * An OkHttp cookie jar whose session cookies can be dropped.
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * Drops the session cookies (those without an expiry) and keeps the persisted ones.
     */
    void clearSession();
}
