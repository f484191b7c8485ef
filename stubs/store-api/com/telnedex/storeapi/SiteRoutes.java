/*
 * Site-wide routes and states of the store-API stand-in: the universal link resolver
 * (mobile/universal/getLink), maintenance ("park" answers), the bot/security challenge (403 with
 * cf-mitigated: challenge, and its page mobile/error/sessionExpired), the config's "under
 * construction" switch, the in-app popup messages with their clicks, and the clicks on ads.
 * The switches are the site operator's part: tests turn them on and off through the public methods.
 * Every answer is computed from that state and the request, in the ResponseModel envelope.
 */
package com.telnedex.storeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class SiteRoutes {

    /** error_code of a link the site cannot resolve: the app then does not redirect. */
    static final int NO_REDIRECT = 18;
    private static final String CHALLENGE_ROUTE = "mobile/error/sessionExpired";
    /** Routes that stay open in maintenance and under a challenge. */
    private static final Set<String> ALWAYS_OPEN = Set.of("mobile/information/getInformation", CHALLENGE_ROUTE);

    static final class State {
        boolean maintenance;
        boolean challenge;
        final Map<Integer, Integer> messageClicks = new HashMap<>();
        int nextMessageId = 9001;
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    private SiteRoutes() {
    }

    private static synchronized State state(Store store) {
        return STATES.computeIfAbsent(store, s -> new State());
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        routes.put("mobile/universal/getLink", r -> universalLink(store, r));
        Function<Store.Request, Store.Reply> otherClicks = routes.get("POST /app-messages/{id}/report-click");
        routes.put("POST /app-messages/{id}/report-click", r -> reportClick(store, r, otherClicks));
        // every API route registered so far (index.php?route=mobile/..., api/v2 "METHOD /path") answers
        // "park" in maintenance and is challenged; web pages and images are left alone
        for (Map.Entry<String, Function<Store.Request, Store.Reply>> entry : routes.entrySet()) {
            String key = entry.getKey();
            if ((key.startsWith("mobile/") || key.contains(" /")) && !ALWAYS_OPEN.contains(key)) {
                Function<Store.Request, Store.Reply> route = entry.getValue();
                entry.setValue(r -> gate(store, r, route));
            }
        }
        routes.put(CHALLENGE_ROUTE, r -> challengePage(store));
    }

    // ---- switches for tests ----

    /** Parks the site for maintenance, or ends it. */
    public static void setMaintenance(Store store, boolean on) {
        synchronized (store) {
            state(store).maintenance = on;
        }
    }

    /** Puts every API route behind the security challenge, or lifts it. */
    public static void setChallenge(Store store, boolean on) {
        synchronized (store) {
            state(store).challenge = on;
        }
    }

    /** The config's under_construction switch. */
    public static void setUnderConstruction(Store store, boolean on) {
        synchronized (store) {
            store.seed.config.getAsJsonObject("under_construction").addProperty("is_enabled", on);
        }
    }

    /**
     * Marks the customer's e-mail address confirmed, as opening the link of the confirmation mail
     * does (the server then sends the app its silent "successMailConfirmed" push), or unconfirmed.
     */
    public static void setEmailConfirmed(Store store, String email, boolean confirmed) {
        synchronized (store) {
            AccountRoutes.profile(store.account(email)).emailConfirmed = confirmed;
        }
    }

    /** Publishes a popup message (GetAppMessagesModel keys); returns its app_message_id. */
    public static int postAppMessage(Store store, String title, String content, String buttonText, List<String> actions) {
        synchronized (store) {
            int id = state(store).nextMessageId++;
            JsonArray actionArray = new JsonArray();
            actions.forEach(actionArray::add);
            store.seed.appMessages.add(Store.obj("app_message_id", id, "title", title, "content", content,
                    "button_text", buttonText, "actions", actionArray));
            return id;
        }
    }

    public static void withdrawAppMessage(Store store, int id) {
        synchronized (store) {
            store.seed.appMessages.removeIf(m -> m.get("app_message_id").getAsInt() == id);
        }
    }

    /** How often the action of the popup message was reported as clicked. */
    public static int clicks(Store store, int id) {
        synchronized (store) {
            return state(store).messageClicks.getOrDefault(id, 0);
        }
    }

    /** How often the ads were clicked, all together. */
    public static int adClicks(Store store) {
        synchronized (store) {
            return store.seed.ads.stream().mapToInt(a -> a.clicks).sum();
        }
    }

    // ---- answers ----

    private static Store.Reply gate(Store store, Store.Request r, Function<Store.Request, Store.Reply> route) {
        State state = state(store);
        if (state.challenge) {
            return challenge();
        }
        if (state.maintenance) {
            JsonObject park = Store.failure(503, "Bakım çalışması sürüyor, lütfen daha sonra tekrar deneyin.");
            park.addProperty("park", true);
            // the site's maintenance page, which the app shows
            store.seed.informations.stream().filter(i -> "maintenance".equals(i.key)).findFirst()
                    .ifPresent(i -> park.add("data", Store.obj("information_id", i.id)));
            return Store.Reply.json(200, park);
        }
        return route.apply(r);
    }

    private static Store.Reply challenge() {
        Store.Reply reply = Store.Reply.html("<html><head><meta charset=\"utf-8\"><title>Güvenlik Doğrulaması</title></head>"
                + "<body><h1>Güvenlik doğrulaması</h1><p>Bağlantınız kontrol ediliyor, lütfen bekleyin.</p></body></html>");
        reply.status = 403;
        reply.headers.put("cf-mitigated", "challenge");
        return reply;
    }

    /** The page the app's challenge overlay loads: the challenge, or once passed, the API's own answer. */
    private static Store.Reply challengePage(Store store) {
        if (state(store).challenge) {
            return challenge();
        }
        return Store.fail(401, "Oturumunuzun süresi doldu, lütfen tekrar deneyin.");
    }

    /**
     * Resolves a link on the store's web host that the app does not know: the last path segment
     * as a product's or an information page's name ("/kurk-mantolu-madonna").
     */
    private static Store.Reply universalLink(Store store, Store.Request r) {
        String link = r.param("link", "");
        String path;
        try {
            path = URI.create(link).getPath();
        } catch (IllegalArgumentException e) {
            path = null;
        }
        if (path != null) {
            String name = path.replaceAll("/+$", "");
            name = slug(name.substring(name.lastIndexOf('/') + 1).replaceAll("\\.html$", ""));
            if (!name.isEmpty()) {
                for (Store.Product p : store.products.values()) {
                    if (slug(p.name).equals(name)) {
                        return Store.ok(null, link("getProductDetails", "product_id", p.id));
                    }
                }
                for (Store.Information info : store.seed.informations) {
                    if (slug(info.title).equals(name)) {
                        return Store.ok(null, link("getInformationPage", "information_id", info.id));
                    }
                }
            }
        }
        return Store.fail(NO_REDIRECT, "Bağlantı bulunamadı: " + link);
    }

    private static JsonObject link(String viewName, String key, String value) {
        JsonArray main = new JsonArray();
        main.add(Store.obj("key", key, "value", value));
        return Store.obj("view_name", viewName, "view_url", "", "main_params", main, "query_params", new JsonArray());
    }

    /** "Kürk Mantolu Madonna" -> "kurk-mantolu-madonna". */
    static String slug(String text) {
        return Store.fold(text).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static Store.Reply reportClick(Store store, Store.Request r, Function<Store.Request, Store.Reply> others) {
        String id = r.path.replaceAll(".*/app-messages/(\\d+)/report-click$", "$1");
        for (JsonElement message : store.seed.appMessages) {
            if (id.equals(message.getAsJsonObject().get("app_message_id").getAsString())) {
                state(store).messageClicks.merge(Integer.parseInt(id), 1, Integer::sum);
                return Store.tokenOk("Tıklama kaydedildi.", Store.obj("app_message_id", id));
            }
        }
        return others != null ? others.apply(r) : Store.tokenFail(404, "Mesaj bulunamadı.");
    }
}
