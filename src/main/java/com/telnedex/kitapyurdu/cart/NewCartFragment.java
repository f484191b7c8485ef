/*
 * Shows the signed-in user's shopping cart as a list, with a collapsible totals panel and a
 * continue-to-checkout button, and sends every cart change to the REST service interface.
 * `refresh` resets the cached state and then does one of three things: it pops back, opens the
 * billing-address screen for a store purchase, or loads the cart. A cart load goes `requestCart` →
 * `GetCartCallback` (stores `cartModel`) → `setItemList` (list, title, totals) → `requestHeader`
 * (an optional header row, fetched once until the next refresh). Change callbacks built on
 * `CartActionsCallback` or `CartOptionsCallback` re-request the cart when they complete, so the
 * screen redraws from server state. Each callback replays its request with the saved arguments
 * after a re-login. The static flags are shared by all instances and can be set from other
 * screens.
 */
package com.telnedex.kitapyurdu.cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress.ChooseVirtualBillingAddressFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CartModel;
import com.telnedex.kitapyurdu.model.CartProductModel;
import com.telnedex.kitapyurdu.model.CartSelectionModel;
import com.telnedex.kitapyurdu.model.CheckoutFalseModel;
import com.telnedex.kitapyurdu.model.CheckoutModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.OptionModel;
import com.telnedex.kitapyurdu.model.TotalModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.shoppinglist.ShoppingListFragment;
import com.telnedex.kitapyurdu.utils.CartObserver;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.QuantityListener;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemBottomDecoration;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.popupInformation.PopupInformationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCartFragment extends LoginRequiredBaseFragment implements NewCartAdapter.NewCartAdapterListener, QuantityListener {
    /**
     * Static flags shared across all instances. `isHeaderRequested` stops the header lookup from
     * repeating until `refresh` clears it. `isRedirectToBack` and `isBuyItFromStore` are one-shot
     * signals that the next `refresh` consumes and resets.
     */
    public static boolean isHeaderRequested, isRedirectToBack, isBuyItFromStore;
    private RecyclerView recyclerViewCartList;
    private NewCartAdapter adapter;
    private CartInfoAdapter cartInfoAdapter;
    private TextView textViewTotalPrice, textViewTotalProduct, textViewPointsRewardTitle, textViewPointsRewardText, totalCountBottomText;
    /**
     * Counts single-item removals and moves to the shopping list, capped at 2. Once it reaches 2,
     * the removal dialog also offers the bulk actions. `refresh` resets it to 0.
     */
    private byte deletedCount = 0;
    /**
     * `header` holds either a routed URL or the HTML/URL description from the information
     * endpoint, and the adapter renders it as the header row. `productCount` is the cart count as
     * text, left empty for a zero count so the title omits the number.
     */
    private String header = "",
            productCount = "";
    /**
     * `isCartFetched` is cleared when a cart request starts and set when it succeeds;
     * `setItemList` shows products only while it is true. `isScrollToTop` is set when the selected
     * cart changes, and the adapter observer consumes it once.
     */
    private boolean isCartFetched = false,
            isScrollToTop = false;
    private View localProgress,
            lnConfirmBasketContainer,
            pointRewardContainer,
            freeCargoButtonContainer,
            contentTotals,
            btnContinue;
    /**
     * Latest parsed cart. It is null while a cart request is in flight, and it is handed to the
     * checkout screens when the user continues.
     */
    private CartModel cartModel;
    private ImageView imageViewCollapse;

    public static NewCartFragment newInstance() {
        NewCartFragment fragment = new NewCartFragment();
        fragment.ignoreLastHappenedAlert();
        return fragment;
    }

    /**
     * Acts only once `isInitFragment` is set, because every step touches views bound in
     * `onViewCreated`. It first empties the list, title and cached cart. Next it handles a pending
     * order-complete screen, which must come first so the redirect flag is neutralised. It then
     * takes exactly one branch: back, store purchase, or cart load. Finally it hides the confirm
     * bar and totals and resets the removal counter.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            localProgress.setVisibility(View.VISIBLE);
            isScrollToTop = false;
            productCount = "";
            cartModel = null;
            isHeaderRequested = false;
            header = "";
            // Empties the list straight away so stale products don't show while the new request
            // runs.
            adapter.setItemList("", null);
            setHeaderText();
            // A completed order parked in `StaticVariables` is shown on the home tab, then cleared
            // so it opens only once.
            if (StaticVariables.getOrderCompleteFragment() != null) {
                navigator().switchTab(MainActivity.INDEX_HOME);
                navigator().openFragment(StaticVariables.getOrderCompleteFragment());
                StaticVariables.setOrderCompleteFragment(null);
                // The order is placed: no redirect back, which would pop the order-complete screen
                // before its view (which also clears the flag) is created by the pending commit.
                isRedirectToBack = false;
            }
            if (isRedirectToBack) {
                isRedirectToBack = false;
                navigator().back();
            } else if (isBuyItFromStore) {
                isBuyItFromStore = false;
                isRedirectToBack = true;
                ChooseVirtualBillingAddressFragment chooseVirtualBillingAddressFragment = ChooseVirtualBillingAddressFragment.newInstance(true, null);
                navigator().openFragment(chooseVirtualBillingAddressFragment);
            } else {
                cartLoginControl();
            }
            lnConfirmBasketContainer.setVisibility(View.GONE);
            contentTotals.setVisibility(View.GONE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            deletedCount = 0;
        }
    }

    /**
     * Changes the navigation bar only when this fragment is on top, so a background refresh can't
     * overwrite another screen's bar. With `productCount` "3" the title uses the with-count
     * string; with "" it uses the plain one. The text button opens the shopping list.
     */
    private void setHeaderText() {
        if (navigator().getCurrentFragment() instanceof NewCartFragment) {
            navigator().changeNavigationBar(NavigationBarType.SmallLogo_Text_TextButton, TextUtils.isEmpty(productCount) ? getString(R.string.my_cart) : getString(R.string.my_cart_with_count, productCount), getString(R.string.my_shopping_list), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingListFragment fragment = ShoppingListFragment.newInstance();
                    navigator().openFragment(fragment);
                }
            });
        }
    }

    /**
     * Lets other screens arm the one-shot back redirect that the next `refresh` consumes.
     */
    public static void setIRedirectToBack(boolean redirectToBack) {
        isRedirectToBack = redirectToBack;
    }

    /**
     * A logged-out user gets the login dialog and no cart request is sent.
     */
    private void cartLoginControl() {
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog();
        } else {
            requestCart();
        }
    }

    /**
     * The request is queued behind pending work on the list's message queue. The callback is built
     * inside the posted runnable, so its constructor clears `isCartFetched` and `cartModel` only
     * when the request actually starts.
     */
    private void requestCart() {
        recyclerViewCartList.post(() -> {
            GetCartCallback callback = new GetCartCallback(getBaseActivity(), this, localProgress);
            KitapyurduREST.getServiceInterface().getCart().enqueue(callback);
        });
    }

    /**
     * Its constructor clears the fetched flag and the cart, so `setHeader` and
     * `freeCargoButtonClicked` skip the stale cart while the request runs.
     */
    private class GetCartCallback extends KitapyurduFragmentCallback {
        public GetCartCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress, true);

            isCartFetched = false;
            cartModel = null;
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);

            cartModel = new Gson().fromJson(json, CartModel.class);
        }

        @Override
        public void onFail(Integer code, String error, JsonElement json) {
            super.onFail(code, error, json);
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            if (!hasError) {
                // An empty success body becomes an empty `CartModel`, so `setItemList` can
                // dereference it and show the zero-count state.
                if (cartModel == null) cartModel = new CartModel();

                isCartFetched = true;
                // The list is filled before the header lookup. The lookup returns immediately once
                // a header has been loaded since the last refresh.
                setItemList();

                requestHeader();
            } else {
                // On failure the retry action simply issues the whole cart request again.
                showRetryAlertWithBack(errorMessage, () -> {
                    requestCart();
                });
            }
        }

        /**
         * The same pattern holds in every callback here: after a re-login, the original request is
         * repeated with the saved arguments.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            requestCart();
        }
    }

    /**
     * Looks up the `cart_header` information key. A non-empty URL is routed to a full path and
     * applied directly. Otherwise a non-empty information id triggers an HTML fetch, which sets
     * the header and the flag on success. If both are empty, nothing happens and the flag stays
     * false, so the next cart load tries again.
     */
    private void requestHeader() {
        if (isHeaderRequested) {
            return;
        }

        InformationController.getInstance().getInformationIdByKey(
                getBaseActivity(),
                null,
                "cart_header",
                (informationKey, url, informationId) -> {
                    if (!TextUtils.isEmpty(url)) {
                        isHeaderRequested = true;
                        NewCartFragment.this.header = WebViewUtils.routeToFullPath(url);

                        setHeader();
                    } else {
                        if (!TextUtils.isEmpty(informationId)) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("information_id", informationId);
                            params.put("is_html", "1");

                            GetInformationCallBack callBack = new GetInformationCallBack(getBaseActivity(), this);
                            KitapyurduREST.getServiceInterface().getInformation(params).enqueue(callBack);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    /**
     * Binds every view used later and builds both adapters. The cart adapter reports row actions
     * back through this fragment's listener methods.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        localProgress = view.findViewById(R.id.progress);
        textViewTotalPrice = view.findViewById(R.id.textViewTotalPrice);
        lnConfirmBasketContainer = view.findViewById(R.id.lnConfirmBasketContainer);
        textViewTotalProduct = view.findViewById(R.id.textViewTotalProduct);
        pointRewardContainer = view.findViewById(R.id.pointRewardContainer);
        textViewPointsRewardTitle = view.findViewById(R.id.textViewPointsRewardTitle);
        textViewPointsRewardText = view.findViewById(R.id.textViewPointsRewardText);
        freeCargoButtonContainer = view.findViewById(R.id.freeCargoButtonContainer);
        contentTotals = view.findViewById(R.id.contentTotals);
        imageViewCollapse = view.findViewById(R.id.imageViewCollapse);
        btnContinue = view.findViewById(R.id.btnContinue);
        totalCountBottomText = view.findViewById(R.id.totalCountBottomText);

        adapter = new NewCartAdapter(getContext(), this, getBaseActivity());

        // Whether this button is enabled is decided by `isAvailableContinue` after each cart load.
        btnContinue.setOnClickListener(v -> {
            requestCartCheckout();
        });

        recyclerViewCartList = view.findViewById(R.id.recyclerViewCartList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewCartList.setHasFixedSize(true);
        recyclerViewCartList.addItemDecoration(new SpacesItemBottomDecoration(0));
        recyclerViewCartList.setLayoutManager(layoutManager);
        recyclerViewCartList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCartList.setAdapter(adapter);
        try {
            // Disable change animations for item updates
            ((DefaultItemAnimator) recyclerViewCartList.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception ignore) {
        }

        // Second list, showing the subtotal rows that `setTotalsContent` filters out of the cart
        // totals.
        RecyclerView recyclerViewTotal = view.findViewById(R.id.recyclerViewTotal);
        cartInfoAdapter = new CartInfoAdapter(getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewTotal, getContext(), RecyclerViewUtils.Direction.vertical, 5, cartInfoAdapter);
        view.findViewById(R.id.freeCargoButton).setOnClickListener(v -> {
            freeCargoButtonClicked();
        });
        view.findViewById(R.id.totalCollapse).setOnClickListener(v -> {
            totalCollapseButtonClicked();
        });

        // Any scroll state change hides the adapter's premium popup.
        recyclerViewCartList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                adapter.hidePremiumPopup();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // `onChanged` fires only for whole-dataset notifications. The scroll is posted so it runs
        // after the new layout, and the flag is cleared so the jump to the top happens once per
        // cart switch.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                recyclerViewCartList.post(() -> {
                    if (isScrollToTop) {
                        recyclerViewCartList.scrollToPosition(0);
                        isScrollToTop = false;
                    }
                });
            }
        });
    }

    /**
     * Toggles the totals panel. The arrow points up when the panel is collapsed and down when it
     * is expanded. `refresh` always returns it to collapsed.
     */
    private void totalCollapseButtonClicked() {
        if (contentTotals.getVisibility() == View.VISIBLE) {
            contentTotals.setVisibility(View.GONE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
        } else {
            contentTotals.setVisibility(View.VISIBLE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_down_arrow_v2);
        }
    }

    /**
     * Toasts the free-shipping text only when a cart is loaded and the text is non-empty. The
     * button's container is visible only for free-shipping carts.
     */
    private void freeCargoButtonClicked() {
        if (cartModel != null && !TextUtils.isEmpty(cartModel.getTextFreeShipping())) {
            showToast(cartModel.getTextFreeShipping());
        }
    }

    /**
     * Asks the server whether the cart may go to checkout. The callback picks the next screen or
     * shows the blocking options.
     */
    private void requestCartCheckout() {
        CartCheckoutCallback cartCheckoutCallback = new CartCheckoutCallback(getBaseActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().cartCheckout().enqueue(cartCheckoutCallback);
    }

    private class CartCheckoutCallback extends KitapyurduFragmentCallback {
        public CartCheckoutCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);
            // When no total carries the `reward` code, the funnel history records
            // `funnelLastPayWithPoint` as false before navigating on.
            if (!isHasRewardProducts()) {
                navigator().putFunnelHistoryItem("funnelLastPayWithPoint", "false");
            }
            CheckoutModel checkoutModel = new Gson().fromJson(json, CheckoutModel.class);
            // All-virtual or book-donation orders skip delivery: the funnel history is cleared and
            // the virtual billing screen opens with the current cart. Any other result, including
            // an unparsable body, goes to delivery options.
            if (checkoutModel != null && (checkoutModel.getAllProductAreVirtual() || checkoutModel.getBookDonationOrder())) {
                navigator().clearFunnelHistory();
                ChooseVirtualBillingAddressFragment chooseVirtualBillingAddressFragment = ChooseVirtualBillingAddressFragment.newInstance(false, cartModel);
                navigator().openFragment(chooseVirtualBillingAddressFragment);
            } else {
                DeliveryOptionsFragment deliveryOptionsFragment = DeliveryOptionsFragment.newInstance(false, cartModel);
                navigator().openFragment(deliveryOptionsFragment);
            }
        }

        /**
         * A failure body may carry a header, a title and options. Non-empty options become a
         * choice dialog; otherwise, or if parsing throws, the raw error is shown as an alert.
         */
        @Override
        public void onFail(Integer code, String error, JsonElement json) {
            super.onFail(code, error, json);
            try {
                CheckoutFalseModel checkoutModel = new Gson().fromJson(json, CheckoutFalseModel.class);
                if (checkoutModel != null && !ListUtils.isEmpty(checkoutModel.getOptions())) {
                    showOptions(checkoutModel.getHeader(), checkoutModel.getTitle(), checkoutModel.getOptions());
                } else {
                    showSimpleAlert(error, getString(R.string.info));
                }
            } catch (Exception ignore) {
                showSimpleAlert(error, getString(R.string.info));
            }
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            if (hasError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }
    }

    @Override
    public void showCartToast(String message) {
        showToast(message);
    }

    /**
     * Fetches an information entry by id and shows its description in a popup, with
     * `localProgress` as the progress view.
     */
    @Override
    public void showInformation(String id) {
        GetInformationModalCallBack getInformationModalCallBack = new GetInformationModalCallBack(getBaseActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().getInformation(id).enqueue(getInformationModalCallBack);
    }

    private class GetInformationModalCallBack extends KitapyurduFragmentCallback {

        public GetInformationModalCallBack(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);
            InformationModel data = new Gson().fromJson(json, InformationModel.class);
            showPopupInformation(data.getDescription());
        }

        @Override
        public void onFail(Integer code, String error, JsonElement json) {
            super.onFail(code, error, json);
            showToast(error);
        }
    }

    /**
     * The flag is sent as "1" or "0". The counter goes up when the request is sent, not when it
     * succeeds. Example: after the second removal the counter reads 2, so the next removal dialog
     * gains the two bulk buttons. A replay after login also increments it, but it never passes 2.
     */
    @Override
    public void cartToWishList(String key, String siblingQuantity, boolean isActive) {
        localProgress.setVisibility(View.VISIBLE);
        CartToWishListCallback callback = new CartToWishListCallback(getBaseActivity(), this, key, siblingQuantity, isActive);
        KitapyurduREST.getServiceInterface().cartToWishList(key, siblingQuantity, isActive ? "1" : "0").enqueue(callback);
        if (deletedCount < 2)
            deletedCount++;
    }

    /**
     * Opens a number picker with this fragment as its `QuantityListener`; the chosen value comes
     * back through the quantity callbacks below.
     */
    @Override
    public void selectQuantity(int position, CartProductModel model) {
        TelnedexUtils.showNumberPicker(getActivity(), this, position, model);
    }

    /**
     * A zero quantity opens the removal confirmation instead of sending a zero-quantity update.
     */
    @Override
    public void requestQuantity(int quantity, CartProductModel model) {
        if (quantity == 0) {
            removeProduct(model);
        } else {
            quantitySelected(quantity, model);
        }
    }

    @Override
    public void onClickProductImage(CartProductModel model) {
        navigator().openProductDetail(model.getProductID(), "", model.isPointsCatalog());
    }

    /**
     * Builds the removal dialog: move to the shopping list, delete, and, once `deletedCount` is 2,
     * the bulk move and bulk delete. Decline comes last with no action, so it only closes the
     * dialog.
     */
    @Override
    public void removeProduct(CartProductModel model) {
        List<ButtonActionModel> buttons = new ArrayList<>();
        buttons.add(new ButtonActionModel(getString(R.string.remove_and_add_to_shopping_list), () -> {
            cartToWishList(model.getKey(), model.getSiblingQuantity(), model.isActive());
        }));
        buttons.add(new ButtonActionModel(getString(R.string.delete), () -> {
            removeProductFromBasket(model.getKey(), model.getSiblingQuantity());
        }));
        if (deletedCount >= 2) {
            buttons.add(new ButtonActionModel(getString(R.string.cart_add_to_shopping_list_all), () -> {
                allCartToWishList();
            }));
            buttons.add(new ButtonActionModel(getString(R.string.cart_delete_all), () -> {
                removeAllFromBasket();
            }));
        }
        buttons.add(new ButtonActionModel(getString(R.string.decline), null));
        showAlertIfVisible(() -> {
            navigator().showAlert(
                    getString(R.string.info),
                    getString(R.string.are_you_sure_remove_product_from_basket),
                    buttons,
                    true,
                    -1,
                    true);
        });
    }

    @Override
    public void onClickSpecialCampaign(String url) {
        navigator().openFragment(InformationWebviewFragment.newInstance(url, "", null, null, null));
    }

    /**
     * The filter change goes through `CartActionsCallback`, whose completion reloads the cart with
     * the filter applied.
     */
    @Override
    public void onFilterSelected(String filterType) {
        localProgress.setVisibility(View.VISIBLE);
        CartFilterSelectedCallback callback = new CartFilterSelectedCallback(getBaseActivity(), this, filterType);
        KitapyurduREST.getServiceInterface().cartFilter(filterType).enqueue(callback);
    }

    /**
     * `CartSelectedCallback` marks the cart as switched, so success scrolls the list to the top
     * and notifies `CartObserver`.
     */
    @Override
    public void onCartSelected(String cartType) {
        localProgress.setVisibility(View.VISIBLE);
        CartSelectedCallback callback = new CartSelectedCallback(getBaseActivity(), this, cartType);
        KitapyurduREST.getServiceInterface().changeSelectedCart(cartType).enqueue(callback);
    }

    /**
     * A null selection means the create-cart dialog. With type "0" and no selection, it shows a
     * message and stops. The save button passes the typed name to `cartAction`, which creates or
     * renames depending on the selection. For an existing cart the input is prefilled with its
     * title.
     */
    @Override
    public void cartListActionClicked(CartSelectionModel selectionModel, String type) {
        if (selectionModel == null && type.equals("0")) {
            showSimpleAlert("Yeni sepet ekleyebilmeniz için sepetinizde ürün bulunmalıdır!");
            return;
        }

        List<ButtonActionModel> buttons = new ArrayList<>();
        buttons.add(new ButtonActionModel("Kaydet", new ButtonActionModel.InputActionListener() {
            @Override
            public void onProgress(String value, String tag) {
                cartAction(selectionModel, value);
            }
        }, ButtonActionModel.ButtonType.prime, ""));
        boolean isTitleVisible;
        String title;
        if (selectionModel != null) {
            isTitleVisible = true;
            // Deletion takes two steps through one listener. The first press (empty tag) opens a
            // confirmation whose delete button reuses this listener with tag `deleteCartConfirm`.
            // That second call deletes the cart by its selection value.
            buttons.add(new ButtonActionModel("Sepeti Sil", new ButtonActionModel.InputActionListener() {
                @Override
                public void onProgress(String value, String tag) {
                    if ("deleteCartConfirm".equals(tag)) {
                        deleteCart(selectionModel.getValue());
                    } else {
                        List<ButtonActionModel> confirmButtons = new ArrayList<>();
                        confirmButtons.add(new ButtonActionModel("Sil", this, ButtonActionModel.ButtonType.cancel, "deleteCartConfirm"));
                        confirmButtons.add(new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, ""));
                        showAlertIfVisible(() -> {
                            navigator().showAlert(
                                    "Sepeti silmek istiyor musun?",
                                    "Sepeti sildiğinizde ürünler Varsayılan sepetine taşınır. Silmek istediğinize emin misiniz?",
                                    confirmButtons,
                                    false,
                                    false,
                                    true);
                        });
                    }
                }
            }, ButtonActionModel.ButtonType.cancel, ""));
            // The existing cart's name is wrapped in bold tags inside the dialog text.
            title = "<b>" + selectionModel.getTitle() + "</b> isimli sepeti silebilir veya ismini değiştirebilirsin.";
        } else {
            isTitleVisible = false;
            title = "Yeni Sepet Ekle";
        }
        buttons.add(new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, ""));
        showAlertIfVisible(() -> {
            navigator().showAlert("",
                    title,
                    buttons,
                    false,
                    isTitleVisible,
                    true,
                    true,
                    "Sepet İsmi",
                    selectionModel == null ? "" : selectionModel.getTitle(),
                    App.ROBOTO_REGULAR,
                    false);
        });
    }

    /**
     * Takes a JSON string from the cart web content and dispatches on `type`. `open-webview`
     * routes `webview_url`; `redirect-to-cart` reloads; `error` with a message shows an OK alert;
     * `confirm` shows a two-button alert. Other types are ignored. A missing `type` is logged as
     * an unknown event. Malformed JSON, or a required key missing for `getString`, throws
     * `JSONException`, which is logged.
     */
    @Override
    public void webViewAction(String type) {
        try {
            JSONObject obj = new JSONObject(type);
            if (!obj.isNull("type")) {
                type = obj.getString("type");
                if (type.equals("open-webview")) {
                    String url = obj.getString("webview_url");
                    new URLConverter(getBaseActivity(), url).convert();
                } else if ("redirect-to-cart".equals(type)) {
                    requestCart();
                } else if (type.equals("error") && !obj.isNull("message")) {
                    String message = obj.getString("message");
                    navigator().showAlert("",
                            message,
                            false,
                            getString(R.string.ok),
                            null);
                } else if (type.equals("confirm")) {
                    String title = obj.getString("title");
                    String message = obj.getString("message");
                    String buttonText = obj.getString("button_text");
                    String endPoint = obj.getString("endpoint");
                    // Example: a `confirm` with an empty `button_text` gets the OK label. Its
                    // button calls the `endpoint` through `requestCartOptions`.
                    navigator().showAlert(title,
                            message,
                            false,
                            getString(R.string.decline),
                            null,
                            TextUtils.isEmpty(buttonText) ? getString(R.string.ok) : buttonText,
                            new BaseActivity.ProgressListener() {
                                @Override
                                public void onProgress() {
                                    // `requestCartOptions` changes `localProgress`, and Android
                                    // views may only be touched on the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestCartOptions(endPoint);
                                        }
                                    });
                                }
                            },
                            false);
                }
            } else {
                CrashLogger.getInstance().sendLogEventInfo("CART UNKNOWN EVENT");
            }
        } catch (JSONException exception) {
            CrashLogger.getInstance().sendLogEventInfo("CART JSON CAST ERROR");
        }
    }

    /**
     * Base for the cart-change callbacks; subclass constructors set the two flags. Success toasts
     * the server message and copies `selectedCartChanged` into `isScrollToTop`, so other actions
     * clear a stale value. Removals and cart switches also notify `CartObserver`. Completion
     * reloads the cart whether or not the request failed, so the list always returns to server
     * state.
     */
    private class CartActionsCallback extends KitapyurduFragmentCallback {
        protected boolean isRemoveAction, selectedCartChanged;

        public CartActionsCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);

            showToast(message);
            isScrollToTop = selectedCartChanged;
            if (isRemoveAction || selectedCartChanged) {
                CartObserver.getInstance().cartChanged();
            }
        }

        @Override
        public void onFail(Integer code, String error, JsonElement json) {
            super.onFail(code, error, json);

            showSimpleAlert(error, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            if (hasError) showSimpleAlert(errorMessage, getString(R.string.warning));

            requestCart();
        }
    }

    /**
     * Keeps the product key, sibling quantity and active flag so the move can be replayed after
     * login. It counts as a removal for `CartObserver`.
     */
    private class CartToWishListCallback extends CartActionsCallback {
        private final String key, siblingQuantity;
        private final boolean isActive;

        public CartToWishListCallback(BaseActivity activity, BaseFragment fragment, String key, String siblingQuantity, boolean isActive) {
            super(activity, fragment);

            this.key = key;
            this.siblingQuantity = siblingQuantity;
            isRemoveAction = true;
            this.isActive = isActive;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            cartToWishList(key, siblingQuantity, isActive);
        }
    }

    /**
     * Keeps the filter type so the filter request can be replayed after login.
     */
    private class CartFilterSelectedCallback extends CartActionsCallback {
        private final String filterType;

        public CartFilterSelectedCallback(BaseActivity activity, BaseFragment fragment, String filterType) {
            super(activity, fragment);

            this.filterType = filterType;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            onFilterSelected(filterType);
        }
    }

    /**
     * Keeps the cart type for the login replay and marks the request as a cart switch.
     */
    private class CartSelectedCallback extends CartActionsCallback {
        private final String cartType;

        public CartSelectedCallback(BaseActivity activity, BaseFragment fragment, String cartType) {
            super(activity, fragment);

            this.cartType = cartType;
            selectedCartChanged = true;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            onCartSelected(cartType);
        }
    }

    /**
     * Uses the plain base callback with neither flag set, so success only toasts and reloads. No
     * login replay exists for this request.
     */
    private void deleteCart(String cartId) {
        CartActionsCallback callback = new CartActionsCallback(getBaseActivity(), NewCartFragment.this);
        KitapyurduREST.getServiceInterface().deleteCart(cartId).enqueue(callback);
    }

    /**
     * Keeps the selection and the typed name so create or rename can be replayed after login.
     */
    private class CartAddEditCallback extends CartActionsCallback {
        private final String cartName;
        private final CartSelectionModel cartSelectionModel;

        public CartAddEditCallback(BaseActivity activity, BaseFragment fragment, CartSelectionModel cartSelectionModel, String cartName) {
            super(activity, fragment);
            this.cartName = cartName;
            this.cartSelectionModel = cartSelectionModel;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            cartAction(cartSelectionModel, cartName);
        }
    }

    /**
     * A null selection creates a new cart with the given name. Otherwise the selection's value
     * identifies the cart to rename.
     */
    private void cartAction(CartSelectionModel cartSelectionModel, String cartName) {
        localProgress.setVisibility(View.VISIBLE);
        CartAddEditCallback callback = new CartAddEditCallback(getBaseActivity(), NewCartFragment.this, cartSelectionModel, cartName);
        if (cartSelectionModel == null) {
            KitapyurduREST.getServiceInterface().createNewCart(cartName).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().updateCart(cartSelectionModel.getValue(), cartName).enqueue(callback);
        }
    }

    private class ActiveChangeCallback extends CartActionsCallback {
        private final CartProductModel model;

        public ActiveChangeCallback(BaseActivity activity, BaseFragment fragment, CartProductModel model) {
            super(activity, fragment);

            this.model = model;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            activeChange(model);
        }
    }

    /**
     * Toggles selection while keeping the quantity: an active product sends "0" and an inactive
     * one sends "1". `quantitySelected` sends the current state unchanged instead.
     */
    @Override
    public void activeChange(CartProductModel model) {
        localProgress.setVisibility(View.VISIBLE);
        ActiveChangeCallback callback = new ActiveChangeCallback(getBaseActivity(), this, model);
        KitapyurduREST.getServiceInterface().updateProduct(
                model.getKey(),
                model.getQuantity(),
                model.getSiblingQuantity(),
                model.isActive() ? "0" : "1").enqueue(callback);
    }

    /**
     * Runs only while the fragment is attached, since the converter needs the hosting activity.
     * The tapped request's URL is routed through `URLConverter`.
     */
    @Override
    public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (isAdded()) {
            new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
        }
    }

    /**
     * The same attachment check applies, here with a plain URL string.
     */
    @Override
    public void openUrl(String url) {
        if (isAdded()) {
            new URLConverter(getBaseActivity(), url).convert();
        }
    }

    /**
     * Keeps the key and sibling quantity so the deletion can be replayed after login. It counts as
     * a removal.
     */
    private class RemoveProductCallback extends CartActionsCallback {
        private final String key, siblingQuantity;

        public RemoveProductCallback(BaseActivity activity, BaseFragment fragment, String key, String siblingQuantity) {
            super(activity, fragment);

            this.key = key;
            this.siblingQuantity = siblingQuantity;
            isRemoveAction = true;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            removeProductFromBasket(key, siblingQuantity);
        }
    }

    /**
     * Increments the removal counter when sent, capped at 2, as in `cartToWishList`.
     */
    private void removeProductFromBasket(String key, String siblingQuantity) {
        localProgress.setVisibility(View.VISIBLE);
        RemoveProductCallback callback = new RemoveProductCallback(getBaseActivity(), this, key, siblingQuantity);
        KitapyurduREST.getServiceInterface().removeProduct(key, siblingQuantity).enqueue(callback);
        if (deletedCount < 2)
            deletedCount++;
    }

    /**
     * Bulk-delete callback. It counts as a removal and replays after login.
     */
    private class RemoveAllProductCallback extends CartActionsCallback {

        public RemoveAllProductCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment);

            isRemoveAction = true;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            removeAllFromBasket();
        }
    }

    /**
     * Reachable from the removal dialog only once `deletedCount` is 2.
     */
    private void removeAllFromBasket() {
        localProgress.setVisibility(View.VISIBLE);
        RemoveAllProductCallback callback = new RemoveAllProductCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().removeAllProduct().enqueue(callback);
    }

    /**
     * Bulk move-to-shopping-list callback. It counts as a removal and replays after login.
     */
    private class CartAllToWishListCallback extends CartActionsCallback {

        public CartAllToWishListCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment);

            isRemoveAction = true;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            allCartToWishList();
        }
    }

    private void allCartToWishList() {
        localProgress.setVisibility(View.VISIBLE);
        CartAllToWishListCallback callback = new CartAllToWishListCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().allCartToWishList().enqueue(callback);
    }

    /**
     * After a fetch it fills the list and updates the title and cart badge. A count of 0 gives an
     * empty `productCount` and hides the confirm bar; a count of 4 gives "4" and shows the bar,
     * totals and continue state. Before a fetch, only the header row is given to the adapter.
     */
    private void setItemList() {
        if (isCartFetched) {
            adapter.setItemList(header, cartModel);
            productCount = (cartModel.getCount().toString().equals("0")) ? "" : cartModel.getCount().toString();
            navigator().setCartCount(cartModel.getCount());
            setHeaderText();
            if (cartModel.getCount() > 0) {
                lnConfirmBasketContainer.setVisibility(View.VISIBLE);
                setTotalsContent();
                isAvailableContinue();
            } else {
                lnConfirmBasketContainer.setVisibility(View.GONE);
            }
        } else {
            adapter.setItemList(header, null);
        }
    }

    /**
     * Example: totals with codes `sub_total`, `product_reward` and `total` put only `sub_total`
     * into the totals list. The reward row then shows "Title:" and its text. A later
     * `product_reward` replaces an earlier one. Without a server-sent product-count text, a local
     * sentence is built with the "N adet" part in bold.
     */
    private void setTotalsContent() {
        totalCountBottomText.setText("(" + cartModel.getCount() + ")");
        textViewTotalPrice.setText(cartModel.getTotalPrice());
        if (!TextUtils.isEmpty(cartModel.getTextProductCount())) {
            textViewTotalProduct.setText(TelnedexUtils.fromHtml(cartModel.getTextProductCount()));
        } else {
            textViewTotalProduct.setText("Sepetinizde " + cartModel.getCount() + " adet seçili ürün bulunmaktadır.");
            TextViewUtils.setBoldText(textViewTotalProduct, cartModel.getCount() + " adet", R.color.black, getContext());
        }
        List<TotalModel> totalModels = new ArrayList<>();
        TotalModel rewardModel = null;
        for (TotalModel totalModel : cartModel.getTotals()) {
            if (totalModel.getCode().equals("product_reward")) {
                rewardModel = totalModel;
            } else if (!totalModel.getCode().equals("total")) {
                totalModels.add(totalModel);
            }
        }
        cartInfoAdapter.setTotals(totalModels);
        if (rewardModel != null) {
            pointRewardContainer.setVisibility(View.VISIBLE);
            textViewPointsRewardTitle.setText(rewardModel.getTitle() + ":");
            textViewPointsRewardText.setText(rewardModel.getText());
        } else {
            pointRewardContainer.setVisibility(View.GONE);
        }
        if (cartModel.isFreeShipping()) {
            freeCargoButtonContainer.setVisibility(View.VISIBLE);
        } else {
            freeCargoButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Checkout available gives the orange, enabled button; unavailable gives the grey, disabled
     * one. With no cart loaded, the button is left as it was.
     */
    private void isAvailableContinue() {
        if (cartModel != null && cartModel.isCheckoutAvailable()) {
            btnContinue.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dark_orange_fill_radius3));
            btnContinue.setEnabled(true);
        } else if (cartModel != null && !cartModel.isCheckoutAvailable()) {
            btnContinue.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_grey_9_fill_radius3));
            btnContinue.setEnabled(false);
        }
    }

    /**
     * Keeps the quantity and product so the update can be replayed after login.
     */
    private class UpdateQuantityProductCallback extends CartActionsCallback {
        private final int quantity;
        private final CartProductModel product;

        public UpdateQuantityProductCallback(BaseActivity activity, BaseFragment fragment, int quantity, CartProductModel product) {
            super(activity, fragment);

            this.quantity = quantity;
            this.product = product;
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            quantitySelected(quantity, product);
        }
    }

    /**
     * The quantity goes as a decimal string and the product's current active state is sent as is.
     */
    @Override
    public void quantitySelected(int quantity, CartProductModel model) {
        localProgress.setVisibility(View.VISIBLE);
        UpdateQuantityProductCallback callback = new UpdateQuantityProductCallback(getBaseActivity(), this, quantity, model);
        KitapyurduREST.getServiceInterface().updateProduct(
                model.getKey(),
                "" + quantity,
                model.getSiblingQuantity(),
                model.isActive() ? "1" : "0").enqueue(callback);
    }

    /**
     * Matches the code `reward` after HTML-to-text conversion, a different code from the
     * `product_reward` that `setTotalsContent` pulls out. It returns false when no cart or no
     * totals are loaded.
     */
    private boolean isHasRewardProducts() {
        if (cartModel != null && cartModel.getTotals() != null) {
            for (TotalModel totalModel : cartModel.getTotals()) {
                if (TelnedexUtils.fromHtml(totalModel.getCode()).toString().equals("reward")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The message is reduced to plain text. Each option becomes a button that calls its target
     * endpoint; an option with an empty target only closes the dialog.
     */
    private void showOptions(String header, String message, List<OptionModel> options) {
        final String messageText = TelnedexUtils.fromHtml(message).toString();
        List<ButtonActionModel> buttons = new ArrayList<>();
        for (OptionModel optionModel : options) {
            buttons.add(new ButtonActionModel(optionModel.getText(), () -> {
                if (!TextUtils.isEmpty(optionModel.getTarget())) {
                    requestCartOptions(optionModel.getTarget());
                }
            }));
        }
        buttons.add(new ButtonActionModel(getString(R.string.decline), null));
        showAlertIfVisible(() -> navigator().showAlert(header,
                        messageText,
                        buttons,
                        true,
                        -1,
                        true));
    }

    /**
     * Calls a server-supplied endpoint path, taken from checkout options or a web `confirm`
     * action.
     */
    private void requestCartOptions(String endPoint) {
        localProgress.setVisibility(View.VISIBLE);
        CartOptionsCallback cartOptionsCallback = new CartOptionsCallback(getBaseActivity(), this, endPoint);
        KitapyurduREST.getServiceInterface().mobileEndpoint(endPoint).enqueue(cartOptionsCallback);
    }

    /**
     * Success toasts the message, or the generic success title when it is empty, and notifies
     * `CartObserver`. As in `CartActionsCallback`, completion reloads the cart even after a
     * failure.
     */
    private class CartOptionsCallback extends KitapyurduFragmentCallback {
        private final String target;

        public CartOptionsCallback(BaseActivity activity, BaseFragment fragment, String target) {
            super(activity, fragment, true);
            this.target = target;
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);

            showToast(TextUtils.isEmpty(message) ? getString(R.string.success_title) : message);
            CartObserver.getInstance().cartChanged();
        }

        @Override
        public void onFail(Integer code, String error, JsonElement json) {
            super.onFail(code, error, json);
            showSimpleAlert(error);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            requestCartOptions(target);
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            if (hasError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
            requestCart();
        }
    }

    /**
     * Fetches the header as HTML; a description that is a URL is first prepared for loading.
     * `isHeaderRequested` is set only on a successful completion, so a failed fetch is retried on
     * the next cart load.
     */
    private class GetInformationCallBack extends KitapyurduFragmentCallback {

        public GetInformationCallBack(BaseActivity activity, Fragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);

            InformationModel model = (InformationModel) ConverterUtils.jsonElementToModel(json, InformationModel.class);

            header = model.getDescription();

            if (TelnedexUtils.isUrl(header)) {
                header = WebViewUtils.prepareUrlForLoad(header);
            }

            setHeader();
        }

        @Override
        public void onFail(Integer code, String error, JsonElement json) {
            super.onFail(code, error, json);
        }

        @Override
        public void onComplete(boolean hasError) {
            super.onComplete(hasError);

            if (!hasError) {
                isHeaderRequested = true;
            }
        }
    }

    /**
     * Links tapped in the popup go through this fragment's `shouldOverrideUrlLoading`, so they are
     * routed like cart web links. The popup's button is ignored.
     */
    private void showPopupInformation(String description) {
        PopupInformationFragment popupInformationFragment = PopupInformationFragment.newInstance("", description, new PopupInformationFragment.PopupInformationFragmentListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                NewCartFragment.this.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void popupInformationButtonClicked() {
                //ignore
            }
        });
        navigator().showFragment(popupInformationFragment, PopupInformationFragment.TAG);
    }

    /**
     * Skipped while no cart is loaded, for example when the header arrives during a reload. The
     * stored `header` is then applied by the next `setItemList`.
     */
    private void setHeader() {
        if (cartModel != null && adapter != null) {
            adapter.setHeader(header);
        }
    }
}
