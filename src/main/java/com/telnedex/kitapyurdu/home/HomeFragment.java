/*
 * Builds the app's home screen and keeps it current. It fetches a server-defined list of home
 * sections, turns each into a child fragment in its own FrameLayout, and manages header content,
 * top banners, in-app messages, a birthday button, and notification and update prompts. The screen
 * is assembled only after the layout request has completed and the first login has finished, and
 * both paths lead into initHomeLayoutList. After that, scroll events drive ad visibility and start
 * deferred section requests as frames come into view. Refreshes use minute-based timestamps in
 * AppLocalStorage, so most server calls repeat only after a fixed number of minutes.
 */
package com.telnedex.kitapyurdu.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.ListLocalStorage;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.enums.AnalyticsEventEnum;
import com.telnedex.kitapyurdu.inAppMessage.InAppMessageFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.ForceUpdateModel;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.model.GetHeaderBannerResponseModel;
import com.telnedex.kitapyurdu.model.HomeLayout;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.MobileConfigHeaderModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.HomeSectionObserver;
import com.telnedex.kitapyurdu.utils.HomeViewObserver;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.LoginObserver;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.utils.RemoteConfigObserver;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.ad.AdFragment;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Observes five singleton observables and listens to the notification permission popup, the in-app
 * message popup and the top banner, so callbacks from all of these come back to this fragment.
 */
public class HomeFragment extends BaseFragment implements Observer, PushNotificationPermissionFragment.PushNotificationPermissionFragmentListener, InAppMessageFragment.InAppMessageFragmentListener, BannerView.BannerViewListener {

    private LinearLayout linearHome;
    private View topBannerContainer;
    private BannerView topBanner;
    /**
     * Set once the header init service has been requested; together with a gap of under 30 minutes
     * it lets checkInitServies skip repeat requests.
     */
    private boolean requestedHeaderInit;
    private NestedScrollView scrollView;
    /**
     * Frames of lazily loading sections, in the order they were added; scrollViewScrollChange
     * walks this list, while networkRequestIDs says which of them are still waiting.
     */
    private ArrayList<FrameLayout> networkTargetViews = new ArrayList<>();
    /**
     * Every section fragment added to the screen. initHomeLayoutList builds only while this is
     * empty, so once it holds sections they are not added a second time.
     */
    private final List<BaseFragment> listSubFragments = new ArrayList<>();
    /**
     * True until the first in-app message check passes, which lets that first check skip the
     * 15-minute gap.
     */
    private boolean firstOpen = true;
    /**
     * Becomes true once the sections are built; until then the refresh path skips header,
     * customer, init and in-app message work.
     */
    private boolean isInitView;
    /**
     * Set when the header init call succeeds; while it is false, a section event forces the init
     * request again.
     */
    private boolean isSuccessHeaderInit;
    private View birthDayView;
    /**
     * Keeps refreshes from opening the notification permission popup again while it is already
     * showing.
     */
    private boolean showingNotificationPermissionPopup;
    private boolean homeLayoutRequestComplete;
    private boolean isCheckForceUpdate;

    /**
     * Maps a frame's view id to the lazy section inside it. An entry is removed the first time its
     * frame scrolls into range, so each section's request is triggered only once.
     */
    private HashMap<Integer, BaseFragment> networkRequestIDs = new HashMap<>();
    /**
     * Ad sections keyed by their frame, used on every scroll to tell each ad whether it is on
     * screen.
     */
    private HashMap<FrameLayout, BaseFragment> adViews = new HashMap<>();


