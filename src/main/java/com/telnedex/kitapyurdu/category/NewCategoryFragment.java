/*
 * Shows one level of a category tree and lets the user go one level deeper, open a product list,
 * or jump to quick search. A static factory sets parentId, the title and the bar style, and
 * onViewCreated binds the views. After that, refresh updates the navigation bar and starts a
 * category request when the progress view is gone, no retry alert is up and nothing has been
 * loaded yet. The inner callback parses the response into a CategoryListModel, stores its page
 * title, redraws the bar and passes the model to setCategories. That method picks the root or
 * nested RecyclerView and either an image grid or a plain list. Parse errors, failed calls and
 * erroring completions all lead to showRetryAlert, whose buttons either go back or repeat the
 * request.
 */
package com.telnedex.kitapyurdu.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.CategoryListModel;
import com.telnedex.kitapyurdu.model.CategoryModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.search.QuickSearchFragment;
import com.telnedex.kitapyurdu.utils.GridAutofitLayoutManager;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;

import java.util.List;

public class NewCategoryFragment extends BaseFragment implements CategoryListAdapter.CategoryListAdapterListener,
        SearchView.SearchViewListener {

    /**
     * The value "0" marks the root level. It decides the navigation bar, which RecyclerView is
     * used, whether the search box shows, and whether a successful load refreshes ConfigService.
     */
    private String parentId;
    private RecyclerView recyclerViewCategory;
    private RecyclerView rootRecyclerViewCategory;
    private TextView textViewEmpty;
    private LinearLayout searchViewContainer;
    /**
     * The title given by the opener. On a nested level where it is empty, the bar falls back to
     * webTitle, the page title from the last response.
     */
    private String tagTitle = "";
    private String webTitle = "";

    private NavigationBarType navigationBarType = NavigationBarType.SmallLogo_Text_Empty;
    /**
     * Set while a retry alert is waiting for an answer, so refresh does not start a second request
     * beneath it.
     */
    private boolean isVisibleAlert = false;
    private View progress;
    /**
     * Starts true so the first refresh loads. A non-empty response sets it false, and later
     * refreshes keep the shown list. An empty response leaves it true, so every refresh asks
     * again.
     */
    private boolean isListEmpty = true;
    private View btnGoToProductContainer;

    /**
     * Root-level instance: parentId "0" with no title, so the bar shows the search-and-categories
     * string.
     */
    public static NewCategoryFragment newInstance() {
        final NewCategoryFragment fragment = new NewCategoryFragment();
        fragment.parentId = "0";
        fragment.tagTitle = "";
        return fragment;
    }

    public static NewCategoryFragment newInstance(String parentId, String tagTitle) {
        final NewCategoryFragment fragment = new NewCategoryFragment();
        fragment.parentId = parentId;
        fragment.tagTitle = tagTitle;
        return fragment;
    }

    /**
     * The bar type given here is used only at the root level; nested levels always use
     * BackButton_Text_Empty.
     */
    public static NewCategoryFragment newInstance(NavigationBarType navigationBarType) {
        final NewCategoryFragment fragment = NewCategoryFragment.newInstance();
        fragment.navigationBarType = navigationBarType;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            changeNavigation();
            // A visible progress view is taken as a request still running, so the request is
            // enqueued only when none is pending and the list is still empty.
            if (progress.getVisibility() == View.GONE && !isVisibleAlert && isListEmpty) {
                requestGetCategories();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        recyclerViewCategory = view.findViewById(R.id.recyclerViewCategory);
        rootRecyclerViewCategory = view.findViewById(R.id.rootRecyclerViewCategory);

        searchViewContainer = view.findViewById(R.id.searchViewContainer);
        SearchView searchView = view.findViewById(R.id.searchView);
        textViewEmpty = view.findViewById(R.id.textViewEmpty);
        btnGoToProductContainer = view.findViewById(R.id.btnGoToProductContainer);
        searchView.setListener(this);
        view.findViewById(R.id.btnGoToProduct).setOnClickListener((clickedView) -> onClickGoToProducts());
    }


    /**
     * Opens the products of the category being shown, sorted by "purchased_365" in descending
     * order, under the current tagTitle.
     */
    private void onClickGoToProducts(){
        final CategoryProductListFragment categoryProductListFragment = CategoryProductListFragment.newInstance(parentId,
                ProductListFragment.ListType.CATEGORY, "", "1", 
                tagTitle, "purchased_365", "DESC");
        navigator().openFragment(categoryProductListFragment);
    }


    private void changeNavigation() {
        // The bar is changed only while this fragment is on top, so a late response cannot
        // overwrite the bar of a screen opened over it.
        if (navigator().getCurrentFragment() instanceof NewCategoryFragment) {
            if ("0".equals(parentId)) {
                navigator().changeNavigationBar(navigationBarType, getString(R.string.search_and_categories));
            } else {
                if (!TextUtils.isEmpty(tagTitle)) {
                    navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, tagTitle);
                } else {
                    navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, webTitle);
                }
            }
        }
    }

    private void requestGetCategories() {
        // The callback gets the progress view, the same view refresh checks to decide whether a
        // request is already running.
        GetCategoryCallback callback = new GetCategoryCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().getCategory(parentId, "1").enqueue(callback);
    }

    private void setCategories(@NonNull CategoryListModel categoryListModel) {
        final List<CategoryModel> categoryList = categoryListModel.getCategoryList();

        // An empty result hides both lists, the go-to-products button and the all-categories
        // label. It keeps the search box only at the root.
        isListEmpty = ListUtils.isEmpty(categoryList);
        if (isListEmpty) {
            textViewEmpty.setVisibility(View.VISIBLE);

            recyclerViewCategory.setVisibility(View.GONE);

            btnGoToProductContainer.setVisibility(View.GONE);
            rootRecyclerViewCategory.setVisibility(View.GONE);
            getView().findViewById(R.id.allCategoriesLabel).setVisibility(View.GONE);
            if ("0".equals(parentId)) {
                searchViewContainer.setVisibility(View.VISIBLE);
            } else {
                searchViewContainer.setVisibility(View.GONE);
            }
        } else {
            textViewEmpty.setVisibility(View.GONE);
            RecyclerView currentRecyclerView = null;
            // The root level and the nested levels use separate RecyclerViews; currentRecyclerView
            // holds the one chosen for the adapter setup below.
            if ("0".equals(parentId)) {
                searchViewContainer.setVisibility(View.VISIBLE);

                rootRecyclerViewCategory.setVisibility(View.VISIBLE);
                recyclerViewCategory.setVisibility(View.GONE);

                currentRecyclerView = rootRecyclerViewCategory;
            } else {
                searchViewContainer.setVisibility(View.GONE);

                recyclerViewCategory.setVisibility(View.VISIBLE);
                rootRecyclerViewCategory.setVisibility(View.GONE);

                currentRecyclerView = recyclerViewCategory;
            }

            // Image categories are laid out in an auto-fitting grid with no go-to-products button.
            // Other categories get a vertical list with the button.
            if (categoryListModel.isWithImage()) {
                btnGoToProductContainer.setVisibility(View.GONE);
                // getDimension returns pixels, so dividing by density turns them back into a dp
                // count. For example, 30px at density 3.0 gives 10, the same kind of plain number
                // the list branch passes as 77.
                final int padding10 = (int) (getResources().getDimension(R.dimen._10dp) /
                        getResources().getDisplayMetrics().density);
                final int padding20 = (int) (getResources().getDimension(R.dimen._20dp) /
                        getResources().getDisplayMetrics().density);
                ViewUtils.setPadding(getContext(), currentRecyclerView, padding10, padding20, padding10, 0);


                CategoryImageAdapter categoryAdapter = new CategoryImageAdapter(getContext(), this);
                // The minimum column width is 120dp converted to pixels; the grid manager fits as
                // many columns as the width allows.
                GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), (int) getResources().getDimension(R.dimen._120dp));
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                currentRecyclerView.setLayoutManager(layoutManager);
                currentRecyclerView.setItemAnimator(new DefaultItemAnimator());
                currentRecyclerView.setHasFixedSize(true);
                currentRecyclerView.setAdapter(categoryAdapter);

                categoryAdapter.setCategoryList(categoryList);
            }else{
                btnGoToProductContainer.setVisibility(View.VISIBLE);
                // The 77 bottom padding is set only in this branch, where the go-to-products
                // button is visible.
                ViewUtils.setPadding(getContext(), currentRecyclerView, 0, 0, 0, 77);
                final CategoryListAdapter adapter = new CategoryListAdapter(this, getContext());
                RecyclerViewUtils.initRecyclerView(currentRecyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, adapter);
                adapter.setCategoryList(categoryList);
            }
        }

    }

    private void showRetryAlert(String message) {
        // Set before the alert is queued and cleared by either button, so refresh does not reload
        // while the choice is pending.
        isVisibleAlert = true;
        showAlertIfVisible(() -> {
            navigator().showAlert("", message, false, getString(R.string.go_back), () -> {
                        isVisibleAlert = false;
                        navigator().back();
                    }, getString(R.string.try_again), () -> {
                        isVisibleAlert = false;
                        requestGetCategories();
                    }
            );
        });
    }

    private void openCategoryProductListFragment(CategoryModel categoryModel) {
        CategoryProductListFragment categoryProductListFragment;
        // Categories with children are sorted by "purchased_365" descending. Leaf categories are
        // sorted by "p.sort_order" ascending.
        if (categoryModel.isHasChildren()) {
            categoryProductListFragment =
                    CategoryProductListFragment.newInstance(categoryModel.getCategoryId(), ProductListFragment.ListType.CATEGORY, "", "1", categoryModel.getName(),
                            "purchased_365", "DESC");
        } else {
            categoryProductListFragment =
                    CategoryProductListFragment.newInstance(categoryModel.getCategoryId(), ProductListFragment.ListType.CATEGORY, "", "1", categoryModel.getName(),
                            "p.sort_order", "ASC");
        }
        navigator().openFragment(categoryProductListFragment);
    }

    @Override
    public void onClickCategoryItem(@NonNull CategoryModel categoryModel) {
        // A category with children opens another NewCategoryFragment one level deeper, titled with
        // its name. A leaf goes straight to its products.
        if (categoryModel.isHasChildren()) {
            final NewCategoryFragment categoryFragment = NewCategoryFragment.newInstance(categoryModel.getCategoryId(), categoryModel.getName());
            navigator().openFragment(categoryFragment);
        } else {
            openCategoryProductListFragment(categoryModel);
        }
    }

    /**
     * The "all" row opens the product list even for a category with children, skipping the deeper
     * level.
     */
    @Override
    public void onClickCategoryAllClick(@NonNull CategoryModel categoryModel) {
        openCategoryProductListFragment(categoryModel);
    }

    private class GetCategoryCallback extends KitapyurduTokenFragmentCallback {

        GetCategoryCallback(@NonNull BaseActivity activity, @Nullable BaseFragment fragment, @Nullable View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement json) {
            super.onSuccess(message, json);
            // A successful root-level load also refreshes ConfigService, before the response body
            // is parsed.
            if ("0".equals(parentId)) {
                ConfigService.getInstance().refresh(getBaseActivity());
            }
            CategoryListModel categoryListModel;
            // Gson throws on JSON that does not fit the model and returns null for a null or
            // JSON-null element. Both cases end in the retry alert.
            try {
                categoryListModel = new Gson().fromJson(json, CategoryListModel.class);
            } catch (Exception e) {
                showRetryAlert(getString(R.string.unexpected_error));
                return;
            }

            if (null == categoryListModel) {
                showRetryAlert(getString(R.string.unexpected_error));
                return;
            }

            // Stored before changeNavigation so a nested level opened without a tagTitle can show
            // the server's page title.
            webTitle = categoryListModel.getPageTitle();

            changeNavigation();

            setCategories(categoryListModel);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement json) {
            super.onFail(code, message, json);
            // The retry alert shows the server's failure message.
            showRetryAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, @NonNull String message) {
            super.onComplete(hasError, message);
            // A completion flagged as an error also shows the retry alert.
            if (hasError) {
                showRetryAlert(message);
            }
        }
    }


    /**
     * The three search-box actions open QuickSearchFragment in the matching mode; return presses
     * and text changes are ignored here.
     */
    @Override
    public void barcodeClicked() {
        openQuickSearchFragment(QuickSearchFragment.SearchMode.Barcode);
    }

    @Override
    public void microphoneClicked() {
        openQuickSearchFragment(QuickSearchFragment.SearchMode.Microphone);
    }

    @Override
    public void searchFieldClicked() {
        openQuickSearchFragment(QuickSearchFragment.SearchMode.Text);
    }

    @Override
    public void onReturnClick(String text) {

    }

    @Override
    public void textChanged(String text) {

    }

    private void openQuickSearchFragment(QuickSearchFragment.SearchMode searchMode) {
        navigator().openFragment(QuickSearchFragment.newInstance(searchMode));
    }
}
