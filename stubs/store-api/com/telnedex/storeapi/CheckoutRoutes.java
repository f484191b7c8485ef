/*
 * Cart, checkout and payment routes of the store-API stand-in: named carts, moving cart lines to the
 * shopping list, the checkout's addresses, shipping methods, delivery points, payment methods,
 * installments and card checks, the order summary and the confirm calls that turn a checkout into
 * an order (kept in Store.Account.orders for the orders routes). Shipping companies, packages,
 * payment methods and other checkout data come from checkout.json beside this file; all else is
 * the Store's state. Answers use the ResponseModel envelope and the @SerializedName keys of the
 * app's models.
 */
package com.telnedex.storeapi;

import static com.telnedex.storeapi.Store.array;
import static com.telnedex.storeapi.Store.fail;
import static com.telnedex.storeapi.Store.loginRequired;
import static com.telnedex.storeapi.Store.money;
import static com.telnedex.storeapi.Store.obj;
import static com.telnedex.storeapi.Store.ok;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Wraps the store's existing cart and checkout routes and registers the rest, keeping each
 * account's named carts and checkout in weak maps that are read and written under the Store's
 * lock. A Checkout counts only while its lines are the same list as Store.Account.checkout, so a
 * new cart checkout starts a fresh one. Its steps run in order: addresses, shipping, payment, card
 * check for vpos, summary (which gives the order number), agreement, then a confirm route; most
 * steps clear the later choices they affect. placeOrder takes stock, cart lines and the checkout
 * away. Static accessors read the last registered instance.
 */
public final class CheckoutRoutes {

    /** Id of the cart every customer has; it cannot be renamed or deleted. */
    static final String DEFAULT_CART = "0";

    /** A cart of a customer; the selected one's lines are the account's cart. */
    public static final class NamedCart {
        final String id;
        String name;
        /** Lines while another cart is selected. */
        final List<Store.CartLine> lines = new ArrayList<>();

