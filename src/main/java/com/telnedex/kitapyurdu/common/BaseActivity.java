/*
 * Gives every screen shared behaviour: edge-to-edge inset handling, a custom alert dialog,
 * stored-credential auto login and full logout, product-detail loading, and a WebView flow that
 * shows a security challenge page and replays the blocked request once it passes. Most UI calls go
 * through navigator(), which is this activity when it implements MainNavigator and an
 * EmptyNavigator otherwise. Login and account data live in the UserLocalStorage and
 * AppLocalStorage singletons. The static StaticVariables.isResolvingSecurity flag lets one
 * challenge run at a time. setInitItems must run before cloudflareManagement, since it binds the
 * challenge views, and update receives BkmObserver events between onCreate and onDestroy.
 */
package com.telnedex.kitapyurdu.common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.login.LoginDialog;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.main.MainNavigator;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CartCountModel;
import com.telnedex.kitapyurdu.model.CustomerPlatinumMembershipModel;
import com.telnedex.kitapyurdu.model.ProductAudioModel;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.model.mylib.MyLibProductModel;
import com.telnedex.kitapyurdu.newProductDetail.NewProductDetailFragmet;
import com.telnedex.kitapyurdu.order.BkmObserver;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenCallback;
import com.telnedex.kitapyurdu.scanner.BarcodeScannerActivity;
import com.telnedex.kitapyurdu.utils.CookieUtils;
import com.telnedex.kitapyurdu.utils.HomeSectionObserver;
import com.telnedex.kitapyurdu.utils.LoginObserver;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.PushUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewModels.LoginViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class BaseActivity extends AppCompatActivity implements Observer {
    /**
     * Passed as the icon argument when a dialog should show no icon, as showLoginRequiredDialog
     * does.
     */
    public static final int NO_ICON = -1;

    protected View globalProgress;
    protected View progress;
    protected View fullProgressWithText;
    protected View fullProgress;

    /**
     * Minute count (epoch millis / 1000 / 60) of the last failed customer request; starting at 0
     * lets the first isTimeToRefreshCustomer check pass.
     */
    private long lastRequestedTimeCustomer = 0;
    /**
     * True while a getCustomer request is in flight, so isTimeToRefreshCustomer refuses to allow
     * another one.
     */
    private boolean isRequestingCustomer = false;

    /**
     * Cached reference to this activity as a MainNavigator; navigator() rebuilds it when it is
     * null or cleared.
     */
    private WeakReference<MainNavigator> navigatorWeakReference;
    /**
     * True when onCreate received saved state, meaning the activity is being recreated; onResume
     * resets it to false.
     */
    public boolean isKilledApp;
    /**
     * Read by the insets listener: while true, the bottom navigation placeholder stays hidden
     * whatever the keyboard state.
     */
    public boolean tabbarVisible;
    /**
     * Set while a showMessage dialog is on screen and cleared on dismiss or cancel; onResume
     * checks it so the no-connection alert does not stack on another dialog.
     */
    public boolean isAlertDialogShowing = false;

    private WebView cloudfareWebView;
    private View cloudfareWebViewContainer;
    /**
     * Request and callback of the challenge in progress, kept so the JavaScript bridge and the
     * close button can reach them; both go back to null when the challenge ends.
     */
    private Call<ResponseModel> callForRetry;
    private KitapyurduCallback cloudfareCallback;

    public interface ProgressListener {
        void onProgress();
    }

    /**
     * Runs once the login that a login-required dialog asked for has succeeded.
     */
    public interface LoginSuccessListener {
        void successLogin();
    }

    /**
     * Told when the user picks login in the login-required dialog.
     */
    public interface LoginPopupListener {
        void onOpenLoginFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver in onCreate, so the singleton observable stops holding a
        // destroyed activity.
        BkmObserver.getInstance().deleteObserver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means Android is recreating the activity, so static state from the
        // earlier run is cleared before anything reads it.
        isKilledApp = savedInstanceState != null;
        if (isKilledApp) {
            StaticVariables.clearStaticVariables();
        }

        // Passing null instead of savedInstanceState keeps the framework from restoring saved
        // fragments, so a recreated activity starts from a fresh fragment state.
        super.onCreate(null);

        // The scanner screen is left out of edge-to-edge insets; every other subclass draws behind
        // the system bars and pads itself in setSystemBarInsets.
        if (!(this instanceof BarcodeScannerActivity)) {
            setSystemBarInsets();
        }

        BkmObserver.getInstance().addObserver(this);
        if (this instanceof MainNavigator) {
            navigatorWeakReference = new WeakReference<MainNavigator>((MainNavigator) this);
        }

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        LoginViewModel loginViewModel = viewModelProvider.get(LoginViewModel.class);

        // Runs when LoginViewModel signals that the login dialog closed. It shows the pair's
        // second value as an alert when that value is non-empty. It calls the first value, the
        // success listener, only if the user is now logged in. It refreshes the current fragment
        // when that fragment is a BaseFragment, so the fragment redraws with the new login state.
        loginViewModel.getLoginDialogClosed().observe(this, new androidx.lifecycle.Observer<Pair<LoginSuccessListener, String>>() {
            @Override
            public void onChanged(Pair<LoginSuccessListener, String> message) {
                if (!TextUtils.isEmpty(message.getSecond()))
                    navigator().showAlert("", message.getSecond(), true, getString(R.string.ok), null);

                if (UserLocalStorage.getInstance().isLogin() && message.getFirst() != null) {
                    message.getFirst().successLogin();
                }

                if (navigator().getCurrentFragment() instanceof BaseFragment) {
                    ((BaseFragment) navigator().getCurrentFragment()).refresh();
                }
            }
        });
    }

    /**
     * Unlike navigator(), this throws instead of falling back when the cached reference is
     * cleared.
     */
    public MainNavigator getNavigator() throws Exception {
        if (navigatorWeakReference.get() == null) {
            throw new Exception("navigator should not be null");
        }

        return navigatorWeakReference.get();
    }

    /**
     * Returns the cached navigator, re-caching this activity when it implements MainNavigator;
     * other activities get a new EmptyNavigator on every call.
     */
    public MainNavigator navigator() {
        if (navigatorWeakReference != null && navigatorWeakReference.get() != null) {
            return navigatorWeakReference.get();
        }

        if (this instanceof MainNavigator) {
            navigatorWeakReference = new WeakReference<MainNavigator>((MainNavigator) this);
            return navigatorWeakReference.get();
        } else {
            return new EmptyNavigator();
        }
    }

    @Override
    protected void onStop() {
        // Ends the Firebase app-indexing view action built by getAction, and only when
        // isActionView confirms that a deep link with the app's scheme and host opened the
        // activity.
        if (isActionView() && FirebaseUserActions.getInstance(getApplicationContext()) != null) {
            FirebaseUserActions.getInstance(getApplicationContext()).end(getAction());
        }

        super.onStop();
    }

    void setSystemBarInsets() {
        // Drawing edge to edge makes the listener below responsible for all system bar spacing;
        // the light appearance flags ask for dark status and navigation bar icons.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        View rootView = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(getWindow(), rootView);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, inset) -> {
            boolean isKeyboardVisible = inset.isVisible(WindowInsetsCompat.Type.ime());
            int keyboardHeight = inset.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int statusBarHeight = inset.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            int bottomInset = inset.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

            // The top padding clears the status bar, and the bottom padding equals the keyboard
            // height only while the keyboard shows. For example, a 63 px status bar and an 840 px
            // keyboard give padding (0, 63, 0, 840); closing the keyboard drops the bottom to 0.
            v.setPadding(0, statusBarHeight, 0, isKeyboardVisible ? keyboardHeight : 0);

            if (MainActivity.bottomNavigationPlaceholder != null) {
                ViewGroup.LayoutParams params = MainActivity.bottomNavigationPlaceholder.getLayoutParams();
                // The placeholder takes the system bar bottom inset as its height, with 1 px as
                // the floor: an inset of 0 gives 1 and an inset of 126 gives 126.
                params.height = (bottomInset <= 0) ? 1 : bottomInset;
                MainActivity.bottomNavigationPlaceholder.setLayoutParams(params);

                // With the tab bar hidden, the placeholder shows only while the keyboard is
                // closed; with the tab bar visible, it stays gone.
                if (!tabbarVisible) {
                    MainActivity.bottomNavigationPlaceholder.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
                } else {
                    MainActivity.bottomNavigationPlaceholder.setVisibility(View.GONE);
                }

            }

            v.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.tabbar_backgroundcolor));

            // Returning the insets unconsumed lets child views still receive them.
            return inset;
        });
    }

    /**
     * Subclasses call this after setting a layout that contains the challenge views;
     * cloudflareManagement and the close handler use these fields without null checks.
     */
    protected void setInitItems() {
        cloudfareWebViewContainer = findViewById(R.id.cloudfareWebViewContainer);
        cloudfareWebView = findViewById(R.id.cloudfareWebView);

        findViewById(R.id.buttonCloseCloudfare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the challenge by hand fails the waiting request with the internal server
                // error message. It also clears the global flag, so a later blocked request can
                // open a new challenge.
                cloudfareWebViewContainer.setVisibility(View.GONE);

                if (cloudfareCallback != null && cloudfareCallback.isAvailableCallback()) {
                    cloudfareCallback.onComplete(true, getString(R.string.internal_server_error_message));
                    cloudfareCallback = null;
                    callForRetry = null;
                }

                StaticVariables.isResolvingSecurity = false;
            }
        });
    }

    public void getCartCount() {
        // The result goes through CartCallback, which sets or removes the badge.
        KitapyurduREST.getServiceInterface().getCartCount().enqueue(new CartCallback(this));
    }

    /**
     * On success the navigator shows the count, and on failure the badge is removed. Every
     * completion also reports to StaticVariables.firstLoginFinished, and a login success signalled
     * by the base callback repeats the request.
     */
    public class CartCallback extends KitapyurduCallback {
        public CartCallback(BaseActivity activity) {
            super(activity, true);

        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            CartCountModel cartCountModel = new Gson().fromJson(result, CartCountModel.class);
            navigator().setCartCount(cartCountModel.getCount());
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement result) {
            super.onFail(errorCode, message, result);

            navigator().removeCartCount();
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            StaticVariables.firstLoginFinished(BaseActivity.this);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getCartCount();
        }
    }

    /**
     * The in-flight flag is set before enqueueing; GetCustomerCallback clears it on completion.
     */
    public void requestGetCustomer() {
        isRequestingCustomer = true;

        KitapyurduCallback callback = new GetCustomerCallback(this);
        KitapyurduREST.getServiceInterface().getCusomer().enqueue(callback);
    }

    /**
     * A successful response is handled as the logged-in customer record through loginSuccess. A
     * failure stamps the minute, so isTimeToRefreshCustomer waits 30 minutes before allowing
     * another try.
     */
    class GetCustomerCallback extends KitapyurduCallback {
        GetCustomerCallback(BaseActivity activity) {
            super(activity, true);

        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            loginSuccess(result);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            StaticVariables.firstLoginFinished(BaseActivity.this);

            if (!success) {
                // Only failures stamp the time; a success leaves the older stamp in place.
                lastRequestedTimeCustomer = System.currentTimeMillis() / 1000 / 60;
            }

            isRequestingCustomer = false;
        }
    }

    /**
     * Returns false without showing anything when another challenge is already running or this
     * callback has already been retried 3 times. Otherwise it shows the challenge page in the
     * WebView and returns true; securitySuccess re-enqueues the blocked call later.
     */
    public boolean cloudflareManagement(Call<ResponseModel> call, KitapyurduCallback callback, String url) {
        // The check and the set happen under one lock, so two blocked requests arriving together
        // cannot both start a challenge; the lock is this activity, while the flag is static.
        synchronized (this) {
            if (StaticVariables.isResolvingSecurity || callback.cloudflareRetryCount >= 3) {
                return false;
            }

            StaticVariables.isResolvingSecurity = true;
        }

        callForRetry = call;
        cloudfareCallback = callback;

        // The WebView sends App.getDeviceInfo() as its user agent and exposes JSInterface to page
        // scripts as NativeJavascriptInterface, the bridge the challenge page can post events
        // through.
        cloudfareWebView.getSettings().setUserAgentString(App.getDeviceInfo());
        cloudfareWebView.addJavascriptInterface(new JSInterface(), "NativeJavascriptInterface");

        WebViewUtils.initWebView(cloudfareWebView, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String pageUrl) {
                super.onPageFinished(view, pageUrl);

                // After each page load the full HTML is read back. A page that contains all of
                // success, false, message and error_code is taken as the server's own JSON reply,
                // meaning the request got past the challenge.
                view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String html) {
                        if (!TextUtils.isEmpty(html) && html.contains("success") && html.contains("false") && html.contains("message") && html.contains("error_code")) {
                            // The visibility check stops a late page load from replaying the
                            // request after the user has closed the container.
                            if ((cloudfareWebViewContainer.getVisibility() == View.VISIBLE)) {
                                securitySuccess(pageUrl, call, callback);

                                HomeSectionObserver.getInstance().challangeCompleted();
                            }
                        }
                    }
                });
            }
        });

        cloudfareWebViewContainer.setVisibility(View.VISIBLE);
        // The global loader is hidden so it does not sit over the challenge page.
        navigator().hideGlobalProgress();

        // A null or empty route falls back to the session-expired route.
        if (url == null || TextUtils.isEmpty(url)) {
            url = "index.php?route=mobile/error/sessionExpired";
        }

        WebViewUtils.loadDataWebView(cloudfareWebView, WebViewUtils.routeToFullPath(url));

        return true;
    }

    /**
     * Hides the challenge, releases the global flag, stores the clearance cookies for the given
     * URL and counts one retry against the callback. It then re-enqueues a clone of the blocked
     * call, because a Retrofit call that has already run cannot be enqueued again.
     */
    private void securitySuccess(String url, Call<ResponseModel> call, KitapyurduCallback callback) {
        cloudfareWebViewContainer.setVisibility(View.GONE);
        StaticVariables.isResolvingSecurity = false;

        AppLocalStorage.getInstance().setCloudfareCookies(getCloudflareCookies(url));
        AppLocalStorage.getInstance().apply();

        if (callback != null) {
            // cloudflareManagement compares this count against 3, so one callback gets at most
            // three challenge rounds that reach this point.
            callback.cloudflareRetryCount++;
        }

        if (call != null) {
            call.clone().enqueue(callback);
        }

        cloudfareCallback = null;
        callForRetry = null;
    }

    /**
     * Keeps only the kyfl and cf_clearance cookies from the WebView's cookie string for the URL.
     * For example, "a=1; kyfl=x; cf_clearance=p=q" gives {kyfl=x, cf_clearance=p=q}. The split
     * limit of 2 keeps any '=' inside a value, and names are trimmed because every entry after the
     * first starts with a space.
     */
    private Map<String, String> getCloudflareCookies(String url) {
        Map<String, String> treckCookiesMap = new HashMap<>();

        String cookies = CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookies)) {
            String[] cookiesSplit = cookies.split(";");
            for (String cookie : cookiesSplit) {
                String[] cookieValue = cookie.split("=", 2);
                if (cookieValue.length >= 2) {
                    String cookieKey = cookieValue[0];
                    String cookieValueStr = cookieValue[1];

                    // Pairs with an empty name or an empty value are dropped.
                    if (!TextUtils.isEmpty(cookieKey) && !TextUtils.isEmpty(cookieValueStr)) {
                        if (cookieKey.trim().equals("kyfl") || cookieKey.trim().equals("cf_clearance")) {
                            treckCookiesMap.put(cookieKey.trim(), cookieValueStr.trim());
                        }
                    }
                }
            }
        }

        return treckCookiesMap;
    }

    /**
     * Bridge that the challenge page calls with a JSON string. An object that has an event ends
     * the challenge as a pass and hands event and warningMessage to navigator().securityRedirect.
     */
    public class JSInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            try {
                JSONObject mainObject = new JSONObject(message);

                if (!mainObject.isNull("event")) {
                    final String eventName = mainObject.getString("event");
                    // getString throws when warningMessage is missing, which lands in the
                    // JSONException branch and logs instead of redirecting.
                    final String warningMessage = mainObject.getString("warningMessage");

                    // Bridge methods run on a WebView background thread, so view and navigator
                    // work is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the page's current URL for cookie capture, together with the
                            // call and callback stored when the challenge opened.
                            securitySuccess(cloudfareWebView.getUrl(), callForRetry, cloudfareCallback);
                            navigator().securityRedirect(eventName, warningMessage);
                        }
                    });
                } else {
                    CrashLogger.getInstance().sendLogEventInfo("SECURE UNKNOWN EVENT");
                }
            } catch (JSONException e) {
                CrashLogger.getInstance().sendLogEventInfo("SECURE JSON CAST ERROR");
            }
        }
    }

    /**
     * True when no request is in flight and at least 30 whole minutes have passed since the last
     * failure. For example, a failure at minute 1000 makes minute 1029 return false and minute
     * 1030 return true; with no failure yet the stamp is 0, so the check passes.
     */
    public boolean isTimeToRefreshCustomer() {
        if (isRequestingCustomer) {
            return false;
        }

        long currentTime = System.currentTimeMillis() / 1000 / 60;

        return (currentTime - lastRequestedTimeCustomer) >= 30;
    }

    /**
     * Maps button types to font and colour: cancel is bold red, prime is bold orange and def is
     * regular black. Other values, including null, leave the view unchanged.
     */
    private void setActionButtonStyle(TextView textViewButton, ButtonActionModel.ButtonType buttonType) {
        if (buttonType == ButtonActionModel.ButtonType.cancel) {
            textViewButton.setTypeface(App.ROBOTO_BOLD);
            textViewButton.setTextColor(ContextCompat.getColor(this, R.color.red_dark));
        } else if (buttonType == ButtonActionModel.ButtonType.prime) {
            textViewButton.setTypeface(App.ROBOTO_BOLD);
            textViewButton.setTextColor(ContextCompat.getColor(this, R.color.dark_orange));
        } else if (buttonType == ButtonActionModel.ButtonType.def) {
            textViewButton.setTypeface(App.ROBOTO_REGULAR);
            textViewButton.setTextColor(ContextCompat.getColor(this, R.color.black_text_color));
        }
    }

    /**
     * Builds the custom popup and picks one of four button layouts from the flags and the button
     * count. Every button handler calls the model's input listener with the current input text and
     * tag, then the click listener, then dismisses the dialog.
     */
    public void showMessage(String title, String message, final List<ButtonActionModel> buttons, boolean cancelable, int iconResource,
                            boolean isNeedStackedButtons, boolean showInput, String inputHint, String inputText, Typeface inputTypeface, boolean isNeedLeftTextAlign, boolean isNeedStyledButtons) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_popup, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        // A transparent window background lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText editTextInput = view.findViewById(R.id.editTextInput);

        if (showInput) {
            editTextInput.setVisibility(View.VISIBLE);
            editTextInput.setHint(inputHint);
            editTextInput.setTypeface(inputTypeface);
            editTextInput.setText(inputText);

            // Input is centered and single-line unless left alignment is requested; left-aligned
            // input keeps the layout's own input type.
            if (!isNeedLeftTextAlign) {
                editTextInput.setGravity(Gravity.CENTER);
            } else {
                editTextInput.setGravity(Gravity.START);
            }

            if (!isNeedLeftTextAlign) {
                editTextInput.setInputType(InputType.TYPE_CLASS_TEXT);
                editTextInput.setSingleLine(true);
            }
        } else {
            editTextInput.setVisibility(View.GONE);
        }

        TextView textViewDesc1 = view.findViewById(R.id.textViewDesc1);
        TextView textViewDesc2 = view.findViewById(R.id.textViewDesc2);

        // A real title goes in the first text, with the HTML message in the second. When the title
        // is empty or equals the stock warning or info string, only the message shows, in the
        // first text.
        if (!TextUtils.isEmpty(title) && !title.equals(getString(R.string.warning)) && !title.equals(getString(R.string.info))) {
            textViewDesc1.setText(title);
            textViewDesc2.setText(TelnedexUtils.fromHtml(message));
        } else {
            textViewDesc2.setVisibility(View.GONE);
            textViewDesc1.setText(TelnedexUtils.fromHtml(message));
        }

        // When the first text passes 107 characters or the second passes 131, the container's
        // width is set to 0 and it gets side margins of 26 through ViewUtils.setMargins.
        if (textViewDesc1.getText().toString().length() > 107 || textViewDesc2.getText().toString().length() > 131) {
            View containerView = view.findViewById(R.id.containerView);
            containerView.getLayoutParams().width = 0;
            ViewUtils.setMargins(this, containerView, 26, 0, 26, 0);
        }

        View cancelButton = view.findViewById(R.id.cancelButton);
        TextView textViewCancel = view.findViewById(R.id.textViewCancel);
        View spaceView = view.findViewById(R.id.betweenMargin);
        View confirmButton = view.findViewById(R.id.confirmButton);
        TextView textViewConfirm = view.findViewById(R.id.textViewConfirm);

        // The confirm button's layout params, changed only in the one-button case.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();

        // Styled and stacked: a vertical list where each button takes its own type's style,
        // whatever the count.
        if (isNeedStyledButtons && isNeedStackedButtons) {
            View classicLayout = view.findViewById(R.id.classicLayout);
            classicLayout.setVisibility(View.GONE);

            LinearLayout multipleLayout = view.findViewById(R.id.multipleLayout);
            multipleLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < buttons.size(); i++) {
                final ButtonActionModel buttonActionModel = buttons.get(i);

                View componentButton = LayoutInflater.from(this).inflate(R.layout.component_dialog_button, null);
                TextView textViewButton = componentButton.findViewById(R.id.textViewButton);
                setActionButtonStyle(textViewButton, buttonActionModel.getButtonType());

                textViewButton.setText(buttonActionModel.getButtonLabel());
                componentButton.setContentDescription(buttonActionModel.getButtonLabel());
                componentButton.setOnClickListener(v -> {
                    buttonActionModel.getInputListener().onProgress(editTextInput.getText().toString(), buttonActionModel.getTag());
                    buttonActionModel.getClickListener().onProgress();
                    dialog.dismiss();
                });

                multipleLayout.addView(componentButton);
            }
        } else if (buttons.size() == 1) {
            final ButtonActionModel model = buttons.get(0);
            cancelButton.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);

            layoutParams.weight = 270f;
            confirmButton.setLayoutParams(layoutParams);

            textViewConfirm.setText(model.getButtonLabel());

            if (isNeedStyledButtons) {
                setActionButtonStyle(textViewConfirm, model.getButtonType());
            }

            confirmButton.setContentDescription(model.getButtonLabel());
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.getInputListener().onProgress(editTextInput.getText().toString(), model.getTag());
                    model.getClickListener().onProgress();
                    dialog.dismiss();
                }
            });
        } else if (buttons.size() == 2 && !isNeedStackedButtons) {
            final ButtonActionModel firstModel = buttons.get(0);
            textViewConfirm.setText(firstModel.getButtonLabel());
            confirmButton.setContentDescription(firstModel.getButtonLabel());

            if (isNeedStyledButtons) {
                setActionButtonStyle(textViewConfirm, firstModel.getButtonType());
            }

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstModel.getInputListener().onProgress(editTextInput.getText().toString(), firstModel.getTag());
                    firstModel.getClickListener().onProgress();
                    dialog.dismiss();
                }
            });

            final ButtonActionModel secondModel = buttons.get(1);
            textViewCancel.setText(secondModel.getButtonLabel());
            cancelButton.setContentDescription(secondModel.getButtonLabel());

            if (isNeedStyledButtons) {
                setActionButtonStyle(textViewCancel, secondModel.getButtonType());
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    secondModel.getInputListener().onProgress(editTextInput.getText().toString(), secondModel.getTag());
                    secondModel.getClickListener().onProgress();
                    dialog.dismiss();
                }
            });
        } else {
            View classicLayout = view.findViewById(R.id.classicLayout);
            classicLayout.setVisibility(View.GONE);

            LinearLayout multipleLayout = view.findViewById(R.id.multipleLayout);
            multipleLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < buttons.size(); i++) {
                final ButtonActionModel buttonActionModel = buttons.get(i);

                View componentButton = LayoutInflater.from(this).inflate(R.layout.component_dialog_button, null);
                TextView textViewButton = componentButton.findViewById(R.id.textViewButton);

                if (!isNeedStyledButtons) {
                    if (i == 0) {
                        setActionButtonStyle(textViewButton, ButtonActionModel.ButtonType.prime);
                    } else if ((i + 1) == buttons.size() && buttons.size() > 2) {
                        setActionButtonStyle(textViewButton, ButtonActionModel.ButtonType.cancel);
                    } else {
                        setActionButtonStyle(textViewButton, ButtonActionModel.ButtonType.def);
                    }
                } else {
                    setActionButtonStyle(textViewButton, buttonActionModel.getButtonType());
                }

                textViewButton.setText(buttonActionModel.getButtonLabel());
                componentButton.setContentDescription(buttonActionModel.getButtonLabel());
                componentButton.setOnClickListener(v -> {
                    buttonActionModel.getInputListener().onProgress(editTextInput.getText().toString(), buttonActionModel.getTag());
                    buttonActionModel.getClickListener().onProgress();
                    dialog.dismiss();
                });

                multipleLayout.addView(componentButton);
            }
        }

        // Both listeners reset the flag, which is set only after show().
        dialog.setOnDismissListener(dialog1 -> isAlertDialogShowing = false);
        dialog.setOnCancelListener(dialog1 -> isAlertDialogShowing = false);
        dialog.setCancelable(cancelable);
        dialog.show();

        isAlertDialogShowing = true;

        // Moves the cursor to the end of any prefilled text once the dialog is shown.
        if (showInput) {
            editTextInput.setSelection(editTextInput.getText().length());
        }
    }

    /**
     * Shorthand with no input field, centered text and default button styles.
     */
    public void showMessage(String title, String message, final List<ButtonActionModel> buttons, boolean cancelable, int iconResource, boolean isNeedStackedButtons) {
        showMessage(title, message, buttons, cancelable, iconResource, isNeedStackedButtons, false, "", "", null, false, false);
    }

    public void showMessage(String title, String message, final List<ButtonActionModel> buttons, boolean cancelable, int iconResource) {
        showMessage(title, message, buttons, cancelable, iconResource, false);
    }

    protected Boolean isOnStartManuel() {
        return false;
    }

    protected Boolean isIndexablePage() {
        return true;
    }

    /**
     * The action name is the class's simple name with "Activity" removed, so ProductActivity gives
     * "Product", paired with the launching intent's data string.
     */
    protected Action getAction() {
        return Actions.newView(this.getClass().getSimpleName().replace("Activity", ""), getIntent().getDataString());
    }

    /**
     * True only for VIEW intents whose data parses to the scheme and host held in the app_scheme
     * and app_host resources.
     */
    protected Boolean isActionView() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getDataString() != null) {
            try {
                Uri intentUri = Uri.parse(getIntent().getDataString());

                String scheme = intentUri.getScheme();
                String host = intentUri.getHost();

                return scheme.equals(getString(R.string.app_scheme)) && host.equals(getString(R.string.app_host));
            } catch (ParseException ex) {
                return false;
            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        // Resuming clears the recreated-state marker set in onCreate.
        isKilledApp = false;
        super.onResume();

        // Every screen except the splash warns on resume when there is no connection; the
        // navigator alert is skipped while isAlertDialogShowing is set.
        if (!(getClass().getSimpleName().equals("SplashActivity"))
                && !TelnedexUtils.checkInternetConnection(getApplicationContext())) {
            if (navigator() instanceof MainNavigator) {
                if (!isAlertDialogShowing) {
                    navigator().showAlert("", getString(R.string.no_internet_connection), false, getString(R.string.ok), null);
                }
            } else {
                TelnedexUtils.showSimpleAlert(this, getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Funnel history lives in its own private preferences file, separate from login storage.
     */
    private SharedPreferences getFunnelPreferences() {
        return getSharedPreferences("KitapyurduFunnelPrefs", MODE_PRIVATE);
    }

    /**
     * The caller's callback for the current auto login; loginSuccess and LoginCallback report to
     * it only while isAvailableCallback() holds.
     */
    private KitapyurduCallback loginCallback;

    /**
     * With a stored email and password, sends autoLogin with the current Unix time in seconds and
     * a platform flag. The flag is "1" when no access token is stored and "0" when one is. Without
     * credentials, it logs out fully and reports an auto-login failure at once.
     */
    public void login(KitapyurduCallback callback) {
        loginCallback = callback;

        UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
        if (!TextUtils.isEmpty(userLocalStorage.getEmail()) && !TextUtils.isEmpty(userLocalStorage.getPassword())) {
            String platformData = "";

            if (TextUtils.isEmpty(UserLocalStorage.getInstance().getAccessToken())) {
                platformData = "1";
            } else {
                platformData = "0";
            }

            KitapyurduREST.getServiceInterface().autoLogin(userLocalStorage.getEmail(), userLocalStorage.getPassword(), (System.currentTimeMillis() / 1000) + "",
                    "0",
                    platformData).enqueue(new LoginCallback(this));
        } else {
            completeLogoutUser();

            if (loginCallback != null && loginCallback.isAvailableCallback()) {
                loginCallback.onAutoLoginFail();
                loginCallback.onComplete(false, "");
            }
        }
    }

    /**
     * The call is cloned because a Retrofit call that has run cannot be enqueued again. The retry
     * happens only after a successful login and while the callback is still available.
     */
    public void showLoginRequiredDialog(KitapyurduCallback callback, Call<ResponseModel> callForRetry) {
        showLoginRequiredDialog(() -> {
            if (callback != null && callback.isAvailableCallback() && callForRetry != null) {
                callForRetry.clone().enqueue(callback);
            }
        });
    }

    public void showLoginRequiredDialog() {
        showLoginRequiredDialog((LoginSuccessListener) null);
    }

    public void showLoginRequiredDialog(LoginSuccessListener loginSuccessListener) {
        showLoginRequiredDialog(loginSuccessListener, null);
    }

    /**
     * Shows the login-required warning with two stacked buttons. Login/register opens the login
     * sheet and notifies the popup listener. Decline goes back only when the current fragment is a
     * LoginRequiredBaseFragment, so a screen that needs login is left.
     */
    public void showLoginRequiredDialog(LoginSuccessListener loginSuccessListener, LoginPopupListener loginPopupListener) {
        String alertTitle = getString(R.string.warning);
        String alertDesc = getString(R.string.login_required);

        // The loader is hidden first so it does not stay behind the alert.
        navigator().hideLoader();

        List<ButtonActionModel> buttons = new ArrayList<>();
        buttons.add(new ButtonActionModel(getString(R.string.login_register), () -> {
            showLoginFragment(loginSuccessListener);

            if(loginPopupListener != null){
                loginPopupListener.onOpenLoginFragment();
            }
        }));
        buttons.add(new ButtonActionModel(getString(R.string.decline), () -> {
            if (navigator().getCurrentFragment() instanceof LoginRequiredBaseFragment) {
                navigator().back();
            }
        }));
        navigator().showAlert(alertTitle, alertDesc, buttons, false, NO_ICON, true);
    }

    public void showLoginFragment() {
        showLoginFragment(null);
    }

    /**
     * Looks up the tag first, so repeated calls show a single login sheet; a later call's listener
     * is dropped while one sheet is already open.
     */
    public void showLoginFragment(LoginSuccessListener listener) {
        DialogFragment loginBottomSheetDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog");
        if (loginBottomSheetDialog == null) {
            loginBottomSheetDialog = new LoginDialog(listener);
            navigator().showFragment(loginBottomSheetDialog, "LoginBottomSheetDialog");
        }
    }

    /**
     * commit writes synchronously, unlike the apply used for single items.
     */
    public void clearFunnelHistory() {
        SharedPreferences.Editor editor = getFunnelPreferences().edit();
        editor.clear();
        editor.commit();
    }

    private void clearLoginPreferences() {
        UserLocalStorage.getInstance().clear();
    }

    public void putFunnelHistoryItem(String key, String value) {
        SharedPreferences.Editor editor = getFunnelPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getFunnelHistoryItem(String key, String defaultValue) {
        return getFunnelPreferences().getString(key, defaultValue);
    }

    /**
     * A null membership clears the stored one rather than keeping stale data.
     */
    public void setPlatinumInfo(CustomerPlatinumMembershipModel membershipinfo) {
        if (membershipinfo == null) {
            clearPlatinumInfo();
            return;
        }

        UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
        userLocalStorage.setMembershipModel(membershipinfo);
        userLocalStorage.apply();
    }

    private void clearPlatinumInfo() {
        UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
        userLocalStorage.setMembershipModel(null);
        userLocalStorage.apply();
    }

    public void clearBirthdayInfo() {
        UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();

        userLocalStorage.setBirthdayCampaignListId("");
        userLocalStorage.setBirthdayCampaignIsEnabled(false);
        userLocalStorage.setBirthdayHasCampaignUsed(false);
        userLocalStorage.setBirthdayListHeaderMessageInformationId("");
        userLocalStorage.apply();
    }

    /**
     * A null campaign clears all four birthday fields.
     */
    public void setBirthdayInfo(BirthdayCampaignModel birthdayCampaignModel) {
        if (birthdayCampaignModel != null) {
            UserLocalStorage storage = UserLocalStorage.getInstance();

            storage.setBirthdayCampaignListId(birthdayCampaignModel.getCampaignListId());
            storage.setBirthdayCampaignIsEnabled(birthdayCampaignModel.getEnabled());
            storage.setBirthdayHasCampaignUsed(birthdayCampaignModel.getHasCampaignUsed());
            storage.setBirthdayListHeaderMessageInformationId(birthdayCampaignModel.getCampaignListHeaderMessageInformationId());

            storage.apply();
        } else {
            clearBirthdayInfo();
        }
    }

    /**
     * model must be non-null. The phone number and email-confirmed flag are applied before the
     * membership and birthday updates, which apply their own writes.
     */
    public void setAccountInfoToPrefs(AccountInfoModel model) {
        UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();

        userLocalStorage.setPhoneNumber(model.getPhoneNumber());
        userLocalStorage.setMailConfirmed(model.isEmailConfirmed());

        userLocalStorage.apply();

        setPlatinumInfo(model.getCustomerPlatinumMembershipModel());
        setBirthdayInfo(model.getBirthdayCampaign());
    }

    /**
     * A token that is empty or the literal "empty", or a missing device id, means nothing is sent.
     */
    private void saveNotification(String token) {
        String source = PushUtils.getNotificationSource(this);
        String deviceId = AppLocalStorage.getInstance().getDeviceId();

        if (!TextUtils.isEmpty(token) && !"empty".equals(token) && !TextUtils.isEmpty(deviceId)) {
            SaveNotificationCallback callback = new SaveNotificationCallback(this, token);
            KitapyurduREST.getTokenServiceInterface().saveNotificationToken(token, source, deviceId).enqueue(callback);
        }
    }

    /**
     * PushUtils.setToken gets the activity-level preferences and reports the token through the
     * lambda, which forwards it to saveNotification.
     */
    public void processToken() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        PushUtils.setToken(this, preferences, token -> saveNotification(token));
    }

    /**
     * Keeps the token it was built with; its success handler only defers to the base class.
     */
    public class SaveNotificationCallback extends KitapyurduTokenCallback {
        private final String token;

        private SaveNotificationCallback(BaseActivity baseActivity, String token) {
            super(baseActivity, true);
            this.token = token;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
        }
    }

    /**
     * Parses the account response, updates the cart badge and stores the customer id, login flag,
     * phone, membership and birthday data. It tags crash logs with the id and stored email,
     * re-registers the push token and refreshes config. Access and refresh tokens replace the
     * stored ones only when the response carries them.
     */
    public void loginSuccess(JsonElement result) {
        AccountInfoModel cartCountModel = new Gson().fromJson(result, AccountInfoModel.class);
        navigator().setCartCount(cartCountModel.getCartCount());

        UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
        userLocalStorage.setCustomerId(cartCountModel.getCustomerID());
        userLocalStorage.setIsLogin("true");
        userLocalStorage.setPhoneNumber(cartCountModel.getPhoneNumber());
        setPlatinumInfo(cartCountModel.getCustomerPlatinumMembershipModel());
        setBirthdayInfo(cartCountModel.getBirthdayCampaign());
        String email = userLocalStorage.getEmail();
        CrashLogger.getInstance().setUserInfo(cartCountModel.getCustomerID(), email);

        navigator().setImageAccountHeader();
        processToken();

        StaticVariables.setIsChatBotStatusRequested(false);

        if (!TextUtils.isEmpty(cartCountModel.getAccessToken())) {
            userLocalStorage.setAccessToken(cartCountModel.getAccessToken());
        }

        if (!TextUtils.isEmpty(cartCountModel.getRefreshToken())) {
            userLocalStorage.setRefreshToken(cartCountModel.getRefreshToken());
        }

        ConfigService.getInstance().refresh(this);

        // The storage changes are applied before LoginObserver notifies its listeners and before
        // saved responses are cleared.
        userLocalStorage.apply();

        LoginObserver.getInstance().userLogin();

        AppLocalStorage.getInstance().clearSavedResponse();

        if (loginCallback != null && loginCallback.isAvailableCallback()) {
            loginCallback.onLoginSuccess();
        }
    }

    /**
     * Success runs loginSuccess and failure logs the user out. Completion clears the stored
     * password on failure and forwards the outcome to loginCallback.
     */
    public class LoginCallback extends KitapyurduCallback {
        private LoginCallback(BaseActivity baseActivity) {
            super(baseActivity, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            loginSuccess(result);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            completeLogoutUser();
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            StaticVariables.firstLoginFinished(BaseActivity.this);

            if (!success) {
                UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
                userLocalStorage.clearPassword();
                userLocalStorage.apply();
            }

            // A successful completion forwards its message; on failure the caller is told only
            // when isSuccessRequest() is false.
            if (loginCallback != null && loginCallback.isAvailableCallback()) {
                if (success) {
                    loginCallback.onComplete(true, message);
                } else {
                    if (!isSuccessRequest()) {
                        CrashLogger.getInstance().sendLogEventInfo("Auto Login Fail");
                        loginCallback.onAutoLoginFail();
                        loginCallback.onComplete(false, "");
                    }
                }
            }
        }
    }

    /**
     * Clears the crash-log user, cart badge, funnel history and login storage, then redraws the
     * account header for the logged-out state.
     */
    private void completeLogoutUserWithoutCookies() {
        CrashLogger.getInstance().clearUser();
        navigator().removeCartCount();
        clearFunnelHistory();
        clearLoginPreferences();
        navigator().setImageAccountHeader();
    }

    /**
     * WebView cookies are cleared only when the user was logged in, checked before
     * UserLocalStorage.clear() resets that state. Chat bot flags, stored cookies and login data
     * follow, and LogoutObserver fires last.
     */
    public void completeLogoutUser() {
        if (UserLocalStorage.getInstance().isLogin()) {
            clearWebviewCookies();
        }

        StaticVariables.setChatBotStatus(false);
        StaticVariables.setIsChatBotStatusRequested(false);
        UserLocalStorage.getInstance().clear();
        CookieUtils.clearCookies();
        completeLogoutUserWithoutCookies();

        LogoutObserver.getInstance().userLogout();
    }

    /**
     * removeAllCookies runs asynchronously with no result callback; flush persists the cookie
     * store.
     */
    private void clearWebviewCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public void showSimpleAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Shows open_app_error instead of crashing when no installed app handles the intent.
     */
    public void secureStartActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            showSimpleAlert(getString(R.string.open_app_error));
        }
    }

    /**
     * Opens a chooser with the address in EXTRA_EMAIL and an empty subject.
     */
    public void openMailApp(String mail) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        i.putExtra(Intent.EXTRA_SUBJECT, "");

        secureStartActivity(Intent.createChooser(i, getString(R.string.send_email)));
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed.
     */
    public void openDialScreen(String phone) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + phone));

        secureStartActivity(i);
    }

    /**
     * Map search with location as the query text, opened through secureStartActivity.
     */
    public void openMap(String location) {
        secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=" + location)));
    }

    public void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (clipboard != null) {
            // The clip is labelled copiedText; nothing is copied when the clipboard service is
            // unavailable.
            ClipData clip = ClipData.newPlainText("copiedText", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard hides whichever view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Holds the fragment that started the request weakly. UI work is skipped once that fragment is
     * gone or detached, and the callback does not keep the fragment alive.
     */
    public class ProductDetailCallback extends KitapyurduCallback {
        private final WeakReference<Fragment> currentFragment;
        private final boolean saveLastVisitProduct;
        private final MyLibProductModel model;
        private final boolean isMyLibMode;

        public ProductDetailCallback(BaseActivity baseActivity, Fragment currentFragment, boolean saveLastVisitProduct, boolean isMyLibMode, MyLibProductModel model) {
            super(baseActivity, true);

            this.currentFragment = new WeakReference<>(currentFragment);
            this.saveLastVisitProduct = saveLastVisitProduct;
            this.model = model;
            this.isMyLibMode = isMyLibMode;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            if (currentFragment.get() == null || !currentFragment.get().isAdded()) {
                return;
            }

            ProductDetailModel productDetailModel = new Gson().fromJson(result, ProductDetailModel.class);
            // product_audio is read raw: a missing key concatenates to "null", which lacks
            // file_url and is skipped, while a present object is parsed separately into
            // ProductAudioModel.
            String productAudio =  result.getAsJsonObject().get("product_audio")+"";
            if (!TextUtils.isEmpty(productAudio) && productAudio.contains("file_url"))
                productDetailModel.setProductAudio(new Gson().fromJson(productAudio, ProductAudioModel.class));

            // The recently visited list is updated only when the caller asked for it.
            if (saveLastVisitProduct) {
                UserLocalStorage.getInstance().addLastVisitProduct(productDetailModel);
                UserLocalStorage.getInstance().apply();
            }
            // Library item data is merged into the detail model first; both branches open the same
            // fragment.
            if(model != null){
                ProductDetailModel.bindMylibProductModel(productDetailModel,model);
                navigator().openFragment(NewProductDetailFragmet.newInstance(productDetailModel, isMyLibMode));

            } else {
                navigator().openFragment(NewProductDetailFragmet.newInstance(productDetailModel, isMyLibMode));
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);

            if (currentFragment.get() == null || !currentFragment.get().isAdded()) {
                return;
            }

            navigator().showAlert(getString(R.string.warning), message, true, getString(R.string.ok), null);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);

            // Every completion hides the full loader that openProductDetail showed.
            navigator().hideFullLoader();

            if (success) {
                if (currentFragment.get() == null || !currentFragment.get().isAdded()) {
                    return;
                }

                navigator().showAlert(getString(R.string.warning), message, true, getString(R.string.ok), null);
            }
        }
    }

    /**
     * null params become an empty map; this path always saves the product as last visited.
     */
    public void openProductDetail(HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        openProductDetail(params, true);
    }

    public void openProductDetail(String productId, String imagePath, boolean filterPointsCatalog) {
        openProductDetail(productId, imagePath, filterPointsCatalog, true);
    }

    /**
     * filter_points_catalog is "true" when the flag is set or imagePath contains
     * filter_points_catalog=true. For example, the flag false with an image path ending in
     * "?filter_points_catalog=true" still sends "true".
     */
    public void openProductDetail(String productId, String imagePath, boolean filterPointsCatalog, boolean saveLastVisitProduct) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("filter_points_catalog", filterPointsCatalog || (!TextUtils.isEmpty(imagePath) && imagePath.contains("filter_points_catalog=true")) ? "true" : "false");
        openProductDetail(params, saveLastVisitProduct);
    }

    /**
     * The current fragment is captured before the request, so the callback ties its UI work to the
     * screen that asked.
     */
    public void openProductDetail(HashMap<String, String> params, boolean saveLastVisitProduct) {
        navigator().showFullLoader();

        ProductDetailCallback callback = new ProductDetailCallback(this, navigator().getCurrentFragment(), saveLastVisitProduct, false, null);
        KitapyurduREST.getServiceInterface().getProductDetail(params).enqueue(callback);
    }

    public void openProductDetail(String productId, boolean isMyLibMode, MyLibProductModel myLibProductModel){
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("filter_points_catalog","false");
        openProductDetail(params ,isMyLibMode, myLibProductModel);
    }

    /**
     * Library mode adds mylib=1, and this path never saves the product as last visited.
     */
    private void openProductDetail(HashMap<String, String> params, boolean isMyLibMode, MyLibProductModel myLibProductModel){
        navigator().showFullLoader();
        if (isMyLibMode && params != null) {
            params.put("mylib", "1");
        }
        ProductDetailCallback callback = new ProductDetailCallback(this, navigator().getCurrentFragment(),false, isMyLibMode, myLibProductModel);
        KitapyurduREST.getServiceInterface().getProductDetail(params).enqueue(callback);
    }


    public void setCart(int count) {
        navigator().setCartCount(count);
    }

    /**
     * Acts on BKM return URIs only while NewOrderSummaryFragment is the current fragment. A
     * bkmreturnfalse?token= URI asks getBkmStatus with "false" and a bkmreturntrue?token= URI with
     * "true", both through BkmStatusCallback. Other URIs and other observables are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof BkmObserver) {
            if (arg instanceof Uri) {
                Uri noteUriToLoad = (Uri) arg;
                if (navigator().getCurrentFragment() instanceof NewOrderSummaryFragment) {
                    NewOrderSummaryFragment summaryFragment = (NewOrderSummaryFragment) navigator().getCurrentFragment();
                    if(noteUriToLoad != null) {
                        if (noteUriToLoad.toString().contains("kybkm://bkmreturnfalse?token=")) {
                            KitapyurduCallback callback = new NewOrderSummaryFragment.BkmStatusCallback(this, summaryFragment, summaryFragment.localProgress, true);
                            KitapyurduREST.getServiceInterface().getBkmStatus("false").enqueue(callback);
                        } else if (noteUriToLoad.toString().contains("kybkm://bkmreturntrue?token=")) {
                            KitapyurduCallback callback = new NewOrderSummaryFragment.BkmStatusCallback(this, summaryFragment, summaryFragment.localProgress, true);
                            KitapyurduREST.getServiceInterface().getBkmStatus("true").enqueue(callback);
                        }
                    }
                }
            }
        }
    }
}
