// Stand-in for PersistentCookieJar's cache.SetCookieCache (com.github.franmontiel:PersistentCookieJar,
// not served by the registry). Written from the app's own use in rest/KitapyurduREST.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookies, one per identity (name, domain, path, host-only, secure): a new cookie with
 * the same identity replaces the old one.
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String identity(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name() + "|" + (cookie.hostOnly() ? "host" : "domain");
    }

    public void add(Cookie cookie) {
        cookies.put(identity(cookie), cookie);
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            add(cookie);
        }
    }

    public void remove(Cookie cookie) {
        cookies.remove(identity(cookie));
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