        NamedCart(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** The named carts of one customer. */
    static final class Carts {
        final List<NamedCart> all = new ArrayList<>();
        String selected = DEFAULT_CART;
        int nextId = 1;

        Carts() {
            all.add(new NamedCart(DEFAULT_CART, "Sepetim"));
        }

        NamedCart get(String id) {
            return all.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
        }
    }

    /** One order placed through checkout; the orders routes list and show these. */
    public static final class Order {
        final String id;
        final String customerId;
        /** "yyyy-MM-dd HH:mm" */
        final String dateAdded;
        /** Status id of orders.json: "1" awaiting approval (bank transfer, cash on delivery), "2" in preparation. */
        String statusId;
        /** The app's payment code (vpos, bank_transfer, cod, bkm_express) and its title. */
        final String paymentCode;
        final String paymentTitle;
        /**
         * Shipping company (for a delivery point, the delivery points' carrier of checkout.json, the
         * point being deliveryPointId), its name, and the service type (non, cod, ktp, cod_ktp).
         */
        final String carrier;
        final String deliveryPointId;
        final String carrierName;
        final String serviceType;
        final String packageId;
        final String packageName;
        final String giftNote;
        final int installment;
        final List<OrderLine> lines = new ArrayList<>();
        final double subTotal;
        final double shippingFee;
        final double packagePrice;
        final double codFee;
        final double installmentFee;
        final double total;
        /** Addresses as the address list gives them (AddressModel keys). */
        final JsonObject shippingAddress;
        final JsonObject paymentAddress;
        /** Code a cash-on-delivery order is confirmed with (sent by SMS on a real system). */
        final String validationCode;
        /** For a purchase picked up in a shop: the shop (DeliveryPointModel keys); else null. */
        JsonObject pickupPoint;

        Order(String id, Store.Account account, Checkout c, Costs costs, String paymentTitle, String validationCode,
              String deliveryPointCarrier) {
            this.id = id;
            this.customerId = account.customer.id;
            this.dateAdded = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
            this.paymentCode = c.paymentCode;
            this.paymentTitle = paymentTitle;
            boolean point = c.serviceType != null && c.serviceType.endsWith("ktp");
            this.carrier = point ? deliveryPointCarrier : c.companyId;
            this.deliveryPointId = point ? c.companyId : null;
            this.carrierName = costs.carrierName;
            this.serviceType = c.serviceType;
            this.packageId = c.packageId;
            this.packageName = costs.packageName;
            this.giftNote = c.giftNote;
            this.installment = c.installment;
            this.subTotal = costs.subTotal;
            this.shippingFee = costs.shipping;
            this.packagePrice = costs.packagePrice;
            this.codFee = costs.codFee;
            this.installmentFee = costs.installmentFee;
            this.total = costs.total;
            this.shippingAddress = c.shippingAddress;
            this.paymentAddress = c.paymentAddress;
            this.validationCode = validationCode;
        }

        public String getId() {
            return id;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getPaymentCode() {
            return paymentCode;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getPackageId() {
            return packageId;
        }

        public List<OrderLine> getLines() {
            return lines;
        }

        public double getTotal() {
            return total;
        }

        public JsonObject getShippingAddress() {
            return shippingAddress;
        }

        public JsonObject getPaymentAddress() {
            return paymentAddress;
        }
    }

    /** A product of an order with the unit price it was sold at. */
    public static final class OrderLine {
        final String productId;
        final String name;
        final int quantity;
        final double price;

        OrderLine(String productId, String name, int quantity, double price) {
            this.productId = productId;
            this.name = name;
            this.quantity = quantity;
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    // ---- checkout.json ----

    static final class Data {
        List<Company> shippingCompanies;
        List<Company> codCompanies;
        String codMessage;
        List<Company> deliveryPoints;
        /** Carrier code that orders delivered to a delivery point carry. */
        String deliveryPointCarrier;
        JsonObject deliveryPointBadge;
        List<Package> packages;
        List<JsonObject> paymentMethods;
        String codOnlyReason;
        String codUnavailableReason;
        List<Installment> installments;
        String bankTransferInformationId;
        JsonObject preinformation;
        JsonObject terms;
    }

    static final class Company {
        String id;
        String shortName;
        String displayName;
        String shippingTime;
        double fee;
        double codFee;
        String announcement;
        String zoneId;
        String countyId;
        Double latitude;
        Double longitude;
        List<String> keywords;
        /** For a delivery point: the shop that runs it, its address, cash and opening hours (from, to; none when closed). */
        String storeName;
        String address;
        boolean acceptsCash;
        List<String> weekdays;
        List<String> saturday;
        List<String> sunday;
    }

    static final class Package {
        String id;
        String description;
        double price;
    }

    static final class Installment {
        int count;
        double rate;
    }

    /** What a customer chose in the checkout that the last cart checkout started. */
    public static final class Checkout {
        /** The cart snapshot of that cart checkout (Store.Account.checkout). */
        final List<Store.CartLine> lines;
        JsonObject shippingAddress;
        JsonObject paymentAddress;
        /** A purchase picked up in a shop (buy_it_from_store): billing address only, the cart stays. */
        boolean fromStore;
        String companyId;
        String serviceType;
        String packageId;
        String giftNote = "";
        String paymentCode;
        int installment = 1;
        boolean threeD;
        /** The full card passed the checks of credit_card/validate. */
        boolean cardChecked;
        /** Order number given by the summary; the order is made with it on confirm. */
        String orderId;
        boolean agreed;
        /** State of a payment finished outside the app (3-D page, BKM): null, pending, approved or declined. */
        String externalPayment;
        /** Reference of a pending 3-D payment; the bank's page is reached with it. */
        String threeDReference;

        Checkout(List<Store.CartLine> lines) {
            this.lines = lines;
        }

        public String getShippingAddressId() {
            return shippingAddress == null ? null : shippingAddress.get("address_id").getAsString();
        }

        public String getPaymentAddressId() {
            return paymentAddress == null ? null : paymentAddress.get("address_id").getAsString();
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getGiftNote() {
            return giftNote;
        }

        public String getPaymentCode() {
            return paymentCode;
        }

        public int getInstallment() {
            return installment;
        }
    }

    /** The amounts of a checkout. */
    static final class Costs {
        double subTotal;
        double shipping;
        double codFee;
        double packagePrice;
        double installmentFee;
        double total;
        String carrierName = "";
        String packageName = "";
    }

    private static boolean paymentsApproved;

    private final Store store;
    private final Map<String, Function<Store.Request, Store.Reply>> routes;
    private final Data data;
    private final Map<Store.Account, Carts> carts = new WeakHashMap<>();
    private final Map<Store.Account, Checkout> checkouts = new WeakHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private CheckoutRoutes(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        this.store = store;
        this.routes = routes;
        this.data = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new InputStreamReader(CheckoutRoutes.class.getResourceAsStream("checkout.json"), StandardCharsets.UTF_8), Data.class);
    }

    /**
     * For tests only: with true, payments finished outside the app (the bank's 3-D page, BKM
     * Express) are approved; with false (the default) they are declined.
     */
    public static void setPaymentsApprovedForTest(boolean approved) {
        paymentsApproved = approved;
    }

    /** The customer's checkout in progress (the running server's), or null. */
    public static Checkout checkout(Store.Account account) {
        synchronized (running.store) {
            Checkout c = running.checkouts.get(account);
            return c != null && c.lines == account.checkout ? c : null;
        }
    }

    /** The orders a customer placed through checkout. */
    public static List<Order> orders(Store.Account account) {
        return account.orders;
    }

    /** The product ids on a customer's shopping list. */
    public static Set<String> shoppingList(Store.Account account) {
        return account.shoppingList;
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        CheckoutRoutes c = new CheckoutRoutes(store, routes);
        Function<Store.Request, Store.Reply> cart = routes.get("mobile/cart/v2");
        routes.put("mobile/cart/v2", r -> c.withCarts(r, cart.apply(r)));
        routes.put("mobile/cart/createCart", c::createCart);
        routes.put("mobile/cart/updateCart", c::renameCart);
        routes.put("mobile/cart/deleteCart", c::deleteCart);
        routes.put("mobile/cart/changeSelectedCart", c::selectCart);
        routes.put("mobile/cart/cartToWishlist", c::cartToShoppingList);
        routes.put("checkout/cart/cartProductUpdateFromFilter", c::filterCart);
        Function<Store.Request, Store.Reply> checkout = routes.get("mobile/cart/checkout");
        routes.put("mobile/cart/checkout", r -> withStockOption(checkout.apply(r)));
        routes.put("mobile/cart/updateToStock", c::updateToStock);
        routes.put("mobile/checkout/setAdresses", c::setAddresses);
        // shipping
        routes.put("mobile/checkout/getShippingMethods", c::shippingMethods);
        routes.put("mobile/checkout/deliveryPoints", c::deliveryPoints);
        routes.put("GET /delivery-points/{id}", c::deliveryPointDetail);
        routes.put("mobile/checkout/freeShippingProducts", c::freeShippingProducts);
        routes.put("mobile/checkout/setShippingMethod", c::setShippingMethod);
        // payment
        routes.put("mobile/payment/getPaymentMethods", c::paymentMethods);
        routes.put("mobile/payment/setPaymentMethod", c::setPaymentMethod);
        routes.put("mobile/credit_card/details", c::cardDetails);
        routes.put("mobile/credit_card/validate", c::validateCard);
        routes.put("mobile/masterpass/token", c::masterpassToken);
        routes.put("mobile/masterpass/purchaseToken", c::purchaseToken);
        routes.put("payment/masterpass/logClient", r -> ok(null, obj("order_id", r.param("order_id", ""))));
        // summary and confirm
        routes.put("mobile/checkout/orderSummary", c::orderSummary);
        routes.put("mobile/checkout/validateAndInsertTermsAndConditions", c::agree);
        routes.put("mobile/checkout/confirmBankTransfer", r -> c.confirm(r, "bank_transfer"));
        routes.put("mobile/checkout/confirmCod", r -> c.confirm(r, "cod"));
        routes.put("mobile/payment_vpos", c::confirmCard);
        routes.put("mobile/checkout/confirmMasterpass", c::confirmMasterpass);
        routes.put("mobile/checkout/confirmBkmExpress", c::confirmBkm);
        routes.put("payment/threeds", c::threeDSecurePage);
        routes.put("mobile/payment_bkm_express/getBkmOrderStatus", c::bkmStatus);
        routes.put("mobile/checkout/success", c::checkoutSuccess);
        running = c;
    }

    private static CheckoutRoutes running;

    /** The named carts of a signed-in customer (the running server's). */
    public static List<NamedCart> carts(Store.Account account) {
        return running.carts(account, true).all;
    }

    private Carts carts(Store.Account account, boolean create) {
        synchronized (store) {
            Carts c = carts.get(account);
            if (c == null && create) {
                c = new Carts();
                carts.put(account, c);
            }
            return c;
        }
    }

    // ---- named carts ----

    /** Puts the customer's carts into the cart answer: the list with their counts and the selected one. */
    private Store.Reply withCarts(Store.Request r, Store.Reply reply) {
        if (r.account == null || reply.status != 200) {
            return reply;
        }
        JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!envelope.get("success").getAsBoolean()) {
            return reply;
        }
        JsonObject data = envelope.getAsJsonObject("data");
        synchronized (store) {
            Carts c = carts(r.account, true);
            JsonArray list = new JsonArray();
            for (NamedCart cart : c.all) {
                boolean selected = cart.id.equals(c.selected);
                int count = Store.cartCount(selected ? r.account.cart : cart.lines);
                JsonObject o = obj("cart_id", cart.id, "cart_name", cart.name, "is_selected", selected,
                        "product_count", "" + count, "is_default_cart", cart.id.equals(DEFAULT_CART));
                if (selected) {
                    o.add("add_button", obj("title", "Yeni Sepet"));
                    data.add("selected_cart_data", o);
                }
                list.add(o);
            }
            data.add("customer_carts", list);
            if (!r.account.cart.isEmpty()) {
                boolean all = r.account.cart.stream().allMatch(l -> l.active);
                boolean inStock = r.account.cart.stream().allMatch(l -> l.active == inStock(l));
                data.add("filters", array(List.of(
                        obj("id", FILTER_ALL, "title", "Tümünü Seç", "is_selected", all),
                        obj("id", FILTER_IN_STOCK, "title", "Stokta Olanları Seç", "is_selected", inStock && !all)), x -> x));
            }
        }
        return Store.Reply.json(200, envelope);
    }

    /** Cart filters: every line, or only the lines the stock covers, take part in the order. */
    static final String FILTER_ALL = "all";
    static final String FILTER_IN_STOCK = "in_stock";

    private boolean inStock(Store.CartLine line) {
        return store.products.get(line.productId).stock >= line.quantity;
    }

    private Store.Reply filterCart(Store.Request r) {
        String filter = r.param("filter", "");
        if (!FILTER_ALL.equals(filter) && !FILTER_IN_STOCK.equals(filter)) {
            return fail(422, "Geçersiz filtre.");
        }
        synchronized (store) {
            List<Store.CartLine> cart = store.cartOf(r);
            cart.forEach(l -> l.active = FILTER_ALL.equals(filter) || inStock(l));
            return ok(FILTER_ALL.equals(filter) ? "Tüm ürünler seçildi." : "Stokta olan ürünler seçildi.",
                    obj("cart_count", Store.cartCount(cart)));
        }
    }

    /** A refused cart checkout offers to fit the cart to the stock (mobile/cart/updateToStock). */
    private static Store.Reply withStockOption(Store.Reply reply) {
        JsonObject envelope = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (envelope.get("success").getAsBoolean() || !envelope.get("data").isJsonObject()
                || !envelope.getAsJsonObject("data").has("options")) {
            return reply;
        }
        envelope.getAsJsonObject("data").add("options", array(List.of(
                obj("text", "Sepeti Stoğa Göre Güncelle", "target", "mobile/cart/updateToStock")), x -> x));
        return Store.Reply.json(reply.status, envelope);
    }

    /** Lowers each cart line to the stock left; lines of sold-out products leave the cart. */
    private Store.Reply updateToStock(Store.Request r) {
        synchronized (store) {
            List<Store.CartLine> cart = store.cartOf(r);
            int changed = 0;
            for (Store.CartLine l : new ArrayList<>(cart)) {
                int stock = store.products.get(l.productId).stock;
                if (stock < l.quantity) {
                    changed++;
                    if (stock <= 0) {
                        cart.remove(l);
                    } else {
                        l.quantity = stock;
                    }
                }
            }
            return ok(changed == 0 ? "Sepetinizdeki ürünler stokta." : "Sepetiniz stok durumuna göre güncellendi.",
                    obj("cart_count", Store.cartCount(cart)));
        }
    }

    private Store.Reply createCart(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String name = r.param("cart_name", "").trim();
        if (name.isEmpty()) {
            return fail(422, "Sepet ismi boş olamaz.");
        }
        synchronized (store) {
            Carts c = carts(r.account, true);
            if (r.account.cart.isEmpty()) {
                return fail(1, "Yeni sepet ekleyebilmeniz için sepetinizde ürün bulunmalıdır!");
            }
            NamedCart cart = new NamedCart("" + c.nextId++, name);
            c.all.add(cart);
            select(r.account, c, cart);
            return ok("\"" + name + "\" sepeti oluşturuldu.", obj("cart_id", cart.id, "cart_name", cart.name));
        }
    }

    private Store.Reply renameCart(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String name = r.param("cart_name", "").trim();
        synchronized (store) {
            NamedCart cart = carts(r.account, true).get(r.param("cart_id", ""));
            if (cart == null || cart.id.equals(DEFAULT_CART)) {
                return fail(404, "Sepet bulunamadı.");
            }
            if (name.isEmpty()) {
                return fail(422, "Sepet ismi boş olamaz.");
            }
            cart.name = name;
            return ok("Sepetin ismi \"" + name + "\" olarak değiştirildi.", obj("cart_id", cart.id, "cart_name", cart.name));
        }
    }

    /** Deletes a cart; its products move into the default cart. */
    private Store.Reply deleteCart(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        synchronized (store) {
            Carts c = carts(r.account, true);
            NamedCart cart = c.get(r.param("cart_id", ""));
            if (cart == null || cart.id.equals(DEFAULT_CART)) {
                return fail(404, "Sepet bulunamadı.");
            }
            NamedCart defaultCart = c.get(DEFAULT_CART);
            if (cart.id.equals(c.selected)) {
                select(r.account, c, defaultCart);
            }
            for (Store.CartLine line : cart.lines) {
                merge(defaultCart.id.equals(c.selected) ? r.account.cart : defaultCart.lines, line);
            }
            c.all.remove(cart);
            return ok("\"" + cart.name + "\" sepeti silindi.", obj("cart_id", cart.id));
        }
    }

    private Store.Reply selectCart(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        synchronized (store) {
            Carts c = carts(r.account, true);
            NamedCart cart = c.get(r.param("cart_id", ""));
            if (cart == null) {
                return fail(404, "Sepet bulunamadı.");
            }
            select(r.account, c, cart);
            return ok("\"" + cart.name + "\" sepeti seçildi.", obj("cart_id", cart.id, "cart_count", Store.cartCount(r.account.cart)));
        }
    }

    /** Parks the selected cart's lines in it and brings the chosen cart's lines into the account's cart. */
    private static void select(Store.Account account, Carts c, NamedCart cart) {
        NamedCart current = c.get(c.selected);
        if (current == cart) {
            return;
        }
        current.lines.clear();
        current.lines.addAll(account.cart);
        account.cart.clear();
        account.cart.addAll(cart.lines);
        cart.lines.clear();
        c.selected = cart.id;
    }

    private static void merge(List<Store.CartLine> into, Store.CartLine line) {
        Store.CartLine same = into.stream().filter(l -> l.key.equals(line.key)).findFirst().orElse(null);
        if (same == null) {
            into.add(line);
        } else {
            same.quantity += line.quantity;
        }
    }

    // ---- cart to shopping list ----

    /**
     * Moves one cart line (the app sends its key as product_id), or with no product_id every line,
     * from the cart to the customer's shopping list.
     */
    private Store.Reply cartToShoppingList(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        String key = r.param("product_id");
        synchronized (store) {
            List<Store.CartLine> moved = new ArrayList<>();
            for (Store.CartLine line : r.account.cart) {
                if (key == null || line.key.equals(key) || line.productId.equals(key)) {
                    moved.add(line);
                }
            }
            if (moved.isEmpty()) {
                return fail(404, "Ürün sepetinizde yok.");
            }
            r.account.cart.removeAll(moved);
            moved.forEach(l -> r.account.shoppingList.add(l.productId));
            return ok(moved.size() == 1 ? store.products.get(moved.get(0).productId).name + " alışveriş listenize taşındı."
                    : "Ürünler alışveriş listenize taşındı.", obj("cart_count", Store.cartCount(r.account.cart)));
        }
    }

    // ---- addresses ----

    /** One of the customer's saved addresses (AddressRoutes), in AddressModel keys, or null. */
    private static JsonObject address(Store.Request r, String id) {
        return r.account.addresses.stream().filter(a -> a.getId().equals(id)).map(AddressRoutes.Address::json).findFirst().orElse(null);
    }

    // ---- checkout state ----

    /** The checkout of the last cart checkout, or null when there is none. */
    private Checkout checkout(Store.Request r) {
        if (r.account == null || r.account.checkout == null) {
            return null;
        }
        Checkout c = checkouts.get(r.account);
        if (c == null || c.lines != r.account.checkout) {
            c = new Checkout(r.account.checkout);
            checkouts.put(r.account, c);
        }
        return c;
    }

    private static Store.Reply noCheckout(Store.Request r) {
        return r.account == null ? loginRequired() : fail(1, "Sepetinizde ürün yok.");
    }

    private Company company(Checkout c) {
        if (c.companyId == null) {
            return null;
        }
        List<Company> list = "cod".equals(c.serviceType) ? data.codCompanies
                : "non".equals(c.serviceType) ? data.shippingCompanies : data.deliveryPoints;
        return list.stream().filter(x -> x.id.equals(c.companyId)).findFirst().orElse(null);
    }

    private Package pack(String id) {
        return data.packages.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private double shippingFee(Company company, double subTotal) {
        return company.fee == 0 || subTotal >= store.seed.settings.freeShippingLimit ? 0 : company.fee;
    }

    private Costs costs(Checkout c) {
        Costs k = new Costs();
        k.subTotal = store.subTotal(c.lines);
        Company company = company(c);
        if (company != null) {
            k.carrierName = company.displayName != null ? company.displayName : company.shortName;
            k.shipping = shippingFee(company, k.subTotal);
            k.codFee = company.codFee;
        }
        Package p = c.packageId == null ? null : pack(c.packageId);
        if (p != null) {
            k.packagePrice = p.price;
            k.packageName = p.description;
        }
        double beforeInstallment = k.subTotal + k.shipping + k.codFee + k.packagePrice;
        if ("vpos".equals(c.paymentCode)) {
            k.installmentFee = round(beforeInstallment * installment(c.installment).rate);
        }
        k.total = round(beforeInstallment + k.installmentFee);
        return k;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private Installment installment(int count) {
        return data.installments.stream().filter(i -> i.count == count).findFirst().orElse(data.installments.get(0));
    }

    /** Totals in TotalModel / OrderTotalModel keys. */
    private JsonArray totals(Checkout c, Costs k) {
        JsonArray totals = new JsonArray();
        totals.add(obj("code", "sub_total", "title", "Ara Toplam", "text", money(k.subTotal)));
        if (c.companyId != null) {
            totals.add(obj("code", "shipping", "title", "Kargo (" + k.carrierName + ")", "text", k.shipping == 0 ? "Ücretsiz" : money(k.shipping)));
        }
        if (k.codFee > 0) {
            totals.add(obj("code", "cod_fee", "title", "Kapıda Ödeme Bedeli", "text", money(k.codFee)));
        }
        if (k.packagePrice > 0) {
            totals.add(obj("code", "shipping_package", "title", k.packageName, "text", money(k.packagePrice)));
        }
        if ("vpos".equals(c.paymentCode) && c.installment > 1) {
            totals.add(obj("code", "installment", "title", c.installment + " Taksit",
                    "text", c.installment + " x " + money(round(k.total / c.installment))));
        }
        totals.add(obj("code", "total", "title", "Toplam", "text", money(k.total)));
        int points = c.lines.stream().filter(Store.CartLine::isPointsCatalog)
                .mapToInt(l -> store.products.get(l.productId).catalogPoints * l.quantity).sum();
        if (points > 0) {
            // the cart's points row (CatalogRoutes.pricePointsLines)
            totals.add(obj("code", "reward", "title", "Kullanılacak Puan", "text", points + " Puan"));
        }
        return totals;
    }

    // ---- addresses of the checkout ----

    private Store.Reply setAddresses(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            JsonObject shipping = address(r, r.param("shipping_address_id", ""));
            JsonObject payment = address(r, r.param("payment_address_id", ""));
            if (shipping == null) {
                return fail(422, "Lütfen teslimat adresi seçiniz.");
            }
            if (payment == null) {
                return fail(422, "Lütfen fatura adresi seçiniz.");
            }
            if (c.shippingAddress == null || !c.shippingAddress.get("address_id").equals(shipping.get("address_id"))) {
                c.companyId = null;
                c.serviceType = null;
                c.packageId = null;
            }
            c.shippingAddress = shipping;
            c.paymentAddress = payment;
            c.fromStore = "1".equals(r.param("buy_it_from_store"));
            c.paymentCode = null;
            c.orderId = null;
            return ok("Adresleriniz kaydedildi.", obj("shipping_address_id", shipping.get("address_id"),
                    "payment_address_id", payment.get("address_id")));
        }
    }

    // ---- shipping ----

    private JsonObject companyJson(Company x, String serviceType, double subTotal) {
        double fee = shippingFee(x, subTotal) + x.codFee;
        return obj("shipping_company_id", x.id, "short_name", x.shortName,
                "display_name", x.displayName != null ? x.displayName : x.shortName, "shipping_time", x.shippingTime,
                "service_type", serviceType, "total_price", fee, "total_price_formatted", fee == 0 ? "Ücretsiz" : money(fee),
                "announcement", x.announcement, "latitude", x.latitude, "longitude", x.longitude,
                "search_keywords", x.keywords);
    }

    private Store.Reply shippingMethods(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (c.shippingAddress == null) {
                return fail(422, "Lütfen teslimat adresi seçiniz.");
            }
            double subTotal = store.subTotal(c.lines);
            String zone = c.shippingAddress.get("zone_id").getAsString();
            String county = c.shippingAddress.get("county_id").getAsString();
            return ok(null, obj(
                    "shipping_companies", array(data.shippingCompanies, x -> companyJson(x, "non", subTotal)),
                    "shipping_companies_cod", array(data.codCompanies, x -> companyJson(x, "cod", subTotal)),
                    "shipping_companies_cod_message", data.codMessage,
                    "shipping_companies_recommended", array(data.deliveryPoints.stream().filter(x -> x.countyId.equals(county))
                            .collect(Collectors.toList()), x -> companyJson(x, "ktp", subTotal)),
                    "shipping_companies_cod_ktp", new JsonArray(),
                    "shipping_packages", array(data.packages, p -> obj("shipping_package_id", p.id, "description", p.description,
                            "price_text", p.price == 0 ? "Ücretsiz" : money(p.price))),
                    "default_zone_id", zone,
                    "delivery_point_badge", data.deliveryPointBadge,
                    "is_total_weight_exceed", false));
        }
    }

    private Store.Reply deliveryPoints(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            double subTotal = c == null ? 0 : store.subTotal(c.lines);
            String county = r.param("county_id", "");
            String zone = r.param("zone_id", "");
            List<Company> found = data.deliveryPoints.stream()
                    .filter(x -> county.isEmpty() ? zone.isEmpty() || x.zoneId.equals(zone) : x.countyId.equals(county))
                    .collect(Collectors.toList());
            return ok(null, array(found, x -> companyJson(x, "ktp", subTotal)));
        }
    }

    /** A delivery point's detail (DeliveryPointModel keys), for the info button of a pickup row. */
    private Store.Reply deliveryPointDetail(Store.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        Company x = data.deliveryPoints.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
        if (x == null) {
            return Store.tokenFail(404, "Teslimat noktası bulunamadı.");
        }
        String hours = "Hafta içi " + String.join("-", x.weekdays)
                + (x.saturday.isEmpty() ? ", Cumartesi kapalı" : ", Cumartesi " + String.join("-", x.saturday))
                + (x.sunday.isEmpty() ? ", Pazar kapalı" : ", Pazar " + String.join("-", x.sunday));
        return Store.tokenOk(null, obj("delivery_point_id", x.id, "name", x.displayName, "store_name", x.storeName,
                "zone_id", x.zoneId, "county_id", x.countyId, "address", x.address,
                "map_url", "https://maps.google.com/?q=" + x.latitude + "," + x.longitude,
                "accepts_cash", x.acceptsCash, "working_hours_text", hours));
    }

    /** Products that would bring the cart over the free-shipping limit, cheapest first. */
    private Store.Reply freeShippingProducts(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            double missing = store.seed.settings.freeShippingLimit - store.subTotal(c.lines);
            List<Store.Product> found = missing <= 0 ? List.of() : store.products.values().stream()
                    .filter(p -> p.stock > 0 && p.price >= missing && c.lines.stream().noneMatch(l -> l.productId.equals(p.id)))
                    .sorted((a, b) -> Double.compare(a.price, b.price)).limit(5).collect(Collectors.toList());
            return ok(null, array(found, p -> obj("product_id", p.id, "name", p.name, "image", Store.image(r, "product", p.id),
                    "list_price", p.listPrice > p.price ? money(p.listPrice) : "", "sell_price", money(p.price), "spec_price", "")));
        }
    }

    private Store.Reply setShippingMethod(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (c.shippingAddress == null) {
                return fail(422, "Lütfen teslimat adresi seçiniz.");
            }
            String type = r.param("service_type", "non");
            String id = r.param("shipping_company_id", "");
            List<Company> list = "cod".equals(type) ? data.codCompanies : "non".equals(type) ? data.shippingCompanies
                    : "ktp".equals(type) ? data.deliveryPoints : List.of();
            if (list.stream().noneMatch(x -> x.id.equals(id))) {
                return fail(422, "ktp".equals(type) ? "Lütfen teslim noktası seçiniz." : "Lütfen kargo firması seçiniz.");
            }
            if (pack(r.param("shipping_package_id", "")) == null) {
                return fail(422, "Lütfen paket seçiniz.");
            }
            c.companyId = id;
            c.serviceType = type;
            c.packageId = r.param("shipping_package_id");
            c.giftNote = r.param("gift_note", "").trim();
            c.paymentCode = null;
            c.orderId = null;
            Costs k = costs(c);
            return ok("Teslimat seçiminiz kaydedildi.", obj("totals", totals(c, k), "total_price", money(k.total)));
        }
    }

    // ---- payment ----

    private JsonObject paymentMethodJson(Store.Request r, Checkout c, JsonObject method) {
        JsonObject m = method.deepCopy();
        String code = m.get("code").getAsString();
        boolean cod = "cod".equals(c.serviceType);
        String reason = null;
        if ("cod".equals(code) && !cod) {
            reason = data.codUnavailableReason;
        } else if (!"cod".equals(code) && cod) {
            reason = data.codOnlyReason;
        }
        m.addProperty("is_disabled", reason != null);
        if (reason != null) {
            m.addProperty("disable_reason_description", reason);
        }
        if ("vpos".equals(code)) {
            String phone = r.account.customer.phone;
            m.addProperty("masterpass_mobile_phone", phone == null || phone.isEmpty() ? "" : "90" + phone);
        }
        return m;
    }

    private Store.Reply paymentMethods(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (c.paymentAddress == null) {
                return fail(422, "Lütfen fatura adresi seçiniz.");
            }
            if (!c.fromStore && c.companyId == null) {
                return fail(422, "Lütfen teslimat seçeneği seçiniz.");
            }
            return ok(null, obj("payment_methods", array(data.paymentMethods, m -> paymentMethodJson(r, c, m))));
        }
    }

