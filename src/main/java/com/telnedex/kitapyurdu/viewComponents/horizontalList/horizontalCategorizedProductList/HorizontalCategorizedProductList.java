/*
 * Fragment that shows a heading, a row of categories and a horizontal product list for the
 * selected category. It first loads a module definition for categorizedListValue; on success
 * initView selects the first subtitle, fills the category row and loads that category's products.
 * Product lists are read from AppLocalStorage under a key built from the query, or fetched and
 * then stored there. selectedSubtitle and pendingProductsCallback are shared state: the first
 * drives each product request and the view-all link, and the second marks the one product request
 * whose results may still update the screen.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategorizedProductList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.AppLocalStorage;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ModuleModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.SubTitleModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList.HorizontalProductListRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Kategorilere göre ürün listesini gösteren view
 */
public class HorizontalCategorizedProductList extends BaseHorizontalList implements CategoryListAdapter
        .OnCategoryClickListener, HorizontalProductListRecyclerAdapter.OnItemClickListener {


    /**
     * Null until the module request succeeds; requestProcess uses it to choose between loading
     * categories and loading products.
     */
    private ModuleModel moduleModel;
    private CategoryListAdapter categoriesAdapter;
    private HorizontalProductListRecyclerAdapter productAdapter;
    /**
     * Category whose products are shown; initView sets it to the first subtitle, and category taps
     * change it.
     */
    private SubTitleModel selectedSubtitle;
    private String categorizedListValue;

    public HorizontalCategorizedProductList() {
        // Required empty public constructor
    }

    /** categorizedListValue is the value sent to the module request. */
    public static HorizontalCategorizedProductList newInstance(String bookTitle, String categorizedListValue, int imageWidth, int marginBottom) {
        HorizontalCategorizedProductList fragment = new HorizontalCategorizedProductList();
        fragment.title = bookTitle;
        fragment.imageWidth = imageWidth;
        fragment.marginBottom = marginBottom;
        fragment.categorizedListValue = categorizedListValue;
        fragment.isTargetNetworkView = true;
        return fragment;
    }

    private boolean isRequestingCategories;
    /**
     * The latest product request; each ProductListCallback compares itself to this and stays
     * silent once a newer request or a cache hit has replaced it.
     */
    private ProductListCallback pendingProductsCallback;

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // Acts only when isInitFragment is set; starts again from the categories if the module
        // never loaded, otherwise reloads products for the current selection.
        if (isInitFragment) {
            requestProcess();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    private void requestProcess() {
        if (moduleModel == null) {
            requestSubTitles();
        } else {
            if (moduleModel != null) {
                requestProductList();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.categoriesRecyclerView.setVisibility(View.VISIBLE);
        this.categoriesAdapter = new CategoryListAdapter(this, getContext());
        this.productAdapter = new HorizontalProductListRecyclerAdapter(getContext(), this, imageWidth, 156, title);
        this.setCategoriesAdapter(categoriesAdapter);
        this.setAdapter(productAdapter);
        setHeight();
        // View all uses the URL of the category selected at tap time; before the categories load,
        // the tap does nothing.
        this.textViewAllClick.setOnClickListener(view1 -> {
            if (selectedSubtitle != null) {
                new URLConverter((BaseActivity) getActivity(), selectedSubtitle.getViewAllUrl()).convert();
            }
        });

        this.textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
    }

    /**
     * Yükseklik değerleri ayarlanır.
     */
    private void setHeight() {
        // Fixes the container at 233dp and the product row at 186dp, converted to pixels for this
        // screen; requestLayout then applies the new heights.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(this.getContext(), 233);
        this.getView().findViewById(R.id.recyclerViewList).getLayoutParams().height = ScreenUtils.dpToPx(this
                .getContext(), 186);
        viewListContainer.requestLayout();
    }

    /**
     * Kategorilerin isteği yapılır.
     */
    protected void requestSubTitles() {
        this.buttonRetry.setVisibility(View.GONE);
        isRequestingCategories = true;
        SubTitlesCallback subTitlesCallback = new SubTitlesCallback(getBaseActivity(), this,
                progressBar);
        // The module endpoint is called with the value given to newInstance, and SubTitlesCallback
        // handles the answer.
        KitapyurduREST.getServiceInterface().module(categorizedListValue).enqueue(subTitlesCallback);
    }

    /**
     * Ürünlerin ailt alta sıralandığı servisin request işlemi yapılır.
     * Daha sonra cache'e işlenir.
     */
    private void requestProductList() {
        // Nothing to load until initView or a category tap has picked a category.
        if (selectedSubtitle == null) {
            return;
        }

        // Cleared first so the previous category's products never stay on screen while the new
        // ones load.
        setProductList(new ArrayList<>());
        final Map<String, String> productListQueries = new HashMap<>();
        productListQueries.put("list_id", selectedSubtitle.getId());
        productListQueries.put("page", String.valueOf(0));
        productListQueries.put("filter_in_stock", String.valueOf(1));
        // Cache anahtarı: servis yolu ve boş olmayan sorgu değerleri
        String keyBuilder = "/product/getProductList - ";
        // Only pairs with a non-empty key and value are added, in HashMap iteration order; for
        // list_id 12 the key reads like "/product/getProductList - list_id:12, page:0,
        // filter_in_stock:1" with the pairs in whatever order the map yields.
        for (Map.Entry<String, String> entry : productListQueries.entrySet()) {
            String queryKey = entry.getKey();
            String queryValue = entry.getValue();
            if (!TextUtils.isEmpty(queryKey) && !TextUtils.isEmpty(queryValue)) {
                keyBuilder = keyBuilder + queryKey + ":" + queryValue + ", ";
            }
        }
        // Trims the trailing separator; if no pair was added, the prefix alone is the key.
        String key = keyBuilder.contains(", ") ? keyBuilder.substring(0, keyBuilder.lastIndexOf(", ")) : keyBuilder;
        Object productListResponse = AppLocalStorage.getInstance().getResponse(key);
        // A hit needs a non-empty List whose first element is a ProductModel; anything else,
        // including an empty cached list, leads to a network request.
        boolean isCacheExist = productListResponse != null && productListResponse instanceof List && !ListUtils.isEmpty(((List<SubTitleModel>) productListResponse)) && ((List) productListResponse).get(0) instanceof ProductModel;
        if (isCacheExist) {
            // Clearing the pending callback makes any request still running for an earlier
            // category ignore its result.
            pendingProductsCallback = null;
            setProductList((List<ProductModel>) ((List) productListResponse));
        } else {
            this.buttonRetry.setVisibility(View.GONE);
            ProductListCallback productsCallback = new ProductListCallback((BaseActivity) getActivity(), this, progressBar, key);
            // Recorded before enqueueing, so this callback is the only one allowed to update the
            // list.
            pendingProductsCallback = productsCallback;
            KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(productListQueries)).enqueue(productsCallback);
        }
    }

    /**
     * Gelen model başlık ayarlanır ve liste kontrol edilir.
     */
    private void initView() {
        if (moduleModel == null) {
            return;
        }
        // Retry is hidden here and shown again only when the module has no subtitles, which leaves
        // the category row empty.
        this.buttonRetry.setVisibility(View.GONE);
        this.textViewListTitle.setText(moduleModel.getHeadingTitle());
        if (moduleModel.getSubTitles().isEmpty()) {
            this.buttonRetry.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter's setCategoryList also highlights the first item, so fragment and adapter
        // start with the same selection.
        selectedSubtitle = moduleModel.getSubTitles().get(0);
        setCategoryList(moduleModel.getSubTitles());
        requestProductList();
    }

    /**
     * Seçilen kategoriye göre ürün listesi çekilir.
     */
    @Override
    public void onCategoryItemClick(SubTitleModel categoryModel) {
        // Ignored for the category already selected. The
        // adapter has already stored the clicked item as its own selection.
        if (categoryModel == null || selectedSubtitle.equals(categoryModel)) {
            return;
        }
        selectedSubtitle = categoryModel;
        // Redraws the row so the adapter's new selection shows as highlighted.
        categoriesAdapter.notifyDataSetChanged();
        requestProductList();
    }


    @Override
    public void onItemClick(String bookId) {
        navigator().openProductDetail(bookId, "", false);
    }

    /**
     * Kategori isteği yapılır.
     */
    @Override
    public void triggerNetworkRequest() {
        // Always starts from the category request, even when a module is already loaded, unlike
        // requestProcess.
        requestSubTitles();
    }

    private void setCategoryList(List<SubTitleModel> response) {
        categoriesAdapter.setCategoryList(response);
        categoriesAdapter.notifyDataSetChanged();
    }

    private void setProductList(List<ProductModel> response) {
        productAdapter.setItemList(response);
        productAdapter.notifyDataSetChanged();
    }

    private class SubTitlesCallback extends KitapyurduFragmentCallback {

        public SubTitlesCallback(final BaseActivity baseActivity, final Fragment baseFragment, final View v) {
            super(baseActivity, baseFragment, v, true);
        }

        @Override
        public void onSuccess(final String successMessage, final JsonElement data) {
            super.onSuccess(successMessage, data);
            // Marks the section as loaded before the module is parsed and shown by initView.
            isRequestSuccess = true;
            moduleModel = ConverterUtils.jsonElementToModel(data, ModuleModel.class);
            initView();
        }

        @Override
        public void onFail(final Integer errorCode, final String errorMessage, final JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            buttonRetry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(final boolean retry, final String status) {
            super.onComplete(retry, status);
            // The flag is cleared on completion whatever the outcome, and a retry result from the
            // base callback also brings back the retry button.
            isRequestingCategories = false;
            if (retry) {
                buttonRetry.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ProductListCallback extends KitapyurduFragmentCallback {

        /**
         * Cache key that requestProductList built for the exact query this callback serves.
         */
        private final String savedResponseKey;

        public ProductListCallback(final BaseActivity baseActivity, final BaseFragment baseFragment, final View v, String savedResponseKey) {
            super(baseActivity, baseFragment, v, true);

            this.savedResponseKey = savedResponseKey;
        }

        @Override
        public void onSuccess(final String successMessage, final JsonElement jsonElement) {
            super.onSuccess(successMessage, jsonElement);
            // A late response for an earlier category is dropped, so it cannot overwrite the list
            // now on screen.
            if (this != pendingProductsCallback) {
                return;
            }
            ProductListDataModel elements = ConverterUtils.jsonElementToModel(jsonElement, ProductListDataModel
                    .class);
            ArrayList<ProductModel> responseProducts = elements.getProducts();
            // An empty result shows retry and is not cached, so the next request for this category
            // goes to the network again.
            if (ListUtils.isEmpty(responseProducts)) {
                buttonRetry.setVisibility(View.VISIBLE);
                return;
            }
            setProductList(responseProducts);
            // Stored under the query key with a lifetime of 60 in the storage's own unit, so
            // requestProductList can serve this category from the cache next time.
            AppLocalStorage.getInstance().saveResponse(savedResponseKey, responseProducts, 60);
        }

        @Override
        public void onFail(final Integer errorCode, final String errorMessage, final JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            // Only the current request may show retry; failures of replaced requests stay silent.
            if (this == pendingProductsCallback) {
                buttonRetry.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onComplete(final boolean retry) {
            super.onComplete(retry);
            // A request overtaken by a later category click leaves the retry button alone.
            if (this != pendingProductsCallback) {
                return;
            }
            if (retry) {
                buttonRetry.setVisibility(View.VISIBLE);
            }
        }
    }
}
