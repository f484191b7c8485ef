/*
 * Drives the cart tab through a signed-in customer's steps and checks both the screen and the
 * embedded store server after each one. Each test calls CheckoutSteps.launch, which resets the app
 * to a guest, puts back server state left by the previous test and snapshots the state again; the
 * @After hook then restores that snapshot. CheckoutSteps.openCart signs in, empties the server
 * cart, adds each named product from its page and opens the cart tab. Totals are read as the
 * formatted text of the total view, so a test waits until the reloaded cart shows the expected
 * string.
 */
package com.telnedex.kitapyurdu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.CheckoutRoutes;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The cart tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewCartFragmentTest {

    /**
     * Starts the shared test host once for the whole class, before any activity is launched.
     */
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        // Runs the snapshot taken in launch, so orders, addresses, the shopping list, the cart and
        // stock are put back even when a test fails midway.
        CheckoutSteps.restore();
    }

    /**
     * Looks the list up again on each call, because the fragment's view is replaced when the cart
     * reloads.
     */
    private static RecyclerView list(NewCartFragment cart) {
        return cart.getView().findViewById(R.id.recyclerViewCartList);
    }

    /**
     * Returns the displayed text, including the "TL" suffix and the comma decimal separator, so
     * checks compare whole strings such as "166,90 TL".
     */
    private static String total(NewCartFragment cart) {
        return ((TextView) cart.getView().findViewById(R.id.textViewTotalPrice)).getText().toString();
    }

    /** The products added on their pages show in the cart with the total. */
    @Test
    public void theCartTabShowsTheProductsAddedOnTheirPagesAndTheTotal() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "Kürk Mantolu Madonna", "Suç ve Ceza");
        // Taps plus and waits for the server after each tap, until the server's line for product
        // 101 holds 2.
        CheckoutSteps.raiseQuantity(cart, "Kürk Mantolu Madonna", "101", 2);
        // 2 x 38,50 + 89,90: over the free-shipping limit
        TestHost.waitFor("the total", () -> total(cart).equals("166,90 TL"));
        // The row's texts include only visible, non-empty TextViews, so "2" is the quantity field
        // and "77,00 TL" is 2 x 38,50.
        List<String> first = CheckoutSteps.texts(CheckoutSteps.row(list(cart), "Kürk Mantolu Madonna"));
        assertTrue(first.toString(), first.contains("2") && first.contains("77,00 TL"));
        // row fails with the texts it did see when no row shows this product, so this call acts as
        // an assertion.
        CheckoutSteps.row(list(cart), "Suç ve Ceza");
        // The shipping-fee line is checked only after this tap, because it does not show until
        // then.
        TestHost.tapText(cart.getView(), "Toplam");
        TestHost.waitFor("the totals", () -> TestHost.findText(cart.getView(), "Kargo Ücreti:") != null);
        // Saves a screenshot of the whole window for inspection, not for comparison.
        TestHost.draw(main.getWindow().getDecorView(), "target/screens/cart.png");
    }

    /** A guest is asked to sign in. */
    @Test
    public void aGuestIsAskedToLogIn() {
        MainActivity main = CheckoutSteps.launch();
        TestHost.tap(main.findViewById(R.id.navigation_cart));
        CheckoutSteps.waitForAlert(main.getString(R.string.login_required));
    }

    /** Plus raises the quantity; unticking an item leaves it out of the total. */
    @Test
    public void plusRaisesTheQuantityAndUncheckingAnItemLeavesItOutOfTheTotal() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "Kürk Mantolu Madonna", "Suç ve Ceza");

        TestHost.tap(CheckoutSteps.row(list(cart), "Kürk Mantolu Madonna").findViewById(R.id.buttonPlus));
        TestHost.waitFor("2 x 38,50 + 89,90", () -> total(cart).equals("166,90 TL"));
        // line reads the server's cart under the store lock, so the quantity is checked on the
        // server as well as on screen.
        assertEquals(2, CheckoutSteps.line("101").getQuantity());

        // Unticking the second book sends a change to the server; the total then counts only the
        // first book's 77,00.
        TestHost.tap(CheckoutSteps.row(list(cart), "Suç ve Ceza").findViewById(R.id.activeCheck));
        // 77,00 is under the free-shipping limit: 29,90 shipping
        TestHost.waitFor("77,00 + 29,90", () -> total(cart).equals("106,90 TL"));
        // The line stays in the server cart but is marked inactive rather than removed.
        assertFalse(CheckoutSteps.line("106").isActive());
    }

    /** Removing asks, then deletes or moves to the shopping list; after two it offers emptying the cart. */
    @Test
    public void removingAsksThenDeletesOrMovesToTheShoppingListAndAfterTwoOffersEmptyingTheCart() {
        MainActivity main = CheckoutSteps.launch();
        // Three products are added so that, after two removals, one remains for the empty-cart
        // option.
        NewCartFragment cart = CheckoutSteps.openCart(main, "Kürk Mantolu Madonna", "Huzur", "Yeraltından Notlar");
        String question = main.getString(R.string.are_you_sure_remove_product_from_basket);

        TestHost.tap(CheckoutSteps.row(list(cart), "Kürk Mantolu Madonna").findViewById(R.id.buttonDelete));
        CheckoutSteps.tapAlertButton(question, main.getString(R.string.delete));
        // Waits on the server before touching the list, since the row disappears only after the
        // cart reloads.
        TestHost.waitFor("the product to leave the cart", () -> CheckoutSteps.line("101") == null);

        // Without this wait the next lookup could hit a stale row of the old list.
        TestHost.waitFor("the reloaded cart", () -> CheckoutSteps.findRow(list(cart), "Kürk Mantolu Madonna") == null);
        TestHost.tap(CheckoutSteps.row(list(cart), "Huzur").findViewById(R.id.buttonDelete));
        CheckoutSteps.tapAlertButton(question, main.getString(R.string.remove_and_add_to_shopping_list));
        TestHost.waitFor("the product to move to the shopping list", () -> CheckoutSteps.line("103") == null);
        // The product is gone from the cart and now sits on the server's shopping list.
        assertTrue(CheckoutRoutes.shoppingList(CheckoutSteps.account()).contains("103"));

        // 29,90 + 29,90 shipping
        TestHost.waitFor("the reloaded cart", () -> total(cart).equals("59,80 TL"));
        TestHost.tap(CheckoutSteps.row(list(cart), "Yeraltından Notlar").findViewById(R.id.buttonDelete));
        // With one product left, the removal dialog offers emptying the cart, and the server cart
        // must end up empty.
        CheckoutSteps.tapAlertButton(question, main.getString(R.string.cart_delete_all));
        TestHost.waitFor("an empty cart", () -> CheckoutSteps.account().getCart().isEmpty());
    }

    /** A new cart needs items in the current one. */
    @Test
    public void aNewCartNeedsItems() {
        MainActivity main = CheckoutSteps.launch();
        // With no names, cartTab does not wait for the confirm bar, which shows only when the cart
        // has products.
        NewCartFragment cart = CheckoutSteps.openCart(main);
        // described matches the content description exactly and scrolls the list to find it, so
        // this waits until the selected-cart chip is bound.
        TestHost.waitFor("the cart list", () -> CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili") != null);
        TestHost.tap(CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.addNewCartView));
        CheckoutSteps.waitForAlert("Yeni sepet ekleyebilmeniz için sepetinizde ürün bulunmalıdır!");
    }

    /** Named carts are created, switched, renamed and deleted. */
    @Test
    public void aNamedCartIsCreatedSwitchedRenamedAndDeleted() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "Kürk Mantolu Madonna");

        TestHost.tap(CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.addNewCartView));
        CheckoutSteps.waitForAlert("Yeni Sepet Ekle");
        TestHost.type(CheckoutSteps.alertShowing("Yeni Sepet Ekle").findViewById(R.id.editTextInput), "Hediyeler");
        CheckoutSteps.tapAlertButton("Yeni Sepet Ekle", "Kaydet");
        TestHost.waitFor("the new, empty cart", () -> CheckoutSteps.described(list(cart), "Hediyeler isimli sepeti seçili") != null);
        // The server's cart is the selected one, so switching to the new cart shows an empty cart.
        assertTrue(CheckoutSteps.account().getCart().isEmpty());

        TestHost.tap(CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seç"));
        TestHost.waitFor("the first cart again", () -> CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili") != null);
        // Switching back brings back the cart holding the one product added earlier.
        assertEquals(1, CheckoutSteps.account().getCart().size());

        // The edit control sits on the row holding the selected cart, and tapping it shows an edit
        // button on each cart.
        TestHost.tap(CheckoutSteps.rowHolding(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.editCartsTextView));
        TestHost.tap(CheckoutSteps.described(list(cart), "Hediyeler isimli sepeti seç").findViewById(R.id.editButton));
        // alertShowing matches by contains, so this fragment matches the dialog text whatever cart
        // name comes before it.
        String editing = "isimli sepeti silebilir veya ismini değiştirebilirsin.";
        CheckoutSteps.waitForAlert(editing);
        // the field holds the cart's name: a person empties it first
        TestHost.clear(CheckoutSteps.alertShowing(editing).findViewById(R.id.editTextInput));
        TestHost.type(CheckoutSteps.alertShowing(editing).findViewById(R.id.editTextInput), "Doğum Günü");
        CheckoutSteps.tapAlertButton(editing, "Kaydet");
        // Checks the new name on the server, not only in the list.
        TestHost.waitFor("the renamed cart", () -> CheckoutRoutes.carts(CheckoutSteps.account()).stream()
                .anyMatch(c -> c.getName().equals("Doğum Günü")));

        TestHost.waitFor("the list after renaming", () -> CheckoutSteps.described(list(cart), "Doğum Günü isimli sepeti seç") != null);
        TestHost.tap(CheckoutSteps.rowHolding(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.editCartsTextView));
        TestHost.tap(CheckoutSteps.described(list(cart), "Doğum Günü isimli sepeti seç").findViewById(R.id.editButton));
        CheckoutSteps.tapAlertButton(editing, "Sepeti Sil");
        // Deleting asks a second question that needs its own confirmation.
        CheckoutSteps.tapAlertButton("Sepeti silmek istiyor musun?", "Sil");
        TestHost.waitFor("only the first cart", () -> CheckoutRoutes.carts(CheckoutSteps.account()).size() == 1);
    }

    /** Confirming the cart takes it to the delivery options. */
    @Test
    public void checkoutTakesTheCartToTheDeliveryOptions() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "Kürk Mantolu Madonna");
        TestHost.tapText(cart.getView(), "Sepeti Onayla");
        TestHost.waitFor("the delivery options", () -> main.getCurrentFragment() instanceof DeliveryOptionsFragment);
        // The server's checkout now holds the confirmed cart line.
        assertEquals("101", CheckoutSteps.account().getCheckout().get(0).getProductId());
    }

    /** A checkout refused for stock offers to fit the cart to the stock. */
    @Test
    public void aCheckoutRefusedForStockOffersToFitTheCartToTheStock() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "Aya Yolculuk");
        CheckoutSteps.raiseQuantity(cart, "Aya Yolculuk", "111", 3);
        // meanwhile other shoppers bought all but two
        CheckoutSteps.setStock("111", 2);
        TestHost.tapText(cart.getView(), "Sepeti Onayla");
        CheckoutSteps.tapAlertButton("Sepetinizi güncelleyin", "Sepeti Stoğa Göre Güncelle");
        TestHost.waitFor("the cart fitted to the stock", () -> CheckoutSteps.line("111").getQuantity() == 2);
        TestHost.waitFor("the new total", () -> total(cart).equals("107,90 TL"));
        // Fitting the cart to stock keeps the user on the cart instead of going on to checkout.
        assertTrue(main.getCurrentFragment() == cart);
    }
}