    private Store.Reply setPaymentMethod(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            String code = r.param("payment_method", "");
            JsonObject method = data.paymentMethods.stream().filter(m -> m.get("code").getAsString().equals(code))
                    .map(m -> paymentMethodJson(r, c, m)).findFirst().orElse(null);
            if (method == null) {
                return fail(422, "Lütfen bir ödeme seçeneği seçiniz.");
            }
            if (method.get("is_disabled").getAsBoolean()) {
                return fail(422, method.get("disable_reason_description").getAsString());
            }
            if (!code.equals(c.paymentCode)) {
                c.installment = 1;
                c.cardChecked = false;
            }
            c.paymentCode = code;
            c.externalPayment = null;
            return ok(null, obj("payment_method", code));
        }
    }

    /** Installments for a card: the checkout total spread over each count, at the count's rate. */
    private Store.Reply cardDetails(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (!r.param("bin", "").matches("\\d{6,8}")) {
                return fail(422, "Kart numarası geçersiz.");
            }
            // No card network's numbers start with 0: such a card belongs to no bank.
            if (r.param("bin").startsWith("0")) {
                return fail(1, "Bu kart ile ödeme yapılamıyor.");
            }
            JsonObject options = new JsonObject();
            int chosen = c.installment;
            for (Installment i : data.installments) {
                c.installment = i.count;
                double total = costs(c).total;
                String text = i.count == 1 ? "Tek Çekim (" + money(total) + ")"
                        : i.count + " Taksit x " + money(round(total / i.count)) + " (" + money(total) + ")";
                options.add("" + i.count, obj("count", i.count, "text", text,
                        "message", i.rate == 0 ? "" : "Taksitli ödemede vade farkı uygulanır."));
            }
            c.installment = chosen;
            return ok(null, obj("installments", obj("data", options, "vpos_campaigns", new JsonArray()), "is_cvc_required", 1));
        }
    }

    /**
     * The card step of the checkout. With a full card (number, holder, expiry, CVV) the card is
     * checked; with only its first digits (bin) or a Masterpass card name, the installment is
     * noted and the card is checked later.
     */
    private Store.Reply validateCard(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (!"vpos".equals(c.paymentCode)) {
                return fail(422, "Lütfen bir ödeme seçeneği seçiniz.");
            }
            int count = r.intParam("credit_card_installment", 0);
            if (data.installments.stream().noneMatch(i -> i.count == count)) {
                return fail(422, "Lütfen taksit seçiniz.");
            }
            String number = r.param("credit_card_number");
            if (number != null) {
                String error = cardError(number, r.param("credit_card_owner", ""), r.param("credit_card_expire_date_month", ""),
                        r.param("credit_card_expire_date_year", ""), r.param("credit_card_security_code", ""));
                if (error != null) {
                    return fail(422, error);
                }
                c.cardChecked = true;
            } else if (r.param("cardName") != null) {
                c.cardChecked = true;
            } else if (!r.param("credit_card_bin", "").matches("\\d{6,8}")) {
                return fail(422, "Kart numarası geçersiz.");
            }
            c.installment = count;
            c.threeD = "1".equals(r.param("credit_card_is_3ds"));
            c.orderId = null;
            return ok(null, obj("installment", count));
        }
    }

    private static String cardError(String number, String owner, String month, String year, String cvv) {
        if (owner.trim().isEmpty()) {
            return "Kart sahibinin adını giriniz.";
        }
        if (!number.matches("\\d{16}") || !luhn(number)) {
            return "Kart numarası geçersiz.";
        }
        int thisYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()));
        int thisMonth = Integer.parseInt(new SimpleDateFormat("M", Locale.ROOT).format(new Date()));
        int m;
        int y;
        try {
            m = Integer.parseInt(month);
            y = Integer.parseInt(year);
        } catch (NumberFormatException e) {
            return "Son kullanma tarihi geçersiz.";
        }
        if (m < 1 || m > 12 || y < thisYear || y > thisYear + 20 || (y == thisYear && m < thisMonth)) {
            return "Son kullanma tarihi geçersiz.";
        }
        if (!cvv.matches("\\d{3,4}")) {
            return "Güvenlik kodu geçersiz.";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Store.Reply masterpassToken(Store.Request r) {
        if (r.account == null) {
            return loginRequired();
        }
        if (!r.param("phone_number", "").matches("\\d{12}")) {
            return fail(422, "Telefon numarası geçersiz.");
        }
        return ok(null, obj("token", randomHex(16), "reference_no", randomHex(6)));
    }

    private Store.Reply purchaseToken(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            return ok(null, obj("token", randomHex(16), "reference_no", randomHex(6), "amount", Math.round(costs(c).total * 100)));
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- summary and confirm ----

    private JsonObject paymentMethodJson(Store.Request r, Checkout c) {
        return data.paymentMethods.stream().filter(m -> m.get("code").getAsString().equals(c.paymentCode))
                .map(m -> paymentMethodJson(r, c, m)).findFirst().orElse(null);
    }

    /** What is missing before the order can be summed up, or null. */
    private String notReady(Checkout c) {
        if (c.shippingAddress == null || c.paymentAddress == null) {
            return "Lütfen teslimat ve fatura adresinizi seçiniz.";
        }
        if (!c.fromStore && c.companyId == null) {
            return "Lütfen teslimat seçeneği seçiniz.";
        }
        if (c.paymentCode == null) {
            return "Lütfen bir ödeme seçeneği seçiniz.";
        }
        return null;
    }

    private static JsonObject summaryAddress(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("address_format", "");
        o.addProperty("address_type", "2".equals(a.get("address_type_id").getAsString()) ? "Kurumsal" : "Bireysel");
        return o;
    }

    private Store.Reply orderSummary(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            String missing = notReady(c);
            if (missing != null) {
                return fail(422, missing);
            }
            if (c.orderId == null) {
                c.orderId = nextOrderId();
                c.agreed = false;
            }
            Costs k = costs(c);
            Company company = company(c);
            Package p = c.packageId == null ? null : pack(c.packageId);
            return ok(null, obj(
                    "order_id", c.orderId,
                    "total_as_int", (int) Math.round(k.total * 100),
                    "products_as_new_array", array(c.lines, l -> {
                        Store.Product product = store.products.get(l.productId);
                        // a points-catalog line is priced in points, as in the cart
                        boolean points = l.isPointsCatalog();
                        return obj("product_id", product.id, "name", product.name, "quantity", "" + l.quantity,
                                "price", points ? product.catalogPoints + " Puan" : money(product.price),
                                "total", points ? product.catalogPoints * l.quantity + " Puan" : money(product.price * l.quantity),
                                "image", Store.image(r, "product", product.id));
                    }),
                    "campaigns_caught", new JsonArray(),
                    "totals", totals(c, k),
                    "shipping_address", summaryAddress(c.shippingAddress),
                    "payment_address", summaryAddress(c.paymentAddress),
                    "payment_method", paymentMethodJson(r, c),
                    "shipping_method", company == null ? null : companyJson(company, c.serviceType, k.subTotal),
                    "shipping_package", p == null ? null : obj("shipping_package_id", p.id, "description", p.description,
                            "price_text", p.price == 0 ? "Ücretsiz" : money(p.price)),
                    "preinformation", data.preinformation,
                    "terms", data.terms,
                    "bank_transfer_information_id", data.bankTransferInformationId,
                    "should_update_phone_number", false,
                    "need_sms_confirmation", false));
        }
    }

    private String nextOrderId() {
        int max = 2000;
        for (Store.Account a : store.accounts.values()) {
            for (Order o : a.orders) {
                max = Math.max(max, Integer.parseInt(o.id));
            }
        }
        for (Checkout c : checkouts.values()) {
            if (c.orderId != null) {
                max = Math.max(max, Integer.parseInt(c.orderId));
            }
        }
        return "" + (max + 1);
    }

    private Store.Reply agree(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (!"1".equals(r.param("agree"))) {
                return fail(422, "Lütfen Ön Bilgilendirme Formu ve Mesafeli Satış Sözleşmesini onaylayınız.");
            }
            c.agreed = true;
            return ok(null, obj("order_id", c.orderId));
        }
    }

    /** Why this checkout cannot be confirmed with the payment code, or null. */
    private String notConfirmable(Checkout c, String code) {
        String missing = notReady(c);
        if (missing != null) {
            return missing;
        }
        if (!code.equals(c.paymentCode)) {
            return "Seçtiğiniz ödeme yöntemi değişti, lütfen tekrar deneyiniz.";
        }
        if (c.orderId == null) {
            return "Sipariş özetiniz bulunamadı, lütfen tekrar deneyiniz.";
        }
        if (!c.agreed) {
            return "Lütfen Ön Bilgilendirme Formu ve Mesafeli Satış Sözleşmesini onaylayınız.";
        }
        for (Store.CartLine l : c.lines) {
            Store.Product p = store.products.get(l.productId);
            if (p.stock < l.quantity) {
                return p.name + " için stok yetersiz.";
            }
        }
        return null;
    }

    /** Bank transfer and cash on delivery: the order is made at once and awaits approval. */
    private Store.Reply confirm(Store.Request r, String code) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            String error = notConfirmable(c, code);
            if (error != null) {
                return fail(422, error);
            }
            Order order = placeOrder(r, c, "1");
            String warning = "cod".equals(code)
                    ? "Siparişiniz, telefonunuza gönderilen kodla onayladığınızda hazırlanmaya başlayacaktır."
                    : "Siparişiniz, ödemeniz 3 iş günü içinde hesabımıza geçtiğinde hazırlanmaya başlayacaktır.";
            return orderReply(r, order, obj("order_id", order.id, "order_warning", warning));
        }
    }

    /**
     * Card payment: without 3-D Secure the card checked in validate is charged and the order is
     * made; with it, the bank's page (payment/threeds) is given to open, and the order is made by
     * checkout/success once that page approved the payment.
     */
    private Store.Reply confirmCard(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            String error = notConfirmable(c, "vpos");
            if (error == null && !c.cardChecked) {
                error = "Kart bilgileriniz doğrulanmadı, lütfen tekrar deneyiniz.";
            }
            if (error != null) {
                return fail(422, error);
            }
            if (c.threeD) {
                c.externalPayment = "pending";
                c.threeDReference = randomHex(8);
                return ok(null, obj("url", r.baseUrl + "index.php?route=payment/threeds&order_id=" + c.orderId
                        + "&reference=" + c.threeDReference, "html", ""));
            }
            Order order = placeOrder(r, c, "2");
            return orderReply(r, order, new JsonPrimitive(order.id));
        }
    }

    /** A Masterpass payment whose token the Masterpass service gave the app. */
    private Store.Reply confirmMasterpass(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            String token = r.param("lastToken", r.param("token", ""));
            String error = notConfirmable(c, "vpos");
            if (error == null && token.isEmpty()) {
                error = "Ödeme onaylanmadı.";
            }
            if (error != null) {
                return fail(422, error);
            }
            Order order = placeOrder(r, c, "2");
            return orderReply(r, order, obj("order_id", order.id));
        }
    }

    private Store.Reply confirmBkm(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            String error = notConfirmable(c, "bkm_express");
            if (error != null) {
                return fail(422, error);
            }
            c.externalPayment = "pending";
            return ok(null, obj("token", randomHex(16)));
        }
    }

    /**
     * The bank's 3-D Secure page of a card payment, found by its order and reference. It approves
     * or declines the pending payment (approved only where a test allowed payments) and hands the
     * result to the app's bridge as its event.
     */
    private Store.Reply threeDSecurePage(Store.Request r) {
        synchronized (store) {
            Checkout c = checkouts.values().stream().filter(x -> "pending".equals(x.externalPayment) && x.threeDReference != null
                    && x.threeDReference.equals(r.param("reference")) && x.orderId.equals(r.param("order_id"))).findFirst().orElse(null);
            boolean pending = c != null;
            boolean approved = pending && paymentsApproved;
            String event;
            if (!pending) {
                event = "{\"event\":\"order-failed\",\"warningMessage\":\"Ödeme işlemi bulunamadı.\"}";
            } else if (approved) {
                c.externalPayment = "approved";
                event = "{\"event\":\"order-completed\",\"warningMessage\":\"\"}";
            } else {
                c.externalPayment = "declined";
                event = "{\"event\":\"order-failed\",\"warningMessage\":\"Ödemeniz bankanız tarafından onaylanmadı.\"}";
            }
            return Store.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>3D Secure</title></head><body>"
                    + "<p>" + (approved ? "Ödemeniz onaylandı." : "Ödemeniz onaylanmadı.") + "</p>"
                    + "<script id=\"payment-event\" type=\"application/json\">" + event + "</script>"
                    + "<script>NativeJavascriptInterface.postMessage(document.getElementById('payment-event').textContent);</script>"
                    + "</body></html>");
        }
    }

    /** The app's report of the BKM Express return; BKM's answer is approved only where a test allowed payments. */
    private Store.Reply bkmStatus(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null || !"pending".equals(c.externalPayment) || !"bkm_express".equals(c.paymentCode)) {
                return fail(404, "Ödeme işlemi bulunamadı.");
            }
            if (!"true".equals(r.param("bkm_result")) || !paymentsApproved) {
                c.externalPayment = "declined";
                return fail(1, "BKM Express ödemeniz tamamlanmadı.");
            }
            c.externalPayment = "approved";
            return ok(null, obj("order_id", c.orderId));
        }
    }

    /** Makes the order of a payment approved outside the app (3-D page or BKM Express). */
    private Store.Reply checkoutSuccess(Store.Request r) {
        synchronized (store) {
            Checkout c = checkout(r);
            if (c == null) {
                return noCheckout(r);
            }
            if (!"approved".equals(c.externalPayment)) {
                return fail(1, "Ödemeniz onaylanmadı.");
            }
            String error = notConfirmable(c, c.paymentCode);
            if (error != null) {
                return fail(422, error);
            }
            Order order = placeOrder(r, c, "2");
            return orderReply(r, order, obj("order_id", order.id));
        }
    }

    /** The shop a shop purchase is picked up in, as the product routes list it (DeliveryPointModel keys), or null. */
    private JsonObject pickupShop(Store.Request r, Checkout c) {
        ProductRoutes product = ProductRoutes.of(store);
        Function<Store.Request, Store.Reply> shops = routes.get("mobile/product/buyItFromStoreShippingCompanies");
        if (product == null || shops == null || product.activity(r.account).getPickupShopId() == null) {
            return null;
        }
        Store.Request q = new Store.Request();
        q.method = "GET";
        q.path = "/index.php";
        q.baseUrl = r.baseUrl;
        q.session = r.session;
        q.account = r.account;
        q.params.put("product_id", List.of(c.lines.get(0).productId));
        JsonObject envelope = JsonParser.parseString(new String(shops.apply(q).body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!envelope.get("success").getAsBoolean()) {
            return null;
        }
        String id = "" + product.activity(r.account).getPickupShopId();
        for (JsonElement point : envelope.getAsJsonObject("data").getAsJsonArray("delivery_points")) {
            if (point.getAsJsonObject().get("delivery_point_id").getAsString().equals(id)) {
                return point.getAsJsonObject();
            }
        }
        return null;
    }

    /** The answer of a confirmed order: its message, the data, and for a shop purchase the pickup details. */
    private static Store.Reply orderReply(Store.Request r, Order order, JsonElement data) {
        JsonObject envelope = Store.success(completeMessage(order), data);
        if (order.pickupPoint != null) {
            envelope.add("delivery_point_success", obj("order_id", order.id, "tracking_number", "MGZ" + order.id,
                    "qr_src", Store.image(r, "qr", order.id), "address", order.pickupPoint.get("address"),
                    "address_location_link", order.pickupPoint.get("map_url"), "delivery_point", order.pickupPoint));
        }
        return Store.Reply.json(200, envelope);
    }

    private static String completeMessage(Order order) {
        return "Siparişiniz alındı.<br/>Sipariş numaranız: <b>" + order.id + "</b>";
    }

    /**
     * Turns the checkout into an order: the products leave the stock and the cart, points-catalog
     * products are paid with points, and the checkout ends.
     */
    private Order placeOrder(Store.Request r, Checkout c, String statusId) {
        Store.Account account = r.account;
        Costs k = costs(c);
        JsonObject shop = c.fromStore ? pickupShop(r, c) : null;
        if (shop != null) {
            k.carrierName = shop.get("name").getAsString();
        }
        JsonObject method = data.paymentMethods.stream().filter(m -> m.get("code").getAsString().equals(c.paymentCode))
                .findFirst().orElse(obj("title", c.paymentCode));
        String code = "cod".equals(c.paymentCode) ? String.format(Locale.ROOT, "%04d", random.nextInt(10000)) : null;
        Order order = new Order(c.orderId, account, c, k, method.get("title").getAsString(), code, data.deliveryPointCarrier);
        order.statusId = statusId;
        order.pickupPoint = shop;
        for (Store.CartLine l : c.lines) {
            Store.Product p = store.products.get(l.productId);
            // a points-catalog line is paid with the customer's points, not in TL
            order.lines.add(new OrderLine(p.id, p.name, l.quantity, l.isPointsCatalog() ? 0 : p.price));
            if (l.isPointsCatalog()) {
                AccountRoutes.spendPoints(account, p.catalogPoints * l.quantity, order.id, p.id, p.name + " puanla alındı");
            }
            p.stock -= l.quantity;
            p.purchased += l.quantity;
            if (!c.fromStore) {
                account.cart.removeIf(line -> line.active && line.productId.equals(l.productId));
            }
        }
        account.orders.add(order);
        account.checkout = null;
        checkouts.remove(account);
        return order;
    }
}
