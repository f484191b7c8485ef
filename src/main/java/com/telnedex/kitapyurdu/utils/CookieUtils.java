/*
 * Keeps a registry of OkHttp clients so their cookie sessions can be cleared together, and expires
 * a single WebView cookie by name.
 */
package com.telnedex.kitapyurdu.utils;

import android.webkit.CookieManager;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public final class CookieUtils {

    private CookieUtils() {
    }

    private static List<OkHttpClient> httpClients = new ArrayList<>();

    /**
     * Only clients registered here are affected by clearCookies; the list only grows.
     */
    public static void addHttpClient(OkHttpClient httpClient) {
        CookieUtils.httpClients.add(httpClient);
    }

    public static void clearCookies() {
        for (OkHttpClient httpClient : httpClients) {
            clearCookie(httpClient);
        }
    }

    /**
     * Clients whose cookie jar is not a ClearableCookieJar are skipped.
     */
    private static void clearCookie(OkHttpClient httpClient) {
        if (httpClient.cookieJar() instanceof ClearableCookieJar) {
            ((ClearableCookieJar) httpClient.cookieJar()).clearSession();
        }
    }

    public static void removeCookieByKey(String url, String key) {
        CookieManager manager = CookieManager.getInstance();
        String cookies = manager.getCookie(url);
        if (cookies != null) {
            String[] tokens = cookies.split(";");
            for (String token : tokens) {
                // The limit of 2 keeps values that contain '=' intact; for example, a=b=c splits
                // into a and b=c. Tokens without '=' are skipped.
                String[] obj = token.trim().split("=", 2);
                if (obj.length >= 2 && obj[0].equals(key)) {
                    String v = obj[0] + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Path=/";
                    manager.setCookie(url, v);
                    manager.flush();
                }
            }
        }
    }
}
