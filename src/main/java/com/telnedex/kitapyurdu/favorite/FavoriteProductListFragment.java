/*
 * Shows the products filed under one favorite tag in a grid, loading them from the server twenty
 * at a time as the user scrolls. The adapter survives view recreation, while the scroll listener
 * is rebuilt in onViewCreated and carries over its page number. ProductListCallback appends each
 * page and switches paging off once a page comes back short or empty. Item buttons open a delete
 * confirmation, the tag-list dialog or the note dialog, and the matching callbacks and listeners
 * update the adapter when the server answers.
 */
package com.telnedex.kitapyurdu.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.ConfirmDialog;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ProductListDataModel;
import com.telnedex.kitapyurdu.model.ProductModel;
import com.telnedex.kitapyurdu.model.ProductNoteModel;
import com.telnedex.kitapyurdu.product.ProductListRecyclerAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;

import java.util.List;

public class FavoriteProductListFragment extends BaseFragment
        implements ProductListRecyclerAdapter.OnItemClickListener, ProductListRecyclerAdapter.ActionListener
{
    public static final String TAG = "FavoriteProductListFragment";

    private static final String FAVORITE_TAG_ID = "favoriteTagId";
    private static final String TITLE = "title";
    private static final String PRODUCT = "product";
    /**
     * Null before the first view, after onDestroy, or once an empty page arrives; getProductList
     * sends nothing while it is null.
     */
    public EndlessRecyclerOnScrollListener paging;
    protected View progress;
    private ProductListRecyclerAdapter recyclerAdapter;
    /**
     * Turned off when a page returns fewer than 20 items or a recreated view finds the end already
     * reached; onLoadMore then requests nothing.
     */
    private boolean pagingEnabled = true;
    /**
     * Runs when the product's tags change in the tag-list dialog; if this list's tag id is no
     * longer among them, the product no longer belongs here and the adapter drops its selected
     * product.
     */
    FavoriteTagListDialogFragment.FavoriteTagListDialogListener favoriteTagListDialogListener = new FavoriteTagListDialogFragment.FavoriteTagListDialogListener() {
        @Override
        public void onProductTagListUpdated(List<String> favorites) {
            if (!favorites.contains(getFragmentInstance().getArguments().getString(FAVORITE_TAG_ID)))
            {
                ((FavoriteProductListFragment) getFragmentInstance()).recyclerAdapter.deleteSelectedProduct();
            }
        }
    };
    ConfirmDialog.ConfirmDialogListener removeFromFavoriteListener = new ConfirmDialog.ConfirmDialogListener()
    {
        @Override
        public void onConfirmDialogAccepted(Bundle args, int dialogId)
        {

            // The product travels in the confirm dialog's bundle, filled in removeFromFavorites,
            // so the handler knows which one to remove.
            ProductModel product = (ProductModel) args.getSerializable(PRODUCT);
            String productId = product.getProductID().toString();
            RemoveFromFavoritesCallback removeFromFavoritesCallback = new RemoveFromFavoritesCallback((BaseActivity) getActivity(), getFragmentInstance());
            KitapyurduREST.getServiceInterface().removeFromFavorites(productId).enqueue(removeFromFavoritesCallback);

        }


        // Declining needs no action; both cancel overloads are empty.
        @Override
        public void onConfirmDialogCancelled(int dialogId)
        {

        }

        @Override
        public void onConfirmDialogCancelled(Bundle args, int dialogId)
        {

        }
    };

    /**
     * Tag id and title go into the arguments so they survive fragment recreation; the id drives
     * every page request and the title sets the navigation bar.
     */
    public static FavoriteProductListFragment newInstance(String favoriteTagId, String title)
    {
        FavoriteProductListFragment fragment = new FavoriteProductListFragment();

        Bundle args = new Bundle();
        args.putString(FAVORITE_TAG_ID, favoriteTagId);
        args.putString(TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void refresh()
    {
        super.refresh();
        if (isInitFragment)
        {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getArguments().getString(TITLE));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dropping the listener makes any later getProductList call return before sending a
        // request.
        paging = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Created only once, so items already loaded are kept when the view is recreated and the
        // list is not fetched again.
        if (recyclerAdapter == null)
        {
            recyclerAdapter = new ProductListRecyclerAdapter(getContext(), 2, null, this, this, (BaseActivity) getActivity());
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // The column count comes from a resource, so it can differ per screen configuration.
        int columnCount = getResources().getInteger(R.integer.product_list_item_count);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), columnCount);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(recyclerAdapter);
        // A recreated view continues from the page the retained adapter has already loaded.
        EndlessRecyclerOnScrollListener previousPaging = paging;


        // Each view gets a new listener bound to the new layout manager; onLoadMore only requests
        // while pagingEnabled holds.
        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) recyclerView.getLayoutManager())
        {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view)
            {
                if (pagingEnabled)
                {
                    getProductList();
                }

            }
        };

        if (previousPaging != null)
        {
            paging.currentPage = previousPaging.currentPage;
        } else if (recyclerAdapter.getCount() > 0)
        {
            // The last page was already reached before the view was recreated.
            pagingEnabled = false;
        }

        progress = view.findViewById(R.id.progress);
        recyclerView.addOnScrollListener(paging);
        // Only an empty adapter triggers the first request; otherwise further loads come from the
        // scroll listener.
        if (recyclerAdapter.getCount() == 0)
        {
            getProductList();
        }

    }

    private void setEmptyView()
    {
        // Callbacks can finish after the view is gone, so nothing is touched without a view.
        if (getView() != null)
        {
            View emptyView = getView().findViewById(R.id.emptyView);
            TextView empty = getView().findViewById(R.id.empty);

            // The empty view is hidden again when products exist, so the same method serves both
            // states.
            if (recyclerAdapter.getCount() == 0)
            {
                empty.setText(R.string.not_found_any_product_favories);
                empty.setTypeface(App.MUSEO_700);
                emptyView.setVisibility(View.VISIBLE);
            } else
            {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private void productDetail(int position)
    {
        ProductModel product = recyclerAdapter.getItem(position);

        navigator().openProductDetail(product.getProductID().toString(), product.getHref(), false);
    }

    @Override
    public void actionItemClicked(int id, int position)
    {
        // Dispatches by the id of the tapped button; other ids are ignored.
        if (id == R.id.deleteButton)
            removeFromFavorites(position);
        else if (id == R.id.editButton)
            getFavoriteTags(position);
        else if (id == R.id.noteButton)
            getNote(position);
    }

    public void getProductList()
    {
        String favoriteTagId = getParamString(FAVORITE_TAG_ID);
        if (favoriteTagId == null || paging == null)
        {
            return;
        }

        ProductListCallback callback = new ProductListCallback((BaseActivity) getActivity(), this, progress);
        // The tag id is sent as a one-element list, together with the listener's current page and
        // a page size of 20, which ProductListCallback uses to detect the last page.
        KitapyurduREST.getServiceInterface().getFavoriteTagProducts(java.util.Collections.singletonList(favoriteTagId), paging.currentPage, 20).enqueue(callback);
    }

    /**
     * Fetches the stored note first and keeps the numeric id on the callback, since the response
     * handler needs it to open the note dialog prefilled.
     */
    protected void getNote(int position)
    {
        ProductModel product = recyclerAdapter.getItem(position);
        String productId = product.getProductID().toString();
        GetNoteCallback getNoteCallback = new GetNoteCallback((BaseActivity) getActivity(), this);
        getNoteCallback.setProductId(product.getProductID());
        KitapyurduREST.getServiceInterface().getProductNote(productId).enqueue(getNoteCallback);
    }

    private void addNote(String productNote, int productId)
    {

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The int id becomes a string for the dialog's arguments; this overload sets no listener
        // because the note result needs none.
        FavoriteActionsDialogFragment.newInstance(FavoriteActionsDialogFragment.ADD_NOTE, getString(R.string.add_note), productNote, productId + "").show(fm, FavoriteActionsDialogFragment.TAG);
    }

    private void removeFromFavorites(int position)
    {
        Bundle args = new Bundle();
        ProductModel product = recyclerAdapter.getItem(position);
        args.putSerializable(PRODUCT, product);
        // The message is the product name in quotes followed by the warning text.
        String message = "\"" + product.getName() + "\"" + getString(R.string.delete_product_from_fav_warning);
        // Uses the constructor with a separate listener so that the bundle holding the product
        // comes back on acceptance; that listener does not read dialogId 1.
        ConfirmDialog confirmDialog = new ConfirmDialog(message, this, removeFromFavoriteListener, 1, args);
        confirmDialog.show();
    }

    private void getFavoriteTags(int position)
    {
        String productId = recyclerAdapter.getItem(position).getProductID().toString();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FavoriteTagListDialogFragment editNameDialogFragment = FavoriteTagListDialogFragment.newInstance(productId, favoriteTagListDialogListener);
        editNameDialogFragment.show(fm, FavoriteTagListDialogFragment.TAG);
    }

    @Override
    public void onItemClick(int position)
    {
        productDetail(position);

    }

    /**
     * These static nested callbacks reach the fragment through getFragment, which must be a
     * FavoriteProductListFragment for the casts to succeed.
     */
    public static class RemoveFromFavoritesCallback extends KitapyurduFragmentCallback
    {


        public RemoveFromFavoritesCallback(BaseActivity activity, BaseFragment fragment)
        {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement data)
        {
            super.onSuccess(message, data);
            FavoriteProductListFragment fragment = ((FavoriteProductListFragment) getFragment());
            // The list changes only after the server confirms the removal, and then the server
            // message is shown.
            fragment.recyclerAdapter.deleteSelectedProduct();
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

        }
    }

    public static class ProductListCallback extends KitapyurduFragmentCallback
    {

        public ProductListCallback(BaseActivity activity, FavoriteProductListFragment fragment, View progress)
        {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement data)
        {
            super.onSuccess(message, data);
            FavoriteProductListFragment fragment = ((FavoriteProductListFragment) getFragment());

            ProductListDataModel productListDataModel = new Gson().fromJson(data, ProductListDataModel.class);

            // Only an empty first page shows the empty view; a later empty page leaves the loaded
            // items in place.
            if (fragment.recyclerAdapter.getCount() == 0 && productListDataModel.getProducts().size() == 0)
            {
                fragment.setEmptyView();
            } else
            {
                fragment.recyclerAdapter.concatItemList(productListDataModel.getProducts());
            }
            if (fragment.paging != null)
            {
                fragment.paging.loading = false;
                // An empty page ends paging entirely by discarding the listener, so the second
                // check below is skipped.
                if (productListDataModel.getProducts().size() == 0)
                {
                    fragment.paging = null;
                }


            }
            if (fragment.paging != null)
            {
                fragment.paging.loading = false;
                // A full page of 20 keeps paging on and a shorter one turns it off: pages of 20
                // and then 7 items both load, after which scrolling requests nothing more.
                if (productListDataModel.getProducts().size() < 20)
                {
                    fragment.pagingEnabled = false;
                } else
                {
                    fragment.pagingEnabled = true;
                }
            }
        }

        @Override
        public void onComplete(boolean success)
        {
            // success is not checked, so a failed first load also ends with the empty view when no
            // items exist.
            super.onComplete(success);
            FavoriteProductListFragment fragment = ((FavoriteProductListFragment) getFragment());

            if (fragment.recyclerAdapter.getCount() == 0)
                fragment.setEmptyView();

        }
    }

    public static class GetNoteCallback extends KitapyurduFragmentCallback
    {

        /**
         * Set by getNote before the request is sent; 0 if never set.
         */
        private int productId;

        public GetNoteCallback(BaseActivity activity, BaseFragment fragment)
        {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement data)
        {
            super.onSuccess(message, data);

            // Opens the note dialog with the existing note text, which that dialog shows only when
            // it is not blank.
            ProductNoteModel productNote = new Gson().fromJson(data, ProductNoteModel.class);
            ((FavoriteProductListFragment) getFragment()).addNote(productNote.getProductNote(), getProductId());

        }

        public int getProductId()
        {
            return productId;
        }

        public void setProductId(int productId)
        {
            this.productId = productId;
        }
    }

}
