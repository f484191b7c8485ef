/*
 * Starts the store API server once and queries it over HTTPS as a plain client, checking answers
 * the server computes: search matches, category listings with filters, sorting and paging, cart
 * totals, and one-time sign-in tokens. Requests go through get and post, which build URLs as base
 * + index.php?route=..., with further query parameters chained after the route by &; read returns
 * the body even for error statuses. Responses are JSON envelopes with a success flag and a data
 * member, unpacked by envelope and data. The cart test signs in through the login page and token
 * exchange, then sends the access token with each request.
 */
package com.telnedex.storeapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks computed answers of the store-API stand-in over real HTTPS (trusted through
 * javax.net.ssl.trustStore, which the build sets; set here only when absent).
 */
public class StoreApiServerTest {

    /**
     * Address prefix returned by StoreApiServer.start; get and post append index.php?route= to it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
        // These properties are read when the default SSL context is first built, so they must be
        // in place before the first HTTPS connection.
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", StoreApiServer.trustStorePath());
            System.setProperty("javax.net.ssl.trustStorePassword", StoreApiServer.STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        base = StoreApiServer.start();
    }

    @Test
    public void searchListsJustTheProductsHoldingTheWord() throws IOException {
        // Each search returns only the matching ids, in the order the server lists them; madonna
        // matches a single product.
        assertEquals(List.of("101"), productIds(data(get("mobile/product/getProductList&filter_name=madonna&page=0&limit=20", null))));
        // the word is in the author's name; Turkish letters need not be typed
        JsonObject verne = data(get("mobile/product/getProductList&filter_name=VERNE&page=0&limit=20", null)).getAsJsonObject();
        // Matching ignores case: VERNE in capitals finds four products, and results_total agrees
        // with that count.
        assertEquals(List.of("108", "109", "111", "402"), productIds(verne));
        assertEquals("4", verne.get("results_total").getAsString());
        assertEquals(List.of("105"), productIds(data(get("mobile/product/getProductList&filter_name=garip&page=0&limit=20", null))));
    }

    @Test
    public void categoryListHoldsItsSubcategoriesAndPages() throws IOException {
        JsonObject literature = data(get("mobile/product/getProductList&category_id=1&page=0&limit=20", null)).getAsJsonObject();
        // Category 1 lists eight products, including those filed under its subcategories.
        assertEquals(List.of("101", "102", "103", "104", "105", "106", "107", "112"), productIds(literature));
        // page is zero-based: with limit=3, page=1 holds the fourth to sixth cheapest of the seven
        // in-stock products; 104, refused below as out of stock, is the eighth.
        JsonObject inStock = data(get("mobile/product/getProductList&category_id=1&filter_in_stock=1&sort=p.price&order=ASC&page=1&limit=3", null)).getAsJsonObject();
        assertEquals("7", inStock.get("results_total").getAsString());
        // second page of three, cheapest first: 24.00, 29.90, 32.00 | 35.00, 38.50, 62.00 | 89.90
        assertEquals(List.of("102", "101", "103"), productIds(inStock));
    }

    @Test
    public void cartTotalAddsUpItsLines() throws IOException {
        String token = signIn();
        get("mobile/cart/removeProduct", token);
        assertTrue(envelope(get("mobile/cart/addToCart&product_id=101&quantity=2", token)).get("success").getAsBoolean());
        JsonObject added = envelope(get("mobile/cart/addToCart&product_id=105&quantity=1", token));
        // cart_count counts units, not lines: 2 of 101 plus 1 of 105 gives 3.
        assertEquals(3, added.getAsJsonObject("data").get("cart_count").getAsInt());
        // out of stock: refused
        assertFalse(envelope(get("mobile/cart/addToCart&product_id=104&quantity=1", token)).get("success").getAsBoolean());

        JsonObject cart = data(get("mobile/cart/v2", token)).getAsJsonObject();
        // Totals are texts with a decimal comma and TL: 101,00 is 2 × 38,50 for 101 plus 24,00 for
        // 105, and total adds the 29,90 shipping: 130,90.
        assertEquals("101,00 TL", total(cart, "sub_total"));
        assertEquals("29,90 TL", total(cart, "shipping"));
        assertEquals("130,90 TL", total(cart, "total"));

        // The update route takes this line key, not a product id.
        String key = cart.getAsJsonArray("products").get(0).getAsJsonObject().get("key").getAsString();
        get("mobile/cart/updateProduct&key=" + key + "&quantity=5&is_active=1", token);
        cart = data(get("mobile/cart/v2", token)).getAsJsonObject();
        // Raising the first line, 101, from 2 to 5 adds 115,50, so 5 × 38,50 + 24,00 = 216,50;
        // total equals sub_total here, so no shipping is added at this amount, and count is 5 + 1
        // = 6.
        assertEquals("216,50 TL", total(cart, "sub_total"));
        assertEquals("216,50 TL", total(cart, "total"));
        assertEquals(6, cart.get("count").getAsInt());
    }

    @Test
    public void signInTokenWorksOnce() throws IOException {
        // The login answer is a page, not a JSON envelope, so its values are pulled out by regex;
        // the @ is sent percent-encoded as %40.
        String page = post("account/login", "email=ayse%40example.com&password=Deneme123");
        String hash = find(page, "\"hash\":\"([0-9a-f]+)\"");
        String token = find(page, "\"token\":\"([0-9a-f]+)\"");
        String form = "hash=" + hash + "&token=" + token;
        assertTrue(JsonParser.parseString(post("mobile/login/token", form)).getAsJsonObject().get("success").getAsBoolean());
        // Posting the same hash and token a second time is refused, so each pair signs in only
        // once.
        assertFalse(JsonParser.parseString(post("mobile/login/token", form)).getAsJsonObject().get("success").getAsBoolean());
        assertFalse(post("account/login", "email=ayse%40example.com&password=wrong").contains("sso-token"));
    }

    // ---- helpers ----

    private static String signIn() throws IOException {
        String page = post("account/login", "email=" + URLEncoder.encode("ayse@example.com", StandardCharsets.UTF_8) + "&password=Deneme123");
        String form = "hash=" + find(page, "\"hash\":\"([0-9a-f]+)\"") + "&token=" + find(page, "\"token\":\"([0-9a-f]+)\"");
        JsonObject login = JsonParser.parseString(post("mobile/login/token", form)).getAsJsonObject();
        // The access token sits two levels deep: the envelope's data holds another data object.
        return login.getAsJsonObject("data").getAsJsonObject("data").get("access_token").getAsString();
    }

    private static String total(JsonObject cart, String code) {
        for (JsonElement t : cart.getAsJsonArray("totals")) {
            if (code.equals(t.getAsJsonObject().get("code").getAsString())) {
                return t.getAsJsonObject().get("text").getAsString();
            }
        }
        // Fails the test, naming the missing code, instead of returning null.
        throw new AssertionError("no total " + code);
    }

    private static List<String> productIds(JsonElement listData) {
        List<String> ids = new ArrayList<>();
        JsonArray products = listData.getAsJsonObject().getAsJsonArray("products");
        // Keeps the ids in response order, which the assertions compare exactly.
        products.forEach(p -> ids.add(p.getAsJsonObject().get("product_id").getAsString()));
        return ids;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the pattern in the message when nothing matches; otherwise returns the first
        // group of the first match.
        assertTrue("no match for " + regex, m.find());
        return m.group(1);
    }

    private static JsonObject envelope(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonElement data(String body) {
        JsonObject envelope = envelope(body);
        // The whole body becomes the failure message, so a refused request shows the server's
        // answer.
        assertTrue(body, envelope.get("success").getAsBoolean());
        return envelope.get("data");
    }

    private static String get(String route, String accessToken) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "index.php?route=" + route).openConnection();
        if (accessToken != null) {
            // The access token goes in a header named Token, in Bearer form.
            c.setRequestProperty("Token", "Bearer " + accessToken);
        }
        return read(c);
    }

    private static String post(String route, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "index.php?route=" + route).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput must come before getOutputStream; the stream is closed before read asks for
        // the response.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws IOException {
        // getInputStream throws for 4xx and 5xx statuses, so those bodies come from the error
        // stream instead, letting callers parse refusals that carry success false.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
