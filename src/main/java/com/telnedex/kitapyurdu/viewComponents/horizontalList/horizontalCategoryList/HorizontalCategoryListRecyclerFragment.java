/*
 * Shows a home-page section with a horizontal list of categories, backed by a copy cached in
 * ListLocalStorage. When the view is created it builds the adapter, sets the container height,
 * wires the retry and "all" buttons, and then either requests the list from the server, when the
 * cache is at least 60 minutes old, or shows the cached list. ListCallback writes a parsed
 * response to the cache and displays it. On failure it falls back to the cache or hides the
 * section, and it clears requestProcessing at the end so a later refresh can send another request.
 * Tapping an item opens that category's product list; tapping "all" opens the category screen.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategoryList;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.category.CategoryProductListFragment;
import com.telnedex.kitapyurdu.category.NewCategoryFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.storage.ListLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.RemoteCategoryModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HorizontalCategoryListRecyclerFragment extends BaseHorizontalList implements HorizontalCategoryListRecyclerAdapter.OnItemClickListener {

    private HorizontalCategoryListRecyclerAdapter adapter;


    /**
     * Values are set on fields rather than in arguments; imageHeight copies imageWidth so the item
     * image area is square.
     */
    public static HorizontalCategoryListRecyclerFragment newInstance(String sectionName, int imageWidth, int marginBottom) {
        HorizontalCategoryListRecyclerFragment fragment = new HorizontalCategoryListRecyclerFragment();
        fragment.title = sectionName;
        fragment.imageWidth = imageWidth;
        fragment.imageHeight = imageWidth;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is created and passed to setAdapter before super.onViewCreated runs; keep
        // this order when changing setup.
        adapter = new HorizontalCategoryListRecyclerAdapter(getContext(), this, imageWidth, title);
        setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);

        setDynamicHeight();
        initAllButton();
        // A cache younger than 60 minutes is shown without a network call; an older one goes
        // through requestList.
        if (isItTimeToRefresh()) {
            requestList();
        } else {
            showIfListInCache();
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // After the challenge passes, request() is called directly, which skips both the in-flight
        // check and the 60-minute check.
        if (isInitFragment) {
            request();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            requestList();
        }
    }

    /**
     * Set when a request is sent and cleared in ListCallback.onComplete; while it is true,
     * requestList sends nothing.
     */
    private boolean requestProcessing;

    private void request() {
        requestProcessing = true;
        ListCallback callback = new ListCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface()
                .jsonDisplay("list_categories")
                .enqueue(callback);
    }

    private void requestList() {
        if (!requestProcessing) {
            if (isItTimeToRefresh()) {
                request();
            }
        }
    }

    private boolean isItTimeToRefresh() {
        // Subtracts the stored stamp, read as minutes, from the current minute since the epoch.
        // For example, with a stored 1000, a current 1059 gives 59 and is not due, while 1060
        // gives 60 and is due.
        return 60 <= (System.currentTimeMillis() / 1000 / 60) - ListLocalStorage.getInstance().getCategoriesListTime();
    }

    private void setDynamicHeight() {
        // The container height is the square image height plus 75 dp; for example, 90 dp images
        // give 165 dp.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), imageHeight + 75);
        viewListContainer.requestLayout();
    }

    private void initAllButton() {
        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
        textViewAllClick.setOnClickListener(v -> {
            navigator().openFragment(NewCategoryFragment.newInstance(NavigationBarType.BackButton_Text_Empty));
        });
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    @Override
    public void onItemClick(String categoryListId, String categoryName) {
        // Opens the product list for the tapped category id and name, with type CATEGORY, "1", and
        // sort key "purchased_365" in DESC order.
        navigator().openFragment(CategoryProductListFragment.newInstance(categoryListId, ProductListFragment.ListType.CATEGORY, "", "1", categoryName, "purchased_365", "DESC"));
    }

    private class ListCallback extends KitapyurduFragmentCallback {
        public ListCallback(BaseActivity a, Fragment f) {
            super(a, f, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            // Set before parsing, so it stays true even when Gson throws below.
            isRequestSuccess = true;

            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<RemoteCategoryModel>>() {
            }.getType();
            try {
                // Gson maps the JSON array to RemoteCategoryModel items. Any exception stores null
                // instead, and setCategoryList then hides the section.
                List<RemoteCategoryModel> remoteFavoriteList = gson.fromJson(response, listType);
                setCategoryList(remoteFavoriteList);
            } catch (Exception e) {
                setCategoryList(null);
            }
        }

        @Override
        public void onFail(Integer failCode, String message, JsonElement response) {
            super.onFail(failCode, message, response);
            // Fail code 50 falls back to whatever is cached. Every other code clears the cached
            // list and hides the section.
            if (failCode == 50) {
                showIfListInCache();
            } else {
                ListLocalStorage.getInstance().setCategoriesList(null);
                ListLocalStorage.getInstance().apply();
                mainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            // On success the section is shown again from the cache that setCategoryList fills.
            if (success) {
                showIfListInCache();
            }
            // Cleared on every outcome, so a later refresh can request again.
            requestProcessing = false;
        }
    }

    private void setCategoryList(List<RemoteCategoryModel> categoryList) {
        // The cache is overwritten before display, even with a null or empty list.
        ListLocalStorage.getInstance().setCategoriesList(categoryList);
        ListLocalStorage.getInstance().apply();

        if (ListUtils.isEmpty(categoryList)) {
            mainLayout.setVisibility(View.GONE);
        } else {
            adapter.setItemList(categoryList);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showIfListInCache() {
        List<RemoteCategoryModel> categoryList = ListLocalStorage.getInstance().getCategoriesList();
        // The section is visible only when the cached list has items.
        if (ListUtils.isEmpty(categoryList)) {
            mainLayout.setVisibility(View.GONE);
        } else {
            adapter.setItemList(categoryList);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

}
