/*
 * Builds on first use, and then caches, the OkHttp clients and Retrofit proxies for the store API,
 * the search host, token refresh, payment calls and image loading. Each client's network
 * interceptor appends app_id, version and api_version query parameters, replaces the User-Agent
 * with device info and rebuilds the Cookie header through setRequestBuilder. The main, token and
 * payment clients also send the stored access token as a bearer Token header. The cookie jar
 * created by getClient is shared with the token and payment clients, and the main client records
 * its last URL so getCookieModel can read the session cookie back.
 */
package com.telnedex.kitapyurdu.rest;

import android.text.TextUtils;

import pelriren.masterpass.MasterPassServices;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.rest.my_lib.MyLibraryService;
import com.telnedex.kitapyurdu.utils.CookieUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class KitapyurduREST {

    public static final String TAG = "KitapyurduREST";
    /**
     * Names of the query parameters every interceptor appends; the values sent are fixed for
     * app_id and api_version, and the running app version for version.
     */
    public static final String appId = "app_id";
    public static final String apiVersion = "api_version";
    public static final String version = "version";
    public static final String webviewQuery = "webview";


    // Setting store.api.host ("host:port") points both API hosts at another server, e.g. a local stand-in.
    private static final String API_HOST = System.getProperty("store.api.host");
    /**
     * The default API base ends in '/' because Retrofit requires that of a base URL; the search
     * base has none, but a bare host parses to the root path "/", which Retrofit also accepts.
     */
    private static final String LIVE_URL = API_HOST != null ? API_HOST + "/" : "www.bookstore.example/";
    private static final String SEARCH_LIVE_URL = API_HOST != null ? API_HOST : "search.bookstore.example";
    private static final String userAgent = "User-Agent";
    private static final String cookie = "Cookie";
    /**
     * Created only in getClient and reused by the token and payment clients, so they send and
     * store the same session cookies; null until getClient first runs.
     */
    private static PersistentCookieJar persistentCookieJar;
    /**
     * Each client is built once by its getter and never reset here, so later calls return the same
     * instance.
     */
    private static OkHttpClient httpClient;
    private static OkHttpClient httpClearClient;
    private static OkHttpClient httpTokenClient;
    private static OkHttpClient httpSearchClient;
    private static OkHttpClient httpPaymentClient;

    /**
     * Phone number that the instance cached by getMasterpassServiceInterface was built for,
     * compared there to decide whether that instance can be reused.
     */
    private static String masterpassPhoneNumber = "";

    /**
     * Last URL, added query parameters included, sent through the main client's interceptor and
     * overwritten on each request; getCookieModel loads cookies for it, and it stays null until
     * the main client sends its first request.
     */
    private static HttpUrl cookieUrl;

    private static Picasso picasso;

    private KitapyurduREST() {
    }

    /**
     * Service proxies, each created once by its getter; the main and my-library proxies share the
     * main client.
     */
    private static KitapyurduService serviceInstance;
    private static KitapyurduService clearServiceInstance;
    private static TokenKitapyurduService tokenServiceInstance;
    private static MyLibraryService myLibraryServiceInstance;
    private static KitapyurduService searchServiceInstance;
    private static KitapyurduService paymentServiceInstance;
    private static MasterPassServices masterpassServiceInstance;

    /**
     * Pins two bundled certificates under the same wildcard pattern; OkHttp accepts a connection
     * whose chain matches any pin listed for the host, so either certificate passes. The pattern
     * matches one subdomain level of the store's domain, which covers both default hosts; a host
     * set through store.api.host that does not match it is not pinned. Every client getter calls
     * this, so both resources are loaded again for each client.
     */
    private static CertificatePinner getCertificatePinner() {
        SSLPinning sslPinningOlder = new SSLPinning();
        sslPinningOlder.initSSLDefaultWithCer(App.getAppContext(), R.raw.kitapyurdu_20250402);
        SSLPinning sslPinningNew = new SSLPinning();
        sslPinningNew.initSSLDefaultWithCer(App.getAppContext(), R.raw.kitapyurdu_20260329);
        return new CertificatePinner.Builder()
                .add("*.bookstore.example", CertificatePinner.pin(sslPinningOlder.getCertificate()))
                .add("*.bookstore.example", CertificatePinner.pin(sslPinningNew.getCertificate()))
                .build();
    }

    /**
     * Client for the token-refresh service, with the same interceptor as the main client. It gets
     * the shared cookie jar only if getClient has already built it; otherwise it is built without
     * a jar and, being cached, never gets one later.
     */
    private static OkHttpClient getTokenClient() {
        if (httpTokenClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Network interceptors run after OkHttp has added the Cookie header from the jar and
            // its default User-Agent, so this interceptor sees both and can rewrite them.
            builder.addNetworkInterceptor(chain -> {
                String appVersion = App.getAppVersion();
                Request tempOriginalRequest = chain.request();
                // Parameters are appended, not replaced: a request to /cart goes out as
                // /cart?app_id=36&version=<app version>&api_version=99.
                HttpUrl httpUrl = tempOriginalRequest.url().newBuilder()
                        .addQueryParameter(appId, "36")
                        .addQueryParameter(version, appVersion)
                        .addQueryParameter(apiVersion, "99")
                        .build();
                // Removing first leaves exactly one User-Agent, the device info, in place of
                // OkHttp's default.
                Request.Builder requestBuilder = chain.request().newBuilder()
                        .removeHeader(userAgent)
                        .addHeader(userAgent, App.getDeviceInfo());
                // The Token header is sent only for a non-empty stored token, as "Bearer <token>";
                // once a failed refresh clears the token, requests go out without it.
                String accessToken = UserLocalStorage.getInstance().getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    requestBuilder.addHeader("Token", "Bearer " + accessToken);
                }
                // Rewrites the Cookie header from the jar's cookies plus the locally stored ones;
                // the URL with the added parameters is set right after, when the request is built.
                setRequestBuilder(tempOriginalRequest, requestBuilder);
                Request request = requestBuilder.url(httpUrl).build();
                return chain.proceed(request);
            });

            if (persistentCookieJar != null) {
                builder.cookieJar(persistentCookieJar);
            }

            builder.certificatePinner(getCertificatePinner());
            httpTokenClient = httpClientBuild(builder);
            CookieUtils.addHttpClient(httpTokenClient);
        }
        return httpTokenClient;
    }

    /**
     * Main client, used by the main and my-library services. It creates the persistent cookie jar
     * that the token and payment clients reuse, so it must run before them for cookies to be
     * shared.
     */
    private static OkHttpClient getClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addNetworkInterceptor(chain -> {
                String appVersion = App.getAppVersion();
                Request tempOriginalRequest = chain.request();
                // The rewritten URL is also kept in cookieUrl for getCookieModel.
                HttpUrl httpUrl = cookieUrl = tempOriginalRequest.url().newBuilder()
                        .addQueryParameter(appId, "36")
                        .addQueryParameter(version, appVersion)
                        .addQueryParameter(apiVersion, "99")
                        .build();
                Request.Builder requestBuilder = chain.request().newBuilder()
                        .removeHeader(userAgent)
                        .addHeader(userAgent, App.getDeviceInfo())
                        .url(httpUrl);
                String accessToken = UserLocalStorage.getInstance().getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    requestBuilder.addHeader("Token", "Bearer " + accessToken);
                }
                setRequestBuilder(tempOriginalRequest, requestBuilder);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            });

            // SetCookieCache holds cookies in memory and SharedPrefsCookiePersistor saves them in
            // SharedPreferences, so the session survives an app restart.
            persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getAppContext()));
            builder.cookieJar(persistentCookieJar);

            builder.certificatePinner(getCertificatePinner());
            httpClient = httpClientBuild(builder);
            CookieUtils.addHttpClient(httpClient);
        }
        return httpClient;
    }

    /**
     * Client with no cookie jar, no token header and no certificate pinner, used by the clear
     * service and Picasso; its Cookie header comes only from the request itself plus the stored
     * cookies merged in setRequestBuilder.
     */
    private static OkHttpClient getClearClient() {
        if (httpClearClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addNetworkInterceptor(chain -> {
                String appVersion = App.getAppVersion();
                Request tempOriginalRequest = chain.request();
                HttpUrl httpUrl = tempOriginalRequest.url().newBuilder()
                        .addQueryParameter(appId, "36")
                        .addQueryParameter(version, appVersion)
                        .addQueryParameter(apiVersion, "99")
                        .build();
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder
                        .removeHeader(userAgent)
                        .addHeader(userAgent, App.getDeviceInfo())
                        .url(httpUrl)
                        .build();
                setRequestBuilder(tempOriginalRequest, requestBuilder);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            });
            httpClearClient = httpClientBuild(builder);
            CookieUtils.addHttpClient(httpClearClient);
        }
        return httpClearClient;
    }

    /**
     * Client for the search host: no token header, its own cookie jar instance separate from the
     * main one, and MODERN_TLS as its only connection spec, so cleartext HTTP and older TLS
     * versions are refused.
     */
    private static OkHttpClient getSearchClient() {
        if (httpSearchClient == null) {
            List<ConnectionSpec> connectionSpecs = Arrays.asList(ConnectionSpec.MODERN_TLS);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addNetworkInterceptor(chain -> {
                String appVersion = App.getAppVersion();
                Request tempOriginalRequest = chain.request();
                HttpUrl httpUrl = tempOriginalRequest.url().newBuilder()
                        .addQueryParameter(appId, "36")
                        .addQueryParameter(version, appVersion)
                        .addQueryParameter(apiVersion, "99")
                        .build();
                Request.Builder requestBuilder = chain.request().newBuilder()
                        .removeHeader(userAgent)
                        .addHeader(userAgent, App.getDeviceInfo());
                requestBuilder.url(httpUrl);
                requestBuilder
                        .removeHeader(userAgent)
                        .addHeader(userAgent, App.getDeviceInfo())
                        .url(httpUrl)
                        .build();
                setRequestBuilder(tempOriginalRequest, requestBuilder);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            });
            CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getAppContext()));

            builder.cookieJar(cookieJar);
            builder.certificatePinner(getCertificatePinner());
            builder.connectionSpecs(connectionSpecs);
            httpSearchClient = httpClientBuild(builder);
            CookieUtils.addHttpClient(httpSearchClient);
        }
        return httpSearchClient;
    }

    /**
     * Client for the payment service: like the main client, with the session cookie jar and the
     * bearer token, but limited to MODERN_TLS connections.
     */
    private static OkHttpClient getPaymentClient() {
        if (httpPaymentClient == null) {
            List<ConnectionSpec> connectionSpecs = Arrays.asList(ConnectionSpec.MODERN_TLS);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addNetworkInterceptor(chain -> {
                String appVersion = App.getAppVersion();
                Request tempOriginalRequest = chain.request();
                HttpUrl httpUrl = tempOriginalRequest.url().newBuilder()
                        .addQueryParameter(appId, "36")
                        .addQueryParameter(version, appVersion)
                        .addQueryParameter(apiVersion, "99")
                        .build();
                Request.Builder requestBuilder = chain.request().newBuilder()
                        .removeHeader(userAgent)
                        .addHeader(userAgent, App.getDeviceInfo())
                        .url(httpUrl);
                String accessToken = UserLocalStorage.getInstance().getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    requestBuilder.addHeader("Token", "Bearer " + accessToken);
                }
                setRequestBuilder(tempOriginalRequest, requestBuilder);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            });

            // Called for its side effect: without it persistentCookieJar could still be null here,
            // and with it payment requests carry the same session cookies as the main client.
            getClient();
            builder.cookieJar(persistentCookieJar);
            builder.certificatePinner(getCertificatePinner());
            builder.connectionSpecs(connectionSpecs);
            httpPaymentClient = httpClientBuild(builder, 30);
            CookieUtils.addHttpClient(httpPaymentClient);
        }
        return httpPaymentClient;
    }

    /**
     * Merges the cookies already in the request's Cookie header with those from
     * AppLocalStorage.getCloudfareCookies(), and the stored ones win on equal names. Example: the
     * header "PHPSESSID=abc; cf_clearance=old" with stored {cf_clearance=new} gives
     * {PHPSESSID=abc, cf_clearance=new}, because getDefaultCookies drops cf_clearance and kyfl
     * first. When the merged map is empty, the header copied from the original request is left as
     * it was. Cookie order follows HashMap iteration, so it is not fixed. The changes are made on
     * the builder passed in; callers ignore the return value.
     */
    private static Request.Builder setRequestBuilder(Request originalRequest, Request.Builder builder) {
        //get default cookies (Cookie header value into request) and set to new builder
        Map<String, String> defaultCookies = getDefaultCookies(originalRequest);
        //get cloudflare cookies from local storage
        Map<String, String> storedCloudfareCookies = AppLocalStorage.getInstance().getCloudfareCookies();
        // Add cloudflare cookies to defaultCookies, overriding values with the same name.
        if (storedCloudfareCookies != null && !storedCloudfareCookies.isEmpty()) {
            defaultCookies.putAll(storedCloudfareCookies);
        }
        //if cookies not empty set to new request builder
        if (!defaultCookies.isEmpty()) {
            String cookieString = "";
            for (Map.Entry<String, String> entry : defaultCookies.entrySet()) {
                String value = entry.getValue();
                String key = entry.getKey();
                key.equals(KitapyurduREST.getPhpCookieName());
                cookieString = StringUtils.addCookie(cookieString, entry.getKey(), value);
            }
            // Replaces the header only when the joined string is non-empty, and strips any
            // trailing ';' characters before sending.
            if (!TextUtils.isEmpty(cookieString)) {
                builder.removeHeader(cookie).addHeader(cookie, StringUtils.removeTrailingSemicolons(cookieString, ';'));
            }
        }
        return builder;
    }

    /**
     * Joins only the stored cookies with StringUtils.addCookie, for use outside the HTTP clients;
     * it returns "" when nothing is stored and, unlike setRequestBuilder, does not strip trailing
     * semicolons.
     */
    public static String getCloudflareCookieString() {
        //get cloudflare cookies from local storage
        Map<String, String> storedCloudfareCookies = AppLocalStorage.getInstance().getCloudfareCookies();
        String cookieString = "";
        if (storedCloudfareCookies != null && !storedCloudfareCookies.isEmpty()) {
            for (Map.Entry<String, String> entry : storedCloudfareCookies.entrySet()) {
                String value = entry.getValue();
                cookieString = StringUtils.addCookie(cookieString, entry.getKey(), value);
            }
        }
        return cookieString;
    }

    /**
     * Parses a Cookie header into a new mutable map that is never null; a missing or empty header
     * gives an empty map, which setRequestBuilder then fills with putAll.
     */
    private static Map<String, String> getDefaultCookies(Request originalRequest) {
        String cookieString = originalRequest.header(cookie);
        Map<String, String> cookieMap = new HashMap<>();
        if (!TextUtils.isEmpty(cookieString)) {
            String[] split = cookieString.split(";");
            for (String cookie : split) {
                // Splits on the first '=' only, so "t=a=b" keeps the value "a=b"; a part without
                // '=', or with an empty name or value, is dropped.
                String[] splitted = cookie.trim().split("=", 2);
                if (splitted.length >= 2) {
                    String name = splitted[0];
                    String value = splitted[1];
                    // kyfl and cf_clearance from the jar are discarded, so whenever the header is
                    // rebuilt these two names are sent only if local storage has them; on
                    // duplicate names the later part wins.
                    if (!TextUtils.isEmpty(name) && !"kyfl".equals(name) && !"cf_clearance".equals(name) && !TextUtils.isEmpty(value)) {
                        cookieMap.put(name, value);
                    }
                }
            }
        }
        return cookieMap;
    }

    private static OkHttpClient httpClientBuild(OkHttpClient.Builder builder) {
        return httpClientBuild(builder, 30);
    }

    /**
     * Uses one value for the connect, write and read timeouts; every client here ends up with 30
     * seconds.
     */
    private static OkHttpClient httpClientBuild(OkHttpClient.Builder builder, long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
        builder.writeTimeout(seconds, TimeUnit.SECONDS);
        builder.readTimeout(seconds, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Returns the PHPSESSID cookie the main jar would send to cookieUrl, as Cookie.toString()
     * (name=value with its attributes), together with its domain. Both strings are empty when the
     * main client was never built, has sent no request yet, or holds no such cookie; if several
     * match, the last one listed wins.
     */
    public static CookieModel getCookieModel() {
        String cookieValue = "";
        String domainName = "";
        if (httpClient != null && cookieUrl != null) {
            CookieJar cookieStore = httpClient.cookieJar();
            List<Cookie> cookies = cookieStore.loadForRequest(cookieUrl);
            for (Cookie cookie : cookies) {
                if (KitapyurduREST.getPhpCookieName().equals(cookie.name())) {
                    cookieValue = cookie.toString();
                    domainName = cookie.domain();
                }
            }
        }
        return new CookieModel(cookieValue, domainName);
    }

    public static String getServiceBaseUrl() {
        return "https://" + LIVE_URL;
    }

    private static String getServiceSearchBaseUrl() {
        return "https://" + SEARCH_LIVE_URL;
    }

    public static String getPhpCookieName() {
        return "PHPSESSID";
    }

    /**
     * Keeps one instance per phone number: the same number returns the cached instance, and a
     * different number replaces it with a new one built for that number.
     */
    public static MasterPassServices getMasterpassServiceInterface(String phoneNumber) {
        if (masterpassServiceInstance == null || !masterpassPhoneNumber.equals(phoneNumber)) {
            masterpassPhoneNumber = phoneNumber;
            masterpassServiceInstance = new MasterPassServices(App.getAppContext(), phoneNumber);
        }
        return masterpassServiceInstance;
    }

    /**
     * Proxy over the clear client, so its calls carry no access token and no jar cookies. All the
     * service getters use a lenient Gson, which accepts some malformed JSON such as unquoted
     * names.
     */
    public static KitapyurduService getClearServiceInterface() {
        if (clearServiceInstance == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getServiceBaseUrl())
                    .client(getClearClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .build();

            clearServiceInstance = retrofit.create(KitapyurduService.class);
        }
        return clearServiceInstance;
    }

    /**
     * Main proxy: session cookies from the shared jar plus the bearer token; requests through it
     * also update cookieUrl.
     */
    public static KitapyurduService getServiceInterface() {
        if (serviceInstance == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getServiceBaseUrl())
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .build();

            serviceInstance = retrofit.create(KitapyurduService.class);
        }
        return serviceInstance;
    }

    /**
     * Proxy that KitapyurduTokenCallback uses to exchange the stored refresh token for new tokens.
     */
    public static TokenKitapyurduService getTokenServiceInterface() {
        if (tokenServiceInstance == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getServiceBaseUrl())
                    .client(getTokenClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .build();

            tokenServiceInstance = retrofit.create(TokenKitapyurduService.class);
        }
        return tokenServiceInstance;
    }

    /**
     * Proxy over the payment client; building it also builds the main client if that has not
     * happened yet.
     */
    public static KitapyurduService getPaymentServiceInterface() {
        if (paymentServiceInstance == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getServiceBaseUrl())
                    .client(getPaymentClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .build();

            paymentServiceInstance = retrofit.create(KitapyurduService.class);
        }
        return paymentServiceInstance;
    }

    /**
     * The only proxy whose base URL is the search host rather than the API host.
     */
    public static KitapyurduService getSearchServiceInterface() {
        if (searchServiceInstance == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getServiceSearchBaseUrl())
                    .client(getSearchClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .build();

            searchServiceInstance = retrofit.create(KitapyurduService.class);
        }
        return searchServiceInstance;
    }

    /**
     * Image loader that downloads through the clear client, so image requests get the app query
     * parameters and the device User-Agent but no token or jar cookies.
     */
    public static Picasso getPicasso() {
        if (picasso == null) {
            OkHttp3Downloader okDownloader = new OkHttp3Downloader(getClearClient());
            Picasso.Builder builder = new Picasso.Builder(App.getAppContext());
            builder.downloader(okDownloader);
            picasso = builder.build();
        }
        return picasso;
    }

    /**
     * Shares the main client with getServiceInterface, and so the same cookies, token and
     * cookieUrl updates.
     */
    public static MyLibraryService getMyLibServiceInterface() {
        if (myLibraryServiceInstance == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getServiceBaseUrl())
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .build();

            myLibraryServiceInstance = retrofit.create(MyLibraryService.class);
        }
        return myLibraryServiceInstance;
    }

}
