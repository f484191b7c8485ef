/*
 * Hosts the app's five-tab shell. A bottom navigation bar drives a FragNavController whose per-tab
 * stacks start from home, campaigns, category search, favorites and cart root fragments. Pushes,
 * tab switches and stack clears go through helpers that hide the keyboard and tell the outgoing
 * BaseFragment it disappears, with state loss allowed. The activity also serves as the navigator:
 * it switches among several toolbar layouts, shows alerts, loaders and the cart badge, and holds
 * back dialogs and back presses made while paused until onResume replays them. A global progress
 * overlay arms a ten-second watchdog that logs an event once forty foreground seconds pass with
 * the overlay still up, and a web-based park overlay is filled by one request and closed through
 * another.
 */
package com.telnedex.kitapyurdu.main;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.campaign.CampaignFragment;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.category.NewCategoryFragment;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.AppPreferences;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.SettingsController;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.home.HomeFragment;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.PushUtils;
import com.telnedex.kitapyurdu.utils.ScanUtils;
import com.telnedex.kitapyurdu.utils.ServiceUtils;
import com.telnedex.kitapyurdu.utils.UIUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavLogger;
import com.ncapdevi.fragnav.FragNavSwitchController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Serves as FragNav's root-fragment provider and transaction listener and as the bottom bar's
 * selection and reselection listener, so the selected item and the active stack are kept in step
 * in one class.
 */
