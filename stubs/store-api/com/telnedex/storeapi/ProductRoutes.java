/*
 * Product-page routes of the store-API stand-in (see Store): reviews, replies, votes, reports and
 * point support, product ratings, approved reviews, price history, claimable coupons, offer bundles
 * and buying in a shop for pickup; and the customer's state on the product and author pages (wish
 * list, price alarm, reading status, follow), read from the list routes of ListRoutes, which keep
 * those lists. Seed reviews, coupons, offers and shops come from product.json beside this file;
 * what the customers do is kept here in memory (coupons and points live on Store.Account, where the
 * account routes read them too). Every answer is computed from that state and the request, in the
 * ResponseModel envelope with the @SerializedName keys of the app's models.
 */
package com.telnedex.storeapi;

import static com.telnedex.storeapi.Store.array;
import static com.telnedex.storeapi.Store.fail;
import static com.telnedex.storeapi.Store.image;
import static com.telnedex.storeapi.Store.loginRequired;
import static com.telnedex.storeapi.Store.money;
import static com.telnedex.storeapi.Store.obj;
import static com.telnedex.storeapi.Store.ok;
import static com.telnedex.storeapi.Store.tokenFail;
import static com.telnedex.storeapi.Store.tokenOk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class ProductRoutes {

    private static final DateTimeFormatter REVIEW_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final String[][] APPROVED_SORTS = {
            {"date_added", "En Yeni"}, {"rating", "En Yüksek Puan"}, {"agree", "En Çok Beğenilen"}};

    // ---- seed shapes (keys of product.json) ----

    static final class Seed {
        List<ReviewType> reviewTypes;
        List<SeedReview> reviews;
        List<SupportType> supportTypes;
        int reviewSupportMaxPoint;
        List<JsonObject> campaigns;
        List<Offer> offers;
        List<Shop> shops;
        /** Daily prices of a product up to the store's opening day, oldest first. */
        Map<String, List<Double>> priceHistory;
    }

    static final class ReviewType {
        String type;
        String text;
        String title;
        String description;
        String backgroundColor;
        String borderColor;
    }

    static final class SeedReview {
        String id;
        String productId;
        String customerName;
        int rating;
        String type;
        String title;
        String text;
        String dateAdded;
        int agree;
        int disagree;
        List<SeedReply> replies;
    }

    static final class SeedReply {
        String id;
        String customerName;
        String text;
        String dateAdded;
        int agree;
        int disagree;
    }

    static final class SupportType {
        String id;
        String name;
        int points;
    }

    static final class Offer {
        String id;
        String productId;
        List<String> with;
        int percent;
    }

    static final class Shop {
        int id;
        String name;
        int zoneId;
        String zoneName;
        int countyId;
        String countyName;
        String address;
        List<String> weekdays;
        List<String> saturday;
        List<String> sunday;
        List<String> products;
    }

    // ---- live state ----

    /** A review; customerId is null for the seed's reviewers. */
    public static final class Review {
        final String id;
        final String productId;
        final String customerId;
        final String customerName;
        final int rating;
        final String type;
        final String title;
        final String text;
        final LocalDate dateAdded;
        int agree;
        int disagree;
        int support;
        final Map<String, Integer> supportCounts = new HashMap<>();
        final List<Reply> replies = new ArrayList<>();
        final Set<String> reportedBy = new LinkedHashSet<>();

        Review(String id, String productId, String customerId, String customerName, int rating, String type,
               String title, String text, LocalDate dateAdded) {
            this.id = id;
            this.productId = productId;
            this.customerId = customerId;
            this.customerName = customerName;
            this.rating = rating;
            this.type = type;
            this.title = title;
            this.text = text;
            this.dateAdded = dateAdded;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getRating() {
            return rating;
        }

        public int getAgree() {
            return agree;
        }

        public int getSupport() {
            return support;
        }

        public List<Reply> getReplies() {
            return replies;
        }

        public Set<String> getReportedBy() {
            return reportedBy;
        }
    }

    public static final class Reply {
        final String id;
        final String customerId;
        final String customerName;
        final String text;
        final LocalDate dateAdded;
        int agree;
        int disagree;
        final Set<String> reportedBy = new LinkedHashSet<>();

        Reply(String id, String customerId, String customerName, String text, LocalDate dateAdded) {
            this.id = id;
            this.customerId = customerId;
            this.customerName = customerName;
            this.text = text;
            this.dateAdded = dateAdded;
        }

        public String getText() {
            return text;
        }
    }

    /** A product's price on a day, as the price history lists it. */
    static final class PricePoint {
        final LocalDate date;
        final double price;

        PricePoint(LocalDate date, double price) {
            this.date = date;
            this.price = price;
        }
    }

    /** What one customer did on product pages. */
    public static final class Activity {
        /** product id -> stars given with rateProduct or a review. */
        final Map<String, Integer> ratings = new LinkedHashMap<>();
        /** "review:ID" or "reply:ID" -> "agree" or "disagree". */
        final Map<String, String> votes = new HashMap<>();
        /** Offer ids whose products were put in the cart together. */
        final List<String> offersInCart = new ArrayList<>();
        /** The product and shop of the last buy-in-a-shop request, until a new one replaces it. */
        String pickupProductId;
        Integer pickupShopId;

        public Map<String, Integer> getRatings() {
            return ratings;
        }

        public List<String> getOffersInCart() {
            return offersInCart;
        }

        public String getPickupProductId() {
            return pickupProductId;
        }

        public Integer getPickupShopId() {
            return pickupShopId;
        }
    }

    private static final Map<Store, ProductRoutes> INSTANCES = new WeakHashMap<>();

    private final Store store;
    private final Seed seed;
    private final Map<String, ReviewType> reviewTypes = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private final Map<String, List<PricePoint>> priceHistory = new HashMap<>();
    private final Map<Store.Account, Activity> activities = new WeakHashMap<>();
    /** The list routes (ListRoutes) the page state is read from. */
    private Function<Store.Request, Store.Reply> readLists;
    private Function<Store.Request, Store.Reply> priceAlarms;
    private Function<Store.Request, Store.Reply> followedAuthors;
    private int nextId = 1;

    private ProductRoutes(Store store) {
        this.store = store;
        seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new InputStreamReader(ProductRoutes.class.getResourceAsStream("product.json"), StandardCharsets.UTF_8), Seed.class);
        seed.reviewTypes.forEach(t -> reviewTypes.put(t.type, t));
        for (SeedReview s : seed.reviews) {
            Review review = new Review(s.id, s.productId, null, s.customerName, s.rating, s.type, s.title, s.text,
                    LocalDate.parse(s.dateAdded));
            review.agree = s.agree;
            review.disagree = s.disagree;
            for (SeedReply sr : s.replies) {
                Reply reply = new Reply(sr.id, null, sr.customerName, sr.text, LocalDate.parse(sr.dateAdded));
                reply.agree = sr.agree;
                reply.disagree = sr.disagree;
                review.replies.add(reply);
            }
            reviews.add(review);
        }
        // the seed's earlier daily prices, then the catalog's prices as of the day the store opened
        LocalDate opened = LocalDate.now();
        seed.priceHistory.forEach((id, prices) -> {
            List<PricePoint> points = priceHistory.computeIfAbsent(id, k -> new ArrayList<>());
            for (int i = 0; i < prices.size(); i++) {
                points.add(new PricePoint(opened.minusDays(prices.size() - i), prices.get(i)));
            }
        });
        store.products.values().forEach(p -> priceHistory.computeIfAbsent(p.id, k -> new ArrayList<>())
                .add(new PricePoint(opened, p.price)));
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        ProductRoutes p = new ProductRoutes(store);
        synchronized (INSTANCES) {
            INSTANCES.put(store, p);
        }
        p.readLists = routes.get("mobile/readlist");
        p.priceAlarms = routes.get("mobile/product_price_notification");
        p.followedAuthors = routes.get("GET /manufacturer-notifications");
        decorate(routes, "mobile/product/getProductDetail", p::addProductState);
        decorate(routes, "mobile/author/getAuthorDetail", p::addFollowState);
        // reviews
        routes.put("mobile/product/getProductReviews", p::productReviews);
        routes.put("mobile/product/getReviewReplies", p::reviewReplies);
        routes.put("mobile/product/rateProduct", p::rateProduct);
        routes.put("mobile/product/writeReview", p::writeReview);
        routes.put("mobile/product/writeReply", p::writeReply);
        routes.put("mobile/product/rateReview", r -> p.vote(r, true));
        routes.put("mobile/product/rateReply", r -> p.vote(r, false));
        routes.put("mobile/review/report", p::report);
        routes.put("mobile/reward/getSupportTypes", p::supportTypes);
        routes.put("mobile/reward/support", p::support);
        routes.put("GET /approved-reviews", p::approvedReviews);
        // the product page's requests; its list toggles are ListRoutes'
        routes.put("GET /product/{id}/price-history", p::priceHistory);
        routes.put("mobile/product_price_history", p::priceHistoryPage);
        routes.put("GET /campaigns/claimable-campaigns", p::claimableCampaigns);
        routes.put("POST /campaigns/{id}/claim-campaign", p::claimCampaign);
        routes.put("mobile/product/getOffers", p::offers);
        routes.put("mobile/cart/addProductOfferToCart", p::addOfferToCart);
        routes.put("mobile/product/buyItFromStoreShippingCompanies", p::pickupShops);
        routes.put("mobile/checkout/buyItFromStore", p::buyInShop);
        Function<Store.Request, Store.Reply> checkout = routes.get("mobile/cart/checkout");
        routes.put("mobile/cart/checkout", r -> "1".equals(r.param("buy_it_from_store")) ? p.pickupCheckout(r) : checkout.apply(r));
    }

    // ---- public view for tests and the other route files ----

    /** The product-page state of a running store. */
    public static ProductRoutes of(Store store) {
        synchronized (INSTANCES) {
            return INSTANCES.get(store);
        }
    }

    /** What the customer did on product pages (empty until they do something). */
    public Activity activity(Store.Account account) {
        synchronized (store) {
            return activities.computeIfAbsent(account, a -> new Activity());
        }
    }

    /** A product's reviews, newest first. */
    public List<Review> reviews(String productId) {
        synchronized (store) {
            return reviews.stream().filter(x -> x.productId.equals(productId))
                    .sorted(Comparator.comparing((Review x) -> x.dateAdded).thenComparing(x -> Integer.parseInt(x.id)).reversed())
                    .collect(Collectors.toList());
        }
    }

    // ---- helpers ----

    /** Wraps a route so that its data object also carries what edit adds. */
    private static void decorate(Map<String, Function<Store.Request, Store.Reply>> routes, String route,
                                 BiConsumer<Store.Request, JsonObject> edit) {
        Function<Store.Request, Store.Reply> base = routes.get(route);
        routes.put(route, r -> {
            Store.Reply reply = base.apply(r);
            JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (envelope.has("data") && envelope.get("data").isJsonObject()) {
                edit.accept(r, envelope.getAsJsonObject("data"));
                Store.Reply edited = Store.Reply.json(reply.status, envelope);
                edited.headers.putAll(reply.headers);
                return edited;
            }
            return reply;
        });
    }

    private Activity activityOf(Store.Request r) {
        return activities.computeIfAbsent(r.account, a -> new Activity());
    }

    private String nextId() {
        return "" + (20000 + nextId++);
    }

    private static String pathId(Store.Request r) {
        Matcher m = Pattern.compile("/(\\d+)(?=/|$)").matcher(r.path);
        return m.find() ? m.group(1) : "";
    }

    private static String displayName(Store.Account account) {
        Store.Customer c = account.customer;
        return c.firstname + " " + (c.lastname.isEmpty() ? "" : c.lastname.substring(0, 1) + ".");
    }

    private Store.Product product(Store.Request r) {
        return store.products.get(r.param("product_id", ""));
    }

    private Review review(String id) {
        return reviews.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    private Reply reply(String id) {
        for (Review review : reviews) {
            for (Reply reply : review.replies) {
                if (reply.id.equals(id)) {
                    return reply;
                }
            }
        }
        return null;
    }

    private static JsonObject typeDetail(ReviewType t, Store.Request r) {
        return t == null ? null : obj("icon", image(r, "review-type", t.type), "background_color", t.backgroundColor,
                "title", t.title, "description", t.description, "border_color", t.borderColor);
    }

    private boolean approved(Review review) {
        return "approved".equals(review.type) || "selected_by_editor".equals(review.type);
    }

    private JsonObject reviewJson(Store.Request r, Review x) {
        return obj("review_id", x.id, "rating", x.rating, "agree", "" + x.agree, "disagree", "" + x.disagree,
                "support", "" + x.support, "date_added", x.dateAdded.format(REVIEW_DATE),
                "purchased", "purchased".equals(x.type) || approved(x),
                "customer_name", x.customerName, "customer_id", x.customerId == null ? "" : x.customerId,
                "is_approved_review", approved(x), "title", x.title == null ? "" : x.title, "text", x.text,
                "reply_count", x.replies.size(), "replies", array(x.replies, y -> replyJson(r, y)),
                "author_image", "", "review_type", x.type, "type_detail", typeDetail(reviewTypes.get(x.type), r));
    }

    private static JsonObject replyJson(Store.Request r, Reply y) {
        return obj("review_reply_id", y.id, "author", y.customerName, "text", y.text, "review_type", "normal",
                "agree", "" + y.agree, "disagree", "" + y.disagree, "date_added", y.dateAdded.format(REVIEW_DATE),
                "is_approved_comment", "1", "customer_id", y.customerId == null ? "" : y.customerId, "author_image", "");
    }

    /** Star counts from the catalog plus every customer's rating of the product. */
    private int[] stars(Store.Product p) {
        int[] counts = new int[5];
        for (int i = 0; i < 5; i++) {
            counts[i] = p.ratings.get(i);
        }
        for (Activity a : activities.values()) {
            Integer given = a.ratings.get(p.id);
            if (given != null) {
                counts[given - 1]++;
            }
        }
        return counts;
    }

    private JsonObject ratingData(Store.Product p, Activity mine) {
        int[] counts = stars(p);
        int total = 0;
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            total += counts[i];
            sum += (i + 1) * counts[i];
        }
        JsonObject data = obj("average_rating", String.format(Locale.ROOT, "%.1f", total == 0 ? 0 : (double) sum / total),
                "rating_total", "" + total,
                "customer_rating", "" + (mine == null ? 0 : mine.ratings.getOrDefault(p.id, 0)));
        for (int star = 1; star <= 5; star++) {
            data.addProperty("star_" + star + "_count", "" + counts[star - 1]);
            data.addProperty("star_" + star + "_percent", "" + (total == 0 ? 0 : Math.round(counts[star - 1] * 100.0 / total)));
        }
        data.addProperty("rating", total == 0 ? 0 : (int) Math.round((double) sum / total));
        return data;
    }

    private List<Shop> shopsWith(String productId) {
        return seed.shops.stream().filter(s -> s.products.contains(productId)).collect(Collectors.toList());
    }

    // ---- product page state ----

    /** The data of one of the list routes for the customer, as the app would ask for it. */
    private JsonElement listData(Function<Store.Request, Store.Reply> route, Store.Request r, Store.Account account,
                                 String... params) {
        Store.Request q = new Store.Request();
        q.method = "GET";
        q.path = r.path;
        q.baseUrl = r.baseUrl;
        q.session = r.session;
        q.account = account;
        for (int i = 0; i < params.length; i += 2) {
            q.params.put(params[i], List.of(params[i + 1]));
        }
        Store.Reply reply = route.apply(q);
        JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        return envelope.has("data") ? envelope.get("data") : null;
    }

    private static boolean holds(JsonElement items, String key, String id) {
        if (items == null || !items.isJsonArray()) {
            return false;
        }
        for (JsonElement item : items.getAsJsonArray()) {
            if (id.equals(item.getAsJsonObject().get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The customer's reading list ("1" will read, "2" reading, "3" read) holding the product, or "". */
    private String readListOf(Store.Request r, Store.Account account, String productId) {
        for (String[] type : MyLibRoutes.READ_LISTS) {
            for (int page = 1; ; page++) {
                JsonElement data = listData(readLists, r, account, "readlist_type_id", type[0], "page", "" + page);
                JsonElement items = data == null || !data.isJsonObject() ? null : data.getAsJsonObject().get("products");
                if (items == null || items.getAsJsonArray().size() == 0) {
                    break;
                }
                if (holds(items, "product_id", productId)) {
                    return type[0];
                }
            }
        }
        return "";
    }

    /** The reading status ("1", "2", "3") of the customer's library entry for the product, or "". */
    private static String libraryStatusOf(Store.Account account, String productId) {
        return MyLibRoutes.library(account).books.stream().filter(b -> b.productId.equals(productId))
                .map(b -> b.readListTypeId).findFirst().orElse("");
    }

    private void addProductState(Store.Request r, JsonObject detail) {
        Store.Product p = store.products.get(detail.get("product_id").getAsString());
        Activity mine = r.account == null ? null : activityOf(r);
        JsonObject ratings = ratingData(p, mine);
        detail.addProperty("rating", ratings.remove("rating").getAsInt());
        detail.add("rating_datas", ratings);
        detail.addProperty("reviews", reviews(p.id).size());
        detail.addProperty("is_in_my_wishlist", r.account != null && r.account.shoppingList.contains(p.id));
        detail.addProperty("is_in_product_price_notification", r.account != null
                && holds(listData(priceAlarms, r, r.account), "product_id", p.id));
        detail.addProperty("is_buy_it_from_store_available", !shopsWith(p.id).isEmpty());
        detail.addProperty("is_readlist_enabled", true);
        detail.addProperty("readlist_type_id", r.account == null ? ""
                : "1".equals(r.param("mylib", "")) ? libraryStatusOf(r.account, p.id) : readListOf(r, r.account, p.id));
        Map<String, Integer> counts = new HashMap<>();
        store.accounts.values().forEach(a -> counts.merge(readListOf(r, a, p.id), 1, Integer::sum));
        JsonArray types = new JsonArray();
        for (String[] type : MyLibRoutes.READ_LISTS) {
            types.add(obj("readlist_type_id", type[0], "name", type[1],
                    "count", String.format(Locale.ENGLISH, "%,d", counts.getOrDefault(type[0], 0)).replace(',', '.')));
        }
        detail.add("readlist_types", types);
    }

    private void addFollowState(Store.Request r, JsonObject author) {
        String id = author.get("author_id").getAsString();
        author.addProperty("follow_count", store.accounts.values().stream()
                .filter(a -> holds(listData(followedAuthors, r, a), "id", id)).count());
        author.addProperty("is_following", r.account != null && holds(listData(followedAuthors, r, r.account), "id", id));
    }

    // ---- reviews ----

    private Store.Reply productReviews(Store.Request r) {
        Store.Product p = product(r);
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        List<Review> all = reviews(p.id);
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(0, r.intParam("page", 0));
        List<Review> shown = all.stream().skip((long) page * limit).limit(limit).collect(Collectors.toList());
        return ok(null, obj("reviews", array(shown, x -> reviewJson(r, x)), "total", all.size()));
    }

    private Store.Reply reviewReplies(Store.Request r) {
        Review review = review(r.param("review_id", ""));
        return review == null ? fail(404, "Yorum bulunamadı.") : ok(null, array(review.replies, y -> replyJson(r, y)));
    }

    private static int starsGiven(String rating) {
        try {
            return Integer.parseInt(rating.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Store.Reply rateProduct(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Store.Product p = product(r);
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        int rating = starsGiven(r.param("rating", ""));
        if (rating < 1 || rating > 5) {
            return fail(422, "Lütfen 1 ile 5 arasında bir puan verin.");
        }
        Activity mine = activityOf(r);
        boolean changed = mine.ratings.containsKey(p.id);
        mine.ratings.put(p.id, rating);
        return ok(changed ? "Puanınız güncellendi." : "Puanınız için teşekkürler.", ratingData(p, mine));
    }

    private Store.Reply writeReview(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Store.Product p = product(r);
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        String text = r.param("text", "").trim();
        int rating = starsGiven(r.param("rating", ""));
        if (text.isEmpty()) {
            return fail(422, "Lütfen yorumunuzu yazın.");
        }
        if (rating < 1 || rating > 5) {
            return fail(422, "Lütfen 1 ile 5 arasında bir puan verin.");
        }
        boolean purchased = r.account.orders.stream().anyMatch(o -> o.lines.stream().anyMatch(l -> l.productId.equals(p.id)));
        Review review = new Review(nextId(), p.id, r.account.customer.id, displayName(r.account), rating,
                purchased ? "purchased" : "normal", "", text, LocalDate.now());
        reviews.add(review);
        activityOf(r).ratings.put(p.id, rating);
        return ok("Yorumunuz için teşekkürler, yorumunuz yayınlandı.", obj("review_id", review.id, "total", reviews(p.id).size()));
    }

    private Store.Reply writeReply(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Review review = review(r.param("review_id", ""));
        if (review == null) {
            return fail(404, "Yorum bulunamadı.");
        }
        String text = r.param("text", "").trim();
        if (text.isEmpty()) {
            return fail(422, "Lütfen yanıtınızı yazın.");
        }
        Reply reply = new Reply(nextId(), r.account.customer.id, displayName(r.account), text, LocalDate.now());
        review.replies.add(reply);
        return ok("Yanıtınız yayınlandı.", obj("review_reply_id", reply.id, "reply_count", review.replies.size()));
    }

    /** Agree or disagree with a review or a reply: one vote per customer, which a new vote replaces. */
    private Store.Reply vote(Store.Request r, boolean onReview) {
        if (r.account == null) {
            return loginRequired();
        }
        String action = r.param("action", "");
        if (!"agree".equals(action) && !"disagree".equals(action)) {
            return fail(422, "Geçersiz oy.");
        }
        String id = r.param(onReview ? "review_id" : "reply_id", "");
        Review review = onReview ? review(id) : null;
        Reply reply = onReview ? null : reply(id);
        if (review == null && reply == null) {
            return fail(404, onReview ? "Yorum bulunamadı." : "Yanıt bulunamadı.");
        }
        Map<String, String> votes = activityOf(r).votes;
        String key = (onReview ? "review:" : "reply:") + id;
        String before = votes.get(key);
        if (action.equals(before)) {
            return fail(1, "Bu " + (onReview ? "yorum" : "yanıt") + " için oyunuzu zaten verdiniz.");
        }
        votes.put(key, action);
        int agree = (onReview ? review.agree : reply.agree) + ("agree".equals(action) ? 1 : "agree".equals(before) ? -1 : 0);
        int disagree = (onReview ? review.disagree : reply.disagree) + ("disagree".equals(action) ? 1 : "disagree".equals(before) ? -1 : 0);
        if (onReview) {
            review.agree = agree;
            review.disagree = disagree;
        } else {
            reply.agree = agree;
            reply.disagree = disagree;
        }
        return ok("Oyunuz kaydedildi.", obj("new_count", "" + ("agree".equals(action) ? agree : disagree),
                "agree", agree, "disagree", disagree));
    }

    private Store.Reply report(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String reviewId = r.param("review_id");
        Set<String> reportedBy;
        if (reviewId != null) {
            Review review = review(reviewId);
            reportedBy = review == null ? null : review.reportedBy;
        } else {
            Reply reply = reply(r.param("review_reply_id", ""));
            reportedBy = reply == null ? null : reply.reportedBy;
        }
        if (reportedBy == null) {
            return fail(404, "Bildirilecek içerik bulunamadı.");
        }
        if (!reportedBy.add(r.account.customer.id)) {
            return fail(1, "Bu içeriği daha önce bildirdiniz.");
        }
        return ok("Bildiriminiz için teşekkürler, en kısa sürede incelenecek.", obj("reports", reportedBy.size()));
    }

    private Store.Reply supportTypes(Store.Request r) {
        Review review = review(r.param("review_id", ""));
        if (review == null) {
            return fail(404, "Yorum bulunamadı.");
        }
        return ok(null, obj("review_support_max_point", seed.reviewSupportMaxPoint,
                "language", obj("heading_my_support_title", "Yoruma Destek Ol",
                        "text_support_info1", "Beğendiğiniz yorumun sahibine puanlarınızla destek olabilirsiniz.",
                        "text_support_warning1", "Gönderilen puanlar hesabınızdan düşülür.",
                        "text_support_warning2", "Bir yoruma en fazla " + seed.reviewSupportMaxPoint + " puan gönderebilirsiniz.",
                        "text_support_send", "Puan Gönder", "text_support_point", "Puan",
                        "heading_support_info", "Bilgi Al", "heading_support_cancel", "Vazgeç"),
                "support_types", array(seed.supportTypes, t -> obj("id", t.id, "name", t.name,
                        "icon_url", image(r, "support", t.id), "count", review.supportCounts.getOrDefault(t.id, 0), "points", t.points))));
    }

    private Store.Reply support(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Review review = review(r.param("review_id", ""));
        if (review == null) {
            return fail(404, "Yorum bulunamadı.");
        }
        List<SupportType> chosen = new ArrayList<>();
        for (String id : r.param("support_types", "").split(",")) {
            seed.supportTypes.stream().filter(t -> t.id.equals(id.trim())).findFirst().ifPresent(chosen::add);
        }
        if (chosen.isEmpty()) {
            return fail(422, "Lütfen bir destek türü seçin.");
        }
        if (r.account.customer.id.equals(review.customerId)) {
            return fail(1, "Kendi yorumunuza destek olamazsınız.");
        }
        int points = chosen.stream().mapToInt(t -> t.points).sum();
        if (points > seed.reviewSupportMaxPoint) {
            return fail(1, "Bir yoruma en fazla " + seed.reviewSupportMaxPoint + " puan gönderebilirsiniz.");
        }
        AccountRoutes.Profile profile = r.account.profile;
        int balance = profile == null ? 0 : profile.getPointTotal();
        if (balance < points) {
            return fail(1, "Puanınız yetersiz: " + balance + " puanınız var.");
        }
        AccountRoutes.PointRow spent = new AccountRoutes.PointRow();
        spent.orderId = "";
        spent.productId = review.productId;
        spent.points = -points;
        spent.description = review.customerName + " adlı okurun yorumuna destek";
        spent.dateAdded = LocalDate.now().toString();
        profile.points.add(spent);
        review.support += points;
        chosen.forEach(t -> review.supportCounts.merge(t.id, 1, Integer::sum));
        return ok("Desteğiniz iletildi, yorumun sahibine " + points + " puan gönderildi.", obj("support", "" + review.support,
                "points", points, "balance", balance - points));
    }

    /** Approved and editor-selected reviews of all products, filtered, sorted and paged (pages from 1). */
    private Store.Reply approvedReviews(Store.Request r) {
        String type = r.param("review_type", "");
        String sort = r.param("sort", APPROVED_SORTS[0][0]);
        List<Review> found = reviews.stream().filter(this::approved)
                .filter(x -> type.isEmpty() || x.type.equals(type))
                .filter(x -> r.param("product_id") == null || x.productId.equals(r.param("product_id")))
                .filter(x -> r.param("manufacturer_id") == null || store.products.get(x.productId).authorIds.contains(r.param("manufacturer_id")))
                .collect(Collectors.toList());
        Comparator<Review> order;
        switch (sort) {
            case "rating":
                order = Comparator.comparingInt((Review x) -> x.rating);
                break;
            case "agree":
                order = Comparator.comparingInt((Review x) -> x.agree);
                break;
            default:
                sort = APPROVED_SORTS[0][0];
                order = Comparator.comparing((Review x) -> x.dateAdded);
        }
        found.sort(order.reversed());
        int limit = Math.max(1, r.intParam("limit", 10));
        int page = Math.max(1, r.intParam("page", 1));
        List<Review> shown = found.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList());
        JsonArray typeList = new JsonArray();
        typeList.add(obj("type", "", "text", "Tümü"));
        seed.reviewTypes.stream().filter(t -> !"purchased".equals(t.type)).forEach(t -> typeList.add(obj("type", t.type, "text", t.text)));
        return tokenOk(null, obj("total_count", found.size(),
                "reviews", array(shown, x -> approvedJson(r, x)),
                "sort_and_filter_actions", obj(
                        "review_type", obj("text", "Yorum Türü", "types", typeList, "selected_value", type),
                        "sort", obj("text", "Sırala", "types", array(List.of(APPROVED_SORTS), s -> obj("name", s[1], "text", s[1], "sort", s[0], "order", "DESC")),
                                "selected_value", sort))));
    }

    private JsonObject approvedJson(Store.Request r, Review x) {
        Store.Product p = store.products.get(x.productId);
        Store.Author author = store.authors.get(p.authorIds.get(0));
        Store.Publisher publisher = store.publishers.get(p.publisherId);
        JsonObject o = reviewJson(r, x);
        o.addProperty("product_id", p.id);
        o.addProperty("product_image_url", image(r, "product", p.id));
        o.addProperty("product_name", p.name);
        o.addProperty("product_type_id", "1");
        o.addProperty("replies_count", "" + x.replies.size());
        o.addProperty("manufacturer_id", author.id);
        o.addProperty("manufacturer_name", author.name);
        o.addProperty("publisher_id", publisher.id);
        o.addProperty("publisher_name", publisher.name);
        return o;
    }

    // ---- price history ----

    /** Prices of the product recorded in the last day days, oldest first. */
    private Store.Reply priceHistory(Store.Request r) {
        List<PricePoint> points = priceHistory.get(pathId(r));
        if (points == null) {
            return tokenFail(404, "Ürün bulunamadı.");
        }
        LocalDate from = LocalDate.now().minusDays(r.intParam("day", 30));
        List<PricePoint> shown = points.stream().filter(x -> !x.date.isBefore(from)).collect(Collectors.toList());
        return tokenOk(null, obj("count", shown.size(), "prices",
                array(shown, x -> obj("date", x.date.toString(), "price", money(x.price)))));
    }

    /** The price-history page: the product's prices of the last 30 days, with the lowest and highest. */
    private Store.Reply priceHistoryPage(Store.Request r) {
        Store.Product product = store.products.get(r.param("product_id"));
        List<PricePoint> points = product == null ? null : priceHistory.get(product.id);
        if (points == null) {
            return Store.Reply.html("<html><body><p>Ürün bulunamadı.</p></body></html>");
        }
        LocalDate from = LocalDate.now().minusDays(30);
        List<PricePoint> shown = points.stream().filter(x -> !x.date.isBefore(from)).collect(Collectors.toList());
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(product.name).append("</h3><p>En düşük: ")
                .append(money(shown.stream().mapToDouble(x -> x.price).min().orElse(product.price)))
                .append("<br>En yüksek: ").append(money(shown.stream().mapToDouble(x -> x.price).max().orElse(product.price)))
                .append("</p><table>");
        for (PricePoint x : shown) {
            html.append("<tr><td>").append(x.date).append("</td><td>").append(money(x.price)).append("</td></tr>");
        }
        return Store.Reply.html(html.append("</table></body></html>").toString());
    }

    // ---- coupons ----

    private boolean claimed(Store.Request r, String campaignId) {
        return r.account != null && r.account.profile != null && r.account.profile.coupons.stream()
                .anyMatch(c -> campaignId.equals(c.get("campaign_id").getAsString()));
    }

    private static LocalDate end(JsonObject campaign) {
        return LocalDate.parse(campaign.get("date_end").getAsString());
    }

    /** Coupons that hold for the product, still open and not given out. */
    private Store.Reply claimableCampaigns(Store.Request r) {
        Store.Product p = product(r);
        if (p == null) {
            return tokenFail(404, "Ürün bulunamadı.");
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : seed.campaigns) {
            boolean holds = false;
            for (JsonElement id : c.getAsJsonArray("product_ids")) {
                holds |= id.getAsString().equals(p.id);
            }
            if (!holds || end(c).isBefore(LocalDate.now()) || c.get("quantity").getAsInt() <= 0) {
                continue;
            }
            JsonObject o = c.deepCopy();
            o.remove("product_ids");
            o.addProperty("remaining_days", ChronoUnit.DAYS.between(LocalDate.now(), end(c)));
            o.addProperty("description_end", end(c).format(REVIEW_DATE) + " tarihine kadar geçerli");
            o.addProperty("is_logged_in_customer_joined", claimed(r, c.get("campaign_id").getAsString()));
            out.add(o);
        }
        return tokenOk(null, out);
    }

    private Store.Reply claimCampaign(Store.Request r) {
        if (r.account == null || r.account.profile == null) {
            return tokenFail(401, "Oturum bulunamadı.");
        }
        String id = pathId(r);
        JsonObject campaign = seed.campaigns.stream().filter(c -> c.get("campaign_id").getAsString().equals(id)).findFirst().orElse(null);
        if (campaign == null) {
            return tokenFail(404, "Kampanya bulunamadı.");
        }
        if (!campaign.get("claim_key").getAsString().equals(r.param("claim_key", ""))) {
            return tokenFail(400, "Kupon kodu geçersiz.");
        }
        if (end(campaign).isBefore(LocalDate.now()) || campaign.get("quantity").getAsInt() <= 0) {
            return tokenFail(400, "Bu kampanya sona erdi.");
        }
        if (claimed(r, id)) {
            return tokenFail(400, "Bu kuponu zaten kazandınız.");
        }
        campaign.addProperty("quantity", campaign.get("quantity").getAsInt() - 1);
        JsonObject coupon = campaign.deepCopy();
        coupon.remove("product_ids");
        coupon.remove("quantity");
        r.account.profile.coupons.add(coupon);
        return tokenOk("Kupon hesabınıza tanımlandı.", obj("campaign_id", id, "claim_key", coupon.get("claim_key").getAsString()));
    }

    // ---- offer bundles ----

    private List<Store.Product> offerProducts(Offer o) {
        List<Store.Product> items = new ArrayList<>();
        items.add(store.products.get(o.productId));
        o.with.forEach(id -> items.add(store.products.get(id)));
        return items;
    }

    private static double offerPrice(List<Store.Product> items, Offer o) {
        return Math.round(items.stream().mapToDouble(x -> x.price).sum() * (100 - o.percent)) / 100.0;
    }

    /** Group "0" is the product itself; each later group is one offer of it with other products. */
    private Store.Reply offers(Store.Request r) {
        Store.Product p = product(r);
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        JsonArray groups = new JsonArray();
        groups.add(obj("0", offerProductJson(r, p)));
        for (Offer o : seed.offers) {
            List<Store.Product> items = offerProducts(o);
            if (!o.productId.equals(p.id) || items.stream().anyMatch(x -> x.stock <= 0)) {
                continue;
            }
            double full = items.stream().mapToDouble(x -> x.price).sum();
            double price = offerPrice(items, o);
            JsonObject group = new JsonObject();
            for (int i = 0; i < o.with.size(); i++) {
                group.add("" + i, offerProductJson(r, store.products.get(o.with.get(i))));
            }
            group.add("other_information", obj("product_offer_other_id", o.id, "offer_product", "1",
                    "text_advantage", "%" + o.percent + " avantaj", "text_discount", money(full - price) + " kazancınız",
                    "discount", String.format(Locale.ROOT, "%.2f", full - price), "product_count", "" + items.size(),
                    "how_many_offer", items.size() + " ürün birlikte", "all_together_price", "<b>" + money(price) + "</b>",
                    "text_offered", "Birlikte alın, <b>%" + o.percent + "</b> kazanın", "key", "offer-" + o.id,
                    "basket_button_product_ids", array(items, x -> new com.google.gson.JsonPrimitive(x.id))));
            groups.add(group);
        }
        return ok(null, obj("products", groups));
    }

    private static JsonObject offerProductJson(Store.Request r, Store.Product p) {
        return obj("product_id", p.id, "name", p.name, "image", image(r, "product", p.id),
                "href", r.baseUrl + "index.php?route=product/product&product_id=" + p.id);
    }

    private Store.Reply addOfferToCart(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Offer offer = seed.offers.stream().filter(o -> o.id.equals(r.param("product_offer_other_id", ""))).findFirst().orElse(null);
        if (offer == null || !"1".equals(r.param("offer_status"))) {
            return fail(404, "Teklif bulunamadı.");
        }
        List<Store.Product> items = offerProducts(offer);
        if (!new LinkedHashSet<>(r.all("product_id[]")).equals(items.stream().map(x -> x.id).collect(Collectors.toCollection(LinkedHashSet::new)))) {
            return fail(422, "Teklifteki ürünler değişmiş, lütfen sayfayı yenileyin.");
        }
        List<Store.CartLine> cart = r.account.cart;
        for (Store.Product x : items) {
            Store.CartLine line = cart.stream().filter(l -> l.key.equals("p" + x.id)).findFirst().orElse(null);
            if ((line == null ? 0 : line.quantity) + 1 > x.stock) {
                return fail(1, x.name + " için stok yetersiz.");
            }
        }
        for (Store.Product x : items) {
            Store.CartLine line = cart.stream().filter(l -> l.key.equals("p" + x.id)).findFirst().orElse(null);
            if (line == null) {
                cart.add(new Store.CartLine("p" + x.id, x.id, 1));
            } else {
                line.quantity++;
                line.active = true;
            }
        }
        activityOf(r).offersInCart.add(offer.id);
        String names = items.stream().map(x -> "<b>" + x.name + "</b>").collect(Collectors.joining(" * "));
        return ok(null, obj("success", "*" + names + " sepetinize eklendi.", "count", Store.cartCount(cart),
                "total", money(offerPrice(items, offer))));
    }

    // ---- buying in a shop ----

    private static JsonObject shopJson(Shop s) {
        String hours = "Hafta içi " + s.weekdays.get(0) + "-" + s.weekdays.get(1)
                + (s.saturday.isEmpty() ? "" : ", Cumartesi " + s.saturday.get(0) + "-" + s.saturday.get(1))
                + (s.sunday.isEmpty() ? ", Pazar kapalı" : ", Pazar " + s.sunday.get(0) + "-" + s.sunday.get(1));
        return obj("delivery_point_id", s.id, "payment_delivery_point_id", s.id, "name", s.name, "store_name", s.name,
                "zone_id", s.zoneId, "county_id", s.countyId, "zoneName", s.zoneName, "county_name", s.countyName,
                "address", s.address, "map_url", "https://maps.google.com/?q=" + java.net.URLEncoder.encode(s.address, StandardCharsets.UTF_8),
                "accepts_cash", true, "weekdays_start", s.weekdays.get(0), "weekdays_end", s.weekdays.get(1),
                "saturday_start", s.saturday.isEmpty() ? "" : s.saturday.get(0), "saturday_end", s.saturday.isEmpty() ? "" : s.saturday.get(1),
                "sunday_start", s.sunday.isEmpty() ? "" : s.sunday.get(0), "sunday_end", s.sunday.isEmpty() ? "" : s.sunday.get(1),
                "working_hours_text", hours);
    }

    /** The shops holding the product, and their cities. */
    private Store.Reply pickupShops(Store.Request r) {
        Store.Product p = product(r);
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        List<Shop> shops = shopsWith(p.id);
        Map<Integer, String> cities = new LinkedHashMap<>();
        shops.forEach(s -> cities.put(s.zoneId, s.zoneName));
        return ok(null, obj("cities", array(new ArrayList<>(cities.entrySet()), e -> obj("zone_id", e.getKey(), "name", e.getValue())),
                "delivery_points", array(shops, ProductRoutes::shopJson)));
    }

    /** Starts a pickup checkout of one product in a shop; the cart itself stays as it is. */
    private Store.Reply buyInShop(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Store.Product p = product(r);
        if (p == null) {
            return fail(404, "Ürün bulunamadı.");
        }
        String shopId = r.param("store_id", "");
        Shop shop = shopsWith(p.id).stream().filter(s -> ("" + s.id).equals(shopId)).findFirst().orElse(null);
        if (shop == null) {
            return fail(1, "Ürün bu mağazada bulunmuyor, lütfen başka bir mağaza seçin.");
        }
        Activity mine = activityOf(r);
        mine.pickupProductId = p.id;
        mine.pickupShopId = shop.id;
        return ok(p.name + " " + shop.name + " için ayrıldı.", obj("product_id", p.id, "store_id", shop.id, "total", money(p.price)));
    }

    private Store.Reply pickupCheckout(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        Activity mine = activityOf(r);
        if (mine.pickupProductId == null) {
            return fail(1, "Mağazadan alınacak ürün seçilmedi.");
        }
        Store.Product p = store.products.get(mine.pickupProductId);
        List<Store.CartLine> snapshot = new ArrayList<>();
        snapshot.add(new Store.CartLine("p" + p.id, p.id, 1));
        r.account.checkout = snapshot;
        return ok(null, obj("all_products_are_virtual", false, "is_book_donation_order", false, "total", money(p.price),
                "delivery_point_id", mine.pickupShopId));
    }
}
