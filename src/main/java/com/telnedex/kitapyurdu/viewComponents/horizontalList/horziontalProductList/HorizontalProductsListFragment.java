/*
 * Hosts one horizontal product row on top of BaseHorizontalList and fills it either from a list
 * passed in directly or from the REST product list fetched by list id. onViewCreated builds the
 * adapter, sizes the row, wires the "all" and retry buttons, then uses the given products if any,
 * else requests by list id when one is set. The request callback either hands the products to the
 * adapter or shows the retry button on an empty result, failure or error. The "all" button goes to
 * the listener when one was given, otherwise it opens the full list screen for this list id.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.QueryUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalProductsListFragment
        extends BaseHorizontalList
        implements HorizontalProductListRecyclerAdapter.OnItemClickListener {

    /**
     * Sent as list_id in the request and passed to ProductListFragment by the "all" button.
     */
    private String listId;
    /**
     * Set only by the list-based factory and takes priority over listId in onViewCreated.
     */
    private List<ProductModel> products;
    private HorizontalProductListRecyclerAdapter adapter;
    /**
     * True from the moment a request is sent until its onComplete runs.
     */
    private boolean requestProcessing;
    /**
     * Null when the list-id factory is used, in which case the "all" button opens
     * ProductListFragment itself.
     */
    private  HorizontalProductsListFragmentListener listener;
    private AuthorDetailFragment.HorizontalProductType productType;

    public HorizontalProductsListFragment() {
    }

    public static HorizontalProductsListFragment newInstance(String title, String listId, int imageWidth, int imageHeight,
                                                             int marginBottom) {
        // Values are kept in fields and in arguments. A fragment re-created by the system
        // through the empty constructor reads them back in onCreate.
        HorizontalProductsListFragment fragment = new HorizontalProductsListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("listId", listId);
        args.putInt("imageWidth", imageWidth);
        args.putInt("imageHeight", imageHeight);
        args.putInt("marginBottom", marginBottom);
        fragment.setArguments(args);
        fragment.title = title;
        fragment.listId = listId;
        fragment.imageWidth = imageWidth;
        fragment.imageHeight = imageHeight;
        fragment.marginBottom =marginBottom;
        return fragment;
    }

    /**
     * Nothing here goes into the arguments, so on re-creation onCreate finds no arguments and
     * products, listener and productType are not restored.
     */
    public static HorizontalProductsListFragment newInstance(String title, List<ProductModel> list, int imageWidth, int imageHeight,
                                                             int marginBottom, HorizontalProductsListFragmentListener hplcfListener,
                                                             AuthorDetailFragment.HorizontalProductType productType) {
        HorizontalProductsListFragment fragment = new HorizontalProductsListFragment();
        fragment.title = title;
        fragment.products = list;
        fragment.imageHeight = imageHeight;
        fragment.imageWidth = imageWidth;
        fragment.marginBottom =marginBottom;
        fragment.listener = hplcfListener;
        fragment.productType = productType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are absent for the list-based factory, and the fields set there are kept as
        // they are.
        if (args != null) {
            title = args.getString("title");
            listId = args.getString("listId");
            imageWidth = args.getInt("imageWidth");
            imageHeight = args.getInt("imageHeight");
            marginBottom = args.getInt("marginBottom");
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // isInitFragment is inherited; the list is requested again only when it is set.
        if (isInitFragment){
            requestProductList();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Built here and not in the constructor, since it needs getContext and the sizes and title
        // restored in onCreate.
        adapter = new HorizontalProductListRecyclerAdapter(getContext(), this, imageWidth, imageHeight, title);
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);

        setDynamicHeight();
        initAllButton();
        initRetryButton();
        if (!ListUtils.isEmpty(products)) {
            setList(products);
        } else if (!TextUtils.isEmpty(listId)) {
            requestProductList();
        }
    }

    private void setDynamicHeight() {
        // The row is 30 dp taller than the images, so imageHeight 150 gives 180 dp in pixels.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), imageHeight + 30);
        viewListContainer.requestLayout();
    }

    private void initAllButton() {
        textViewAllClick.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickAllButton(productType);
            } else {
                navigator().openFragment(ProductListFragment.newInstance(listId, ProductListFragment.ListType.LIST, "", title));
            }
        });
        // Read as the row title followed by the localized "all" string.
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    private void initRetryButton() {
        // Leads to retryClickedHomeSection, which here only runs the base class version.
        buttonRetry.setOnClickListener(view -> retryClickedHomeSection());
        buttonRetry.setText(getString(R.string.get_products));
    }

    private void requestProductList() {
        // Hiding retry first keeps it out of view while the call is in flight; the callback shows
        // it again on an empty result, failure or error.
        requestProcessing = true;
        buttonRetry.setVisibility(View.GONE);

        Map<String, String> queries = new HashMap<>();
        queries.put("list_id", listId);
        // Always asks for the first page, with a limit configured per list id, and only products
        // in stock.
        queries.put("page", "" + 0);
        queries.put("limit", "" + ConfigUtils.getHomePageProductListLimit(listId));
        queries.put("filter_in_stock", "1");

        // The hosting activity must be a BaseActivity, or the cast throws.
        ProductListCallback productListCallback = new ProductListCallback((BaseActivity) getActivity(), this);
        // QueryUtils.getClearedQueries receives the map before it is sent, and enqueue returns at
        // once while the result comes back through the callback.
        KitapyurduREST.getServiceInterface().getProductList(QueryUtils.getClearedQueries(queries)).enqueue(productListCallback);
    }

    @Override
    public void onItemClick(String productId) {
        navigator().openProductDetail(productId, "", false);
    }

    /**
     * Inner, not static, so it reads and writes the fragment's views and fields directly.
     */
    public class ProductListCallback extends KitapyurduFragmentCallback {

        public ProductListCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // isRequestSuccess is inherited and marked before parsing, so it is set even if the
            // list turns out empty.
            isRequestSuccess = true;

            Gson gson = new Gson();
            ProductListDataModel model = gson.fromJson(data, ProductListDataModel.class);
            ArrayList<ProductModel> products = model.getProducts();

            // An empty or missing product list shows the retry button instead of an empty row.
            if (ListUtils.isEmpty(products)) {
                buttonRetry.setVisibility(View.VISIBLE);
            } else {
                setList(products);
            }

        }

        @Override
        public void onFail(Integer responseCode, String message, JsonElement data) {
            super.onFail(responseCode, message, data);
            buttonRetry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(boolean isError) {
            super.onComplete(isError);
            // The reset happens here and not in onSuccess or onFail, so it runs once whichever of
            // them was called.
            requestProcessing = false;
            if (isError){
                buttonRetry.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setList(List<ProductModel> list) {
        // The adapter keeps this same list reference, and the full refresh redraws every card.
        adapter.setItemList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the productType given to the list-based factory, so the host can tell which row
     * asked to show all.
     */
    public interface HorizontalProductsListFragmentListener{
        void clickAllButton(AuthorDetailFragment.HorizontalProductType viewAllType);
    }
}
