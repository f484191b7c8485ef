/*
 * Shows one level of the category tree as a one-column grid and lets the user drill down through
 * it. Each fragment is built for a parent ID, with "0" as the root. refresh fetches that parent's
 * children through the REST service. CategoryCallback stores the server page title, updates the
 * navigation bar and hands the JSON to setCategories, which either sorts and shows the list or
 * shows an empty state with a button to the parent's products. Clicking a category with children
 * pushes another CategoryFragment for it, while clicking a leaf or the all entry opens its product
 * list.
 */
package com.telnedex.kitapyurdu.category;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.CategoryListModel;
import com.telnedex.kitapyurdu.model.CategoryModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Category fragment
 */
public class CategoryFragment extends BaseFragment implements CategoryAdapter.CategoryAdapterListener {

    public static final String TAG = CategoryFragment.class.getSimpleName();

    /**
     * These are set in onViewCreated, so refresh and setCategories must not run before the view
     * exists.
     */
    private View                         emptyView;
    /**
     * Holds the message shown when a parent has no subcategories; it is not the TextView of the
     * same name used inside setCategories.
     */
    private String                       emptyText;
    private View                         progress;
    private CategoryAdapter              adapter;
    /**
     * "0" marks the root; any other value is the ID of the category whose children are listed.
     */
    private String                       parentId;
    /**
     * navigationBarType is only used at the root. tagTitle is the title passed in by the caller,
     * and webTitle is the page title from the last server response, used when tagTitle is empty.
     */
    private NavigationBarType            navigationBarType = NavigationBarType.SmallLogo_Text_Empty;
    private String                       tagTitle          = "";
    private String                       webTitle          = "";

    /**
     * Builds the root list: parent "0", no tag title and the default bar type.
     */
    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        fragment.parentId = "0";
        fragment.tagTitle = "";

