package com.telnedex.kitapyurdu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.webkit.WebView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.login.LoginDialog;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.main.SplashActivity;
import com.telnedex.storeapi.StoreApiServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for the tests and the start command: it starts the store-API replacement
 * (stubs/store-api), lets Retrofit deliver answers on the main looper as on a device, and starts
 * the app from its launcher.
 */
public final class TestHost {

    private TestHost() {
    }

    public static void start() {
        StoreApiServer.start();
        // Retrofit chooses its Android platform (callbacks on the main looper) by the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Launches SplashActivity and the MainActivity it starts, and waits until home shows. */
    public static MainActivity launch() {
        // A device starts the manifest's providers with the app; Robolectric only on request.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the home tab", () -> main.getCurrentFragment() != null);
        // the app's loader covers the window and takes touches while it shows
        waitFor("the loader to go", () -> !main.findViewById(R.id.globalProgress).isShown());
        return main;
    }

    /**
     * Signs the seed customer in the user's way: the header's account button opens the login sheet,
     * whose web page (run here by posting its form, as WebViews run no script under Robolectric)
     * hands its sso-token event to the sheet's JavaScript bridge.
     */
    public static void logIn(MainActivity main) {
        if (UserLocalStorage.getInstance().isLogin()) {
            return; // signed in by an earlier test of the same process
        }
        tap(main.findViewById(R.id.header_account_view));
        signInOnSheet(main);
    }

    /** Signs the seed customer in on the login sheet that the app has opened. */
    public static void signInOnSheet(MainActivity main) {
        waitFor("the login sheet", () -> main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG) != null);
        LoginDialog sheet = (LoginDialog) main.getSupportFragmentManager().findFragmentByTag(LoginDialog.TAG);
        waitFor("the login page", () -> sheet.getView() != null);
        WebView page = sheet.getView().findViewById(R.id.loginWebview);
        String event = ssoTokenEvent(page.getUrl(), "ayse@example.com", "Deneme123");
        Object bridge = shadowOf(page).getJavascriptInterface("NativeJavascriptInterface");
        try {
            bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, event);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the sign-in", () -> UserLocalStorage.getInstance().isLogin());
    }

    private static String ssoTokenEvent(String loginUrl, String email, String password) {
        try {
            HttpURLConnection form = (HttpURLConnection) new URL(loginUrl).openConnection();
            form.setRequestMethod("POST");
            form.setDoOutput(true);
            form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            form.getOutputStream().write(("email=" + URLEncoder.encode(email, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            String html = new String(form.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<script id=\"sso-token\"[^>]*>(.*?)</script>").matcher(html);
            if (!m.find()) {
                throw new AssertionError("no sso-token on the login page");
            }
            return m.group(1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, where network answers arrive, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Touches the view as a finger does: scrolls it into its window, fails when no part of it is on
     * screen or when a window shown after its own takes the touch, sends a down and an up touch at
     * the centre of its visible part through the window's root view, and runs the main looper.
     */
    public static void tap(View view) {
        Rect visible = reach(view);
        View root = view.getRootView();
        float x = visible.exactCenterX();
        float y = visible.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the view into its window and gives its visible part; fails when no part of it is on
     * screen or when a window shown after its own takes a touch at its centre.
     */
    private static Rect reach(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible) || visible.isEmpty()) {
            throw new AssertionError("not on screen: " + describe(view));
        }
        View cover = windowOver(view.getRootView(), visible.exactCenterX(), visible.exactCenterY());
        if (cover != null) {
            throw new AssertionError("the window " + cover.getLayoutParams().toString()
                    + " covers " + describe(view));
        }
        return visible;
    }

    /**
     * The root of a shown window added after root's own, in no lower layer, that takes a touch at
     * (x, y) of root: one whose frame holds the point, or a touch-modal one (it takes every touch).
     */
    private static View windowOver(View root, float x, float y) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        boolean after = false;
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        for (String name : names) {
            View other = windows.getRootView(name);
            if (other == root) {
                after = true;
                continue;
            }
            if (!after || other == null || !other.isShown()
                    || !(other.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            int flags = ((WindowManager.LayoutParams) other.getLayoutParams()).flags;
            // a window of a lower layer (an activity's own window under its dialog) lies beneath
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0
                    || ((WindowManager.LayoutParams) other.getLayoutParams()).type < type) {
                continue;
            }
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            int[] frame = new int[2];
            other.getLocationOnScreen(frame);
            float sx = x + at[0];
            float sy = y + at[1];
            if (modal || (sx >= frame[0] && sx < frame[0] + other.getWidth()
                    && sy >= frame[1] && sy < frame[1] + other.getHeight())) {
                return other;
            }
        }
        return null;
    }

    /** Waits until a TextView under root shows exactly this text, then taps it (see tap). */
    public static void tapText(View root, String text) {
        TextView[] found = new TextView[1];
        waitFor("the text \"" + text + "\"", () -> (found[0] = findText(root, text)) != null);
        tap(found[0]);
    }

    /**
     * Types the text into a field that is on screen, one character at a time at the cursor, as the
     * keyboard of its input type does after a touch behind its text: a character that its key
     * listener or filters refuse doesn't arrive, and each one runs its watchers.
     */
    public static void type(EditText field, String text) {
        InputConnection keyboard = keyboardOn(field);
        for (int i = 0; i < text.length(); i++) {
            keyboard.commitText(text.substring(i, i + 1), 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a device draws the typed text before the next touch (its cursor brought into view);
        // Robolectric draws no frame, so a later tap's scroll would run it and be taken as a catch
        field.getViewTreeObserver().dispatchOnPreDraw();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Empties the field as a person does: selects all its text and deletes it. */
    public static void clear(EditText field) {
        InputConnection keyboard = keyboardOn(field);
        keyboard.setSelection(0, field.length());
        keyboard.commitText("", 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The keyboard of a field that is on screen and focused, its cursor after the field's text. */
    private static InputConnection keyboardOn(EditText field) {
        reach(field);
        field.requestFocus();
        field.setSelection(field.length());
        return field.onCreateInputConnection(new EditorInfo());
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView match = findText(group.getChildAt(i), text);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    /**
     * Draws the root view (a window's decor view) into the PNG file (e.g. target/screens/home.png),
     * for a person to look at; the test needs {@code @GraphicsMode(NATIVE)}.
     */
    public static File draw(View root, String path) {
        File png = new File(path);
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return png;
    }

    private static String describe(View view) {
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view without a resource id
        }
        return view.getClass().getSimpleName() + " " + id + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** The texts shown under root, in view order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Whether an image under the view is on screen with its picture. */
    public static boolean showsAnImage(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null && view.isShown() && view.getHeight() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsAnImage(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
