// Stand-in for PersistentCookieJar's PersistentCookieJar (com.github.franmontiel:PersistentCookieJar,
// not served by the registry). Written from the app's own use in rest/KitapyurduREST and
// utils/CookieUtils: an OkHttp CookieJar whose persistent cookies survive restarts.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Holds all cookies in memory and writes the persistent ones (those with an expiry) through the
 * persistor, from which a new jar starts. Expired cookies are dropped on the next load.
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> toPersist = new ArrayList<>();
        List<Cookie> toForget = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (isExpired(cookie)) {
                // A cookie set with a past expiry deletes the stored one.
                cache.remove(cookie);
                toForget.add(cookie);
            } else {
                cache.add(cookie);
                if (cookie.persistent()) {
                    toPersist.add(cookie);
                } else {
                    toForget.add(cookie);
                }
            }
        }
        persistor.removeAll(toForget);
        persistor.saveAll(toPersist);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return matching;
    }

    @Override
    public synchronized void clearSession() {
        cache.clear();
        cache.addAll(persistor.loadAll());
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
