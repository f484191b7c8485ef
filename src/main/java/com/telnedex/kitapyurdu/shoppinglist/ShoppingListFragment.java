/*
 * Shows the signed-in user's shopping list as a paged product grid and handles actions on its
 * items: add to cart, toggle favorite, delete, sort and share. When refresh runs on an initialized
 * fragment, a logged-in user with an empty grid first gets the list's share link through
 * GetShareListCallback. Its completion styles the share button and starts requestShoppingList;
 * later pages come from the scroll listener only while pagingEnabled is set. Each network call is
 * enqueued with its own inner callback class, which updates fragment fields such as the adapter,
 * sharedWishlistUrl, sortTypes and paging state, and sends the same request again in
 * onLoginSuccess. Sorting and swipe-to-refresh reset paging to page 1, so the first response
 * replaces the grid instead of being appended.
 */
package com.telnedex.kitapyurdu.shoppinglist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.MyListFragment;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.common.AppSettings;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.GetShareListModel;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.NameHrefModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.product.NewProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.shareList.ShareWishlistFragment;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.FavoriteObserver;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemVerticalDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as listener for the share dialog, both product adapters and the sort dialog; several
 * of those interface methods are left as empty no-ops near the end.
 */
public class ShoppingListFragment extends LoginRequiredBaseFragment
        implements ShareWishlistFragment.ShareWishlistFragmentListener, NewProductListRecyclerAdapter.NewProductListRecyclerAdapterListener, ShoppingProductsAdapter.ShoppingProductsAdapterListener, DialogSortFragment.DialogSortFragmentListener {

    /**
     * Full-screen spinner, shown when the grid is empty at load time and passed as progressView to
     * the share, add-to-cart and delete callbacks.
     */
    private View mainProgress;
    private TextView textViewEmpty;
    private TextView textViewShareButton;
    /**
     * Bottom spinner, used instead of mainProgress when a further page is loading into a grid that
     * already has items.
     */
    private View bottomProgress;
    /**
     * Holds the page counter that requestShoppingList sends; refresh and sort reset it to 1,
     * ShoppingListCallback may step it back, and onDestroy sets it to null.
     */
    private EndlessRecyclerOnScrollListener paging;
    /**
     * Gate for onLoadMore: cleared before each list request so scrolling cannot start a second
     * one, and set again by ShoppingListCallback.
     */
    private boolean pagingEnabled = false;
    private ShoppingProductsAdapter productsAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imageViewShareButton;
    /**
     * Sort options from the last list response that carried any; until one arrives the sort button
     * does nothing.
     */
    private List<SortTypeModel> sortTypes;
    /**
     * Current sort choice; while null, no sort or order parameter is sent.
     */
    private SortTypeModel selectedSort;

    /**
     * Shared-list link; empty means not shared, which decides both the share button's style and
     * whether tapping it asks for a link or opens the share options.
     */
    private String sharedWishlistUrl;

    /**
     * Turns true once a remove request is sent, after which the delete dialog adds a third button;
     * refresh resets it.
     */
    private boolean isSecondDelete;
    /**
     * While true, deleteProduct removes at once with no confirmation; refresh resets it.
     */
    private boolean dontAskAgainForDelete;

    /**
     * Product ids whose favorite request is still in flight, so a repeated tap on the same product
     * is ignored until that request's onComplete drops the id.
     */
    private final List<String> requestingFavoriteIds = new ArrayList<>();

    public ShoppingListFragment() {}

    public static ShoppingListFragment newInstance() {
        return new ShoppingListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root; the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_shopping_list, null);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Everything below waits until the base class has marked the fragment initialized.
        if(isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, getString(R.string.my_shopping_list), getString(R.string.my_lists), view -> navigator().openFragment(MyListFragment.newInstance()));
            // Each refresh starts a fresh delete-confirmation cycle, so the first delete
            // afterwards shows the plain two-button dialog again.
            this.isSecondDelete = false;
            this.dontAskAgainForDelete = false;
            // A logged-out user gets an empty grid and no request is made.
            if (!UserLocalStorage.getInstance().isLogin()) {
                clearList();
                return;
            }
            // Only an empty grid triggers loading, so returning to a filled list keeps its items;
            // the list itself is requested after the share lookup completes.
            if(productsAdapter != null && productsAdapter.getItemCount() == 0) {
                requestGetSharedList();
            }
        }
    }

    /**
     * Empties the grid but leaves paging state alone, unlike clearProductList.
     */
    private void clearList() {
        if(productsAdapter != null) {
            productsAdapter.setItemList(new ArrayList<>());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mainProgress = view.findViewById(R.id.progress);
        this.textViewEmpty = view.findViewById(R.id.textViewEmpty);
        this.textViewShareButton = view.findViewById(R.id.textViewShareButton);
        this.bottomProgress = view.findViewById(R.id.bottomProgress);
        // Created before the span lookup and scroll listener below, both of which read it.
        productsAdapter = new ShoppingProductsAdapter(getBaseActivity(), this, this);

        RecyclerView recyclerView = view.findViewById(R.id.recylerViewProducts);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), AppSettings.getInstance().getProductListNumberOfColumns());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = productsAdapter.getItemViewType(position);
                // view type 1 occupies a single column, all others span the full row
                if(type == 1) {
                    // The branch only runs for type 1, so this returns a span of 1; with 2 columns
                    // two such items sit side by side, while any other type gets 2 and fills the
                    // row.
                    return type;
                }
                return AppSettings.getInstance().getProductListNumberOfColumns();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemVerticalDecoration(getResources().getDimensionPixelSize(R.dimen.twelve)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.productsAdapter);
        // The listener owns the page counter; keeping it in paging lets refresh, sort and the list
        // callback reset or adjust that counter.
        recyclerView.addOnScrollListener(this.paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int allCounts, RecyclerView recyclerView) {
                // pagingEnabled is false while a list request runs, so scrolling to the end then
                // does nothing.
                if(pagingEnabled) {
                    requestShoppingList();
                }
            }
        });

        imageViewShareButton = view.findViewById(R.id.imageViewShareButton);
        view.findViewById(R.id.shareButton).setOnClickListener(v -> onClickShareButton());
        swipeRefreshLayout = view.findViewById(R.id.recylerViewProductsSwipeResfreshLayout);
        // Pull-to-refresh reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(this::refreshButtonClicked);
        view.findViewById(R.id.sortButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSortButton();
            }
        });
    }

    private void onClickSortButton() {
        // Sort types arrive only with a list response, so before the first one the tap is ignored.
        if (ListUtils.isEmpty(sortTypes))
            return;

        // With nothing chosen yet, the dialog gets an empty SortTypeModel, which is also kept as
        // selectedSort; requestShoppingList still sends its sort and order only when non-empty.
        if (selectedSort==null)
            selectedSort = new SortTypeModel();

        DialogSortFragment fragment = DialogSortFragment.newInstance(selectedSort, sortTypes, this, getString(R.string.order), true);
        navigator().showFragment(fragment, DialogSortFragment.TAG);
    }

    private void onClickShareButton() {
        // With no link, the tap asks the server to create one and ShareListCallback opens the
        // options once a link comes back; with a link, the options open directly.
        if(TextUtils.isEmpty(sharedWishlistUrl)) {
            requestShareList();
        } else {
            showShareListFragment();
        }
    }

    private void requestShareList() {
        ShareListCallback callback = new ShareListCallback(getBaseActivity(), this, mainProgress);
        KitapyurduREST.getServiceInterface().shareList().enqueue(callback);
    }

    private void refreshButtonClicked() {
        if(paging != null) {
            // Page 1 makes ShoppingListCallback clear the grid before adding the response.
            paging.currentPage = 1;
        }
        requestShoppingList();
    }

    private void requestShoppingList() {
        // During pull-to-refresh the swipe layout's own spinner is enough; otherwise an empty grid
        // gets the full-screen spinner and a filled one the bottom spinner.
        if(!swipeRefreshLayout.isRefreshing()) {
            if(productsAdapter.getItemCount() == 0) {
                mainProgress.setVisibility(View.VISIBLE);
            } else {
                bottomProgress.setVisibility(View.VISIBLE);
            }
        }

        textViewEmpty.setVisibility(View.GONE);
        Map<String,String> params = new HashMap<>();
        // A counter of 0 is sent as page 1, so a first load sends page=1 and limit=20.
        if (paging != null && paging.currentPage==0) {
            paging.currentPage = 1;
        }
        params.put("page",paging.currentPage+"");
        // The limit of 20 matches the check in ShoppingListCallback, where fewer than 20 items
        // mark the last page.
        params.put("limit",20+"");

        // Sort and order are added separately and only when non-empty; a sort with an empty order
        // sends only sort.
        if(selectedSort != null) {
            if(!TextUtils.isEmpty(selectedSort.getSort())) {
                params.put("sort",selectedSort.getSort());
            }
            if(!TextUtils.isEmpty(selectedSort.getOrder())) {
                params.put("order",selectedSort.getOrder());
            }
        }

        // The gate closes before enqueueing, so onLoadMore cannot fire a duplicate request for the
        // same page.
        pagingEnabled = false;
        ShoppingListCallback callback = new ShoppingListCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getWishListProducts(params).enqueue(callback);
    }

    private void requestGetSharedList() {
        this.mainProgress.setVisibility(View.VISIBLE);
        // Cleared before asking, so if no link is read the button keeps its not-shared style when
        // GetShareListCallback completes.
        sharedWishlistUrl = "";
        GetShareListCallback callback = new GetShareListCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getSharedList().enqueue(callback);
    }

    private void showShareListFragment() {
        // The dialog gets the current link and this fragment as listener; a stop is reported back
        // through successStopShare.
        ShareWishlistFragment shareWishlistFragment = ShareWishlistFragment.newInstance(sharedWishlistUrl, this);
        navigator().showFragment(shareWishlistFragment, ShareWishlistFragment.TAG);
    }

    @Override
    public void successStopShare(String message) {
        showToast(message);
        // Sharing has stopped, so the link is dropped and the next share tap requests a new one.
        sharedWishlistUrl = "";
        changeStateShareButton();
    }

    private void changeStateShareButton() {
        // No link gives the orange icon, dark orange text and the plain share label; a link gives
        // the green icon, dark green text and the options label.
        if(TextUtils.isEmpty(sharedWishlistUrl)) {
            imageViewShareButton.setImageResource(R.drawable.icon_share_orange_20);
            textViewShareButton.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_orange));
            textViewShareButton.setText("Paylaş");
        } else {
            imageViewShareButton.setImageResource(R.drawable.icon_share_green_20);
            textViewShareButton.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
            textViewShareButton.setText("Paylaşım Seçenekleri");
        }
    }

    @Override
    public void favoriteClick(boolean isFavorite, ProductModel productModel, int pos) {
        // isFavorite is the current state: false sends an add, true sends a remove, each at most
        // once at a time per product.
        if(!requestingFavoriteIds.contains(productModel.getProductId())) {
            requestingFavoriteIds.add(productModel.getProductId());
            if (!isFavorite) {
                addToFavorites(productModel.getProductId());
            } else {
                remoteToFavorites(productModel.getProductId());
            }
        }
    }

    private void addToFavorites(String productId) {
        // The boolean records the direction, used both to resend after login and to tell the
        // adapter what changed.
        FavoritesCallBack callBack = new FavoritesCallBack(getBaseActivity(), this, productId, true);
        KitapyurduREST.getServiceInterface().addToFavorites(productId).enqueue(callBack);
    }

    private void remoteToFavorites(String productId) {
        FavoritesCallBack callBack = new FavoritesCallBack(getBaseActivity(), this, productId, false);
        KitapyurduREST.getServiceInterface().removeFromFavorites(productId).enqueue(callBack);
    }

    @Override
    public void addToCart(ProductModel productModel, int pos) {
        requestAddToCart(productModel);
    }

    private void requestAddToCart(ProductModel productModel) {
        AddToCartCallback addToCartCallback = new AddToCartCallback(getBaseActivity(), this, mainProgress, productModel);
        // Only the product id varies; the other two arguments are always null and false here.
        KitapyurduREST.getServiceInterface().addToCart(productModel.getProductId(), null, false).enqueue(addToCartCallback);
    }

    @Override
    public void goToProductDetail(ProductModel productModel, int pos) {
        // Opens the detail screen by product id, with an empty string and false as the other
        // arguments.
        navigator().openProductDetail(productModel.getProductId(), "", false);
    }

    private void requestRemoveProduct(String productId) {
        // Set before sending, so the next confirmation already offers the third button even if
        // this removal fails.
        isSecondDelete = true;
        RemoveWishListProductCallback removeWishListProductCallback = new RemoveWishListProductCallback(getBaseActivity(), this, productId, mainProgress);
        KitapyurduREST.getServiceInterface().removeWishListProduct(productId).enqueue(removeWishListProductCallback);
    }

    /**
     * Used after both a removal and a successful add to cart; removing the last item shows the
     * empty text.
     */
    private void removeFromProducts(String productId) {
        if (productsAdapter != null) {
            productsAdapter.removeFromProducts(productId);

            if (productsAdapter.getItemCount() == 0)
                textViewEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void logAddToCartEvent(String ecommerce) {
        // The ecommerce string is turned into a Bundle and sent as the add_to_cart analytics
        // event.
        Bundle extras = TelnedexUtils.getBundleEvent(ecommerce);
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "add_to_cart", extras);
    }

    @Override
    public void deleteProduct(ProductModel productModel) {
        // Set only by the dialog's third button, this flag skips the dialog for the rest of the
        // cycle.
        if(dontAskAgainForDelete) {
            requestRemoveProduct(productModel.getProductId());
        } else {
            // Button order: delete, then (from the second delete on) delete that also sets
            // dontAskAgainForDelete, then cancel with no action.
            List<ButtonActionModel> buttonList = new ArrayList<>();
            buttonList.add(new ButtonActionModel("Sil", () -> requestRemoveProduct(productModel.getProductId()), ButtonActionModel.ButtonType.cancel));
            boolean showDontAskAgainCheckbox = false;
            if (isSecondDelete) {
                showDontAskAgainCheckbox = true;
                buttonList.add(new ButtonActionModel("Sil ve Tekrar Sorma", () -> {ShoppingListFragment.this.dontAskAgainForDelete = true; requestRemoveProduct(productModel.getProductId());}, ButtonActionModel.ButtonType.def));
            }
            buttonList.add(new ButtonActionModel("Vazgeç", null, ButtonActionModel.ButtonType.def));
            // Copied into a final local because the lambda below can capture only effectively
            // final variables.
            final boolean finalShowDontAskAgainCheckbox = showDontAskAgainCheckbox;
            // Shown through showAlertIfVisible, with an empty title, the removal question as text
            // and the checkbox flag from above.
            showAlertIfVisible(() -> navigator().showAlert("", "Bu ürünü Alışveriş Listenizden silmek istiyor musunuz?", buttonList, true, finalShowDontAskAgainCheckbox, true));
        }
    }

    @Override
    public void onClickMultiReference(MultiReferenceModel model) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the paging listener is gone and requestShoppingList and ShoppingListCallback
        // read paging directly.
        this.paging = null;
    }

    /**
     * Resets the grid and paging for a fresh first page: loading flag cleared, page 1, gate
     * closed, empty text hidden.
     */
    private void clearProductList() {
        if (productsAdapter != null) {
            productsAdapter.setItemList(null);
        }

        if (paging!=null) {
            paging.loading = false;
            paging.currentPage = 1;
        }

        pagingEnabled = false;
        textViewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void selectedSort(SortTypeModel sort) {
        // A new sort clears the grid and reloads from page 1, so the response replaces the old
        // order.
        this.selectedSort = sort;
        clearProductList();
        requestShoppingList();
    }

    /**
     * Required by the implemented listener interfaces; this screen has nothing to do for these
     * events.
     */
    @Override
    public void buttonNotFoundResultClicked() {}

    @Override
    public void buttonFuzzyClicked() {}

    @Override
    public void searchSortClicked() {}

    @Override
    public void searchFieldsClicked() {}

    @Override
    public void suggestionClicked(NameHrefModel model) {}

    @Override
    public void buyItNow(String productId, String extra) {}

    /**
     * Asks the server to create a share link for the list and opens the share options when one
     * arrives.
     */
    private class ShareListCallback extends KitapyurduFragmentCallback {

        public ShareListCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String url, JsonElement jsonElement) {
            super.onSuccess(url, jsonElement);

            try {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // Any failure reading shared_list_url, such as a body that is not an object or a
                // missing key, is swallowed by the catch and sharedWishlistUrl keeps its old
                // value.
                sharedWishlistUrl = jsonObject.get("shared_list_url").getAsString();

                // Only a non-empty link restyles the button and opens the options.
                if(!TextUtils.isEmpty(sharedWishlistUrl)) {
                    changeStateShareButton();
                    showShareListFragment();
                }
            } catch (Exception ignored) {}
        }

        @Override
        public void onFail(Integer errorType, String url, JsonElement jsonElement) {
            super.onFail(errorType, url, jsonElement);
            // The second argument, named url, is what every callback here shows as message text.
            showSimpleAlert(url);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After the user logs in, the same share request is sent again.
            requestShareList();
        }

        @Override
        public void onComplete(boolean isSuccessfull, String url) {
            super.onComplete(isSuccessfull, url);
            // When the flag passed in is true, the message is also shown as an alert.
            if(isSuccessfull) {
                showSimpleAlert(url);
            }
        }
    }

    /**
     * Reads the list's existing share link when the screen loads, before the list itself is
     * requested.
     */
    private class GetShareListCallback extends KitapyurduFragmentCallback {

        public GetShareListCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement jsonElement) {
            super.onSuccess(url, jsonElement);

            // A null model leaves sharedWishlistUrl empty, as set by requestGetSharedList.
            GetShareListModel getShareListModel = (GetShareListModel) ConverterUtils.jsonElementToModel(jsonElement,GetShareListModel.class);
            if (getShareListModel!=null) {
                sharedWishlistUrl = getShareListModel.getSharedWishlistUrl();
            }
        }

        @Override
        public void onComplete(boolean isSuccessfull) {
            // This single-argument overload, whenever it runs, styles the button from whatever
            // link was read and then starts the list request, so the list loads after the share
            // lookup.
            changeStateShareButton();
            requestShoppingList();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestGetSharedList();
        }
    }

    /**
     * Merges one page of wishlist products into the grid and decides whether more pages may be
     * requested.
     */
    public class ShoppingListCallback extends KitapyurduFragmentCallback {

        private ShoppingListCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement jsonElement) {
            super.onSuccess(url, jsonElement);
            ProductListDataModel productListDataModel = ((ProductListDataModel) ConverterUtils.jsonElementToModel(jsonElement, ProductListDataModel.class));
            if (productListDataModel!=null && productsAdapter!=null) {
                // An empty or missing sort list keeps the previous sort types.
                if (!ListUtils.isEmpty(productListDataModel.getSortTypes()))
                    sortTypes = productListDataModel.getSortTypes();

                // Page 1 replaces the grid, which covers refresh and sort changes.
                if (paging.currentPage == 1) {
                    productsAdapter.setItemList(new ArrayList<>());
                }
                // The empty text appears only when this page is empty and the grid still has
                // nothing; an empty page 3 after 40 items goes to the else branch instead.
                if(ListUtils.isEmpty(productListDataModel.getProducts()) && productsAdapter.getItemCount() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                } else {
                    productsAdapter.concatItemList(productListDataModel.getProducts());
                }
                // A full page of 20 or more opens the gate; 13 items, an empty list or a null list
                // close it as the last page.
                if (!ListUtils.isEmpty(productListDataModel.getProducts()) && productListDataModel.getProducts().size() >= 20) {
                    pagingEnabled = true;
                } else {
                    pagingEnabled = false;
                }
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login, the current page is requested again.
            requestShoppingList();
        }

        @Override
        public void onFail(Integer errorType, String url, JsonElement jsonElement) {
            super.onFail(errorType, url, jsonElement);
            if(productsAdapter != null) {
                // On failure the empty text appears only if the grid holds nothing; existing items
                // stay visible.
                if(productsAdapter.getItemCount() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onComplete(boolean isSuccessfull, String url) {
            super.onComplete(isSuccessfull, url);
            // Whatever the result, both spinners hide, the listener's loading flag clears and the
            // pull-to-refresh indicator stops.
            mainProgress.setVisibility(View.GONE);
            bottomProgress.setVisibility(View.GONE);
            paging.loading = false;
            swipeRefreshLayout.setRefreshing(false);

            if(isSuccessfull) {
                // When the flag is true, the gate reopens and the counter steps back one, so page
                // 3 becomes 2; an empty grid then gets a retry alert that calls
                // requestShoppingList again.
                pagingEnabled = true;
                paging.currentPage--;
                if(productsAdapter.getItemCount() == 0) {
                    showRetryAlertWithBack(url, () -> requestShoppingList());
                }
            }
        }
    }

    /**
     * Adds or removes one product from favorites and updates its row once the request ends.
     */
    private class FavoritesCallBack extends KitapyurduFragmentCallback {
        private final String productId;
        private final boolean isAddedFavorite;

        public FavoritesCallBack(BaseActivity baseActivity, BaseFragment baseFragment, String productId, boolean isAddedFavorite) {
            super(baseActivity, baseFragment, true);
            this.productId = productId;
            this.isAddedFavorite = isAddedFavorite;
        }

        @Override
        public void onSuccess(String url, JsonElement jsonElement) {
            super.onSuccess(url, jsonElement);
            // The response message is shown as a toast on both success and failure.
            showToast(url);
        }

        @Override
        public void onFail(Integer errorType, String url, JsonElement jsonElement) {
            super.onFail(errorType, url, jsonElement);
            showToast(url);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login the same direction is sent again for the same product.
            if(isAddedFavorite) {
                addToFavorites(productId);
            } else {
                remoteToFavorites(productId);
            }
        }

        @Override
        public void onComplete(boolean isSuccessfull, String url) {
            super.onComplete(isSuccessfull, url);

            // The id is released on every completion, so the product's favorite button works
            // again.
            requestingFavoriteIds.remove(productId);
            // Only when isSuccessRequest reports success does the adapter flip the row, for
            // example successFavoriteRequest(id, true) after an add, and FavoriteObserver announce
            // the change.
            if(isSuccessRequest() && productsAdapter != null) {
                productsAdapter.successFavoriteRequest(productId, isAddedFavorite);
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }
    }

    /**
     * Adds one product to the cart and, on success, drops it from the shopping list grid.
     */
    private class AddToCartCallback extends KitapyurduFragmentCallback {
        private final ProductModel productModel;

        private AddToCartCallback(BaseActivity activity, BaseFragment fragment, View progressView, ProductModel productModel) {
            super(activity, fragment, progressView, true);
            this.productModel = productModel;
        }

        @Override
        public void onSuccess(String url, JsonElement jsonElement) {
            super.onSuccess(url, jsonElement);
            showToast(url);
            // The new cart count is read from cart_count in the response object and passed to the
            // navigator's badge.
            navigator().setCartCount(jsonElement.getAsJsonObject().get("cart_count").getAsInt());

            // The analytics event is sent only when the product carries ecommerce data.
            if(productModel.getEcommerce() != null) {
                logAddToCartEvent(productModel.getEcommerce().toString());
            }

            // The product has moved to the cart, so it leaves this list's grid.
            removeFromProducts(productModel.getProductId());
        }

        @Override
        public void onFail(Integer errorType, String url, JsonElement jsonElement) {
            super.onFail(errorType, url, jsonElement);
            showSimpleAlert(url);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login the same product is added again.
            requestAddToCart(productModel);
        }

        @Override
        public void onComplete(boolean isSuccessfull, String url) {
            super.onComplete(isSuccessfull, url);
            // When the flag passed in is true, the message is also shown as an alert.
            if(isSuccessfull) {
                showSimpleAlert(url);
            }
        }
    }

    /**
     * Deletes one product from the wishlist on the server and then from the grid.
     */
    private class RemoveWishListProductCallback extends KitapyurduFragmentCallback {

        private final String productId;

        RemoveWishListProductCallback(BaseActivity activity, BaseFragment fragment, String productId, View progressView) {
            super(activity, fragment, progressView, true);
            this.productId = productId;
        }

        @Override
        public void onSuccess(String url, JsonElement jsonElement) {
            super.onSuccess(url, jsonElement);
            showToast(url);
            // The row is removed only after the server confirms, so a failed request leaves it in
            // place.
            removeFromProducts(productId);
        }

        @Override
        public void onFail(Integer errorType, String url, JsonElement jsonElement) {
            super.onFail(errorType, url, jsonElement);
            showSimpleAlert(url);
        }

        @Override
        public void onComplete(boolean isSuccessfull, String url) {
            super.onComplete(isSuccessfull, url);
            // When the flag passed in is true, the message is also shown as an alert.
            if(isSuccessfull) {
                showSimpleAlert(url);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login the same product removal is sent again.
            requestRemoveProduct(productId);
        }
    }
}
