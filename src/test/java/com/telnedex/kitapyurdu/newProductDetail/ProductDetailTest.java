/*
 * Robolectric tests drive the app's product page from a launched MainActivity and check both what
 * the screen shows and what the server then holds. Each test launches the app as a guest or signed
 * in and opens a product, mostly from a home row. It then taps views and waits on a condition, and
 * reads the server's state back through the app's own REST client with server, using listed to
 * search the returned JSON. Several tests first reset the account or server state the steps depend
 * on, so each toggle starts from the state it expects. Some steps draw the screen to files under
 * target/screens.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.described;
import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.label;
import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.openFromHome;
import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.pageToast;
import static com.telnedex.kitapyurdu.newProductDetail.ProductSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.account.myCoupons.CouponTooltipFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.mylib.view.MyLibMainFragment;
import com.telnedex.kitapyurdu.productPriceHistory.ProductPriceHistoryFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.storeapi.MyLibRoutes;
import com.telnedex.storeapi.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import retrofit2.Call;

/** The product page and what it sends to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductDetailTest {

    /**
     * The product most tests open; its id 101 is what the share text, the cart lines and the
     * server lists are checked for below.
     */
    private static final String MADONNA = "Kürk Mantolu Madonna";

    /**
     * Runs once before any test, so every test in the class shares what TestHost.start sets up.
     */
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    /** The data of a call made with the app's own REST client, as the server now answers it. */
    private static JsonElement server(Supplier<Call<ResponseModel>> call) {
        // Executes the Retrofit call synchronously on the test thread. An IOException is rethrown
        // as an AssertionError, so the test fails without declaring the checked exception.
        try {
            ResponseModel body = call.get().execute().body();
            // Retrofit gives a null body for an unsuccessful response; that case returns null
            // instead of calling getData on it.
            return body == null ? null : body.getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans a JSON array of objects for one whose key field, read as a string, equals id. For
     * example, items [{"product_id":"100"},{"product_id":101}] with key product_id and id "101"
     * gives true, because getAsString turns the number 101 into "101". items must be an array, and
     * each object must have the key.
     */
    private static boolean listed(JsonElement items, String key, String id) {
        for (JsonElement item : items.getAsJsonArray()) {
            if (id.equals(item.getAsJsonObject().get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The add button of an offer row (the row's last product carries it). */
    private static boolean addOfferButton(View v) {
        // The id alone is not enough: requiring a click listener as well picks only the button
        // that acts, not other views in the offer rows that share the id.
        return v.getId() == R.id.buttonAddToOffer && v.hasOnClickListeners();
    }

    private static String badge(MainActivity main) {
        // The badge is looked up inside the navigation view. When that view holds no badge, the
        // result is null and the callers' "1".equals(...) checks stay false.
        TextView badge = main.findViewById(R.id.navigation).findViewById(R.id.badge_text_view);
        return badge == null ? null : badge.getText().toString();
    }

    /** A home row opens the product; it is remembered as visited, and the header shares it. */
    @Test
    public void aHomeRowOpensTheProductWhichIsRememberedAndShared() {
        MainActivity main = ProductSteps.launch();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        // Author and price are awaited together, so both must be on screen at the same time.
        TestHost.waitFor("author and price", () -> TestHost.visibleTexts(page.getView()).containsAll(List.of("Sabahattin Ali", "38,50 TL")));
        TestHost.waitFor("the cover", () -> TestHost.showsAnImage(page.getView().findViewById(R.id.frameImageSlide)));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/product.png");

        // The share action starts a chooser, so the real share intent is unwrapped from its
        // EXTRA_INTENT before its subject and text are checked.
        TestHost.tap(described(main.getWindow().getDecorView(), "Paylaş"));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MADONNA, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("product_id=101"));

        // the next product's page lists this one among the last visited
        ProductSteps.tapDescribed(main, "İçimizdeki Şeytan");
        // The second product is opened from the first one's page, so MADONNA must have been
        // recorded as visited by then.
        NewProductDetailFragmet next = ProductSteps.waitForPage(main, "İçimizdeki Şeytan");
        TestHost.waitFor("the last visited row", () -> ProductSteps.showsDescribed(next.getView().findViewById(R.id.recyclerViewLastVisitProducts), MADONNA));
    }

    /** A guest's add to cart asks to sign in, then the product is added and the badge shows the server's count. */
    @Test
    public void addingToTheCartSignsInFirstThenShowsTheServersCount() {
        // The cart is emptied before launch so that the single add below leaves the badge at
        // exactly "1".
        ProductSteps.account().getCart().clear();
        MainActivity main = ProductSteps.launch();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);

        TestHost.tapText(page.getView(), "Sepete Ekle");
        // A guest's tap raises an alert; the one answered here carries the login_required text and
        // the login_register choice, and the sign-in sheet follows.
        ProductSteps.answerAlert(main.getString(R.string.login_required), main.getString(R.string.login_register));
        TestHost.signInOnSheet(main);

        // the page reloads itself after the sign-in while the add is under way, so the badge tells the result
        TestHost.waitFor("the badge", () -> "1".equals(badge(main)));
        List<Store.CartLine> cart = ProductSteps.account().getCart();
        assertEquals(1, cart.size());
        // The one cart line must be product 101, the product that was on the page when the guest
        // tapped.
        assertEquals("101", cart.get(0).getProductId());
        // the page's reload ends within this test, not while the next one sets up
        View loader = page.getView().findViewById(R.id.progress);
        TestHost.waitFor("the page's loader to go", () -> !loader.isShown());
    }

    /** An out-of-stock product offers a notice, which the server then holds. */
    @Test
    public void anOutOfStockProductTakesAStockNotice() {
        MainActivity main = ProductSteps.launchSignedIn();
        // The notice for product 104 is removed first, so the button starts as notice_me rather
        // than in its already-noticed state.
        server(() -> KitapyurduREST.getServiceInterface().deleteNoticeProduct("104"));
        openFromHome(main, "Huzur");
        ProductSteps.tapDescribed(main, "Saatleri Ayarlama Enstitüsü");
        NewProductDetailFragmet page = ProductSteps.waitForPage(main, "Saatleri Ayarlama Enstitüsü");
        // For this out-of-stock product the normal cart button carries the notice label instead of
        // an add-to-cart label.
        assertEquals(main.getString(R.string.notice_me), label(page, R.id.textViewNormalCartButton));

        TestHost.tapText(page.getView(), main.getString(R.string.notice_me));
        TestHost.waitFor("the notice's message", () -> pageToast(page).contains("stoğa girdiğinde"));
        // After the toast, the server's notification list must contain product 104.
        assertTrue(listed(server(() -> KitapyurduREST.getServiceInterface().productNotificationList()), "product_id", "104"));
    }

    /** Favorite, shopping list and price alarm each toggle on the server; a short price history shows a note. */
    @Test
    public void favoriteShoppingListAndPriceAlarmToggle() {
        MainActivity main = ProductSteps.launchSignedIn();
        // Favorites are cleared both in the account and, with the two calls below, on the server,
        // so the first tap of each toggle adds rather than removes.
        ProductSteps.account().getFavorites().remove("101");
        server(() -> KitapyurduREST.getServiceInterface().removeWishListProduct("101"));
        server(() -> KitapyurduREST.getServiceInterface().removePriceNotificationProduct("101"));
        NewProductDetailFragmet page = openFromHome(main, MADONNA);

        TestHost.tapText(page.getView(), "Favorilerime Ekle");
        TestHost.waitFor("the favorite", () -> "Favori Listesinden Çıkar".equals(label(page, R.id.textViewAddFavorite)));
        assertTrue(ProductSteps.account().getFavorites().contains("101"));
        // A second tap on the same button removes the favorite, and the label returns to its first
        // text.
        tap(page, R.id.buttonAddFavorite);
        TestHost.waitFor("the favorite's removal", () -> "Favorilerime Ekle".equals(label(page, R.id.textViewAddFavorite)));
        assertTrue(!ProductSteps.account().getFavorites().contains("101"));

        TestHost.tapText(page.getView(), main.getString(R.string.add_to_my_shopping_list));
        TestHost.waitFor("the shopping list", () -> main.getString(R.string.remove_to_my_shopping_list).equals(label(page, R.id.textViewWishList)));
        // The wish list answer nests its items under products, unlike the notification lists,
        // which are searched as top-level arrays.
        HashMap<String, String> query = new HashMap<>();
        assertTrue(listed(server(() -> KitapyurduREST.getServiceInterface().getWishListProducts(query)).getAsJsonObject().get("products"), "product_id", "101"));

        TestHost.tapText(page.getView(), main.getString(R.string.add_product_price_notification));
        TestHost.waitFor("the price alarm", () -> main.getString(R.string.remove_product_price_notification).equals(label(page, R.id.textViewPriceAlarm)));
        assertTrue(listed(server(() -> KitapyurduREST.getServiceInterface().getPriceNotificationProducts(null)), "product_id", "101"));

        TestHost.tapText(page.getView(), main.getString(R.string.product_price_history));
        // Product 101's price history is too short, so a note appears on the page instead of the
        // history page; product 103 in the next test opens it.
        TestHost.waitFor("the price history note", () -> main.getString(R.string.price_history_empty_error).equals(pageToast(page)));
    }

    /** A product with a month of prices opens its price-history page, which the server fills from those prices. */
    @Test
    public void aMonthOfPricesOpensThePriceHistoryPage() throws IOException {
        MainActivity main = ProductSteps.launch();
        NewProductDetailFragmet page = openFromHome(main, "Huzur");
        TestHost.tapText(page.getView(), main.getString(R.string.product_price_history));
        // Both the fragment and its view are awaited, since findViewById on the view is only
        // possible once it exists.
        TestHost.waitFor("the price history page", () -> main.getCurrentFragment() instanceof ProductPriceHistoryFragment
                && main.getCurrentFragment().getView() != null);
        WebView web = main.getCurrentFragment().getView().findViewById(R.id.webView);
        // Robolectric's shadow records the last URL the WebView loaded; the test fetches that same
        // URL directly to check the HTML the server builds for product 103.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("route=mobile/product_price_history&product_id=103"));
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page must name the book and show the lowest price of 62,00 TL and the highest of
        // 70,00 TL from its month of prices.
        assertTrue(html, html.contains("Huzur") && html.contains("En düşük: 62,00 TL") && html.contains("En yüksek: 70,00 TL"));
    }

    /** Choosing "reading" moves the product to that reading list on the server. */
    @Test
    public void theReadingStatusMovesToTheChosenList() {
        MainActivity main = ProductSteps.launchSignedIn();
        // Putting product 101 in list 3 first makes the read count "1 kişi". Tapping "Okuyorum"
        // then moves it to list 2, so the reading count becomes 1 and the read count drops to 0.
        server(() -> KitapyurduREST.getServiceInterface().readListAdd("101", "3"));
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        TestHost.waitFor("the reading counts", () -> "1 kişi".equals(label(page, R.id.txt_read_count)));

        TestHost.tapText(page.getView(), "Okuyorum");
        TestHost.waitFor("the reading count", () -> "1 kişi".equals(label(page, R.id.txt_reading_count))
                && "0 kişi".equals(label(page, R.id.txt_read_count)));
        // The move is confirmed on the server by finding 101 among the products of list 2.
        JsonElement reading = server(() -> KitapyurduREST.getServiceInterface().getReadList(2, 1));
        assertTrue(listed(reading.getAsJsonObject().get("products"), "product_id", "101"));
    }

    /** The reading status in library mode: a catalog book of the library (cover slider and all) lights its library status, moves to "read", which lights when it is opened again, and back to "reading", each on the server. */
    @Test
    public void aLibraryBooksReadingStatusMovesBackAndForth() {
        // The library is reached from the account screen, so the book's page opens in library
        // mode.
        AccountFragment account = AccountSteps.openAccount();
        MainActivity main = (MainActivity) account.getActivity();
        ProductSteps.tapDescribed(main, "Kütüphanem");
        MyLibRoutes.Library library = MyLibRoutes.library(ProductSteps.account());
        // Each step holds the status lit on arrival, the status to tap and the list type the
        // server must then record. The first pass goes from "Okuyorum" to "Okudum" and type 3; the
        // second goes back to "Okuyorum" and type 2. The second pass therefore also checks that
        // "Okudum" is lit when the page is opened again.
        for (String[] step : new String[][] {{"Okuyorum", "Okudum", "3"}, {"Okudum", "Okuyorum", "2"}}) {
            TestHost.waitFor("the library", () -> main.getCurrentFragment() instanceof MyLibMainFragment
                    && TestHost.findText(main.getCurrentFragment().getView(), "Suç ve Ceza") != null);
            View row = TestHost.findText(main.getCurrentFragment().getView(), "Suç ve Ceza");
            // The title's text view sits inside the row; the loop climbs its parents until it
            // reaches the view that holds the row's cover container, which is the part tapped to
            // open the book.
            while (row.findViewById(R.id.productImageContainerView) == null) {
                row = (View) row.getParent();
            }
            TestHost.tap(row.findViewById(R.id.productImageContainerView));
            TestHost.waitFor("the book's page", () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                    && main.getCurrentFragment().getView() != null);
            View page = main.getCurrentFragment().getView();
            TestHost.waitFor("the cover", () -> TestHost.showsAnImage(page.findViewById(R.id.frameImageSlide)));
            assertEquals(step[0], litStatus(page));
            TestHost.draw(page.findViewById(R.id.ln_read_list), "target/screens/product-library-status-before-" + step[2] + ".png");
            TestHost.tapText(page, step[1]);
            // The step ends only when the server holds the new type id, the page's loader is
            // hidden and the tapped status is the lit one. Without all three, the back press could
            // race the update.
            TestHost.waitFor(step[1] + " on the server and the page", () -> step[2].equals(library.bookNamed("Suç ve Ceza").getReadListTypeId())
                    && !page.findViewById(R.id.progress).isShown() && step[1].equals(litStatus(page)));
            // Going back returns to the library, where the next pass looks the row up again.
            main.onBackPressed();
        }
    }

    /** The reading status lit (orange) on a product page, or null. */
    private static String litStatus(View page) {
        // The three statuses are checked in this order; the first whose text colour equals the
        // orange colour is returned, and null means none is lit.
        for (int id : new int[] {R.id.txt_read, R.id.txt_reading, R.id.txt_will_read}) {
            TextView status = page.findViewById(id);
            if (status.getCurrentTextColor() == page.getContext().getColor(R.color.orange)) {
                return status.getText().toString();
            }
        }
        return null;
    }

    /** A book sent with show_3d and its page count shows as a 3-D book turned to its spine; a touch turns it to its cover and back. */
    @Test
    public void aThreeDimensionalCoverTurnsAtATouch() {
        MainActivity main = ProductSteps.launch();
        NewProductDetailFragmet page = openFromHome(main, "Kısa Bir Bilim Tarihi");
        View book = page.getView().findViewById(R.id.viewPager2AnimatedProduct);
        // On arrival the book must show as turned to its spine, with part of its second page
        // visible beside the cover.
        TestHost.waitFor("the book turned to its spine", () -> spineOnScreen(book));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/product-3d.png");

        // The first tap turns the book to its cover alone, and the second turns it back, so the
        // spine check flips from false to true.
        TestHost.tap(book);
        TestHost.waitFor("the cover alone", () -> !spineOnScreen(book));
        TestHost.tap(book);
        TestHost.waitFor("the spine again", () -> spineOnScreen(book));
    }

    /** A book with another edition lists its editions, folded and unfolded by their cover type; a touch opens the other one. */
    @Test
    public void anotherEditionOpensFromTheBooksEditions() {
        MainActivity main = ProductSteps.launch();
        NewProductDetailFragmet page = openFromHome(main, "Kısa Bir Bilim Tarihi");
        View editions = page.getView().findViewById(R.id.productAlternatesContainerView);
        // "Ciltli" appearing means the editions list has loaded and is unfolded.
        TestHost.waitFor("the editions", () -> ProductSteps.text(editions, "Ciltli") != null);
        assertTrue(TestHost.visibleTexts(editions).containsAll(List.of("Kapak Türü", "Karton Kapak", "75,00 TL", "98,00 TL")));
        // The whole editions box is brought on screen at once, so its covers are in view before
        // the image check and the screenshot.
        editions.requestRectangleOnScreen(new Rect(0, 0, editions.getWidth(), editions.getHeight()), true);
        TestHost.waitFor("the covers", () -> TestHost.showsAnImage(editions));
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/product-editions.png");

        // A tap on the cover-type header folds the list, hiding "Ciltli"; a second tap unfolds it
        // so that edition can be tapped.
        TestHost.tapText(editions, "Kapak Türü");
        TestHost.waitFor("the editions folded", () -> ProductSteps.text(editions, "Ciltli") == null);
        TestHost.tapText(editions, "Kapak Türü");
        TestHost.tapText(editions, "Ciltli");
        // The other edition opens as its own page, titled with its cover type, and shows its price
        // of 98,00 TL.
        NewProductDetailFragmet other = ProductSteps.waitForPage(main, "Kısa Bir Bilim Tarihi (Ciltli)");
        TestHost.waitFor("its price", () -> TestHost.visibleTexts(other.getView()).contains("98,00 TL"));
    }

    /** Whether the 3-D book's spine (its second page) has a part on screen beside a cover wider than it. */
    private static boolean spineOnScreen(View book) {
        // Both views are searched anywhere inside the book view, since they sit within the pager's
        // pages.
        View spine = ProductSteps.find(book, v -> v.getId() == R.id.pagerContainer);
        View cover = ProductSteps.find(book, v -> v.getId() == R.id.productAnimatedImageView);
        Rect spineRect = new Rect();
        Rect coverRect = new Rect();
        // True only when both views exist, both have a visible part on screen, the cover has an
        // image and the cover is wider than the visible part of the spine. For example, a 300 px
        // cover beside a 40 px spine gives true; once the book turns, the spine has no visible
        // rectangle and the result is false.
        return spine != null && cover != null && spine.getGlobalVisibleRect(spineRect) && cover.getGlobalVisibleRect(coverRect)
                && ((android.widget.ImageView) cover).getDrawable() != null && coverRect.width() > spineRect.width();
    }

    /** A coupon of the product is claimed and the server lists it among the customer's coupons. */
    @Test
    public void aCouponOfTheProductIsClaimed() {
        MainActivity main = ProductSteps.launchSignedIn();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        View coupons = page.getView().findViewById(R.id.recyclerViewCoupon);
        TestHost.waitFor("the coupon", () -> ProductSteps.text(coupons, "KAZAN") != null);
        assertTrue(TestHost.visibleTexts(coupons).containsAll(List.of("Sabahattin Ali kitaplarında 15 TL indirim", "100 TL ve üzeri")));

        // its terms first, in the coupon's help
        TestHost.tapText(coupons, main.getString(R.string.pd_coupon_help));
        TestHost.waitFor("the coupon's terms", () -> main.getSupportFragmentManager().findFragmentByTag(CouponTooltipFragment.TAG) != null);
        // The help is a dialog fragment, so its texts are searched in its dialog window's views,
        // not in the page.
        View help = ((CouponTooltipFragment) main.getSupportFragmentManager().findFragmentByTag(CouponTooltipFragment.TAG)).getDialog().getWindow().getDecorView();
        TestHost.waitFor("the terms", () -> TestHost.findText(help, "100 TL ve üzeri alışverişlerde kullanılabilir.") != null);
        TestHost.tap(ProductSteps.described(help, main.getString(R.string.pd_close)));
        TestHost.waitFor("the help to close", () -> main.getSupportFragmentManager().findFragmentByTag(CouponTooltipFragment.TAG) == null);

        TestHost.tapText(coupons, "KAZAN");
        TestHost.waitFor("the claimed coupon", () -> ProductSteps.text(coupons, "KAZANDINIZ") != null);
        assertEquals("Kupon Tanımlandı", pageToast(page));
        JsonElement claimed = server(() -> KitapyurduREST.getTokenServiceInterface().getClaimedCampaigns());
        // The server must now list campaign 51 among the customer's claimed campaigns.
        assertTrue(listed(claimed, "campaign_id", "51"));

        // a claimed coupon's word asks nothing more of the server
        View loader = page.getView().findViewById(R.id.progress);
        TestHost.tapText(coupons, "KAZANDINIZ");
        TestHost.waitFor("the page's loader to go", () -> !loader.isShown());
        // Tapping the claimed word must leave no alert behind.
        assertEquals(null, ProductSteps.alertMessage());
    }

    /** An offer bundle puts all its products in the cart. */
    @Test
    public void anOfferBundleGoesToTheCart() {
        MainActivity main = ProductSteps.launchSignedIn();
        // The cart is emptied so that the bundle's two products bring the badge to exactly "2".
        ProductSteps.account().getCart().clear();
        NewProductDetailFragmet page = openFromHome(main, MADONNA);
        View offers = page.getView().findViewById(R.id.recyclerViewProductOffer);
        // The wait needs the offers shown and a row holding an active add button, since the rows
        // can appear before that button is ready.
        TestHost.waitFor("the offers", () -> offers.isShown() && ProductSteps.findInRows(offers, ProductDetailTest::addOfferButton) != null);
        assertEquals("2 teklif", label(page, R.id.textViewOfferCount));

        TestHost.tap(ProductSteps.findInRows(offers, ProductDetailTest::addOfferButton));
        TestHost.waitFor("the badge", () -> "2".equals(badge(main)));
        assertEquals(MADONNA + " ve İçimizdeki Şeytan sepetinize eklendi.", pageToast(page));
        List<Store.CartLine> cart = ProductSteps.account().getCart();
        // The cart lines come in the bundle's order: 101, then 102.
        assertEquals(List.of("101", "102"), List.of(cart.get(0).getProductId(), cart.get(1).getProductId()));
    }

    /** The author box follows the author. */
    @Test
    public void theAuthorIsFollowedFromTheProductPage() {
        MainActivity main = ProductSteps.launchSignedIn();
        // Author 2 is unfollowed first, so the follow button starts in its follow state.
        server(() -> KitapyurduREST.getTokenServiceInterface().removeNotificationAuthor("2"));
        NewProductDetailFragmet page = openFromHome(main, "Huzur");
        View author = page.getView();
        // The whole page is searched because the author box lies further down the page's views.
        TestHost.waitFor("the author box", () -> ProductSteps.find(author, v -> v.getId() == R.id.btnFollowAuthor) != null);

        TestHost.tapText(author, main.getString(R.string.follow));
        // The follow message is read from the latest toast rather than from the page's toast.
        TestHost.waitFor("the follow message", () -> ProductSteps.latestToast().contains("takip listenize eklendi"));
        // The server's author notification list must now hold id 2.
        assertTrue(listed(server(() -> KitapyurduREST.getTokenServiceInterface().getNotificationAuthorList()), "id", "2"));
    }
}
