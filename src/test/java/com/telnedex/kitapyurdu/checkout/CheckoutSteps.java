package com.telnedex.kitapyurdu.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.checkout.paymentMethods.NewPaymentMethodsFragment;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.newProductDetail.ProductSteps;
import com.telnedex.kitapyurdu.order.BkmObserver;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.kitapyurdu.order.OrderCompleteFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.CookieUtils;
import com.telnedex.storeapi.AddressRoutes;
import com.telnedex.storeapi.CheckoutRoutes;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.robolectric.shadows.ShadowAlertDialog;

import pelriren.masterpass.MasterPassServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The user's steps shared by the cart, checkout, payment and order tests. */
public final class CheckoutSteps {

    public static final String CUSTOMER = "ayse@example.com";

    private CheckoutSteps() {
    }

    /**
     * Launches the app as a guest: an earlier test's sign-in, session cookie and pending order
     * screen (kept in static state across tests) are cleared first, the way logging out and
     * showing the screen clear them.
     */
    public static MainActivity launch() {
        UserLocalStorage.getInstance().clear();
        CookieUtils.clearCookies();
        StaticVariables.setOrderCompleteFragment(null);
        NewCartFragment.isBuyItFromStore = false;
        NewCartFragment.isRedirectToBack = false;
        MasterPassServices.setPaymentsApprovedForTest(false);
        CheckoutRoutes.setPaymentsApprovedForTest(false);
        // activities of earlier tests still listen for BKM returns
        BkmObserver.getInstance().deleteObservers();
        restore();
        remember();
        return TestHost.launch();
    }

    private static Runnable restore;

    /**
     * Notes what the checkout tests change on the shared server (orders, stock, addresses, the
     * shopping list) so that restore() can put it back for the tests that follow.
     */
    private static void remember() {
        Store.Account account = account();
        List<CheckoutRoutes.Order> orders = new ArrayList<>(CheckoutRoutes.orders(account));
        List<AddressRoutes.Address> addresses = new ArrayList<>(AddressRoutes.addresses(account));
        List<String> shoppingList = new ArrayList<>(CheckoutRoutes.shoppingList(account));
        java.util.Map<String, int[]> sales = new java.util.HashMap<>();
        for (int id = 101; id <= 112; id++) {
            Store.Product p = StoreApiServer.store().product("" + id);
            sales.put("" + id, new int[]{field(p, "stock", null), field(p, "purchased", null)});
        }
        restore = () -> {
            CheckoutRoutes.orders(account).clear();
            CheckoutRoutes.orders(account).addAll(orders);
            AddressRoutes.addresses(account).clear();
            AddressRoutes.addresses(account).addAll(addresses);
            CheckoutRoutes.shoppingList(account).clear();
            CheckoutRoutes.shoppingList(account).addAll(shoppingList);
            account.getCart().clear();
            sales.forEach((id, was) -> {
                field(StoreApiServer.store().product(id), "stock", was[0]);
                field(StoreApiServer.store().product(id), "purchased", was[1]);
            });
        };
    }

    /** Puts back what the test changed on the server (see launch). */
    public static void restore() {
        if (restore != null) {
            restore.run();
            restore = null;
        }
    }

    public static Store.Account account() {
        return StoreApiServer.store().account(CUSTOMER);
    }

    /** The seed customer's orders on the server, oldest first. */
    public static List<CheckoutRoutes.Order> orders() {
        return CheckoutRoutes.orders(account());
    }

    /**
     * Sets the stock the server holds for a product (as if other shoppers bought copies) and
     * returns the stock it had.
     */
    public static int setStock(String productId, int stock) {
        return field(StoreApiServer.store().product(productId), "stock", stock);
    }

