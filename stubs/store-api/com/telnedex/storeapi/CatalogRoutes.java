/*
 * Browsing answers of the store-API stand-in (see Store and StoreApiServer; not shipped with the app):
 * the filters, header and points line of product lists, the campaigns tab, product sets, and the
 * author and publisher lists with their type filter. catalog.json beside this file holds what the
 * seed lacks (author types, set contents, list headers, the store's offers); every answer is computed
 * from that, the seed and the request.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class CatalogRoutes {

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    // ---- shapes of catalog.json ----

    static final class Data {
        List<Type> manufacturerTypes;
        List<AuthorTypes> authorTypes;
        List<ProductSet> productSets;
        List<ListHeader> listHeaders;
        List<Offer> offers;
    }

    static final class Type {
        String id;
        String name;
    }

    static final class AuthorTypes {
        String authorId;
        List<String> typeIds;
    }

    static final class ProductSet {
        String productId;
        List<String> productIds;
    }

    static final class ListHeader {
        String listId;
        String informationId;
    }

    static final class Offer {
        String id;
        String title;
        String route;
    }

    private final Store store;
    private final Data data;
    private final Map<String, List<String>> typesOfAuthor = new LinkedHashMap<>();
    private Function<Store.Request, Store.Reply> pointHistory;
    private Function<Store.Request, Store.Reply> followedPublishers;

    private CatalogRoutes(Store store) {
        this.store = store;
        data = SEED_GSON.fromJson(new InputStreamReader(CatalogRoutes.class.getResourceAsStream("catalog.json"),
                StandardCharsets.UTF_8), Data.class);
        data.authorTypes.forEach(a -> typesOfAuthor.put(a.authorId, a.typeIds));
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        CatalogRoutes c = new CatalogRoutes(store);
        c.pointHistory = routes.get("mobile/reward");
        c.followedPublishers = routes.get("GET /publisher-notification");
        decorate(routes, "mobile/product/getProductList", c::completeList);
        decorate(routes, "mobile/publisher/getPublisherDetail", c::addPublisherFollowState);
        decorate(routes, "mobile/product/getProductDetail", c::addSetMembers);
        decorate(routes, "mobile/product/getProductDetail", c::addCustomerPoints);
        decorate(routes, "mobile/cart/v2", c::pricePointsLines);
        routes.put("GET /campaign-advertisements", c::campaigns);
        routes.put("mobile/list/getProductSets", c::productSets);
        routes.put("GET /manufacturer-types", r -> Store.tokenOk(null, Store.array(c.data.manufacturerTypes,
                t -> Store.obj("filter_id", t.id, "name", t.name))));
        routes.put("mobile/manufacturer/getManufacturerList", c::authorList);
        routes.put("mobile/publisher/getPublisherList", c::publisherList);
    }

    /** Wraps a route so that its data object also carries what edit adds. */
    private static void decorate(Map<String, Function<Store.Request, Store.Reply>> routes, String route,
                                 BiConsumer<Store.Request, JsonObject> edit) {
        Function<Store.Request, Store.Reply> base = routes.get(route);
        routes.put(route, r -> {
            Store.Reply reply = base.apply(r);
            JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.status == 200 && envelope.has("data") && envelope.get("data").isJsonObject()) {
                edit.accept(r, envelope.getAsJsonObject("data"));
                Store.Reply edited = Store.Reply.json(reply.status, envelope);
                edited.headers.putAll(reply.headers);
                return edited;
            }
            return reply;
        });
    }

    private static boolean on(Store.Request r, String name) {
        return "1".equals(r.param(name)) || "true".equals(r.param(name));
    }

    // ---- product lists ----

    /**
     * The filters a list offers (in stock only, search within the list) with their state from the
     * request, the list's header information, and on the points catalog the customer's points.
     */
    private void completeList(Store.Request r, JsonObject list) {
        JsonArray checkboxes = new JsonArray();
        checkboxes.add(Store.obj("name", "Stoktakiler", "query_name", "filter_in_stock",
                "is_selected", on(r, "filter_in_stock"), "is_disabled", false));
        JsonArray texts = new JsonArray();
        texts.add(Store.obj("name", "Sonuçlarda Ara", "query_name", "filter_search", "value", r.param("filter_search", "")));
        list.add("filters", Store.obj("checkbox_filters", checkboxes, "list_filters", new JsonArray(), "text_filters", texts));
        String listId = r.param("list_id", "");
        for (ListHeader header : data.listHeaders) {
            if (header.listId.equals(listId)) {
                list.addProperty("information_id", header.informationId);
            }
        }
        if (on(r, "filter_points_catalog")) {
            list.addProperty("text_customer_points", customerPoints(r));
        }
    }

    /**
     * The cart's points-catalog lines (Store.CartLine.isPointsCatalog) as the app's cart reads them:
     * product type 5 with their price in points, summed in a "reward" total and held against the
     * customer's points; when these fall short the lines carry the error and checkout waits.
     */
    private void pricePointsLines(Store.Request r, JsonObject cart) {
        Map<String, Store.CartLine> lines = new LinkedHashMap<>();
        store.cartOf(r).stream().filter(Store.CartLine::isPointsCatalog).forEach(l -> lines.put(l.key, l));
        if (lines.isEmpty()) {
            return;
        }
        int balance = r.account == null ? 0 : AccountRoutes.profile(r.account).getPointTotal();
        int used = lines.values().stream().filter(l -> l.active)
                .mapToInt(l -> store.products.get(l.productId).catalogPoints * l.quantity).sum();
        boolean enough = used <= balance;
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            Store.CartLine l = lines.get(line.get("key").getAsString());
            if (l == null) {
                continue;
            }
            line.addProperty("product_type", 5);
            line.addProperty("points", store.products.get(l.productId).catalogPoints * l.quantity + " Puan");
            line.addProperty("price", "");
            line.addProperty("total", "");
            line.addProperty("reward", "0");
            line.addProperty("show_price", false);
            line.addProperty("show_orig_price", false);
            if (!enough && l.active && line.get("product_error").getAsString().isEmpty()) {
                line.addProperty("product_error", "Puanınız yetersiz: " + balance + " puanınız var.");
            }
        }
        cart.getAsJsonArray("totals").add(Store.obj("code", "reward", "title", "Kullanılacak Puan", "text", used + " Puan"));
        if (!enough) {
            cart.addProperty("is_checkout_available", false);
            cart.addProperty("error_cart_products", "Puanınız sepetteki puanlı ürünlere yetmiyor.");
        }
    }

    /** A points-catalog book's page shows the signed-in customer's points, as the catalog does. */
    private void addCustomerPoints(Store.Request r, JsonObject product) {
        if (r.account != null && product.get("is_points_catalog").getAsBoolean()) {
            product.addProperty("customer_points", customerPoints(r));
        }
    }

    /** The signed-in customer's points as their point history totals them; "" for a guest. */
    private String customerPoints(Store.Request r) {
        if (r.account == null) {
            return "";
        }
        int total = 0;
        if (pointHistory != null) {
            JsonElement history = listData(pointHistory, r, r.account);
            if (history != null && history.isJsonObject() && history.getAsJsonObject().has("total_point")) {
                total = history.getAsJsonObject().get("total_point").getAsInt();
            }
        }
        return total + " Puan";
    }

    /** The data of another route's answer for the given customer. */
    private static JsonElement listData(Function<Store.Request, Store.Reply> route, Store.Request r, Store.Account account) {
        Store.Request q = new Store.Request();
        q.method = "GET";
        q.path = r.path;
        q.baseUrl = r.baseUrl;
        q.session = r.session;
        q.account = account;
        Store.Reply reply = route.apply(q);
        JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        return envelope.has("data") ? envelope.get("data") : null;
    }

    // ---- campaigns tab ----

    /**
     * Campaign categories: the month's author and publisher discounts of the seed, then the store's
     * offers whose target exists (a list, the points catalog, product sets).
     */
    private Store.Reply campaigns(Store.Request r) {
        JsonArray categories = new JsonArray();
        List<JsonObject> authorAds = new ArrayList<>();
        for (Store.Featured f : store.seed.monthlyAuthors) {
            Store.Author a = store.authors.get(f.authorId);
            authorAds.add(ad(r, "a" + a.id, a.name + " kitaplarında %" + f.discount + " indirim", "author/getProductList", a.id,
                    "product/manufacturer_products&manufacturer_id=" + a.id, "1"));
        }
        addCategory(categories, "1", "Ayın Yazarları", "Yazar", authorAds);
        List<JsonObject> publisherAds = new ArrayList<>();
        for (Store.Featured f : store.seed.monthlyPublishers) {
            Store.Publisher p = store.publishers.get(f.publisherId);
            publisherAds.add(ad(r, "p" + p.id, p.name + " kitaplarında %" + f.discount + " indirim", "publisher/getProductList", p.id,
                    "publisher&publisher_id=" + p.id, "2"));
        }
        addCategory(categories, "2", "Ayın Yayınevleri", "Yayınevi", publisherAds);
        List<JsonObject> offerAds = new ArrayList<>();
        for (Offer offer : data.offers) {
            if (offer.route.startsWith("products/productlist&list_id=")) {
                String listId = offer.route.substring(offer.route.indexOf('=') + 1);
                if (store.seed.lists.stream().noneMatch(l -> l.id.equals(listId))) {
                    continue;
                }
                offerAds.add(ad(r, offer.id, offer.title, "product/getProductList", listId, offer.route, "3"));
            } else if (offer.route.equals("products/pointscataloglist")) {
                if (store.products.values().stream().anyMatch(p -> p.catalogPoints != null)) {
                    offerAds.add(ad(r, offer.id, offer.title, "points_catalog", "", offer.route, "3"));
                }
            } else if (offer.route.equals("productSets") && !data.productSets.isEmpty()) {
                offerAds.add(ad(r, offer.id, offer.title, "list/getProductSets", "", offer.route, "3"));
            }
        }
        addCategory(categories, "3", "Fırsatlar", "Fırsat", offerAds);
        return Store.tokenOk(null, Store.obj("categories", categories));
    }

    private static void addCategory(JsonArray categories, String id, String name, String title, List<JsonObject> ads) {
        if (!ads.isEmpty()) {
            categories.add(Store.obj("category_id", id, "category_name", name, "category_title", title,
                    "advertisements", Store.array(ads, x -> x)));
        }
    }

    private static JsonObject ad(Store.Request r, String id, String title, String type, String targetId, String route,
                                 String categoryId) {
        return Store.obj("id", targetId.isEmpty() ? id : targetId, "title", title, "type", type,
                "href", r.baseUrl + "index.php?route=" + route, "image", Store.image(r, "campaign", id),
                "category_id", categoryId, "redirect_type", "", "query", "");
    }

    // ---- product sets ----

    private Store.Reply productSets(Store.Request r) {
        List<Store.Product> sets = data.productSets.stream().map(s -> store.products.get(s.productId))
                .filter(p -> p != null).collect(Collectors.toList());
        int limit = Math.max(1, r.intParam("limit", 10));
        int page = Math.max(1, r.intParam("page", 1));
        List<Store.Product> shown = sets.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList());
        return Store.ok(null, Store.obj("total", sets.size(), "products", Store.array(shown, p -> Store.obj(
                "product_id", p.id, "name", p.name, "sell_price", Store.money(p.price),
                "thumb", Store.image(r, "product", p.id)))));
    }

    /** A set's page is a bundle (product type 19) that lists the books it holds. */
    private void addSetMembers(Store.Request r, JsonObject product) {
        for (ProductSet set : data.productSets) {
            if (set.productId.equals(r.param("product_id", ""))) {
                List<Store.Product> members = set.productIds.stream().map(store.products::get).filter(p -> p != null)
                        .collect(Collectors.toList());
                product.addProperty("product_type_id", "19");
                product.addProperty("product_set_count", "" + members.size());
                product.add("product_set_child", Store.array(members, p -> Store.obj("product_id", p.id, "name", p.name,
                        "thumb", Store.image(r, "product", p.id), "enable_add_to_cart", p.stock > 0,
                        "publisher", store.publishers.get(p.publisherId).name)));
            }
        }
    }

    // ---- authors and publishers ----

    private int sales(Store.Author a) {
        return store.products.values().stream().filter(p -> p.authorIds.contains(a.id)).mapToInt(p -> p.purchased).sum();
    }

    private int sales(Store.Publisher pub) {
        return store.products.values().stream().filter(p -> p.publisherId.equals(pub.id)).mapToInt(p -> p.purchased).sum();
    }

    /** Page of a list that starts at page 0, as the list screens count. */
    private static <T> List<T> page(Store.Request r, List<T> all) {
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(0, r.intParam("page", 0));
        return all.stream().skip((long) page * limit).limit(limit).collect(Collectors.toList());
    }

    /** Authors whose name holds filter_name and who have one of the asked types, best sellers first. */
    private Store.Reply authorList(Store.Request r) {
        String needle = Store.fold(r.param("filter_name", "").trim());
        List<String> types = r.all("filter_manufacturer_type[]");
        List<Store.Author> found = store.authors.values().stream()
                .filter(a -> Store.fold(a.name).contains(needle))
                .filter(a -> types.isEmpty() || typesOfAuthor.getOrDefault(a.id, Collections.emptyList()).stream().anyMatch(types::contains))
                .sorted(Comparator.comparingInt((Store.Author a) -> sales(a)).reversed().thenComparing(a -> Store.fold(a.name)))
                .collect(Collectors.toList());
        return Store.ok(null, Store.array(page(r, found), a -> Store.obj("author_id", a.id, "name", a.name,
                "description", "<p>" + Store.escape(a.description) + "</p>", "image", Store.image(r, "author", a.id),
                "sale_count", "" + sales(a))));
    }

    private Store.Reply publisherList(Store.Request r) {
        String needle = Store.fold(r.param("filter_name", "").trim());
        List<Store.Publisher> found = store.publishers.values().stream()
                .filter(p -> Store.fold(p.name).contains(needle))
                .sorted(Comparator.comparingInt((Store.Publisher p) -> sales(p)).reversed().thenComparing(p -> Store.fold(p.name)))
                .collect(Collectors.toList());
        return Store.ok(null, Store.array(page(r, found), p -> Store.obj("publisher_id", Integer.parseInt(p.id),
                "name", p.name, "image", Store.image(r, "publisher", p.id), "sale_count", "" + sales(p))));
    }

    /** Who follows the publisher, as the followed-publishers list of each customer holds it. */
    private void addPublisherFollowState(Store.Request r, JsonObject publisher) {
        if (followedPublishers == null) {
            return;
        }
        String id = r.param("publisher_id", "");
        publisher.addProperty("follow_count", store.accounts.values().stream()
                .filter(a -> holds(listData(followedPublishers, r, a), id)).count());
        publisher.addProperty("is_following", r.account != null && holds(listData(followedPublishers, r, r.account), id));
    }

    private static boolean holds(JsonElement items, String id) {
        if (items == null || !items.isJsonArray()) {
            return false;
        }
        for (JsonElement item : items.getAsJsonArray()) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
