/*
 * The customer's lists in the store-API stand-in (see Store and StoreApiServer; not shipped with the app):
 * the shopping list (Account.shoppingList) and its shared link, reading lists, price alarms, stock
 * notifications, followed authors and publishers, notes on favorites and shared favorite tags. The seed
 * entries of lists.json are added to the accounts; every answer is computed from that state and the request.
 */
package com.telnedex.storeapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class ListRoutes {

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final String[] READ_LIST_NAMES = {"", "Okuyacaklarım", "Okuyorum", "Okuduklarım"};
    private static final int READ_LIST_PAGE = 20;

    // ---- seed shapes (keys of lists.json) ----

    static final class Seed {
        List<CustomerLists> customers;
    }

    static final class CustomerLists {
        String customerId;
        List<String> shoppingList;
        List<Entry> readLists;
        List<Entry> priceAlarms;
        List<Entry> stockNotices;
        List<Entry> followedAuthors;
        List<Entry> followedPublishers;
    }

    static final class Entry {
        String id;
        String productId;
        int type;
        double price;
        String dateAdded;
    }

    /** The lists of one customer, each keyed by product (or author, publisher) id in the order added. */
    static final class Lists {
        final Map<String, Entry> readList = new LinkedHashMap<>();
        final Map<String, Entry> priceAlarms = new LinkedHashMap<>();
        final Map<String, Entry> stockNotices = new LinkedHashMap<>();
        final Map<String, Entry> authors = new LinkedHashMap<>();
        final Map<String, Entry> publishers = new LinkedHashMap<>();
        final Map<String, String> notes = new HashMap<>();
        /** Hash of the shared shopping list, or null. */
        String shoppingListHash;
        /** Favorite tag id -> hash of its shared list. */
        final Map<String, String> sharedTags = new LinkedHashMap<>();
    }

    private final Store store;
    private final Map<String, Lists> byCustomer = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ListRoutes(Store store) {
        this.store = store;
        Seed seed = SEED_GSON.fromJson(new InputStreamReader(ListRoutes.class.getResourceAsStream("lists.json"),
                StandardCharsets.UTF_8), Seed.class);
        for (CustomerLists c : seed.customers) {
            Lists lists = new Lists();
            c.readLists.forEach(e -> lists.readList.put(e.productId, e));
            c.priceAlarms.forEach(e -> lists.priceAlarms.put(e.productId, e));
            c.stockNotices.forEach(e -> lists.stockNotices.put(e.productId, e));
            c.followedAuthors.forEach(e -> lists.authors.put(e.id, e));
            c.followedPublishers.forEach(e -> lists.publishers.put(e.id, e));
            byCustomer.put(c.customerId, lists);
            store.accounts.get(c.customerId).shoppingList.addAll(c.shoppingList);
        }
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        ListRoutes l = new ListRoutes(store);
        // shopping list
        routes.put("mobile/wishlist/getProducts", l.signedIn(l::shoppingList));
        routes.put("mobile/wishlist/addProduct", l.signedIn(l::addToShoppingList));
        routes.put("mobile/wishlist/removeProduct", l.signedIn(l::removeFromShoppingList));
        routes.put("mobile/wishlist/shareList", l.signedIn(l::shareShoppingList));
        routes.put("mobile/shared_list", l.signedIn((r, lists) -> Store.ok(null, Store.obj("shared_wishlist_url",
                lists.shoppingListHash == null ? "" : sharedShoppingListUrl(r, lists.shoppingListHash)))));
        routes.put("mobile/wishlist/stopShare", l.signedIn(l::stopSharingShoppingList));
        routes.put("account/wishlist/shared", l::sharedShoppingListPage);
        // reading lists
        routes.put("mobile/readlist", l.signedIn(l::readList));
        routes.put("mobile/readlist/add", l.signedIn(l::addToReadList));
        routes.put("mobile/readlist/remove", l.signedIn(l::removeFromReadList));
        // price alarms
        routes.put("mobile/product_price_notification", l.signedIn(l::priceAlarms));
        routes.put("mobile/product_price_notification/create", l.signedIn(l::addPriceAlarm));
        routes.put("mobile/product_price_notification/destroy", l.signedIn(l::removePriceAlarm));
        // stock notifications
        routes.put("mobile/notification", l.signedIn(l::stockNotices));
        routes.put("mobile/notification/noticeProduct", l.signedIn(l::addStockNotice));
        routes.put("mobile/notification/delete", l.signedIn(l::removeStockNotice));
        // followed authors and publishers (token service)
        routes.put("GET /manufacturer-notifications", l.tokenSignedIn((r, lists) -> l.followed(r, lists.authors, true)));
        routes.put("POST /manufacturer-notifications", l.tokenSignedIn((r, lists) -> l.follow(r, lists.authors, true)));
        routes.put("DELETE /manufacturer-notification", l.tokenSignedIn((r, lists) -> l.unfollow(r, lists.authors, true)));
        routes.put("GET /publisher-notification", l.tokenSignedIn((r, lists) -> l.followed(r, lists.publishers, false)));
        routes.put("POST /publisher-notification", l.tokenSignedIn((r, lists) -> l.follow(r, lists.publishers, false)));
        routes.put("DELETE /publisher-notification", l.tokenSignedIn((r, lists) -> l.unfollow(r, lists.publishers, false)));
        // notes on favorites and shared favorite tags
        routes.put("mobile/favorite/getProductNote", l.signedIn(l::productNote));
        routes.put("mobile/favorite/addProductNote", l.signedIn(l::saveProductNote));
        routes.put("POST /shared-favorite-list", l.tokenSignedIn(l::shareFavoriteTag));
        routes.put("product/favorite/disableSharedFavoriteList", l.signedIn(l::stopSharingFavoriteTag));
        routes.put("product/favorite", l::sharedFavoritesPage);
        // the favorites answers of Store, completed with the notes and shared tags held here
        Function<Store.Request, Store.Reply> tagProducts = routes.get("mobile/favorite/getTagProducts");
        routes.put("mobile/favorite/getTagProducts", r -> l.withNotes(r, tagProducts.apply(r)));
        Function<Store.Request, Store.Reply> tagList = routes.get("mobile/favorite/getTagList");
        routes.put("mobile/favorite/getTagList", r -> l.withSharedTags(r, tagList.apply(r)));
    }

    private interface ListsRoute {
        Store.Reply apply(Store.Request r, Lists lists);
    }

    private Function<Store.Request, Store.Reply> signedIn(ListsRoute route) {
        return r -> r.account == null ? Store.loginRequired() : route.apply(r, lists(r));
    }

    private Function<Store.Request, Store.Reply> tokenSignedIn(ListsRoute route) {
        return r -> r.account == null ? Store.tokenFail(401, "Oturum bulunamadı.") : route.apply(r, lists(r));
    }

    private Lists lists(Store.Request r) {
        return byCustomer.computeIfAbsent(r.account.customer.id, id -> new Lists());
    }

    private Store.Product product(Store.Request r) {
        return store.products.get(r.param("product_id", ""));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String shown(String date) {
        String[] p = date.split("-");
        return p[2] + "." + p[1] + "." + p[0];
    }

    private String hash() {
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- shopping list ----

    private Store.Reply shoppingList(Store.Request r, Lists lists) {
        List<Store.Product> found = r.account.shoppingList.stream().map(store.products::get).collect(Collectors.toList());
        String[] sort = Store.sortOf(r.param("sort"), r.param("order"));
        if (sort != null) {
            found.sort(store.comparator(sort));
        }
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(1, r.intParam("page", 1));
        return Store.ok(null, Store.obj("currency_symbol", store.seed.settings.currencySymbol,
                "results_total", "" + found.size(),
                "products", Store.array(found.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList()), p -> {
                    JsonObject o = store.productJson(r, p, false);
                    o.addProperty("is_in_my_wishlist", true);
                    return o;
                }),
                "sort_types", Store.array(List.of(Store.SORTS), Store::sortJson),
                "selected_sort", sort == null ? null : Store.sortJson(sort)));
    }

    private Store.Reply addToShoppingList(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        if (!r.account.shoppingList.add(p.id)) {
            return Store.fail(1, p.name + " zaten alışveriş listenizde.");
        }
        return Store.ok(p.name + " alışveriş listenize eklendi.", Store.obj("total", r.account.shoppingList.size()));
    }

    private Store.Reply removeFromShoppingList(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null || !r.account.shoppingList.remove(p.id)) {
            return Store.fail(404, "Ürün alışveriş listenizde yok.");
        }
        return Store.ok(p.name + " alışveriş listenizden çıkarıldı.", Store.obj("total", r.account.shoppingList.size()));
    }

    private static String sharedShoppingListUrl(Store.Request r, String hash) {
        return r.baseUrl + "index.php?route=account/wishlist/shared&hash=" + hash;
    }

    private Store.Reply shareShoppingList(Store.Request r, Lists lists) {
        if (r.account.shoppingList.isEmpty()) {
            return Store.fail(1, "Alışveriş listeniz boş, paylaşılacak ürün yok.");
        }
        if (lists.shoppingListHash == null) {
            lists.shoppingListHash = hash();
        }
        return Store.ok("Alışveriş listeniz paylaşıma açıldı.",
                Store.obj("shared_list_url", sharedShoppingListUrl(r, lists.shoppingListHash)));
    }

    private Store.Reply stopSharingShoppingList(Store.Request r, Lists lists) {
        if (lists.shoppingListHash == null) {
            return Store.fail(1, "Alışveriş listeniz paylaşılmıyor.");
        }
        lists.shoppingListHash = null;
        return Store.ok("Alışveriş listenizin paylaşımı durduruldu.", Store.obj("shared_wishlist_url", ""));
    }

    private Store.Reply sharedShoppingListPage(Store.Request r) {
        String hash = r.param("hash", "");
        for (Map.Entry<String, Lists> e : byCustomer.entrySet()) {
            if (hash.equals(e.getValue().shoppingListHash)) {
                Store.Account owner = store.accounts.get(e.getKey());
                return productsPage(owner.customer.firstname + " adlı kişinin alışveriş listesi", owner.shoppingList);
            }
        }
        return Store.Reply.html("<html><body><p>Bu liste artık paylaşılmıyor.</p></body></html>");
    }

    private Store.Reply productsPage(String title, Iterable<String> productIds) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
                .append(Store.escape(title)).append("</h1><ul>");
        for (String id : productIds) {
            Store.Product p = store.products.get(id);
            html.append("<li>").append(Store.escape(p.name)).append(" - ").append(Store.money(p.price)).append("</li>");
        }
        return Store.Reply.html(html.append("</ul></body></html>").toString());
    }

    // ---- reading lists ----

    private Store.Reply readList(Store.Request r, Lists lists) {
        int type = r.intParam("readlist_type_id", 1);
        int page = Math.max(1, r.intParam("page", 1));
        List<Entry> entries = lists.readList.values().stream().filter(e -> e.type == type).collect(Collectors.toList());
        JsonObject types = new JsonObject();
        for (int t = 1; t <= 3; t++) {
            int typeId = t;
            types.add("readlist_" + t, Store.obj("readlist_type_id", t,
                    "total", "" + lists.readList.values().stream().filter(e -> e.type == typeId).count()));
        }
        return Store.ok(null, Store.obj("readlist_types", types,
                "products", Store.array(entries.stream().skip((long) (page - 1) * READ_LIST_PAGE).limit(READ_LIST_PAGE)
                        .collect(Collectors.toList()), e -> {
                            Store.Product p = store.products.get(e.productId);
                            return Store.obj("product_id", p.id, "name", p.name, "thumb", Store.image(r, "product", p.id));
                        })));
    }

    private Store.Reply addToReadList(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        int type;
        try {
            type = Integer.parseInt(r.param("readlist_type_id", ""));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > 3) {
            return Store.fail(1, "Geçersiz okuma listesi.");
        }
        Entry e = lists.readList.computeIfAbsent(p.id, id -> {
            Entry n = new Entry();
            n.productId = id;
            n.dateAdded = today();
            return n;
        });
        e.type = type;
        return Store.ok(p.name + " \"" + READ_LIST_NAMES[type] + "\" listenize eklendi.", Store.obj("product_id", p.id,
                "readlist_type_id", type));
    }

    private Store.Reply removeFromReadList(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null || lists.readList.remove(p.id) == null) {
            return Store.fail(404, "Ürün okuma listelerinizde yok.");
        }
        return Store.ok(p.name + " okuma listenizden çıkarıldı.", Store.obj("product_id", p.id));
    }

    // ---- price alarms ----

    private Store.Reply priceAlarms(Store.Request r, Lists lists) {
        boolean dropsOnly = "drops".equals(r.param("filter"));
        JsonArray out = new JsonArray();
        for (Entry e : lists.priceAlarms.values()) {
            Store.Product p = store.products.get(e.productId);
            boolean dropped = p.price < e.price;
            if (dropsOnly && !dropped) {
                continue;
            }
            out.add(Store.obj("product_id", p.id, "product_name", p.name, "image_url", Store.image(r, "product", p.id),
                    "first_price_title", "Alarm kurulduğunda (" + shown(e.dateAdded) + ")", "first_price", Store.money(e.price),
                    "current_price_title", "Şimdi", "current_price", Store.money(p.price),
                    "discount", dropped ? "" + Math.round((1 - p.price / e.price) * 100) : "",
                    "show_decreased_flag", dropped, "enable_add_to_cart", p.stock > 0 ? 1 : 0,
                    "is_in_my_basket", store.cartOf(r).stream().anyMatch(l -> l.productId.equals(p.id))));
        }
        return Store.ok(null, out);
    }

    private Store.Reply addPriceAlarm(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        Entry e = new Entry();
        e.productId = p.id;
        e.price = p.price;
        e.dateAdded = today();
        lists.priceAlarms.put(p.id, e);
        return Store.ok(p.name + " için fiyat alarmı kuruldu (" + Store.money(p.price) + ").", Store.obj("product_id", p.id));
    }

    private Store.Reply removePriceAlarm(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null || lists.priceAlarms.remove(p.id) == null) {
            return Store.fail(404, "Bu ürün için fiyat alarmınız yok.");
        }
        return Store.ok(p.name + " fiyat alarmlarınızdan çıkarıldı.", Store.obj("product_id", p.id));
    }

    // ---- stock notifications ----

    private Store.Reply stockNotices(Store.Request r, Lists lists) {
        return Store.ok(null, Store.array(new ArrayList<>(lists.stockNotices.values()), e -> {
            Store.Product p = store.products.get(e.productId);
            return Store.obj("product_id", p.id, "product_name", p.name, "product_thumb", Store.image(r, "product", p.id),
                    "date_added", shown(e.dateAdded), "stock_status", p.stock > 0 ? "Stokta" : "Stokta yok");
        }));
    }

    private Store.Reply addStockNotice(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        Entry e = new Entry();
        e.productId = p.id;
        e.dateAdded = today();
        lists.stockNotices.putIfAbsent(p.id, e);
        return Store.ok(p.name + " stoğa girdiğinde size haber vereceğiz.", Store.obj("product_id", p.id));
    }

    private Store.Reply removeStockNotice(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null || lists.stockNotices.remove(p.id) == null) {
            return Store.tokenFail(404, "Bu ürün için stok bildiriminiz yok.");
        }
        return Store.ok(p.name + " stok bildirimlerinizden çıkarıldı.", Store.obj("product_id", p.id));
    }

    // ---- followed authors and publishers ----

    private String followedName(String id, boolean author) {
        if (author) {
            Store.Author a = store.authors.get(id);
            return a == null ? null : a.name;
        }
        Store.Publisher p = store.publishers.get(id);
        return p == null ? null : p.name;
    }

    private Store.Reply followed(Store.Request r, Map<String, Entry> followed, boolean author) {
        return Store.tokenOk(null, Store.array(new ArrayList<>(followed.values()), e -> Store.obj("id", e.id,
                "name", followedName(e.id, author), "image", Store.image(r, author ? "author" : "publisher", e.id),
                "date_added", shown(e.dateAdded))));
    }

    private Store.Reply follow(Store.Request r, Map<String, Entry> followed, boolean author) {
        String id = r.param(author ? "manufacturer_id" : "publisher_id", "");
        String name = followedName(id, author);
        if (name == null) {
            return Store.tokenFail(404, author ? "Yazar bulunamadı." : "Yayınevi bulunamadı.");
        }
        Entry e = new Entry();
        e.id = id;
        e.dateAdded = today();
        followed.putIfAbsent(id, e);
        return Store.tokenOk(name + " takip listenize eklendi.", Store.obj("id", id));
    }

    private Store.Reply unfollow(Store.Request r, Map<String, Entry> followed, boolean author) {
        String id = r.param(author ? "manufacturer_id" : "publisher_id", "");
        if (followed.remove(id) == null) {
            return Store.tokenFail(404, author ? "Bu yazarı takip etmiyorsunuz." : "Bu yayınevini takip etmiyorsunuz.");
        }
        return Store.tokenOk(followedName(id, author) + " takip listenizden çıkarıldı.", Store.obj("id", id));
    }

    // ---- notes on favorites and shared favorite tags ----

    private Store.Reply productNote(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        return Store.ok(null, Store.obj("product_id", p.id, "product_note", lists.notes.getOrDefault(p.id, "")));
    }

    private Store.Reply saveProductNote(Store.Request r, Lists lists) {
        Store.Product p = product(r);
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        String note = r.param("product_note", "").trim();
        if (note.isEmpty()) {
            lists.notes.remove(p.id);
            return Store.ok("Notunuz silindi.", Store.obj("product_id", p.id, "product_note", ""));
        }
        if (note.length() > 500) {
            return Store.fail(1, "Not en fazla 500 karakter olabilir.");
        }
        lists.notes.put(p.id, note);
        return Store.ok("Notunuz kaydedildi.", Store.obj("product_id", p.id, "product_note", note));
    }

    private boolean isTag(Store.Request r, String tagId) {
        return "0".equals(tagId) || r.account.tags.stream().anyMatch(t -> t.id.equals(tagId));
    }

    private Store.Reply shareFavoriteTag(Store.Request r, Lists lists) {
        String tagId = r.param("favorite_tag_id", "");
        if (!isTag(r, tagId)) {
            return Store.tokenFail(404, "Etiket bulunamadı.");
        }
        String hash = lists.sharedTags.computeIfAbsent(tagId, id -> hash());
        return Store.tokenOk("Favori listeniz paylaşıma açıldı.", Store.obj("hash", hash, "favorite_tag_id", tagId));
    }

    private Store.Reply stopSharingFavoriteTag(Store.Request r, Lists lists) {
        String hash = r.param("hash", "");
        if (!lists.sharedTags.values().remove(hash)) {
            return Store.fail(404, "Paylaşılan liste bulunamadı.");
        }
        return Store.ok("Favori listenizin paylaşımı durduruldu.", Store.obj("hash", hash));
    }

    private Store.Reply sharedFavoritesPage(Store.Request r) {
        String hash = r.param("hash", "");
        for (Map.Entry<String, Lists> e : byCustomer.entrySet()) {
            for (Map.Entry<String, String> shared : e.getValue().sharedTags.entrySet()) {
                if (shared.getValue().equals(hash)) {
                    Store.Account owner = store.accounts.get(e.getKey());
                    Store.Tag tag = owner.tags.stream().filter(t -> t.id.equals(shared.getKey())).findFirst().orElse(null);
                    if (tag == null && !"0".equals(shared.getKey())) {
                        break;
                    }
                    return productsPage(owner.customer.firstname + " adlı kişinin favorileri"
                            + (tag == null ? "" : ": " + tag.name), tag == null ? owner.favorites : tag.productIds);
                }
            }
        }
        return Store.Reply.html("<html><body><p>Bu liste artık paylaşılmıyor.</p></body></html>");
    }

    /** Marks the favorite products that carry a note (ProductModel has_note). */
    private Store.Reply withNotes(Store.Request r, Store.Reply reply) {
        return patch(reply, data -> {
            if (r.account != null && data.isJsonObject() && data.getAsJsonObject().has("products")) {
                Map<String, String> notes = lists(r).notes;
                for (JsonElement p : data.getAsJsonObject().getAsJsonArray("products")) {
                    p.getAsJsonObject().addProperty("has_note", notes.containsKey(p.getAsJsonObject().get("product_id").getAsString()));
                }
            }
        });
    }

    /** Marks the favorite tags that are shared (TagModel is_published). */
    private Store.Reply withSharedTags(Store.Request r, Store.Reply reply) {
        return patch(reply, data -> {
            if (r.account != null && data.isJsonArray()) {
                Map<String, String> shared = lists(r).sharedTags;
                for (JsonElement t : data.getAsJsonArray()) {
                    t.getAsJsonObject().addProperty("is_published", shared.containsKey(t.getAsJsonObject().get("tag_id").getAsString()));
                }
            }
        });
    }

    private interface DataPatch {
        void apply(JsonElement data);
    }

    private static Store.Reply patch(Store.Reply reply, DataPatch change) {
        if (reply.status != 200 || !reply.contentType.startsWith("application/json")) {
            return reply;
        }
        JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (envelope.has("data") && envelope.get("success").getAsBoolean()) {
            change.apply(envelope.get("data"));
        }
        Store.Reply patched = Store.Reply.json(reply.status, envelope);
        patched.headers.putAll(reply.headers);
        return patched;
    }
}
