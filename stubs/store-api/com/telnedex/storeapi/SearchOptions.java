/*
 * Text-search options of the store-API stand-in (see Store, which answers the product list): the
 * fields a search can be narrowed to (search_fields, selected_search_field, read from the request's
 * search_field), a suggested sort (suggest_sort), and when the text matches no product the names
 * it comes closest to (suggestions), found by edit distance over the seed's authors, publishers and
 * product names. Keys are the @SerializedName keys of the app's ProductListDataModel.
 */
package com.telnedex.storeapi;

import static com.telnedex.storeapi.Store.fold;
import static com.telnedex.storeapi.Store.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class SearchOptions {

    /** value, text */
    private static final String[][] FIELDS = {
            {"all", "Tüm Alanlar"},
            {"name", "Kitap Adı"},
            {"author", "Yazar"},
            {"publisher", "Yayınevi"},
            {"isbn", "ISBN"}
    };

    private SearchOptions() {
    }

    /** The field asked for, or "all" when none or an unknown one is asked for. */
    static String field(Store.Request r) {
        String asked = r.param("search_field", "");
        for (String[] f : FIELDS) {
            if (f[0].equals(asked)) {
                return asked;
            }
        }
        return "all";
    }

    /** The products whose given field holds the text. */
    static List<Store.Product> matching(Store store, String text, String field) {
        if ("all".equals(field)) {
            return store.productsMatching(text);
        }
        String needle = fold(text.trim());
        return store.products.values().stream().filter(p -> !needle.isEmpty() && fold(value(store, p, field)).contains(needle))
                .collect(Collectors.toList());
    }

    private static String value(Store store, Store.Product p, String field) {
        switch (field) {
            case "name":
                return p.name;
            case "author":
                return p.authorIds.stream().map(a -> store.authors.get(a).name).collect(Collectors.joining(" "));
            case "publisher":
                return store.publishers.get(p.publisherId).name;
            default:
                return p.isbn;
        }
    }

    /** Adds the search's fields, its sort suggestion and, where the text matches nothing, suggestions. */
    static void complete(Store store, Store.Request r, String text, int found, String[] sort, JsonObject data) {
        data.add("search_fields", Store.array(List.of(FIELDS), f -> obj("text", f[1], "value", f[0])));
        data.addProperty("selected_search_field", field(r));
        String[] bestsellers = Store.SORTS[0];
        if (found > 1 && (sort == null || !sort[0].equals(bestsellers[0]))) {
            data.add("suggest_sort", Store.sortJson(bestsellers));
        }
        if (store.productsMatching(text).isEmpty()) {
            JsonArray suggestions = new JsonArray();
            for (String name : closest(store, text)) {
                suggestions.add(obj("name", name, "href", r.baseUrl + "index.php?route=product/search&filter_name="
                        + URLEncoder.encode(name, StandardCharsets.UTF_8)));
            }
            data.add("suggestions", suggestions);
        }
    }

    /** Up to three names (or words of them) within a few letters of the text, the closest first. */
    private static List<String> closest(Store store, String text) {
        String typed = fold(text.trim());
        int most = Math.max(1, typed.length() / 4);
        List<String> names = new ArrayList<>();
        store.authors.values().forEach(a -> names.add(a.name));
        store.publishers.values().forEach(p -> names.add(p.name));
        store.products.values().forEach(p -> names.add(p.name));
        Map<String, Integer> near = new LinkedHashMap<>();
        for (String name : names) {
            List<String> candidates = new ArrayList<>(List.of(name));
            for (String word : name.split("\\s+")) {
                if (word.length() >= 4) {
                    candidates.add(word);
                }
            }
            for (String candidate : candidates) {
                int d = distance(typed, fold(candidate));
                if (d <= most && d < near.getOrDefault(candidate, Integer.MAX_VALUE)) {
                    near.put(candidate, d);
                }
            }
        }
        return near.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.naturalOrder()))
                .limit(3).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** Levenshtein distance. */
    private static int distance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int change = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + change);
            }
            int[] t = previous;
            previous = current;
            current = t;
        }
        return previous[b.length()];
    }
}
