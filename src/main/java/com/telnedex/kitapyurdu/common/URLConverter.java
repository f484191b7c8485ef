/*
 * Parses a link, given as a string or an already parsed Uri, and opens the matching app screen or
 * hands the link to another app. The constructor makes relative strings absolute against the REST
 * service base URL. convert() then picks one path: store links, an outside open, a web view,
 * custom-scheme routes, mail and phone links, or dispatch by route and matched URL fragment.
 * deepLinkRedirection sends known routes to fragment openers and asks the server about anything
 * else; handleUniversalLink dispatches the server's reply. Every helper reads the shared uri
 * field, which convert() sets, and most paths end in onCompleteRedirect, which reports to a weakly
 * held listener or falls back to a browser.
 */
package com.telnedex.kitapyurdu.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.account.AccountFragment;
import com.telnedex.kitapyurdu.account.AccountInfoFragment;
import com.telnedex.kitapyurdu.account.myCoupons.MyCouponsFragment;
import com.telnedex.kitapyurdu.account.myPoints.MyPointsListFragment;
import com.telnedex.kitapyurdu.account.myWallet.MyWalletFragment;
import com.telnedex.kitapyurdu.account.productPriceAlarmList.ProductPriceAlarmListFragment;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
import com.telnedex.kitapyurdu.address.EditAddressFragment;
import com.telnedex.kitapyurdu.approvedReviews.ApprovedReviewsFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.buyMembership.BuyMembershipFragment;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.category.NewCategoryFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.giftCard.GiftCardFragment;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.KeyValueModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.model.UniversalLinkModel;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;
import com.telnedex.kitapyurdu.mylib.view.MyLibMainFragment;
import com.telnedex.kitapyurdu.orderDetail.NewOrderDetailFragment;
import com.telnedex.kitapyurdu.pointscatalog.PointsCatalogFragment;
import com.telnedex.kitapyurdu.product.FilterProductListFragment;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.product.bundleProductList.BundleProductListFragment;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.shoppinglist.ShoppingListFragment;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class URLConverter {

    /**
     * The parsed link that every query helper and onCompleteRedirect read. The Uri constructor
     * sets it directly; otherwise convert() parses it from url, so those helpers depend on
     * convert() having run first.
     */
    private Uri uri;
    /**
     * Maps each DeepLinkType to a URL fragment that is searched for anywhere in the link text.
     * Each constructor rebuilds it through fillMapHttpsDeepLinks.
     */
    private Map<DeepLinkType, String> linkTypeHashMap;
    /**
     * Keys and values shared by several dispatch branches. The filter_points_catalog flag counts
     * as set only when its value equals stringTrue exactly.
     */
    private final static String stringTrue = "true",
            stringProductId = "product_id",
            stringOrder = "order",
    stringFilterPointsCatalog = "filter_points_catalog";

    /**
     * url holds the normalized string from a String constructor and stays empty with the Uri
     * constructor. name is passed only to the publisher sort list screen and to the log
     * breadcrumbs.
     */
    private String url = "", name = "";
    private final BaseActivity activity;
    private final WebView view;
    /**
     * Display options for the fallback web view screen. When this is null, openInWebView uses a
     * default ScreenOpenParams.
     */
    private ScreenOpenParams screenOpenParams;
    /**
     * Held weakly, so a listener that has been collected counts as absent and onCompleteRedirect
     * falls back to its own handling.
     */
    private WeakReference<URLConverterListener> listener;

    /**
     * Makes a relative link absolute against the service base URL B. For example, "account/login"
     * becomes B + "index.php?route=account/login", "/kitap/x" becomes B + "kitap/x", and
     * "index.php?route=a" becomes B + "index.php?route=a". Strings that pass TelnedexUtils.isUrl
     * or already carry a scheme are stored unchanged.
     */
    public URLConverter(BaseActivity activity, String url, String name, WebView view) {

        // A null link becomes empty, and convert() later answers an empty link by going to the
        // home screen.
        if (url == null) {
            url = "";
        }
        // Escaped ampersands are turned back into plain separators before parsing, so each query
        // parameter is read under its own name.
        url = url.replaceAll("&amp;", "&");
        if (!TelnedexUtils.isUrl(url) && Uri.parse(url).getScheme() == null) {
            if (url.contains("index.php?route=")) {
                this.url = KitapyurduREST.getServiceBaseUrl() + url;
            } else if (url.startsWith("/")) {
                // replaceFirst removes only the first slash, so "/a/b" becomes "a/b" before it is
                // appended to the base URL.
                final String replace = url.replaceFirst("/", "");
                this.url = KitapyurduREST.getServiceBaseUrl() + replace;
            } else {
                this.url = KitapyurduREST.getServiceBaseUrl() + "index.php?route=" + url;
            }
        } else {
            this.url = url;
        }


        this.activity = activity;
        this.view = view;
        this.name = name;
        fillMapHttpsDeepLinks();
    }

    public URLConverter(BaseActivity activity, WebView view, String url) {
        this(activity, url, "", view);
    }

    public URLConverter(BaseActivity activity, String url) {
        this(activity, url, "", null);
    }

    /**
     * A listener replaces the default completion handling: onCompleteRedirect notifies it and
     * never opens the browser fallback.
     */
    public URLConverter(BaseActivity activity, String url, URLConverterListener listener) {
        this(activity, url, "", null);
        this.listener = new WeakReference<>(listener);
    }

    /**
     * The Uri is used as given, with no normalization, so url and name keep their empty defaults
     * and appear empty in the log breadcrumbs.
     */
    public URLConverter(BaseActivity activity, Uri int_uri) {
        this.uri = int_uri;
        this.activity = activity;
        view = null;
        fillMapHttpsDeepLinks();
    }

    /**
     * When redirect completed successfully.
     */
    private void onCompleteRedirect() {
        onCompleteRedirect(true);
    }

    /**
     * @param success whether the link was handled; if not and no listener is set, non-app links open in the browser.
     */
    private void onCompleteRedirect(boolean success) {
        // A live listener receives the outcome and the link from getUrl(), and nothing else runs.
        if (listener != null && listener.get() != null) {
            listener.get().onCompleteRedirect(success, getUrl());
            return;
        }

        // Without a listener, a failed link opens in an outside browser unless it uses the app's
        // own custom scheme. This reads uri.getScheme(), so it relies on uri having been set.
        if (!success && !"kitapyurdu".equals(uri.getScheme())) {
            openInBrowser();
        }
    }

    /**
     * Returns the parsed link as text, or an empty string while uri is still unset.
     */
    public String getUrl() {
        if (uri == null) {
            return "";
        }
        return uri.toString();
    }

    /**
     * Each fragment is matched with contains() on the whole link text, so it can sit anywhere in
     * the link, including inside the query.
     */
    private void fillMapHttpsDeepLinks() {
        linkTypeHashMap = new HashMap<>();
        linkTypeHashMap.put(DeepLinkType.ProductDetailMobile, "/index.php?route=products/productdetail&product_id=");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO1, "/kitap/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO2, "/kaset/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO3, "/cd/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO4, "/poster/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO5, "/video/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO6, "/puzzle/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO7, "/ekitap/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO8, "/dergi/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO9, "/plak/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO10, "/defter/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO11, "/oyuncak/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO12, "/avantajli-set/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailSEO13, "/urun/");
        linkTypeHashMap.put(DeepLinkType.ProductDetailClassic, "/index.php?route=product/product&product_id=");
        linkTypeHashMap.put(DeepLinkType.AuthorDetailSEO, "/yazar/");
        linkTypeHashMap.put(DeepLinkType.AuthorDetailMobile, "/index.php?route=authors/authordetail&author_id=");
        linkTypeHashMap.put(DeepLinkType.AuthorDetailClassic, "/index.php?route=product/manufacturer_products&manufacturer_id=");
        linkTypeHashMap.put(DeepLinkType.PublisherDetailSEO, "/yayinevi/");
        linkTypeHashMap.put(DeepLinkType.PublisherDetailMobile, "index.php?route=publishers/publisherdetail&publisher_id");
        linkTypeHashMap.put(DeepLinkType.PublisherDetailClassic, "/index.php?route=product/publisher_products&publisher_id=");
        linkTypeHashMap.put(DeepLinkType.ProductListSEO, "/cok-satan-kitaplar/");
        linkTypeHashMap.put(DeepLinkType.ProductListSEOv2, "/yeni-cikan-kitaplar/");
        linkTypeHashMap.put(DeepLinkType.ProductListClassic, "/index.php?route=product/best_sellers&");
        linkTypeHashMap.put(DeepLinkType.ProductListMobile, "/index.php?route=products/productlist&");
        linkTypeHashMap.put(DeepLinkType.OrderDetailClassic, "/index.php?route=account/order/info&order_id=");
        linkTypeHashMap.put(DeepLinkType.OrderDetailMobile, "/index.php?route=customers/orderdetail&order_id=");
        linkTypeHashMap.put(DeepLinkType.ProductListBuyNow, "/hemen-al");
        linkTypeHashMap.put(DeepLinkType.Campaigns, "/kampanyalar");
        linkTypeHashMap.put(DeepLinkType.CategoryProductList, "/kategori");
        linkTypeHashMap.put(DeepLinkType.GiftCard, "/qr");
    }

    /**
     * A route is derived only when no fragment matched. For matched links it stays empty, so
     * deepLinkRedirection dispatches on the type alone. For unmatched links it is the "route"
     * query value, or the host under the custom scheme. It can be null when neither exists; then
     * every route comparison fails and dispatch ends in the universal link lookup.
     */
    private String getRoute(DeepLinkType deepLinkType, String scheme, String host) {
        String tempRoute = "";
        if (deepLinkType == DeepLinkType.None) {
            tempRoute = uri.getQueryParameter("route");
            if (tempRoute == null && "kitapyurdu".equals(scheme)) {
                tempRoute = host;
            }
        }
        return tempRoute;
    }

    /**
     * Scans every fragment and keeps the last match. When a link contains several fragments, the
     * winner depends on HashMap iteration order, not on the order of the puts. Returns None when
     * nothing matches.
     */
    private DeepLinkType getDeepLinkType() {
        DeepLinkType deepLinkType = DeepLinkType.None;
        for (Map.Entry<DeepLinkType, String> deepLinkTypeStringEntry : linkTypeHashMap.entrySet()) {
            if (uri.toString().contains(deepLinkTypeStringEntry.getValue())) {
                deepLinkType = deepLinkTypeStringEntry.getKey();
            }
        }
        return deepLinkType;
    }

    /**
     * Opens the separate e-book app at the given book through its own URI scheme when that package
     * is installed. Otherwise it tries the store page for the package. Does nothing when activity
     * is null.
     */
    private void openEBookApp(String bookId) {

        if (activity != null) {
            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.kitapyurdu.ekitapyurdu");
            if (launchIntentForPackage != null) {
                // NEW_TASK starts the other app's activity in its own task rather than on this
                // app's back stack.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntentForPackage.setData(Uri.parse("kitapyurduekitap://bookdetail?id=" + bookId + "&t=1"));
                activity.startActivity(launchIntentForPackage);
            } else {
                // Any exception from starting the store intent is swallowed, so a device without a
                // store app simply gets no reaction.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kitapyurdu.ekitapyurdu"));
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    // no store app available, ignore
                }
            }
        }

    }

    /**
     * True only for the thirteen path-style product types, whose id is the last path piece. The
     * set is rebuilt on each call.
     */
    private boolean isHasProductDetailDeeplink(DeepLinkType deepLinkType) {
        Set<DeepLinkType> deepLinkTypeList = new HashSet<>(Arrays.asList(DeepLinkType.ProductDetailSEO1
                , DeepLinkType.ProductDetailSEO2, DeepLinkType.ProductDetailSEO3, DeepLinkType.ProductDetailSEO4,
                DeepLinkType.ProductDetailSEO5, DeepLinkType.ProductDetailSEO6, DeepLinkType.ProductDetailSEO7,
                DeepLinkType.ProductDetailSEO8, DeepLinkType.ProductDetailSEO9, DeepLinkType.ProductDetailSEO10,
                DeepLinkType.ProductDetailSEO11, DeepLinkType.ProductDetailSEO12, DeepLinkType.ProductDetailSEO13));
        return deepLinkTypeList.contains(deepLinkType);
    }

    /**
     * Branches are tried in a fixed order and the first match wins, so a route tested earlier
     * shadows later type checks. Route names come from the custom-scheme host or the "route"
     * parameter. The DeepLinkType branches catch links matched by fragment, whose route is empty.
     * Anything unmatched falls through to requestUniversalGetLink.
     */
    private void deepLinkRedirection(String route, DeepLinkType deepLinkType) {

        if ("accountCoupon".equals(route)) {
            openFragment(MyCouponsFragment.newInstance());
            onCompleteRedirect();
        } else if ("eBookProductDetail".equals(route)) {
            // guId is read through getQueryParameter, so when the parameter is empty the last path
            // segment is passed to the e-book app instead.
            openEBookApp(getQueryParameter("guId"));
            onCompleteRedirect();
        } else if ("customerCart".equals(route)) {
            activity.navigator().switchTab(MainActivity.INDEX_CART);
            onCompleteRedirect();
        } else if ("cart".equals(route)) {
            // The product id may also come from the last path segment; for example, a
            // custom-scheme link with host "cart" and path "/55" yields "55". The quantity is sent
            // as null here.
            String productId = getQueryParameter(stringProductId);
            if (!TextUtils.isEmpty(productId)) {
                addToCart(productId, null);
            } else {
                // With no product to add, the redirect just completes.
                onCompleteRedirect();
            }
        } else if ("productSets".equals(route) || "list/getProductSets".equals(route)) {
            openFragment(BundleProductListFragment.newInstance());
            onCompleteRedirect();
        } else if ("productPriceAlarmList".equals(route)) {
            openFragment(ProductPriceAlarmListFragment.newInstance(false));
            onCompleteRedirect();
        } else if ("order".equals(route)) {
            final String queryParameter = getQueryParameter("order_id");
            openFragment(NewOrderDetailFragment.newInstance(queryParameter));
            onCompleteRedirect();
        } else if ("product".equals(route)) {
            // Before the app has finished opening, the product request is stored in
            // StaticVariables instead of being shown at once.
            if (StaticVariables.isCompleteOpenApp()) {
                activity.navigator().clearStackTabbar(MainActivity.INDEX_CART);
                activity.navigator().openProductDetail(getQueryParameter(stringProductId), "", false);
            } else {
                StaticVariables.setProductDetailRequestModel(getQueryParameter(stringProductId), "", false);
            }
            onCompleteRedirect();
        } else if ("manufacturer".equals(route)) {
            openFragment(AuthorDetailFragment.newInstance(getQueryParameter("author_id"), "", "1"));
            onCompleteRedirect();
        } else if ("publisher".equals(route)) {
            openFragment(PublisherDetailFragment.newInstance(getQueryParameter("publisher_id"), "", "1", false));
            onCompleteRedirect();
        } else if ("list".equals(route)) {
            openFragment(ProductListFragment.newInstance(getQueryParameter("list_id"), ProductListFragment.ListType.LIST, "", ""));
            onCompleteRedirect();
        } else if ("mobile/cart/addToCart".equals(route)) {
            // Unlike the "cart" route, the id is read only from the query, and a missing quantity
            // becomes an empty string rather than null.
            String productId = getQueryParameterOrEmpty(stringProductId);
            String quantity = getQueryParameterOrEmpty("quantity");
            if (!TextUtils.isEmpty(productId)) {
                addToCart(productId, quantity);
            } else {
                onCompleteRedirect();
            }
        } else if (deepLinkType == DeepLinkType.GiftCard) {
            // The gift card code comes from the "c" parameter and is empty when that parameter is
            // absent.
            openFragment(GiftCardFragment.newInstance(getQueryParameterOrEmpty("c")));
            onCompleteRedirect();
        } else if ("module/approved_review".equals(route)) {
            openFragment(ApprovedReviewsFragment.newInstance(getAllQueryParams()));
            onCompleteRedirect();
        } else if (deepLinkType == DeepLinkType.ProductListBuyNow) {
            // This type always opens the same fixed list id, whatever parameters the link carries.
            openFragment(ProductListFragment.newInstance("1614", ProductListFragment.ListType.LIST, "", ""));
            onCompleteRedirect();
        } else if (deepLinkType == DeepLinkType.OrderDetailClassic || deepLinkType == DeepLinkType.OrderDetailMobile) {
            openFragment(NewOrderDetailFragment.newInstance(getQueryParameterOrEmpty("order_id")));
            onCompleteRedirect();
        } else if ("products/productdetail".equals(route) || deepLinkType == DeepLinkType.ProductDetailClassic ||
                isHasProductDetailDeeplink(deepLinkType) || deepLinkType == DeepLinkType.ProductDetailMobile) {
            openProductDetail(deepLinkType);
            onCompleteRedirect();
        } else if ("customers/buy_membership".equals(route) || "account/buy_membership".equals(route)) {
            String stringMembership = getQueryParameterOrEmpty("membership_type");
            // Any membership_type other than "silver", including a missing one, selects platinum.
            BuyMembershipFragment.MembershipType membershipType = BuyMembershipFragment.MembershipType.platinum;

            if ("silver".equals(stringMembership)) {
                membershipType = BuyMembershipFragment.MembershipType.silver;
            }
            openFragment(BuyMembershipFragment.newInstance(membershipType));
            onCompleteRedirect();
        } else if ("categories/categoryproducts".equals(route) || "product/category".equals(route)
                || deepLinkType == DeepLinkType.CategoryProductList) {


            // An empty category_id falls back to the "path" parameter.
            String category_id = getQueryParameterOrEmpty("category_id");
            if (TextUtils.isEmpty(category_id)) {
                category_id = getQueryParameterOrEmpty("path");
            }

            if (deepLinkType == DeepLinkType.CategoryProductList) {
                category_id = getObjectId(uri.toString());
            }

            String sort = getQueryParameterOrEmpty("sort");
            // "purchased" is widened to "purchased_365" before it reaches the list screen; other
            // sort values pass through unchanged.
            if ("purchased".equals(sort)) {
                sort = "purchased_365";
            }

            String order = getQueryParameterOrEmpty("order");
            boolean filter_points_catalog = stringTrue.equals(getQueryParameter(stringFilterPointsCatalog));
            openFragment(CategoryProductListFragment.newInstance(category_id, ProductListFragment.ListType.CATEGORY, sort, order, getFilterInStock(), filter_points_catalog));
            onCompleteRedirect();
        } else if ("categories/categorylist".equals(route)) {
            openFragment(NewCategoryFragment.newInstance(getQueryParameter("category_id"), ""));
            onCompleteRedirect();
        } else if ("products/productlist".equals(route)) {
            openFragment(ProductListFragment.newInstance(getQueryParameter("list_id"), ProductListFragment.ListType.LIST, "", ""));
            onCompleteRedirect();
        } else if ("publishers/publisherdetail".equals(route) || deepLinkType == DeepLinkType.PublisherDetailClassic ||
                deepLinkType == DeepLinkType.PublisherDetailSEO || deepLinkType == DeepLinkType.PublisherDetailMobile) {

            openPublisherDetail(deepLinkType);
            onCompleteRedirect();
        } else if ("authors/authordetail".equals(route) || deepLinkType == DeepLinkType.AuthorDetailSEO ||
                deepLinkType == DeepLinkType.AuthorDetailMobile || deepLinkType == DeepLinkType.AuthorDetailClassic) {

            openAuthorDetail(deepLinkType);
            onCompleteRedirect();
        } else if ("pages/campaign".equals(route) || deepLinkType == DeepLinkType.Campaigns || "product/campaigns".equals(route)) {
            // Clears the cart tab's stack, switches to the campaigns tab and then clears that
            // tab's stack as well.
            activity.navigator().clearStackTabbar(MainActivity.INDEX_CART);
            activity.navigator().switchTab(MainActivity.INDEX_CAMPAIGNS);
            activity.navigator().clearStackTabbar(MainActivity.INDEX_CAMPAIGNS);
            onCompleteRedirect();
        } else if ("checkouts/cart".equals(route) || "checkout/cart".equals(route)) {
            activity.navigator().switchTab(MainActivity.INDEX_CART);
            onCompleteRedirect();
        } else if ("wishlists".equals(route) || "account/wishlist".equals(route)) {
            openFragment(ShoppingListFragment.newInstance());
            onCompleteRedirect();
        } else if ("favorites".equals(route) || "account/favorite".equals(route)) {
            openFragment(MyFavoritesFragment.newInstance());
            onCompleteRedirect();
        } else if ("customers".equals(route) || "account/account".equals(route)) {
            // Signed-out users are sent home instead of to the account screen, and the redirect
            // still counts as complete.
            if (!UserLocalStorage.getInstance().isLogin()) {
                activity.navigator().goHome();
            } else {
                openFragment(AccountFragment.newInstance());
            }
            onCompleteRedirect();
        } else if ("account/wallet".equals(route)) {
            openFragment(MyWalletFragment.newInstance());
            onCompleteRedirect();
        } else if ("products/pointscataloglist".equals(route) || "product/points_catalog".equals(route)) {
            openFragment(PointsCatalogFragment.newInstance());
            onCompleteRedirect();
        } else if ("informations/informationdetail".equals(route) || "information/information".equals(route) || "information".equals(route)) {
            // information_id falls back to the last path segment. All parameters except "route" go
            // along as a map.
            openFragment(InformationWebviewFragment.newInstance(getQueryParameter("information_id"), "", getAllQueryParams(), null, null));
            onCompleteRedirect();
        } else if ("product/best_sellers".equals(route) || deepLinkType == DeepLinkType.ProductListSEO ||
                deepLinkType == DeepLinkType.ProductListSEOv2 || deepLinkType == DeepLinkType.ProductListClassic ||
                deepLinkType == DeepLinkType.ProductListMobile) {
            openFilterProductList(deepLinkType);
            onCompleteRedirect();
        } else if ("product/publisher_products/all".equals(route)) {
            String publisher_id = getQueryParameterOrEmpty("publisher_id");
            boolean filter_points_catalog = stringTrue.equals(getQueryParameter(stringFilterPointsCatalog));
            String sort = getQueryParameterOrEmpty("sort");

            if ("purchased".equals(sort)) {
                sort = "purchased_365";
            }

            String order = getQueryParameterOrEmpty(stringOrder);
            String filter_name_publisher = getQueryParameterOrEmpty("filter_name_publisher");

            openFragment(SortOrderProductListFragment.newInstance(publisher_id, sort, order, ProductListFragment.ListType.PUBLISHER_SORT_ORDER, "", name, getFilterInStock(), filter_name_publisher, filter_points_catalog));

            onCompleteRedirect();

        } else if ("account/login".equals(route)) {

            activity.navigator().showLoginFragment();
            onCompleteRedirect();

        } else if ("account/reward".equals(route)) {

            openFragment(MyPointsListFragment.newInstance());
            onCompleteRedirect();

        } else if ("mobile/ebook".equals(route)) {
            // Opens in the web view screen only when the link passes isUrl, with preset screen
            // options that replace any set through setWebviewParams. Here completion is reported
            // only from inside openInWebView, when no WebView was given.
            if (TelnedexUtils.isUrl(getUrl())) {
                screenOpenParams = new ScreenOpenParams(false, true, false);
                openInWebView(getUrl());
            }

        } else if ("kutuphanem".equals(route)) {
            openFragment(MyLibMainFragment.newInstance());
            onCompleteRedirect();

        } else if ("account/edit".equals(route)) {
            openFragment(AccountInfoFragment.newInstance());
            onCompleteRedirect();
        } else {
            // The server resolves every link not matched above; completion is then reported from
            // UniversalLinkCallback.
            requestUniversalGetLink();
        }


    }

    /**
     * Copies each query parameter (the first value when a key repeats), removes "route", and
     * passes the result through QueryUtils.getClearedQueries. With uri unset the map starts empty.
     */
    public Map<String, String> getAllQueryParams() {
        Map<String, String> returnMap = new HashMap<>();

        final Set<String> queryParameterNames = uri != null ? uri.getQueryParameterNames() : new HashSet<String>();
        for (String key : queryParameterNames) {
            returnMap.put(key, getQueryParameterOrEmpty(key));
        }

        returnMap.remove("route");

        returnMap = QueryUtils.getClearedQueries(returnMap);

        return returnMap;
    }

    /**
     * Entry point that parses and routes the link; the query helpers depend on the uri it sets.
     * The checks run in this order: empty link, store scheme, forced outside open, forced web
     * view, custom scheme, mail and phone, then route or fragment dispatch.
     */
    public void convert() {
        String scheme, host, route;

        if (uri == null) {
            uri = Uri.parse(url);
        }

        // An empty link goes to the home tab after the cart tab's stack is cleared. With a null
        // activity it falls through to the normal checks.
        if ("".equals(uri.toString()) && activity != null) {
            activity.navigator().clearStackTabbar(MainActivity.INDEX_CART);
            activity.navigator().goHome();
            onCompleteRedirect();
            return;
        }

        DeepLinkType deepLinkType = getDeepLinkType();
        scheme = uri.getScheme();
        host = uri.getHost();

        // A missing host is only logged, and handling continues.
        if (host == null) {
            logNoHostState();
        }


        // Store links go straight to the system before any other check.
        if ("market".equals(scheme)) {
            tryForGooglePlay();
            onCompleteRedirect();
            return;
        }

        String uriString = uri == null ? "" : uri.toString();
        if (uriString.contains("is_target_blank=1")) {
            String url = uriString.replace("&is_target_blank=1", "");
            url = url.replace("?is_target_blank=1", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.navigator().secureStartActivity(intent);
            onCompleteRedirect();
            return;
        }

        // The contains check also matches "in_webview=1", which is rewritten to "webview=1" in
        // both positions; for example, "?in_webview=1" becomes "?webview=1". openInWebView reports
        // completion only when no WebView was supplied.
        if (uriString.contains("webview=1")) {
            uriString = uriString.replace("&in_webview=1", "&webview=1");
            uriString = uriString.replace("?in_webview=1", "?webview=1");
            openInWebView(uriString);
            return;
        }


        // Under the custom scheme the host is the route; for example, host "accountCoupon" opens
        // the coupons screen. The fragment type is passed as well, so the type branches can still
        // match.
        if ("kitapyurdu".equals(scheme)) {
            route = host;
            deepLinkRedirection(route, deepLinkType);
            return;
        } else if ("mailto".equals(scheme) || "tel".equals(scheme)) {
            // Mail and phone links go to the system through the navigator without reporting
            // completion.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            activity.navigator().secureStartActivity(intent);
            return;
        }

        // Every other link is dispatched by its "route" parameter or by its matched fragment type.
        route = getRoute(deepLinkType, scheme, host);
        deepLinkRedirection(route, deepLinkType);


    }

    /**
     * Sets the options used when a link ends in the web view screen. They take effect only for
     * screens opened after this call.
     */
    public void setWebviewParams(ScreenOpenParams screenOpenParams) {
        this.screenOpenParams = screenOpenParams;
    }

    /**
     * Loads into the given WebView when there is one, without calling onCompleteRedirect.
     * Otherwise it pushes a direct-URL web view screen without clearing the tab stack and then
     * reports completion.
     */
    private void openInWebView(String urlString) {
        if (view != null) {
            WebViewUtils.loadDataWebView(view, urlString);
        } else {
            InformationWebviewFragment.WebViewLoadDataType webViewLoadDataType = InformationWebviewFragment.WebViewLoadDataType.DirectUrl;
            ScreenOpenParams screenOpenInfoParams = screenOpenParams != null ? screenOpenParams : new ScreenOpenParams();
            openFragment(InformationWebviewFragment.newInstance(urlString, "", null, webViewLoadDataType, screenOpenInfoParams), false);
            onCompleteRedirect();
        }
    }

    /**
     * Normalizes the in-stock flag: "1" or "true" give "1", and anything else, including a missing
     * value, gives "0".
     */
    private String getFilterInStock() {
        String filter_in_stock = getQueryParameterOrEmpty("filter_in_stock");

        if (!"1".equals(filter_in_stock) && !"true".equals(filter_in_stock)) {
            filter_in_stock = "0";
        } else {
            filter_in_stock = "1";
        }
        return filter_in_stock;
    }


    /**
     * Sends the raw string, the parsed link and the name as breadcrumbs. Each is turned into text
     * by concatenation, so a null value appears as "null".
     */
    private void logNoHostState() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "" + url);
        params.put("uri", "" + uri);
        params.put("name", "" + name);

        CrashLogger.getInstance().addBreadcrumbs(params);
        CrashLogger.getInstance().sendLogEventInfo("Can not get host from URL");
    }

    private void logNoRedirect() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "" + url);
        // Unlike logNoHostState, a null uri is logged as an empty string.
        params.put("uri", uri == null ? "" : "" + uri);
        params.put("name", "" + name);

        CrashLogger.getInstance().addBreadcrumbs(params);
        CrashLogger.getInstance().sendLogEventInfo("Unknown Link");
    }

    private String getObjectId(String urlPath) {
        String[] elements, controlArr = new String[]{".html", "?", "&"};
        String tempPath = "";
        elements = urlPath.split("/");
        if (elements.length > 0) {
            tempPath = elements[elements.length - 1];
            for (String s : controlArr) {
                if (tempPath.contains(s)) {
                    tempPath = tempPath.substring(0, tempPath.indexOf(s));
                    break;
                }
            }
        }
        return tempPath;
    }

    private void openProductDetail(DeepLinkType deepLinkType) {
        String product_id;
        if (isHasProductDetailDeeplink(deepLinkType)) {
            product_id = getObjectId(uri.toString());
        } else if (deepLinkType == DeepLinkType.ProductDetailClassic || deepLinkType == DeepLinkType.ProductDetailMobile) {
            // Classic and mobile links carry the id after the mapped prefix, so rebuilding path
            // plus query and deleting the prefix leaves the id. Example: "/index.php" + "?" +
            // "route=product/product&product_id=42", minus the prefix, gives "42".
            String urlNeeded = linkTypeHashMap.get(deepLinkType);
            if (urlNeeded != null) {
                product_id = (uri.getPath() + "?" + uri.getQuery()).replace(urlNeeded, "");
            } else {
                product_id = "";
            }
        } else {
            // Route-based links read product_id, which falls back to the last path segment.
            product_id = getQueryParameter(stringProductId);
        }

        // Opens at once after clearing the cart tab's stack, or defers the request through
        // StaticVariables until the app has finished opening.
        if (StaticVariables.isCompleteOpenApp()) {
            activity.navigator().clearStackTabbar(MainActivity.INDEX_CART);
            activity.navigator().openProductDetail(product_id, "", false);
        } else {
            StaticVariables.setProductDetailRequestModel(product_id, "", false);
        }
    }

    private void openPublisherDetail(DeepLinkType deepLinkType) {
        String publisher_id;
        boolean isAllPublisher = false;
        // Path-style publisher links use the last path piece. The other forms read publisher_id,
        // and only they honour filter_points_catalog=true.
        if (deepLinkType == DeepLinkType.PublisherDetailSEO) {
            publisher_id = getObjectId(uri.toString());
        } else {
            publisher_id = getQueryParameter("publisher_id");
            isAllPublisher = stringTrue.equals(getQueryParameter(stringFilterPointsCatalog));

        }

        openFragment(PublisherDetailFragment.newInstance(publisher_id, "", getFilterInStock(), isAllPublisher));
    }

    private void openAuthorDetail(DeepLinkType deepLinkType) {
        String author_id, filterPublisher = "";
        if (deepLinkType == DeepLinkType.AuthorDetailSEO) {
            author_id = getObjectId(uri.toString());
        } else {
            // The classic form names the id manufacturer_id, while the mobile and route forms use
            // author_id; both fall back to the last path segment. Only these forms pass
            // filter_publisher.
            String idString = deepLinkType == DeepLinkType.AuthorDetailClassic ? "manufacturer_id" : "author_id";
            filterPublisher = getQueryParameterOrEmpty("filter_publisher");
            author_id = getQueryParameter(idString);
        }


        openFragment(AuthorDetailFragment.newInstance(author_id, "", getFilterInStock(), filterPublisher));
    }

    private void openFilterProductList(DeepLinkType deepLinkType) {
        String list_id, sort, order;
        boolean filterPointsCatalog = false;


        // Best-seller and new-release paths take the list id from the last path piece, with no
        // sort, order or points filter.
        if (deepLinkType == DeepLinkType.ProductListSEOv2 || deepLinkType == DeepLinkType.ProductListSEO) {
            list_id = getObjectId(uri.toString());
            sort = "";
            order = "";
        } else {
            filterPointsCatalog = stringTrue.equals(getQueryParameterOrEmpty(stringFilterPointsCatalog));
            list_id = getQueryParameterOrEmpty("list_id");
            sort = getQueryParameterOrEmpty("sort");
            order = getQueryParameterOrEmpty("order");
        }

        openFragment(FilterProductListFragment.newInstance(list_id, ProductListFragment.ListType.LIST, filterPointsCatalog, sort, order));
    }

    private void openFragment(Fragment fragment) {
        openFragment(fragment, true);
    }

    /**
     * Does nothing without an activity. Once the app has finished opening, the fragment is pushed,
     * after the cart tab's stack is cleared unless clearStackTabbar is false. Before that, it is
     * stored in StaticVariables.
     */
    private void openFragment(Fragment fragment, boolean clearStackTabbar) {
        if (activity != null) {
            if (StaticVariables.isCompleteOpenApp()) {
                if (clearStackTabbar) {
                    activity.navigator().clearStackTabbar(MainActivity.INDEX_CART);
                }
                activity.navigator().openFragment(fragment);
            } else {
                StaticVariables.setDeepLinkViewFragment(fragment);
            }
        }
    }

    private String getQueryParameterOrEmpty(String queryItemName) {
        // Never returns null. Uri.getQueryParameter returns the first value when a key repeats.
        String queryParameter = uri.getQueryParameter(queryItemName);

        if (queryParameter == null) {
            queryParameter = "";
        }
        return queryParameter;
    }

    private String getQueryParameter(String queryItemName) {
        // An empty or missing parameter falls back to the last path segment whatever the key; for
        // example, path "/kitap/77" gives "77". An empty path gives "".
        String objectId = getQueryParameterOrEmpty(queryItemName);
        if (TextUtils.isEmpty(objectId)) {
            if (uri.getPath().isEmpty()) {
                return "";
            }
            objectId = uri.getLastPathSegment();
        }
        return objectId;
    }

    /**
     * Opens a store link directly. If the activity call throws a NullPointerException or finds no
     * handler, it retries through the navigator's secureStartActivity.
     */
    private void tryForGooglePlay() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (NullPointerException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.navigator().secureStartActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.navigator().secureStartActivity(intent);
        }
    }

    private void addToCart(String productId, String quantity) {
        // Signed-out users get a toast asking them to sign in, and the redirect completes at once.
        // Otherwise the request is sent and completion comes from AddToCartCallback.
        if (!UserLocalStorage.getInstance().isLogin()) {
            showToast("Bu işlemi yapabilmeniz için oturum açmanız gerekir.");
            onCompleteRedirect();
        } else {
            AddToCartCallback addToCartCallback = new AddToCartCallback(activity);

            KitapyurduREST.getServiceInterface().addToCart(productId, quantity, false).enqueue(addToCartCallback);
        }
    }

    /**
     * Its onComplete reports the redirect with success set to true whatever the server answered.
     * Toasts show the server's text.
     */
    private class AddToCartCallback extends KitapyurduCallback {

        private AddToCartCallback(BaseActivity baseActivity) {
            super(baseActivity, true);
        }

        @Override
        public void onSuccess(String text, JsonElement rootElement) {
            super.onSuccess(text, rootElement);
            if (URLConverter.this.activity != null) {
                // Passes the reply's "cart_count" integer to setCart.
                URLConverter.this.activity.setCart(rootElement.getAsJsonObject().get("cart_count").getAsInt());
            }
            showToast(text);
        }

        @Override
        public void onFail(Integer Error_code, String text, JsonElement rootElement) {
            super.onFail(Error_code, text, rootElement);
            showToast(text);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            if (success) {
                showToast(message);
            }
            onCompleteRedirect();
        }
    }

    private void showToast(String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Handles the server lookup for links the app could not route itself. It hides the full-screen
     * loader that requestUniversalGetLink shows.
     */
    private class UniversalLinkCallback extends KitapyurduCallback {


        private UniversalLinkCallback(BaseActivity baseActivity) {
            super(baseActivity, true);

        }

        @Override
        public void onSuccess(String text, JsonElement rootElement) {
            super.onSuccess(text, rootElement);
            // A reply that cannot be mapped to UniversalLinkModel counts as a failed redirect.
            final Object modelObject = ConverterUtils.jsonElementToModel(rootElement, UniversalLinkModel.class);
            if (modelObject != null) {
                handleUniversalLink((UniversalLinkModel) modelObject);
            } else {
                onCompleteRedirect(false);
            }

        }

        @Override
        public void onFail(Integer Error_code, String text, JsonElement rootElement) {
            super.onFail(Error_code, text, rootElement);
            // Only one specific error code goes further, and then only links whose text contains
            // the custom scheme's name are logged as unknown.
            if(!Error_code.equals(18))return;
            if (uri.toString().contains("kitapyurdu")) {
                logNoRedirect(); // no redirection
            }
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            // The loader is hidden whatever the outcome.
            URLConverter.this.activity.navigator().hideFullLoader();

            // Stops here only for a failed completion while isSuccessRequest() holds. Every other
            // case calls onCompleteRedirect(false), which may follow a call already made by
            // handleUniversalLink.
            if (!success && isSuccessRequest()) {
                return;
            }
            onCompleteRedirect(false);

        }
    }

    private void requestUniversalGetLink() {
        // The loader is shown before the async request, and the full link text, or an empty
        // string, is sent for lookup.
        activity.navigator().showFullLoader();
        UniversalLinkCallback callback = new UniversalLinkCallback(activity);
        KitapyurduREST.getServiceInterface().universalGetLink(uri == null ? "" : uri.toString()).enqueue(callback);
    }


    private void openInBrowser() {
        // Hands the link to any outside app that can view it, through the navigator.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.navigator().secureStartActivity(intent);
    }

    private void openAddress(HashMap<String, String> params) {
        AddAddressFragment fragment;
        // An address_id key selects the edit screen with all params; without it the add screen
        // opens. It opens through the navigator directly, so it is not deferred while the app is
        // starting and no completion is reported.
        if (params.containsKey("address_id")) {
            fragment = EditAddressFragment.newInstance(params.get("address_id"), null, true, params);
        } else {
            fragment = AddAddressFragment.newInstance(null, true);
        }

        activity.navigator().openFragment(fragment);
    }

    private void handleUniversalLink(UniversalLinkModel universalLinkModel) {
        // Dispatches on the server's view name. Unknown names count as failure, so without a
        // listener the link then opens in the browser.
        if ("getProductDetails".equals(universalLinkModel.getViewName())) {
            HashMap<String, String> params = new HashMap<>();
            // Only the main params are used; a later duplicate key overwrites an earlier one.
            for (KeyValueModel keyValueModel : universalLinkModel.getMainParams()) {
                params.put(keyValueModel.getKey(), keyValueModel.getValue());
            }

            activity.navigator().openProductDetail(params);
            onCompleteRedirect();

        } else if ("getProductList".equals(universalLinkModel.getViewName())) {
            HashMap<String, String> mainParams = new HashMap<>();
            HashMap<String, String> queryParams = new HashMap<>();
            for (KeyValueModel keyValueModel : universalLinkModel.getMainParams()) {
                mainParams.put(keyValueModel.getKey(), keyValueModel.getValue());
            }
            for (KeyValueModel keyValueModel : universalLinkModel.getQueryParams()) {
                queryParams.put(keyValueModel.getKey(), keyValueModel.getValue());
            }
            openFragment(ProductListFragment.newInstance(queryParams, mainParams));
            onCompleteRedirect();

        } else if ("getInformationPage".equals(universalLinkModel.getViewName())) {
            // Query params are added after the main params, so on a shared key the query value
            // wins.
            HashMap<String, String> params = new HashMap<>();
            for (KeyValueModel keyValueModel : universalLinkModel.getMainParams()) {
                params.put(keyValueModel.getKey(), keyValueModel.getValue());
            }
            for (KeyValueModel keyValueModel : universalLinkModel.getQueryParams()) {
                params.put(keyValueModel.getKey(), keyValueModel.getValue());
            }
            // Opened without clearing the tab stack.
            openFragment(InformationWebviewFragment.newInstance("", "", params, null, null), false);
            onCompleteRedirect();

        } else if ("webview".equals(universalLinkModel.getViewName())) {

            // Prefers the server-given URL when it is non-empty and passes isUrl; otherwise it
            // loads the original link.
            if (!TextUtils.isEmpty(universalLinkModel.getViewUrl()) && TelnedexUtils.isUrl(universalLinkModel.getViewUrl())) {
                openInWebView(universalLinkModel.getViewUrl());
            } else {
                openInWebView(uri.toString());
            }

        } else if ("addressDetail".equals(universalLinkModel.getViewName())) {
            HashMap<String, String> params = new HashMap<>();
            for (KeyValueModel keyValueModel : universalLinkModel.getMainParams()) {
                params.put(keyValueModel.getKey(), keyValueModel.getValue());
            }
            for (KeyValueModel keyValueModel : universalLinkModel.getQueryParams()) {
                params.put(keyValueModel.getKey(), keyValueModel.getValue());
            }
            openAddress(params);
        } else {
            onCompleteRedirect(false);
        }
    }


    /**
     * canOpen is the success flag given to onCompleteRedirect, and uri is getUrl() at that moment.
     */
    public interface URLConverterListener {
        void onCompleteRedirect(boolean canOpen, String uri);
    }


    /**
     * Kinds of link recognized by URL fragment. None means no fragment matched, and dispatch then
     * relies on the route string.
     */
    private enum DeepLinkType {
        None,
        ProductDetailClassic,
        ProductDetailSEO1,
        ProductDetailSEO2,
        ProductDetailSEO3,
        ProductDetailSEO4,
        ProductDetailSEO5,
        ProductDetailSEO6,
        ProductDetailSEO7,
        ProductDetailSEO8,
        ProductDetailSEO9,
        ProductDetailSEO10,
        ProductDetailSEO11,
        ProductDetailSEO12,
        ProductDetailSEO13,
        ProductDetailMobile,
        AuthorDetailSEO,
        AuthorDetailMobile,
        AuthorDetailClassic,
        PublisherDetailSEO,
        PublisherDetailMobile,
        PublisherDetailClassic,
        ProductListSEO,
        ProductListSEOv2,
        ProductListClassic,
        ProductListMobile,
        ProductListBuyNow,
        OrderDetailClassic,
        OrderDetailMobile,
        Campaigns,
        CategoryProductList,
        GiftCard,
        Contact
    }


}
