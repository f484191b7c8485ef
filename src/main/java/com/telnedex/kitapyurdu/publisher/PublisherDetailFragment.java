/*
 * Reuses the AuthorDetailFragment screen for a publisher by overriding its hooks for the title,
 * texts, image and requests. getRequestDetail loads the publisher. PublisherDetailCallback parses
 * the result into publisherModel, and updateView then adds an AuthorDetailView header into
 * frameContainer. getProductLists requests two horizontal strips, new products and best sellers,
 * and their see-all buttons open SortOrderProductListFragment with the matching sort key.
 * Following requires login and is sent through the token service. Success then goes through
 * setFollowStatus, which updates both the model and the header button.
 */
package com.telnedex.kitapyurdu.publisher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyPublisherListFragment;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.model.PublisherModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.product.SortOrderProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.viewComponents.authorDetail.AuthorDetailView;

import java.util.HashMap;
import java.util.Map;

public class PublisherDetailFragment extends AuthorDetailFragment implements AuthorDetailView.AuthorDetailViewListener {

    private PublisherModel publisherModel;
    private AuthorDetailView view;
    private String filterInStock = "0";
    /**
     * When true, every product query from this screen and every list it opens carries the points
     * catalog filter.
     */
    private boolean filterPointsCatalog;

    public static PublisherDetailFragment newInstance(String publisherId, String publisherName, String filterInStock) {
        PublisherDetailFragment fragment = new PublisherDetailFragment();
        fragment.filterInStock = filterInStock;
        // A null name becomes the empty string, and updateView later replaces it with the name
        // from the server.
        fragment.name = publisherName == null ? "" : publisherName;
        fragment.id = publisherId;
        return fragment;
    }

    public static PublisherDetailFragment newInstance(String publisherId, String publisherName, String filterInStock, boolean filterPointsCatalog) {
        PublisherDetailFragment fragment = newInstance(publisherId, publisherName, filterInStock);
        fragment.filterPointsCatalog = filterPointsCatalog;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected String getAllProductsText() {
        return getString(R.string.show_all_products_publisher);
    }

    @Override
    protected void getRequestDetail() {
        // The progress view is shown here and hidden in PublisherDetailCallback.onComplete when
        // the request did not succeed.
        progress.setVisibility(View.VISIBLE);

        final PublisherDetailCallback callback = new PublisherDetailCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getPublisherDetail(id).enqueue(callback);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.publisher);
    }

    @Override
    protected Object getModel() {
        return publisherModel;
    }

    @Override
    protected String getImageUrl() {
        // These getters return "" until the detail response has set publisherModel, so they can be
        // called before it loads.
        return publisherModel != null ? publisherModel.getImage() : "";
    }

    @Override
    protected String getName() {
        return publisherModel != null ? publisherModel.getName() : "";
    }

    @Override
    protected String getDescription() {
        return publisherModel != null ? publisherModel.getDescription() : "";
    }

    @Override
    protected void onClickAll() {
        // Opens the full list sorted by purchased_365 descending with filter_in_stock "0", unlike
        // the strip buttons below, which pass "1".
        openSortProductListFragment("purchased_365", "DESC", "0");
    }

    @Override
    public void clickAllButton(HorizontalProductType type) {
        // Each strip's see-all uses the same sort key its strip was loaded with in
        // getProductLists. Any other type does nothing.
        if (type == HorizontalProductType.NEW_PRODUCTS) {
            openSortProductListFragment("publish_date", "DESC", "1");
        } else if (type == HorizontalProductType.BEST_SELLERS) {
            openSortProductListFragment("purchased_365", "DESC", "1");
        }
    }

    private void openSortProductListFragment(String sort, String order, String filerInStock) {
        SortOrderProductListFragment fragment = SortOrderProductListFragment.newInstance(id, sort, order, ProductListFragment.ListType.PUBLISHER_SORT_ORDER, "", name, filerInStock, filterPointsCatalog);
        navigator().openFragment(fragment);
    }

    @Override
    public void onClickFollow(boolean isFollow) {
        // A guest gets the login dialog, whose callback calls this method again with the same
        // flag, so the action resumes after login.
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(() -> onClickFollow(isFollow));
            return;
        }

