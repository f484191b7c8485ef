/*
 * Shows the logged-in user's favorite products, filtered by favorite tags, in a paged grid with a
 * horizontal tag strip above it. Loading happens in two steps: the tag list is fetched first, and
 * when asked, its callback then fetches the products of the selected tags page by page, 20 at a
 * time, with an optional sort. Dialog buttons report back through onProgress with a string key.
 * The tag or product being acted on is kept in a field from the moment its dialog opens until that
 * key arrives. Each request has its own inner callback that hides progress, shows alerts and
 * updates the adapters. Requests that change favorites, tags or notes notify FavoriteObserver on
 * success, and this fragment also listens to that observer and to LogoutObserver.
 */
package com.telnedex.kitapyurdu.myFavorites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.MyListFragment;
import com.telnedex.kitapyurdu.approvedReviews.dialogSortType.DialogSortFragment;
import com.telnedex.kitapyurdu.common.AppSettings;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.model.NameHrefModel;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.ProductNoteModel;
import com.telnedex.kitapyurdu.model.ShareFavoriteListModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.model.TagModel;
import com.telnedex.kitapyurdu.product.NewProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.FavoriteObserver;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.LogoutObserver;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemVerticalDecoration;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements the adapter, dialog, picker, share and observer listener interfaces so that all of
 * them call back into this one fragment; the methods with empty bodies make those events no-ops on
 * this screen.
 */