public class MainActivity extends BaseActivity implements MainNavigator, FragNavController.TransactionListener,
        FragNavController.RootFragmentListener, BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    private BottomNavigationView bottomNavigationView;
    /**
     * Toolbar layout set by the last setVisibilityNavigation call; setSubTitle reads it to pick
     * which subtitle view to fill.
     */
    private NavigationBarType navigationType;
    private FrameLayout contentFrame;
    /**
     * Dialog held back by showFragment while the activity is in the background;
     * showFragmentIfExists shows it on the next onResume under dialogFragmentTag and then clears
     * it.
     */
    private DialogFragment dialogFragment;
    private String dialogFragmentTag = "";
    private FragNavController fragNavController;
    /**
     * Tab indices shared by the FragNav stacks, getRootFragment and the bottom bar mapping; they
     * must stay 0 to 4 in this order, because getNumberOfRootFragments reports 5 and each switch
     * callback maps one number to one menu item.
     */
    public static final int INDEX_HOME = 0;
    public static final int INDEX_CAMPAIGNS = 1;
    public static final int INDEX_SEARCH = 2;
    public static final int INDEX_FAVORITES = 3;
    public static final int INDEX_CART = 4;
    /**
     * Set by back(). popFragment only pops while this is true and the activity is in the
     * foreground, so a back request made while paused is carried out by the popFragment call in
     * onResume.
     */
    private boolean shouldBack;
    /**
     * Shown when the tab bar is hidden and hidden when it is shown; see setVisibleTabbar.
     */
    public static View bottomNavigationPlaceholder;
    private TextView loginTextView;
    private View headerAccountView;
    private ImageView btnHeaderAccount;
    private TextView textViewAppMessagesCount;
    private View containerParkView;
    private View buttonClose;
    private WebView webViewPark;
    private TextView textViewProgressText;

    /**
     * Watchdog state for the global progress: runnableProgress runs anrReport every 10 seconds on
     * the main thread, and timeLeftSeconds is the remaining budget, which showGlobalProgress
     * resets to 40.
     */
    private Handler handlerProgress = new Handler(Looper.getMainLooper());
    private Runnable runnableProgress = this::anrReport;
    private int timeLeftSeconds = 40;
    /**
     * True between onPause and onResume. While it is set, watchdog ticks do not count down,
     * dialogs are held back and popFragment does nothing.
     */
    private boolean isAppBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installs the REST layer's Picasso as the global instance. setSingletonInstance throws
        // when a singleton already exists, for example when the activity is created again, and
        // that exception is ignored so the first instance stays in place.
        try {
            Picasso.setSingletonInstance(KitapyurduREST.getPicasso());
        } catch (Exception ignored) {
        }

        // The information id fetch starts only if one is not already running, while settings are
        // fetched on every create.
        if(!StaticVariables.isInformationListFetching()){
            InformationController.getInstance().fetchInformationIdList(this);
        }
        SettingsController.getInstance().fetchSettings(this);

        ConfigUtils.setRemoteConfig();

        // The layout must be inflated before setInitItems looks up views and setClickItems
        // attaches listeners to them.
        setContentView(R.layout.activity_main);

        setInitItems();

        UIUtils.setSystemBarTheme(this);

        setClickItems();

        // The controller is configured fully before initialize, which builds the home stack or
        // restores the saved stacks from savedInstanceState.
        fragNavController = new FragNavController(getSupportFragmentManager(), R.id.contentFrame);
        fragNavController.setTransactionListener(this);
        fragNavController.setRootFragmentListener(this);
        // With eager creation off, root fragments are requested from getRootFragment only when
        // their tab is first opened.
        fragNavController.setCreateEager(false);
        // An empty logger, so FragNav errors produce no output here.
        fragNavController.setFragNavLogger(new FragNavLogger() {
            @Override
            public void error(String message, Throwable throwable) { }
        });
        fragNavController.setFragmentHideStrategy(1);
        // With unlimited tab history, back navigation can return to an earlier tab. When it does,
        // this callback only selects the matching bottom bar item so the bar shows that tab. An
        // index outside 0 to 4 selects nothing.
        fragNavController.setNavigationStrategy(new UnlimitedTabHistoryStrategy(new FragNavSwitchController() {
            @Override
            public void switchTab(int index, FragNavTransactionOptions transactionOptions) {
                if (index == 0) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                } else if (index == 1) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_campaigns);
                } else if (index == 2) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_search);
                } else if (index == 3) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_favorites);
                } else if (index == 4) {
                    bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
                }
            }
        }));
        fragNavController.initialize(INDEX_HOME, savedInstanceState);

        // The listeners are attached after initialize, so selections made from here on drive the
        // FragNav stacks.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.setOnNavigationItemReselectedListener(this);
        // Walks the bar's menu view and clears the padding on each item's selected-state label
        // (largeLabel), leaving the other children untouched.
        for(int i = 0; i < bottomNavigationView.getChildCount(); i++){
            View child = bottomNavigationView.getChildAt(i);
            if(child instanceof BottomNavigationMenuView){
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) child;
                for(int j = 0; j < menuView.getChildCount(); j++){
                    BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(j);
                    View container = itemView.findViewById(R.id.largeLabel);
                    if(container instanceof TextView){
                        container.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }

        // A logged-in user has the customer record requested; a guest skips that request and goes
        // straight to firstLoginFinished.
        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetCustomer();
        } else {
            StaticVariables.firstLoginFinished(this);
        }

        setImageAccountHeader();

        PushUtils.subscribeToTopic(this, "general");

        refreshHeaderLogos();

        // The colors depend on the current stack index, so this has to run after
        // fragNavController.initialize.
        setTabbarForegroundColor();
    }

    /**
     * Each foreground tick takes 10 seconds off the budget. Starting at 40, the fourth foreground
     * tick reaches 0; if the global progress is still visible then, one log event is sent and no
     * further tick is posted. If the progress is gone at that point, or the app is in the
     * background, the tick is posted again. Background ticks leave the budget unchanged, so time
     * spent in the background does not count.
     */
    private void anrReport() {
        if(!isAppBackground) {
            timeLeftSeconds -= 10;
            if (timeLeftSeconds <= 0 && globalProgress.getVisibility() == View.VISIBLE) {
                CrashLogger.getInstance().sendLogEventInfo("Application Not Responding Progress");
            } else {
                handlerProgressPostDelay();
            }
        } else {
            handlerProgressPostDelay();
        }
    }

    private boolean isShowingParkView() {
        return containerParkView.getVisibility() == View.VISIBLE;
    }

    private void handlerProgressPostDelay() {
        // removeCallbacks runs first so that at most one tick is pending at any time.
        handlerProgress.removeCallbacks(runnableProgress);
        handlerProgress.postDelayed(runnableProgress, 10000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reaching the running activity goes through the deep link check at once.
        super.onNewIntent(intent);
        goDeepLink(intent);
    }

    @Override
    public void announceAccessibility(String message) {
        // Nothing is sent when there is no accessibility manager or accessibility is off.
        // Otherwise an announcement event carrying the message is built and sent, so spoken
        // feedback reads it out.
        AccessibilityManager am = (AccessibilityManager) getApplicationContext().getSystemService(ACCESSIBILITY_SERVICE);

        if(am == null || !am.isEnabled())
          return;

        AccessibilityEvent e = AccessibilityEvent.obtain();
        e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        e.setClassName(getClass().getName());
        e.setPackageName(getApplicationContext().getPackageName());
        e.getText().add(message);
        am.sendAccessibilityEvent(e);
    }

    @Override
    protected void setInitItems() {
        // Looks up every view the class and its toolbar logic use. Later methods assume these
        // lookups succeeded, so each id must exist in activity_main.
        super.setInitItems();

        bottomNavigationView = findViewById(R.id.navigation);
        progress = findViewById(R.id.progress);
        globalProgress = findViewById(R.id.globalProgress);
        bigLogoEmptyUserLogo = findViewById(R.id.toolbar_Biglogo_Empty_UserLogo);
        smallLogoTextEmpty = findViewById(R.id.toolbar_SmallLogo_Text_Empty);
        backButtonText = findViewById(R.id.toolbar_BackButton_Text);
        textButtonTextTextButton = findViewById(R.id.toolbar_TextButton_Text_TextButton);
        btnHeaderAccount = findViewById(R.id.btn_ic_header_account);
        headerAccountView = findViewById(R.id.header_account_view);
        loginTextView = findViewById(R.id.loginTextView);
        btnBack = findViewById(R.id.btn_ic_back);
        textViewSmallLogoCenterText = findViewById(R.id.small_logo_center_text);
        textViewBackButtonCenterText = findViewById(R.id.back_button_center_text);
        textViewBackButtonCenterTextContainer = findViewById(R.id.back_button_center_text_container);
        textViewLeftTextButton = findViewById(R.id.left_text_button);
        textViewLeftRightCenter = findViewById(R.id.text_button_center_text);
        textViewRightTextButton = findViewById(R.id.right_text_button);
        textViewBackRightText = findViewById(R.id.back_right_text_button);
        contentFrame = findViewById(R.id.contentFrame);
        btnRightLogo = findViewById(R.id.btn_right_logo);
        fullProgress = findViewById(R.id.fullProgress);
        fullProgressWithText = findViewById(R.id.fullProgressWithText);
        textViewProgressText = findViewById(R.id.textViewProgressText);
        backButtonTextShareButton = findViewById(R.id.toolbar_BackButton_Text_ShareButton);
        imageButtonBack = findViewById(R.id.imageButtonBack);
        textViewShareCenter = findViewById(R.id.textViewShareCenter);
        buttonShare = findViewById(R.id.buttonShare);
        imageViewShareIcon = findViewById(R.id.imageViewShareIcon);
        containerParkView = findViewById(R.id.containerParkView);
        buttonClose = findViewById(R.id.buttonClose);
        webViewPark = findViewById(R.id.webViewPark);
        textViewSmallLogoCenterText2 = findViewById(R.id.textViewSmallLogoCenterText);
        textViewSmallLogoCenterText2Subtitle = findViewById(R.id.textViewSmallLogoCenterTextSubtitle);
        bigLogoEmptyUserLogoSubtitle = findViewById(R.id.small_logo_center_text_subtitle);
        textViewShareCenterSubtitle = findViewById(R.id.textViewShareCenterSubtitle);
        leftRightTextButtonSubtitle = findViewById(R.id.text_button_center_text_subtitle);
        textViewSmallLogoRightTextButton = findViewById(R.id.textViewSmallLogoRightTextButton);
        smallLogoTextTextButton = findViewById(R.id.toolbar_SmallLogo_Text_TextButton);
        textViewBackButtonCenterTextSubtitle = findViewById(R.id.back_button_center_text_subtitle);
        textViewSmallLogoCenterText2Container = findViewById(R.id.textViewSmallLogoCenterTextContainer);
        smallLogoV2 = findViewById(R.id.smallLogoV2);
        textViewAppMessagesCount = findViewById(R.id.textViewAppMessagesCount);
        bottomNavigationPlaceholder = findViewById(R.id.bottomNavigationPlaceholder);
    }

    private void setClickItems() {
        headerAccountView.setOnClickListener(v -> {
            // Login state is checked at click time: a guest gets the login screen, and a logged-in
            // user gets AccountFragment pushed on the current stack.
            if (!UserLocalStorage.getInstance().isLogin()) {
                navigator().showLoginFragment();
            } else {
                AccountFragment accountFragment = AccountFragment.newInstance();
                openFragment(accountFragment);
            }
        });
        btnBack.setOnClickListener(v -> back());
        imageButtonBack.setOnClickListener(v -> back());
        // The close button goes through the same request-based close path as a back press.
        buttonClose.setOnClickListener(v -> checkCloseParkView());
    }

    public void showParkView(String informationId) {
        synchronized (this) {
            // The overlay becomes visible before the request is sent, so a second call while it is
            // visible sends no request. The web view content arrives later in
            // GetInformationCallback.
            if(!isShowingParkView()) {
                containerParkView.setVisibility(View.VISIBLE);

                GetInformationCallback cb = new GetInformationCallback(MainActivity.this);
                KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(cb);
            }
        }
    }

    private boolean goDeepLink(Intent intent) {
        // Handles the intent only when the GOTO_DEEPLINK preference is on, the intent has data and
        // its action is "deeplink". The flag is cleared after conversion, so later onResume calls
        // that check getIntent do not convert it again. It returns true when handled, which makes
        // onResume skip the background refresh.
        if (AppPreferences.getBoolean("GOTO_DEEPLINK") && intent != null && intent.getData() != null && intent.getAction() != null && intent.getAction().equals("deeplink")) {
            Uri uri = intent.getData();
            new URLConverter(this, uri).convert();
            AppPreferences.setBoolean("GOTO_DEEPLINK", false);
            return true;
        }

        return false;
    }

    private void callRefreshCurrentFragment() {
        Fragment fragment = getCurrentFragment();
        // Only a BaseFragment gets the background refresh; other fragment types are left alone.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).backgroundRefresh();
        }
    }

    @Override
    protected void onResume() {
        // When isKilledApp is set, the home item is selected before the rest of resume runs.
        if (isKilledApp) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }

        super.onResume();
        isAppBackground = false;

        // A dialog held back while the activity was in the background is shown first.
        showFragmentIfExists();

        // Resume does at most one of three things, in this order: a pending back pop, then a deep
        // link, then a background refresh of the current fragment. Because of short-circuiting,
        // goDeepLink is not evaluated when a pop happened.
        if (!popFragment() && !goDeepLink(getIntent()))
            callRefreshCurrentFragment();

        ConfigService.getInstance().checkConfigSettings(this);

        // Paired with the removal in onPause, so exactly one keyboard listener is registered while
        // the activity is resumed.
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    private void showFragmentIfExists() {
        if (dialogFragment != null) {
            dialogFragment.show(getSupportFragmentManager(), dialogFragmentTag);
            // Clearing the field after show makes the held dialog appear only once.
            dialogFragment = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current fragment is told it disappears before the flag marks the activity as being
        // in the background.
        callOnDisappear();
        isAppBackground = true;

        getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the running-critical and complete trim levels are logged; every other level is
        // passed to super only.
        if(level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            sendTrimMemoryRunningCriticalEvent();
        } else if(level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE){
            sendTrimMemoryComplete();
        }
    }

    private void sendTrimMemoryRunningCriticalEvent() {
        CrashLogger.getInstance().sendLogEventInfo("TRIM_MEMORY_RUNNING_CRITICAL");
    }

    private void sendTrimMemoryComplete() {
        CrashLogger.getInstance().sendLogEventInfo("TRIM_MEMORY_COMPLETE");
    }

    private void onKeyboardShown(){
        // The tab bar is hidden unconditionally. onKeyboardHidden restores it only when the
        // current fragment's tabbarVisible flag asks for it.
        bottomNavigationView.setVisibility(View.GONE);

        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onKeyboardShown();
        }
    }

    private void onKeyboardHidden(){
        // If the current fragment is not a BaseFragment, the bar stays hidden after the keyboard
        // closes.
        if(fragNavController.getCurrentFrag() instanceof BaseFragment) {
            if (((BaseFragment) getCurrentFragment()).tabbarVisible)
                bottomNavigationView.setVisibility(View.VISIBLE);
            ((BaseFragment) getCurrentFragment()).onKeyboardHidden();
        }
    }

    @SuppressWarnings("SameReturnValue")
    private FrameLayout getContentView() {
        // The fragment container is the view used both to register the keyboard listener and to
        // measure the visible frame.
        return contentFrame;
    }

    private boolean mKeyboardVisible;
    // Treats the keyboard as visible when it hides more than 15% of the root view height.
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutKeyboardVisibilityListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            View rootView = getContentView();
            rootView.getWindowVisibleDisplayFrame(rect);
            int rootViewVisibleHeight = rootView.getRootView().getHeight();
            // Example: with a root view 2000 px tall and the visible frame ending at 1200, 800 px
            // are covered. That is above the 300 px threshold, so the keyboard counts as shown.
            boolean visible = (rootViewVisibleHeight - rect.bottom) > (rootViewVisibleHeight * 0.15);

            // The handlers run only when the state changes, because global layout also fires for
            // unrelated layout passes.
            if(mKeyboardVisible != visible) {
                if(visible) {
                    onKeyboardShown();
                } else {
                    onKeyboardHidden();
                }
            }

            mKeyboardVisible = visible;
        }
    };

    public void checkCloseParkView() {
        // Runs only while the global progress is hidden, so repeated taps during a request send
        // nothing more. The progress is made visible directly, without the watchdog timer, and
        // GetPopularSearchTermsCallback hides it again.
        if(globalProgress.getVisibility() == View.GONE) {
            globalProgress.setVisibility(View.VISIBLE);
            KitapyurduREST.getServiceInterface().getPopularSearchTerms().enqueue(new GetPopularSearchTermsCallback(this));
        }
    }

    @Override
    public void setFirebaseAnalyticsCurrentScreen(String screenName) {
        AnalyticsUtils.setCurrentScreen(this, screenName);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the full loader with text is up. While the park overlay shows,
        // back goes through the overlay's close request; otherwise it pops the current stack. When
        // nothing can be popped, an exit confirmation appears, and its yes action finishes the
        // activity and ends the process.
        if (fullProgressWithText.getVisibility() == View.VISIBLE) {
            // back disabled
        } else if(isShowingParkView()) {
            checkCloseParkView();
        } else {
            StaticVariables.setIsHomePageAutoRefreshAdsEnabled(true);

            if (!fragNavController.popFragment(FragNavTransactionOptions.Companion.newBuilder().allowStateLoss(true).build())) {
                showAlert("", getString(R.string.are_you_sure_exit), true, getString(R.string.no), null, getString(R.string.yes), () -> {
                    finish();
                    System.exit(0);
                });
            } else {
                callOnDisappear();
            }
        }
    }

    @Override
    public void openFragment(Fragment fragment) {
        // The keyboard and the global progress are cleared and the outgoing fragment is notified
        // before the push, so the new fragment starts without leftover overlays.
        super.hideKeyboard();
        hideGlobalProgress();
        callOnDisappear();
        fragNavController.pushFragment(fragment, FragNavTransactionOptions.Companion.newBuilder().allowStateLoss(true).build());
    }

    private void setBottomNavigationViewTextColor(int[][] states, int... colors) {
        // One ColorStateList serves both icons and labels, so they always share a color.
        ColorStateList list = new ColorStateList(states, colors);

        bottomNavigationView.setItemIconTintList(list);
        bottomNavigationView.setItemTextColor(list);
    }

    private void setTabbarForegroundColor() {
        // The checked state comes first because ColorStateList takes the first matching entry and
        // the empty state matches everything. The checked item is red_dark on the favorites tab
        // and orange on any other tab; unchecked items use tabbar_unselected_text_color.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked },
                new int[] { }
        };

        setBottomNavigationViewTextColor(states, ContextCompat.getColor(getApplicationContext(), fragNavController.getCurrentStackIndex() == INDEX_FAVORITES ? R.color.red_dark : R.color.orange), ContextCompat.getColor(getApplicationContext(), R.color.tabbar_unselected_text_color));
    }

    @Override
    public void switchTab(int index) {
        // Selects the bar item that matches the index and then switches the FragNav stack itself
        // through switchTabAllowStateLoss.
        if (index == 0) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else if (index == 1) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_campaigns);
        } else if (index == 2) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_search);
        } else if (index == 3) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_favorites);
        } else if (index == 4) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_cart);
        }

        switchTabAllowStateLoss(index);
    }

    @Override
    public void showAlert(String subTitle, String message, List<ButtonActionModel> actionList, boolean isCancelable, boolean hasHeader, boolean hasFooter) {
        // Fills the long showMessage form with gravity -1, no centering, empty button texts, no
        // typeface and no all-caps.
        showMessage(subTitle, message, actionList, isCancelable, -1, hasHeader, false, "", "", null, false, hasFooter);
    }

    @Override
    public void showAlert(String subTitle, String message, List<ButtonActionModel> actionList, boolean isCancelable, boolean hasHeader, boolean hasFooter, boolean isCentered, String positiveButtonText, String negativeButtonText, Typeface typeface, boolean isAllCaps) {
        showMessage(subTitle, message, actionList, isCancelable, -1, hasHeader, isCentered, positiveButtonText, negativeButtonText, typeface, isAllCaps, hasFooter);
    }

    @Override
    public void clearCurrentStackTabbar() {
        clearStackAllowStateLoss(fragNavController.getCurrentStackIndex());
    }

    @Override
    public void showFullLoaderWithText(String loadingText) {
        // While this loader is visible, back(), popFragment and onBackPressed all do nothing, so
        // hideFullLoaderWithText must run before back navigation works again.
        textViewProgressText.setText(loadingText);
        fullProgressWithText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFullLoaderWithText() {
        textViewProgressText.setText("");
        fullProgressWithText.setVisibility(View.GONE);
    }

    @Override
    public int getActiveTabIndex() {
        // Returns -1 before the controller exists or if reading the index throws, so crash logging
        // can call this at any time.
        if (fragNavController != null) {
            try {
                return fragNavController.getCurrentStackIndex();
            } catch (Exception ignored){ }
        }

        return -1;
    }

    @Override
    public void securityRedirect(String eventType, String message) {
        // Each known event shows its message only when it is non-empty and ends on the home tab.
        // The cart event then switches to the cart tab, and the login event logs the user out
        // before the alert. Any other event type is only logged.
        if("redirect-to-cart".equals(eventType)) {
            if (!TextUtils.isEmpty(message))
                navigator().showAlert("", message, false, getString(R.string.ok), null);

            navigator().goHome();
            navigator().switchTab(INDEX_CART);
        } else if("redirect-to-login".equals(eventType)) {
            navigator().completeLogoutUser();

            if (!TextUtils.isEmpty(message))
                navigator().showAlert("", message, false, getString(R.string.ok), null);

            navigator().goHome();
        } else if("redirect-to-home".equals(eventType)) {
            if (!TextUtils.isEmpty(message))
                navigator().showAlert("", message, false, getString(R.string.ok), null);

            navigator().goHome();
        } else {
            CrashLogger.getInstance().sendLogEventInfo("3D SECURE UNKNOWN EVENT");
        }
    }

    @Override
    public void setSubTitle(String subTitle) {
        // The target view depends on navigationType, and the big logo layout has no subtitle view,
        // so none is touched for it. An empty or null subtitle hides the view.
        int visibility = !TextUtils.isEmpty(subTitle) ? View.VISIBLE : View.GONE;

        if(navigationType == NavigationBarType.SmallLogo_Text_Empty) {
            bigLogoEmptyUserLogoSubtitle.setVisibility(visibility);
            bigLogoEmptyUserLogoSubtitle.setText(subTitle);
        } else if(navigationType == NavigationBarType.BackButton_Text_Empty || navigationType == NavigationBarType.BackButton_Text_TextButton || navigationType == NavigationBarType.BackButton_Text_LogoButton) {
            textViewBackButtonCenterTextSubtitle.setVisibility(visibility);
            textViewBackButtonCenterTextSubtitle.setText(subTitle);
        } else if(navigationType == NavigationBarType.TextButton_Text_TextButton) {
            leftRightTextButtonSubtitle.setVisibility(visibility);
            leftRightTextButtonSubtitle.setText(subTitle);
        } else if(navigationType == NavigationBarType.BackButton_Text_ShareButton) {
            textViewShareCenterSubtitle.setVisibility(visibility);
            textViewShareCenterSubtitle.setText(subTitle);
        } else if (navigationType == NavigationBarType.SmallLogo_Text_TextButton) {
            textViewSmallLogoCenterText2Subtitle.setVisibility(visibility);
            textViewSmallLogoCenterText2Subtitle.setText(subTitle);
        }
    }

    @Override
    public void share(String title, String text) {
        // Sends the title as subject and the text as body through the system chooser.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
    }

    @Override
    public void refreshHeaderLogos() {
        // Each image is cleared before its Picasso load so the bundled logo does not show while
        // the remote one loads. URLs are rewritten for the logo's display width in pixels (dp_44
        // for both small logos, dp_188 for the big one). An empty stored URL falls back to the
        // bundled drawable.
        ImageView imageViewBigLogo = findViewById(R.id.imageViewBigLogo);
        ImageView imageViewSmallLogo = findViewById(R.id.imageViewSmallLogo);

        String url = AppLocalStorage.getInstance().getHeaderSmallLogo();
        String bigLogoUrl = AppLocalStorage.getInstance().getHeaderBigLogo();

        if(!TextUtils.isEmpty(url)) {
            imageViewSmallLogo.setImageResource(0);
            smallLogoV2.setImageResource(0);

            url = TelnedexUtils.getNewImageUrlByWidth(url, (int) getResources().getDimension(R.dimen.dp_44));
            Picasso.get().load(url).into(imageViewSmallLogo);
            Picasso.get().load(url).into(smallLogoV2);
        } else {
            imageViewSmallLogo.setImageResource(R.drawable.ic_small_logo);
            smallLogoV2.setImageResource(R.drawable.ic_small_logo);
        }
        if(!TextUtils.isEmpty(bigLogoUrl)) {
            imageViewBigLogo.setImageResource(0);

            bigLogoUrl = TelnedexUtils.getNewImageUrlByWidth(bigLogoUrl, (int) getResources().getDimension(R.dimen.dp_188));
            Picasso.get().load(bigLogoUrl).into(imageViewBigLogo);
        } else {
            imageViewBigLogo.setImageResource(R.drawable.ic_big_logo);
        }
    }

    @Override
    public void showFeedbackAlert(boolean isGooglePlayService, ProgressListener progressListenerFeedback, ProgressListener progressListenerCancel) {
        // The feedback button is listed first as the prime button and decline second; the message
        // text depends on isGooglePlayService.
        ButtonActionModel btnClose = new ButtonActionModel(getString(R.string.decline), progressListenerCancel, ButtonActionModel.ButtonType.def);

        List<ButtonActionModel> actionList = new ArrayList<>();
        actionList.add(new ButtonActionModel(getString(R.string.feedback_text), progressListenerFeedback, ButtonActionModel.ButtonType.prime));
        actionList.add(btnClose);

        navigator().showAlert("", getString(isGooglePlayService ? R.string.review_feedback_popup_text : R.string.reply_feedback_popup_text), actionList, true, -1);
    }

    @Override
    public void showLoader() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFullLoader() {
        fullProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFullLoader() {
        fullProgress.setVisibility(View.GONE);
    }

    @Override
    public void showGlobalProgress(String contentDescription) {
        // Same as the two-argument form, with the watchdog restarted.
        showGlobalProgress(contentDescription, true);
    }

    @Override
    public void showGlobalProgress(String contentDescription, boolean resetTimer) {
        // Restarting gives a full 40-second budget counted from now; passing false keeps whatever
        // countdown is already running.
        if(resetTimer) {
            CrashLogger.getInstance().addBreadcrumb("MainActivity.showGlobalProgress called");
            timeLeftSeconds = 40;
            handlerProgress.removeCallbacks(runnableProgress);
            handlerProgress.postDelayed(runnableProgress, 10000);
        }
        globalProgress.setContentDescription(contentDescription);
        globalProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isShowingGlobalProgress() {
        return globalProgress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideGlobalProgress() {
        CrashLogger.getInstance().addBreadcrumb("MainActivity.hideGlobalProgress called");
        // Cancels the pending watchdog tick, so the countdown stops until the next show that
        // resets it.
        handlerProgress.removeCallbacks(runnableProgress);
        globalProgress.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void back() {
        // Ignored while the full loader with text is visible. Otherwise the request is recorded
        // first, so if popFragment cannot run because the activity is in the background, onResume
        // performs the pop later.
        if (fullProgressWithText.getVisibility() == View.VISIBLE) {
            return;
        }

        shouldBack = true;
        popFragment();
    }

    private boolean popFragment() {
        // Returns true only when it actually pops. The flag is reset at that point, so one back
        // request causes one pop.
        if (fullProgressWithText.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (shouldBack && !isAppBackground) {
            super.hideKeyboard();
            StaticVariables.setIsHomePageAutoRefreshAdsEnabled(true);
            callOnDisappear();
            fragNavController.popFragment(FragNavTransactionOptions.Companion.newBuilder().allowStateLoss(true).build());
            shouldBack = false;
            return true;
        }

        return false;
    }

    @Override
    public void goHome() {
        // Switches to home first, then clears the home stack so only its root remains.
        StaticVariables.setIsHomePageAutoRefreshAdsEnabled(true);
        switchTab(INDEX_HOME);
        clearStackAllowStateLoss(INDEX_HOME);
    }

    private void onActionReselected() {
        // When the reselected tab's stack holds only its root, that root fragment handles a double
        // tap instead. A deeper stack, or a null one, is cleared back to its root.
        int tabIndex = fragNavController.getCurrentStackIndex();
        Stack<Fragment> stack = fragNavController.getStack(tabIndex);

        if (stack != null && stack.size() == 1 && getCurrentFragment() instanceof BaseFragment) {
            ((BaseFragment) getCurrentFragment()).doubleTabClicked();
            return;
        }

        clearStackAllowStateLoss(tabIndex);
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        StaticVariables.setIsHomePageAutoRefreshAdsEnabled(true);
        onActionReselected();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        StaticVariables.setIsHomePageAutoRefreshAdsEnabled(true);
        // Cart is cleared before switching, so it always opens at its root; the other tabs keep
        // their history.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                switchTabAllowStateLoss(INDEX_HOME);
                break;
            case R.id.navigation_campaigns:
                switchTabAllowStateLoss(INDEX_CAMPAIGNS);
                break;
            case R.id.navigation_search:
                switchTabAllowStateLoss(INDEX_SEARCH);
                break;
            case R.id.navigation_favorites:
                switchTabAllowStateLoss(INDEX_FAVORITES);
                break;
            case R.id.navigation_cart:
                clearStackAllowStateLoss(INDEX_CART);
                switchTabAllowStateLoss(INDEX_CART);
                break;
            default:
                break;
        }

        // Returning true keeps the tapped item shown as selected.
        return true;
    }

    private void callOnDisappear() {
        // Called before navigation steps so the fragment about to leave the screen receives
        // onDisappear while it is still current.
        if (getCurrentFragment() instanceof BaseFragment) {
            ((BaseFragment) getCurrentFragment()).onDisappear();
        }
    }

    private void switchTabAllowStateLoss(int index) {
        super.hideKeyboard();
        callOnDisappear();
        // Records the tab being left and the target tab; the current index is read before the
        // switch changes it.
        CrashLogger.getInstance().setNavigationTab(getActiveTabIndex(), index);
        fragNavController.switchTab(index, FragNavTransactionOptions.Companion.newBuilder().allowStateLoss(true).build());
    }

    private void clearStackAllowStateLoss(int index) {
        super.hideKeyboard();
        callOnDisappear();
        fragNavController.clearStack(index, FragNavTransactionOptions.Companion.newBuilder().allowStateLoss(true).build());
    }

    @Override
    public Fragment getRootFragment(int index) {
        // Builds a new root fragment for each tab index. An index outside 0 to 4 throws, which
        // matches the five roots reported by getNumberOfRootFragments.
        switch (index) {
            case INDEX_HOME:
                return HomeFragment.newInstance();
            case INDEX_CAMPAIGNS:
                return CampaignFragment.newInstance();
            case INDEX_SEARCH:
                return NewCategoryFragment.newInstance();
            case INDEX_FAVORITES:
                return MyFavoritesFragment.newInstance(true);
            case INDEX_CART:
                return NewCartFragment.newInstance();
        }

        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        // After each FragNav fragment transaction, all three loaders are hidden, a BaseFragment
        // refreshes, and the tab colors follow the active stack.
        hideLoader();
        hideFullLoader();
        hideGlobalProgress();

        if(fragment instanceof BaseFragment) {
            ((BaseFragment)fragment).refresh();
        }

        setTabbarForegroundColor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only scan results are forwarded, and only to the fragment on top of the current stack.
        if(ScanUtils.isScanResultCode(requestCode)) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
        // Applies the same cleanup as onFragmentTransaction, but for tab switches.
        hideLoader();
        hideFullLoader();
        hideGlobalProgress();

        if(fragment instanceof BaseFragment) {
            ((BaseFragment)fragment).refresh();
        }

        setTabbarForegroundColor();
    }

    @Override
    public void showAlert(String subTitle, String message, boolean isCancelable, String positiveButtonText, ProgressListener progressListener) {
        // Builds a single-button alert with the default gravity -1.
        List<ButtonActionModel> actionList = new ArrayList<>();
        actionList.add(new ButtonActionModel(positiveButtonText, progressListener));

        showMessage(subTitle, message, actionList, isCancelable, -1);
    }

    @Override
    public void showAlert(String subTitle, String message, List<ButtonActionModel> actionList, boolean isCancelable, int gravity, boolean hasHeader) {
        showMessage(subTitle, message, actionList, isCancelable, gravity, hasHeader);
    }

    @Override
    public void showAlert(String subTitle, String message, boolean isCancelable, String positiveButtonText, ProgressListener progressListenerPositive, String negativeButtonText, ProgressListener progressListenerCancel) {
        // Two-button form without a header.
        showAlert(subTitle, message, isCancelable, positiveButtonText, progressListenerPositive, negativeButtonText, progressListenerCancel, false);
    }

    @Override
    public void showAlert(String subTitle, String message, boolean isCancelable, String positiveButtonText, ProgressListener progressListenerPositive, String negativeButtonText, ProgressListener progressListenerNegative, boolean hasHeader) {
        List<ButtonActionModel> actionList = new ArrayList<>();
        // The negative button is added before the positive one, so the list puts negative first.
        actionList.add(new ButtonActionModel(negativeButtonText, progressListenerNegative));
        actionList.add(new ButtonActionModel(positiveButtonText, progressListenerPositive));

        showMessage(subTitle, message, actionList, isCancelable, -1, hasHeader);
    }

    @Override
    public void showAlert(String subTitle, String message, List<ButtonActionModel> actionList, boolean isCancelable, int gravity) {
        showMessage(subTitle, message, actionList, isCancelable, gravity);
    }

    @Override
    public View getProgress() {
        return progress;
    }

    @Override
    public void addFragment(int container, Fragment fragment, String fragmentTag, boolean addToBackStack) {
        // Adds the fragment directly through the support FragmentManager, outside FragNav's
        // stacks. With addToBackStack, the tag also names the back stack entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(container, fragment, fragmentTag);
        if(addToBackStack)
            transaction.addToBackStack(fragmentTag);

        transaction.commit();
    }

    @Override
    public void showFragment(DialogFragment fragment, String fragmentTag) {
        // The tag is stored in every case. In the foreground the dialog is shown now; in the
        // background it is held for onResume, and a later call replaces any dialog already held.
        dialogFragmentTag = fragmentTag;

        if(!isAppBackground) {
            fragment.show(getSupportFragmentManager(), fragmentTag);
            dialogFragment = null;
        }else{
            dialogFragment = fragment;
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return fragNavController.getCurrentFrag();
    }

    @Override
    public void refreshCurrentFragment() {
        // Detaching and attaching in one transaction makes the fragment tear down and rebuild its
        // view. Nothing happens when no fragment is current.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(currentFragment);
            ft.attach(currentFragment);
            ft.commit();
        }
    }

    @Override
    public void setVisibleTabbar(int visibility) {
        // The placeholder always takes the opposite state of the bar, and tabbarVisible records
        // the choice. Any value other than VISIBLE, including INVISIBLE, counts as hidden.
        if(bottomNavigationView != null) {
            bottomNavigationView.setVisibility(visibility);

            if(visibility == View.VISIBLE) {
                tabbarVisible = true;
                bottomNavigationPlaceholder.setVisibility(View.GONE);
            } else {
                tabbarVisible = false;
                bottomNavigationPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setCartCount(Integer count) {
        // Any existing badge is removed first, so at most one badge exists. A null, zero or
        // negative count leaves the cart item without a badge; a count of 3 shows a badge reading
        // "3".
        removeCartCount();

        if(count != null && count > 0) {
            BottomNavigationView navigation = findViewById(R.id.navigation);
            BottomNavigationItemView itemView = navigation.findViewById(R.id.navigation_cart);

            View badge = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_cart_badge, navigation, false);
            TextView badgeTextView = badge.findViewById(R.id.badge_text_view);
            badgeTextView.setText(count.toString());

            // The badge becomes the item view's third child, which removeCartCount relies on.
            itemView.addView(badge);
        }
    }

    @Override
    public void removeCartCount() {
        // Removes a view only when the cart item has exactly three children, taking the one at
        // index 2 as the badge; with no badge present, nothing happens.
        BottomNavigationView navigation = findViewById(R.id.navigation);
        BottomNavigationItemView itemView = navigation.findViewById(R.id.navigation_cart);

        if(itemView.getChildCount() == 3)
            itemView.removeViewAt(2);
    }

    private ConstraintLayout backButtonText;
    private View textButtonTextTextButton;
    private View bigLogoEmptyUserLogo, smallLogoTextEmpty;
    private TextView textViewBackRightText;
    private View backButtonTextShareButton;
    private TextView textViewShareCenter;
    private TextView textViewShareCenterSubtitle;
    private View buttonShare;
    private ImageView imageViewShareIcon;
    private TextView textViewBackButtonCenterTextSubtitle;
    private TextView bigLogoEmptyUserLogoSubtitle;
    private TextView textViewSmallLogoCenterText2, textViewSmallLogoCenterText, textViewBackButtonCenterText;
    private TextView textViewSmallLogoCenterText2Subtitle;
    private TextView textViewLeftRightCenter;
    private TextView leftRightTextButtonSubtitle;
    private ImageButton btnBack;
    private ImageButton imageButtonBack;
    private ImageButton btnRightLogo;
    private TextView textViewLeftTextButton;
    private TextView textViewRightTextButton;
    private TextView textViewSmallLogoRightTextButton;
    private View smallLogoTextTextButton;
    private View textViewBackButtonCenterTextContainer;
    private View textViewSmallLogoCenterText2Container;
    private ImageView smallLogoV2;

    private void clearNavigationBar() {
        // Hides all six toolbar layouts; setVisibilityNavigation then shows the one that matches.
        bigLogoEmptyUserLogo.setVisibility(View.GONE);
        smallLogoTextEmpty.setVisibility(View.GONE);
        backButtonText.setVisibility(View.GONE);
        textButtonTextTextButton.setVisibility(View.GONE);
        backButtonTextShareButton.setVisibility(View.GONE);
        smallLogoTextTextButton.setVisibility(View.GONE);
    }

    private void setVisibilityNavigation(NavigationBarType navigationType) {
        // Clears the listeners an earlier layout left on the share, right-text, small-logo right
        // and logo buttons, and on the left text button. The type must be stored before
        // setSubTitle("") so that the reset hides the subtitle of the new layout. Each
        // changeNavigationBar overload starts here.
        buttonShare.setOnClickListener(null);
        textViewBackRightText.setOnClickListener(null);
        textViewSmallLogoRightTextButton.setOnClickListener(null);
        btnRightLogo.setOnClickListener(null);
        textViewLeftTextButton.setOnClickListener(null);

        this.navigationType = navigationType;

        setSubTitle("");
        clearNavigationBar();

        if(navigationType == NavigationBarType.BigLogo_Empty_UserLogo) {
            bigLogoEmptyUserLogo.setVisibility(View.VISIBLE);
        } else if(navigationType == NavigationBarType.SmallLogo_Text_Empty) {
            smallLogoTextEmpty.setVisibility(View.VISIBLE);
        } else if(navigationType == NavigationBarType.BackButton_Text_Empty || navigationType == NavigationBarType.BackButton_Text_TextButton || navigationType == NavigationBarType.BackButton_Text_LogoButton){
            backButtonText.setVisibility(View.VISIBLE);
        } else if(navigationType == NavigationBarType.TextButton_Text_TextButton){
            textButtonTextTextButton.setVisibility(View.VISIBLE);
        } else if(navigationType == NavigationBarType.BackButton_Text_ShareButton){
            backButtonTextShareButton.setVisibility(View.VISIBLE);
        } else if(navigationType == NavigationBarType.SmallLogo_Text_TextButton) {
            smallLogoTextTextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationType) {
        setVisibilityNavigation(navigationType);
    }

    @Override
    public void setImageAccountHeader() {
        // A guest sees the not-logged-in icon and the login label. A member sees a tier icon, with
        // platinum checked before silver, and the unread message count whenever it is above zero.
        if(!UserLocalStorage.getInstance().isLogin()) {
            btnHeaderAccount.setImageResource(R.drawable.account_not_login);
            loginTextView.setVisibility(View.VISIBLE);
        } else {
            loginTextView.setVisibility(View.GONE);

            UserLocalStorage instance = UserLocalStorage.getInstance();

            if (UserLocalStorage.getInstance().isPlatinumMember())
                btnHeaderAccount.setImageResource(R.drawable.ic_header_platin);
            else if (UserLocalStorage.getInstance().isSilverMember())
                btnHeaderAccount.setImageResource(R.drawable.ic_header_silver);
            else btnHeaderAccount.setImageResource(R.drawable.ic_header_normal);

            if(instance.getUnreadAppMessagesCount() > 0) {
                textViewAppMessagesCount.setText(instance.getUnreadAppMessagesCount() + "");
                textViewAppMessagesCount.setVisibility(View.VISIBLE);
            } else {
                textViewAppMessagesCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationType, String title) {
        // BackButton_Text_Empty is passed on to the four-argument form, which runs
        // setVisibilityNavigation again and sets the title. The small logo text layout uses the
        // title directly, and any other type ignores it.
        setVisibilityNavigation(navigationType);

        if(navigationType == NavigationBarType.BackButton_Text_Empty) {
            changeNavigationBar(navigationType, title, null, null);
        } else if(navigationType == NavigationBarType.SmallLogo_Text_Empty) {
            textViewSmallLogoCenterText.setText(title);
            textViewSmallLogoCenterText.setSelected(true); // Trick for animate text.
        }
    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationType, String title, boolean isSelected, View.OnClickListener listener) {
        // Only the share layout is filled; for any other type, the layout is switched and nothing
        // else. When isSelected is true the button shows a check icon on green, otherwise a share
        // icon on orange.
        setVisibilityNavigation(navigationType);

        if(navigationType == NavigationBarType.BackButton_Text_ShareButton) {
            textViewShareCenter.setText(title);

            buttonShare.setOnClickListener(listener);

            if(isSelected) {
                imageViewShareIcon.setImageResource(R.drawable.icon_share_green_check);
                buttonShare.setBackgroundResource(R.drawable.bg_dark_green_fill_radius3);
            } else {
                imageViewShareIcon.setImageResource(R.drawable.icon_share_white);
                buttonShare.setBackgroundResource(R.drawable.bg_dark_orange_fill_radius3);
            }
        }
    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationType, String title, String texti, View.OnClickListener listeneri) {
        // Handles three layouts, each with different right-hand content; any other type only
        // switches the layout.
        setVisibilityNavigation(navigationType);

        if(navigationType == NavigationBarType.BackButton_Text_Empty) {
            // The title container's end is tied to the start of the right text with a 35dp margin,
            // so a long title stops before it. The right text stays visible but empty, with no
            // listener.
            changeCenterTextConstraint(backButtonText, textViewBackButtonCenterTextContainer, textViewBackRightText, (int) getResources().getDimension(R.dimen._35dp));

            textViewBackButtonCenterTextContainer.setPadding(0, 0, 0, 0);

            textViewBackButtonCenterText.setText(TelnedexUtils.fromHtml(title));
            textViewBackButtonCenterText.setSelected(true); // Trick for animate text.

            textViewBackRightText.setText("");
            textViewBackRightText.setOnClickListener(null);

            textViewBackRightText.setVisibility(View.VISIBLE);
            btnRightLogo.setVisibility(View.GONE);
        } else if(navigationType == NavigationBarType.BackButton_Text_TextButton) {

            //change text constraint
            ConstraintSet constraintSet = new ConstraintSet();
            // For the text-button layout, the title container ends at the parent's end instead of
            // at the right text.
            constraintSet.clone(backButtonText);
            constraintSet.clear(textViewBackButtonCenterTextContainer.getId(), ConstraintSet.END);
            constraintSet.connect(textViewBackButtonCenterTextContainer.getId(), ConstraintSet.END, backButtonText.getId(), ConstraintSet.END, 0);
            constraintSet.applyTo(backButtonText);

            textViewBackButtonCenterText.setText(TelnedexUtils.fromHtml(title));
            textViewBackButtonCenterText.setSelected(true); // Trick for animate text.

            // A null texti leaves the right text and its listener as they were.
            if (texti != null) {
                textViewBackRightText.setText(texti);
                textViewBackRightText.setOnClickListener(listeneri);
            }

            textViewBackRightText.setVisibility(View.VISIBLE);
            btnRightLogo.setVisibility(View.GONE);

            // After layout, right padding equal to the back button's width balances the back
            // button on the left, so the title stays centred.
            btnBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textViewBackButtonCenterTextContainer.setPadding(0, 0, btnBack.getWidth(), 0);

                    textViewBackRightText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else if(navigationType == NavigationBarType.SmallLogo_Text_TextButton) {
            // Uses the widths measured at call time and pads both sides equally so the title stays
            // centered. Example: a right button 80 px wide with a 16 px margin gives 96. A logo
            // wider than 96 pads by logo width + 10 on each side, otherwise by 106.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textViewSmallLogoRightTextButton.getLayoutParams();
            int width = textViewSmallLogoRightTextButton.getWidth() + params.rightMargin;

            if(smallLogoV2.getWidth() > width) {
                textViewSmallLogoCenterText2Container.setPadding(smallLogoV2.getWidth() + 10, 0, smallLogoV2.getWidth() + 10, 0);
            } else {
                textViewSmallLogoCenterText2Container.setPadding(width + 10, 0, width + 10, 0);
            }

            textViewSmallLogoCenterText2.setText(TelnedexUtils.fromHtml(title));
            textViewSmallLogoCenterText2.setSelected(true); // Trick for animate text.

            // An empty or null texti keeps the previous text and adds no listener; the old
            // listener was already cleared in setVisibilityNavigation.
            if(!TextUtils.isEmpty(texti)){
                textViewSmallLogoRightTextButton.setText(texti);
                textViewSmallLogoRightTextButton.setOnClickListener(listeneri);
            }
        }
    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationType, String title, int iconId, View.OnClickListener listener, String contentDescription) {
        // Only the back-and-logo layout is filled. The title's end is tied to the logo's start
        // with no margin, and the logo gets its icon, listener and content description while the
        // right text is hidden.
        setVisibilityNavigation(navigationType);

        if(navigationType == NavigationBarType.BackButton_Text_LogoButton) {
            changeCenterTextConstraint(backButtonText, textViewBackButtonCenterTextContainer, btnRightLogo, 0);

            textViewBackButtonCenterTextContainer.setPadding(0, 0, 0, 0);

            textViewBackButtonCenterText.setText(TelnedexUtils.fromHtml(title));
            textViewBackButtonCenterText.setSelected(true); // Trick for animate text.

            textViewBackRightText.setText("");
            textViewBackRightText.setOnClickListener(null);

            btnRightLogo.setImageResource(iconId);
            btnRightLogo.setOnClickListener(listener);
            btnRightLogo.setContentDescription(contentDescription);

            textViewBackRightText.setVisibility(View.GONE);
            btnRightLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces only the end constraint of the given container, tying it to the start of the given
     * view with the given margin. Cloning first and then calling applyTo keeps the layout's other
     * constraints.
     */
    private void changeCenterTextConstraint(ConstraintLayout constraintLayout, View textViewBackButtonCenterTextContainer, View textViewBackRightText, int margin) {
        //change text constraint
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.clear(textViewBackButtonCenterTextContainer.getId(), ConstraintSet.END);
        constraintSet.connect(textViewBackButtonCenterTextContainer.getId(), ConstraintSet.END, textViewBackRightText.getId(), ConstraintSet.START, margin);
        constraintSet.applyTo(constraintLayout);
    }

    @Override
    public void changeNavigationBar(NavigationBarType navigationType, String title, View.OnClickListener listener1, String titlemiddle, String title2, View.OnClickListener listener2) {
        // The left text changes only when title is non-null, and its listener only when listener1
        // is also non-null. The middle text is always set, and the right side changes only when
        // title2 is non-null.
        setVisibilityNavigation(navigationType);

        if (navigationType == NavigationBarType.TextButton_Text_TextButton) {
            if (title != null) {
                textViewLeftTextButton.setText(title);

                if (listener1 != null) {
                    textViewLeftTextButton.setOnClickListener(listener1);
                }
            }

            textViewLeftRightCenter.setText(titlemiddle);

            if (title2 != null) {
                textViewRightTextButton.setText(title2);
                textViewRightTextButton.setOnClickListener(listener2);
            }
        }
    }

    @Override
    public void clearStackTabbar(int fragmentNavigationIndex) {
        clearStackAllowStateLoss(fragmentNavigationIndex);
    }

    @Override
    public BirthdayCampaignModel getBirthdayCampaignInfo() {
        UserLocalStorage instance = UserLocalStorage.getInstance();

        boolean hasCampaignUsed = instance.getBirthdayHasCampaignUsed();
        String campaignListId = instance.getBirthdayCampaignListId();
        boolean isEnabled = instance.getBirthdayCampaignIsEnabled();
        String informationId = instance.getBirthdayListHeaderMessageInformationId();

        BirthdayCampaignModel birthdayCampaignModel = new BirthdayCampaignModel();
        birthdayCampaignModel.setEnabled(isEnabled);
        birthdayCampaignModel.setCampaignListId(campaignListId);
        birthdayCampaignModel.setHasCampaignUsed(hasCampaignUsed);
        birthdayCampaignModel.setCampaignListHeaderMessageInformationId(informationId);

        return birthdayCampaignModel;
    }

    @Override
    public void showInAppRating(int delayMillis) {
        // Returns when Play services are missing or any ask time is already stored, so once a time
        // is stored the prompt is not requested again. After delayMillis a review flow is
        // requested; if the request fails, nothing is stored, so a later call can try again.
        if (!ServiceUtils.isGooglePlayServicesAvailable(getApplicationContext()) || AppLocalStorage.getInstance().getLastInAppRatingAskTime() > 0)
            return;

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            final ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {
                        // The ask time is stored in minutes, whatever the result of the flow.
                        AppLocalStorage instance = AppLocalStorage.getInstance();
                        // Example: a clock of 120,000 ms gives 120 seconds, stored as 2.
                        instance.setLastInAppRatingAskTime(System.currentTimeMillis() / 1000L / 60L);
                        instance.apply();
                    });
                }
            });
        }, delayMillis);
    }

    /**
     * Parses the response as InformationModel and loads its HTML description into the park web
     * view. A null model or an empty description leaves the web view unchanged while the overlay
     * stays visible.
     */
    private class GetInformationCallback extends KitapyurduCallback {

        public GetInformationCallback(BaseActivity activity) {
            super(activity, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);

            InformationModel model = new Gson().fromJson(jsonElement, InformationModel.class);
            if(model != null && !TextUtils.isEmpty(model.getDescription())) {
                WebViewUtils.loadDataWebView(webViewPark, model.getDescription(), "text/html", "utf-8");
            }
        }
    }

    /**
     * Hides the global progress in both cases. On success, the message appears as a warning and
     * the overlay stays open; on failure, the web view is emptied and the overlay is hidden.
     */
    private class GetPopularSearchTermsCallback extends KitapyurduCallback {

        public GetPopularSearchTermsCallback(BaseActivity activity) {
            super(activity, true);
        }

        @Override
        public void onComplete(boolean succes, String message) {
            super.onComplete(succes, message);

            globalProgress.setVisibility(View.GONE);

            if(succes) {
                showAlert(getString(R.string.warning), message, false, getString(R.string.ok), null);
            } else {
                WebViewUtils.loadDataWebView(webViewPark, "", "", "");
                containerParkView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getNumberOfRootFragments() {
        return 5;
    }
}
