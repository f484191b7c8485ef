package com.telnedex.kitapyurdu.newProductDetail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.TestHost;
import com.telnedex.kitapyurdu.account.AccountSteps;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.storeapi.ProductRoutes;
import com.telnedex.storeapi.Store;
import com.telnedex.storeapi.StoreApiServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The user's steps shared by the product page, review and pickup tests. */
public final class ProductSteps {

    public static final String CUSTOMER = "ayse@example.com";

    private ProductSteps() {
    }

    /** Launches the app as a guest (an earlier test's sign-in cleared), on the home tab, once its loader has gone. */
    public static MainActivity launch() {
        return AccountSteps.launchAsGuest();
    }

    /** Launches the app and signs the seed customer in. */
    public static MainActivity launchSignedIn() {
        MainActivity main = launch();
        TestHost.logIn(main);
        return main;
    }

    public static Store.Account account() {
        return StoreApiServer.store().account(CUSTOMER);
    }

    public static ProductRoutes.Activity activity() {
        return ProductRoutes.of(StoreApiServer.store()).activity(account());
    }

    /** The first shown view under root that matches, in view order, or null. */
    public static View find(View root, Predicate<View> match) {
        if (!root.isShown()) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View described(View root, String description) {
        return find(root, v -> description.contentEquals(String.valueOf(v.getContentDescription())));
    }

    public static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Waits for a shown view with this content description, scrolling the lists and product rows
     * along as a user looks for it, then taps it.
     */
    public static void tapDescribed(MainActivity main, String description) {
        View root = main.getWindow().getDecorView();
        TestHost.waitFor("\"" + description + "\"", () -> showsDescribed(root, description));
        TestHost.tap(described(root, description));
    }

    /** The first shown view under root that matches, scrolling the lists and rows under it to find one, or null. */
    public static View findInRows(View root, Predicate<View> match) {
        if (find(root, match) != null) {
            return find(root, match);
        }
        List<RecyclerView> rows = new ArrayList<>();
        find(root, v -> {
            if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof LinearLayoutManager) {
                rows.add((RecyclerView) v);
            }
            return false;
        });
        for (RecyclerView row : rows) {
            int count = row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                row.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (find(root, match) != null) {
                    return find(root, match);
                }
            }
        }
        return find(root, match);
    }

    /** Whether a shown view under root has the description, scrolling the lists and rows under it to find it. */
    public static boolean showsDescribed(View root, String description) {
        return findInRows(root, v -> description.contentEquals(String.valueOf(v.getContentDescription()))) != null;
    }

    /** Whether a shown text view under root reads text, scrolling the lists and rows under it to find it. */
    public static boolean showsText(View root, String text) {
        return findInRows(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** Taps the text, scrolling the lists and rows under root along to find it (a finger's touch). */
    public static void tapText(View root, String text) {
        TestHost.waitFor("\"" + text + "\"", () -> showsText(root, text));
        TestHost.tap(findInRows(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText())));
    }

    /**
     * Touches the view as a finger does at a point along its width (0 the left edge, 1 the right),
     * e.g. a star of a rating bar; the view is scrolled into its window first.
     */
    public static void tapAt(View view, float across) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible) || visible.isEmpty()) {
            throw new AssertionError("not on screen: " + view);
        }
        float x = visible.left + visible.width() * across;
        float y = visible.exactCenterY();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the latest toast, or "" when none was shown. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        StringBuilder text = new StringBuilder();
        collectTexts(toast.getView(), text);
        return text.toString().trim();
    }

    private static void collectTexts(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps a product of a home row and waits for its page. */
    public static NewProductDetailFragmet openFromHome(MainActivity main, String name) {
        tapDescribed(main, name);
        return waitForPage(main, name);
    }

    public static NewProductDetailFragmet waitForPage(MainActivity main, String name) {
        TestHost.waitFor("the page of " + name, () -> main.getCurrentFragment() instanceof NewProductDetailFragmet
                && main.getCurrentFragment().getView() != null
                && name.contentEquals(((TextView) main.getCurrentFragment().getView().findViewById(R.id.textViewProductName)).getText()));
        return (NewProductDetailFragmet) main.getCurrentFragment();
    }

    /** Taps a view of the page by id, as a finger does. */
    public static void tap(NewProductDetailFragmet page, int id) {
        TestHost.tap(page.getView().findViewById(id));
    }

    public static String label(NewProductDetailFragmet page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The text of the page's own toast (the preparation info bar). */
    public static String pageToast(NewProductDetailFragmet page) {
        return label(page, R.id.textViewPreparationDesc);
    }

    /** The message of the app's open alert dialog, or null. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.textViewDesc1);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for an alert holding the text, then taps its button with the label. */
    public static void answerAlert(String text, String button) {
        TestHost.waitFor("an alert with " + text, () -> alertMessage() != null && alertMessage().contains(text));
        View found = described(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        if (found == null) {
            throw new AssertionError("no button " + button + " on the alert");
        }
        TestHost.tap(found);
    }
}
