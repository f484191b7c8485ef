/*
 * Shows the signed-in user's reading list split into three tabs (will read, reading, read), with
 * per-tab counts and endless paging. onViewCreated wires the tab buttons and scroll listener and
 * loads page 1 of the will-read tab; switching tabs clears the adapter and restarts from page 1.
 * Each list response overwrites all three counts, while the add and remove callbacks adjust them
 * locally and drop the product row from the current tab. readListType, page and paginationEnabled
 * are shared by the scroll listener, the tab switcher and the callbacks, and each callback repeats
 * its own request after a successful login.
 */
package com.telnedex.kitapyurdu.account.myReadList;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ReadListResponseModel;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;

public class MyReadListFragment extends LoginRequiredBaseFragment implements ReadListAdapterListener {

    /**
     * Next page to request for the active tab; advances after each non-empty page and returns to 1
     * in clearList.
     */
    private int page = 1;

    @Override
    public void onClickProduct(String productID) {
        navigator().openProductDetail(productID, "", false);
    }

    @Override
    public void onReadListAdd(String productID, int selectedType) {
        // Uses the full-screen progress view; selectedType is sent in its string form, matching a
        // MyReadListType value.
        ReadListAddCallback readListAddCallback = new ReadListAddCallback(getBaseActivity(), this, progress, productID, selectedType);
        Call<ResponseModel> call = KitapyurduREST.getServiceInterface().readListAdd(productID, String.valueOf(selectedType));
        call.enqueue(readListAddCallback);
    }

    @Override
    public void removeFromList(String productID) {
        ReadListRemoveCallback readListRemoveCallback = new ReadListRemoveCallback(getBaseActivity(), this, progress, productID);
        Call<ResponseModel> call = KitapyurduREST.getServiceInterface().readListRemove(productID);
        call.enqueue(readListRemoveCallback);
    }

    /**
     * Moves a product to another list: on success the row leaves the current tab, the current
     * tab's count goes down by one and the selected type's count goes up by one.
     */
    private class ReadListAddCallback extends KitapyurduFragmentCallback {

        private final String productID;
        private final int selectedType;

        public ReadListAddCallback(BaseActivity activity, Fragment fragment, View progress, String productID, int selectedType) {
            super(activity, fragment, progress, true);
            this.productID = productID;
            this.selectedType = selectedType;
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            showToast(message);
            adapter.removeProduct(productID);

            // Example: on the will-read tab with counts 5 will read, 2 reading and 1 read, moving
            // a product to read gives 4, 2 and 2 before setCountInfo shows them.
            if (readListType == MyReadListType.read) {
                readCount--;
            } else if (readListType == MyReadListType.reading) {
                readingCount--;
            } else if (readListType == MyReadListType.willRead) {
                willReadCount--;
            }

            if (this.selectedType == MyReadListType.read.getValue()) {
                readCount++;
            } else if (this.selectedType == MyReadListType.reading.getValue()) {
                readingCount++;
            } else if (this.selectedType == MyReadListType.willRead.getValue()) {
                willReadCount++;
            }

            setCountInfo();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After logging in, the same add is sent again with the stored product and type.
            onReadListAdd(productID, selectedType);
        }