    /** Reads a number the server holds for a product and, unless value is null, sets it; returns the old value. */
    private static int field(Store.Product product, String name, Integer value) {
        try {
            java.lang.reflect.Field field = Store.Product.class.getDeclaredField(name);
            field.setAccessible(true);
            int had = field.getInt(product);
            if (value != null) {
                field.setInt(product, value);
            }
            return had;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in, empties the cart on the server, adds each product on its page (opened from the
     * home tab, then back) and opens the cart tab.
     */
    public static NewCartFragment openCart(MainActivity main, String... names) {
        TestHost.logIn(main);
        account().getCart().clear();
        for (String name : names) {
            NewProductDetailFragmet page = ProductSteps.openFromHome(main, name);
            ProductSteps.tap(page, R.id.addToCartNormalView);
            TestHost.waitFor("the in-cart button of " + name, () -> main.getString(R.string.in_my_cart)
                    .equals(ProductSteps.label(page, R.id.textViewNormalCartButton)));
            main.onBackPressed(); // the system's back key
            TestHost.waitFor("the home tab", () -> !(main.getCurrentFragment() instanceof NewProductDetailFragmet));
        }
        return cartTab(main, names.length > 0);
    }

    /** Taps the cart tab and waits for the cart (and its total, when it has products). */
    public static NewCartFragment cartTab(MainActivity main, boolean withProducts) {
        TestHost.tap(main.findViewById(R.id.navigation_cart));
        TestHost.waitFor("the cart tab", () -> main.getCurrentFragment() instanceof NewCartFragment);
        NewCartFragment cart = (NewCartFragment) main.getCurrentFragment();
        TestHost.waitFor("the cart's products", () -> !withProducts || cart.getView().findViewById(R.id.lnConfirmBasketContainer).isShown());
        return cart;
    }

    /** Taps the plus of the product's cart row until the server holds the quantity. */
    public static void raiseQuantity(NewCartFragment cart, String name, String productId, int quantity) {
        RecyclerView list = cart.getView().findViewById(R.id.recyclerViewCartList);
        while (line(productId).getQuantity() < quantity) {
            int had = line(productId).getQuantity();
            TestHost.tap(row(list, name).findViewById(R.id.buttonPlus));
            TestHost.waitFor("one more " + name, () -> line(productId).getQuantity() > had);
            // the row shows the new quantity once the cart has reloaded
            TestHost.waitFor("the quantity of " + name, () -> String.valueOf(had + 1).contentEquals(
                    ((android.widget.TextView) row(list, name).findViewById(R.id.textViewQuantity)).getText()));
        }
    }

    /** The server's cart line of the product, or null (read under the lock its request handlers hold). */
    public static Store.CartLine line(String productId) {
        synchronized (StoreApiServer.store()) {
            return account().getCart().stream().filter(l -> l.getProductId().equals(productId)).findFirst().orElse(null);
        }
    }

    /** The customer's company address, added through the app's address call when missing; its id. */
    public static String companyAddress() {
        for (AddressRoutes.Address a : AddressRoutes.addresses(account())) {
            if ("Yılmaz Çeviri Ltd.".equals(a.getFirstname())) {
                return a.getId();
            }
        }
        try {
            if (!KitapyurduREST.getTokenServiceInterface().addAddress("2", "Yılmaz Çeviri Ltd.", "Muhasebe",
                    "Kızılay Meydanı No: 3 Kat: 5", "215", "3316", "460", "Kızılay Mah.", "5551234567", "06420",
                    "Çankaya V.D.", "1234567890", null, "İş").execute().isSuccessful()) {
                throw new AssertionError("the company address was not added");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return companyAddress();
    }

    /** Signs in, fills the cart, goes to checkout and waits until the addresses and shipping companies show. */
    public static DeliveryOptionsFragment openDeliveryOptions(MainActivity main, String... names) {
        NewCartFragment cart = openCart(main, names);
        TestHost.tapText(cart.getView(), main.getString(R.string.checkout_confirm_cart));
        return deliveryOptions(main);
    }

    /** Waits for the delivery options, their shipping companies and the first one saved. */
    public static DeliveryOptionsFragment deliveryOptions(MainActivity main) {
        TestHost.waitFor("the delivery options", () -> main.getCurrentFragment() instanceof DeliveryOptionsFragment);
        DeliveryOptionsFragment options = (DeliveryOptionsFragment) main.getCurrentFragment();
        TestHost.waitFor("the shipping companies", () -> options.getView() != null
                && ((RecyclerView) options.getView().findViewById(R.id.recyclerViewCargoContent)).getAdapter() != null
                && ((RecyclerView) options.getView().findViewById(R.id.recyclerViewCargoContent)).getAdapter().getItemCount() > 0);
        // the first company is saved while the progress shows; a choice made meanwhile is dropped
        TestHost.waitFor("the saved shipping", () -> options.getView().findViewById(R.id.progress).getVisibility() != View.VISIBLE
                && CheckoutRoutes.checkout(account()).getCompanyId() != null);
        return options;
    }

    /** As openDeliveryOptions, then continues with the first shipping company and waits for the payment methods. */
    public static NewPaymentMethodsFragment openPaymentMethods(MainActivity main, String... names) {
        DeliveryOptionsFragment options = openDeliveryOptions(main, names);
        TestHost.tapText(options.getView(), main.getString(R.string.go_on));
        return paymentMethods(main);
    }

    /** Waits for the payment methods screen and its methods. */
    public static NewPaymentMethodsFragment paymentMethods(MainActivity main) {
        TestHost.waitFor("the payment methods", () -> main.getCurrentFragment() instanceof NewPaymentMethodsFragment);
        NewPaymentMethodsFragment payment = (NewPaymentMethodsFragment) main.getCurrentFragment();
        TestHost.waitFor("the payment methods' list", () -> payment.getView() != null
                && ((RecyclerView) payment.getView().findViewById(R.id.recyclerViewPaymentMethods)).getAdapter().getItemCount() > 0
                && payment.getView().findViewById(R.id.progress).getVisibility() == View.GONE);
        return payment;
    }

    /** Chooses the payment method with this title, continues and waits for the loaded order summary. */
    public static NewOrderSummaryFragment summaryWith(MainActivity main, NewPaymentMethodsFragment payment, String method) {
        TestHost.tap(row(payment.getView().findViewById(R.id.recyclerViewPaymentMethods), method).findViewById(R.id.containerView));
        TestHost.tapText(payment.getView(), main.getString(R.string.go_on));
        return summary(main);
    }

    /** Waits for the order summary and its content. */
    public static NewOrderSummaryFragment summary(MainActivity main) {
        TestHost.waitFor("the order summary", () -> main.getCurrentFragment() instanceof NewOrderSummaryFragment);
        NewOrderSummaryFragment summary = (NewOrderSummaryFragment) main.getCurrentFragment();
        TestHost.waitFor("the summary's content", () -> summary.getView() != null
                && summary.getView().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && summary.getView().findViewById(R.id.progress).getVisibility() == View.GONE);
        return summary;
    }

    /** Ticks the agreement box and taps complete. */
    public static void agreeAndComplete(NewOrderSummaryFragment summary) {
        TestHost.tap(summary.getView().findViewById(R.id.checkboxContainer));
        TestHost.tapText(summary.getView(), summary.getString(R.string.checkout_complete_order));
    }

    /** Taps the section's header (its word) unless the section's content already shows. */
    public static void openSection(View root, String header, int contentId) {
        TestHost.waitFor("the section " + header, () -> TestHost.findText(root, header) != null);
        if (!root.findViewById(contentId).isShown()) {
            TestHost.tapText(root, header);
        }
    }

    /** Types a card over what the new-card form of the payment methods holds; the expiry in digits only (number keyboard). */
    public static void typeCard(NewPaymentMethodsFragment payment, String holder, String number, String expiry, String cvv) {
        retype(payment.getView().findViewById(R.id.editTextCardName), holder);
        retype(payment.getView().findViewById(R.id.editTextCardNumber), number);
        retype(payment.getView().findViewById(R.id.editTextExpireDate), expiry);
        retype(payment.getView().findViewById(R.id.editTextCvv), cvv);
    }

    private static void retype(EditText field, String text) {
        TestHost.clear(field);
        TestHost.type(field, text);
    }

    /** Waits for the order complete screen. */
    public static OrderCompleteFragment orderComplete(MainActivity main) {
        try {
            TestHost.waitFor("the order complete screen", () -> main.getCurrentFragment() instanceof OrderCompleteFragment
                    && main.getCurrentFragment().getView() != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", on " + main.getCurrentFragment() + " "
                    + (main.getCurrentFragment().getView() == null ? "" : TestHost.visibleTexts(main.getCurrentFragment().getView())));
        }
        return (OrderCompleteFragment) main.getCurrentFragment();
    }

    /** The list's rows now laid out in the window. */
    public static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Waits for the list's row whose texts include the given text, and returns it. */
    public static View row(RecyclerView list, String text) {
        try {
            TestHost.waitFor("a row showing " + text, () -> findRow(list, text) != null);
        } catch (AssertionError e) {
            List<List<String>> shown = new ArrayList<>();
            rows(list).forEach(r -> shown.add(texts(r)));
            throw new AssertionError("no row shows " + text + " in " + shown);
        }
        return findRow(list, text);
    }

    /** The list's shown row whose texts include the given text, or null. */
    public static View findRow(RecyclerView list, String text) {
        View row = shownRow(list, text);
        // scrolls the list along as a user looks for the row
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; row == null && i < count; i++) {
            list.scrollToPosition(i);
            row = shownRow(list, text);
        }
        return row;
    }

    private static View shownRow(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        return null;
    }

    /** The view under the list's shown rows whose content description is the text, or null. */
    public static View described(RecyclerView list, String description) {
        View row = rowHolding(list, description);
        if (row == null) {
            return null;
        }
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(v -> description.contentEquals(v.getContentDescription())).findFirst().orElse(null);
    }

    /** The list's row holding a view whose content description is the text (scrolling the list to it), or null. */
    public static View rowHolding(RecyclerView list, String description) {
        View row = shownRowHolding(list, description);
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; row == null && i < count; i++) {
            list.scrollToPosition(i);
            row = shownRowHolding(list, description);
        }
        return row;
    }

    private static View shownRowHolding(RecyclerView list, String description) {
        for (View row : rows(list)) {
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (found.stream().anyMatch(v -> description.contentEquals(v.getContentDescription()))) {
                return row;
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        collect(view, all);
        return all;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The open alert of the app (BaseActivity.showMessage) that shows the text, or null. */
    public static AlertDialog alertShowing(String text) {
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Waits for the alert that shows the text and taps its button with the given label. */
    public static void tapAlertButton(String text, String button) {
        TestHost.waitFor("an alert showing " + text, () -> alertShowing(text) != null);
        AlertDialog dialog = alertShowing(text);
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) {
            throw new AssertionError("no button " + button + " on " + texts(dialog.getWindow().getDecorView()));
        }
        TestHost.tap(found.get(0));
        TestHost.waitFor("the alert to close", () -> !dialog.isShowing());
    }

    /** Waits for an alert that shows the text. */
    public static void waitForAlert(String text) {
        TestHost.waitFor("an alert showing " + text, () -> alertShowing(text) != null);
    }
}
