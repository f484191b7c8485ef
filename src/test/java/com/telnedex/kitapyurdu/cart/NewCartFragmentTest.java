package com.telnedex.kitapyurdu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.checkout.CheckoutSteps;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.CheckoutRoutes;
import com.telnedex.storeapi.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** CA1-CA6: the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class NewCartFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @After
    public void putBackTheServer() {
        CheckoutSteps.restore();
    }

    private static RecyclerView list(NewCartFragment cart) {
        return cart.getView().findViewById(R.id.recyclerViewCartList);
    }

    private static String total(NewCartFragment cart) {
        return ((TextView) cart.getView().findViewById(R.id.textViewTotalPrice)).getText().toString();
    }

    private static Store.CartLine line(String productId) {
        return CheckoutSteps.account().getCart().stream().filter(l -> l.getProductId().equals(productId)).findFirst().orElse(null);
    }

    @Test
    public void theCartTabShowsTheServersCartAndItsTotal() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "101", "2", "106", "1");
        List<String> first = CheckoutSteps.texts(CheckoutSteps.row(list(cart), "Kürk Mantolu Madonna"));
        assertTrue(first.toString(), first.contains("2") && first.contains("77,00 TL"));
        CheckoutSteps.row(list(cart), "Suç ve Ceza");
        // 2 x 38,50 + 89,90: over the free-shipping limit
        assertEquals("166,90 TL", total(cart));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        MainActivity main = CheckoutSteps.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        CheckoutSteps.waitForAlert(main.getString(R.string.login_required));
    }

    @Test
    public void plusRaisesTheQuantityAndUncheckingAnItemLeavesItOutOfTheTotal() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "101", "2", "106", "1");

        CheckoutSteps.row(list(cart), "Kürk Mantolu Madonna").findViewById(R.id.buttonPlus).performClick();
        TestHost.waitFor("3 x 38,50 + 89,90", () -> total(cart).equals("205,40 TL"));
        assertEquals(3, line("101").getQuantity());

        CheckoutSteps.row(list(cart), "Suç ve Ceza").findViewById(R.id.activeCheck).performClick();
        // 115,50 is under the free-shipping limit: 29,90 shipping
        TestHost.waitFor("115,50 + 29,90", () -> total(cart).equals("145,40 TL"));
        assertFalse(line("106").isActive());
    }

    @Test
    public void removingAsksThenDeletesOrMovesToTheShoppingListAndAfterTwoOffersEmptyingTheCart() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "101", "1", "102", "1", "103", "1");
        String question = main.getString(R.string.are_you_sure_remove_product_from_basket);

        CheckoutSteps.row(list(cart), "Kürk Mantolu Madonna").findViewById(R.id.buttonDelete).performClick();
        CheckoutSteps.tapAlertButton(question, main.getString(R.string.delete));
        TestHost.waitFor("the product to leave the cart", () -> line("101") == null);

        CheckoutSteps.row(list(cart), "İçimizdeki Şeytan").findViewById(R.id.buttonDelete).performClick();
        CheckoutSteps.tapAlertButton(question, main.getString(R.string.remove_and_add_to_shopping_list));
        TestHost.waitFor("the product to move to the shopping list", () -> line("102") == null);
        assertTrue(CheckoutRoutes.shoppingList(CheckoutSteps.account()).contains("102"));

        TestHost.waitFor("the reloaded cart", () -> total(cart).equals("91,90 TL"));
        CheckoutSteps.row(list(cart), "Huzur").findViewById(R.id.buttonDelete).performClick();
        CheckoutSteps.tapAlertButton(question, main.getString(R.string.cart_delete_all));
        TestHost.waitFor("an empty cart", () -> CheckoutSteps.account().getCart().isEmpty());
    }

    @Test
    public void aNewCartNeedsItems() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main);
        TestHost.waitFor("the cart list", () -> CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili") != null);
        CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.addNewCartView).performClick();
        CheckoutSteps.waitForAlert("Yeni sepet ekleyebilmeniz için sepetinizde ürün bulunmalıdır!");
    }

    @Test
    public void aNamedCartIsCreatedSwitchedRenamedAndDeleted() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "101", "1");

        CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.addNewCartView).performClick();
        CheckoutSteps.waitForAlert("Yeni Sepet Ekle");
        ((EditText) CheckoutSteps.alertShowing("Yeni Sepet Ekle").findViewById(R.id.editTextInput)).setText("Hediyeler");
        CheckoutSteps.tapAlertButton("Yeni Sepet Ekle", "Kaydet");
        TestHost.waitFor("the new, empty cart", () -> CheckoutSteps.described(list(cart), "Hediyeler isimli sepeti seçili") != null);
        assertTrue(CheckoutSteps.account().getCart().isEmpty());

        CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seç").performClick();
        TestHost.waitFor("the first cart again", () -> CheckoutSteps.described(list(cart), "Sepetim isimli sepeti seçili") != null);
        assertEquals(1, CheckoutSteps.account().getCart().size());

        CheckoutSteps.rowHolding(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.editCartsTextView).performClick();
        CheckoutSteps.described(list(cart), "Hediyeler isimli sepeti seç").findViewById(R.id.editButton).performClick();
        String editing = "isimli sepeti silebilir veya ismini değiştirebilirsin.";
        CheckoutSteps.waitForAlert(editing);
        ((EditText) CheckoutSteps.alertShowing(editing).findViewById(R.id.editTextInput)).setText("Doğum Günü");
        CheckoutSteps.tapAlertButton(editing, "Kaydet");
        TestHost.waitFor("the renamed cart", () -> CheckoutRoutes.carts(CheckoutSteps.account()).stream()
                .anyMatch(c -> c.getName().equals("Doğum Günü")));

        TestHost.waitFor("the list after renaming", () -> CheckoutSteps.described(list(cart), "Doğum Günü isimli sepeti seç") != null);
        CheckoutSteps.rowHolding(list(cart), "Sepetim isimli sepeti seçili").findViewById(R.id.editCartsTextView).performClick();
        CheckoutSteps.described(list(cart), "Doğum Günü isimli sepeti seç").findViewById(R.id.editButton).performClick();
        CheckoutSteps.tapAlertButton(editing, "Sepeti Sil");
        CheckoutSteps.tapAlertButton("Sepeti silmek istiyor musun?", "Sil");
        TestHost.waitFor("only the first cart", () -> CheckoutRoutes.carts(CheckoutSteps.account()).size() == 1);
    }

    @Test
    public void checkoutTakesTheCartToTheDeliveryOptions() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "101", "2");
        cart.getView().findViewById(R.id.btnContinue).performClick();
        TestHost.waitFor("the delivery options", () -> main.getCurrentFragment() instanceof DeliveryOptionsFragment);
        assertEquals("101", CheckoutSteps.account().getCheckout().get(0).getProductId());
        assertEquals(2, CheckoutSteps.account().getCheckout().get(0).getQuantity());
    }

    @Test
    public void aCheckoutRefusedForStockOffersToFitTheCartToTheStock() {
        MainActivity main = CheckoutSteps.launch();
        NewCartFragment cart = CheckoutSteps.openCart(main, "111", "3");
        // meanwhile other shoppers bought all but two
        CheckoutSteps.setStock("111", 2);
        cart.getView().findViewById(R.id.btnContinue).performClick();
        CheckoutSteps.tapAlertButton("Sepetinizi güncelleyin", "Sepeti Stoğa Göre Güncelle");
        TestHost.waitFor("the cart fitted to the stock", () -> line("111").getQuantity() == 2);
        TestHost.waitFor("the new total", () -> total(cart).equals("107,90 TL"));
        assertTrue(main.getCurrentFragment() == cart);
    }

    @Test
    public void theInStockFilterLeavesShortProductsOutOfTheOrder() {
        MainActivity main = CheckoutSteps.launch();
        TestHost.logIn(main);
        CheckoutSteps.fillCart("101", "1", "111", "3");
        CheckoutSteps.setStock("111", 2);
        NewCartFragment cart = CheckoutSteps.cartTab(main, true);
        TestHost.waitFor("the filters", () -> CheckoutSteps.described(list(cart), "Sepet Ürün Filtresi Stokta Olanları Seç") != null);
        CheckoutSteps.described(list(cart), "Sepet Ürün Filtresi Stokta Olanları Seç").performClick();
        TestHost.waitFor("the short product left out", () -> !line("111").isActive());
        // 38,50 + 29,90 shipping
        TestHost.waitFor("the new total", () -> total(cart).equals("68,40 TL"));
    }
}
