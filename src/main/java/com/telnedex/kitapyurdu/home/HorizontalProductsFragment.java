/*
 * Shows one horizontal row of small product thumbnails loaded from the Kitapyurdu REST service.
 * onViewCreated picks the request from the arguments. With no type it asks for a plain list by id.
 * With a type it builds a manufacturer or publisher request, varied by the in-stock value, the
 * points-catalog flag (or its marker in href) and a publisher filter. Every request ends in
 * ProductListCallback, which parses the reply and tells the ProductRequestListener which
 * HorizontalProductType succeeded. It then adds one clickable ImageView per product to the
 * container, while a failure shows the message label and an alert instead.
 */
package com.telnedex.kitapyurdu.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalProductsFragment extends BaseFragment {
    public static final String TAG = "HorizontalProductsFragment";
    /**
     * Argument key for the list type; it is compared with ProductListFragment.ListType names, and
     * when it is missing or null onViewCreated makes the plain list request.
     */
    public static final String TYPE = "type";
    private static final String LIST_ID = "listId";
    private static final String HREF = "href";
    private static final String SORT = "sort";
    private static final String ORDER = "order";

    private LinearLayout container;
    /**
     * Only the value "1" turns on in-stock filtering; any other value, including this default "0",
     * sends requests without it. This field and the three below are kept only on the instance, not
     * in the arguments bundle, so a fragment rebuilt from its arguments falls back to these
     * defaults.
     */
    private String filterInStock = "0";
    private boolean filterPointsCatalog;
    private String filterPublisherId = "";
    private ProductRequestListener productRequestListener;
    private HorizontalProductType horizontalProductType;

    /**
     * Plain-list variant: it puts only LIST_ID, so getType returns null and onViewCreated calls
     * getList.
     */
    public static HorizontalProductsFragment newInstance(String listId, String filterInStock) {
        HorizontalProductsFragment fragment = new HorizontalProductsFragment();
        fragment.filterInStock = filterInStock;

        Bundle arguments = new Bundle();
        arguments.putString(LIST_ID, listId);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Puts every key even when its value is null, so the getters' containsKey checks pass and they
     * return the stored value, which may itself be null; a null type still leads to getList.
     */
    public static HorizontalProductsFragment newInstance(String listId, String sort, String order, String type, String href, String filterInStock) {
        HorizontalProductsFragment fragment = new HorizontalProductsFragment();
        fragment.filterInStock = filterInStock;

        Bundle arguments = new Bundle();
        arguments.putString(LIST_ID, listId);
        arguments.putString(SORT, sort);
        arguments.putString(ORDER, order);
        arguments.putString(TYPE, type);
        arguments.putString(HREF, href);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Builds on the six-argument factory, then sets the listener, the row type and the
     * points-catalog and publisher filters. Only fragments made here have a listener, and without
     * one ProductListCallback never fills the row.
     */
    public static HorizontalProductsFragment newInstance(String listId, String sort, String order, String type,
                                                         String href, String filterInStock, ProductRequestListener productRequestListener, HorizontalProductType horizontalProductType, boolean filterPointsCatalog, String filterPublisherId) {
        HorizontalProductsFragment fragment = newInstance(listId, sort, order, type, href, filterInStock);
        fragment.productRequestListener = productRequestListener;
        fragment.horizontalProductType = horizontalProductType;
        fragment.filterPointsCatalog = filterPointsCatalog;
        fragment.filterPublisherId = filterPublisherId;
        return fragment;
    }

    private String getListId() {
        return getArguments().getString(LIST_ID);
    }

    /**
     * Returns null when the key was never put, as with the two-argument factory.
     */
    private String getSort() {
        return getArguments().containsKey(SORT) ? getArguments().getString(SORT) : null;
    }

    private String getOrder() {
        return getArguments().containsKey(ORDER) ? getArguments().getString(ORDER) : null;
    }

    private String getType() {
        return getArguments().containsKey(TYPE) ? getArguments().getString(TYPE) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horizontal_products, container, false);
    }

    /**
     * The container must be bound before any request starts, because the callback adds the
     * thumbnails to it; the type argument then decides which family of request is sent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.container = (LinearLayout) view.findViewById(R.id.container);
        if (getType() == null) {
            getList();
        } else {
            getCategorizedList();
        }
    }

    /**
     * Adds to what the container already holds and never clears it, so each call appends one
     * ImageView per product in list order. An exception at any product stops the loop there and
     * keeps the images already added; it is only logged.
     */
    private void setListView(List<ProductModel> products) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        try {
            for (final ProductModel productModel : products) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_image_small, container, false);
                Log.i("Thumb", productModel.getThumb() + "");
                imageView.setContentDescription(productModel.getName());
                // The thumbnail URL is rewritten to a width that a TelnedexUtils helper derives
                // from the base value 70 and the activity.
                String imageUrl = TelnedexUtils.getNewImageUrlByWidth(productModel.getThumb(), TelnedexUtils.getNewImageWidthByDensityAndConnectionType(getActivity(), 70));
                Picasso.get().load(imageUrl).into(imageView);
                // Captures the loop's product, so each image opens its own product detail, passing
                // an empty second argument and the fragment's points-catalog flag.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productId = productModel.getProductID().toString();
                        navigator().openProductDetail(productId, "", filterPointsCatalog);
                    }
                });
                container.addView(imageView);
            }
        } catch (Exception ex) {
            Log.e("BINGO", ex.getStackTrace() + "");
        }
    }

    /**
     * Does nothing; the row is requested only once, from onViewCreated.
     */
    @Override
    public void refresh() {

    }

    private void setList(List<ProductModel> products) {
        setListView(products);
    }

    /**
     * Requests the list by id with the paging values 0 and 20, passing the in-stock value as it
     * is.
     */
    private void getList() {
        BaseActivity activity = (BaseActivity) getActivity();
        ProductListCallback productListCallback = new ProductListCallback(activity, this);
        KitapyurduREST.getServiceInterface().getProductList(getListId(), 0, 20, filterInStock).enqueue(productListCallback);
    }

    private void getCategorizedList() {
        BaseActivity activity = (BaseActivity) getActivity();
        ProductListCallback productListCallback = new ProductListCallback(activity, this);

        // Points-catalog branch: entered when the flag is set or the href argument contains
        // filter_points_catalog=true. These requests pass true, and add the in-stock value only
        // when it is "1". A type that matches neither manufacturer nor publisher sends no request
        // in either branch, so the row stays empty.
        if (filterPointsCatalog || (getParamString(HREF) != null && getParamString(HREF).contains("filter_points_catalog=true"))) {
            if (getType().equals(ProductListFragment.ListType.MANUFACTURER_SORT_ORDER.name())) {
                if ("1".equals(filterInStock)) {
                    KitapyurduREST.getServiceInterface().getManufacturerProductList(getListId(), getSort(), getOrder(),
                            0, 20, true, filterInStock).enqueue(productListCallback);
                } else {
                    KitapyurduREST.getServiceInterface().getManufacturerProductList(getListId(), getSort(), getOrder(),
                            0, 20, true).enqueue(productListCallback);
                }
            } else if (getType().equals(ProductListFragment.ListType.PUBLISHER_SORT_ORDER.name())) {
                if ("1".equals(filterInStock)) {
                    KitapyurduREST.getServiceInterface().getPublisherProductList(getListId(), getSort(), getOrder(),
                            0, 20, true, filterInStock).enqueue(productListCallback);
                } else {
                    KitapyurduREST.getServiceInterface().getPublisherProductList(getListId(), getSort(), getOrder(),
                            0, 20, true).enqueue(productListCallback);
                }
            }
        } else {
            if (getType().equals(ProductListFragment.ListType.MANUFACTURER_SORT_ORDER.name())) {
                requestGetManufacturerProductList(productListCallback);
            } else if (getType().equals(ProductListFragment.ListType.PUBLISHER_SORT_ORDER.name())) {
                if ("1".equals(filterInStock)) {
                    KitapyurduREST.getServiceInterface().getPublisherProductList(getListId(), getSort(), getOrder(),
                            0, 20, filterInStock).enqueue(productListCallback);
                } else {
                    KitapyurduREST.getServiceInterface().getPublisherProductList(getListId(), getSort(), getOrder(),
                            0, 20).enqueue(productListCallback);
                }
            }
        }
    }

    /**
     * Picks one of four manufacturer calls from two tests: whether in-stock is "1", and whether
     * filterPublisherId is empty. For example, in-stock "0" with publisher id "12" goes to
     * getManufacturerFilterPublisherProductList, while "1" with "12" passes both values to
     * getManufacturerProductList.
     */
    private void requestGetManufacturerProductList(ProductListCallback productListCallback) {
        if ("1".equals(filterInStock)) {
            if (TextUtils.isEmpty(filterPublisherId)) {
                KitapyurduREST.getServiceInterface().getManufacturerProductList(getListId(), getSort(), getOrder(),
                        0, 20, filterInStock).enqueue(productListCallback);
            } else {
                KitapyurduREST.getServiceInterface().getManufacturerProductList(getListId(), getSort(), getOrder(),
                        0, 20, filterInStock, filterPublisherId).enqueue(productListCallback);
            }
        } else {
            if (TextUtils.isEmpty(filterPublisherId)) {
                KitapyurduREST.getServiceInterface().getManufacturerProductList(getListId(), getSort(), getOrder(),
                        0, 20).enqueue(productListCallback);
            } else {
                KitapyurduREST.getServiceInterface().getManufacturerFilterPublisherProductList(getListId(), getSort(), getOrder(),
                        0, 20, filterPublisherId).enqueue(productListCallback);
            }
        }
    }

    /**
     * Implemented by the host to learn that the row of the given HorizontalProductType received
     * products.
     */
    public interface ProductRequestListener {
        void successRequest(HorizontalProductType horizontalProductType);
    }

    /**
     * Inner class, so productRequestListener and horizontalProductType come from the fragment that
     * created it, while the products go to the fragment that the base callback returns from
     * getFragment.
     */
    public class ProductListCallback extends KitapyurduFragmentCallback {

        public ProductListCallback(BaseActivity activity, HorizontalProductsFragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String apiName, JsonElement dataElement) {
            super.onSuccess(apiName, dataElement);
            HorizontalProductsFragment fragment = (HorizontalProductsFragment) getFragment();

            Gson gson = new Gson();
            ProductListDataModel productListDataModel = gson.fromJson(dataElement, ProductListDataModel.class);

            // Null data or an empty product list ends here with no listener call and no message.
            // When there are products, the listener is told before the images are added.
            if (productListDataModel != null && !ListUtils.isEmpty(productListDataModel.getProducts())) {
                if (productRequestListener != null) {
                    productRequestListener.successRequest(horizontalProductType);
                    fragment.setList(productListDataModel.getProducts());
                }

            }
        }

        /**
         * Reads the fragment's current view to show the not-found text in the label with id
         * message, then shows the server's description as an alert.
         */
        @Override
        public void onFail(Integer errorCode, String alertDesc, JsonElement errorElement) {
            super.onFail(errorCode, alertDesc, errorElement);
            HorizontalProductsFragment fragment = (HorizontalProductsFragment) getFragment();
            View view = fragment.getView();
            TextView noPruductLabel = (TextView) view.findViewById(R.id.message);
            noPruductLabel.setText(R.string.not_found_any_product_on_list);
            noPruductLabel.setVisibility(View.VISIBLE);
            showSimpleAlert(alertDesc, "");
        }
    }

    /**
     * Passed back to the listener so it can tell which row loaded.
     */
    public enum HorizontalProductType {
        NEW_PRODUCTS,
        BEST_SELLERS
    }
}
