package com.telnedex.kitapyurdu.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

    /** Empties the signed-in customer's cart on the server, then adds product id/quantity pairs through the app's cart call. */
    public static void fillCart(String... idQuantity) {
        account().getCart().clear();
        for (int i = 0; i < idQuantity.length; i += 2) {
            try {
                if (!KitapyurduREST.getServiceInterface().addToCart(idQuantity[i], idQuantity[i + 1], null).execute().body().isSuccess()) {
                    throw new AssertionError("product " + idQuantity[i] + " was not added");
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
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

    /** Signs in (unless signed in), fills the cart and opens the cart tab, waiting until the cart's total shows. */
    public static NewCartFragment openCart(MainActivity main, String... idQuantity) {
        if (!UserLocalStorage.getInstance().isLogin()) {
            TestHost.logIn(main);
        }
        fillCart(idQuantity);
        return cartTab(main, idQuantity.length > 0);
    }

    /** Opens the cart tab and waits for the cart (and its total, when it has products). */
    public static NewCartFragment cartTab(MainActivity main, boolean withProducts) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_cart);
        TestHost.waitFor("the cart tab", () -> main.getCurrentFragment() instanceof NewCartFragment);
        NewCartFragment cart = (NewCartFragment) main.getCurrentFragment();
        TestHost.waitFor("the cart's products", () -> !withProducts || cart.getView().findViewById(R.id.lnConfirmBasketContainer).isShown());
        return cart;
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
    public static DeliveryOptionsFragment openDeliveryOptions(MainActivity main, String... idQuantity) {
        NewCartFragment cart = openCart(main, idQuantity);
        cart.getView().findViewById(R.id.btnContinue).performClick();
        TestHost.waitFor("the delivery options", () -> main.getCurrentFragment() instanceof DeliveryOptionsFragment);
        DeliveryOptionsFragment options = (DeliveryOptionsFragment) main.getCurrentFragment();
        TestHost.waitFor("the shipping companies", () -> options.getView() != null
                && ((RecyclerView) options.getView().findViewById(R.id.recyclerViewCargoContent)).getAdapter() != null
                && ((RecyclerView) options.getView().findViewById(R.id.recyclerViewCargoContent)).getAdapter().getItemCount() > 0);
        return options;
    }

    /** As openDeliveryOptions, then continues with the first shipping company and waits for the payment methods. */
    public static NewPaymentMethodsFragment openPaymentMethods(MainActivity main, String... idQuantity) {
        DeliveryOptionsFragment options = openDeliveryOptions(main, idQuantity);
        options.getView().findViewById(R.id.btnContinue).performClick();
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
        row(payment.getView().findViewById(R.id.recyclerViewPaymentMethods), method).findViewById(R.id.containerView).performClick();
        payment.getView().findViewById(R.id.btnContinue).performClick();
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
        summary.getView().findViewById(R.id.checkboxContainer).performClick();
        summary.getView().findViewById(R.id.btnContinue).performClick();
    }

    /** Waits for the order complete screen. */
    public static OrderCompleteFragment orderComplete(MainActivity main) {
        TestHost.waitFor("the order complete screen", () -> main.getCurrentFragment() instanceof OrderCompleteFragment
                && main.getCurrentFragment().getView() != null);
        return (OrderCompleteFragment) main.getCurrentFragment();
    }

    /** Lays the list out and returns the shown rows' views. */
    public static List<View> rows(RecyclerView list) {
        // Pending layout passes of the window run first, so that they do not drop rows laid out here.
        shadowOf(Looper.getMainLooper()).idle();
        boolean across = list.getLayoutManager() != null && list.getLayoutManager().canScrollHorizontally();
        int width = across ? 20000 : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                rows.add(holder.itemView);
            }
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

    private static View findRow(RecyclerView list, String text) {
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

    /** The list's shown row holding a view whose content description is the text, or null. */
    public static View rowHolding(RecyclerView list, String description) {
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
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an alert that shows the text. */
    public static void waitForAlert(String text) {
        TestHost.waitFor("an alert showing " + text, () -> alertShowing(text) != null);
    }
}
