/*
 * Stand-in for the book store's web API, for tests and the start command only (not shipped with the app).
 * It answers the calls of the app's rest/ services (most are index.php?route=..., the token service
 * uses api/v2/...) from a small seed catalog (seed.json beside this file) plus in-memory state, over
 * HTTPS with the self-made key pair store-api.p12 (CN/SAN 127.0.0.1, localhost).
 *
 * Use: StoreApiServer.start() starts it once on 127.0.0.1 and a free port, sets the system property
 * store.api.host to "127.0.0.1:PORT" (read by rest/KitapyurduREST) and returns the base URL. The JVM
 * must trust the certificate through javax.net.ssl.trustStore=store-api-trust.p12 (type PKCS12,
 * password "changeit"), set by the caller.
 */
package com.telnedex.storeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class StoreApiServer {

    /** System property that points the app's API hosts at this server. */
    public static final String HOST_PROPERTY = "store.api.host";
    /** Password of both key stores. */
    public static final String STORE_PASSWORD = "changeit";
    private static final String KEY_STORE = "store-api.p12";
    private static final String TRUST_STORE = "store-api-trust.p12";

    private static StoreApiServer running;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Store store;

    private StoreApiServer() throws Exception {
        store = new Store(StoreApiServer.class.getResourceAsStream("seed.json"));
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers(), null, null);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(com.sun.net.httpserver.HttpsParameters params) {
                SSLParameters p = ssl.getDefaultSSLParameters();
                p.setProtocols(new String[]{"TLSv1.3", "TLSv1.2"});
                params.setSSLParameters(p);
            }
        });
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "store-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // The dispatcher thread takes its daemon flag from the thread that starts it: a daemon
        // starter keeps the server from holding the JVM open after the tests or the start command.
        Thread starter = new Thread(server::start, "store-api-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private static javax.net.ssl.KeyManager[] keyManagers() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = StoreApiServer.class.getResourceAsStream(KEY_STORE)) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        return kmf.getKeyManagers();
    }

    /**
     * Starts the server once (later calls return the same one), points store.api.host at it and
     * returns its base URL, e.g. "https://127.0.0.1:40123/".
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StoreApiServer();
            } catch (Exception e) {
                throw new IllegalStateException("store API stand-in did not start", e);
            }
        }
        System.setProperty(HOST_PROPERTY, host());
        return "https://" + host() + "/";
    }

    /** "127.0.0.1:PORT" of the running server. */
    public static synchronized String host() {
        if (running == null) {
            throw new IllegalStateException("not started");
        }
        return "127.0.0.1:" + running.server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The live state, for tests that check what the server now holds. */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    /** File path of the trust store holding this server's certificate (for javax.net.ssl.trustStore). */
    public static String trustStorePath() {
        URL url = StoreApiServer.class.getResource(TRUST_STORE);
        try {
            return new File(url.toURI()).getAbsolutePath();
        } catch (URISyntaxException | RuntimeException e) {
            throw new IllegalStateException("trust store is not a plain file on the class path: " + url, e);
        }
    }

    /** Runs the server alone until killed: prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Store.Reply reply;
        try {
            Store.Request request = parse(exchange);
            synchronized (store) {
                reply = store.dispatch(request);
            }
        } catch (Exception e) {
            reply = Store.Reply.json(500, Store.failure(500, "Sunucu hatası: " + e));
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Store.Request parse(HttpExchange exchange) throws IOException {
        Store.Request request = new Store.Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.baseUrl = "https://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        addParams(request.params, exchange.getRequestURI().getRawQuery());
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().isEmpty() ? "" : header.getValue().get(0));
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addParams(request.params, body);
        } else if (type.startsWith("application/json") && !body.isBlank()) {
            request.jsonBody = com.google.gson.JsonParser.parseString(body);
        }
        String cookieHeader = request.headers.get("cookie");
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    request.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return request;
    }

    private static void addParams(Map<String, List<String>> params, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
