/*
 * Library routes of the store-API stand-in (index.php?route=mobile/mylib/...): each signed-in
 * customer's shelves, catalog and hand-added books, reading state, notes and Excel exports, kept
 * in memory beside the Store's accounts and starting from mylib-seed.json. Every answer is
 * computed from that state and the request, in the ResponseModel envelope with the
 * @SerializedName keys of the app's model/mylib classes, TagModel and SortTypeModel.
 */
package com.telnedex.storeapi;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class MyLibRoutes {

    /** Shelf ids the app gives a meaning: all books, and books on no shelf. */
    static final String ALL_SHELF = "-1";
    static final String UNSHELVED = "0";
    /** product_id of a hand-added book. */
    static final String CUSTOM_PRODUCT = "0";
    /** Reading states: readlist_type_id and name. */
    static final String[][] READ_LISTS = {{"1", "Okuyacağım"}, {"2", "Okuyorum"}, {"3", "Okudum"}};
    /** Sort options: text, sort field, order. The app sends "sort" back as a query string. */
    private static final String[][] SORTS = {
            {"Eklenme Tarihi (Yeni)", "date_added", "DESC"},
            {"Eklenme Tarihi (Eski)", "date_added", "ASC"},
            {"Kitap Adı (A-Z)", "name", "ASC"},
            {"Kitap Adı (Z-A)", "name", "DESC"},
            {"Yazar Adı (A-Z)", "manufacturer", "ASC"}};

    public static final class Shelf {
        final String id;
        String name;

        Shelf(String id, String name) {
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

    /** One book of a library; productId is CUSTOM_PRODUCT for a book added by hand. */
    public static final class Book {
        final String id;
        final String productId;
        /** Order of adding: ids count up. */
        final int added;
        String name = "";
        String manufacturer = "";
        String publisher = "";
        String pageCount = "";
        String language = "";
        String publishYear = "";
        String description = "";
        String note = "";
        String readListTypeId = "";
        /** Decoded photo of a hand-added book, or null. */
        byte[] image;
        final Set<String> shelfIds = new LinkedHashSet<>();

        Book(String id, String productId) {
            this.id = id;
            this.productId = productId;
            this.added = Integer.parseInt(id);
        }

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getNote() {
            return note;
        }

        public String getReadListTypeId() {
            return readListTypeId;
        }

        public Set<String> getShelfIds() {
            return shelfIds;
        }
    }

    /** One Excel export: the address it went to and its rows, header first. */
    public static final class Export {
        final String email;
        final List<List<String>> rows;

        Export(String email, List<List<String>> rows) {
            this.email = email;
            this.rows = rows;
        }

        public String getEmail() {
            return email;
        }

        public List<List<String>> getRows() {
            return rows;
        }
    }

    /** What the server holds in one customer's library. */
    public static final class Library {
        final List<Shelf> shelves = new ArrayList<>();
        final List<Book> books = new ArrayList<>();
        final List<Export> exports = new ArrayList<>();

        public List<Shelf> getShelves() {
            return shelves;
        }

        public List<Book> getBooks() {
            return books;
        }

        public List<Export> getExports() {
            return exports;
        }

        public Shelf shelf(String id) {
            return shelves.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
        }

        public Shelf shelfNamed(String name) {
            return shelves.stream().filter(s -> s.name.equals(name)).findFirst().orElse(null);
        }

        public Book book(String id) {
            return books.stream().filter(b -> b.id.equals(id)).findFirst().orElse(null);
        }

        public Book bookNamed(String name) {
            return books.stream().filter(b -> b.name.equals(name)).findFirst().orElse(null);
        }
    }

    /** Shapes of mylib-seed.json. */
    static final class Seed {
        List<SeedLibrary> libraries;
    }

    static final class SeedLibrary {
        String customerEmail;
        List<String> shelves;
        List<SeedBook> books;
    }

    /** A catalog book (productId) or one added by hand (the other fields). */
    static final class SeedBook {
        String productId;
        String name;
        String manufacturer;
        String publisher;
        String pageCount;
        String language;
        String publishYear;
        String description;
        String note;
        String readlistTypeId;
        List<String> shelves;
    }

    private static final Map<Store.Account, Library> LIBRARIES = new WeakHashMap<>();
    private static int nextId = 1;

    private MyLibRoutes() {
    }

    /** The library of an account (empty until the customer adds to it). */
    public static synchronized Library library(Store.Account account) {
        return LIBRARIES.computeIfAbsent(account, a -> new Library());
    }

    private static synchronized String nextId() {
        return "" + nextId++;
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes) {
        seed(store);
        String path = "mobile/mylib/";
        routes.put(path + "shelves", signedIn(MyLibRoutes::shelfList));
        routes.put(path + "libProducts", signedIn((r, lib) -> libProducts(store, r, lib)));
        routes.put(path + "libProduct", signedIn((r, lib) -> libProduct(store, r, lib)));
        routes.put(path + "libProductImage", MyLibRoutes::libProductImage);
        routes.put(path + "addLibProductFromProduct", signedIn((r, lib) -> addFromCatalog(store, r, lib)));
        routes.put(path + "addLibProduct", signedIn((r, lib) -> saveCustom(store, r, lib, false)));
        routes.put(path + "editLibProduct", signedIn((r, lib) -> saveCustom(store, r, lib, true)));
        routes.put(path + "removeLibProduct", signedIn(MyLibRoutes::removeBook));
        routes.put(path + "addReadList", signedIn(MyLibRoutes::addReadList));
        routes.put(path + "editLibProductShelves", signedIn(MyLibRoutes::editBookShelves));
        routes.put(path + "addShelf", signedIn(MyLibRoutes::addShelf));
        routes.put(path + "editShelf", signedIn(MyLibRoutes::editShelf));
        routes.put(path + "deleteShelf", signedIn(MyLibRoutes::deleteShelf));
        routes.put(path + "excel", signedIn(MyLibRoutes::exportExcel));
    }

    private static void seed(Store store) {
        Seed seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new InputStreamReader(MyLibRoutes.class.getResourceAsStream("mylib-seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (SeedLibrary s : seed.libraries) {
            Library lib = library(store.account(s.customerEmail));
            s.shelves.forEach(name -> lib.shelves.add(new Shelf(nextId(), name)));
            for (SeedBook sb : s.books) {
                Book b;
                if (sb.productId != null) {
                    b = catalogBook(store, store.product(sb.productId));
                } else {
                    b = new Book(nextId(), CUSTOM_PRODUCT);
                    b.name = sb.name;
                    b.manufacturer = sb.manufacturer;
                    b.publisher = sb.publisher;
                    b.pageCount = sb.pageCount;
                    b.language = sb.language;
                    b.publishYear = sb.publishYear;
                    b.description = sb.description;
                }
                b.note = sb.note == null ? "" : sb.note;
                b.readListTypeId = sb.readlistTypeId == null ? "" : sb.readlistTypeId;
                sb.shelves.forEach(name -> b.shelfIds.add(lib.shelfNamed(name).id));
                lib.books.add(b);
            }
        }
    }

    private interface LibraryRoute {
        Store.Reply apply(Store.Request r, Library lib);
    }

    /** Every library route needs a signed-in customer; error code 0 makes the app sign in again. */
    private static Function<Store.Request, Store.Reply> signedIn(LibraryRoute route) {
        return r -> r.account == null ? Store.loginRequired() : route.apply(r, library(r.account));
    }

    /** A value of the JSON body, else of the query or form. */
    private static String value(Store.Request r, String key) {
        if (r.jsonBody != null && r.jsonBody.isJsonObject()) {
            JsonElement e = r.jsonBody.getAsJsonObject().get(key);
            if (e != null && !e.isJsonNull()) {
                return e.getAsString();
            }
            return "";
        }
        return r.param(key, "");
    }

    // ---- shelves ----

    private static JsonObject shelfJson(String id, String name, List<Book> books) {
        return Store.obj("shelf_id", id, "name", name, "total", "" + books.size(),
                "libproducts", books.stream().map(b -> b.id).collect(Collectors.toList()));
    }

    private static List<Book> onShelf(Library lib, String shelfId) {
        if (ALL_SHELF.equals(shelfId)) {
            return lib.books;
        }
        if (UNSHELVED.equals(shelfId)) {
            return lib.books.stream().filter(b -> b.shelfIds.isEmpty()).collect(Collectors.toList());
        }
        return lib.books.stream().filter(b -> b.shelfIds.contains(shelfId)).collect(Collectors.toList());
    }

    /** The unshelved bucket and the customer's shelves; withAll puts the all-books tab first. */
    private static JsonArray shelvesJson(Library lib, boolean withAll) {
        JsonArray out = new JsonArray();
        if (withAll) {
            out.add(shelfJson(ALL_SHELF, "Tümü", lib.books));
        }
        out.add(shelfJson(UNSHELVED, "Rafsız", onShelf(lib, UNSHELVED)));
        for (Shelf s : lib.shelves) {
            out.add(shelfJson(s.id, s.name, onShelf(lib, s.id)));
        }
        return out;
    }

    private static Store.Reply shelfList(Store.Request r, Library lib) {
        return Store.ok(null, Store.obj("shelves", shelvesJson(lib, false)));
    }

    private static Store.Reply addShelf(Store.Request r, Library lib) {
        String name = r.param("shelf_name", "").trim();
        if (name.isEmpty()) {
            return Store.fail(422, "Raf adı boş olamaz.");
        }
        Shelf s = new Shelf(nextId(), name);
        lib.shelves.add(s);
        return Store.ok("<b>" + name + "</b> rafı eklendi.", shelfJson(s.id, s.name, Collections.emptyList()));
    }

    private static Store.Reply editShelf(Store.Request r, Library lib) {
        Shelf s = lib.shelf(r.param("shelf_id", ""));
        String name = r.param("shelf_name", "").trim();
        if (s == null) {
            return Store.fail(404, "Raf bulunamadı.");
        }
        if (name.isEmpty()) {
            return Store.fail(422, "Raf adı boş olamaz.");
        }
        s.name = name;
        return Store.ok("Raf adı güncellendi.", shelfJson(s.id, s.name, onShelf(lib, s.id)));
    }

    /** Books of a deleted shelf stay in the library; those left on no shelf become unshelved. */
    private static Store.Reply deleteShelf(Store.Request r, Library lib) {
        Shelf s = lib.shelf(r.param("shelf_id", ""));
        if (s == null) {
            return Store.fail(404, "Raf bulunamadı.");
        }
        lib.shelves.remove(s);
        lib.books.forEach(b -> b.shelfIds.remove(s.id));
        return Store.ok("<b>" + s.name + "</b> rafı silindi.", Store.obj("total", lib.shelves.size()));
    }

    private static Store.Reply editBookShelves(Store.Request r, Library lib) {
        Book b = lib.book(r.param("libproduct_id", ""));
        if (b == null) {
            return Store.fail(404, "Kitap kütüphanenizde bulunamadı.");
        }
        List<String> selected = r.all("shelves[]").stream().filter(id -> lib.shelf(id) != null).collect(Collectors.toList());
        b.shelfIds.clear();
        b.shelfIds.addAll(selected);
        return Store.ok("Kitabın rafları güncellendi.", Store.obj("libproduct_id", b.id, "shelves", selected));
    }

    // ---- books ----

    private static String year(String date) {
        return date == null || date.length() < 4 ? "" : date.substring(0, 4);
    }

    private static JsonObject bookJson(Store store, Store.Request r, Book b) {
        Store.Product p = CUSTOM_PRODUCT.equals(b.productId) ? null : store.product(b.productId);
        JsonObject o = p != null ? store.productJson(r, p, false) : Store.obj("product_id", CUSTOM_PRODUCT, "authors", b.manufacturer,
                "publishers", b.publisher);
        o.addProperty("libproduct_id", b.id);
        o.addProperty("name", b.name);
        if (p == null) {
            if (b.image != null) {
                o.addProperty("thumb", r.baseUrl + "index.php?route=mobile/mylib/libProductImage&libproduct_id=" + b.id);
            } else {
                o.add("thumb", JsonNull.INSTANCE);
            }
        }
        o.addProperty("manufacturer", b.manufacturer);
        o.addProperty("publisher", b.publisher);
        o.addProperty("page_count", b.pageCount);
        o.addProperty("language", b.language);
        o.addProperty("publish_year", b.publishYear);
        o.addProperty("description", b.description);
        o.addProperty("note", b.note);
        o.addProperty("has_note", !b.note.isEmpty());
        o.addProperty("review_count", "0");
        o.addProperty("is_unshelved", b.shelfIds.isEmpty() ? "1" : "0");
        o.addProperty("readlist_type_id", b.readListTypeId);
        return o;
    }

    private static Comparator<Book> comparator(String sort, String order) {
        Comparator<Book> c;
        switch (sort) {
            case "name":
                c = Comparator.comparing(b -> Store.fold(b.name));
                break;
            case "manufacturer":
                c = Comparator.comparing(b -> Store.fold(b.manufacturer));
                break;
            case "date_added":
                c = Comparator.comparingInt(b -> b.added);
                break;
            default:
                return null;
        }
        return "DESC".equalsIgnoreCase(order) ? c.reversed() : c;
    }

    /**
     * One page of the books of a shelf (filter_shelf_id, all books without it) or of the books
     * whose name, author or publisher contains filter_name, newest first unless sort/order say
     * otherwise; with the sort options and all shelves.
     */
    private static Store.Reply libProducts(Store store, Store.Request r, Library lib) {
        String text = Store.fold(r.param("filter_name", "").trim());
        List<Book> found;
        if (!text.isEmpty()) {
            found = lib.books.stream().filter(b -> Store.fold(b.name + " " + b.manufacturer + " " + b.publisher).contains(text))
                    .collect(Collectors.toList());
        } else {
            found = new ArrayList<>(onShelf(lib, r.param("filter_shelf_id", ALL_SHELF)));
        }
        Comparator<Book> c = comparator(r.param("sort", ""), r.param("order", ""));
        found.sort(c != null ? c : Comparator.comparingInt((Book b) -> b.added).reversed());
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(1, r.intParam("page", 1));
        List<Book> shown = found.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList());
        JsonArray sorts = new JsonArray();
        for (String[] s : SORTS) {
            sorts.add(Store.obj("name", s[1] + "-" + s[2], "text", s[0], "sort", "sort=" + s[1] + "&order=" + s[2], "order", s[2]));
        }
        return Store.ok(null, Store.obj("libproducts", Store.array(shown, b -> bookJson(store, r, b)),
                "sort_types", sorts, "shelves", shelvesJson(lib, true)));
    }

    private static Store.Reply libProduct(Store store, Store.Request r, Library lib) {
        Book b = lib.book(r.param("libproduct_id", ""));
        return b == null ? Store.fail(404, "Kitap kütüphanenizde bulunamadı.") : Store.ok(null, bookJson(store, r, b));
    }

    /** The photo of a hand-added book; image loaders send no sign-in, so the id alone finds it. */
    private static synchronized Store.Reply libProductImage(Store.Request r) {
        String id = r.param("libproduct_id", "");
        Book b = LIBRARIES.values().stream().map(lib -> lib.book(id)).filter(x -> x != null).findFirst().orElse(null);
        if (b == null || b.image == null) {
            return Store.fail(404, "Görsel bulunamadı.");
        }
        Store.Reply reply = new Store.Reply();
        reply.contentType = b.image.length > 1 && b.image[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        reply.body = b.image;
        return reply;
    }

    private static Store.Reply addFromCatalog(Store store, Store.Request r, Library lib) {
        Store.Product p = store.product(r.param("product_id", ""));
        if (p == null) {
            return Store.fail(404, "Ürün bulunamadı.");
        }
        if (lib.books.stream().anyMatch(b -> b.productId.equals(p.id))) {
            return Store.fail(409, "<b>" + p.name + "</b> zaten kütüphanenizde.");
        }
        Book b = catalogBook(store, p);
        lib.books.add(b);
        return Store.ok("<b>" + p.name + "</b> kütüphanenize eklendi.", Store.obj("libproduct_id", b.id));
    }

    private static Book catalogBook(Store store, Store.Product p) {
        Book b = new Book(nextId(), p.id);
        b.name = p.name;
        b.manufacturer = p.authorIds.stream().map(id -> store.authors.get(id).name).collect(Collectors.joining(", "));
        b.publisher = store.publishers.get(p.publisherId).name;
        b.pageCount = "" + p.pages;
        b.publishYear = year(p.publishDate);
        b.description = p.description == null ? "" : p.description;
        return b;
    }

    /**
     * Adds a hand-made book, or edits a book (libproduct_id). A catalog book keeps the catalog's
     * details and takes only the note; a hand-added one takes every field, and a new photo (Base64)
     * when one is sent.
     */
    private static Store.Reply saveCustom(Store store, Store.Request r, Library lib, boolean edit) {
        Book b;
        if (edit) {
            b = lib.book(value(r, "libproduct_id"));
            if (b == null) {
                return Store.fail(404, "Kitap kütüphanenizde bulunamadı.");
            }
        } else {
            b = new Book(nextId(), CUSTOM_PRODUCT);
        }
        boolean custom = CUSTOM_PRODUCT.equals(b.productId);
        String name = value(r, "name").trim();
        if (custom && name.isEmpty()) {
            return Store.fail(422, "Kitap adı boş olamaz.");
        }
        byte[] image = null;
        String imageBase64 = value(r, "image");
        if (custom && !imageBase64.isEmpty()) {
            try {
                image = Base64.getMimeDecoder().decode(imageBase64);
            } catch (IllegalArgumentException e) {
                return Store.fail(422, "Görsel okunamadı.");
            }
        }
        b.note = value(r, "note").trim();
        if (custom) {
            b.name = name;
            b.manufacturer = value(r, "manufacturer").trim();
            b.publisher = value(r, "publisher").trim();
            b.pageCount = value(r, "page_count").trim();
            b.language = value(r, "language").trim();
            b.publishYear = value(r, "publish_year").trim();
            b.description = value(r, "description").trim();
            if (image != null) {
                b.image = image;
            }
        }
        if (!edit) {
            lib.books.add(b);
            return Store.ok("<b>" + b.name + "</b> kütüphanenize eklendi.", Store.obj("libproduct_id", b.id));
        }
        return Store.ok(b.note.isEmpty() && !custom ? "Not silindi." : "Kitap bilgileri kaydedildi.", Store.obj("libproduct_id", b.id));
    }

    private static Store.Reply removeBook(Store.Request r, Library lib) {
        Book b = lib.book(r.param("libproduct_id", ""));
        if (b == null) {
            return Store.fail(404, "Kitap kütüphanenizde bulunamadı.");
        }
        lib.books.remove(b);
        return Store.ok("<b>" + b.name + "</b> kütüphanenizden silindi.", Store.obj("libproduct_id", b.id));
    }

    private static Store.Reply addReadList(Store.Request r, Library lib) {
        Book b = lib.book(value(r, "libproduct_id"));
        if (b == null) {
            return Store.fail(404, "Kitap kütüphanenizde bulunamadı.");
        }
        String type = value(r, "readlist_type_id");
        for (String[] list : READ_LISTS) {
            if (list[0].equals(type)) {
                b.readListTypeId = type;
                return Store.ok("Kitap <b>" + list[1] + "</b> listenize eklendi.", Store.obj("libproduct_id", b.id, "readlist_type_id", type));
            }
        }
        return Store.fail(422, "Geçersiz okuma durumu.");
    }

    // ---- export ----

    /** Builds the library's sheet (one row per book) and records it as sent to the customer's address. */
    private static Store.Reply exportExcel(Store.Request r, Library lib) {
        if (lib.books.isEmpty()) {
            return Store.fail(404, "Kütüphanenizde gönderilecek kitap yok.");
        }
        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of("Kitap Adı", "Yazar", "Yayınevi", "Sayfa Sayısı", "Yayın Yılı", "Dil", "Raflar", "Okuma Durumu", "Not"));
        for (Book b : lib.books) {
            String shelves = b.shelfIds.stream().map(id -> lib.shelf(id).name).collect(Collectors.joining(", "));
            String readList = "";
            for (String[] list : READ_LISTS) {
                if (list[0].equals(b.readListTypeId)) {
                    readList = list[1];
                }
            }
            rows.add(List.of(b.name, b.manufacturer, b.publisher, b.pageCount, b.publishYear, b.language,
                    shelves.isEmpty() ? "Rafsız" : shelves, readList, b.note));
        }
        String email = r.account.customer.email;
        lib.exports.add(new Export(email, rows));
        return Store.ok("Kütüphaneniz Excel formatında <b>" + email + "</b> adresine gönderildi.",
                Store.obj("email", email, "count", lib.books.size()));
    }
}
