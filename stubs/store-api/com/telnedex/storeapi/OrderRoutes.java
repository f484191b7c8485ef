/*
 * Orders of the store-API stand-in (see Store and StoreApiServer; not shipped with the app): the seed
 * orders of orders.json plus what the customer does to them (cancel, cancel some lines, return, confirm a
 * cash-on-delivery order by SMS code, settle missing items, write to support, order again). Every answer
 * is computed from that state and the request, with the keys of the app's order models.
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class OrderRoutes {

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final int PAGE_SIZE = 10;
    private static final Map<Store, OrderRoutes> BY_STORE = new WeakHashMap<>();

    // ---- seed shapes (keys of orders.json) ----

    static final class Seed {
        List<Status> statuses;
        List<Named> paymentMethods;
        List<Carrier> carriers;
        String bankTransferInformationId;
        List<Reason> returnReasons;
        Label returnAddress;
        /** The seed customer's address, as the address list gives it (AddressModel keys). */
        JsonObject address;
        List<Order> orders;
    }

    static final class Status {
        String id;
        String name;
        String detail;
        String info;
    }

    static final class Named {
        String code;
        String name;
    }

    static final class Carrier {
        String code;
        String name;
        double fee;
    }

    static final class Reason {
        String returnReasonId;
        String name;
        boolean isRequiredComment;
    }

    static final class Label {
        String owner;
        String address;
        String telephone;
        String fax;
    }

    /** One order line; cancelled and returned count pieces out of quantity. */
    static final class Line {
        String productId;
        int quantity;
        Integer found;
        String orderProductId;
        double price;
        int cancelled;
        int returned;

        int active() {
            return quantity - cancelled;
        }

        int returnable() {
            return active() - returned;
        }
    }

    /** One order and what has happened to it: a seed order, or one placed through checkout (placed). */
    public static final class Order {
        String id;
        String customerId;
        String dateAdded;
        String statusId;
        String paymentCode;
        String paymentName;
        String carrier;
        String carrierName;
        double shippingFee;
        /** Further totals of a placed order: {code, title, amount}. */
        List<Object[]> extraTotals = new ArrayList<>();
        JsonObject shippingAddress;
        JsonObject paymentAddress;
        String trackingNumber;
        String deliveryCode;
        String validationCode;
        List<Line> lines;
        CheckoutRoutes.Order placed;
        /** Key of the order's pages (agreements, status steps), which web views open without the app's session. */
        String pageKey;
        List<String[]> history = new ArrayList<>();
        List<String[]> messages = new ArrayList<>();
        List<String> returns = new ArrayList<>();
        String settlement;
        int smsSent;

        public String getStatusId() {
            return statusId;
        }

        public String getValidationCode() {
            return validationCode;
        }

        /** Support messages as {subject, message}. */
        public List<String[]> getMessages() {
            return messages;
        }

        /** Quantity of the product still on the order (not cancelled). */
        public int activeQuantity(String productId) {
            return lines.stream().filter(l -> l.productId.equals(productId)).mapToInt(Line::active).sum();
        }

        /** Quantity of the product the customer asked to send back. */
        public int returnedQuantity(String productId) {
            return lines.stream().filter(l -> l.productId.equals(productId)).mapToInt(l -> l.returned).sum();
        }
    }

    private final Store store;
    private final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<CheckoutRoutes.Order, Order> placed = new IdentityHashMap<>();
    private boolean statusFilter;

    private OrderRoutes(Store store) {
        this.store = store;
        seed = SEED_GSON.fromJson(new InputStreamReader(OrderRoutes.class.getResourceAsStream("orders.json"),
                StandardCharsets.UTF_8), Seed.class);
        for (Order o : seed.orders) {
            for (int i = 0; i < o.lines.size(); i++) {
                Line l = o.lines.get(i);
                l.orderProductId = o.id + (i + 1);
                l.price = store.products.get(l.productId).price;
            }
            Carrier carrier = seed.carriers.stream().filter(c -> c.code.equals(o.carrier)).findFirst().orElseThrow();
            o.carrierName = carrier.name;
            o.shippingFee = subTotal(o) >= store.seed.settings.freeShippingLimit ? 0 : carrier.fee;
            o.paymentName = seed.paymentMethods.stream().filter(m -> m.code.equals(o.paymentCode)).map(m -> m.name)
                    .findFirst().orElseThrow();
            o.shippingAddress = seed.address;
            o.paymentAddress = seed.address;
            o.pageKey = key();
            o.history.add(new String[]{o.dateAdded, "Sipariş Alındı", "Siparişiniz alındı."});
            if (!"1".equals(o.statusId) && !"2".equals(o.statusId)) {
                o.history.add(new String[]{o.dateAdded, status(o).name, status(o).detail});
            }
        }
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        OrderRoutes orders = new OrderRoutes(store);
        synchronized (BY_STORE) {
            BY_STORE.put(store, orders);
        }
        routes.put("mobile/account/order", orders::orderList);
        routes.put("mobile/account/orderInfo", orders::orderDetail);
        routes.put("mobile/account/reorder", orders::reorder);
        routes.put("mobile/account/orderCancel", orders::cancel);
        routes.put("mobile/order/sendCancellationRequest", orders::cancellationRequest);
        routes.put("mobile/account/cancelSelectedProductsFromOrder", orders::cancelLines);
        routes.put("mobile/return_reason/getReturnReasons", r -> Store.ok(null, Store.array(orders.seed.returnReasons,
                x -> Store.obj("return_reason_id", x.returnReasonId, "name", x.name, "is_required_comment", x.isRequiredComment))));
        routes.put("POST /order/{id}/return", orders::orderReturn);
        routes.put("mobile/account/return_label", orders::returnLabel);
        routes.put("mobile/account/sendEditorMessage", orders::supportMessage);
        routes.put("mobile/account/checkCodValidationCode", orders::confirmByCode);
        routes.put("GET /orders/{id}/send-sms", orders::sendCode);
        routes.put("mobile/order_solution_status/edit", orders::settleMissing);
        routes.put("account/order/agreement", orders::agreementPage);
        routes.put("account/order/workflow", orders::workflowPage);
        routes.put("cargo/track", orders::trackingPage);
    }

    /**
     * The order list's form: by default it answers by dates (date_options and filter_date); on, as a
     * server of the app's first version, by statuses (order_status_types and filter_status_id).
     */
    public static void setStatusFilter(Store store, boolean on) {
        synchronized (store) {
            of(store).statusFilter = on;
        }
    }

    /** The orders of the store-API stand-in that runs with this store, for tests that check what it holds. */
    public static OrderRoutes of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    public Order order(String id) {
        synchronized (store) {
            return allOrders().stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
        }
    }

    // ---- lookups ----

    private Status status(Order o) {
        return seed.statuses.stream().filter(s -> s.id.equals(o.statusId)).findFirst().orElseGet(() -> {
            Status unknown = new Status();
            unknown.id = o.statusId;
            unknown.name = "Durum " + o.statusId;
            unknown.detail = "";
            return unknown;
        });
    }

    /** The seed orders and the orders placed through checkout (Store.Account.orders), of all customers. */
    private List<Order> allOrders() {
        List<Order> all = new ArrayList<>(seed.orders);
        for (Store.Account a : store.accounts.values()) {
            for (CheckoutRoutes.Order p : a.orders) {
                Order o = placed.computeIfAbsent(p, this::adopt);
                // the checkout keeps the status of its orders too (payment confirmations)
                o.statusId = p.statusId == null ? "2" : p.statusId;
                all.add(o);
            }
        }
        return all;
    }

    /** The after-sale view of an order placed through checkout. */
    private Order adopt(CheckoutRoutes.Order p) {
        Order o = new Order();
        o.id = p.id;
        o.customerId = p.customerId;
        o.dateAdded = p.dateAdded;
        o.paymentCode = p.paymentCode;
        o.paymentName = p.paymentTitle;
        o.carrier = p.carrier;
        o.carrierName = p.carrierName;
        o.shippingFee = p.shippingFee;
        addExtraTotal(o, "package", p.packageName.isEmpty() ? "Paket" : p.packageName, p.packagePrice);
        addExtraTotal(o, "cod_fee", "Kapıda Ödeme Bedeli", p.codFee);
        addExtraTotal(o, "installment_fee", "Vade Farkı", p.installmentFee);
        o.shippingAddress = p.shippingAddress;
        o.paymentAddress = p.paymentAddress;
        o.validationCode = p.validationCode;
        o.lines = new ArrayList<>();
        for (CheckoutRoutes.OrderLine pl : p.lines) {
            Line l = new Line();
            l.productId = pl.productId;
            l.quantity = pl.quantity;
            l.price = pl.price;
            l.orderProductId = o.id + (o.lines.size() + 1);
            o.lines.add(l);
        }
        o.history.add(new String[]{o.dateAdded, "Sipariş Alındı", "Siparişiniz alındı."});
        o.placed = p;
        o.pageKey = key();
        return o;
    }

    private String key() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static void addExtraTotal(Order o, String code, String title, double amount) {
        if (amount > 0) {
            o.extraTotals.add(new Object[]{code, title, amount});
        }
    }

    private List<Order> ordersOf(Store.Request r) {
        return allOrders().stream().filter(o -> o.customerId.equals(r.account.customer.id))
                .sorted(Comparator.comparing((Order o) -> o.dateAdded).reversed()).collect(Collectors.toList());
    }

    /** The signed-in customer's order named by the order_id parameter (or the path), or null. */
    private Order orderOf(Store.Request r, String id) {
        String wanted = id == null ? "" : id.trim();
        return ordersOf(r).stream().filter(o -> o.id.equals(wanted)).findFirst().orElse(null);
    }

    private static String orderIdText(Order o) {
        return "KY" + o.id;
    }

    private static String shown(String stored) {
        return LocalDateTime.parse(stored, STORED).format(SHOWN);
    }

    private static String now() {
        return LocalDateTime.now().format(STORED);
    }

    private void setStatus(Order o, String statusId, String comment) {
        o.statusId = statusId;
        if (o.placed != null) {
            o.placed.statusId = statusId;
        }
        o.history.add(new String[]{now(), status(o).name, comment});
    }

    private double subTotal(Order o) {
        return o.lines.stream().mapToDouble(l -> l.price * l.active()).sum();
    }

    private double shipping(Order o) {
        return pieces(o) == 0 ? 0 : o.shippingFee;
    }

    private double total(Order o) {
        return subTotal(o) + shipping(o) + (pieces(o) == 0 ? 0 : o.extraTotals.stream().mapToDouble(t -> (double) t[2]).sum());
    }

    private int pieces(Order o) {
        return o.lines.stream().mapToInt(Line::active).sum();
    }

    private boolean cancellable(Order o) {
        return ("1".equals(o.statusId) || "2".equals(o.statusId)) && pieces(o) > 0;
    }

    /** A paid bank transfer is refunded to the account the customer names; the rest directly. */
    private int cancelType(Order o) {
        return !cancellable(o) ? 0 : "bank_transfer".equals(o.paymentCode) && "2".equals(o.statusId) ? 2 : 1;
    }

    private boolean editable(Order o) {
        return "2".equals(o.statusId) && pieces(o) > 1;
    }

    private boolean returnable(Order o) {
        return "8".equals(o.statusId) && o.lines.stream().anyMatch(l -> l.returnable() > 0);
    }

    private static boolean reorderable(Order o) {
        return "7".equals(o.statusId) || "8".equals(o.statusId);
    }

    private static boolean supportable(Order o) {
        return !"7".equals(o.statusId);
    }

    private double missingAmount(Order o) {
        return o.lines.stream().filter(l -> l.found != null && l.found < l.active())
                .mapToDouble(l -> l.price * (l.active() - l.found)).sum();
    }

    // ---- list and detail ----

    private Store.Reply orderList(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        if (!statusFilter) {
            return datedOrderList(r);
        }
        // A server of the app's first version: it filters by status (filter_status_id) and offers
        // its statuses; it sends no date_options, which would switch the app to its date filter.
        List<Order> all = ordersOf(r);
        String statusFilter = r.param("filter_status_id", "0");
        List<Order> found = all.stream().filter(o -> "0".equals(statusFilter) || o.statusId.equals(statusFilter))
                .collect(Collectors.toList());
        int page = Math.max(0, r.intParam("page", 0));
        List<Order> pageItems = found.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());

        JsonArray statusTypes = new JsonArray();
        statusTypes.add(Store.obj("filter_status_id", "0", "status", "Tüm Siparişler"));
        all.stream().map(o -> o.statusId).distinct().sorted(Comparator.comparingInt(Integer::parseInt))
                .forEach(id -> statusTypes.add(Store.obj("filter_status_id", id, "status",
                        seed.statuses.stream().filter(s -> s.id.equals(id)).findFirst().orElseThrow().name)));

        return Store.ok(null, Store.obj(
                "orders", Store.array(pageItems, o -> orderListJson(r, o)),
                "order_status_types", statusTypes,
                "filtered_orders", "<b>" + found.size() + "</b> sipariş listeleniyor",
                "total_orders", "Toplam " + all.size() + " siparişiniz var."));
    }

    /**
     * The order list of a server of the app's newer version: date ranges (date_options, each with its
     * count) instead of statuses, filtered by filter_date; without one (the app's first request) all
     * orders. Its order-number search is the order detail route.
     */
    private Store.Reply datedOrderList(Store.Request r) {
        List<Order> all = ordersOf(r);
        LocalDateTime now = LocalDateTime.now();
        List<String[]> ranges = new ArrayList<>();
        ranges.add(new String[]{"all", "Tüm Siparişler"});
        ranges.add(new String[]{"30", "Son 30 Gün"});
        ranges.add(new String[]{"180", "Son 6 Ay"});
        int oldest = all.stream().mapToInt(o -> LocalDateTime.parse(o.dateAdded, STORED).getYear()).min().orElse(now.getYear());
        for (int year = now.getYear(); year >= oldest; year--) {
            ranges.add(new String[]{"" + year, "" + year});
        }
        String wanted = r.param("filter_date", "");
        String selected = ranges.stream().anyMatch(x -> x[0].equals(wanted)) ? wanted : "all";
        JsonArray options = new JsonArray();
        for (String[] range : ranges) {
            long count = all.stream().filter(o -> inRange(o, range[0], now)).count();
            options.add(Store.obj("id", range[0], "label", range[1], "count", count, "selected", range[0].equals(selected),
                    "active", count > 0));
        }
        List<Order> found = all.stream().filter(o -> inRange(o, selected, now)).collect(Collectors.toList());
        int page = Math.max(0, r.intParam("page", 0));
        List<Order> pageItems = found.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
        return Store.ok(null, Store.obj(
                "orders", Store.array(pageItems, o -> orderListJson(r, o)),
                "date_options", options,
                "filtered_orders", "<b>" + found.size() + "</b> sipariş listeleniyor",
                "total_orders", "Toplam " + all.size() + " siparişiniz var."));
    }

    /** Whether the order falls in a date range of the list: all, the last 30 or 180 days, or a year. */
    private static boolean inRange(Order o, String range, LocalDateTime now) {
        LocalDateTime added = LocalDateTime.parse(o.dateAdded, STORED);
        switch (range) {
            case "all":
                return true;
            case "30":
            case "180":
                return added.isAfter(now.minusDays(Integer.parseInt(range)));
            default:
                return added.getYear() == Integer.parseInt(range);
        }
    }

    private JsonObject orderListJson(Store.Request r, Order o) {
        Status s = status(o);
        return Store.obj("order_id", o.id, "order_id_text", orderIdText(o), "date_added", shown(o.dateAdded),
                "name", r.account.customer.firstname + " " + r.account.customer.lastname,
                "info", s.info == null ? "" : s.info, "status", s.name, "products", pieces(o),
                "total", Store.money(total(o)), "reorderable", reorderable(o),
                "show_support_button", supportable(o), "order_status_id", o.statusId, "order_status_color_id", "1");
    }

    private Store.Reply orderDetail(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        return Store.ok(null, orderDetailJson(r, o));
    }

    private JsonObject orderDetailJson(Store.Request r, Order o) {
        Status s = status(o);
        Store.Customer c = r.account.customer;
        String trackingLink = o.trackingNumber != null && ("4".equals(o.statusId) || "8".equals(o.statusId))
                ? r.baseUrl + "index.php?route=cargo/track&tracking_number=" + o.trackingNumber : "";
        boolean showDeliveryCode = o.deliveryCode != null && "4".equals(o.statusId);
        JsonObject info = Store.obj(
                "order_id", o.id, "order_id_text", orderIdText(o), "firstname", c.firstname, "lastname", c.lastname,
                "email", c.email, "date_added", shown(o.dateAdded),
                "order_status", s.name, "order_status_id", o.statusId, "order_status_detail", s.detail,
                "payment_method", o.paymentName, "payment_code", o.paymentCode,
                "shipping_code", o.carrier, "shipping_tracing_number", o.trackingNumber == null ? "" : o.trackingNumber,
                "shipping_tracing_link", trackingLink,
                "show_shipping_delivery_verify_code", showDeliveryCode,
                "shipping_delivery_verify_code_html", showDeliveryCode
                        ? "<p>Teslimat noktasında bu kodu söyleyin:</p><h2>" + o.deliveryCode + "</h2>" : "",
                "is_delivery_point_order", "38".equals(o.carrier),
                "cancel_type", cancelType(o), "is_cancellable", cancellable(o),
                "is_order_editable", editable(o),
                "terms_and_conditions_url", "index.php?route=account/order/agreement&type=distance_sales&order_id=" + o.id
                        + "&key=" + o.pageKey + "&webview=1",
                "pre_information_url", "index.php?route=account/order/agreement&type=pre_information&order_id=" + o.id
                        + "&key=" + o.pageKey + "&webview=1",
                "order_status_workflow_link", "index.php?route=account/order/workflow&order_id=" + o.id + "&key=" + o.pageKey
                        + "&webview=1");
        addAddress(info, "shipping_", o.shippingAddress);
        addAddress(info, "payment_", o.paymentAddress);

        JsonArray totals = new JsonArray();
        totals.add(Store.obj("code", "sub_total", "title", "Ara Toplam", "text", Store.money(subTotal(o))));
        totals.add(Store.obj("code", "shipping", "title", o.carrierName, "text",
                shipping(o) == 0 ? "Ücretsiz" : Store.money(shipping(o))));
        if (pieces(o) > 0) {
            o.extraTotals.forEach(t -> totals.add(Store.obj("code", t[0], "title", t[1], "text", Store.money((double) t[2]))));
        }
        totals.add(Store.obj("code", "total", "title", "Toplam", "text", Store.money(total(o))));

        JsonObject detail = Store.obj(
                "order_info", info,
                "order_info_text", s.info == null ? "" : s.info,
                "new_products", Store.array(o.lines, l -> lineJson(r, o, l)),
                "histories", Store.array(o.history, h -> Store.obj("date_added", shown(h[0]), "status", h[1], "comment", h[2])),
                "totals", totals,
                "is_returnable", returnable(o),
                "show_support_button", supportable(o),
                "show_order_cancel_button", cancellable(o),
                "show_request_cancelable_button", "4".equals(o.statusId),
                "campaigns_title", "",
                "campaigns", new JsonArray(),
                "text_shipping_tracking", !trackingLink.isEmpty() ? "Kargo takip no: <b>" + o.trackingNumber + "</b>"
                        : showDeliveryCode ? "Teslimat kodunuzu görmek için dokunun." : "");
        if ("bank_transfer".equals(o.paymentCode) && !"7".equals(o.statusId)) {
            detail.addProperty("bank_transfer_information_id", Integer.parseInt(seed.bankTransferInformationId));
        }
        if ("1".equals(o.statusId) && o.validationCode != null) {
            detail.add("validation_code", Store.obj("order_status_id", o.statusId, "column_validation_code", "Onay Kodu",
                    "text_validation_code", "Telefonunuza gönderilen onay kodunu giriniz.",
                    "button_confirm_validation_code", "Siparişi Onayla"));
        }
        if ("3".equals(o.statusId)) {
            String missing = Store.money(missingAmount(o));
            long missingLines = o.lines.stream().filter(l -> l.found != null && l.found < l.active()).count();
            detail.add("order_solution_status", Store.obj(
                    "text_products_status", "Siparişinizdeki <b>" + missingLines + "</b> ürün tedarik edilemedi.",
                    "text_order_next_state_description", "Tercihinizden sonra diğer ürünleriniz kargoya verilecek.",
                    "button_apply", "Tercihimi Kaydet",
                    "text_order_products_added_to_wishlist", "",
                    "text_debt_cheque", "Eksik ürünlerin tutarı (" + missing + ") hediye çeki olarak tanımlansın",
                    "text_debt_money", "Eksik ürünlerin tutarı (" + missing + ") iade edilsin",
                    "debt", missing,
                    "is_debt_cheque_option_visible", true,
                    "text_confirm", "",
                    "text_note", "İadenin yapılacağı banka hesabının bilgilerini giriniz."));
        }
        return detail;
    }

    /** The order's copy of an address (AddressModel keys) under the prefix of OrderDetailInfoModel. */
    private static void addAddress(JsonObject info, String prefix, JsonObject address) {
        String[][] keys = {{"title", "title"}, {"firstname_companyname", "firstname_companyname"},
                {"lastname_title", "lastname_title"}, {"address", "address"}, {"district", "district"}, {"county", "county"},
                {"zone", "zone"}, {"country", "country"}, {"postcode", "postcode"}, {"telephone", "telephone"},
                {"mobile_telephone", "mobile_telephone"}, {"company_id", "company_id"}, {"tax_id", "tax_id"},
                {"address_type_id", "address_type_id"}};
        for (String[] k : keys) {
            JsonElement value = address == null ? null : address.get(k[0]);
            info.addProperty(prefix + k[1], value == null || value.isJsonNull() ? "" : value.getAsString());
        }
    }

    private static String text(JsonObject address, String key) {
        JsonElement value = address == null ? null : address.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject lineJson(Store.Request r, Order o, Line l) {
        Store.Product p = store.products.get(l.productId);
        String statusText = "";
        String statusId = "";
        if (l.active() == 0) {
            statusText = "İptal Edildi";
            statusId = "2";
        } else if (l.returned > 0) {
            statusText = "İade Talebi Alındı (" + l.returned + " adet)";
            statusId = "3";
        } else if ("3".equals(o.statusId) && l.found != null && l.found < l.active()) {
            statusText = "Tedarik Edilemedi";
            statusId = "5";
        } else if (l.cancelled > 0) {
            statusText = l.cancelled + " adet iptal edildi";
            statusId = "2";
        }
        JsonObject line = Store.obj("order_product_id", l.orderProductId, "order_product_status_id", statusId,
                "order_product_status", statusText, "product_id", p.id, "name", p.name, "image", Store.image(r, "product", p.id),
                "price", Store.money(l.price), "quantity", "" + l.active(), "total", Store.money(l.price * l.active()),
                "returnable", "8".equals(o.statusId) && l.returnable() > 0, "product_type", "1",
                "editable", editable(o) && l.active() > 0, "child_products", new JsonArray());
        if ("3".equals(o.statusId) && l.found != null) {
            line.addProperty("found_quantity", "" + l.found);
        }
        return line;
    }

    // ---- changes ----

    private Store.Reply reorder(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        List<String> added = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (Line l : o.lines) {
            Store.Product p = store.products.get(l.productId);
            // a cancelled line is ordered again in its first quantity
            int wanted = l.active() > 0 ? l.active() : l.quantity;
            Store.CartLine line = r.account.cart.stream().filter(c -> c.productId.equals(p.id)).findFirst().orElse(null);
            int total = wanted + (line == null ? 0 : line.quantity);
            if (total > p.stock) {
                missing.add(p.name);
                continue;
            }
            if (line == null) {
                r.account.cart.add(new Store.CartLine("p" + p.id, p.id, wanted));
            } else {
                line.quantity = total;
                line.active = true;
            }
            added.add(p.name);
        }
        if (added.isEmpty()) {
            return Store.fail(1, "Siparişteki ürünlerin stoğu kalmadı: " + String.join(", ", missing));
        }
        String message = added.size() + " ürün sepetinize eklendi."
                + (missing.isEmpty() ? "" : " Stokta olmayanlar: " + String.join(", ", missing));
        return Store.ok(message, Store.obj("cart_count", Store.cartCount(r.account.cart),
                "total", Store.money(store.subTotal(r.account.cart))));
    }

    private Store.Reply cancel(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        JsonObject state = Store.obj("cancellable", cancellable(o), "cancel_type", cancelType(o));
        if (!cancellable(o)) {
            return fail(1, "Siparişiniz <b>" + status(o).name + "</b> durumunda olduğu için iptal edilemez.", state);
        }
        if (!("" + cancelType(o)).equals(r.param("cancel_type", ""))) {
            return fail(1, "İptal yöntemi siparişinize uymuyor, lütfen sayfayı yenileyin.", state);
        }
        String refund = "";
        if (cancelType(o) == 2) {
            for (String field : new String[]{"firstname", "lastname", "bankname", "iban"}) {
                if (r.param(field, "").trim().isEmpty()) {
                    return fail(1, "Lütfen banka bilgilerinin tamamını giriniz.", state);
                }
            }
            refund = " " + Store.money(total(o)) + " tutarındaki ödemeniz " + r.param("bankname").trim()
                    + " hesabınıza (" + r.param("iban").trim() + ") iade edilecek.";
        }
        for (Line l : o.lines) {
            store.products.get(l.productId).stock += l.active();
            l.cancelled = l.quantity;
        }
        setStatus(o, "7", "Sipariş müşteri isteğiyle iptal edildi.");
        return Store.ok("Siparişiniz iptal edildi." + refund, Store.obj("order_id", o.id, "order_status_id", o.statusId));
    }

    private static Store.Reply fail(int code, String message, JsonElement data) {
        JsonObject o = Store.failure(code, message);
        o.add("data", data);
        return Store.Reply.json(200, o);
    }

    private Store.Reply cancellationRequest(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        if (!"4".equals(o.statusId)) {
            return Store.fail(1, "Bu sipariş için iptal talebi oluşturulamaz.");
        }
        setStatus(o, "9", "İptal talebi kargo firmasına iletildi.");
        return Store.ok("İptal talebiniz alındı. Kargo size ulaşmadan geri çağrılacak.", Store.obj("order_id", o.id));
    }

    private Store.Reply cancelLines(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        if (!editable(o)) {
            return Store.fail(1, "Bu siparişteki ürünler artık iptal edilemez.");
        }
        JsonObject wanted;
        try {
            wanted = JsonParser.parseString(r.param("order_product_ids", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Store.fail(422, "İptal edilecek ürünler okunamadı.");
        }
        if (wanted.size() == 0) {
            return Store.fail(1, "Lütfen iptal edilecek en az bir ürün seçiniz.");
        }
        int total = 0;
        for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
            Line l = o.lines.stream().filter(x -> x.orderProductId.equals(e.getKey())).findFirst().orElse(null);
            int quantity = e.getValue().getAsInt();
            if (l == null || quantity < 1 || quantity > l.active()) {
                return Store.fail(1, "Seçilen ürün adedi siparişte yok.");
            }
            total += quantity;
        }
        if (total >= pieces(o)) {
            return Store.fail(15, "Siparişteki tüm ürünleri seçtiniz. Siparişin tamamını iptal etmek ister misiniz?");
        }
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
            Line l = o.lines.stream().filter(x -> x.orderProductId.equals(e.getKey())).findFirst().orElseThrow();
            int quantity = e.getValue().getAsInt();
            l.cancelled += quantity;
            store.products.get(l.productId).stock += quantity;
            names.add(store.products.get(l.productId).name + " (" + quantity + " adet)");
        }
        o.history.add(new String[]{now(), status(o).name, "İptal edilen ürünler: " + String.join(", ", names)});
        return Store.ok("Seçtiğiniz ürünler iptal edildi: " + String.join(", ", names) + ".",
                Store.obj("order_id", o.id, "total", Store.money(total(o))));
    }

    private Store.Reply orderReturn(Store.Request r) {
        if (r.account == null) {
            return Store.tokenFail(401, "Oturum bulunamadı.");
        }
        Order o = orderOf(r, r.path.replaceAll(".*/order/(\\d+)/return$", "$1"));
        if (o == null) {
            return Store.tokenFail(404, "Sipariş bulunamadı.");
        }
        if (!returnable(o)) {
            return Store.tokenFail(400, "Bu sipariş için iade talebi oluşturulamaz.");
        }
        for (String field : new String[]{"firstname", "lastname", "email", "telephone"}) {
            if (r.param(field, "").trim().isEmpty()) {
                return Store.tokenFail(400, "Lütfen iletişim bilgilerinizi eksiksiz giriniz.");
            }
        }
        Reason reason = seed.returnReasons.stream().filter(x -> x.returnReasonId.equals(r.param("return_reason_id", "")))
                .findFirst().orElse(null);
        if (reason == null) {
            return Store.tokenFail(400, "Lütfen iade nedeni seçiniz.");
        }
        if (reason.isRequiredComment && r.param("comment", "").trim().isEmpty()) {
            return Store.tokenFail(400, "Lütfen iade detayı giriniz.");
        }
        JsonObject quantities;
        JsonObject openeds;
        try {
            quantities = JsonParser.parseString(r.param("quantities", "{}")).getAsJsonObject();
            openeds = JsonParser.parseString(r.param("openeds", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Store.tokenFail(400, "İade edilecek ürünler okunamadı.");
        }
        if (quantities.size() == 0) {
            return Store.tokenFail(400, "Lütfen iade edilecek ürünleri seçiniz.");
        }
        for (Map.Entry<String, JsonElement> e : quantities.entrySet()) {
            Line l = o.lines.stream().filter(x -> x.productId.equals(e.getKey())).findFirst().orElse(null);
            int quantity = e.getValue().getAsInt();
            if (l == null || quantity < 1 || quantity > l.returnable()) {
                return Store.tokenFail(400, "Seçilen ürün adedi iade edilemez.");
            }
        }
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : quantities.entrySet()) {
            Line l = o.lines.stream().filter(x -> x.productId.equals(e.getKey())).findFirst().orElseThrow();
            int quantity = e.getValue().getAsInt();
            l.returned += quantity;
            boolean opened = openeds.has(e.getKey()) && "1".equals(openeds.get(e.getKey()).getAsString());
            names.add(store.products.get(l.productId).name + " (" + quantity + " adet" + (opened ? ", açılmış" : "") + ")");
        }
        String returnId = "R" + o.id + "-" + (o.returns.size() + 1);
        o.returns.add(returnId + ": " + reason.name + ": " + String.join(", ", names));
        o.history.add(new String[]{now(), status(o).name, "İade talebi: " + String.join(", ", names)});
        return Store.tokenOk("İade talebiniz alındı (" + returnId + "). Ürünleri iade etiketiyle kargoya verebilirsiniz.",
                Store.obj("return_id", returnId, "order_id", o.id));
    }

    private Store.Reply returnLabel(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        if (!"8".equals(o.statusId)) {
            return Store.fail(1, "Teslim edilmemiş siparişler için iade etiketi alınamaz.");
        }
        Label l = seed.returnAddress;
        return Store.ok(null, Store.obj("order_id", "Sipariş No: " + orderIdText(o), "owner", l.owner,
                "address", l.address, "telephone", l.telephone, "fax", l.fax));
    }

    private Store.Reply supportMessage(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        String subject = r.param("subject", "").trim();
        String message = r.param("message", "").trim();
        if (subject.length() < 3 || subject.length() > 50) {
            return Store.fail(1, "Konu 3 ile 50 karakter arasında olmalıdır.");
        }
        if (message.length() < 3 || message.length() > 280) {
            return Store.fail(1, "Mesaj 3 ile 280 karakter arasında olmalıdır.");
        }
        if (!supportable(o)) {
            return Store.fail(99, "İptal edilen siparişler için mesaj gönderilemez.");
        }
        o.messages.add(new String[]{subject, message});
        return Store.ok("Mesajınız " + orderIdText(o) + " numaralı sipariş için müşteri hizmetlerine iletildi.",
                Store.obj("order_id", o.id, "message_count", o.messages.size()));
    }

    private Store.Reply confirmByCode(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        if (!"1".equals(o.statusId)) {
            return Store.fail(1, "Siparişiniz zaten onaylanmış.");
        }
        String code = r.param("validation_code", "").trim();
        if (code.isEmpty()) {
            return Store.fail(1, "Lütfen onay kodunu giriniz.");
        }
        if (!code.equals(o.validationCode)) {
            return Store.fail(1, "Onay kodu hatalı.");
        }
        o.validationCode = null;
        setStatus(o, "2", "Sipariş SMS koduyla onaylandı.");
        return Store.ok("Siparişiniz onaylandı, hazırlanmaya başlandı.", Store.obj("order_id", o.id, "order_status_id", o.statusId));
    }

    private Store.Reply sendCode(Store.Request r) {
        if (r.account == null) {
            return Store.tokenFail(401, "Oturum bulunamadı.");
        }
        Order o = orderOf(r, r.path.replaceAll(".*/orders/(\\d+)/send-sms$", "$1"));
        if (o == null) {
            return Store.tokenFail(404, "Sipariş bulunamadı.");
        }
        if (!"1".equals(o.statusId)) {
            return Store.tokenFail(400, "Siparişiniz onay beklemiyor.");
        }
        o.validationCode = String.format("%04d", random.nextInt(10000));
        o.smsSent++;
        String phone = text(o.paymentAddress, "mobile_telephone");
        return Store.tokenOk("Onay kodu ***" + phone.substring(phone.length() - 4) + " numaralı telefonunuza gönderildi.",
                Store.obj("order_id", o.id));
    }

    private Store.Reply settleMissing(Store.Request r) {
        if (r.account == null) {
            return Store.loginRequired();
        }
        Order o = orderOf(r, r.param("order_id"));
        if (o == null) {
            return Store.fail(404, "Sipariş bulunamadı.");
        }
        if (!"3".equals(o.statusId)) {
            return Store.fail(1, "Bu sipariş için tercih beklenmiyor.");
        }
        String debt = r.param("debt", "");
        String amount = Store.money(missingAmount(o));
        String message;
        if ("1".equals(debt)) {
            o.settlement = "Hediye çeki: " + amount;
            message = amount + " tutarında hediye çekiniz hesabınıza tanımlandı. Diğer ürünleriniz kargoya verilecek.";
        } else if ("2".equals(debt)) {
            if ("bank_transfer".equals(o.paymentCode)) {
                for (String field : new String[]{"bank_transfer_firstname", "bank_transfer_lastname", "bank_transfer_bankname",
                        "bank_transfer_iban"}) {
                    if (r.param(field, "").trim().isEmpty()) {
                        return Store.fail(1, "Lütfen iade için banka bilgilerinin tamamını giriniz.");
                    }
                }
                o.settlement = "Havale iadesi: " + amount + " -> " + r.param("bank_transfer_bankname").trim() + " "
                        + r.param("bank_transfer_iban").trim();
                message = amount + " tutarındaki iadeniz " + r.param("bank_transfer_bankname").trim()
                        + " hesabınıza gönderilecek. Diğer ürünleriniz kargoya verilecek.";
            } else {
                o.settlement = "Kart iadesi: " + amount;
                message = amount + " tutarındaki iadeniz kartınıza yapılacak. Diğer ürünleriniz kargoya verilecek.";
            }
        } else {
            return Store.fail(1, "Bir yöntem seçiniz.");
        }
        for (Line l : o.lines) {
            if (l.found != null && l.found < l.active()) {
                l.cancelled += l.active() - l.found;
            }
        }
        setStatus(o, pieces(o) > 0 ? "2" : "7", o.settlement);
        return Store.ok(message, Store.obj("order_id", o.id, "order_status_id", o.statusId));
    }

    // ---- pages shown in the app's web views ----

    /** The order named by order_id whose page key is the key parameter, or null. */
    private Order pageOrder(Store.Request r) {
        String id = r.param("order_id", "");
        String key = r.param("key", "");
        return allOrders().stream().filter(o -> o.id.equals(id) && o.pageKey.equals(key)).findFirst().orElse(null);
    }

    private Store.Reply agreementPage(Store.Request r) {
        Order o = pageOrder(r);
        if (o == null) {
            return Store.Reply.html("<html><body><p>Sözleşme bulunamadı.</p></body></html>");
        }
        String title = "pre_information".equals(r.param("type")) ? "Ön Bilgilendirme Formu" : "Mesafeli Satış Sözleşmesi";
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h1>").append(title).append("</h1><p>Sipariş: ")
                .append(orderIdText(o)).append(" (").append(shown(o.dateAdded)).append(")</p><p>Alıcı: ")
                .append(Store.escape(text(o.shippingAddress, "firstname_companyname") + " " + text(o.shippingAddress, "lastname_title")))
                .append(", ")
                .append(Store.escape(text(o.shippingAddress, "address") + " " + text(o.shippingAddress, "county") + "/"
                        + text(o.shippingAddress, "zone")))
                .append("</p><ul>");
        for (Line l : o.lines) {
            html.append("<li>").append(Store.escape(store.products.get(l.productId).name)).append(" x ").append(l.quantity)
                    .append(": ").append(Store.money(l.price * l.quantity)).append("</li>");
        }
        html.append("</ul><p>Ödeme: ").append(o.paymentName).append(". Cayma hakkı teslimden itibaren 14 gündür.</p></body></html>");
        return Store.Reply.html(html.toString());
    }

    private Store.Reply workflowPage(Store.Request r) {
        Order o = pageOrder(r);
        if (o == null) {
            return Store.Reply.html("<html><body><p>Sipariş bulunamadı.</p></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><ol>");
        for (String[] h : o.history) {
            html.append("<li>").append(shown(h[0])).append(" ").append(Store.escape(h[1])).append("</li>");
        }
        return Store.Reply.html(html.append("</ol></body></html>").toString());
    }

    /** The carrier's tracking page (the carrier is played by this stand-in too). */
    private Store.Reply trackingPage(Store.Request r) {
        String number = r.param("tracking_number", "");
        Order o = allOrders().stream().filter(x -> number.equals(x.trackingNumber)).findFirst().orElse(null);
        if (o == null) {
            return Store.Reply.html("<html><body><p>Gönderi bulunamadı: " + Store.escape(number) + "</p></body></html>");
        }
        String state = "8".equals(o.statusId) ? "Teslim edildi" : "Dağıtımda";
        return Store.Reply.html("<html><head><meta charset=\"utf-8\"></head><body><h1>" + o.carrierName + "</h1><p>Gönderi "
                + Store.escape(number) + ": " + state + "</p><p>Alıcı: " + Store.escape(text(o.shippingAddress, "county") + "/"
                + text(o.shippingAddress, "zone")) + "</p></body></html>");
    }
}
