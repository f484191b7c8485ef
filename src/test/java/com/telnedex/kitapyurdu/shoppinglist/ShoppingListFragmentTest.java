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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** L3: the shopping list, with add to cart and removal; L4: sharing it. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListFragmentTest {

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void aProductGoesToTheCartAndAnotherIsRemoved() {
        ShoppingListFragment list = open("109", "111");
        List<Store.CartLine> cart = CheckoutSteps.account().getCart();
        List<Store.CartLine> before = new ArrayList<>(cart);
        cart.clear();
        try {
            CheckoutSteps.row(products(list), "Aya Yolculuk").findViewById(R.id.addToCartView).performClick();
            waitForToast("Aya Yolculuk sepetinize eklendi.");
            assertEquals("111", cart.get(0).getProductId());
        } finally {
            cart.clear();
            cart.addAll(before);
        }

        CheckoutSteps.row(products(list), "Seksen Günde Devri Alem").findViewById(R.id.deleteButton).performClick();
        AccountSteps.answerAlert("Bu ürünü Alışveriş Listenizden silmek istiyor musunuz?", "Sil");
        waitForToast("Seksen Günde Devri Alem alışveriş listenizden çıkarıldı.");
        assertFalse(shoppingList().contains("109"));
    }

    @Test
    public void theSharedListHasALinkUntilSharingStops() {
        ShoppingListFragment list = open("109");
        MainActivity main = (MainActivity) list.getActivity();

        list.getView().findViewById(R.id.shareButton).performClick();
        TestHost.waitFor("the share sheet", () -> sheet(main) != null);
        String link = ((TextView) sheet(main).getView().findViewById(R.id.textViewLink)).getText().toString();
        assertTrue(ListSteps.read(link).contains("Seksen Günde Devri Alem"));

        sheet(main).getView().findViewById(R.id.btnShareLink).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        sheet(main).getView().findViewById(R.id.btnStopShare).performClick();
        waitForToast("Alışveriş listenizin paylaşımı durduruldu.");
        assertTrue(ListSteps.read(link).contains("Bu liste artık paylaşılmıyor."));
        assertEquals("Paylaş", ((TextView) list.getView().findViewById(R.id.textViewShareButton)).getText().toString());
    }

    /** Puts exactly these products on the server's shopping list and opens it from My Lists. */
    private static ShoppingListFragment open(String... productIds) {
        shoppingList().clear();
        shoppingList().addAll(List.of(productIds));
        ShoppingListFragment list = ListSteps.openList("Alışveriş Listem", ShoppingListFragment.class);
        String first = StoreApiServer.store().product(productIds[0]).getName();
        TestHost.waitFor("the shopping list", () -> CheckoutSteps.rows(products(list)).stream()
                .anyMatch(r -> CheckoutSteps.texts(r).contains(first)));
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
        return f != null && f.isAdded() && f.getView() != null ? f : null;
    }

    private static void waitForToast(String text) {
        TestHost.waitFor("the message " + text, () -> ShadowToast.getLatestToast() != null
                && CheckoutSteps.texts(ShadowToast.getLatestToast().getView()).contains(text));
    }
}
