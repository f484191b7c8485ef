/*
 * Shows the user's cart: it fetches the cart from the REST service, builds product rows through
 * CartAdapter into a LinearLayout, and builds a totals table. The shared state is cartModel. The
 * get-cart and cart-action callbacks overwrite it, it is saved as JSON across recreation, and it
 * is redrawn by setCart and updateView. Quantity changes, deletes and moves to the wish list go
 * through CartActionsCallback, which then fetches the cart again. Checkout goes through
 * CartCheckoutCallback. If checkout fails with server options, choosing one runs a request whose
 * success fetches the cart again with confirmBasket set, so checkout is tried once more.
 */
package com.telnedex.kitapyurdu.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.CartModel;
import com.telnedex.kitapyurdu.model.CartProductModel;
import com.telnedex.kitapyurdu.model.CheckoutModel;
import com.telnedex.kitapyurdu.model.OptionModel;
import com.telnedex.kitapyurdu.model.TotalModel;
import com.telnedex.kitapyurdu.order.BillingAddressFragment;
import com.telnedex.kitapyurdu.order.OrderAddressFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.shoppinglist.ShoppingListFragment;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.QuantityListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CartFragment extends LoginRequiredBaseFragment implements QuantityListener, View.OnClickListener, CartAdapter.CartAdapterListener {

    public static final String TAG = "CartFragment";

    /**
     * Compared with equals against the boxed error code in GetCartCallback.onFail. A code of 3
     * means the cart is empty rather than a general failure.
     */
    public static final Integer ERROR_EMPTY = 3;

    private CartAdapter adapter;

    private RelativeLayout cartContentLayout;
    private TableLayout priceTable;
    private LinearLayout productList;

    TextView label;
    View progress;

    private TextView messageText, textWarning;
    private CartModel cartModel;

    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        fragment.ignoreLastHappenedAlert();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_cart, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.confirmBasketButton).setOnClickListener(this);
        textWarning = view.findViewById(R.id.warningText);
        label = view.findViewById(R.id.countLabel);
        progress = view.findViewById(R.id.progress);

        // The progress view gets an opaque background and is raised above its siblings, so it
        // covers the cart while a request runs.
        progress.setBackgroundColor(getResources().getColor(R.color.gray_light));
        TelnedexUtils.bringToFront(progress);

        // The fragment serves three roles for the adapter: the click target, the quantity listener
        // and the campaign listener.
        adapter = new CartAdapter(this, this, getContext(), getActivity(), this);

        cartContentLayout = view.findViewById(R.id.cartContentLayout);
        messageText = view.findViewById(R.id.messageText);
        priceTable = view.findViewById(R.id.priceTable);
        productList = view.findViewById(R.id.productList);

        // A restored cart is drawn by setCart right away without a network call. Gson writes a
        // null cartModel as "null", which reads back as null, so nothing is drawn in that case.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG)) {
            cartModel = new Gson().fromJson(savedInstanceState.getString(TAG), CartModel.class);
        }

        setCart();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAG, new Gson().toJson(cartModel));
    }

    @Override
    public void refresh() {
        super.refresh();

        // The navigation bar is set up and the cart is loaded only when the base class marks this
        // fragment as initialised.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.TextButton_Text_TextButton,
                    getString(R.string.my_shopping_list),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShoppingListFragment fragment = ShoppingListFragment.newInstance();
                            navigator().openFragment(fragment);
                        }
                    },
                    getString(R.string.my_cart),
                    null,
                    null);
            // Old rows and totals are cleared before the fetch, so stale content is not shown
            // while loading.
            removeView();
            cartLoginControl();
        }
    }

    private void cartLoginControl() {
        if (navigator().isLoginPrefsEmpty())
            navigator().showLoginRequiredDialog();
        else {
            // The content layout is made visible before the response arrives. GetCartCallback
            // hides it again through showMessage if the cart turns out to be empty.
            getCart(false);
            showCartContent();
        }

    }

    private void showCartContent() {

        // Does nothing until onViewCreated has bound the views.
        if (cartContentLayout != null && messageText != null) {
            cartContentLayout.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
        }
    }

    private void getCart(boolean confirmBasket) {
        KitapyurduFragmentCallback cartCallback = new GetCartCallback((BaseActivity) getActivity(), CartFragment.this, progress, confirmBasket);
        KitapyurduREST.getServiceInterface().getCart().enqueue(cartCallback);
    }

    @Override
    public void quantitySelected(View v, int quantity) {

        // v is the overflow button whose tag CartAdapter.getView set to the product. The sibling
        // value is sent as text together with the new quantity.
        CartProductModel product = (CartProductModel) v.getTag();
        String cartKey = product.getKey();
        String siblingCartKeyStr = "" + product.getSiblingQuantity();

        String quantityStr = "" + quantity;
        setProductQuantity(cartKey, quantityStr, siblingCartKeyStr);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBasketButton:
                confirmBasket();
                break;
        }
    }

    void itemClicked(String productId, Boolean isPointsProduct) {
        navigator().openProductDetail(productId, "", isPointsProduct);
    }

    /**
     * The position indexes the adapter's current list, which is the list last given to
     * setItemList.
     */
    void shoppingClicked(int position) {
        String cartKey = adapter.getItem(position).getKey();
        String siblingCartKey = adapter.getItem(position).getSiblingQuantity();

        cartToWishList(cartKey, siblingCartKey);
    }

    void deleteClicked(int position) {
        String cartKey = adapter.getItem(position).getKey();
        String siblingCartKey = adapter.getItem(position).getSiblingQuantity();
        removeProductFromBasket(cartKey, siblingCartKey);

    }

    /**
     * A null message hides the warning. Any other value, including the success message of a cart
     * fetch, is shown.
     */
    private void setWarningText(String warningNumber){
        if (warningNumber != null){
            textWarning.setTypeface(App.MUSEO_700);
            textWarning.setText(warningNumber);
            textWarning.setVisibility(View.VISIBLE);
        }else {
            textWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the cart content with a single message. showCartContent reverses this.
     */
    private void showMessage(String message) {
        messageText.setTypeface(App.MUSEO_700);
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        cartContentLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing while cartModel is null, for example before the first fetch or after a restore
     * with no saved cart.
     */
    private void setCart() {
        if (cartModel != null) {
            progress.setVisibility(View.GONE);
            updateView();
        }
    }

    public void removeView() {
        productList.removeAllViews();
        priceTable.removeAllViews();
        label.setText("");
    }

    /**
     * Each total code is HTML-decoded before being compared with "reward". Missing totals count as
     * having no reward products.
     */
    private boolean isHasRewardProducts() {
        if (cartModel != null && cartModel.getTotals() != null) {
            for (TotalModel total : cartModel.getTotals()) {
                if (TelnedexUtils.fromHtml(total.getCode()).toString().equals("reward"))
                    return true;
            }
        }

        return false;
    }

    /**
     * Rebuilds every product row from scratch on each call, because the rows live in a
     * LinearLayout rather than an adapter-backed list. It then rebuilds one totals row per
     * TotalModel. The count label is written only when the count is non-zero; otherwise it keeps
     * whatever text it had, and removeView is what clears it.
     */
    public void updateView() {
        adapter.setItemList(cartModel.getProducts());
        productList.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, productList);
            productList.addView(v);
        }

        priceTable.removeAllViews();
        for (TotalModel total : cartModel.getTotals()) {
            View row = getLayoutInflater().inflate(R.layout.component_total_table_row, priceTable, false);

            TextView labelText = row.findViewById(R.id.label);
            TextView valueText = row.findViewById(R.id.value);

            labelText.setTypeface(App.MUSEO_100);
            valueText.setTypeface(App.MUSEO_700);

            labelText.setText(TelnedexUtils.fromHtml(total.getTitle() + ": "));
            valueText.setText(TelnedexUtils.fromHtml(total.getText()));

            priceTable.addView(row);
        }
        if (cartModel != null){
            if (cartModel.getCount() != 0) {
                label.setTypeface(App.MUSEO_700);
                label.setText(getString(R.string.count_product_addition, cartModel.getCount()));
            }
        }
    }

    /**
     * Dialog items are the option texts in list order, so the tapped index maps straight back to
     * its OptionModel.
     */
    private void showOptions(String message, final List<OptionModel> optionList) {
        CharSequence[] stringOptions = new CharSequence[optionList.size()];
        int i = 0;
        for (OptionModel option : optionList) {
            stringOptions[i++] = option.getText();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);
        final CartFragment cartFragment = this;
        builder.setItems(stringOptions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String optionUrl = optionList.get(which).getTarget();
                KitapyurduFragmentCallback optionsCallback = new CartOptionsCallback((BaseActivity) getActivity(), cartFragment, progress);
                // The two known target paths are matched by exact string. Any other target closes
                // the dialog without sending a request.
                if ("mobile/cart/removePcProducts".equals(optionUrl)) {
                    KitapyurduREST.getServiceInterface().removePcProducts().enqueue(optionsCallback);
                } else if ("mobile/cart/removeProducts".equals(optionUrl)) {
                    KitapyurduREST.getServiceInterface().removeProducts().enqueue(optionsCallback);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void setProductQuantity(String cartKey, String quantity, String siblingCartKey) {

        KitapyurduFragmentCallback callback = new CartActionsCallback((BaseActivity) getActivity(), CartFragment.this, progress);
        KitapyurduREST.getServiceInterface().updateProduct(cartKey, quantity, siblingCartKey).enqueue(callback);
    }

    private void confirmBasket() {

        KitapyurduFragmentCallback callback = new CartCheckoutCallback((BaseActivity) getActivity(), CartFragment.this, progress);
        KitapyurduREST.getServiceInterface().cartCheckout().enqueue(callback);

    }

    private void cartToWishList(String cartKey, String cartSiblingKey) {
        KitapyurduFragmentCallback callback = new CartActionsCallback((BaseActivity) getActivity(), CartFragment.this, progress);
        KitapyurduREST.getServiceInterface().cartToWishList(cartKey, cartSiblingKey).enqueue(callback);
    }

    public void removeProductFromBasket(String cartKey, String cartSiblingKey) {
        KitapyurduFragmentCallback callback = new CartActionsCallback((BaseActivity) getActivity(), CartFragment.this, progress);
        KitapyurduREST.getServiceInterface().removeProduct(cartKey, cartSiblingKey).enqueue(callback);
    }

    @Override
    public void showCampaignToast(String message) {
        showToast(message);
    }

    /**
     * Used for the per-product actions. The response body is parsed as a CartModel, and then the
     * full cart is fetched again. That fetch is what redraws the rows, because setItemList alone
     * does not touch the views already added.
     */
    private class CartActionsCallback extends KitapyurduFragmentCallback {

        public CartActionsCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement responseBody) {
            super.onSuccess(message, responseBody);

            cartModel = new Gson().fromJson(responseBody, CartModel.class);
            getCart(false);
            Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            adapter.setItemList(cartModel.getProducts());
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // The cart is fetched again after a failure as well, so the screen matches the
            // server's state.
            showSimpleAlert(message, "");
            getCart(false);
        }
    }

    private class CartCheckoutCallback extends KitapyurduFragmentCallback {

        public CartCheckoutCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement responseBody) {
            super.onSuccess(message, responseBody);
            // The funnel flag is set to "false" only when the cart's totals contain no reward
            // entry.
            if(!isHasRewardProducts())
                navigator().putFunnelHistoryItem("funnelLastPayWithPoint", "false");
            CheckoutModel checkoutModel = new Gson().fromJson(responseBody, CheckoutModel.class);
            // An all-virtual cart clears the funnel history and goes straight to the billing
            // address screen with true. Any other cart, or an empty body, goes to the order
            // address screen.
            if (checkoutModel != null && checkoutModel.getAllProductAreVirtual()) {
                navigator().clearFunnelHistory();
                BillingAddressFragment billingAddressFragment = BillingAddressFragment.newInstance(true);
                navigator().openFragment(billingAddressFragment);
            } else {
                OrderAddressFragment orderAddressFragment = OrderAddressFragment.newInstance();
                navigator().openFragment(orderAddressFragment);
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // Options are shown only when the error data is a JSON object with an "options"
            // member. Any other failure gets a plain alert.
            if (data.isJsonObject() && !data.isJsonNull() && data.getAsJsonObject().has("options")) {
                // The anonymous TypeToken subclass keeps the generic ArrayList<OptionModel> type,
                // so Gson can build typed elements.
                Type optionsType = new TypeToken<ArrayList<OptionModel>>() {
                }.getType();
                List<OptionModel> optionList = new Gson().fromJson(data.getAsJsonObject().getAsJsonArray("options"), optionsType);
                showOptions(message, optionList);
            } else {
                showSimpleAlert(message, "");
            }
        }

    }

    /**
     * confirmBasket records whether a successful fetch should go straight on to checkout.
     */
    private class GetCartCallback extends KitapyurduFragmentCallback {

        private final boolean confirmBasket;

        public GetCartCallback(BaseActivity activity, BaseFragment fragment, View progressView, boolean confirmBasket) {
            super(activity, fragment, progressView, true);
            this.confirmBasket = confirmBasket;
        }

        @Override
        public void onSuccess(String message, JsonElement responseBody) {
            super.onSuccess(message, responseBody);
            // The server message from a successful fetch becomes the warning banner, and a null
            // message hides it.
            setWarningText(message);
            Gson gson = new Gson();
            cartModel = gson.fromJson(responseBody, CartModel.class);
            // A null cart or an empty product list is treated as an empty cart: the empty message
            // is shown and the navigator's cart badge is removed.
            if (cartModel != null && !ListUtils.isEmpty(cartModel.getProducts())) {
                navigator().setCartCount(cartModel.getCount());
                setCart();
                // This is true only for fetches started by CartOptionsCallback, so checkout is
                // retried after the server has applied the chosen option.
                if (confirmBasket)
                    confirmBasket();
            } else {
                showMessage(getString(R.string.cart_empty));
                navigator().removeCartCount();
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // Only the empty-cart code changes the screen here. Other failures are left to the
            // base callback.
            if (errorCode.equals(ERROR_EMPTY)) {
                showMessage(message);
                navigator().removeCartCount();
            }

        }

        /**
         * After a login made through this callback, the cart is fetched again for the newly
         * logged-in user.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getCart(false);
        }

        @Override
        public void onComplete(boolean success, String errorMessage) {
            super.onComplete(success, errorMessage);
            if (success) {
                showRetryAlertWithBack(errorMessage, (dialogInterface, i) -> getCart(false));
            }
        }
    }

    private class CartOptionsCallback extends KitapyurduFragmentCallback {

        public CartOptionsCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement responseBody) {
            super.onSuccess(message, responseBody);
            // Fetches the cart again with confirmBasket set, which chains back into confirmBasket
            // once the cart has loaded.
            getCart(true);
        }
    }
}