    /**
     * Set only when a header banner request completes without success; while it is false,
     * checkRequestGetHeaderBanner asks again whatever the stored time.
     */
    private boolean isRequestedGetHeaderService;
    /**
     * True while a header banner request is in flight, so the periodic check does not start a
     * second one.
     */
    private boolean isRequestingGetHeaderService;
    private WebView webViewHeader;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_new_home, null);
    }

    @Override
    public void backgroundRefresh() {
        refreshWithoutNavigation();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (this.isInitFragment) {
            changeNavigationBar();
            refreshWithoutNavigation();
        }
    }

    /**
     * Runs each refresh step in turn. Several steps are gated by stored minute timestamps or by
     * isInitView, so frequent calls mostly stop at those checks.
     */
    private void refreshWithoutNavigation() {
        checkBirthdayCampaign();
        // Sections, ads included, are refreshed only when the auto-refresh flag in StaticVariables
        // is on.
        if (StaticVariables.isHomePageAutoRefreshAdsEnabled())
            for (BaseFragment fragment : listSubFragments)
                fragment.refresh();
        checkTopBanner();
        if (isInitView) {
            checkRequestGetHeaderBanner();
            // Customer data is fetched again only after the sections exist and the navigator
            // reports that a refresh is due.
            if (navigator().isTimeToRefreshCustomer())
                navigator().requestGetCustomer();
        }
        checkInAppMessages();
        checkInitServies(false);
        checkOldSystemMessage();
        if (!showingNotificationPermissionPopup)
            checkNotificationPermission();
    }

    /**
     * Shows the next top banner that StaticVariables holds under the key "41", which
     * processResponseGetHeader fills from the header banner response, or hides the banner when
     * there is none.
     */
    private void checkTopBanner() {
        AdvertisementModel model = StaticVariables.getNextTopBanner("41");
        if (model != null)
            showTopBanner(model);
        else
            hideTopBanner();
    }

    /**
     * Runs on a HomeSectionObserver event. Eager sections that have not yet succeeded are told to
     * retry, and header work that has not yet happened is started again.
     */
    private void refreshSubviews() {
        for (BaseFragment fragment : listSubFragments) {
            if (!fragment.isTargetNetworkView && !fragment.isRequestSuccess) {
                fragment.cfChallangePassedHomeSection();
            }
        }
        // Unlike checkRequestGetHeaderBanner, this path ignores the in-flight flag and the
        // 10-minute gap.
        if (!isRequestedGetHeaderService) {
            requestGetHeaderBanner();
        }
        if (!isSuccessHeaderInit) {
            // Forcing bypasses both the isInitView gate and the 30-minute gap in checkInitServies.
            checkInitServies(true);
        }
    }

    private void checkOldSystemMessage() {
        synchronized (this) {
        }
    }

    /**
     * Acts only when this fragment is the navigator's current one, so a callback that arrives
     * while another screen is shown leaves that screen's bar unchanged.
     */
    private void changeNavigationBar() {
        if (navigator().getCurrentFragment() instanceof HomeFragment) {
            navigator().setImageAccountHeader();
            navigator().changeNavigationBar(NavigationBarType.BigLogo_Empty_UserLogo);
        }
    }

    /**
     * Allows a header init request at most once per 30 minutes after the first one, counted in
     * whole minutes since the epoch. For example, with the last request stored at minute 1000, a
     * call at minute 1020 gives a gap of 20 and is skipped, while a call at minute 1030 goes
     * through. Without isForce, nothing happens before the sections are built.
     */
    private void checkInitServies(boolean isForce) {
        long actualTime = (System.currentTimeMillis() / 1000) / 60;
        long difference = actualTime - AppLocalStorage.getInstance().getLastMobileServiceRequestTime();
        boolean isBuildMode = !isForce && (!isInitView || (requestedHeaderInit && difference < 30));
        if (isBuildMode) {
            return;
        }

        requestedHeaderInit = true;

        AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
        // The time is stored before the request is sent, so a failed request still starts the
        // 30-minute wait.
        appLocalStorage.setMobileServiceRequestTime((System.currentTimeMillis() / 1000) / 60);
        appLocalStorage.apply();
        requestInitService();
    }

    private void requestInitService() {
        InitCallback getMobileConfigHeaderRequestCallback = new InitCallback(getBaseActivity(), this);
        KitapyurduREST.getTokenServiceInterface().header().enqueue(getMobileConfigHeaderRequestCallback);
    }

    /**
     * Handles the header init response. An active config with an information id leads to a second
     * request for that content; anything else hides the header WebView.
     */
    private class InitCallback extends KitapyurduTokenFragmentCallback {

        public InitCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Marked as soon as any success arrives, even if the model turns out inactive, so
            // section events stop forcing this request.
            isSuccessHeaderInit = true;
            MobileConfigHeaderModel model = new Gson().fromJson(data, MobileConfigHeaderModel.class);
            if (model != null && model.getActive() && !TextUtils.isEmpty(model.getInformationId())) {
                requestHeaderInformation(model.getInformationId());
            } else {
                clearWebviewHeader();
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement errorData) {
            super.onFail(code, message, errorData);
            clearWebviewHeader();
        }
    }

    /**
     * Second step of the header chain, started only from InitCallback with a non-empty id.
     */
    private void requestHeaderInformation(String informationId) {
        GetInformationCallback getMobileConfigHeaderRequestCallback = new GetInformationCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(getMobileConfigHeaderRequestCallback);
    }

    private class GetInformationCallback extends KitapyurduFragmentCallback {

        public GetInformationCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            InformationModel model = new Gson().fromJson(data, InformationModel.class);
            // Only a non-empty description is shown; the view is made visible and the description
            // is loaded as its HTML body.
            if (model != null && !TextUtils.isEmpty(model.getDescription())) {
                webViewHeader.setVisibility(View.VISIBLE);
                WebViewUtils.loadDataWebView(webViewHeader, model.getDescription(), "text/html", "utf-8");
            } else {
                clearWebviewHeader();
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement errorData) {
            super.onFail(code, message, errorData);
            clearWebviewHeader();
        }
    }

    /**
     * Configures the header WebView for each created view. The background is transparent so the
     * HTML sits on the screen's own background, and JavaScript and DOM storage are enabled for the
     * served content.
     */
    private void initWebView() {
        webViewHeader.setBackgroundColor(0x00000000);
        webViewHeader.getSettings().setJavaScriptEnabled(true);
        webViewHeader.getSettings().setDomStorageEnabled(true);
        webViewHeader.getSettings().setLoadWithOverviewMode(true);
        webViewHeader.getSettings().setLoadsImagesAutomatically(true);
        webViewHeader.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Navigations without a user gesture, such as redirects or script-driven loads,
                // are left for the WebView to handle itself.
                if (!request.hasGesture())
                    return false;
                // The fragment may already be detached when the tap arrives; in that case the tap
                // is still consumed but nothing opens.
                if (isAdded()) {
                    // uygulamanin icine yonlendirmeleri icin convert islemi eklendi
                    URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), null,
                            request.getUrl().toString());
                    urlConverter.convert();
                }
                // Returning true stops the WebView from loading the tapped page itself.
                return true;
            }
        });
    }

    /**
     * Waits 3 seconds, then requests in-app messages only if the screen is built and either this
     * is the instance's first check or at least 15 minutes have passed. For example, a stored
     * minute of 500 and a current minute of 510 give 10, so the request is skipped.
     */
    private void checkInAppMessages() {
        new Handler().postDelayed(() -> {
            long actualTime = (System.currentTimeMillis() / 1000) / 60;
            long difference = actualTime - AppLocalStorage.getInstance().getLastInAppMessagesTime();
            if (!isInitView || (!firstOpen && difference < 15)) {
                return;
            }
            // The flag is cleared and the time stored before the request, so the 15-minute wait is
            // already in place before any response arrives.
            firstOpen = false;
            AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
            appLocalStorage.setLastInAppMessagesTime((System.currentTimeMillis() / 1000) / 60);
            appLocalStorage.apply();
            requestInAppMessages();
        }, 3000);
    }

    /**
     * Places one section object into a new frame and records it; an object that is not a Fragment
     * is ignored.
     */
    private void addView(Object viewObject) {
        if (viewObject instanceof Fragment) {
            Fragment fragment = (Fragment) viewObject;
            FrameLayout frameLayout = getFrameLayout();
            replaceFrame(frameLayout.getId(), fragment);
            if (viewObject instanceof BaseFragment) {
                listSubFragments.add((BaseFragment) fragment);
                if (viewObject instanceof AdFragment) {
                    ((AdFragment) fragment).setScreenName("ana-sayfa-" + (adViews.size() + 1));
                    adViews.put(frameLayout, ((BaseFragment) fragment));
                }
            }
            // The frame joins linearHome after the fragment transaction is queued. The transaction
            // can still be pending at the first layout pass, which is why the layout listener
            // executes pending transactions.
            linearHome.addView(frameLayout);
            if (viewObject instanceof BaseFragment) {
                BaseFragment tmp = (BaseFragment) viewObject;
                // Lazy sections are only registered here; their request starts from
                // scrollViewScrollChange when their frame comes into range.
                if (tmp.isTargetNetworkView) {
                    networkRequestIDs.put(frameLayout.getId(), tmp);
                    networkTargetViews.add(frameLayout);
                }
            }
        }
    }

    /**
     * Opens the permission popup when notifications are off and the configured number of days has
     * passed since the stored time. Days are converted to minutes, so a delta of 3 needs 3 × 24 ×
     * 60 = 4320 minutes.
     */
    private void checkNotificationPermission() {

        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            long lastTime = AppLocalStorage.getInstance().getLastNotificationPermissionTime();
            long actualTime = (System.currentTimeMillis() / 1000) / 60;
            long difference = actualTime - lastTime;

            if (difference >= ((ConfigUtils.getPushNotificationPermissionDeltaDay() * 24) * 60)) {
                navigator().showFragment(PushNotificationPermissionFragment.newInstance(this), PushNotificationPermissionFragment.TAG);
                showingNotificationPermissionPopup = true;
            }
        } else {
            showingNotificationPermissionPopup = false;
            // While notifications are on, the stored time is moved to now, so if they are turned
            // off later the wait is counted from the last time they were seen enabled.
            laterOnNotificationsClicked();
        }
    }

    private void requestInAppMessages() {
        GetAppMessagesCallback getInAppMessagesCallback = new GetAppMessagesCallback(getBaseActivity(),
                this);
        // A logged-in user is identified by the token alone; otherwise the device id is sent with
        // the request.
        if (UserLocalStorage.getInstance().isLogin())
            KitapyurduREST.getTokenServiceInterface().getAppMessages(1)
                    .enqueue(getInAppMessagesCallback);
        else
            KitapyurduREST.getTokenServiceInterface().getAppMessages(1, AppLocalStorage.getInstance().getDeviceId())
                    .enqueue(getInAppMessagesCallback);
    }

    private class GetAppMessagesCallback extends KitapyurduTokenFragmentCallback {

        public GetAppMessagesCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            try {
                GetAppMessagesModel model = new Gson().fromJson(data,
                        GetAppMessagesModel.class);
                // A parse error or a null model shows nothing and is otherwise ignored.
                if (model != null)
                    showInAppMessageFragment(model);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onComplete(boolean success) {
            // After this message check, logged-in users also fetch the full message list to update
            // the unread count.
            super.onComplete(success);
            if (UserLocalStorage.getInstance().isLogin())
                requestGetAppMessagesAll();
        }
    }

    private void initHomeLayoutList() {
        // Builds the sections once. The body runs only while no sections exist, after the layout
        // request has completed and after the first login has finished. It is reached from both
        // HomeLayoutCallback and a HomeViewObserver event, so whichever arrives last does the
        // build, and synchronized keeps the two from building at the same time.
        synchronized (this) {
            checkBirthdayCampaign();
            CrashLogger.getInstance().addBreadcrumb("HomeFragment.initHomeLayoutList called");
            Map<String, String> breadcrumbData = new HashMap<>();
            // The three gate values are recorded as breadcrumbs, so a crash report shows why the
            // build did or did not run.
            breadcrumbData.put("ListUtils.isEmpty(listSubFragments) : ", String.valueOf(ListUtils.isEmpty(listSubFragments)));
            breadcrumbData.put("homeLayoutRequestComplete : ", String.valueOf(homeLayoutRequestComplete));
            breadcrumbData.put("StaticVariables.isFirstLoginFinished() : ", String.valueOf(StaticVariables.isFirstLoginFinished()));
            CrashLogger.getInstance().addBreadcrumbs(breadcrumbData);
            if (ListUtils.isEmpty(listSubFragments) && homeLayoutRequestComplete && StaticVariables.isFirstLoginFinished()) {
                // Set before the calls below, because each of them returns early while isInitView
                // is false.
                isInitView = true;
                checkInAppMessages();
                checkInitServies(false);
                checkRequestGetHeaderBanner();
                List<HomeLayout> layoutList = ListLocalStorage.getInstance().getHomeLayoutList(getContext());
                // Views are added on the UI thread because this method can be reached from a
                // network callback.
                getActivity().runOnUiThread(() -> {
                    for (HomeLayout model : layoutList) {
                        addView(HomeBaseViewModel.getView(model));
                    }
                    navigator().hideGlobalProgress();
                    // At the first layout pass with a non-zero height, one scroll check runs at
                    // the current offset, so ads and lazy sections already on screen start without
                    // a user scroll. The listener then removes itself.
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            if (scrollView.getHeight() != 0) {
                                // The sections' fragments get their views first, since a layout
                                // pass can come before their queued transactions.
                                getChildFragmentManager().executePendingTransactions();
                                scrollViewScrollChange(scrollView, 0, scrollView.getScrollY(), 0, 0);
                                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                });

                // A pending deep link is consumed once, since the stored value is cleared right
                // after use. A deep-linked fragment takes priority over a pending product detail
                // request.
                StaticVariables.setIsCompleteOpenApp(true);
                if (StaticVariables.getDeepLinkViewFragment() != null) {
                    navigator().openFragment(StaticVariables.getDeepLinkViewFragment());
                    StaticVariables.setDeepLinkViewFragment(null);
                } else if (StaticVariables.getProductDetailRequestModel() != null) {
                    StaticVariables.ProductDetailRequestModel model = StaticVariables.getProductDetailRequestModel();
                    StaticVariables.setProductDetailRequestModel(null);
                    navigator().openProductDetail(model.getProductId(), model.getHref(), model.isPointCatalog());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The global progress stays on screen until initHomeLayoutList has added the sections.
        navigator().showGlobalProgress(getString(R.string.app_starting_please_wait));
        topBannerContainer = view.findViewById(R.id.topBannerContainer);
        topBanner = view.findViewById(R.id.topBanner);
        scrollView = view.findViewById(R.id.scrollView);
        linearHome = view.findViewById(R.id.linearHome);
        birthDayView = view.findViewById(R.id.view_birthday);
        webViewHeader = view.findViewById(R.id.webViewHeader);
        birthDayView.setOnClickListener(v -> openBirthdayProductList());
        initWebView();
        // The layout request starts at once, but its completion alone does not build the screen;
        // initHomeLayoutList also waits for the first login.
        requestHomeLayout();
        // If remote config is already loaded, the update check runs now; otherwise the
        // RemoteConfigObserver event triggers it later. isCheckForceUpdate limits it to one check.
        if (StaticVariables.isRemoteConfigCompleted() && !isCheckForceUpdate)
            checkForceUpdate();

        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            scrollViewScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        // The observers are registered here and removed in onDestroy, so events reach this
        // fragment for its whole lifetime.
        HomeViewObserver.getInstance().addObserver(this);
        RemoteConfigObserver.getInstance().addObserver(this);
        LogoutObserver.getInstance().addObserver(this);
        LoginObserver.getInstance().addObserver(this);
        HomeSectionObserver.getInstance().addObserver(this);
    }

    /**
     * Called on every scroll and once after the first layout. Each ad gets an in-range flag on
     * every call, and a promotion view event is logged on every call while the ad is in range. A
     * lazy section whose frame is in range has its request triggered once and is then dropped from
     * networkRequestIDs.
     */
    private void scrollViewScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (adViews != null && adViews.size() != 0) {
            for (FrameLayout key : new ArrayList<>(adViews.keySet())) {
                boolean isShown = ScreenUtils.isViewPositionInRange(key, scrollView, scrollY);
                ((AdFragment) adViews.get(key)).setAdInScreen(isShown);
                if (isShown) ((AdFragment) adViews.get(key)).addLogToAnalytics(AnalyticsEventEnum.VIEW_PROMOTION);
            }
        }

        if (networkRequestIDs.size() != 0) {
            for (FrameLayout frameLayout : networkTargetViews) {
                if (networkRequestIDs.containsKey(frameLayout.getId()) && ScreenUtils.isViewPositionInRange(frameLayout, scrollView, scrollY)) {
                    networkRequestIDs.get(frameLayout.getId()).triggerNetworkRequest();
                    // Clears the lazy flag on the matching section, so refreshSubviews treats it
                    // like an eager section from then on.
                    for (BaseFragment tmp : listSubFragments) {
                        if (tmp.equals(networkRequestIDs.get(frameLayout.getId()))) {
                            tmp.isTargetNetworkView = false;
                        }
                    }
                    // The entry is removed by its boxed id; the frame stays in networkTargetViews
                    // but fails the containsKey check on later scrolls.
                    networkRequestIDs.remove(new Integer(frameLayout.getId()));
                }
            }
        }
    }

    /**
     * A force update takes precedence; a soft update is offered only when no force update is
     * enabled.
     */
    private void checkForceUpdate() {
        isCheckForceUpdate = true;
        ForceUpdateModel model = ConfigUtils.getForceUpdateModel();
        if (model.isForceUpdateEnabled())
            showForceUpdate(model);
        else if (model.isSoftUpdateEnabled())
            showSoftUpdate(model);
    }

    /**
     * Offers the store page plus a decline button with no action, so declining just closes the
     * alert.
     */
    private void showSoftUpdate(ForceUpdateModel model) {
        List<ButtonActionModel> listButtonActionModel = new ArrayList<ButtonActionModel>();
        listButtonActionModel.add(new ButtonActionModel(getString(R.string.update_application), new BaseActivity.ProgressListener() {
            @Override
            public void onProgress() {
                try {
                    // If the configured store URL cannot be opened, this falls back to the market
                    // scheme with this app's package; if that also fails, the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getStoreUrl())));
                } catch (Exception e) {
                    try {
                        final String appPackageName = App.getAppContext().getPackageName();
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName)));
                    } catch (Exception ex) {

                    }
                }

            }
        }));

        listButtonActionModel.add(new ButtonActionModel(getString(R.string.decline), null));
        navigator().showAlert("", model.getSoftMessage(), listButtonActionModel, false, -1, true);
    }

    /**
     * Same store-opening logic as the soft update, but the alert has no decline button.
     */
    private void showForceUpdate(ForceUpdateModel model) {
        List<ButtonActionModel> listButtonActionModel = new ArrayList<ButtonActionModel>();
        listButtonActionModel.add(new ButtonActionModel(getString(R.string.update_application), new BaseActivity.ProgressListener() {
            @Override
            public void onProgress() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getStoreUrl())));
                } catch (Exception e) {
                    try {
                        final String appPackageName = App.getAppContext().getPackageName();
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName)));
                    } catch (Exception ex) {

                    }
                }
                // The alert is shown again after the store is opened, so the user cannot get past
                // it from this screen.
                showForceUpdate(model);
            }
        }));
        navigator().showAlert("", model.getForceMessage(), listButtonActionModel, false, -1);
    }

    @Override
    public void doubleTabClicked() {
        super.doubleTabClicked();
        // A second tap on the home tab scrolls back to the top.
        scrollView.smoothScrollTo(0, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeViewObserver.getInstance().deleteObserver(this);
        LogoutObserver.getInstance().deleteObserver(this);
        LoginObserver.getInstance().deleteObserver(this);
        RemoteConfigObserver.getInstance().deleteObserver(this);
        HomeSectionObserver.getInstance().deleteObserver(this);
    }

    private void checkBirthdayCampaign() {
        // The birthday button is shown only to a logged-in user with an enabled campaign whose
        // list id is not the empty string. Visibility is changed only when it differs from the
        // current state.
        BirthdayCampaignModel birthdayCampaignModel = navigator().getBirthdayCampaignInfo();
        if (birthdayCampaignModel != null && birthdayCampaignModel.getEnabled()
                && !"".equals(birthdayCampaignModel.getCampaignListId()) && UserLocalStorage.getInstance().isLogin()) {
            if (birthDayView.getVisibility() != View.VISIBLE) {
                birthDayView.setVisibility(View.VISIBLE);
            }
        } else {
            if (birthDayView.getVisibility() != View.GONE) {
                birthDayView.setVisibility(View.GONE);
            }
        }
    }

    private void openBirthdayProductList() {
        // The analytics event is sent on every tap, before the checks below. A used campaign shows
        // a toast instead, and an empty list id opens nothing.
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "birthday_button_clicked", new Bundle());
        BirthdayCampaignModel birthdayCampaignModel = navigator().getBirthdayCampaignInfo();
        if (birthdayCampaignModel != null) {
            if (birthdayCampaignModel.getHasCampaignUsed()) {
                showToast(getString(R.string.birthday_campaign_used));
                return;
            }
            if (!TextUtils.isEmpty(birthdayCampaignModel.getCampaignListId())) {
                ProductListFragment productListFragment = ProductListFragment.newInstance(birthdayCampaignModel.getCampaignListId(),
                        ProductListFragment.ListType.LIST, "", "", true);
                navigator().openFragment(productListFragment);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        CrashLogger.getInstance().addBreadcrumb("HomeFragment.update called");
        if (o instanceof HomeViewObserver) {
            initHomeLayoutList();
        } else if ((o instanceof LogoutObserver) || (o instanceof LoginObserver)) {
            if (StaticVariables.isFirstLoginFinished()) {
                requestGetHeaderBanner();
                // The chatbot status is marked as not requested after a login change.
                StaticVariables.setIsChatBotStatusRequested(false);
            }
        } else if (o instanceof RemoteConfigObserver && !isCheckForceUpdate) {
            checkForceUpdate();
        } else if (o instanceof HomeSectionObserver) {
            refreshSubviews();
        }
    }

    @Override
    public void turnOnNotificationsClicked() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashLogger.getInstance().sendLogEventInfo(e.getMessage());
        }
        showingNotificationPermissionPopup = false;
    }

    @Override
    public void laterOnNotificationsClicked() {
        AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
        appLocalStorage.setLastNotificationPermissionTime((System.currentTimeMillis() / 1000) / 60);
        appLocalStorage.apply();
        showingNotificationPermissionPopup = false;
    }

    @Override
    public void onActionInAppMessage(List<String> urls) {
        if (!ListUtils.isEmpty(urls))
            processActionInAppMessage(urls, 0);
    }

    @Override
    public void inAppMessageRedirect(String path) {
        final URLConverter urlConverter = new URLConverter(getBaseActivity(), path);
        urlConverter.convert();
    }

    private void processActionInAppMessage(List<String> urls, int index) {
        // Each URL's conversion callback starts the next URL, whatever its success flag. For three
        // URLs this runs indexes 0, 1 and 2, then stops when nextIndex reaches 3.
        final URLConverter urlConverter = new URLConverter(getBaseActivity(), urls.get(index), (success, message) -> {
            int nextIndex = index + 1;
            if (nextIndex < urls.size())
                processActionInAppMessage(urls, nextIndex);
        });
        urlConverter.convert();
    }

    /**
     * Counts messages for the unread badge. The list size becomes the count, and a parse error or
     * failed request sets it to 0.
     */
    private class GetAppMessagesAllCallback extends KitapyurduTokenFragmentCallback {

        public GetAppMessagesAllCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            try {
                List<GetAppMessagesModel> model = new Gson().fromJson(data,
                        new TypeToken<ArrayList<GetAppMessagesModel>>() {
                        }.getType());
                UserLocalStorage.getInstance().setUnreadAppMessagesCount(model.size());
            } catch (Exception ex) {
                UserLocalStorage.getInstance().setUnreadAppMessagesCount(0);
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement errorData) {
            super.onFail(code, message, errorData);
            UserLocalStorage.getInstance().setUnreadAppMessagesCount(0);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            // The stored count is written out and the navigation bar is changed again, which sets
            // the account header image once more.
            UserLocalStorage.getInstance().apply();
            changeNavigationBar();
        }
    }

    private void showInAppMessageFragment(GetAppMessagesModel model) {
        navigator().showFragment(InAppMessageFragment.newInstance(model, HomeFragment.this),
                InAppMessageFragment.TAG);
    }

    /**
     * Loads empty content before hiding the view, so the old HTML does not reappear when the view
     * is shown again.
     */
    private void clearWebviewHeader() {
        WebViewUtils.loadDataWebView(webViewHeader, "", "", "");
        webViewHeader.setVisibility(View.GONE);
    }

    private void requestGetAppMessagesAll() {
        GetAppMessagesAllCallback getAppMessagesAllCallback = new GetAppMessagesAllCallback(getBaseActivity(),
                this);
        KitapyurduREST.getTokenServiceInterface().getAppMessagesAll(0, 1)
                .enqueue(getAppMessagesAllCallback);
    }

    private class GetHeaderBannerCallback extends KitapyurduFragmentCallback {

        public GetHeaderBannerCallback(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            GetHeaderBannerResponseModel model = (GetHeaderBannerResponseModel) ConverterUtils
                    .jsonElementToModel(data, GetHeaderBannerResponseModel.class);
            processResponseGetHeader(model);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement errorData) {
            super.onFail(code, message, errorData);
            // On failure the stored banners are cleared and the banner is hidden, so no outdated
            // banner stays on screen.
            StaticVariables.setTopBanners(null);
            hideTopBanner();
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            // Clears the in-flight flag whatever the outcome.
            isRequestingGetHeaderService = false;
            // After a failure, the stored time becomes now and the requested flag is set, so
            // checkRequestGetHeaderBanner waits 10 minutes before asking again.
            if (!success) {
                //timer tekrar baslasin
                onUpdateTimeGetHeaderBanner();
                isRequestedGetHeaderService = true;
            }
        }
    }

    private void onUpdateTimeGetHeaderBanner() {
        AppLocalStorage appLocalStorage = AppLocalStorage.getInstance();
        appLocalStorage.setGetHeaderBannerRequestTime((System.currentTimeMillis() / 1000) / 60);
        appLocalStorage.apply();
    }

    /**
     * Requests banners after the first login, when none is in flight, and when either 10 minutes
     * have passed since the stored time or no failure has been recorded. For example, after a
     * failure stored at minute 200, a check at minute 207 gives 7, which is under 10, so nothing
     * is sent.
     */
    private void checkRequestGetHeaderBanner() {
        if (StaticVariables.isFirstLoginFinished() && !isRequestingGetHeaderService) {
            long actualTime = (System.currentTimeMillis() / 1000) / 60;
            long difference = actualTime - AppLocalStorage.getInstance().getGetHeaderBannerRequestTime();
            if (difference >= 10 || !isRequestedGetHeaderService) {
                requestGetHeaderBanner();
            }
        }
    }

    private void requestGetHeaderBanner() {
        // The flag is set before the request is enqueued and cleared in the callback's onComplete.
        isRequestingGetHeaderService = true;
        GetHeaderBannerCallback homeLayoutCallback = new GetHeaderBannerCallback(getBaseActivity(),this);
        KitapyurduREST.getServiceInterface().getHeaderBanner().enqueue(homeLayoutCallback);
    }

    private void showTopBanner(AdvertisementModel model) {
        // The banner appears after a 500 ms delay; the null checks cover the case where the views
        // are not bound yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (topBannerContainer != null && topBanner != null) {
                    topBannerContainer.setVisibility(View.VISIBLE);
                    topBanner.showView(HomeFragment.this, model);
                }

            }
        }, 500);

    }

    private void hideTopBanner() {
        if (topBanner != null && topBannerContainer != null) {
            topBanner.hideView();
            topBannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickBanner(AdvertisementModel model) {
        bannerClicked(model.getType(), model.getId(), model.getHref(), model.getTitle());
    }

    private void processResponseGetHeader(GetHeaderBannerResponseModel model) {
        // Groups banners by each page id they are active on, so a banner listing pages "41" and
        // "7" is added to both lists. The new map replaces the stored one and the banner check
        // runs again; a missing or empty list clears the stored banners.
        if (model != null && !ListUtils.isEmpty(model.getTopBanners())) {
            Map<String, List<AdvertisementModel>> networkTopBannerList = new HashMap<>();
            for (AdvertisementModel advertisementModel : model.getTopBanners()) {
                for (String key : advertisementModel.getActivePagesId()) {
                    List<AdvertisementModel> modelList = networkTopBannerList.get(key);
                    // A new list is created when the key has none yet; otherwise the existing list
                    // is extended.
                    if (ListUtils.isEmpty(modelList)) {
                        modelList = new ArrayList<>();
                    }
                    modelList.add(advertisementModel);
                    networkTopBannerList.put(key, modelList);
                }
            }
            StaticVariables.setTopBanners(networkTopBannerList);
            checkTopBanner();
        } else {
            StaticVariables.setTopBanners(null);
            hideTopBanner();
        }
    }

    private class HomeLayoutCallback extends KitapyurduFragmentCallback {

        HomeLayoutCallback(BaseActivity baseActivity, BaseFragment fragment) {
            super(baseActivity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The parsed layout list is saved; initHomeLayoutList reads it back from
            // ListLocalStorage rather than using this variable.
            List<HomeLayout> listHomeLayoutModel = (List<HomeLayout>) ConverterUtils.jsonElementToModel(data,
                    new TypeToken<ArrayList<HomeLayout>>() {
                    }.getType());
            ListLocalStorage listLocalStorage = ListLocalStorage.getInstance();
            listLocalStorage.setHomeLayoutList(listHomeLayoutModel);
            listLocalStorage.apply();
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            // Marked even when the request failed, so the screen is still built from whatever list
            // ListLocalStorage returns.
            homeLayoutRequestComplete = true;
            initHomeLayoutList();
        }
    }

    /**
     * Requests the home layout under the key "list_home_layout"; HomeLayoutCallback stores the
     * result and then attempts the build.
     */
    private void requestHomeLayout() {
        HomeLayoutCallback homeLayoutCallback = new HomeLayoutCallback(getBaseActivity(),
                this);
        KitapyurduREST.getServiceInterface().jsonDisplay("list_home_layout")
                .enqueue(homeLayoutCallback);
    }
}
