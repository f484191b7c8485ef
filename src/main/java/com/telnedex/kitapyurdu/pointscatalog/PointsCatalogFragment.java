/*
 * Shows the points catalog as a product list and puts the customer's point balance into the
 * navigation bar title. Each load sends a fixed points-catalog query, optionally merged with
 * filter selections. onProductListLoaded stores the balance returned with the products and redraws
 * the title. A banner child fragment is placed into its frame when the view is created.
 */
package com.telnedex.kitapyurdu.pointscatalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.FilterResponseModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.viewComponents.banner.PointsBannerFragment;

import java.util.HashMap;
import java.util.Map;

public class PointsCatalogFragment extends ProductListFragment {

    public static PointsCatalogFragment newInstance() {
        PointsCatalogFragment instance = new PointsCatalogFragment();
        instance.type = ProductListFragment.ListType.POINTS_CATALOG.name();

        return instance;
    }

    /**
     * Balance text from the last response; while it is empty or null, the title has no suffix.
     */
    private String points;

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment){
            refreshNavigation();
        }
    }

    private void refreshNavigation() {
        // The bar is updated only while a points catalog is the navigator's current fragment. For
        // example, with points "120" the title becomes the catalog string followed by " (120)".
        if (navigator().getCurrentFragment() instanceof PointsCatalogFragment) {
            String currentTitle = getString(R.string.points_catalog);
            String title;
            if (!TextUtils.isEmpty(points)) {
                title = currentTitle + " (" + points + ")";
            } else {
                title = currentTitle;
            }
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_points_catalog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PointsBannerFragment pointsBannerFragment = PointsBannerFragment.newInstance();
        // A failed child transaction is logged and skipped, and the list still loads without the
        // banner.
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.pointsBannerFrame, pointsBannerFragment, TAG);
            transaction.commit();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void getProductList() {
        showProgress();
        // The callback is handed a lambda that repeats this same request.
        ProductListCallback callback = new ProductListCallback((BaseActivity) getActivity(), this, () -> getProductList());
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(getOptions()))
                .enqueue(callback);
    }

    private Map<String, String> getOptions() {
        // Example: page 2 with no search or delivery point sends filter_points_catalog=1, page=2,
        // limit=20, plus the inherited sort and order values. Search text and delivery point id
        // are added only when non-empty.
        Map<String, String> options = new HashMap<>();
        options.put("filter_points_catalog", "1");
        options.put("page", "" + paging.currentPage);
        options.put("limit", "20");
        options.put("sort", getSortParameter());
        options.put("order", getOrderParameter());

        if (!TextUtils.isEmpty(filterSearch)) {
            options.put("filter_search", filterSearch);
        }

        if (!TextUtils.isEmpty(filterDeliveryPointId)) {
            options.put("filter_buy_it_from_store_stock_shipping_company_id", filterDeliveryPointId);
        }
        return options;
    }


    @Override
    public void getProductList(FilterResponseModel filterResponseModel) {
        // Filter selections are layered on the base query, so the catalog flag and paging are
        // kept, and the repeat lambda reuses the same filter model.
        isFilter = true;
        Map<String, String> options = getOptions();
        Map<String, String> filterOptions = addFilterOptions(options, filterResponseModel);
        showProgress();
        ProductListCallback callback = new ProductListCallback((BaseActivity) getActivity(), this, () -> getProductList(filterResponseModel));
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(filterOptions))
                .enqueue(callback);
    }

    @Override
    protected void onProductListLoaded(JsonElement data) {
        // Each response overwrites the stored balance before the title is redrawn.
        String newPoints = data.getAsJsonObject().get("text_customer_points").getAsString();
        points = newPoints;
        refreshNavigation();
    }
}
