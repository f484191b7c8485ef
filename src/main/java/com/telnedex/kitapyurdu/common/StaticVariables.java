/*
 * Holds process-wide state shared across screens as static fields: startup flags, per-key
 * top-banner rotation, fragment and product-detail handoffs, and chatbot and information-list
 * flags. The first-login and remote-config flags are one-shot: the first call sets the flag and
 * notifies its observer, later calls only log a breadcrumb, and clearStaticVariables re-arms both.
 * Banner rotation needs setTopBanners to run before getNextTopBanner, which otherwise returns
 * null.
 */
package com.telnedex.kitapyurdu.common;

import androidx.fragment.app.Fragment;

import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.order.OrderCompleteFragment;
import com.telnedex.kitapyurdu.utils.HomeViewObserver;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RemoteConfigObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StaticVariables {

    private static boolean isCompleteOpenApp;
    private static boolean firstLoginFinished; 
    private static boolean remoteConfigCompleted;
    private static boolean isChatBotStatusRequested;
    private static boolean chatBotStatus;
    private static boolean informationListFetching;


    public static boolean isResolvingSecurity;
    public static String lastSearchTerm = "";
    public static int searchCount;
    public static long lastSmsSendTime;

    private static boolean isHomePageAutoRefreshAdsEnabled = true;
    private static Map<String, List<AdvertisementModel>> topBanners;
    /**
     * Per-key position of the banner to return next; a key with no entry starts at position 0.
     */
    private static Map<String, Integer> topBannerIndexs;
    private static OrderCompleteFragment orderCompleteFragment;
    private static Fragment deepLinkViewFragment;
    private static ProductDetailRequestModel productDetailRequestModel;

    public static Fragment getDeepLinkViewFragment() {
        return deepLinkViewFragment;
    }

    public static void setDeepLinkViewFragment(Fragment deepLinkViewFragment) {
        StaticVariables.deepLinkViewFragment = deepLinkViewFragment;
    }

    /**
     * Returns null when no banner map is set or the key's list is null or empty; otherwise cycles
     * through the key's list and stores the following position.
     */
    public static AdvertisementModel getNextTopBanner(String calculatedKey) {
        if (topBanners == null) return null;

        List<AdvertisementModel> advertisementModels = topBanners.get(calculatedKey);

        if (ListUtils.isEmpty(advertisementModels)) return null;

        if (topBannerIndexs == null) {
            topBannerIndexs = new HashMap<>();
        }

        int index = 0;
        int nextIndex = 0;
        AdvertisementModel advertisementModel = null;


        if (topBannerIndexs.get(calculatedKey) != null) {
            index = topBannerIndexs.get(calculatedKey);
        }

        nextIndex = index + 1;

        // Trace with three banners: stored 0 returns [0] and stores 1, stored 1 returns [1] and
        // stores 2, stored 2 gives nextIndex 3, so [2] is returned and 0 is stored. With one
        // banner, [0] is returned every time.
        if (nextIndex >= advertisementModels.size()) {
            // Past the end: show the last banner and start over from the first one
            advertisementModel = advertisementModels.get(advertisementModels.size() - 1);
            nextIndex = 0;
        } else {
            advertisementModel = advertisementModels.get(index);
            nextIndex = index + 1;
        }

        topBannerIndexs.put(calculatedKey, nextIndex);

        return advertisementModel;
    }

    /**
     * Replacing the lists also drops every stored position, so each key starts again at its first
     * banner; a null map makes getNextTopBanner return null.
     */
    public static void setTopBanners(Map<String, List<AdvertisementModel>> topBanners) {
        topBannerIndexs = new HashMap<>();
        StaticVariables.topBanners = topBanners;
    }


    public static OrderCompleteFragment getOrderCompleteFragment() {
        return orderCompleteFragment;
    }

    public static void setOrderCompleteFragment(OrderCompleteFragment orderCompleteFragment) {
        StaticVariables.orderCompleteFragment = orderCompleteFragment;
    }

    public static boolean isFirstLoginFinished() {
        return firstLoginFinished;
    }

    /**
     * The breadcrumb is logged on every call, but the config refresh and observer notification run
     * only until the flag is set.
     */
    public static void firstLoginFinished(BaseActivity activity) {
        CrashLogger.getInstance().addBreadcrumb("StaticVariables.firstLoginFinished called");
        if (!isFirstLoginFinished()) {
            // The refresh is started before the flag is set and the observer is told last, so
            // observers run after the flag reads true.
            ConfigService.getInstance().refresh(activity);
            firstLoginFinished = true;
            HomeViewObserver.getInstance().firstLoginFinished();
        }
    }

    /**
     * Resets only the two one-shot flags, so the next firstLoginFinished or remoteConfigCompleted
     * call refreshes and notifies again; banners, fragments and the other flags keep their values.
     */
    public static void clearStaticVariables() {
        firstLoginFinished = false;
        remoteConfigCompleted = false;
    }

    public static boolean isHomePageAutoRefreshAdsEnabled() {
        return isHomePageAutoRefreshAdsEnabled;
    }

    public static boolean isCompleteOpenApp() {
        return isCompleteOpenApp;
    }

    public static void setIsCompleteOpenApp(boolean isCompleteOpenApp) {
        StaticVariables.isCompleteOpenApp = isCompleteOpenApp;
    }

    public static void setIsHomePageAutoRefreshAdsEnabled(boolean isHomePageAutoRefreshAdsEnabled) {
        StaticVariables.isHomePageAutoRefreshAdsEnabled = isHomePageAutoRefreshAdsEnabled;
    }

    public static boolean isRemoteConfigCompleted() {
        return remoteConfigCompleted;
    }

    /**
     * Notifies RemoteConfigObserver only on the change from false to true; repeated calls just add
     * a breadcrumb.
     */
    public static void remoteConfigCompleted() {
        CrashLogger.getInstance().addBreadcrumb("StaticVariables.remoteConfigCompleted called");
        if (!isRemoteConfigCompleted()) {
            remoteConfigCompleted = true;
            RemoteConfigObserver.getInstance().remoteConfigCompleted();
        }
    }

    public static ProductDetailRequestModel getProductDetailRequestModel() {
        return productDetailRequestModel;
    }

    public static void setProductDetailRequestModel(String productId, String href, boolean isPointCatalog) {
        StaticVariables.productDetailRequestModel = new ProductDetailRequestModel(productId, href, isPointCatalog);;
    }

    public static void setProductDetailRequestModel(ProductDetailRequestModel productDetailRequestModel) {
        StaticVariables.productDetailRequestModel = productDetailRequestModel;
    }
    public static boolean getIsChatBotStatusRequested() {
        return isChatBotStatusRequested;
    }

    public static void setIsChatBotStatusRequested(boolean isChatBotStatusRequested) {
        StaticVariables.isChatBotStatusRequested = isChatBotStatusRequested;
    }

    public static boolean getChatBotStatus() {
        return chatBotStatus;
    }

    public static void setChatBotStatus(boolean chatBotStatus) {
        StaticVariables.chatBotStatus = chatBotStatus;
    }

    public static boolean isInformationListFetching() {
        return informationListFetching;
    }

    public static void setInformationListFetching(boolean informationListFetching) {
        StaticVariables.informationListFetching = informationListFetching;
    }

    private StaticVariables() {}

    /**
     * Immutable holder for the product to open; the getters return an empty string in place of a
     * null id or href.
     */
    public static class ProductDetailRequestModel {

        private final String productId;
        private final String href;
        private final boolean isPointCatalog;

        public ProductDetailRequestModel(String productId, String href, boolean isPointCatalog) {
            this.productId = productId;
            this.href = href;
            this.isPointCatalog = isPointCatalog;
        }

        public String getProductId() {
            return productId == null ? "" : productId;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public boolean isPointCatalog() {
            return isPointCatalog;
        }
    }
}