        // An already followed publisher opens the followed-publishers list, with this fragment
        // passed in, and sends no request. Only the not-followed case calls the server.
        if (isFollow) {
            navigator().openFragment(MyPublisherListFragment.newInstance(this));
        } else {
            requestFollowPublisher();
        }
    }

    private void requestFollowPublisher() {
        final AddPublisherNotificationCallback callback = new AddPublisherNotificationCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().addPublisherNotification(id).enqueue(callback);
    }

    @Override
    protected void getProductLists() {
        requestGetPublisherProductList("publish_date", "DESC", HorizontalProductType.NEW_PRODUCTS, getString(R.string.new_producs));
        requestGetPublisherProductList("purchased_365", "DESC", HorizontalProductType.BEST_SELLERS, getString(R.string.best_seller));
    }

    /**
     * Builds the query for the first page (page 0, 20 items) and always asks for in-stock
     * products. filter_points_catalog is added only when the flag is set. Both strips are
     * requested together, and each callback carries its own type and title.
     */
    private void requestGetPublisherProductList(String sort, String order, HorizontalProductType horizontalProductType, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("publisher_id", id);
        map.put("sort", sort);
        map.put("order", order);
        map.put("page", "0");
        map.put("limit", "20");
        if (filterPointsCatalog)
            map.put("filter_points_catalog", "true");
        map.put("filter_in_stock", "1");

        final ProductListCallback callback = new ProductListCallback(getBaseActivity(), this, horizontalProductType, title);
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(map)).enqueue(callback);
    }

    private void updateView() {
        // Reads publisherModel without a null check, so this must run only after the response
        // parsed to a non-null model, as PublisherDetailCallback checks. The stored name is then
        // replaced so opened product lists carry the server's name.
        view = AuthorDetailView.newInstance(AuthorDetailView.DetailType.publisher, getImageUrl(), getNoFoundImageId(), getName(), getDescription(), publisherModel.isFollowing(), publisherModel.getFollowCount(), this);
        this.name = publisherModel.getName();
        addFragment(R.id.frameContainer, view, TAG);
    }

    /**
     * Either the model or the header view may still be null, and each is updated only when
     * present.
     */
    public void setFollowStatus(boolean status) {
        if (publisherModel != null)
            publisherModel.setFollowing(status);

        if (view != null) {
            view.setFollowButtonState(status);
        }
    }

    @Override
    protected int getNoFoundImageId() {
        return R.drawable.publisher_no_image;
    }

    private class PublisherDetailCallback extends KitapyurduFragmentCallback {

        PublisherDetailCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            // A null parse result leads to completeView instead of building the header.
            publisherModel = new Gson().fromJson(jsonElement, PublisherModel.class);

            if (publisherModel != null) {
                updateView();
            } else {
                completeView();
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement jsonElement) {
            super.onFail(code, message, jsonElement);
            // Both a server failure and a transport error offer a retry that repeats
            // getRequestDetail, which shows the progress view again.
            showRetryAlertWithBack(message, PublisherDetailFragment.this::getRequestDetail);
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);
            // On success the progress view is left as it is here.
            if (!isSuccessRequest() && progress != null)
                progress.setVisibility(View.GONE);

            if (hasError) {
                showRetryAlertWithBack(errorMessage, PublisherDetailFragment.this::getRequestDetail);
            }
        }
    }

    private class AddPublisherNotificationCallback extends KitapyurduTokenFragmentCallback {

        AddPublisherNotificationCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);

            // isAdded guards the UI calls, since the response can arrive after the fragment is
            // detached.
            if (isAdded()) {
                setFollowStatus(true);
                // Shows the server's message when present, otherwise the local success text.
                showToast(TextUtils.isEmpty(message) ? getString(R.string.success_follow_publisher) : message);
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement jsonElement) {
            super.onFail(code, message, jsonElement);

            if (isAdded())
                showSimpleAlert(TextUtils.isEmpty(message) ? getString(R.string.fail_message) : message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);
            if (hasError && isAdded()) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }
    }
}
