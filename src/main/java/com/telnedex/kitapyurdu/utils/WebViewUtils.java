package com.telnedex.kitapyurdu.utils;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import java.util.Map;

/**
 * Shared WebView set-up and loading: HTML strings and URLs go through the same calls, and store
 * routes become full URLs on the store's host.
 */
public final class WebViewUtils {

    private static final String ROUTE_PATH = "index.php?route=";

    private WebViewUtils() {
    }

    public static void initWebView(WebView webView) {
        initWebView(webView, new WebViewClient());
    }

    /**
     * Turns on JavaScript and DOM storage, which the store's pages need, and installs the client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, WebViewClient webViewClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * A URL is loaded as a page; anything else as HTML on the store's base URL.
     */
    public static void loadDataWebView(WebView webView, String data) {
        loadDataWebView(webView, data, "text/html", "utf-8");
    }

    public static void loadDataWebView(WebView webView, String data, String mimeType, String encoding) {
        if (webView == null) {
            return;
        }
        if (data == null) {
            data = "";
        }
        if (TelnedexUtils.isUrl(data)) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(KitapyurduREST.getServiceBaseUrl(), data, mimeType, encoding, null);
        }
    }

    /**
     * A full URL is kept; "index.php?route=..." or "/path" are put on the store's base URL; a bare
     * route such as "account/login" becomes base + "index.php?route=account/login"; no route, no URL.
     */
    public static String routeToFullPath(String route) {
        if (TextUtils.isEmpty(route)) {
            return "";
        }
        if (TelnedexUtils.isUrl(route)) {
            return route;
        }
        if (route.contains(ROUTE_PATH)) {
            return KitapyurduREST.getServiceBaseUrl() + (route.startsWith("/") ? route.substring(1) : route);
        }
        if (route.startsWith("/")) {
            return KitapyurduREST.getServiceBaseUrl() + route.substring(1);
        }
        return KitapyurduREST.getServiceBaseUrl() + ROUTE_PATH + route;
    }

    /**
     * Marks the URL with webview=1, so that URLConverter opens it inside the web view.
     */
    public static String prepareUrlForLoad(String url) {
        Uri uri = Uri.parse(url);
        if ("1".equals(uri.getQueryParameter(KitapyurduREST.webviewQuery))) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter(KitapyurduREST.webviewQuery, "1").build().toString();
    }

    public static String addParamsToUrl(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
