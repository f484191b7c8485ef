/*
 * Static helpers that send add-to-cart, add-to-wishlist and add-to-favorites requests for a
 * product, each paired with a callback that shows the server's status message as a toast. Each
 * callback keeps the request's arguments. When onLoginSuccess is invoked, it sends the same
 * request again through the matching static helper, so the user's action completes after logging
 * in. The cart callback also stores the new cart count on the activity and rebuilds its options
 * menu.
 */
package com.telnedex.kitapyurdu.common;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AdjustLogger;

/**
 * Rest Api Utils
 */
public class ServiceUtils {

    /**
     * The class has only static members, so no instances are made.
     */
    private ServiceUtils() {
    }

    /**
     * add to cart callback
     */
    public static class AddToCartCallback extends KitapyurduFragmentCallback {

        /**
         * Kept so that onLoginSuccess can replay the request with the same product and catalog
         * flag.
         */
        private final String  productId;
        private final Boolean isPointsCatalog;

        public AddToCartCallback(BaseActivity super_activity, BaseFragment fragment, View progress, String productId, Boolean isPointsCatalog) {
            super(super_activity, fragment, progress);
            this.productId = productId;
            this.isPointsCatalog = isPointsCatalog;
        }

        @Override
        public void onSuccess(String status, JsonElement data) {
            super.onSuccess(status, data);
            // for adjust event
            AdjustLogger.sendAddToCartEvent(productId);

            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
            // Expects data to be a JSON object with an integer cart_count; a missing key makes get
            // return null and this line throw.
            getActivity().setCart(data.getAsJsonObject().get("cart_count").getAsInt());
            // Rebuilds the options menu so its items can reflect the new cart count.
            getActivity().supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Replays the add-to-cart request once login succeeds, using the progress view held by
            // the base callback.
            addToCart(getActivity(), getFragment(), progress, productId, isPointsCatalog);
        }

        @Override
        public void onFail(Integer error, String status, JsonElement data) {
            super.onFail(error, status, data);
            // A failure shows the server status for longer than a success toast does.
            Toast.makeText(getActivity(), status, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * add to shopping list callback
     */
    public static class AddToShopListCallback extends KitapyurduFragmentCallback {

        private final String productId;

        public AddToShopListCallback(BaseActivity super_activity, BaseFragment fragment, View progress, String productId) {
            super(super_activity, fragment, progress);
            this.productId = productId;
        }

        /**
         * Only shows a success toast; unlike AddToCartCallback, failures are left to the base
         * callback's handling.
         */
        @Override
        public void onSuccess(String status, JsonElement data) {
            super.onSuccess(status, data);

            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Resends the wishlist request with the same product after login.
            addToShoppingList(getActivity(), getFragment(), progress, productId);
        }
    }

    /**
     * add to favorites callback
     */
    public static class AddToFavoritesCallback extends KitapyurduFragmentCallback {

        private final String productId;

        public AddToFavoritesCallback(BaseActivity super_activity, BaseFragment fragment, View progress, String productId) {
            super(super_activity, fragment, progress);
            this.productId = productId;
        }

        @Override
        public void onSuccess(String status, JsonElement data) {
            super.onSuccess(status, data);

            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Resends the favorites request with the same product after login.
            addToFavorites(getActivity(), getFragment(), progress, productId);
        }
    }

    /**
     * add product to cart
     *
     * @param base_activity   base activity
     * @param fragment        fragment
     * @param progressView    progressbar
     * @param productId       product id
     * @param isPointsCatalog points catalog flag
     */
    public static void addToCart(BaseActivity base_activity, BaseFragment fragment, View progressView, String productId, Boolean isPointsCatalog) {
        // The callback is bound to the same arguments so it can resend this call after login.
        AddToCartCallback callback = new AddToCartCallback(base_activity, fragment, progressView, productId, isPointsCatalog);
        KitapyurduREST.getServiceInterface().addToCart(productId, null, isPointsCatalog).enqueue(callback);
    }

    /**
     * add product to shopping list
     *
     * @param base_activity base activity
     * @param fragment      fragment
     * @param progressView  progressbar
     * @param productId     product id
     */
    public static void addToShoppingList(BaseActivity base_activity, BaseFragment fragment, View progressView, String productId) {
        AddToShopListCallback callback = new AddToShopListCallback(base_activity, fragment, progressView, productId);
        KitapyurduREST.getServiceInterface().addWishListProduct(productId).enqueue(callback);
    }

    /**
     * add product to favorites
     *
     * @param base_activity base activity
     * @param fragment      fragment
     * @param progressView  progressbar
     * @param productId     product id
     */
    public static void addToFavorites(BaseActivity base_activity, BaseFragment fragment, View progressView, String productId) {
        AddToFavoritesCallback callback = new AddToFavoritesCallback(base_activity, fragment, progressView, productId);
        KitapyurduREST.getServiceInterface().addToFavorites(productId).enqueue(callback);
    }
}
