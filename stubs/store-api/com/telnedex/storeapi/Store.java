/*
 * State and answers of the store-API stand-in (see StoreApiServer). The seed catalog comes from
 * seed.json; carts, favorites, sessions, tokens, searches and checkouts live in memory. Every
 * answer is computed from that state and the request, in the app's ResponseModel envelope
 * (success, message, error_code, data) with the @SerializedName keys of the app's models.
 */
package com.telnedex.storeapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Store {

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final Gson GSON = new Gson();
    private static final Locale TR = new Locale("tr", "TR");
    private static final String SESSION_COOKIE = "PHPSESSID";
    private static final String ALL_FAVORITES_TAG = "0";

    // ---- seed shapes (keys of seed.json) ----

    static final class Seed {
        Settings settings;
        List<Information> informations;
        JsonObject config;
        JsonObject appSettings;
        List<Category> categories;
        List<Author> authors;
        List<Publisher> publishers;
        List<Product> products;
        List<ProductList> lists;
        List<Module> modules;
        List<Slide> slides;
        List<Slide> topBanners;
        List<Ad> ads;
        List<Featured> monthlyAuthors;
        List<Featured> monthlyPublishers;
        List<Featured> weeklyPublishers;
        List<ReadingList> readingLists;
        List<PopularSearch> popularSearches;
        List<JsonObject> appMessages;
        List<Customer> customers;
    }

    static final class Settings {
        String currencySymbol;
        double freeShippingLimit;
        double shippingFee;
        String searchVersion;
        String headerInformationId;
    }

    static final class Information {
        String id;
        String key;
        String title;
        String description;
        /** A web route to show instead of the text, where the seed gives one. */
        String route;
    }

    static final class Category {
        String id;
        String parentId;
        String name;
    }

    static final class Author {
        String id;
        String name;
        String description;
    }

    static final class Publisher {
        String id;
        String name;
        String description;
    }

    /** A catalog product; stock and purchased change with checkouts. */
    public static final class Product {
        String id;
        String name;
        List<String> authorIds;
        String publisherId;
        List<String> categoryIds;
        double price;
        double listPrice;
        int stock;
        int purchased;
        int points;
        String publishDate;
        int pages;
        /** Shown as a 3-D book (cover and spine) from its cover alone, without a gallery. */
        boolean show3d;
        /** Its edition (cover type, e.g. "Ciltli"), and the product whose other edition it is, or null. */
        String edition;
        String editionOf;
        String isbn;
        List<Integer> ratings;
        Integer catalogPoints;
        String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }

    static final class ProductList {
        String id;
        String name;
        String rule;
        List<String> productIds;
    }

    static final class Module {
        String name;
        String title;
        List<String> listIds;
    }

    static final class Slide {
        String id;
        String title;
        String type;
        String targetId;
        List<String> pageIds;
        String backgroundColor;
    }

    static final class Ad {
        String id;
        String layoutId;
        String description;
        String productId;
        int views;
        int clicks;
    }

    static final class Featured {
        String authorId;
        String publisherId;
        int discount;
    }

    static final class ReadingList {
        String name;
        String listId;
    }

    static final class PopularSearch {
        String keyword;
        int count;
    }

    static final class Customer {
        String id;
        String email;
        String password;
        String firstname;
        String lastname;
        String nickname;
        String phone;
        String dateBirth;
        String currencyCode;
        List<String> favoriteTags;
        /** The customer's birthday list and the information shown above it, or null. */
        Map<String, String> birthdayCampaign;
    }

    // ---- live state ----

    /** One cart row; key addresses it in updateProduct/removeProduct. */
    public static final class CartLine {
        final String key;
        final String productId;
        int quantity;
        boolean active = true;

        CartLine(String key, String productId, int quantity) {
            this.key = key;
            this.productId = productId;
            this.quantity = quantity;
        }

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        /** Added from the points catalog (filter_points_catalog): priced in points, not in TL (CatalogRoutes). */
        boolean isPointsCatalog() {
            return key.startsWith("pc");
        }

        public boolean isActive() {
            return active;
        }
    }

    static final class Tag {
        final String id;
        String name;
        final Set<String> productIds = new LinkedHashSet<>();

        Tag(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** What the server holds for one customer. */
    public static final class Account {
        final Customer customer;
        final List<CartLine> cart = new ArrayList<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final List<Tag> tags = new ArrayList<>();
        final List<String> searches = new ArrayList<>();
        final Set<String> notificationTokens = new LinkedHashSet<>();
        /** Product ids on the shopping list (the cart moves lines here; CheckoutRoutes). */
        final Set<String> shoppingList = new LinkedHashSet<>();
        /** Orders placed through checkout, oldest first (CheckoutRoutes.Order). */
        final List<CheckoutRoutes.Order> orders = new ArrayList<>();
        /** Cart snapshot taken by the last cart checkout; null until one succeeds. */
        List<CartLine> checkout;
        /** Saved addresses, in the order added (AddressRoutes.Address; the checkout reads them too). */
        final List<AddressRoutes.Address> addresses = new ArrayList<>();
        /** Account-area state beyond the seed record (AccountRoutes.Profile). */
        AccountRoutes.Profile profile;

        Account(Customer customer) {
            this.customer = customer;
        }

        public List<CartLine> getCart() {
            return cart;
        }

        public Set<String> getFavorites() {
            return favorites;
        }

        public List<CartLine> getCheckout() {
            return checkout;
        }
    }

    static final class Session {
        final String id;
        String customerId;
        final List<CartLine> cart = new ArrayList<>();
        final Set<Integer> readMessages = new HashSet<>();

        Session(String id) {
            this.id = id;
        }
    }

    /** One request as parsed by the server, plus who sent it. */
    static final class Request {
        String method;
        String path;
        String baseUrl;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        JsonElement jsonBody;
        Session session;
        Account account;

        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
        }

        String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, "" + fallback).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(int status, JsonElement envelope) {
            Reply reply = new Reply();
            reply.status = status;
            reply.body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply html(String html) {
            Reply reply = new Reply();
            reply.contentType = "text/html; charset=utf-8";
            reply.body = html.getBytes(StandardCharsets.UTF_8);
            return reply;
        }
    }

    final Seed seed;
    final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Author> authors = new LinkedHashMap<>();
    final Map<String, Publisher> publishers = new LinkedHashMap<>();
    private final Map<String, ProductList> lists = new LinkedHashMap<>();
    private final Map<String, Information> informations = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** One-time sign-in grants issued by the web login page: hash -> {token, customer id}. */
    private final Map<String, String[]> ssoGrants = new HashMap<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextTagId = 1;

    Store(InputStream seedJson) {
        seed = SEED_GSON.fromJson(new InputStreamReader(seedJson, StandardCharsets.UTF_8), Seed.class);
        seed.products.forEach(p -> products.put(p.id, p));
        seed.categories.forEach(c -> categories.put(c.id, c));
        seed.authors.forEach(a -> authors.put(a.id, a));
        seed.publishers.forEach(p -> publishers.put(p.id, p));
        seed.lists.forEach(l -> lists.put(l.id, l));
        seed.informations.forEach(i -> informations.put(i.id, i));
        seed.popularSearches.forEach(s -> searchCounts.put(s.keyword, s.count));
        for (Customer customer : seed.customers) {
            Account account = new Account(customer);
            for (String name : customer.favoriteTags) {
                account.tags.add(new Tag("" + nextTagId++, name));
            }
            accounts.put(customer.id, account);
        }
        registerRoutes();
    }

    // ---- public view for tests ----

    /** The account of the customer with this e-mail, or null. */
    public synchronized Account account(String email) {
        for (Account account : accounts.values()) {
            if (account.customer.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Product product(String id) {
        return products.get(id);
    }

    /** Seed products whose name, author, publisher or ISBN contains the text, in seed order. */
    public synchronized List<Product> productsMatching(String text) {
        return products.values().stream().filter(p -> matches(p, text)).collect(Collectors.toList());
    }

    /** Sum of price × quantity over the active lines of a customer's cart. */
    public synchronized double cartSubTotal(String email) {
        Account account = account(email);
        return account == null ? 0 : subTotal(account.cart);
    }

    // ---- dispatch ----

    Reply dispatch(Request request) {
        if (request.path.startsWith("/image/") && request.path.matches(".*\\.png(/wi:\\d+)*")) { // the app asks for a width
            return image(request.path);
        }
        String setCookie = attachSession(request);
        if (AccountRoutes.hasExpiredToken(this, request)) {
            return Reply.json(401, failure(401, "Oturumunuzun süresi doldu."));
        }
        Reply reply = route(request);
        if (setCookie != null) {
            reply.headers.put("Set-Cookie", setCookie);
        }
        return reply;
    }

    private String attachSession(Request request) {
        String setCookie = null;
        Session session = sessions.get(request.cookies.get(SESSION_COOKIE));
        if (session == null) {
            session = new Session(randomId(13));
            sessions.put(session.id, session);
            setCookie = SESSION_COOKIE + "=" + session.id + "; Path=/; HttpOnly";
        }
        request.session = session;
        String authorization = request.headers.get("token");
        String customerId = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            customerId = accessTokens.get(authorization.substring(7).trim());
        }
        if (customerId == null) {
            customerId = session.customerId;
        }
        request.account = customerId == null ? null : accounts.get(customerId);
        return setCookie;
    }

    private Reply route(Request request) {
        String path = request.path;
        if (path.equals("/index.php") || path.equals("/")) {
            Function<Request, Reply> handler = routes.get(request.param("route", ""));
            return handler != null ? handler.apply(request) : notFound("Bilinmeyen servis: " + request.param("route", ""));
        }
        if (path.equals("/mobile")) {
            return searchSuggestions(request);
        }
        if (path.equals("/mlog")) {
            return ok("Arama kaydedildi: " + request.param("s", ""), JsonNull.INSTANCE);
        }
        if (path.startsWith("/api/v2/")) {
            Function<Request, Reply> handler = routes.get(request.method + " " + apiPattern(path.substring("/api/v2".length())));
            return handler != null ? handler.apply(request) : notFound("Bilinmeyen servis: " + path);
        }
        return notFound("Bulunamadı: " + path);
    }

    /** Digits in a path segment become {id}, e.g. /app-messages/5/report-click -> /app-messages/{id}/report-click. */
    private static String apiPattern(String path) {
        return path.replaceAll("/\\d+(?=/|$)", "/{id}");
    }

    private static String apiId(Request request) {
        Matcher m = Pattern.compile("/(\\d+)(?=/|$)").matcher(request.path);
        return m.find() ? m.group(1) : "";
    }

    private void registerRoutes() {
        // start, home and browsing
        routes.put("mobile/json_display", this::jsonDisplay);
        routes.put("mobile/config", this::config);
        routes.put("mobile/cart/getCartCount", r -> ok(null, obj("count", cartCount(cartOf(r)))));
        routes.put("mobile/banner/getHeaderBanner", this::headerBanner);
        routes.put("mobile/banner/getSlideshowBanners", r -> ok(null, slides(r, r.intParam("limit", 25))));
        routes.put("mobile/banner/getPointscatalogBanners", this::pointsCatalogBanners);
        routes.put("mobile/information/getInformation", this::information);
        routes.put("mobile/publisher/getBestsellerPublisherList", this::bestsellerPublishers);
        routes.put("mobile/monthly_featured_publishers", this::monthlyPublishers);
        routes.put("mobile/manufacturer/getBestsellerManufacturerList", this::bestsellerAuthors);
        routes.put("mobile/monthly_featured_manufacturers", this::monthlyAuthors);
        routes.put("mobile/weekly_featured_publisher", this::weeklyPublisher);
        routes.put("mobile/module", this::module);
        routes.put("mobile/product/getProductList", this::productList);
        routes.put("mobile/product/getProductDetail", this::productDetail);
        routes.put("mobile/search/barcodeSearch", this::barcodeSearch);
        routes.put("mobile/product/getProductReviews", this::productReviews);
        routes.put("mobile/product/getOffers", this::productOffers);
        routes.put("GET /product/{id}/alternates", this::productAlternates);
        routes.put("GET /campaigns/claimable-campaigns", r -> products.containsKey(r.param("product_id", ""))
                ? tokenOk(null, new JsonArray()) : tokenFail(404, "Ürün bulunamadı."));
        routes.put("mobile/author/getAuthorDetail", this::authorDetail);
        routes.put("mobile/publisher/getPublisherDetail", this::publisherDetail);
        routes.put("mobile/ad", this::ads);
        routes.put("mobile/ad/click", this::clickAd);
        routes.put("mobile/search/getPopularSearchTerms", this::popularSearches);
        routes.put("mobile/search_keyword/autoComplete", this::autoComplete);
        routes.put("mobile/search/getOldSearchData", this::oldSearches);
        routes.put("GET /mobile-config/header", this::mobileConfigHeader);
        routes.put("GET /categories", this::categoryList);
        routes.put("GET /app-messages", this::appMessage);
        routes.put("GET /app-messages/all", this::appMessagesAll);
        routes.put("POST /app-messages/{id}/report-click", r -> tokenOk("Tıklama kaydedildi.", obj("app_message_id", apiId(r))));
        routes.put("DELETE /search", this::deleteSearches);
        // login and account
        routes.put("account/login", this::loginPage);
        routes.put("information/information", this::informationPage);
        routes.put("mobile/login/token", this::loginWithToken);
        routes.put("mobile/login/logout", this::logout);
        routes.put("mobile/account/getCustomer", this::customer);
        routes.put("mobile/account", this::customer);
        routes.put("mobile/chatbot", r -> ok(null, obj("status",
                seed.informations.stream().anyMatch(i -> "chatbot_information".equals(i.key)))));
        routes.put("POST /auth/get-access-token", this::refreshAccessToken);
        routes.put("POST /auth/invalidate-token", this::invalidateToken);
        routes.put("POST /customer/save-notification-token", this::saveNotificationToken);
        routes.put("POST /customer/deactivate-notification-token", this::deactivateNotificationToken);
        // cart
        routes.put("mobile/cart/v2", r -> ok(null, cartJson(r)));
        routes.put("mobile/cart/addToCart", this::addToCart);
        routes.put("mobile/cart/updateProduct", this::updateCartProduct);
        routes.put("mobile/cart/removeProduct", this::removeCartProduct);
        routes.put("mobile/cart/checkout", this::cartCheckout);
        // favorites
        routes.put("mobile/favorite/addToFavorites", r -> toggleFavorite(r, true));
        routes.put("mobile/favorite/removeFromFavorites", r -> toggleFavorite(r, false));
        routes.put("mobile/favorite/getTagList", this::favoriteTags);
        routes.put("mobile/favorite/getTagProducts", this::favoriteTagProducts);
        routes.put("mobile/favorite/addTag", this::addFavoriteTag);
        routes.put("mobile/favorite/editTag", this::editFavoriteTag);
        routes.put("mobile/favorite/deleteTag", this::deleteFavoriteTag);
        routes.put("mobile/favorite/getProductTags", this::productTags);
        routes.put("mobile/favorite/editProductTags", this::editProductTags);
        MyLibRoutes.register(this, routes);
        CheckoutRoutes.register(this, routes);
        AccountRoutes.register(this, routes);
        OrderRoutes.register(this, routes);
        ListRoutes.register(this, routes);
        ProductRoutes.register(this, routes);
        CatalogRoutes.register(this, routes);
        SiteRoutes.register(this, routes); // keep last: it gates the mobile routes registered before it
    }

    // ---- envelope ----

    static JsonObject success(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message == null ? "" : message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject failure(int errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error_code", errorCode);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    static Reply ok(String message, JsonElement data) {
        return Reply.json(200, success(message, data));
    }

    static Reply fail(int errorCode, String message) {
        return Reply.json(200, failure(errorCode, message));
    }

    private static Reply fail(int errorCode, String message, JsonElement data) {
        JsonObject o = failure(errorCode, message);
        o.add("data", data);
        return Reply.json(200, o);
    }

    private static Reply notFound(String message) {
        return Reply.json(404, failure(404, message));
    }

    /** Envelope for routes that need a signed-in customer: error code 0 makes the app sign in again. */
    static Reply loginRequired() {
        return fail(0, "Bu işlem için giriş yapmalısınız.");
    }

    /** The token service reads success from the HTTP status. */
    static Reply tokenOk(String message, JsonElement data) {
        return ok(message, data);
    }

    static Reply tokenFail(int status, String message) {
        return Reply.json(status, failure(status, message));
    }

    // ---- small helpers ----

    /** JsonObject from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value == null) {
                continue;
            }
            o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    static <T> JsonArray array(List<T> items, Function<T, JsonElement> mapper) {
        JsonArray a = new JsonArray();
        for (T item : items) {
            a.add(mapper.apply(item));
        }
        return a;
    }

    private String randomId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String money(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(TR));
        return format.format(value) + " TL";
    }

    /** Lower case without Turkish letters and accents, so "Şiir" and "siir" match. */
    static String fold(String text) {
        String lower = text.toLowerCase(TR).replace('ı', 'i');
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    static String image(Request r, String kind, String id) {
        return r.baseUrl + "image/" + kind + "/" + id + ".png";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- catalog queries ----

    private boolean matches(Product p, String text) {
        String needle = fold(text.trim());
        if (needle.isEmpty()) {
            return false;
        }
        StringBuilder hay = new StringBuilder(p.name).append(' ').append(p.isbn);
        p.authorIds.forEach(a -> hay.append(' ').append(authors.get(a).name));
        hay.append(' ').append(publishers.get(p.publisherId).name);
        return fold(hay.toString()).contains(needle);
    }

    /** The category and all categories below it. */
    private Set<String> subtree(String categoryId) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Category c : categories.values()) {
                if (ids.contains(c.parentId) && ids.add(c.id)) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    private List<Category> children(String parentId) {
        return categories.values().stream().filter(c -> c.parentId.equals(parentId)).collect(Collectors.toList());
    }

    private List<Product> inCategory(String categoryId) {
        Set<String> ids = subtree(categoryId);
        return products.values().stream().filter(p -> p.categoryIds.stream().anyMatch(ids::contains)).collect(Collectors.toList());
    }

    private List<Product> listProducts(ProductList list) {
        List<Product> all = new ArrayList<>(products.values());
        if ("bestsellers".equals(list.rule)) {
            all.sort(Comparator.comparingInt((Product p) -> p.purchased).reversed());
            return all;
        }
        if ("newest".equals(list.rule)) {
            all.sort(Comparator.comparing((Product p) -> p.publishDate).reversed());
            return all;
        }
        return list.productIds.stream().map(products::get).collect(Collectors.toList());
    }

    private int sales(Author a) {
        return products.values().stream().filter(p -> p.authorIds.contains(a.id)).mapToInt(p -> p.purchased).sum();
    }

    private int sales(Publisher pub) {
        return products.values().stream().filter(p -> p.publisherId.equals(pub.id)).mapToInt(p -> p.purchased).sum();
    }

    private static int ratingTotal(Product p) {
        return p.ratings.stream().mapToInt(Integer::intValue).sum();
    }

    private static double ratingAverage(Product p) {
        int total = ratingTotal(p);
        int sum = 0;
        for (int i = 0; i < p.ratings.size(); i++) {
            sum += (i + 1) * p.ratings.get(i);
        }
        return total == 0 ? 0 : (double) sum / total;
    }

    private int favoriteCount(Product p) {
        return (int) accounts.values().stream().filter(a -> a.favorites.contains(p.id)).count();
    }

    // ---- product JSON (ProductModel / ProductDetailModel keys) ----

    JsonObject productJson(Request r, Product p, boolean pointsCatalog) {
        Publisher pub = publishers.get(p.publisherId);
        List<Author> productAuthors = p.authorIds.stream().map(authors::get).collect(Collectors.toList());
        boolean catalog = pointsCatalog && p.catalogPoints != null;
        boolean discounted = p.listPrice > p.price;
        Account account = r.account;
        List<CartLine> cart = cartOf(r);
        JsonObject o = obj(
                "product_id", p.id,
                "name", p.name,
                "thumb", image(r, "product", p.id),
                "href", r.baseUrl + "index.php?route=product/product&product_id=" + p.id,
                "sell_price", catalog ? p.catalogPoints + " Puan" : money(p.price),
                "list_price", catalog || !discounted ? "" : money(p.listPrice),
                "list_price_strikethrough", !catalog && discounted,
                "discount", catalog || !discounted ? "0" : "" + Math.round((1 - p.price / p.listPrice) * 100),
                "rating", (int) Math.round(ratingAverage(p)),
                "reviews", 0,
                "points", p.points,
                "publish_date", p.publishDate,
                "product_type_id", "1",
                "publishers", pub.name,
                "publisher_list", array(List.of(pub), x -> obj("publisher_id", Integer.parseInt(x.id), "name", x.name,
                        "image", image(r, "publisher", x.id), "sale_count", "" + sales(x))),
                "authors", productAuthors.stream().map(a -> a.name).collect(Collectors.joining(", ")),
                "author_list", array(productAuthors, a -> obj("manufacturer_id", a.id, "name", a.name)),
                "is_free_shipping", p.price >= seed.settings.freeShippingLimit,
                "is_in_my_basket", cart.stream().anyMatch(l -> l.productId.equals(p.id)),
                "is_in_my_wishlist", false,
                "favorite_product", account != null && account.favorites.contains(p.id),
                "enable_add_to_cart", p.stock > 0,
                "enable_notice_me", p.stock <= 0,
                "purchased", p.purchased,
                "is_points_catalog", catalog);
        return o;
    }

    private JsonObject productDetailJson(Request r, Product p, boolean pointsCatalog) {
        JsonObject o = productJson(r, p, pointsCatalog);
        Publisher pub = publishers.get(p.publisherId);
        JsonArray attributes = new JsonArray();
        attributes.add(obj("name", "Yayınevi", "text", pub.name,
                "link", r.baseUrl + "index.php?route=product/publisher_products/all&publisher_id=" + pub.id));
        attributes.add(obj("name", "Yayın Tarihi", "text", p.publishDate));
        attributes.add(obj("name", "ISBN", "text", p.isbn));
        attributes.add(obj("name", "Sayfa Sayısı", "text", "" + p.pages));
        JsonArray productCategories = new JsonArray();
        for (String categoryId : p.categoryIds) {
            List<String> path = new ArrayList<>();
            for (Category c = categories.get(categoryId); c != null; c = categories.get(c.parentId)) {
                path.add(0, c.name);
            }
            productCategories.add(obj("category_id", categoryId, "name", categories.get(categoryId).name, "items", path));
        }
        List<Product> related = products.values().stream()
                .filter(x -> !x.id.equals(p.id))
                .filter(x -> x.authorIds.stream().anyMatch(p.authorIds::contains) || x.categoryIds.stream().anyMatch(p.categoryIds::contains))
                .limit(10).collect(Collectors.toList());
        int total = ratingTotal(p);
        JsonObject ratingData = obj("average_rating", String.format(Locale.ROOT, "%.1f", ratingAverage(p)),
                "rating_total", "" + total, "customer_rating", "0");
        for (int star = 1; star <= 5; star++) {
            int count = p.ratings.get(star - 1);
            ratingData.addProperty("star_" + star + "_count", "" + count);
            ratingData.addProperty("star_" + star + "_percent", "" + (total == 0 ? 0 : Math.round(count * 100.0 / total)));
        }
        o.addProperty("description", "<p>" + escape(p.description) + "</p>");
        o.addProperty("image_large", image(r, "product", p.id));
        o.addProperty("image_small", image(r, "product", p.id));
        o.add("images", array(p.show3d ? List.of() : List.of(p.id), id -> obj("popup", image(r, "product", id), "hidden", false)));
        o.add("attributes_v2", attributes);
        o.add("categories", productCategories);
        o.add("related_products", array(related, x -> productJson(r, x, false)));
        o.addProperty("in_stock_detail_text", p.stock > 0 ? "Stokta var" : "Stokta yok");
        o.addProperty("page_count", p.pages);
        o.addProperty("is_show_3d", p.show3d);
        o.add("rating_datas", ratingData);
        o.addProperty("favorite_count", "" + favoriteCount(p));
        o.addProperty("is_purchased", false);
        o.addProperty("is_buy_it_from_store_available", false);
        if (!o.get("is_points_catalog").getAsBoolean() && p.listPrice > p.price) {
            o.addProperty("gain_price", money(p.listPrice - p.price));
        }
        return o;
    }

    // ---- start and home ----

    private Reply jsonDisplay(Request r) {
        String name = r.param("name", "");
        switch (name) {
            case "config_app_information_id":
                return ok(null, array(seed.informations, i -> obj("id", i.id, "key", i.key, "route", i.route)));
            case "mobile_app_settings":
                JsonObject settings = seed.appSettings.deepCopy();
                settings.getAsJsonObject("my_lib").addProperty("image_placeholder_url", image(r, "placeholder", "book"));
                return ok(null, settings);
            case "list_home_layout":
                return ok(null, homeLayout());
            case "list_categories":
                return ok(null, array(children("0"), c -> obj("name", c.name, "category_list_id", c.id,
                        "image_url_2x", image(r, "category", c.id), "image_url_3x", image(r, "category", c.id))));
            case "list_what_read":
                return ok(null, array(seed.readingLists, l -> obj("name", l.name,
                        "route", "products/productlist&list_id=" + l.listId,
                        "image_url_2x", image(r, "list", l.listId), "image_url_3x", image(r, "list", l.listId))));
            case "list_points_catalog":
                return ok(null, pointsCatalogCategories(r));
            default:
                return fail(404, "Tanımsız içerik: " + name);
        }
    }

    /** Home sections, one for each kind of content the seed holds. */
    private JsonArray homeLayout() {
        JsonArray layout = new JsonArray();
        if (!seed.slides.isEmpty()) {
            layout.add(obj("view_type", "banner", "bottom_margin", 10));
        }
        layout.add(obj("view_type", "categoryList", "title", "Kategoriler", "image_width", 90, "bottom_margin", 10));
        for (ProductList list : lists.values()) {
            if (list.rule != null) {
                layout.add(obj("view_type", "horizontalProducts", "title", list.name, "list_id", list.id,
                        "image_width", 100, "image_height", 150, "bottom_margin", 10));
            }
        }
        layout.add(obj("view_type", "authorList", "title", "Çok Satan Yazarlar", "image_width", 80, "bottom_margin", 10));
        layout.add(obj("view_type", "publisherList", "title", "Çok Satan Yayınevleri", "image_width", 80, "bottom_margin", 10));
        for (Module module : seed.modules) {
            layout.add(obj("view_type", "categorizedList", "title", module.title, "value", module.name,
                    "image_width", 100, "bottom_margin", 10));
        }
        if (!seed.monthlyAuthors.isEmpty()) {
            layout.add(obj("view_type", "authorsOfTheMonth", "title", "Ayın Yazarları", "image_width", 100, "bottom_margin", 10));
        }
        if (!seed.monthlyPublishers.isEmpty()) {
            layout.add(obj("view_type", "publishersOfTheMonth", "title", "Ayın Yayınevleri", "image_width", 100, "bottom_margin", 10));
        }
        if (!seed.weeklyPublishers.isEmpty()) {
            layout.add(obj("view_type", "weeklyPublisherProductList", "bottom_margin", 10));
        }
        if (!seed.readingLists.isEmpty()) {
            layout.add(obj("view_type", "readList", "title", "Ne Okusam?", "image_width", 120, "bottom_margin", 10));
        }
        if (products.values().stream().anyMatch(p -> p.catalogPoints != null)) {
            layout.add(obj("view_type", "pointsCatalogList", "title", "Puan Kataloğu", "image_width", 120,
                    "image_height", 120, "bottom_margin", 10));
        }
        seed.ads.stream().map(a -> a.layoutId).distinct()
                .forEach(id -> layout.add(obj("view_type", "ad", "ad_id", id, "bottom_margin", 10)));
        layout.add(obj("view_type", "lastVisitProducts", "title", "Son Gezdiğim Ürünler", "image_width", 100,
                "image_height", 150, "bottom_margin", 10));
        return layout;
    }

    private JsonArray pointsCatalogCategories(Request r) {
        Set<String> ids = new LinkedHashSet<>();
        products.values().stream().filter(p -> p.catalogPoints != null).forEach(p -> ids.add(p.categoryIds.get(0)));
        return array(new ArrayList<>(ids), id -> obj("name", categories.get(id).name,
                "route", "product/category&path=" + id + "&filter_points_catalog=true",
                "image_url_2x", image(r, "category", id), "image_url_3x", image(r, "category", id)));
    }

    private Reply config(Request r) {
        JsonObject config = seed.config.deepCopy();
        config.add("logo", obj("mascot", image(r, "logo", "small"), "text", image(r, "logo", "big")));
        config.addProperty("search_version", seed.settings.searchVersion);
        config.add("request", obj("app_id", r.param("app_id", ""), "version", r.param("version", ""),
                "customer_id", r.account == null ? "" : r.account.customer.id));
        return ok(null, config);
    }

    private Reply headerBanner(Request r) {
        return ok(null, obj("top_banners", array(seed.topBanners, b -> {
            JsonObject o = slideJson(r, b);
            o.add("active_pages_id", GSON.toJsonTree(b.pageIds));
            o.addProperty("background_color", b.backgroundColor);
            return o;
        })));
    }

    private JsonObject slideJson(Request r, Slide s) {
        // type as the app's banner routing names it; href as its link converter reads it
        String type;
        String href;
        switch (s.type) {
            case "list":
                type = "product/getProductList";
                href = "index.php?route=products/productlist&list_id=" + s.targetId;
                break;
            case "category":
                type = "category/getProductList";
                href = "index.php?route=product/category&path=" + s.targetId;
                break;
            case "manufacturer":
                type = "author/getProductList";
                href = "index.php?route=product/manufacturer_products&manufacturer_id=" + s.targetId;
                break;
            default:
                type = "information/getInformation";
                href = "index.php?route=information/information&information_id=" + s.targetId;
        }
        return obj("id", s.targetId, "type", type, "title", s.title, "href", r.baseUrl + href,
                "image", image(r, "slide", s.id));
    }

    private JsonArray slides(Request r, int limit) {
        return array(seed.slides.stream().limit(Math.max(limit, 0)).collect(Collectors.toList()), s -> slideJson(r, s));
    }

    private Reply pointsCatalogBanners(Request r) {
        List<Product> catalog = products.values().stream().filter(p -> p.catalogPoints != null).collect(Collectors.toList());
        return ok(null, array(catalog, p -> obj("id", p.id, "type", "product", "title", p.name + " - " + p.catalogPoints + " Puan",
                "href", r.baseUrl + "index.php?route=product/product&product_id=" + p.id, "image", image(r, "slide", "p" + p.id))));
    }

    private Reply information(Request r) {
        Information info = informations.get(r.param("information_id", ""));
        if (info == null) {
            return fail(404, "Sayfa bulunamadı.");
        }
        return ok(null, obj("title", info.title, "description", info.description));
    }

    private Reply informationPage(Request r) {
        Information info = informations.get(r.param("information_id", ""));
        if (info == null) {
            return Reply.html("<html><body><p>Sayfa bulunamadı.</p></body></html>");
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + escape(info.title) + "</title></head><body><h1>"
                + escape(info.title) + "</h1>" + info.description + "</body></html>");
    }

    private Reply bestsellerPublishers(Request r) {
        List<Publisher> sorted = new ArrayList<>(publishers.values());
        sorted.sort(Comparator.comparingInt((Publisher p) -> sales(p)).reversed());
        int limit = r.intParam("limit", sorted.size());
        return ok(null, obj("title", "Çok Satan Yayınevleri", "publisher_list",
                array(sorted.subList(0, Math.min(limit, sorted.size())), p -> obj("publisher_id", Integer.parseInt(p.id),
                        "name", p.name, "image", image(r, "publisher", p.id), "sale_count", "" + sales(p)))));
    }

    private Reply bestsellerAuthors(Request r) {
        List<Author> sorted = new ArrayList<>(authors.values());
        sorted.sort(Comparator.comparingInt((Author a) -> sales(a)).reversed());
        int limit = r.intParam("limit", sorted.size());
        return ok(null, obj("title", "Çok Satan Yazarlar", "authors",
                array(sorted.subList(0, Math.min(limit, sorted.size())), a -> authorJson(r, a))));
    }

    private JsonObject authorJson(Request r, Author a) {
        return obj("author_id", a.id, "name", a.name, "description", "<p>" + escape(a.description) + "</p>",
                "image", image(r, "author", a.id), "sale_count", "" + sales(a), "follow_count", 0, "is_following", false);
    }

    private Reply monthlyAuthors(Request r) {
        return ok(null, array(seed.monthlyAuthors, f -> obj("id", f.authorId, "name", authors.get(f.authorId).name,
                "discount", f.discount, "discount_text", "%" + f.discount + " indirim", "publisher_filter", "",
                "image_url_2x", image(r, "author", f.authorId), "image_url_3x", image(r, "author", f.authorId))));
    }

    private Reply monthlyPublishers(Request r) {
        return ok(null, array(seed.monthlyPublishers, f -> obj("id", f.publisherId, "name", publishers.get(f.publisherId).name,
                "discount", f.discount, "discount_text", "%" + f.discount + " indirim",
                "image_url_2x", image(r, "publisher", f.publisherId), "image_url_3x", image(r, "publisher", f.publisherId))));
    }

    private Reply weeklyPublisher(Request r) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < Math.min(2, seed.weeklyPublishers.size()); i++) {
            Featured f = seed.weeklyPublishers.get(i);
            Publisher pub = publishers.get(f.publisherId);
            List<Product> items = products.values().stream().filter(p -> p.publisherId.equals(pub.id)).collect(Collectors.toList());
            o.add(i == 0 ? "current" : "next", obj("title", i == 0 ? "Haftanın Yayınevi" : "Gelecek Hafta",
                    "publisher_name", pub.name, "publisher_id", pub.id, "image", image(r, "publisher", pub.id),
                    "discount", "%" + f.discount + " indirim", "information", "%" + f.discount + " indirim",
                    "products", array(items, p -> obj("name", p.name, "product_id", p.id, "thumb", image(r, "product", p.id)))));
        }
        return ok(null, o);
    }

    private Reply module(Request r) {
        String name = r.param("module_name", "");
        for (Module module : seed.modules) {
            if (module.name.equals(name)) {
                return ok(null, obj("heading_title", module.title, "sub_titles", array(module.listIds, id -> obj("id", id,
                        "name", lists.get(id).name, "view_all_url", r.baseUrl + "index.php?route=products/productlist&list_id=" + id))));
            }
        }
        return fail(404, "Modül bulunamadı: " + name);
    }

    private Reply ads(Request r) {
        List<String> layouts = r.all("layout_id[]");
        List<Ad> matching = seed.ads.stream().filter(a -> layouts.contains(a.layoutId)).collect(Collectors.toList());
        // the least shown ad first, so the ads of a layout take turns
        matching.sort(Comparator.comparingInt(a -> a.views));
        if (!matching.isEmpty()) {
            matching.get(0).views++;
        }
        return ok(null, array(matching, a -> obj("ad_id", a.id, "ad_layout_id", a.layoutId, "description", a.description,
                "image_url", image(r, "ad", a.id), "is_target_blank", 0, "product_id", Integer.parseInt(a.productId),
                "link", r.baseUrl + "index.php?route=product/product&product_id=" + a.productId,
                "link_data", obj("id", a.productId, "type", "product", "redirect_type", "", "query", ""))));
    }

    private Reply clickAd(Request r) {
        for (Ad ad : seed.ads) {
            if (ad.id.equals(r.param("ad_id", ""))) {
                ad.clicks++;
                return ok(null, obj("ad_id", ad.id, "clicks", ad.clicks, "views", ad.views));
            }
        }
        return fail(404, "Reklam bulunamadı.");
    }

    private Reply mobileConfigHeader(Request r) {
        String id = seed.settings.headerInformationId;
        return tokenOk(null, obj("is_active", id != null && informations.containsKey(id), "information_id", id));
    }

    private Reply categoryList(Request r) {
        String parentId = r.param("category_id", "0");
        boolean inStockOnly = "1".equals(r.param("filter_in_stock"));
        Category parent = categories.get(parentId);
        if (parent == null && !"0".equals(parentId)) {
            return tokenFail(404, "Kategori bulunamadı.");
        }
        List<Category> list = children(parentId).stream()
                .filter(c -> !inStockOnly || inCategory(c.id).stream().anyMatch(p -> p.stock > 0))
                .collect(Collectors.toList());
        return tokenOk(null, obj("page_title", parent == null ? "Kategoriler" : parent.name,
                "is_with_image", "0".equals(parentId),
                "categories", array(list, c -> obj("category_id", c.id, "name", c.name,
                        "image_url", image(r, "category", c.id), "has_children", !children(c.id).isEmpty()))));
    }

    private Reply appMessage(Request r) {
        for (JsonObject message : seed.appMessages) {
            int id = message.get("app_message_id").getAsInt();
            if (!r.session.readMessages.contains(id)) {
                if ("1".equals(r.param("mark_as_read"))) {
                    r.session.readMessages.add(id);
                }
                return tokenOk(null, message);
            }
        }
        return tokenOk(null, JsonNull.INSTANCE);
    }

    private Reply appMessagesAll(Request r) {
        boolean onlyUnread = "1".equals(r.param("only_unread"));
        JsonArray out = new JsonArray();
        for (JsonObject message : seed.appMessages) {
            int id = message.get("app_message_id").getAsInt();
            if (!onlyUnread || !r.session.readMessages.contains(id)) {
                out.add(message);
            }
            if ("1".equals(r.param("mark_as_read"))) {
                r.session.readMessages.add(id);
            }
        }
        return tokenOk(null, out);
    }

    // ---- product lists and search ----

    static final String[][] SORTS = {
            {"purchased_365", "DESC", "Çok Satanlar"},
            {"p.date_added", "DESC", "Yeni Çıkanlar"},
            {"p.price", "ASC", "Fiyat (Artan)"},
            {"p.price", "DESC", "Fiyat (Azalan)"},
            {"pd.name", "ASC", "Ürün Adı (A-Z)"},
            {"p.sort_order", "ASC", "Önerilen"}
    };

    static JsonObject sortJson(String[] sort) {
        return obj("name", sort[2], "text", sort[2], "sort", sort[0], "order", sort[1]);
    }

    private Reply productList(Request r) {
        List<Product> found;
        String heading;
        JsonObject listData = null;
        String categoryName = null;
        String listId = r.param("list_id");
        String categoryId = r.param("category_id");
        String authorId = r.param("manufacturer_id");
        String publisherId = r.param("publisher_id");
        String text = r.param("filter_name");
        boolean textSearch = false;
        if (listId != null && lists.containsKey(listId)) {
            found = listProducts(lists.get(listId));
            heading = lists.get(listId).name;
            listData = obj("list_id", listId, "list_tag_id", "", "list_type", heading, "filter_visible", true);
        } else if (categoryId != null) {
            String id = categoryId.contains("_") ? categoryId.substring(categoryId.lastIndexOf('_') + 1) : categoryId;
            if (!categories.containsKey(id)) {
                return fail(404, "Kategori bulunamadı.");
            }
            found = inCategory(id);
            heading = categoryName = categories.get(id).name;
        } else if (authorId != null) {
            if (!authors.containsKey(authorId)) {
                return fail(404, "Yazar bulunamadı.");
            }
            found = products.values().stream().filter(p -> p.authorIds.contains(authorId)).collect(Collectors.toList());
            heading = authors.get(authorId).name;
        } else if (publisherId != null) {
            if (!publishers.containsKey(publisherId)) {
                return fail(404, "Yayınevi bulunamadı.");
            }
            found = products.values().stream().filter(p -> p.publisherId.equals(publisherId)).collect(Collectors.toList());
            heading = publishers.get(publisherId).name;
        } else if (text != null && !text.isBlank()) {
            found = SearchOptions.matching(this, text, SearchOptions.field(r));
            heading = text;
            textSearch = true;
            if (!"false".equals(r.param("is_statistics_updatable")) && "0".equals(r.param("page", "0"))) {
                recordSearch(r, text);
            }
        } else if (listId != null) {
            return fail(404, "Liste bulunamadı.");
        } else {
            found = new ArrayList<>(products.values());
            heading = "Tüm Ürünler";
        }
        found = new ArrayList<>(found);
        if (text != null && !text.isBlank() && (listId != null || categoryId != null || authorId != null || publisherId != null)) {
            found.removeIf(p -> !matches(p, text));
        }
        String within = r.param("filter_search");
        if (within != null && !within.isBlank()) {
            found.removeIf(p -> !matches(p, within));
        }
        String publisherFilter = r.param("filter_publisher");
        if (publisherFilter != null && !publisherFilter.isEmpty()) {
            found.removeIf(p -> !p.publisherId.equals(publisherFilter));
        }
        String publisherName = r.param("filter_name_publisher");
        if (publisherName != null && !publisherName.isBlank()) {
            found.removeIf(p -> !fold(publishers.get(p.publisherId).name).contains(fold(publisherName)));
        }
        if ("1".equals(r.param("filter_in_stock")) || "true".equals(r.param("filter_in_stock"))) {
            found.removeIf(p -> p.stock <= 0);
        }
        boolean pointsCatalog = "true".equals(r.param("filter_points_catalog")) || "1".equals(r.param("filter_points_catalog"));
        if (pointsCatalog) {
            found.removeIf(p -> p.catalogPoints == null);
        }
        String[] sort = sortOf(r.param("sort"), r.param("order"));
        if (sort != null) {
            found.sort(comparator(sort));
        }
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(0, r.intParam("page", 0));
        List<Product> pageItems = found.stream().skip((long) page * limit).limit(limit).collect(Collectors.toList());
        JsonObject data = obj(
                "currency_symbol", seed.settings.currencySymbol,
                "results_total", "" + found.size(),
                "heading_title", heading,
                "category_name", categoryName,
                "list_data", listData,
                "products", array(pageItems, p -> productJson(r, p, pointsCatalog)),
                "sort_types", array(List.of(SORTS), Store::sortJson),
                "selected_sort", sort == null ? null : sortJson(sort));
        if (text != null && !text.isBlank() && listId == null && categoryId == null) {
            data.add("search_keyword_references", references(r, text, false));
        }
        if (textSearch) {
            SearchOptions.complete(this, r, text, found.size(), sort, data);
        }
        return ok(null, data);
    }

    static String[] sortOf(String sort, String order) {
        if (sort == null || sort.isEmpty()) {
            return null;
        }
        String wanted = order == null || order.isEmpty() ? null : order.toUpperCase(Locale.ROOT);
        for (String[] s : SORTS) {
            if (s[0].equals(sort) && (wanted == null || s[1].equals(wanted))) {
                return s;
            }
        }
        return new String[]{sort, wanted == null ? "ASC" : wanted, sort};
    }

    Comparator<Product> comparator(String[] sort) {
        Comparator<Product> c;
        switch (sort[0]) {
            case "purchased_365":
            case "purchased":
                c = Comparator.comparingInt(p -> p.purchased);
                break;
            case "p.date_added":
            case "publish_date":
                c = Comparator.comparing(p -> p.publishDate);
                break;
            case "p.price":
                c = Comparator.comparingDouble(p -> p.price);
                break;
            case "pd.name":
                c = Comparator.comparing(p -> fold(p.name));
                break;
            default:
                return (a, b) -> 0;
        }
        return "DESC".equals(sort[1]) ? c.reversed() : c;
    }

    private void recordSearch(Request r, String text) {
        String keyword = text.trim().toLowerCase(TR);
        searchCounts.merge(keyword, 1, Integer::sum);
        if (r.account != null) {
            r.account.searches.remove(keyword);
            r.account.searches.add(0, keyword);
        }
    }

    /** Authors, publishers, categories and products whose names hold the text (MultiReferenceModel). */
    private JsonArray references(Request r, String text, boolean withProducts) {
        String needle = fold(text.trim());
        JsonArray out = new JsonArray();
        if (withProducts) {
            products.values().stream().filter(p -> fold(p.name).contains(needle)).limit(5).forEach(p -> out.add(obj(
                    "reference_id", p.id, "reference_type_id", 1, "name", p.name, "type_name", "Ürün",
                    "href", r.baseUrl + "index.php?route=product/product&product_id=" + p.id,
                    "has_image", true, "image", image(r, "product", p.id), "reference_with_type_id", "1_" + p.id, "num_click", 0)));
        }
        authors.values().stream().filter(a -> fold(a.name).contains(needle)).forEach(a -> out.add(obj(
                "reference_id", a.id, "reference_type_id", 2, "name", a.name, "type_name", "Yazar",
                "href", r.baseUrl + "index.php?route=product/manufacturer_products&manufacturer_id=" + a.id,
                "has_image", true, "image", image(r, "author", a.id), "reference_with_type_id", "2_" + a.id, "num_click", 0)));
        publishers.values().stream().filter(p -> fold(p.name).contains(needle)).forEach(p -> out.add(obj(
                "reference_id", p.id, "reference_type_id", 3, "name", p.name, "type_name", "Yayınevi",
                "href", r.baseUrl + "index.php?route=product/publisher_products/all&publisher_id=" + p.id,
                "has_image", true, "image", image(r, "publisher", p.id), "reference_with_type_id", "3_" + p.id, "num_click", 0)));
        if (withProducts) {
            categories.values().stream().filter(c -> fold(c.name).contains(needle)).forEach(c -> out.add(obj(
                    "reference_id", c.id, "reference_type_id", 4, "name", c.name, "type_name", "Kategori",
                    "href", r.baseUrl + "index.php?route=product/category&path=" + c.id,
                    "has_image", true, "image", image(r, "category", c.id), "reference_with_type_id", "4_" + c.id, "num_click", 0)));
        }
        return out;
    }

    /** Search words: popular searches and product names that hold the text. */
    private List<String> keywords(String text) {
        String needle = fold(text.trim());
        LinkedHashSet<String> words = new LinkedHashSet<>();
        searchCounts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).filter(k -> fold(k).contains(needle)).forEach(words::add);
        products.values().stream().map(p -> p.name).filter(n -> fold(n).contains(needle)).forEach(n -> words.add(n.toLowerCase(TR)));
        return words.stream().limit(8).collect(Collectors.toList());
    }

    private Reply autoComplete(Request r) {
        String text = r.param("search_keyword", "");
        if (text.trim().length() < 2) {
            return ok(null, obj("keywords", new JsonArray(), "references", new JsonArray()));
        }
        return ok(null, obj("keywords", array(keywords(text), k -> obj("name", k, "display_name", bold(k, text))),
                "references", references(r, text, true)));
    }

    /** The word with the searched part in bold, for the suggestion row's HTML. */
    private static String bold(String word, String text) {
        int at = fold(word).indexOf(fold(text.trim()));
        if (at < 0 || fold(word).length() != word.length()) {
            return escape(word);
        }
        int end = at + text.trim().length();
        return escape(word.substring(0, at)) + "<b>" + escape(word.substring(at, end)) + "</b>" + escape(word.substring(end));
    }

    private Reply searchSuggestions(Request r) {
        String text = r.param("s", "");
        JsonArray results = new JsonArray();
        if (text.trim().length() >= 2) {
            for (String keyword : keywords(text)) {
                results.add(obj("n", keyword, "fn", keyword, "tr", 0, "u", r.baseUrl + "index.php?route=product/search&filter_name="
                        + java.net.URLEncoder.encode(keyword, StandardCharsets.UTF_8)));
            }
        }
        return ok(null, obj("results", results));
    }

    private Reply popularSearches(Request r) {
        List<Map.Entry<String, Integer>> top = searchCounts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10).collect(Collectors.toList());
        List<String> all = new ArrayList<>(searchCounts.keySet());
        return ok(null, array(top, e -> obj("search_keyword_id", all.indexOf(e.getKey()) + 1, "keyword", e.getKey(),
                "exact_keyword", e.getKey(), "num_search", e.getValue())));
    }

    private Reply oldSearches(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        return ok(null, GSON.toJsonTree(r.account.searches.stream().limit(10).collect(Collectors.toList())));
    }

    private Reply deleteSearches(Request r) {
        if (r.account == null) {
            return tokenFail(401, "Oturum bulunamadı.");
        }
        r.account.searches.clear();
        return tokenOk("Arama geçmişiniz silindi.", new JsonArray());
    }

    private Reply productDetail(Request r) {
        Product p = products.get(r.param("product_id", ""));
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        return ok(null, productDetailJson(r, p, "true".equals(r.param("filter_points_catalog"))));
    }

    /** No reviews are written here yet, so a product's review list is empty. */
    private Reply productReviews(Request r) {
        Product p = products.get(r.param("product_id", ""));
        return p == null ? fail(404, "Ürün bulunamadı.") : ok(null, obj("reviews", new JsonArray(), "total", 0));
    }

    /** Offer groups: first the product itself under "0", then one group per offer (the seed has none). */
    private Reply productOffers(Request r) {
        Product p = products.get(r.param("product_id", ""));
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        JsonArray groups = new JsonArray();
        groups.add(obj("0", obj("product_id", p.id, "name", p.name, "image", image(r, "product", p.id),
                "href", r.baseUrl + "index.php?route=product/product&product_id=" + p.id)));
        return ok(null, obj("products", groups));
    }

    /**
     * The editions of the product's title (the first edition and those whose edition_of it is), this one first, in
     * one group by cover type; none for a title with one edition.
     */
    private Reply productAlternates(Request r) {
        Product p = products.get(apiId(r));
        if (p == null) {
            return tokenFail(404, "Ürün bulunamadı.");
        }
        String title = p.editionOf == null ? p.id : p.editionOf;
        List<Product> editions = products.values().stream()
                .filter(x -> x.edition != null && (x.id.equals(title) || title.equals(x.editionOf)))
                .sorted(Comparator.comparing((Product x) -> !x.id.equals(p.id))).collect(Collectors.toList());
        JsonArray groups = new JsonArray();
        if (editions.size() > 1) {
            groups.add(obj("product_relation_id", title, "product_relation_name", "Kapak Türü", "products",
                    array(editions, x -> obj("id", x.id, "name", x.name, "price", money(x.price),
                            "image_url", image(r, "product", x.id), "relation_attribute", x.edition))));
        }
        return tokenOk(null, groups);
    }

    private Reply barcodeSearch(Request r) {
        String barcode = r.param("barcode", "").trim();
        for (Product p : products.values()) {
            if (p.isbn.equals(barcode)) {
                return ok(null, productDetailJson(r, p, false));
            }
        }
        return fail(404, "Bu barkoda ait ürün bulunamadı.");
    }

    private Reply authorDetail(Request r) {
        Author a = authors.get(r.param("author_id", ""));
        return a == null ? fail(404, "Yazar bulunamadı.") : ok(null, authorJson(r, a));
    }

    private Reply publisherDetail(Request r) {
        Publisher p = publishers.get(r.param("publisher_id", ""));
        return p == null ? fail(404, "Yayınevi bulunamadı.") : ok(null, obj("name", p.name,
                "description", "<p>" + escape(p.description) + "</p>", "image", image(r, "publisher", p.id),
                "follow_count", 0, "is_following", false));
    }

    // ---- login and account ----

    /**
     * The web sign-in page. A GET shows the form; a POST with email and password checks them and,
     * when they match, answers a page that posts {"event":"sso-token","data":{"hash","token"}} to
     * the app's NativeJavascriptInterface. That one-time pair is what mobile/login/token accepts.
     */
    private Reply loginPage(Request r) {
        String error = "";
        if ("POST".equals(r.method)) {
            String email = r.param("email", "").trim();
            String password = r.param("password", "");
            Customer found = null;
            for (Account account : accounts.values()) {
                if (account.customer.email.equalsIgnoreCase(email) && account.customer.password.equals(password)) {
                    found = account.customer;
                }
            }
            if (found != null) {
                String hash = randomId(8);
                String token = randomId(16);
                ssoGrants.put(hash, new String[]{token, found.id});
                String message = GSON.toJson(obj("event", "sso-token", "data", obj("hash", hash, "token", token)));
                return Reply.html("<html><head><meta charset=\"utf-8\"></head><body><p>Giriş yapılıyor…</p>"
                        + "<script id=\"sso-token\" type=\"application/json\">" + message + "</script>"
                        + "<script>if (window.NativeJavascriptInterface) { NativeJavascriptInterface.postMessage("
                        + "document.getElementById('sso-token').textContent); }</script></body></html>");
            }
            error = email.isEmpty() || password.isEmpty() ? "E-posta ve şifre gerekli." : "E-posta adresiniz veya şifreniz hatalı.";
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h2>Giriş Yap</h2>" + (error.isEmpty() ? "" : "<p class=\"error\">" + escape(error) + "</p>")
                + "<form method=\"post\" action=\"index.php?route=account/login\">"
                + "<input type=\"email\" name=\"email\" placeholder=\"E-posta\" required>"
                + "<input type=\"password\" name=\"password\" placeholder=\"Şifre\" required>"
                + "<button type=\"submit\">Giriş Yap</button></form></body></html>");
    }

    private Reply loginWithToken(Request r) {
        String[] grant = ssoGrants.remove(r.param("hash", ""));
        if (grant == null || !grant[0].equals(r.param("token", ""))) {
            return fail(401, "Oturum açılamadı, lütfen tekrar deneyin.");
        }
        Account account = accounts.get(grant[1]);
        r.session.customerId = account.customer.id;
        r.account = account;
        mergeGuestCart(r.session, account);
        String access = randomId(16);
        String refresh = randomId(16);
        accessTokens.put(access, account.customer.id);
        refreshTokens.put(refresh, account.customer.id);
        JsonObject info = accountJson(r, account);
        info.addProperty("access_token", access);
        info.addProperty("refresh_token", refresh);
        return ok("Hoş geldiniz, " + account.customer.firstname + ".", obj("data", info));
    }

    private static void mergeGuestCart(Session session, Account account) {
        for (CartLine guest : session.cart) {
            CartLine line = account.cart.stream().filter(l -> l.key.equals(guest.key)).findFirst().orElse(null);
            if (line == null) {
                account.cart.add(guest);
            } else {
                line.quantity += guest.quantity;
            }
        }
        session.cart.clear();
    }

    private Reply logout(Request r) {
        if (r.account != null) {
            String id = r.account.customer.id;
            accessTokens.values().removeIf(id::equals);
            refreshTokens.values().removeIf(id::equals);
        }
        r.session.customerId = null;
        return ok("Çıkış yapıldı.", JsonNull.INSTANCE);
    }

    private JsonObject accountJson(Request r, Account account) {
        Customer c = account.customer;
        return obj("customer_id", c.id, "firstname", c.firstname, "lastname", c.lastname, "email", c.email,
                "nickname", c.nickname, "phone_number", c.phone, "date_birth", c.dateBirth, "currency_code", c.currencyCode,
                "image_url", image(r, "customer", c.id), "cart_count", cartCount(account.cart),
                "is_email_confirmed", true, "customer_phone_number_is_turkey", true,
                "is_enabled_sms_otp_login_required", false, "account_badges", new JsonArray(),
                "customer_memberships", new JsonArray(), "birthday_campaign", c.birthdayCampaign == null ? null
                        : obj("is_enabled", true, "campaign_list_id", c.birthdayCampaign.get("list_id"),
                        "campaign_list_header_message_information_id", c.birthdayCampaign.get("header_information_id"),
                        "has_campaign_used", account.orders.stream().anyMatch(o -> o.lines.stream().anyMatch(
                                l -> lists.get(c.birthdayCampaign.get("list_id")).productIds.contains(l.productId)))));
    }

    private Reply customer(Request r) {
        return r.account == null ? loginRequired() : ok(null, accountJson(r, r.account));
    }

    private Reply refreshAccessToken(Request r) {
        String customerId = refreshTokens.remove(r.param("refresh_token", ""));
        if (customerId == null) {
            return tokenFail(400, "Oturum süresi doldu.");
        }
        String access = randomId(16);
        String refresh = randomId(16);
        accessTokens.put(access, customerId);
        refreshTokens.put(refresh, customerId);
        return tokenOk(null, obj("access_token", obj("value", access), "refresh_token", obj("value", refresh)));
    }

    private Reply invalidateToken(Request r) {
        boolean known = refreshTokens.remove(r.param("refresh_token", "")) != null;
        return known ? tokenOk("Oturum kapatıldı.", JsonNull.INSTANCE) : tokenFail(400, "Geçersiz oturum.");
    }

    private Reply saveNotificationToken(Request r) {
        if (r.account == null) {
            return tokenFail(401, "Oturum bulunamadı.");
        }
        String token = r.param("token", "");
        if (token.isEmpty()) {
            return tokenFail(400, "Bildirim anahtarı gerekli.");
        }
        r.account.notificationTokens.add(token);
        return tokenOk("Kaydedildi.", obj("count", r.account.notificationTokens.size()));
    }

    private Reply deactivateNotificationToken(Request r) {
        if (r.account == null) {
            return tokenFail(401, "Oturum bulunamadı.");
        }
        r.account.notificationTokens.clear();
        return tokenOk("Bildirimler kapatıldı.", JsonNull.INSTANCE);
    }

    // ---- cart ----

    List<CartLine> cartOf(Request r) {
        return r.account != null ? r.account.cart : r.session.cart;
    }

    static int cartCount(List<CartLine> cart) {
        return cart.stream().filter(l -> l.active).mapToInt(l -> l.quantity).sum();
    }

    double subTotal(List<CartLine> cart) {
        return cart.stream().filter(l -> l.active && !l.isPointsCatalog()).mapToDouble(l -> products.get(l.productId).price * l.quantity).sum();
    }

    private JsonObject cartJson(Request r) {
        List<CartLine> cart = cartOf(r);
        double subTotal = subTotal(cart);
        int count = cartCount(cart);
        boolean free = subTotal >= seed.settings.freeShippingLimit;
        double shipping = count == 0 || free ? 0 : seed.settings.shippingFee;
        JsonArray totals = new JsonArray();
        totals.add(obj("code", "sub_total", "title", "Ara Toplam", "text", money(subTotal)));
        totals.add(obj("code", "shipping", "title", "Kargo", "text", shipping == 0 ? "Ücretsiz" : money(shipping)));
        totals.add(obj("code", "total", "title", "Toplam", "text", money(subTotal + shipping)));
        boolean allInStock = cart.stream().filter(l -> l.active).allMatch(l -> products.get(l.productId).stock >= l.quantity);
        String freeText = count == 0 ? "" : free ? "Kargo bedava!"
                : "Kargonun bedava olması için " + money(seed.settings.freeShippingLimit - subTotal) + " daha ekleyin.";
        JsonObject selected = obj("id", "0", "title", "Sepetim", "is_selected", true, "product_count", "" + count, "is_default_cart", true);
        return obj(
                "products", array(cart, l -> cartLineJson(r, l)),
                "totals", totals,
                "count", count,
                "total_price", money(subTotal + shipping),
                "text_product_count", "<b>" + count + "</b> ürün",
                "text_free_shipping", freeText,
                "is_free_shipping", free,
                "is_checkout_available", count > 0 && allInStock,
                "error_cart_products", allInStock ? "" : "Sepetinizdeki bazı ürünlerin stoğu yetersiz.",
                "campaign_errors", new JsonArray(),
                "warnings", new JsonArray(),
                "filters", new JsonArray(),
                "customer_carts", array(List.of(selected), x -> x),
                "selected_cart_data", selected);
    }

    private JsonObject cartLineJson(Request r, CartLine l) {
        Product p = products.get(l.productId);
        return obj("key", l.key, "product_id", p.id, "name", p.name, "thumb", image(r, "product", p.id),
                "product_type_id", "1", "quantity", "" + l.quantity, "price", money(p.price),
                "orig_price", money(p.listPrice), "show_orig_price", p.listPrice > p.price, "show_price", true,
                "total", money(p.price * l.quantity), "points", "" + p.points * l.quantity,
                "reward", "" + p.points * l.quantity, "is_virtual", 0, "is_active", l.active,
                "stock", p.stock >= l.quantity, "product_error", p.stock >= l.quantity ? "" : "Stokta yeterli ürün yok.");
    }

    private Reply addToCart(Request r) {
        Product p = products.get(r.param("product_id", ""));
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        int quantity = r.intParam("quantity", 1);
        if (quantity < 1) {
            return fail(422, "Adet en az 1 olmalı.");
        }
        List<CartLine> cart = cartOf(r);
        String key = ("true".equals(r.param("filter_points_catalog")) && p.catalogPoints != null ? "pc" : "p") + p.id;
        CartLine line = cart.stream().filter(l -> l.key.equals(key)).findFirst().orElse(null);
        int wanted = quantity + (line == null ? 0 : line.quantity);
        if (wanted > p.stock) {
            return fail(1, p.stock <= 0 ? "Ürün stokta yok." : "Stokta yalnızca " + p.stock + " adet var.");
        }
        if (line == null) {
            cart.add(new CartLine(key, p.id, quantity));
        } else {
            line.quantity = wanted;
            line.active = true;
        }
        if (r.account != null) {
            // a product added to the cart is taken off the customer's shopping list
            r.account.shoppingList.remove(p.id);
        }
        return ok(p.name + " sepetinize eklendi.", obj("cart_count", cartCount(cart), "total", money(subTotal(cart))));
    }

    private Reply updateCartProduct(Request r) {
        List<CartLine> cart = cartOf(r);
        CartLine line = cart.stream().filter(l -> l.key.equals(r.param("key", ""))).findFirst().orElse(null);
        if (line == null) {
            return fail(404, "Ürün sepetinizde yok.");
        }
        int quantity = r.intParam("quantity", line.quantity);
        Product p = products.get(line.productId);
        if (quantity <= 0) {
            cart.remove(line);
        } else if (quantity > p.stock) {
            return fail(1, "Stokta yalnızca " + p.stock + " adet var.");
        } else {
            line.quantity = quantity;
        }
        String active = r.param("is_active");
        if (active != null && !active.isEmpty()) {
            line.active = "1".equals(active) || "true".equals(active);
        }
        return ok("Sepetiniz güncellendi.", obj("cart_count", cartCount(cart), "total", money(subTotal(cart))));
    }

    private Reply removeCartProduct(Request r) {
        List<CartLine> cart = cartOf(r);
        String key = r.param("key");
        if (key == null) {
            cart.clear();
        } else if (!cart.removeIf(l -> l.key.equals(key))) {
            return fail(404, "Ürün sepetinizde yok.");
        }
        return ok("Ürün sepetinizden çıkarıldı.", obj("cart_count", cartCount(cart), "total", money(subTotal(cart))));
    }

    private Reply cartCheckout(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        List<CartLine> active = r.account.cart.stream().filter(l -> l.active).collect(Collectors.toList());
        if (active.isEmpty()) {
            return fail(1, "Sepetinizde ürün yok.");
        }
        List<CartLine> short_ = active.stream().filter(l -> products.get(l.productId).stock < l.quantity).collect(Collectors.toList());
        if (!short_.isEmpty()) {
            return fail(1, "Stoğu yetersiz ürünler var: "
                    + short_.stream().map(l -> products.get(l.productId).name).collect(Collectors.joining(", ")), obj(
                    "all_products_are_virtual", false, "title", "Stok yetersiz", "header", "Sepetinizi güncelleyin",
                    "options", array(List.of("Sepete dön"), t -> obj("text", t, "target", "cart"))));
        }
        List<CartLine> snapshot = new ArrayList<>();
        for (CartLine l : active) {
            CartLine copy = new CartLine(l.key, l.productId, l.quantity);
            snapshot.add(copy);
        }
        r.account.checkout = snapshot;
        return ok(null, obj("all_products_are_virtual", false, "is_book_donation_order", false,
                "total", money(subTotal(snapshot))));
    }

    // ---- favorites ----

    private Reply toggleFavorite(Request r, boolean add) {
        if (r.account == null) {
            return loginRequired();
        }
        Product p = products.get(r.param("product_id", ""));
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        if (add) {
            r.account.favorites.add(p.id);
        } else {
            r.account.favorites.remove(p.id);
            r.account.tags.forEach(t -> t.productIds.remove(p.id));
        }
        return ok(add ? "Ürün favorilerinize eklendi." : "Ürün favorilerinizden çıkarıldı.",
                obj("favorite_count", favoriteCount(p), "total", r.account.favorites.size()));
    }

    private Reply favoriteTags(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        JsonArray out = new JsonArray();
        out.add(obj("tag_id", ALL_FAVORITES_TAG, "name", "Tüm Favorilerim", "total", "" + r.account.favorites.size(), "is_published", false));
        for (Tag t : r.account.tags) {
            out.add(obj("tag_id", t.id, "name", t.name, "total", "" + t.productIds.size(), "is_published", false));
        }
        return ok(null, out);
    }

    private Reply favoriteTagProducts(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        List<String> tagIds = r.all("tag_id[]");
        Set<String> ids = new LinkedHashSet<>();
        if (tagIds.isEmpty() || tagIds.contains(ALL_FAVORITES_TAG)) {
            ids.addAll(r.account.favorites);
        }
        r.account.tags.stream().filter(t -> tagIds.contains(t.id)).forEach(t -> ids.addAll(t.productIds));
        List<Product> found = ids.stream().map(products::get).collect(Collectors.toList());
        String[] sort = sortOf(r.param("sort"), r.param("order"));
        if (sort != null) {
            found.sort(comparator(sort));
        }
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(0, r.intParam("page", 0));
        return ok(null, obj("currency_symbol", seed.settings.currencySymbol, "results_total", "" + found.size(),
                "products", array(found.stream().skip((long) page * limit).limit(limit).collect(Collectors.toList()), p -> productJson(r, p, false)),
                "sort_types", array(List.of(SORTS), Store::sortJson), "selected_sort", sort == null ? null : sortJson(sort)));
    }

    private Tag tag(Request r) {
        String id = r.param("tag_id", "");
        return r.account.tags.stream().filter(t -> t.id.equals(id)).findFirst().orElse(null);
    }

    private Reply addFavoriteTag(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String name = r.param("tag_name", "").trim();
        if (name.isEmpty()) {
            return fail(422, "Etiket adı boş olamaz.");
        }
        Tag t = new Tag("" + nextTagId++, name);
        r.account.tags.add(t);
        return ok("Etiket eklendi.", obj("tag_id", t.id, "name", t.name, "total", "0"));
    }

    private Reply editFavoriteTag(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Tag t = tag(r);
        String name = r.param("tag_name", "").trim();
        if (t == null) {
            return fail(404, "Etiket bulunamadı.");
        }
        if (name.isEmpty()) {
            return fail(422, "Etiket adı boş olamaz.");
        }
        t.name = name;
        return ok("Etiket güncellendi.", obj("tag_id", t.id, "name", t.name, "total", "" + t.productIds.size()));
    }

    private Reply deleteFavoriteTag(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Tag t = tag(r);
        if (t == null) {
            return fail(404, "Etiket bulunamadı.");
        }
        r.account.tags.remove(t);
        return ok("Etiket silindi.", obj("total", r.account.tags.size()));
    }

    private Reply productTags(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String productId = r.param("product_id", "");
        List<Tag> holding = r.account.tags.stream().filter(t -> t.productIds.contains(productId)).collect(Collectors.toList());
        return ok(null, array(holding, t -> obj("tag_id", t.id, "name", t.name, "total", "" + t.productIds.size())));
    }

    private Reply editProductTags(Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String productId = r.param("product_id", "");
        if (!products.containsKey(productId)) {
            return fail(404, "Ürün bulunamadı.");
        }
        List<String> selected = r.all("product_tags[]");
        for (Tag t : r.account.tags) {
            if (selected.contains(t.id)) {
                t.productIds.add(productId);
            } else {
                t.productIds.remove(productId);
            }
        }
        if (!selected.isEmpty()) {
            r.account.favorites.add(productId);
        }
        return ok("Etiketler kaydedildi.", obj("product_id", productId, "tags", selected));
    }

    // ---- images: a small PNG per picture name, its colour taken from the name ----

    private Reply image(String path) {
        int hash = path.hashCode();
        int w = path.contains("/product/") ? 200 : 240;
        int h = path.contains("/product/") ? 300 : (path.contains("/slide/") || path.contains("/ad/") ? 120 : 240);
        int red = 80 + (hash & 0x7f);
        int green = 80 + ((hash >> 8) & 0x7f);
        int blue = 80 + ((hash >> 16) & 0x7f);
        Reply reply = new Reply();
        reply.contentType = "image/png";
        reply.body = png(w, h, red, green, blue);
        reply.headers.put("Cache-Control", "max-age=3600");
        return reply;
    }

    /** A solid PNG of one colour with a lighter band across the middle. */
    static byte[] png(int width, int height, int red, int green, int blue) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            boolean band = y > height * 2 / 5 && y < height * 3 / 5;
            for (int x = 0; x < width; x++) {
                raw.write(band ? 255 - (255 - red) / 3 : red);
                raw.write(band ? 255 - (255 - green) / 3 : green);
                raw.write(band ? 255 - (255 - blue) / 3 : blue);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;
        header[9] = 2;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
