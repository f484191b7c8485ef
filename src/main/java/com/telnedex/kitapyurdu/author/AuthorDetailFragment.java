/*
 * Shows an author's detail page. Once the view exists, the scroll content is hidden and three
 * requests start in parallel: the author record, the newest products (publish_date) and the best
 * sellers (purchased_365). The detail reply is parsed into an author model plus an optional
 * manufacturer contact and passed to an AuthorDetailView placed in frameContainer, and
 * completeView then reveals the page. Each product reply fills its own frame, so the two strips
 * can arrive in either order. Follow taps either send an add-notification request or open the
 * followed-author list, whose removal callback reloads the detail at once or, when the fragment is
 * detached, on the next refresh.
 */
package com.telnedex.kitapyurdu.author;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.model.ManufacturerContactModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.PublisherModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList.HorizontalProductsListFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorDetailFragment extends BaseFragment implements HorizontalProductsListFragment.HorizontalProductsListFragmentListener,
        AuthorDetailView.AuthorDetailViewListener, MyAuthorListFragment.MyListListener {
    public static final String TAG = "AuthorDetailFragment";

    /**
     * Sort key for the new-products strip and for the full list opened from it; paired with
     * orderDesc.
     */
    protected static final String publishDate = "publish_date";
    protected static final String orderDesc = "DESC";
    /**
     * Sort key for the best-seller strip, its full list and the bottom all-products link.
     */
    protected static final String purchased365 = "purchased_365";


    /**
     * Author id, sent as manufacturer_id in product requests and compared with the ids that
     * MyAuthorListFragment reports in onRemovedList.
     */
    protected String id;
    /**
     * Never null after newInstance. updateView replaces it with the server's name, and
     * openSortProductListFragment passes it on to the full product list.
     */
    protected String name;

    protected NestedScrollView mainScrollView;
    protected View progress;

    private AuthorDetailView authorDetailView;
    private AuthorModel author;
    private ManufacturerContactModel manufacturerContactModel;

    private String filterInStock = "0";
    /**
     * Optional publisher filter; product requests add it only when it is non-empty, and it is
     * always forwarded to the full list.
     */
    private String filterPublisherId;
    /**
     * Held weakly so this fragment does not keep the listener alive; every use checks get() for
     * null first.
     */
    private WeakReference<AuthorDetailFragmentListener> listener;

    /**
     * Set by onRemovedList while the fragment is not added; refresh() consumes it to run one
     * deferred detail reload.
     */
    private boolean willRefreshDetail = false;

    public enum HorizontalProductType {
        NEW_PRODUCTS,
        BEST_SELLERS
    }



    public AuthorDetailFragment() {
        // Required empty public constructor
    }

    /**
     * A null name becomes "" so later string use of name is safe. The values are stored as plain
     * fields rather than in an arguments Bundle.
     */
    public static AuthorDetailFragment newInstance(String id, String name, String filterInStock) {
        AuthorDetailFragment fragment = new AuthorDetailFragment();
        fragment.filterInStock = filterInStock;

        if (name == null) {
            name = "";
        }

        fragment.name = name;
        fragment.id = id;
        return fragment;
    }

    public static AuthorDetailFragment newInstance(String id, String name, String filterInStock, String filterPublisherId) {
        AuthorDetailFragment fragment = newInstance(id, name, filterInStock);
        fragment.filterPublisherId = filterPublisherId;
        return fragment;
    }

    /**
     * Same as the three-argument factory, plus a listener that is told when the follow status
     * changes.
     */
    public static AuthorDetailFragment newInstance(String id, String name, String filterInStock, AuthorDetailFragmentListener listener) {
        AuthorDetailFragment authorDetailFragment = newInstance(id, name, filterInStock);
        authorDetailFragment.listener = new WeakReference<>(listener);
        return authorDetailFragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The flag is cleared before the reload, so a single pending removal triggers exactly one
        // detail request.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getTitle());
            if (willRefreshDetail) {
                willRefreshDetail = false;
                getRequestDetail();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_author_detail, null);
    }

    protected String getTitle() {
        return getString(R.string.author);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        mainScrollView = view.findViewById(R.id.mainScrollView);
        TextView textViewAllProducts = view.findViewById(R.id.textViewAllProducts);
        textViewAllProducts.setText(getAllProductsText());

        // INVISIBLE keeps the layout measured but hidden until completeView, so the page does not
        // show half-loaded content.
        mainScrollView.setVisibility(View.INVISIBLE);

        // The detail request and the two strip requests run concurrently, and each one updates
        // separate views.
        getRequestDetail();
        getProductLists();

        view.findViewById(R.id.lnAllProducts).setOnClickListener(v -> onClickAll());
    }

    protected String getAllProductsText() {
        return getString(R.string.show_all_products);
    }

    /**
     * Single entry point for loading the detail; the onFail retry and the onRemovedList reload
     * both go through it, and subclasses may override it.
     */
    protected void getRequestDetail() {
        getAuthorDetail();
    }

    private void requestFollowAuthor() {
        AddAuthorNotificationCallback addAuthorNotificationCallback = new AddAuthorNotificationCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().addAuthorNotification(id).enqueue(addAuthorNotificationCallback);
    }

    private void getAuthorDetail() {
        // Made visible here, then hidden by completeView or by the callback's onComplete when the
        // request did not succeed.
        progress.setVisibility(View.VISIBLE);

        AuthorDetailCallback authorDetailCallback = new AuthorDetailCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getAuthorDetail(id).enqueue(authorDetailCallback);
    }


    private void updateView(AuthorModel authorModel, ManufacturerContactModel manufacturerContactModel) {
        // Image, name and description are read through the getters from the author field, which
        // the callback sets just before this call, not from authorModel. Afterwards name takes the
        // server's value.
        authorDetailView = AuthorDetailView.newInstance(AuthorDetailView.DetailType.author, getImageUrl(), getNoFoundImageId(), getName(), getDescription(), manufacturerContactModel, authorModel.isFollowing(), authorModel.getFollowCount(),  this);
        name = authorModel.getName();
        addFragment(R.id.frameContainer, authorDetailView, TAG);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (isAdded()) {
            new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
        }
    }
    @Override
    public void onClickInstagram(String username) {
        // The _u/ path is tied to the Instagram package. If that app is missing, startActivity
        // throws ActivityNotFoundException and the plain web profile opens through the navigator
        // instead.
        Uri uri = Uri.parse("http://instagram.com/_u/" + username);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + username)));
        }
    }

    @Override
    public void onClickTwitter(String username) {
        try {
            // Any exception here, including having no handler for the twitter scheme, falls back
            // to the web profile URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + username)));
        } catch (Exception e) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + username)));
        }
    }

    @Override
    public void onClickFacebook(String username) {
        navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + username)));
    }

    @Override
    public void completeView() {
        progress.setVisibility(View.GONE);
        // The scroll reset is posted so that it runs after the pending layout of the newly added
        // content, not before it.
        mainScrollView.post(() -> mainScrollView.scrollTo(0, 0));
        mainScrollView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClickFollow(boolean isFollowed) {
        // When logged in, an already followed author opens the followed-author list with this
        // fragment as its listener, so an unfollow comes back through onRemovedList; otherwise a
        // follow request is sent. When logged out, the login dialog gets a lambda that re-enters
        // this method with the same flag.
        if (UserLocalStorage.getInstance().isLogin()) {
            if (isFollowed) {
                navigator().openFragment(MyAuthorListFragment.newInstance(this));
            } else {
                requestFollowAuthor();
            }
        } else {
            navigator().showLoginRequiredDialog(() -> onClickFollow(isFollowed));
        }
    }

    private class AuthorDetailCallback extends KitapyurduFragmentCallback {

        AuthorDetailCallback(BaseActivity baseActivity, BaseFragment fragment, View progress) {
            super(baseActivity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            try {
                // manufacturer_contact is optional. A missing key or non-object data throws, the
                // exception is swallowed, and the field keeps its earlier value: null on the first
                // load, or the previous contact on a reload.
                JsonObject manufacturerContact = data.getAsJsonObject();
                manufacturerContactModel = new Gson().fromJson(manufacturerContact.get("manufacturer_contact").toString(), ManufacturerContactModel.class);
            } catch (Exception ignore){}


            // A JSON null payload gives a null model; the page is then revealed without a detail
            // view.
            author = new Gson().fromJson(data, AuthorModel.class);

            if (author != null) {
                updateView(author, manufacturerContactModel);
            } else {
                completeView();
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showRetryAlertWithBack(message, () -> getRequestDetail());
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            // Only a failed request hides the spinner here; on success, completeView hides it once
            // the view is built.
            if (!isSuccessRequest() && progress != null) {
                progress.setVisibility(View.GONE);
            }

            if (isSuccess) {
                showRetryAlertWithBack(message, () -> getRequestDetail());
            }
        }
    }

    /**
     * The runtime type of this value picks which list type onRemovedList accepts; in this class it
     * is always an AuthorModel or null.
     */
    protected Object getModel() {
        return author;
    }

    protected String getImageUrl() {
        return author != null ? author.getImage() : "";
    }

    protected String getName() {
        return author != null ? author.getName() : "";
    }

    protected String getDescription() {
        return author != null ? author.getDescription() : "";
    }

    protected int getNoFoundImageId() {
        return R.drawable.author_no_image;
    }

    @Override
    public void onClickGoToAuthorDetail() {}

    @Override
    public void onRemovedList(MyAuthorListFragment.ListType listType, String id) {
        Object model = getModel();

        // A reload runs only when both the list type and the id match the shown model. For
        // example, removing author "42" from authorList while author "42" is shown reloads the
        // page, but the same id removed from publisherList does nothing. Only the author branch
        // notifies the listener.
        if (model instanceof AuthorModel && listType == MyAuthorListFragment.ListType.authorList && this.id.equals(id)) {
            if (isAdded()) {
                getRequestDetail();
            } else {
                willRefreshDetail = true;
            }

            if (listener != null && listener.get() != null) {
                listener.get().didFollowStatusUpdate();
            }
        } else if (model instanceof PublisherModel && listType == MyAuthorListFragment.ListType.publisherList && this.id.equals(id)) {
            if (isAdded()) {
                getRequestDetail();
            } else {
                willRefreshDetail = true;
            }
        }
    }

    private class AddAuthorNotificationCallback extends KitapyurduTokenFragmentCallback {

        AddAuthorNotificationCallback(BaseActivity baseActivity, BaseFragment fragment, View progress) {
            super(baseActivity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The reply may arrive after the fragment is detached; the isAdded guard keeps
            // getString and showToast from running without a host.
            if (isAdded()) {
                if (author != null) {
                    // The local model and button are switched to followed directly, with no
                    // refetch of the detail.
                    author.setFollowing(true);
                }

                if (authorDetailView != null) {
                    authorDetailView.setFollowButtonState(true);
                }

                // An empty server message falls back to the default success text.
                showToast(TextUtils.isEmpty(message) ? getString(R.string.success_follow_author) : message);

                if (listener != null && listener.get() != null) {
                    listener.get().didFollowStatusUpdate();
                }
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            if (isAdded()) {
                showSimpleAlert(TextUtils.isEmpty(message) ? getString(R.string.fail_message) : message, getString(R.string.info));
            }
        }

        @Override
        public void onComplete(boolean showConfirmMessage, String message) {
            super.onComplete(showConfirmMessage, message);
            if (showConfirmMessage && isAdded()) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    public interface AuthorDetailFragmentListener {
        void didFollowStatusUpdate();
    }

    private void requestGetManufacturerProductList(String sort, String order, HorizontalProductType productType, String title) {
        // Asks for the first page (page 0, 20 items) of in-stock products for this author, sorted
        // by the given key and order.
        Map<String, String> params = new HashMap<>();
        params.put("manufacturer_id", id);
        params.put("sort", sort);
        params.put("order", order);
        params.put("page", "0");
        params.put("limit", "20");
        params.put("filter_in_stock", "1");

        if (!TextUtils.isEmpty(filterPublisherId)) {
            params.put("filter_publisher", filterPublisherId);
        }

        ProductListCallback productsCallBack = new ProductListCallback(getBaseActivity(), this, productType, title);
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(params)).enqueue(productsCallBack);
    }

    protected void getProductLists() {
        // Two independent requests; each callback carries its own strip type and title, so replies
        // can return in any order.
        requestGetManufacturerProductList(publishDate, orderDesc, HorizontalProductType.NEW_PRODUCTS, getString(R.string.new_producs));
        requestGetManufacturerProductList(purchased365, orderDesc, HorizontalProductType.BEST_SELLERS, getString(R.string.best_seller));
    }

    public class ProductListCallback extends KitapyurduFragmentCallback {
        private final HorizontalProductType productType;
        private final String title;

        public ProductListCallback(BaseActivity baseActivity, Fragment fragment, HorizontalProductType productType, String title) {
            super(baseActivity, fragment, true);
            this.productType = productType;
            this.title = title;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            ProductListDataModel model = new Gson().fromJson(data, ProductListDataModel.class);
            // A null model or an empty product list leaves that strip's frame unfilled.
            if (model != null && !ListUtils.isEmpty(model.getProducts())) {
                HorizontalProductsListFragment fragment = getProductsFragment(title, model.getProducts(), productType);
                // The strip type decides which frame receives the horizontal list fragment.
                if (productType == HorizontalProductType.BEST_SELLERS) {
                    replaceFrame(R.id.frameBestSellersProducts, fragment);
                } else if (productType == HorizontalProductType.NEW_PRODUCTS) {
                    replaceFrame(R.id.frameNewProducts, fragment);
                }
            }
        }
    }

    private HorizontalProductsListFragment getProductsFragment(String title, List<ProductModel> list, HorizontalProductType productType) {
        return HorizontalProductsListFragment.newInstance(title, list, 100, 152, 0, this, productType);
    }

    private void openSortProductListFragment(String manufacturerId, String sort, String sortOrder, String filterInStock) {
        // Passes the current name, which is the server's value once the detail has loaded, along
        // with the publisher filter.
        SortOrderProductListFragment fragment = SortOrderProductListFragment.newInstance(manufacturerId, sort, sortOrder, ProductListFragment.ListType.MANUFACTURER_SORT_ORDER, "", name, filterInStock, false, filterPublisherId);
        navigator().openFragment(fragment);
    }

    @Override
    public void clickAllButton(HorizontalProductType type) {
        // A strip's "all" button opens the full list with that strip's sort key and in-stock
        // filter "1", matching the filter_in_stock the strip itself used.
        if (type == HorizontalProductType.NEW_PRODUCTS) {
            openSortProductListFragment(id, publishDate, orderDesc, "1");
        } else if (type == HorizontalProductType.BEST_SELLERS) {
            openSortProductListFragment(id, purchased365, orderDesc, "1");
        }
    }

    /**
     * Unlike the strip buttons, the bottom link uses the best-seller sort with in-stock filter
     * "0".
     */
    protected void onClickAll() {
        openSortProductListFragment(id, purchased365, orderDesc, "0");
    }
}