public class MyFavoritesFragment extends LoginRequiredBaseFragment implements
        NewProductListRecyclerAdapter.NewProductListRecyclerAdapterListener,
        TagsAdapter.TagsAdapterListener,
        ButtonActionModel.InputActionListener,
        DialogSortFragment.DialogSortFragmentListener,
        DetailedProductsAdapter.DetailedProductsAdapterListener,
        PickerDialogFragment.MultipleSelectChangeListener,
        Observer,
        ShareFavoriteFragment.ShareFavoriteFragmentListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recylerViewProducts;
    private View mainProgress;
    private View smallProgress;
    private View sortButton;
    private View editButton;
    private View bigEditButton;
    private View selectAllTagButton;
    private TextView textViewSelectAllTag;
    private View refreshButton;
    /**
     * Set only through newInstance(boolean); when true, refresh shows the logo navigation bar
     * instead of the back-button bar.
     */
    private boolean isRoot;
    private AppBarLayout appBarLayout;
    private DetailedProductsAdapter productsAdapter;
    private TagsAdapter tagsAdapter;
    /**
     * Scroll listener whose currentPage is sent as the page number in every product request and
     * whose loading flag is cleared whenever a product request ends or is skipped.
     */
    private EndlessRecyclerOnScrollListener paging;
    /**
     * Null means the unsorted endpoint is used; after every successful product page it is replaced
     * by whatever sort the server reports as selected.
     */
    private SortTypeModel selectedSortType;

    private TextView textViewEmpty;

    /**
     * Gate for onLoadMore: false while a product request is in flight and after a short last page,
     * true after a full page of 20 or after a failed request.
     */
    private boolean pagingEnabled=false;

    /**
     * Product ids with an add-to-cart request in flight; another tap on the same product is
     * ignored until the callback's onComplete removes the id.
     */
    private final List<String> requestingAddToCartIds=new ArrayList<>();

    /**
     * Sort options from the last product response that had any; until one arrives, the sort button
     * does nothing.
     */
    private List<SortTypeModel> sortTypes;

    /**
     * Set when the add-tag dialog was opened on the way to editing a product's tags, so the next
     * successful tag reload goes on to open the tag picker for selectedProductId.
     */
    private boolean selectEditTagOfProduct;

    /**
     * Product chosen from the edit menu or the note view; the dialog keys handled in onProgress
     * and the picker result in selectedValues all act on it.
     */
    private String selectedProductId;
    /**
     * Tag chosen in onClickEditTag and read later by the editTag and deleteTagConfirm keys;
     * favoriteClick also writes a product id into it.
     */
    private String selectedFavoriteTagId="";



    /**
     * Only this factory sets isRoot; the no-argument one leaves it false.
     */
    public static MyFavoritesFragment newInstance(boolean isRoot){
        MyFavoritesFragment f=new MyFavoritesFragment();
        f.isRoot=isRoot;
        return f;
    }

    public static MyFavoritesFragment newInstance(){
        MyFavoritesFragment f=new MyFavoritesFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_favorites,null);
    }

    /**
     * Runs the base refresh first; the navigation bar and loading only happen once isInitFragment
     * is set. Tags and products are fetched only when the user is logged in and the product list
     * is still empty, so returning to a filled list does not reload it. A logged-out user gets the
     * login dialog instead.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment){
            NavigationBarType navigationBarType=NavigationBarType.BackButton_Text_TextButton;
            if (isRoot){
                navigationBarType=NavigationBarType.SmallLogo_Text_TextButton;
            }
            navigator().changeNavigationBar(navigationBarType,getString(R.string.my_favories),getString(R.string.my_lists),new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator().openFragment(MyListFragment.newInstance());
                }
            });

            if (UserLocalStorage.getInstance().isLogin()){
                if (productsAdapter!=null && productsAdapter.getItemCount()==0){
                    requestGetFavoriteTags(true);
                }
            }else {
                navigator().showLoginRequiredDialog();
            }

        }
    }

    /**
     * Builds both adapters, the product grid and its scroll paging, wires the buttons, and
     * registers with both observers; onDestroy removes those registrations.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewSelectAllTag=view.findViewById(R.id.textViewSelectAllTag);
        appBarLayout=view.findViewById(R.id.appBarLayout);
        mainProgress=view.findViewById(R.id.mainProgress);
        smallProgress=view.findViewById(R.id.smallProgress);
        sortButton=view.findViewById(R.id.sortButton);
        selectAllTagButton=view.findViewById(R.id.selectAllTagButton);
        textViewEmpty=view.findViewById(R.id.textViewEmpty);
        refreshButton=view.findViewById(R.id.refreshButton);
        bigEditButton=view.findViewById(R.id.bigEditButton);


        //setup tag adapter
        tagsAdapter=new TagsAdapter(this, true,getContext());
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recyclerViewTags),getContext(), RecyclerViewUtils.Direction.horizontal,0,tagsAdapter);

        //setup product adapter
        productsAdapter=new DetailedProductsAdapter(getBaseActivity(),this,this);
        recylerViewProducts=view.findViewById(R.id.recylerViewProducts);
        // The column count comes from AppSettings and is read again by the span lookup below.
        GridLayoutManager myLayoutManager=new GridLayoutManager(getContext(),AppSettings.getInstance().getProductListNumberOfColumns());
        // Rows of view type 1 take one column, and any other view type spans the full width. With
        // 2 columns, two type-1 products sit side by side, while any other row takes both spans.
        myLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType=productsAdapter.getItemViewType(position);
                if (viewType==1){
                    return viewType;
                }else {
                    return AppSettings.getInstance().getProductListNumberOfColumns();
                }
            }
        });
        recylerViewProducts.setLayoutManager(myLayoutManager);
        recylerViewProducts.addItemDecoration(new SpacesItemVerticalDecoration(getResources().getDimensionPixelSize(R.dimen.twelve)));
        recylerViewProducts.setItemAnimator(new DefaultItemAnimator());
        recylerViewProducts.setHasFixedSize(true);
        recylerViewProducts.setAdapter(productsAdapter);
        //setup page
        paging=new EndlessRecyclerOnScrollListener((GridLayoutManager) recylerViewProducts.getLayoutManager()){
            @Override
            public void onLoadMore(int current_page, int listCount, RecyclerView recyclerView) {
                if (pagingEnabled){
                    requestGetFavoriteTagProducts();
                }
            }
        };

        recylerViewProducts.addOnScrollListener(paging);

        //listeners
        editButton=view.findViewById(R.id.editButton);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEditButton();
            }
        });
        bigEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEditButton();
            }
        });

        selectAllTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSelectAllTagButton();
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSortButton();
            }
        });

        swipeRefreshLayout=view.findViewById(R.id.recylerViewProductsSwipeResfreshLayout);
        // The swipe gesture and the refresh button both run the same full reload.
        swipeRefreshLayout.setOnRefreshListener(this::refreshButtonClicked);
        refreshButton.setOnClickListener(v -> refreshButtonClicked());

        LogoutObserver.getInstance().addObserver(this);
        FavoriteObserver.getInstance().addObserver(this);
    }

    /**
     * Hides the button, restarts paging at page 0 and reloads the tags with products; because the
     * page is 0, the products callback replaces the list instead of appending to it.
     */
    private void refreshButtonClicked() {
        refreshButton.setVisibility(View.GONE);
        if (paging !=null){
            paging.currentPage=0;
        }
        requestGetFavoriteTags(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogoutObserver.getInstance().deleteObserver(this);
        FavoriteObserver.getInstance().deleteObserver(this);
    }

    /**
     * A double tap on the tab scrolls the grid back to the top and expands the app bar; either
     * view may still be null before onViewCreated.
     */
    @Override
    public void doubleTabClicked() {
        super.doubleTabClicked();
        if (recylerViewProducts!=null){
            recylerViewProducts.smoothScrollToPosition(0);
        }

        if (appBarLayout!=null){
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Does nothing until a product response has supplied sort types. A missing selection is
     * replaced by an empty SortTypeModel before the dialog opens with it.
     */
    private void onClickSortButton() {

        if (ListUtils.isEmpty(sortTypes)){
            return;
        }
        if (selectedSortType==null){
            selectedSortType =new SortTypeModel();
        }
        DialogSortFragment dialogSortFragment=DialogSortFragment.newInstance(selectedSortType,sortTypes,this,getString(R.string.order),true);
        navigator().showFragment(dialogSortFragment,DialogSortFragment.TAG);
    }

    /**
     * The label text holds the toggle state: if it reads deselect_all, every tag is cleared;
     * otherwise every tag is selected. The product list then restarts from page 0 for the new
     * selection. With nothing selected, the request step only shows the choose-tag message.
     */
    private void onClickSelectAllTagButton() {
        if (tagsAdapter!=null && !ListUtils.isEmpty(tagsAdapter.getList())){
            if (textViewSelectAllTag.getText().toString().equals(getString(R.string.deselect_all))){
                textViewSelectAllTag.setText(getString(R.string.select_all));
                tagsAdapter.clearAllSelect();
            }else {
                textViewSelectAllTag.setText(getString(R.string.deselect_all));
                tagsAdapter.setAllSelect();
            }
            clearProductList();
            requestGetFavoriteTagProducts();
        }

    }

    /**
     * The big edit button's visibility is the mode flag. When it is hidden, a click enters edit
     * mode and hides the edit, sort and select-all buttons. When it is visible, a click restores
     * those buttons and takes both adapters out of edit mode.
     */
    private void onClickEditButton() {

        if (bigEditButton.getVisibility()==View.GONE){
            bigEditButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            sortButton.setVisibility(View.GONE);
            selectAllTagButton.setVisibility(View.GONE);

            tagsAdapter.setEditMode(true);
            if (productsAdapter!=null){
                productsAdapter.setEditMode(true);
            }
        }else {
            editButton.setBackgroundResource(R.drawable.bg_bgcolor_white_full_radius);
            bigEditButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
            selectAllTagButton.setVisibility(View.VISIBLE);

            tagsAdapter.setEditMode(false);
            if (productsAdapter!=null){
                productsAdapter.setEditMode(false);
            }


        }

    }

    /**
     * Shows the full-screen progress unless a swipe refresh already shows its own spinner. When
     * refreshGetProducts is true, the callback goes on to load the products of the selected tags.
     */
    private void requestGetFavoriteTags(boolean refreshGetProducts){
        if (!swipeRefreshLayout.isRefreshing()){
            mainProgress.setVisibility(View.VISIBLE);
        }
        textViewEmpty.setVisibility(View.GONE);
        GetFavoriteTagsCallback callback=new GetFavoriteTagsCallback(getBaseActivity(),this,refreshGetProducts);
        KitapyurduREST.getServiceInterface().getFavoriteTags().enqueue(callback);
    }

    /**
     * Handles the tag list; refreshGetProducts decides whether products are loaded after it and
     * whether incoming selection flags are kept.
     */
    private class GetFavoriteTagsCallback extends KitapyurduFragmentCallback{
        private final boolean refreshGetProducts;
        GetFavoriteTagsCallback(BaseActivity activity, BaseFragment fragment, Boolean refreshGetProducts) {
            super(activity, fragment, true);
            this.refreshGetProducts=refreshGetProducts;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Gson needs the TypeToken to keep the List<TagModel> element type during conversion.
            Type type = new TypeToken<List<TagModel>>() {}.getType();
            List<TagModel> tagModels=(List<TagModel>) ConverterUtils.jsonElementToModel(data,type);
            // With no tags at all, progress stops and an alert is shown whose action opens the
            // add-tag dialog instead of retrying.
            if (ListUtils.isEmpty(tagModels)){
                mainProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                showRetryAlertWithBack("Favori Etiketiniz Bulunmamaktad\u0131r", new BaseActivity.ProgressListener() {
                    @Override
                    public void onProgress() {
                        onClickAddTag();
                    }
                });
            }else {
                // Without a product refresh, every incoming tag is first marked unselected, and
                // setListAdapter then copies back the selection of tags already shown. Example:
                // shown tags are A (selected) and B, and the new list is A, B, C; the result is A
                // selected, B and C unselected.
                if (!refreshGetProducts){
                    int index=0;
                    for (TagModel tagModel:tagModels){
                        tagModel.setSelected(false);
                        tagModels.set(index,tagModel);
                        ++index;
                    }
                }
                setListAdapter(tagModels);
                if (refreshGetProducts){
                    requestGetFavoriteTagProducts();
                }
                //alert
                if (selectEditTagOfProduct){
                    selectEditTagOfProduct=false;
                    showPopupEditTagsOfProducts();
                }
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showRetryAlertWithBack(message, new BaseActivity.ProgressListener() {
                @Override
                public void onProgress() {
                    requestGetFavoriteTags(refreshGetProducts);
                }
            });

        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            // When products are to follow and the tag request succeeded, progress stays visible so
            // that the products callback can hide it.
            if (!refreshGetProducts || !isSuccessRequest()){
                mainProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                refreshButton.setVisibility(View.GONE);
            }
            if (isFailed){
                showRetryAlertWithBack(message, new BaseActivity.ProgressListener() {
                    @Override
                    public void onProgress() {
                        requestGetFavoriteTags(refreshGetProducts);
                    }
                });
            }

        }
    }

    /**
     * Only shows the label; clearProductList and the tag request hide it again.
     */
    private void showEmptyLabel(String message){
        textViewEmpty.setText(message);
        textViewEmpty.setVisibility(View.VISIBLE);

    }



    /**
     * Loads page paging.currentPage of the products of all selected tags, 20 per page. With no tag
     * selected, it shows the choose-tag message, stops every progress indicator and the pending
     * page load, and sets the label to select_all. Otherwise the label becomes deselect_all, which
     * onClickSelectAllTagButton reads as its state.
     */
    private void requestGetFavoriteTagProducts(){
        if (tagsAdapter==null || ListUtils.isEmpty(tagsAdapter.getSelectedTags())){
            showEmptyLabel(getString(R.string.please_choose_favorite_tag));
            smallProgress.setVisibility(View.GONE);
            mainProgress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            refreshButton.setVisibility(View.GONE);
            paging.loading=false;
            textViewSelectAllTag.setText(getString(R.string.select_all));
            return;
        }else {
            textViewSelectAllTag.setText(getString(R.string.deselect_all));
        }

        // Progress shown: none during a swipe refresh, the full-screen one for an empty list, and
        // the small one when appending a page.
        if (!swipeRefreshLayout.isRefreshing()){
            if (productsAdapter.getItemCount()==0){
                mainProgress.setVisibility(View.VISIBLE);
            }else {
                smallProgress.setVisibility(View.VISIBLE);
            }

        }
        // Blocks onLoadMore until this request's response decides whether more pages exist.
        pagingEnabled=false;


        GetFavoriteTagProductsCallback callback=new GetFavoriteTagProductsCallback(getBaseActivity(),this);
        // The sorted endpoint is used only once a sort is known, taking its sort field and order
        // from the model.
        if (selectedSortType==null){
            KitapyurduREST.getServiceInterface().getFavoriteTagProducts(getSelectedTagId(), paging.currentPage, 20).enqueue(callback);
        }else {
            KitapyurduREST.getServiceInterface().getFavoriteTagProductsWithSort(getSelectedTagId(), paging.currentPage, 20,selectedSortType.getSort(),selectedSortType.getOrder()).enqueue(callback);
        }
    }

    /**
     * Empties the product list and resets paging to page 0 with nothing loading. Callers then
     * either request products again or, on logout, leave the list empty.
     */
    private void clearProductList(){
        if (productsAdapter!=null){
            productsAdapter.setItemList(null);
        }
        if (paging!=null){
            paging.loading=false;
            paging.currentPage=0;
        }
        pagingEnabled=false;
        textViewEmpty.setVisibility(View.GONE);
    }

    /**
     * Returns the adapter's selected tag ids, or an empty list when there is no adapter.
     */
    private List<String> getSelectedTagId(){
        List<String> tagIds=new ArrayList<>();
        if (tagsAdapter!=null){
            return tagsAdapter.getSelectedTags();
        }else {
            return tagIds;
        }
    }

    /**
     * Copies each old tag's selected flag onto the incoming tag with the same id, then hands the
     * incoming list to the adapter. Incoming tags without a match keep the flag they arrived with,
     * and if either list is empty, nothing is copied.
     */
    private void setListAdapter(List<TagModel> tagModels) {
        if (tagsAdapter!=null && !ListUtils.isEmpty(tagsAdapter.getList()) && !ListUtils.isEmpty(tagModels)){
            for (TagModel tagModelOld: tagsAdapter.getList()){
                int i=0;
                for (TagModel tagModel:tagModels){
                    if (tagModelOld.getTagId().equals(tagModel.getTagId())){
                        tagModel.setSelected(tagModelOld.isSelected());
                        tagModels.set(i,tagModel);
                        break;
                    }
                    ++i;
                }
            }
        }
        tagsAdapter.setList(tagModels);
    }

    /**
     * Handles one page of products. It also refreshes the sort state and decides whether further
     * pages may be requested.
     */
    private class GetFavoriteTagProductsCallback extends KitapyurduFragmentCallback {


        GetFavoriteTagProductsCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            ProductListDataModel productListDataModel= (ProductListDataModel) ConverterUtils.jsonElementToModel(data,ProductListDataModel.class);
            // Sort types from an earlier response are kept when this one has none.
            if (!ListUtils.isEmpty(productListDataModel.getSortTypes())){
                sortTypes =productListDataModel.getSortTypes();
            }
            // The server's selected sort always replaces the local one, even when it is null.
            selectedSortType =productListDataModel.getSelectedSort();

            // Page 0 starts from an empty list, so a reload or a new selection does not append to
            // old rows.
            if (paging.currentPage==0){
                productsAdapter.setItemList(new ArrayList<>());
            }

            // The empty message appears only when the list is still empty and this page brought
            // nothing.
            if (productsAdapter.getItemCount()==0 && ListUtils.isEmpty(productListDataModel.getProducts())){
                showEmptyLabel(getString(R.string.empty_favorite_product_message));
            }else {
                productsAdapter.concatItemList(productListDataModel.getProducts());
            }

            //stop paging if need
            if (!ListUtils.isEmpty(productListDataModel.getProducts()) && productListDataModel.getProducts().size()>=20){
                // A full page of 20 means more may follow. For example, 20 products enable paging,
                // while 13 or none disable it.
                pagingEnabled=true;
            }else {
                pagingEnabled=false;
            }

        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            // The empty message is shown only for a first load; rows already listed stay as they
            // are.
            if (productsAdapter.getItemCount()==0){
                showEmptyLabel(getString(R.string.empty_favorite_product_message));
            }
        }

        /**
         * Every outcome hides all progress and clears paging.loading. On failure, paging is
         * re-enabled and currentPage steps back by one, never below 0. Only an empty list gets a
         * retry alert, so a failed later page just waits for another scroll.
         */
        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            smallProgress.setVisibility(View.GONE);
            mainProgress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            refreshButton.setVisibility(View.GONE);
            paging.loading=false;
            if (isFailed){
                pagingEnabled=true;
                if (paging.currentPage>0){
                    paging.currentPage-=1;
                }
                if (productsAdapter.getItemCount()==0){
                    showRetryAlertWithBack(message, () -> requestGetFavoriteTagProducts());
                }
            }
        }
    }

    /**
     * Any favorite tap removes the product from favorites; isFavorite and position are not read.
     * The product id is also written to selectedFavoriteTagId.
     */
    @Override
    public void favoriteClick(boolean isFavorite, ProductModel productModel, int position) {

        selectedFavoriteTagId=productModel.getProductId();
        requestRemoveProductFromFavorite(productModel.getProductId());


    }

    @Override
    public void buyItNow(String productId, String productName) {}

    /**
     * Skips the request while the same product id already has one in flight.
     */
    @Override
    public void addToCart(ProductModel productModel, int position) {
        if (!requestingAddToCartIds.contains(productModel.getProductId())){
            requestingAddToCartIds.add(productModel.getProductId());
            requestAddToCart(productModel);

        }

    }

    private void requestAddToCart(ProductModel productModel) {
        AddToCartCallback callback=new AddToCartCallback(getBaseActivity(),this,productModel);
        KitapyurduREST.getServiceInterface().addToCart(productModel.getProductId(),null,false).enqueue(callback);
    }

    /**
     * Keeps the product so that a success can mark it as in the basket and a login can re-send the
     * same request.
     */
    private class AddToCartCallback extends KitapyurduFragmentCallback{
        private final ProductModel productModel;

        private AddToCartCallback(BaseActivity activity, BaseFragment fragment, ProductModel productModel) {
            super(activity, fragment, true,null);
            this.productModel=productModel;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showToast(message);
            productModel.setInMyBasket(true);
            productsAdapter.notifyDataSetChanged();
            // The response data must be an object with an integer cart_count, which becomes the
            // navigation cart badge.
            navigator().setCartCount(data.getAsJsonObject().get("cart_count").getAsInt());
            // The analytics event is sent only for products that carry ecommerce data, using its
            // string form.
            if (productModel.getEcommerce()!=null){
                logAddToCartEvent(productModel.getEcommerce().toString());
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showToast(message);
        }

        /**
         * Re-sends the same add-to-cart once the base callback reports a successful login.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestAddToCart(productModel);
        }

        /**
         * Removing the id here, after either success or failure, lets the product be added again.
         */
        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            requestingAddToCartIds.remove(productModel.getProductId());
        }
    }


    @Override
    public void goToProductDetail(ProductModel productModel, int position) {
        navigator().openProductDetail(productModel.getProductId(), "",false);
    }

    @Override
    public void onClickAddTag() {
        onClickAddTag(false);
    }

    /**
     * Records whether this add-tag dialog is part of editing a product's tags, then shows an input
     * dialog. Its save button reports the key addTag to onProgress, and its decline button has no
     * listener.
     */
    private void onClickAddTag(boolean selectEditTagOfProduct) {
        this.selectEditTagOfProduct=selectEditTagOfProduct;
        List<ButtonActionModel> buttons=new ArrayList<>();
        ButtonActionModel buttonActionModel1=new ButtonActionModel("Kaydet",this, ButtonActionModel.ButtonType.prime,"addTag");
        ButtonActionModel buttonActionModel2 =new ButtonActionModel(getString(R.string.decline),null, ButtonActionModel.ButtonType.def,"");
        buttons.add(buttonActionModel1);
        buttons.add(buttonActionModel2);
        showAlertIfVisible(new LastHappenedAlertListener() {
            @Override
            public void showAlert() {
                navigator().showAlert("",getString(R.string.new_tag_add),buttons,true,false,true,true,"Etiket Ad\u0131","", App.ROBOTO_BOLD,false);
            }
        });

    }

    /**
     * A changed tag selection restarts the product list from page 0.
     */
    @Override
    public void onChangeSelectedTag() {
        clearProductList();
        requestGetFavoriteTagProducts();
    }

    /**
     * Keeps the tag id for the later dialog keys and opens a dialog prefilled with the tag's name,
     * offering save (editTag), delete (deleteTag) and decline.
     */
    @Override
    public void onClickEditTag(TagModel tagModel) {



        String tagName=tagModel.getName();
        selectedFavoriteTagId=tagModel.getTagId();
        List<ButtonActionModel> buttons=new ArrayList<>();
        ButtonActionModel buttonActionModel1=new ButtonActionModel("Kaydet",this, ButtonActionModel.ButtonType.prime,"editTag");
        ButtonActionModel buttonActionModel3=new ButtonActionModel("Etiketi Sil",this, ButtonActionModel.ButtonType.cancel,"deleteTag");
        ButtonActionModel buttonActionModel2=new ButtonActionModel(getString(R.string.decline),this, ButtonActionModel.ButtonType.def,"");
        buttons.add(buttonActionModel1);
        buttons.add(buttonActionModel3);
        buttons.add(buttonActionModel2);
        showAlertIfVisible(new LastHappenedAlertListener() {
            @Override
            public void showAlert() {
                String message=tagName+" isimli etiketi silebilir veya ismini de\u011fi\u015ftirebilirsiniz.";
                navigator().showAlert("",message,buttons,true,true,true,true,"Etiket Ad\u0131",tagModel.getName(), App.ROBOTO_BOLD,false);
            }
        });
    }

    @Override
    public void onClickShareTag(TagModel model) {
        requestShareFavoriteList(model);
    }


    @Override
    public void buttonFuzzyClicked() {

    }

    /**
     * Single entry point for every dialog button built in this fragment; the key chosen when a
     * button was built decides the action. Tag and product actions read selectedFavoriteTagId and
     * selectedProductId, which must already be set when the dialog opens. Unknown keys, including
     * the empty one, do nothing.
     */
    @Override
    public void onProgress(String content, String onProgressKey) {
        if ("addTag".equals(onProgressKey)){
            // Empty or whitespace-only names are rejected with an alert; any other name is sent
            // trimmed. The editTag key applies the same check.
            if (TextUtils.isEmpty(content.trim())){
                showSimpleAlert("Etiket alan\u0131 bo\u015f girilemez");
                return;
            }
            requestAddFavoriteTag(content.trim());
        }else if ("deleteTag".equals(onProgressKey)){

            // Deleting a tag needs a second confirmation; only this button's key,
            // deleteTagConfirm, sends the delete request.
            List<ButtonActionModel> buttons=new ArrayList<>();
            ButtonActionModel buttonActionModel1=new ButtonActionModel("Sil",this, ButtonActionModel.ButtonType.cancel,"deleteTagConfirm");
            ButtonActionModel buttonActionModel2=new ButtonActionModel(getString(R.string.decline),null, ButtonActionModel.ButtonType.def,"");
            buttons.add(buttonActionModel1);
            buttons.add(buttonActionModel2);

            showAlertIfVisible(new LastHappenedAlertListener() {
                @Override
                public void showAlert() {
                    navigator().showAlert("","Etiketi sildi\u011finizde \u00fcr\u00fcnler Varsay\u0131lan etiketine ta\u015f\u0131n\u0131r. Silmek istedi\u011finize emin misiniz?",buttons,false,false,true);
                }
            });

        }else if ("deleteTagConfirm".equals(onProgressKey)){
            requestDeleteFavoriteTag(selectedFavoriteTagId);
        }else if ("editTag".equals(onProgressKey)){
            if (TextUtils.isEmpty(content.trim())){
                showSimpleAlert("Etiket alan\u0131 bo\u015f girilemez");
                return;
            }
            requestEditFavoriteTag(selectedFavoriteTagId,content.trim());
        }else if ("editTagsOfProduct".equals(onProgressKey)){
            onClickEditTagsOfProduct();
        }else if ("removeProductFromFavorite".equals(onProgressKey)){
            requestRemoveProductFromFavorite(selectedProductId);
        }else if ("addToWishList".equals(onProgressKey)){
            requestAddToWishList(selectedProductId);
        }else if ("editNoteProduct".equals(onProgressKey)){
            requestGetProductNote(selectedProductId);
        }else if ("addProductNote".equals(onProgressKey)){
            // Saving sends the trimmed note; the delete key sends an empty note, which the
            // callback treats as the product having no note.
            requestProductNote(selectedProductId,content.trim());
        }else if ("deleteProductNote".equals(onProgressKey)){
            requestProductNote(selectedProductId,"");
        }
    }

    /**
     * The progress view passed to the callback is handed to the base callback along with the
     * request.
     */
    private void requestProductNote(String productId,String productNote) {
        ProductNoteCallback callback=new ProductNoteCallback(getBaseActivity(),this,mainProgress,productId,productNote);
        KitapyurduREST.getServiceInterface().addProductNote(productId,productNote).enqueue(callback);
    }

    private class ProductNoteCallback extends KitapyurduFragmentCallback{
        private final String productId;
        private final String productNote;

        ProductNoteCallback(BaseActivity activity, BaseFragment fragment, View progressBar,String productId,String productNote) {
            super(activity, fragment,progressBar, true);
            this.productId=productId;
            this.productNote=productNote;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSimpleAlert(message);
            if (productsAdapter!=null){
                // The product's note marker follows the text sent: an empty string clears it, and
                // any other text sets it.
                productsAdapter.updateHasNoteProduct(productId,!TextUtils.isEmpty(productNote));
            }
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isFailed){
                showSimpleAlert(message);
            }
            if (isSuccessRequest()){
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestProductNote(productId,productNote);
        }
    }



    /**
     * With more than one tag, the picker flow starts directly. With one or none, the add-tag
     * dialog opens first, and selectEditTagOfProduct resumes the flow after the tags reload.
     */
    private void onClickEditTagsOfProduct() {
        if (tagsAdapter==null){
            return;
        }
        if (tagsAdapter.getRealItemCount()>1){
            showPopupEditTagsOfProducts();
        }else {
            //only one tag exists, so open the add tag dialog first
            onClickAddTag(true);
        }
    }

    /**
     * Returns early with fewer than two tags; otherwise it fetches the product's current tags so
     * the picker can preselect them.
     */
    private void showPopupEditTagsOfProducts() {
        if (tagsAdapter==null || tagsAdapter.getRealItemCount()<2){
            return;
        }
        requestGetProductTags(selectedProductId);
    }

    /**
     * Offers every tag in the adapter as an id and name pair, preselects the given ids, and marks
     * the picker with the key editTagsOfProduct; the result arrives in selectedValues.
     */
    private void openPickerTags(List<String> productTagsName) {
        List<PickerDialogModel> list=new ArrayList<>();
        for (TagModel tagModel:tagsAdapter.getList()){
            list.add(new PickerDialogModel(tagModel.getTagId(),tagModel.getName()));
        }
        PickerDialogFragment pickerDialogFragment=PickerDialogFragment.newInstance(this,"Etiket Se\u00e7in",list,productTagsName,"editTagsOfProduct");
        navigator().showFragment(pickerDialogFragment,PickerDialogFragment.TAG);
    }

    @Override
    public void searchFieldsClicked() {

    }

    @Override
    public void searchSortClicked() {

    }

    /**
     * A new sort restarts the product list from page 0 with that sort.
     */
    @Override
    public void selectedSort(SortTypeModel sortTypeModel) {
        selectedSortType=sortTypeModel;
        clearProductList();
        requestGetFavoriteTagProducts();
    }

    @Override
    public void buttonNotFoundResultClicked() {

    }

    @Override
    public void onClickMultiReference(MultiReferenceModel multiReferenceModel) {

    }

    @Override
    public void suggestionClicked(NameHrefModel nameHrefModel) {

    }

    /**
     * Stores the product id and opens a menu titled with the product name converted from HTML. Its
     * buttons report editTagsOfProduct, removeProductFromFavorite, addToWishList or
     * editNoteProduct to onProgress. The label of the note button depends on whether the product
     * already has a note.
     */
    @Override
    public void editProductClicked(ProductModel productModel) {
        selectedProductId=productModel.getProductId();
        List<ButtonActionModel> buttons=new ArrayList<>();
        ButtonActionModel buttonActionModel1=new ButtonActionModel("Etiket Se\u00e7imlerini D\u00fczenle",this, ButtonActionModel.ButtonType.prime,"editTagsOfProduct");
        ButtonActionModel buttonActionModel2 =new ButtonActionModel("Favorilerimden \u00c7\u0131kar",this, ButtonActionModel.ButtonType.prime,"removeProductFromFavorite");
        ButtonActionModel buttonActionModel3 =new ButtonActionModel("Al\u0131\u015fveri\u015f Listeme Ekle",this, ButtonActionModel.ButtonType.prime,"addToWishList");
        ButtonActionModel buttonActionModel4 =new ButtonActionModel(productModel.hasNote()?"Notu D\u00fczenle":"\u00dcr\u00fcne Not Ekle",this, ButtonActionModel.ButtonType.prime,"editNoteProduct");
        ButtonActionModel buttonActionModel5=new ButtonActionModel(getString(R.string.decline),null, ButtonActionModel.ButtonType.def,"");
        buttons.add(buttonActionModel1);
        buttons.add(buttonActionModel2);
        buttons.add(buttonActionModel3);
        buttons.add(buttonActionModel4);
        buttons.add(buttonActionModel5);
        showAlertIfVisible(new LastHappenedAlertListener() {
            @Override
            public void showAlert() {
                navigator().showAlert("", TelnedexUtils.fromHtml(productModel.getName())+"",buttons,true,true,true);
            }
        });
    }

    /**
     * Fetches the stored note, and its callback opens the note dialog in edit or add mode.
     */
    @Override
    public void showNoteProductClicked(ProductModel productModel) {
        selectedProductId=productModel.getProductId();
        requestGetProductNote(productModel.getProductId());
    }



    /**
     * Removes the row from the adapter without another request.
     */
    private void removeFromProducts(String productsId){
        if (productsAdapter!=null){
            productsAdapter.removeFromProducts(productsId,false);
        }
    }

    /**
     * Converts the ecommerce JSON into an event bundle and sends it as add_to_cart.
     */
    private void logAddToCartEvent(String ecommerceJson){
        Bundle bundle=TelnedexUtils.getBundleEvent(ecommerceJson);
        AnalyticsUtils.sendAnalyticsEvent(getContext(),"add_to_cart",bundle);
    }

    /**
     * The picker's chosen tag ids are sent as the product's full tag list. An empty selection is
     * sent as a single "0" entry, so the request never carries an empty list.
     */
    @Override
    public void selectedValues(String selectedKey, List<String> selectedValues) {
        if (ListUtils.isEmpty(selectedValues)){
            List<String> zeroArray=new ArrayList<>();
            zeroArray.add("0");
            selectedValues=zeroArray;
        }
        requestEditProductTags(selectedProductId,selectedValues);
    }

    /**
     * Shows the full-screen progress here; on success it stays visible until the following tag
     * reload ends.
     */
    private void requestEditProductTags(String productId,List<String> productTags) {
        mainProgress.setVisibility(View.VISIBLE);
        EditProductTagsCallback callback=new EditProductTagsCallback(getBaseActivity(),this,productId,productTags);
        KitapyurduREST.getServiceInterface().editProductTags(productId,productTags).enqueue(callback);
    }

    /**
     * Keeps the product id and tag list so that a login can re-send the same edit.
     */
    private class EditProductTagsCallback extends KitapyurduFragmentCallback{
        private final String productId;
        private final List<String> productTags;
        EditProductTagsCallback(BaseActivity activity, BaseFragment fragment, String productId,List<String> productTags) {
            super(activity, fragment, true);
            this.productId=productId;
            this.productTags=productTags;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            if (!TextUtils.isEmpty(message)){
                showToast(message);
            }

            // After the change, the tags reload without a product refresh, which keeps the current
            // selection and hides the progress when done.
            requestGetFavoriteTags(false);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            // Progress is hidden here only when the request did not succeed; on success the tag
            // reload takes over.
            if (!isSuccessRequest()){
                mainProgress.setVisibility(View.GONE);
            }

            if (isFailed){
                showSimpleAlert(message);
            }
            if (isSuccessRequest()){
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestEditProductTags(productId,productTags);
        }
    }

    private void requestGetProductTags(String productId){
        ProductTagsCallback callback=new ProductTagsCallback(getBaseActivity(),this,mainProgress,productId);
        KitapyurduREST.getServiceInterface().getProductTags(productId).enqueue(callback);
    }

    /**
     * Loads the product's current tags only to preselect them in the picker.
     */
    private class ProductTagsCallback extends KitapyurduFragmentCallback{
        private final String productId;


        public ProductTagsCallback(BaseActivity activity, Fragment fragment, View progressbar, String productId) {
            super(activity, fragment,progressbar,true);

            this.productId=productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Type type = new TypeToken<List<TagModel>>() {}.getType();
            List<TagModel> tagModels=(List<TagModel>) ConverterUtils.jsonElementToModel(data,type);
            List<String> tagNames=new ArrayList<>();

            // Only the tag ids are passed on, as the picker's preselected values.
            for (TagModel tagModel:tagModels){
                tagNames.add(tagModel.getTagId());
            }
            openPickerTags(tagNames);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isFailed){
                showSimpleAlert(message);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestGetProductTags(productId);
        }
    }

    /**
     * An empty or null id sends nothing.
     */
    private void requestRemoveProductFromFavorite(String productId){
        if (TextUtils.isEmpty(productId)){
            return;
        }
        mainProgress.setVisibility(View.VISIBLE);
        RemoveFromFavoritesCallback callback=new RemoveFromFavoritesCallback(getBaseActivity(),this,productId);
        KitapyurduREST.getServiceInterface().removeFromFavorites(productId).enqueue(callback);
    }

    private class RemoveFromFavoritesCallback extends KitapyurduFragmentCallback{
        private final String productId;

        RemoveFromFavoritesCallback(BaseActivity activity, BaseFragment fragment, String productId) {
            super(activity, fragment, true);
            this.productId=productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showToast(message);
            // The row is removed locally at once, then the tags reload without a product refresh.
            removeFromProducts(productId);
            requestGetFavoriteTags(false);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isFailed){
                showSimpleAlert(message);
            }
            // Progress is hidden only on failure, because on success the tag reload shows and
            // hides its own.
            if (!isSuccessRequest()){
                mainProgress.setVisibility(View.GONE);
            }
            if (isSuccessRequest()){
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestRemoveProductFromFavorite(productId);
        }
    }

    /**
     * Renames the tag; the success path shows the message and reloads the tags, keeping the
     * selection.
     */
    private void requestEditFavoriteTag(String favoriteTagId,String tagName) {
        FavoriteTagCallback callback=new FavoriteTagCallback(getBaseActivity(),this,mainProgress);
        KitapyurduREST.getServiceInterface().editFavoriteTag(favoriteTagId,tagName).enqueue(callback);
    }

    /**
     * Uses the deleting subclass, whose success clears the products and reloads the tags with
     * products.
     */
    private void requestDeleteFavoriteTag(String favoriteTagId) {
        DeleteFavoriteTagCallback callback=new DeleteFavoriteTagCallback(getBaseActivity(),this,mainProgress);
        KitapyurduREST.getServiceInterface().deleteFavoriteTag(favoriteTagId).enqueue(callback);
    }

    private void requestAddFavoriteTag(String tagName) {
        FavoriteTagCallback callback=new FavoriteTagCallback(getBaseActivity(),this,mainProgress);
        KitapyurduREST.getServiceInterface().addFavoriteTag(tagName).enqueue(callback);
    }

    /**
     * Shared by adding and renaming a tag and, through DeleteFavoriteTagCallback, by deleting one.
     * Add and rename show the message converted from HTML and reload the tags while keeping the
     * selection. Every success notifies FavoriteObserver.
     */
    private class FavoriteTagCallback extends KitapyurduFragmentCallback{
        FavoriteTagCallback(BaseActivity activity, BaseFragment fragment, View progressBar) {
            super(activity, fragment,progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Tag deletion shows its own message and reloads the tags with products.
            if (this instanceof DeleteFavoriteTagCallback){
                return;
            }
            if (!TextUtils.isEmpty(message)){
                showToast(""+TelnedexUtils.fromHtml(message));
            }
            requestGetFavoriteTags(false);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isFailed){
                showSimpleAlert(message);
            }
            if (isSuccessRequest()){
                FavoriteObserver.getInstance().favoriteChanged();
            }
        }
    }

    /**
     * Used only by requestDeleteFavoriteTag; it inherits the failure alerts and the observer
     * notification.
     */
    private class DeleteFavoriteTagCallback extends FavoriteTagCallback{
        DeleteFavoriteTagCallback(BaseActivity activity, BaseFragment fragment, View progressBar) {
            super(activity, fragment, progressBar);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            // super.onSuccess leaves the message and the reload to this override. This clears the
            // products and reloads the tags with products, so the list restarts from page 0 on the
            // remaining tags.
            super.onSuccess(message, data);
            if (!TextUtils.isEmpty(message)){
                showToast(""+TelnedexUtils.fromHtml(message));
            }
            clearProductList();
            requestGetFavoriteTags(true);
        }
    }

    /**
     * Adds the selected product to the wish list; success and failure both report the server
     * message in an alert.
     */
    private void requestAddToWishList(String productId) {
        AddToWishListCallback callback=new AddToWishListCallback(getBaseActivity(),this,mainProgress,productId);
        KitapyurduREST.getServiceInterface().addWishListProduct(productId).enqueue(callback);
    }

    private class AddToWishListCallback extends KitapyurduFragmentCallback{
        private final String productId;
        AddToWishListCallback(BaseActivity activity, BaseFragment fragment, View progressBar,String productId) {
            super(activity, fragment,progressBar, true);
            this.productId=productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isFailed){
                showSimpleAlert(message);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestAddToWishList(productId);
        }
    }

    /**
     * Fetches the note for the given product; success opens the note dialog.
     */
    private void requestGetProductNote(String productId){
        GetProductNoteCallback callback=new GetProductNoteCallback(getBaseActivity(),this,mainProgress,productId);
        KitapyurduREST.getServiceInterface().getProductNote(productId).enqueue(callback);
    }

    private class GetProductNoteCallback extends KitapyurduFragmentCallback{
        private final String productId;
        GetProductNoteCallback(BaseActivity activity, BaseFragment fragment, View progressBar,String productId) {
            super(activity, fragment,progressBar, true);
            this.productId=productId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            ProductNoteModel productNoteModel = (ProductNoteModel) ConverterUtils.jsonElementToModel(data, ProductNoteModel.class);
            String productNote="";

            // A null model leaves the note empty, so the dialog opens in add mode.
            if (productNoteModel !=null){
                productNote= productNoteModel.getProductNote();
            }
            openProductNote(productNote);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isFailed){
                showSimpleAlert(message);
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestGetProductNote(productId);
        }
    }

    /**
     * Always offers save (addProductNote) and decline. An existing note also adds delete
     * (deleteProductNote), the second-input flag and the edit title, and prefills the input with
     * the note.
     */
    private void openProductNote(String productNote) {

        List<ButtonActionModel> buttons=new ArrayList<>();
        boolean showSecondInput=false;
        String productNoteTitle="\u00dcr\u00fcne Not Ekle";
        buttons.add(new ButtonActionModel("Kaydet",this, ButtonActionModel.ButtonType.prime,"addProductNote"));
        if (!TextUtils.isEmpty(productNote)){
            buttons.add(new ButtonActionModel("Notu Sil",this, ButtonActionModel.ButtonType.cancel,"deleteProductNote"));
            showSecondInput=true;
            productNoteTitle="Notu D\u00fczenle";
        }
        buttons.add(new ButtonActionModel(getString(R.string.decline),null, ButtonActionModel.ButtonType.def,""));

        // productNoteTitle and showSecondInput are reassigned above, so they need effectively
        // final copies before the anonymous listener can capture them.
        String finalProductNoteTitle = productNoteTitle;
        String finalProductNote = productNote;
        boolean finalShowSecondInput = showSecondInput;
        showAlertIfVisible(new LastHappenedAlertListener() {
            @Override
            public void showAlert() {
                navigator().showAlert("", finalProductNoteTitle,buttons,false, finalShowSecondInput,true,true,"Notunuz", finalProductNote, App.ROBOTO_REGULAR,true);
            }
        });
    }

    /**
     * Uses the token service interface and its matching callback type, unlike the other requests
     * here.
     */
    private void requestShareFavoriteList(TagModel model){
        ShareFavoriteListCallback callback=new ShareFavoriteListCallback(getBaseActivity(),this,mainProgress,model);
        KitapyurduREST.getTokenServiceInterface().shareFavoriteList(model.getTagId()).enqueue(callback);
    }

    private class ShareFavoriteListCallback extends KitapyurduTokenFragmentCallback{
        private final TagModel tagModel;
        ShareFavoriteListCallback(BaseActivity activity, BaseFragment fragment, View progressBar,TagModel tagModel) {
            super(activity, fragment,progressBar, true);
            this.tagModel=tagModel;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The tag is marked as shared in the adapter before the share screen opens.
            updateTagModel(tagModel.getTagId(),true);
            ShareFavoriteListModel model = (ShareFavoriteListModel) ConverterUtils.jsonElementToModel(data, ShareFavoriteListModel.class);
            openShareFavoriteFragment(model,tagModel);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            // Alerts are skipped once the fragment is no longer added.
            if (!isAdded()) {
                return;
            }
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isFailed, String message) {
            super.onComplete(isFailed, message);
            if (isAdded() && isFailed){
                showSimpleAlert(message);
            }
        }
    }

    /**
     * Builds the share link from a fixed base address with the returned hash appended; a null
     * model or tag opens nothing.
     */
    private void openShareFavoriteFragment(ShareFavoriteListModel model,TagModel tagModel) {
        if (model==null || tagModel==null){
            return;
        }

        ShareFavoriteFragment shareFavoriteFragment=ShareFavoriteFragment.newInstance("https://www.shop.example/index.php?route=product/favorite&hash="+model.getHash(),this,model.getHash(),model.getFavoriteTagId(),tagModel.getName());
        navigator().showFragment(shareFavoriteFragment,ShareFavoriteFragment.TAG);
    }

    /**
     * On logout, it empties the tag strip and the product list.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof LogoutObserver){
            if (tagsAdapter!=null){
                tagsAdapter.setList(new ArrayList<>());
            }
            clearProductList();
        }else if (observable instanceof FavoriteObserver){
            // A favorites change while this screen is hidden only reveals the refresh button, and
            // only for a logged-in user with products listed. Nothing reloads until the button is
            // tapped.
            if (!isVisible() && refreshButton!=null){
                if (productsAdapter!=null && productsAdapter.getItemCount()>0 && UserLocalStorage.getInstance().isLogin()){
                    refreshButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Called by the share screen after sharing stops; it reports the message and marks the
     * matching tag as no longer shared.
     */
    @Override
    public void successStopShare(String msg,String favoriteHash) {
        showToast(msg);
        updateTagModel(favoriteHash,false);
    }

    /**
     * Passes the value and the shared flag to the tag adapter, which does nothing if the adapter
     * is not yet built.
     */
    private void updateTagModel(String favoriteHash, boolean isShare){
        if (tagsAdapter!=null){
            tagsAdapter.updateTagModel(favoriteHash,isShare);
        }
    }




}