        @Override
        public void onComplete(boolean error, String message) {
            super.onComplete(error, message);
            if (error) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    /**
     * Removes a product from the reading list; on success its row is dropped and only the current
     * tab's count is decremented.
     */
    private class ReadListRemoveCallback extends KitapyurduFragmentCallback {

        private final String productID;

        public ReadListRemoveCallback(BaseActivity activity, Fragment fragment, View progress, String productID) {
            super(activity, fragment, progress, true);
            this.productID = productID;
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            showToast(message);

            adapter.removeProduct(productID);

            if (readListType == MyReadListType.read) {
                readCount--;
            } else if (readListType == MyReadListType.reading) {
                readingCount--;
            } else if (readListType == MyReadListType.willRead) {
                willReadCount--;
            }

            setCountInfo();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean error, String message) {
            super.onComplete(error, message);
            if (error) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Repeats the removal for the stored product once login succeeds.
            removeFromList(productID);
        }
    }

    private View progress;
    private View smallProgress;
    private TextView textViewWillReadCount;
    private TextView textViewReadingCount;
    private TextView textViewReadCount;
    private ReadListAdapter adapter;
    private EndlessRecyclerOnScrollListener paging;
    /**
     * True only between a finished page load that may have more items and the next request;
     * requestGetReadListProducts clears it to stop repeated scroll loads.
     */
    private boolean paginationEnabled;
    private int readCount;
    private int readingCount;
    private int willReadCount;

    /**
     * The will-read tab is active at start, matching the first request made in onViewCreated.
     */
    private MyReadListType readListType = MyReadListType.willRead;

    /**
     * Links each tab button container to its label so setActiveTabbar can restyle all three in one
     * pass.
     */
    private final Map<View, TextView> buttonContainerMap = new HashMap<>();

    public static MyReadListFragment newInstance() {
        MyReadListFragment fragment = new MyReadListFragment();
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_read_list));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_read_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ReadListAdapter(getContext(), this);
        View btnWillRead = view.findViewById(R.id.btnWillRead);
        View btnReading = view.findViewById(R.id.btnReading);
        View btnRead = view.findViewById(R.id.btnRead);
        textViewWillReadCount = view.findViewById(R.id.textViewWillReadCount);
        textViewReadingCount = view.findViewById(R.id.textViewReadingCount);
        textViewReadCount = view.findViewById(R.id.textViewReadCount);
        smallProgress = view.findViewById(R.id.smallProgress);
        progress = view.findViewById(R.id.progress);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // A one-column grid; the scroll listener is built from this same manager.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {
                // No flag change here: requestGetReadListProducts clears paginationEnabled itself
                // before enqueuing.
                if (paginationEnabled) {
                    requestGetReadListProducts();
                }
            }
        };
        recyclerView.addOnScrollListener(paging);

        buttonContainerMap.put(btnWillRead, (TextView) view.findViewById(R.id.textViewWillRead));
        buttonContainerMap.put(btnReading, (TextView) view.findViewById(R.id.textViewReading));
        buttonContainerMap.put(btnRead, (TextView) view.findViewById(R.id.textViewRead));

        // Each tab button switches the list type; tapping the already active tab does nothing.
        btnWillRead.setOnClickListener(view1 -> setActiveTabbar(btnWillRead, MyReadListType.willRead));
        btnReading.setOnClickListener(view12 -> setActiveTabbar(btnReading, MyReadListType.reading));
        btnRead.setOnClickListener(view13 -> setActiveTabbar(btnRead, MyReadListType.read));


        requestGetReadListProducts();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        paging = null;
    }

    /**
     * Writes the three counters into their text views as plain numbers.
     */
    private void setCountInfo() {
        textViewWillReadCount.setText(willReadCount + "");
        textViewReadingCount.setText(readingCount + "");
        textViewReadCount.setText(readCount + "");
    }

    private class GetReadListProductsCallback extends KitapyurduFragmentCallback {

        /**
         * Field initialisers run when the callback is constructed, so these hold the tab and page
         * that were current when the request was sent.
         */
        private final MyReadListType requestType = readListType;
        private final int requestPage = page;

        public GetReadListProductsCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);
            // A response for a tab or page that is no longer active is ignored.
            if (requestType != readListType || requestPage != page) {
                return;
            }
            ReadListResponseModel data = new Gson().fromJson(dataElement, ReadListResponseModel.class);


            //Pagination Setting
            if (ListUtils.isEmpty(data.getProducts())) {
                paginationEnabled = false;
            } else {
                paginationEnabled = true;
                page++;
                adapter.addList(data.getProducts(), readListType);

            }

            // The server's counts replace the local ones on every successful page, overriding
            // whatever the add or remove callbacks set locally.
            willReadCount = data.getWillReadCount();
            readingCount = data.getReadingCount();
            readCount = data.getReadCount();

            setCountInfo();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement dataElement) {
            super.onFail(code, message, dataElement);
            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean error, String message) {
            super.onComplete(error);
            // Clears the listener's busy state whether or not the request failed.
            paging.loading = false;
            // A failed first page offers a retry; on any failure paging is re-enabled so scrolling
            // can request the same page again, since page only advances on success.
            if (error) {
                if (page == 1)
                    showRetryAlertWithoutBack(message, getString(R.string.decline), () -> {
                    }, getString(R.string.try_again), () -> {
                        requestGetReadListProducts();
                    });

                paginationEnabled = true;
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login the list request is sent again for the current tab and page.
            requestGetReadListProducts();
        }
    }

    private void requestGetReadListProducts() {
        // Disabled until the response arrives; page 1 uses the full-screen progress, later pages
        // the small one.
        paginationEnabled = false;
        KitapyurduFragmentCallback commentCallback = new GetReadListProductsCallback(getBaseActivity(), this, page == 1 ? progress : smallProgress);
        Call<ResponseModel> getReadList = KitapyurduREST.getServiceInterface().getReadList(readListType.getValue(), page);
        getReadList.enqueue(commentCallback);
    }

    /**
     * Resets paging to the first page and empties the adapter before a different tab is loaded.
     */
    private void clearList() {
        page = 1;
        adapter.clearList();
    }

    private void setActiveTabbar(View containerView, MyReadListType readListType) {
        // Re-selecting the active tab is ignored, so its loaded pages are kept.
        if (this.readListType == readListType)
            return;
        // Updating readListType before the new request makes responses still in flight for the old
        // tab fail the check in GetReadListProductsCallback, so they are dropped.
        this.readListType = readListType;

        Iterator<Map.Entry<View, TextView>> iterator = buttonContainerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<View, TextView> next = iterator.next();
            View key = next.getKey();
            TextView value = next.getValue();
            // Active tab: white rounded background with a 13sp bold label; the others lose their
            // background and get a 12sp regular label.
            if (next.getKey().equals(containerView)) {
                //Active
                key.setBackgroundResource(R.drawable.bg_bgcolor_white_full_radius);
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                value.setTypeface(App.ROBOTO_BOLD);
            } else {
                key.setBackgroundResource(0);
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                value.setTypeface(App.ROBOTO_REGULAR);
            }
        }

        clearList();
        requestGetReadListProducts();
    }
}
