/*
 * Shows the user's orders in a paged single-column RecyclerView, loading pages from the REST
 * service into OrderListAdapter. onViewCreated builds the list and its scroll pager and sends the
 * first request. OrderListCallback stores each parsed response in productListResult, which then
 * decides the endpoint for the next request, the empty text, when paging stops and whether the
 * navigation bar offers a filter menu. Status filters from the popup menu and date filters from
 * the picker dialog both clear the list with resetList and request again with a new filterId.
 * Reordering and order-number lookup each use their own callback, and a successful lookup opens
 * the order detail screen.
 */
package com.telnedex.kitapyurdu.account.orderList;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.OrderListDateFilterModel;
import com.telnedex.kitapyurdu.model.OrderListModel;
import com.telnedex.kitapyurdu.model.OrderListResultModel;
import com.telnedex.kitapyurdu.model.OrderStatusType;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.orderDetail.NewOrderDetailFragment;
import com.telnedex.kitapyurdu.orderDetail.OrderListener;
import com.telnedex.kitapyurdu.orderDetail.OrderSupportFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemBottomDecoration;
import com.telnedex.kitapyurdu.viewComponents.pickerDialog.PickerDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends LoginRequiredBaseFragment implements OrderListAdapter.OrderListAdapterListener, OrderListener, PickerDialogFragment.SelectedValueChangeListener {
    private OrderListAdapter adapter;
    private View progress, smallProgress;
    private EndlessRecyclerOnScrollListener paging;
    /**
     * Cleared once a page comes back with no orders, so scrolling stops sending requests;
     * resetList turns it back on.
     */
    private boolean paginationEnabled = true;
    private TextView textViewEmpty;
    /**
     * Latest parsed response, replaced on every successful page, so its status types, date options
     * and totals describe the last page loaded; null until the first success.
     */
    private OrderListResultModel productListResult;
    private PickerDialogFragment filterFragment;
    /**
     * Filter sent with every request, including pages fetched by scrolling; null or empty goes out
     * as "0" to getOrderList and as "" to getOrderListNew.
     */
    private String filterId;


    public OrderListFragment() {
    }

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    /**
     * The navigation bar is rebuilt here only when the base class's isInitFragment flag is set.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            setNavigationBar();
        }
    }

    /**
     * Shows a Filter text button only when the last response had status types; its popup lists
     * each status title and, on a pick, maps the title back to its filter status ID and reloads
     * from page 0.
     */
    private void setNavigationBar() {
        View.OnClickListener rightText = v -> {
            PopupMenu popup = new PopupMenu(getActivity(), v);
            if (productListResult != null && productListResult.getOrderStatusTypes() != null && !productListResult.getOrderStatusTypes().isEmpty()) {
                for (OrderStatusType h : productListResult.getOrderStatusTypes()) {
                    popup.getMenu().add(h.getStatus());
                }
            }
            popup.show();
            popup.setOnMenuItemClickListener(item -> {
                // Matches by title, so if two statuses share a title the first one in the list is
                // used.
                for (OrderStatusType h : productListResult.getOrderStatusTypes()) {
                    if (h.getStatus().equals(item.getTitle())) {
                        resetList();
                        getOrderList(h.getFilterStatusID());
                        break;
                    }
                }
                return false;
            });
        };
        if (productListResult != null && !ListUtils.isEmpty(productListResult.getOrderStatusTypes())) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_TextButton, getString(R.string.my_orders), getString(R.string.filter), rightText);
        } else {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_orders));
        }
    }

    /**
     * Returns the pager to page 0 and empties the adapter; it must run before requesting with a
     * new filter, otherwise the new results would be appended to the old list.
     */
    private void resetList() {
        paging.currentPage = 0;
        paging.reset();
        paginationEnabled = true;
        adapter.clearList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_list, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new OrderListAdapter(this, getContext());
        progress = view.findViewById(R.id.progress);
        smallProgress = view.findViewById(R.id.smallProgress);
        textViewEmpty = view.findViewById(R.id.textViewEmpty);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // A one-column grid acts as a vertical list; the pager is built from this
        // GridLayoutManager, hence the cast below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemBottomDecoration(getResources().getDimensionPixelSize(R.dimen.twenty)));
        recyclerView.setAdapter(adapter);
        // The pager calls onLoadMore as the list scrolls; each call reuses the current filterId
        // and is ignored after an empty page.
        paging = new EndlessRecyclerOnScrollListener((GridLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                if (paginationEnabled) {
                    getOrderList(filterId);
                }
            }
        };
        // The first request runs with filterId still null, so getOrderList receives "0".
        getOrderList(filterId);
        recyclerView.addOnScrollListener(paging);

    }

    private void getOrderList(String filterId) {
        this.filterId = filterId;
        OrderListCallback callback;
        // The full-screen progress view is used only while the list is empty; later pages use the
        // small indicator.
        callback = new OrderListCallback(getBaseActivity(), this, adapter.getItemCount() == 0 ? progress : smallProgress);

        // The endpoint depends on the previous response: the first request always goes to
        // getOrderList because productListResult is still null, and once a response carried date
        // options, later requests go to getOrderListNew, even after resetList.
        if (productListResult != null && productListResult.getDateOptions() != null) {
            KitapyurduREST.getServiceInterface().getOrderListNew(TextUtils.isEmpty(this.filterId) ? "" : this.filterId, paging.currentPage).enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().getOrderList(TextUtils.isEmpty(this.filterId) ? "0" : this.filterId, paging.currentPage).enqueue(callback);
        }
    }

    private void openOrderDetail(String orderId){
        NewOrderDetailFragment orderDetailFragment = NewOrderDetailFragment.newInstance(orderId, this);
        navigator().openFragment(orderDetailFragment);
    }

    /**
     * OrderListener callback; openOrderDetail passes this fragment to the detail screen as its
     * listener. Reloads from page 0 with the same filter.
     */
    @Override
    public void refreshOrderList() {
        resetList();
        getOrderList(filterId);
    }

    /**
     * Handles one page response and is created per request with the progress view getOrderList
     * chose.
     */
    private class OrderListCallback extends KitapyurduFragmentCallback {

        public OrderListCallback(BaseActivity baseActivity, Fragment fragment, View progress) {
            super(baseActivity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            Gson gson = new Gson();
            // Overwrites the earlier result, so status types and date options always come from the
            // latest page.
            productListResult = gson.fromJson(jsonElement, OrderListResultModel.class);
            // The third argument tells the adapter whether this response had date options.
            adapter.addItemList(productListResult.getOrders(), productListResult.getFilteredOrders(), !ListUtils.isEmpty(productListResult.getDateOptions()));
            // The empty text follows the adapter's order count rather than getItemCount.
            if (adapter.getOrderCount() == 0) {
                textViewEmpty.setVisibility(View.VISIBLE);
            } else {
                textViewEmpty.setVisibility(View.GONE);
            }
            // An empty page ends paging: if a later page returns no orders, further scrolls
            // request nothing until resetList.
            if (ListUtils.isEmpty(productListResult.getOrders())) {
                paginationEnabled = false;
            }
            setNavigationBar();
        }

        @Override
        public void onFail(Integer errorCode, String failMessage, JsonElement jsonElement) {
            super.onFail(errorCode, failMessage, jsonElement);
            // A retry dialog appears only when nothing is listed yet; a failed later page keeps
            // the orders already shown.
            if (adapter.getItemCount() == 0) {
                showRetryAlertWithBack(failMessage, () -> {
                    getOrderList(filterId);
                });
            }
        }

        @Override
        public void onComplete(boolean isFailed, String errorMessage) {
            super.onComplete(isFailed, errorMessage);
            // Clears the pager's loading flag so a later scroll can request again.
            paging.loading = false;
            if (isFailed) {
                // On failure the page counter is decremented, stopping at 0, so the counter is not
                // left advanced by a page that never loaded.
                if (paging.currentPage > 0) {
                    paging.currentPage--;
                }
                if (adapter.getItemCount() == 0) {
                    showRetryAlertWithBack(errorMessage, () -> {
                        getOrderList(filterId);
                    });
                }
            }
        }

        /**
         * After the login flow started by the callback succeeds, the same request is repeated with
         * the current filter.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getOrderList(filterId);
        }
    }

    /**
     * Handles a reorder response and keeps orderId so the request can be sent again after login.
     */
    private class ReOrderCallback extends KitapyurduFragmentCallback {


        private final String orderId;

        public ReOrderCallback(BaseActivity baseActivity, Fragment fragment, View progress, String orderId) {
            super(baseActivity, fragment, progress, true);
            this.orderId = orderId;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            try {
                // Updates the cart count from "cart_count"; a missing or non-numeric field is
                // swallowed so the info alert below still shows.
                navigator().setCartCount(jsonElement.getAsJsonObject().get("cart_count").getAsInt());
            } catch (Exception ignored) {
            }

            showSimpleAlert(message, getString(R.string.info));
        }

        @Override
        public void onFail(Integer errorCode, String failMessage, JsonElement jsonElement) {
            super.onFail(errorCode, failMessage, jsonElement);
            showSimpleAlert(failMessage, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isFailed, String errorMessage) {
            super.onComplete(isFailed, errorMessage);
            if (isFailed) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            onClickReOrder(orderId);
        }
    }

    @Override
    public void onClickOrderDetail(OrderListModel o) {
        openOrderDetail(o.getOrderId());
    }

    @Override
    public void onClickSupportOrder(String orderId) {
        navigator().openFragment(OrderSupportFragment.newInstance(orderId));
    }

    @Override
    public void onClickReOrder(String orderId) {
        // Uses the full-screen progress view during the reorder request.
        ReOrderCallback callback = new ReOrderCallback(getBaseActivity(), this, progress, orderId);
        KitapyurduREST.getServiceInterface().reOrder(orderId).enqueue(callback);
    }


    /**
     * Filter
     */

    @Override
    public void onClickFilter() {
        // Builds one picker row per date option, labelled with its order count, and preselects the
        // option the server marked as selected; nothing opens when there are no date options.
        if (!ListUtils.isEmpty(productListResult.getDateOptions())) {
            List<PickerDialogModel> list = new ArrayList<>();
            String selectedId = "";
            for (OrderListDateFilterModel model : productListResult.getDateOptions()) {
                list.add(new PickerDialogModel(model.getId(), model.getLabel(), model.getCount() + " " + getString(R.string.order_text), model.isActive(), model.isSelected()));
                if(model.isSelected()){
                    selectedId = model.getId();
                }
            }
            // Logs a breadcrumb and an event when the server's selected option differs from the
            // filter this fragment last requested; the dialog still preselects the server's
            // choice.
            if(!selectedId.equals(filterId)){
                CrashLogger.getInstance().addBreadcrumb("Response Selected Filter: " + selectedId + "; Client Selected Filter:" + filterId);
                CrashLogger.getInstance().sendLogEventInfo("ORDER_LIST_FILTER_DOES_NOT_MATCH");
            }
            filterFragment = PickerDialogFragment.newInstance(this, getString(R.string.order_filter_title), list, selectedId, "orderFilter");
            // The dialog also shows the total order count and a text field for finding an order by
            // number, which is handled by inputTextEntered.
            filterFragment.setDesc(productListResult.getTotalOrders());
            filterFragment.setInput(getString(R.string.order_number_text), getString(R.string.order_find_text));
            navigator().showFragment(filterFragment, PickerDialogFragment.TAG);
        }
    }

    @Override
    public void selectedValueChange(String pickerKey, String selectedCode, String selectedValue) {
        // Only the "orderFilter" key set in onClickFilter reloads the list, from page 0 with the
        // chosen option's ID.
        if ("orderFilter".equals(pickerKey)) {
            resetList();
            getOrderList(selectedCode);
        }
    }


    /**
     * Looks up a typed order number and ignores empty input; "KY12345" becomes "12345" before
     * getOrderDetail is called.
     */
    @Override
    public void inputTextEntered(String order) {
        if(!TextUtils.isEmpty(order)){
            navigator().hideKeyboard();
            filterFragment.setVisibleProgress(View.VISIBLE);
            // Order numbers may be entered with the "KY" prefix
            if(order.startsWith("KY")){
                order = order.substring("KY".length());
            }
            // No progress view is passed to the callback; the dialog's own indicator, shown above,
            // is used instead.
            OrderDetailCallback detailCallback = new OrderDetailCallback(getBaseActivity(), this, null, order);
            KitapyurduREST.getServiceInterface().getOrderDetail(order).enqueue(detailCallback);
        }
    }

    /**
     * Used only to check that the number exists: success closes the picker and opens the detail
     * screen for that ID, failure shows a fixed alert message.
     */
    private class OrderDetailCallback extends KitapyurduFragmentCallback {
        private String orderId;
        OrderDetailCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progress, String orderId) {
            super(baseActivity, baseFragment, progress, true);
            this.orderId = orderId;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            if(filterFragment != null) {
                filterFragment.dismissAllowingStateLoss();
            }
            openOrderDetail(orderId);
        }

        @Override
        public void onFail(Integer errorCode, String failMessage, JsonElement jsonElement) {
            super.onFail(errorCode, failMessage, jsonElement);
            showSimpleAlert("Sipariş Bulunamadı");
        }

        @Override
        public void onComplete(boolean isFailed, String errorMessage) {
            super.onComplete(isFailed, errorMessage);
            // Hides the dialog's indicator whether the lookup succeeded or failed.
            filterFragment.setVisibleProgress(View.GONE);
            if(isFailed){
                showSimpleAlert("Sipariş Bulunamadı");
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After login the lookup runs again with the already stripped ID.
            inputTextEntered(orderId);
        }
    }
}
