/*
 * Drives the shopping list screen through the app's UI against the store server's data, then
 * checks both the screen and the customer's account on the server. Both tests start with open,
 * which rewrites the customer's shopping list on the server and waits until the screen shows its
 * first product; rows are then found by their title and tapped. The first test edits the
 * customer's cart directly and puts its earlier lines back in a finally block. Messages are
 * checked by polling the latest Robolectric toast until its text appears.
 */
package com.telnedex.kitapyurdu.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.myLists.ListSteps;
import com.telnedex.kitapyurdu.account.orderList.OrderSteps;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.shareList.ShareWishlistFragment;
import com.telnedex.storeapi.CheckoutRoutes;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The shopping list, with add to cart (which takes the product off the list) and removal; sharing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShoppingListFragmentTest {

    @BeforeClass
    public static void host() {
        // Runs once for the whole class, before the first test.
        TestHost.start();
    }

    @Test
    public void aProductGoesToTheCartAndAnotherIsRemoved() {
        ShoppingListFragment list = open("109", "111");
        List<Store.CartLine> cart = CheckoutSteps.account().getCart();
        // A copy of the lines, since cart itself is cleared next and refilled from this copy in
        // the finally block.
        List<Store.CartLine> before = new ArrayList<>(cart);
        // With the cart empty, the product added by the tap is the only line, so index 0 below is
        // that product.
        cart.clear();
        try {
            TestHost.draw(list.getActivity().getWindow().getDecorView(), "target/screens/shopping-list.png");
            TestHost.tap(OrderSteps.shownRow(products(list), "Aya Yolculuk").findViewById(R.id.addToCartView));
            waitForToast("Aya Yolculuk sepetinize eklendi.");
            // The row titled Aya Yolculuk is product 111; adding it to the cart also takes it off
            // the shopping list, checked next.
            assertEquals("111", cart.get(0).getProductId());
            assertFalse(shoppingList().contains("111"));
        } finally {
            cart.clear();
            cart.addAll(before);
        }

        // The remaining product, 109, is removed through its delete button, which first asks for
        // confirmation answered with Sil.
        TestHost.tap(OrderSteps.shownRow(products(list), "Seksen Günde Devri Alem").findViewById(R.id.deleteButton));
        AccountSteps.answerAlert("Bu ürünü Alışveriş Listenizden silmek istiyor musunuz?", "Sil");
        waitForToast("Seksen Günde Devri Alem alışveriş listenizden çıkarıldı.");
        assertFalse(shoppingList().contains("109"));
    }

    @Test
    public void theSharedListHasALinkUntilSharingStops() {
        ShoppingListFragment list = open("109");
        MainActivity main = (MainActivity) list.getActivity();

        TestHost.tapText(list.getView(), "Paylaş");
        TestHost.waitFor("the share sheet", () -> sheet(main) != null);
        TestHost.draw(sheet(main).getView().getRootView(), "target/screens/share-shopping-list.png");
        // The link shown in the sheet is fetched through ListSteps.read, and its page must name
        // the shared product.
        String link = ((TextView) sheet(main).getView().findViewById(R.id.textViewLink)).getText().toString();
        assertTrue(ListSteps.read(link).contains("Seksen Günde Devri Alem"));

        TestHost.tapText(sheet(main).getView(), "Bağlantıyı Paylaş");
        // Sharing the link starts a chooser whose wrapped intent, under EXTRA_INTENT, carries the
        // link as EXTRA_TEXT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        TestHost.tapText(sheet(main).getView(), "Paylaşımı Durdur");
        waitForToast("Alışveriş listenizin paylaşımı durduruldu.");
        // After sharing stops, the same link still answers but says the list is no longer shared,
        // and the list's button reads Paylaş again.
        assertTrue(ListSteps.read(link).contains("Bu liste artık paylaşılmıyor."));
        assertEquals("Paylaş", ((TextView) list.getView().findViewById(R.id.textViewShareButton)).getText().toString());
    }

    /** Puts exactly these products on the server's shopping list and opens it from My Lists. */
    private static ShoppingListFragment open(String... productIds) {
        // Clearing first makes the list hold exactly the given ids; at least one id is needed,
        // since productIds[0] names what to wait for.
        shoppingList().clear();
        shoppingList().addAll(List.of(productIds));
        ShoppingListFragment list = ListSteps.openList("Alışveriş Listem", ShoppingListFragment.class);
        String first = StoreApiServer.store().product(productIds[0]).getName();
        // The screen counts as loaded once a row shows the first product's name, looked up on the
        // server by its id.
        TestHost.waitFor("the shopping list", () -> ListSteps.shows(products(list), first));
        OrderSteps.ready((MainActivity) list.getActivity());
        return list;
    }

    private static Set<String> shoppingList() {
        return CheckoutRoutes.shoppingList(StoreApiServer.store().account(CheckoutSteps.CUSTOMER));
    }

    private static RecyclerView products(ShoppingListFragment list) {
        return list.getView().findViewById(R.id.recylerViewProducts);
    }

    private static Fragment sheet(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(ShareWishlistFragment.TAG);
        // Null until the sheet is attached and has its view, so waitFor keeps polling while it is
        // only registered.
        return f != null && f.isAdded() && f.getView() != null ? f : null;
    }

    private static void waitForToast(String text) {
        // Only the most recent toast is polled, and its message is searched among all texts in its
        // view.
        TestHost.waitFor("the message " + text, () -> ShadowToast.getLatestToast() != null
                && CheckoutSteps.texts(ShadowToast.getLatestToast().getView()).contains(text));
    }
}