        return fragment;
    }

    /**
     * Builds the root list with a caller-chosen bar type; changeNavigation applies that type only
     * because parentId is "0".
     */
    public static CategoryFragment newInstance(NavigationBarType navigationBarType) {
        CategoryFragment fragment = newInstance();
        fragment.navigationBarType = navigationBarType;

        return fragment;
    }

    /**
     * Builds a sub-level list. tagTitle becomes the back-button bar's title, and an empty tagTitle
     * falls back to the server page title.
     */
    public static CategoryFragment newInstance(String parentId, String tagTitle) {
        CategoryFragment fragment = new CategoryFragment();
        fragment.parentId = parentId;
        fragment.tagTitle = tagTitle;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_list, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CategoryAdapter(getActivity(), this);

        emptyView = view.findViewById(R.id.emptyView);
        emptyText = getString(R.string.couldnt_find_subcategory);
        progress  = view.findViewById(R.id.progress);

        GridView gridView = (GridView) view.findViewById(R.id.grid);
        // A single column makes the grid behave as a vertical list.
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Progress GONE means no request is in flight, and a filled adapter means data is already
        // loaded, so returning to this fragment neither repeats a running call nor refetches.
        if (isInitFragment) {
            changeNavigation();

            if (progress.getVisibility() == View.GONE && adapter.isEmpty()) {
                getCategories();
            }
        }
    }

    /**
     * The root shows the configured bar with the Categories title. Sub-levels show a back button
     * titled with tagTitle, or with webTitle when tagTitle is empty. This is called again after
     * each response because webTitle may only be known then.
     */
    private void changeNavigation() {
        if("0".equals(parentId)) {
            navigator().changeNavigationBar(navigationBarType, getString(R.string.categories));
        } else {
            if(!"".equals(tagTitle)) {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, tagTitle);
            } else {
                navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, webTitle);
            }
        }
    }

    /**
     * get category rest api call
     */
    public void getCategories() {
        CategoryCallback callback = new CategoryCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getCategoryList(parentId, "1").enqueue(callback);
    }

    /**
     * set categories from server
     *
     * @param categoryJson jsondata
     */
    public void setCategories(String categoryJson) {
        // Parses the same payload the callback already parsed for the page title; a null list and
        // an empty list both lead to the empty state.
        CategoryListModel categoryListModel = new Gson().fromJson(categoryJson, CategoryListModel.class);
        List<CategoryModel> categoryList    = categoryListModel.getCategoryList();

        if ((categoryList != null) && !categoryList.isEmpty()) {
            emptyView.setVisibility(View.GONE);

            // Sorts the list in place by display name. Any pair involving category ID 1 compares
            // as equal; other names are trimmed, stripped of HTML and compared with a Turkish
            // collator, so letters such as ç and ş fall in Turkish alphabetical order.
            Collections.sort(categoryList, new Comparator<CategoryModel>() {
                @Override
                public int compare(CategoryModel lhs, CategoryModel rhs) {
                    if ((1 == lhs.getCategoryID()) || (1 == rhs.getCategoryID())) {
                        return 0;
                    } else {
                        Spanned rslt1 = TelnedexUtils.fromHtml(lhs.getName().trim());
                        Spanned rslt2 = TelnedexUtils.fromHtml(rhs.getName().trim());

                        Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                        return collator.compare(rslt1.toString(), rslt2.toString());
                    }
                }
            });

            adapter.setItemList(categoryListModel.getCategoryList());
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(Color.WHITE);

            Button   goProductsButton   = (Button) getView().findViewById(R.id.goProducts);
            TextView emptyText          = (TextView) getView().findViewById(R.id.empty);
            RelativeLayout.LayoutParams emptyTextLayout = (RelativeLayout.LayoutParams) emptyText.getLayoutParams();
            // Pins the message to the top of the empty view.
            emptyTextLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            emptyText.setLayoutParams(emptyTextLayout);
            // this.emptyText is the String field; the local emptyText here is the TextView.
            emptyText.setText(this.emptyText);
            emptyText.setTypeface(App.MUSEO_300);
            emptyText.setVisibility(View.VISIBLE);
            goProductsButton.setVisibility(View.VISIBLE);
            goProductsButton.setTypeface(App.MUSEO_300);

            // Lets the user see the products of the parent category itself when it has no
            // subcategories.
            goProductsButton.setOnClickListener(view -> {
                ProductListFragment fragment = ProductListFragment.newInstance(parentId, ProductListFragment.ListType.CATEGORY,
                        "", "", "");
                navigator().openFragment(fragment);
            });
        }
    }

    /**
     * Categories with children open sorted by purchased_365 descending, and leaves by p.sort_order
     * ascending; both use the category's own ID and name.
     */
    private void openCategoryProductListFragment(CategoryModel categoryModel) {
        CategoryProductListFragment fragment;
        if (categoryModel.getHasChildren()) {
            fragment = CategoryProductListFragment.newInstance(categoryModel.getCategoryID().toString(), ProductListFragment.ListType.CATEGORY, "",
                    "1", categoryModel.getName(), "purchased_365", "DESC");
        } else {
            fragment = CategoryProductListFragment.newInstance(categoryModel.getCategoryID().toString(), ProductListFragment.ListType.CATEGORY, "",
                    "1", categoryModel.getName(), "p.sort_order", "ASC");
        }

        navigator().openFragment(fragment);
    }

    @Override
    public void onClickCategoryItem(CategoryModel category) {
        // A parent opens another level, with this category as parentId and its name as the bar
        // title.
        if (category.getHasChildren()) {
            CategoryFragment fragment = CategoryFragment.newInstance(category.getCategoryID().toString(), category.getName());
            navigator().openFragment(fragment);
        } else {
            openCategoryProductListFragment(category);
        }
    }

    @Override
    public void onClickCategoryAllClick(CategoryModel category) {
        // Unlike an item click, this always opens the product list, even for a category with
        // children.
        openCategoryProductListFragment(category);
    }

    /**
     * callback for get category call
     */
    private class CategoryCallback extends KitapyurduFragmentCallback {
        public CategoryCallback(BaseActivity super_activity, CategoryFragment fragment, View progress) {
            super(super_activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String status, JsonElement data) {
            super.onSuccess(status, data);

            // webTitle is set and applied before setCategories, so a sub-level opened without a
            // tag title gets the server's page title.
            CategoryListModel categoryListModel = new Gson().fromJson(data, CategoryListModel.class);
            webTitle = categoryListModel.getPageTitle();
            changeNavigation();

            setCategories(data.toString());
        }

        @Override
        public void onFail(Integer error, String status, JsonElement data) {
            super.onFail(error, status, data);
            // The retry button re-issues the same request through getCategories.
            showRetryAlertWithBack(status, (dialog, which) -> getCategories());
        }

        @Override
        public void onComplete(boolean success, String errorMessage) {
            super.onComplete(success, errorMessage);
            if (success) {
                showRetryAlertWithBack(errorMessage, (dialog, which) -> getCategories());
            }
        }
    }
}
