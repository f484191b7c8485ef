/*
 * Lets the user pick one saved address as the order's billing address, then sends it to the server
 * and opens the payment step. When the view is created it fetches the address list. The list
 * callback stores the parsed list, then fills the list or shows the empty view; for in-store
 * purchases it also continues automatically, on the first load only. The adapter reports taps
 * through the listener methods: a tap updates selectedAddressModel, and the add and edit actions
 * open screens whose callback reloads the list. Continuing sends the chosen id for both order
 * addresses and, on success, opens the payment methods screen with the same cart.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
import com.telnedex.kitapyurdu.address.EditAddressFragment;
import com.telnedex.kitapyurdu.checkout.paymentMethods.NewPaymentMethodsFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.model.CartModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseVirtualBillingAddressFragment extends LoginRequiredBaseFragment implements ChooseAddressAdapter.ChooseAddressAdapterListener {
    private View progress, emptyView;
    private RecyclerView recyclerView;
    private ChooseAddressAdapter adapter;
    /**
     * Null until the first list response is parsed, and replaced as a whole on each reload.
     */
    private List<AddressModel> addressList;
    /**
     * The address that continuing will submit; null when the list is empty.
     */
    private AddressModel selectedAddressModel;
    /**
     * isFirstRequestAddressList limits the automatic continue to the first completed list request;
     * any completion clears it, success or error.
     */
    private boolean isBuyItFromStore, isFirstRequestAddressList = true;
    private CartModel cartModel;

    /**
     * The values go into fields, not a Bundle, so they exist only on this instance.
     */
    public static ChooseVirtualBillingAddressFragment newInstance(boolean isBuyItFromStore, CartModel cartModel) {
        ChooseVirtualBillingAddressFragment fragment = new ChooseVirtualBillingAddressFragment();
        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.tabbarVisible = false;
        fragment.cartModel = cartModel;
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.choose_billing_address));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_address, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView)view.findViewById(R.id.textViewContinue)).setText(getString(R.string.go_on));
        view.findViewById(R.id.btnChooseAddress).setOnClickListener(v -> onClickContinue());
        view.findViewById(R.id.btnAddAddress).setOnClickListener(v -> onClickAddAddress());

        progress = view.findViewById(R.id.progress);
        emptyView = view.findViewById(R.id.emptyView);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new ChooseAddressAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView(recyclerView, getActivity(), RecyclerViewUtils.Direction.vertical, 15, adapter);
        // The address list is requested each time the view is created, not only once per fragment.
        requestAddressList();
    }

    private void requestAddressList() {
        // The callback stores the parsed list in onSuccess and updates the screen in onComplete.
        AddressListCallback callback = new AddressListCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().getAddresList().enqueue(callback);
    }

    private void onClickContinue() {
        // Checks run in order: first whether there are no addresses at all, then whether nothing
        // is selected; the id is sent only when both checks pass.
        if (ListUtils.isEmpty(addressList)) showSimpleAlert(getString(R.string.alert_not_available_address_to_order), getString(R.string.info));
        else if (selectedAddressModel == null) showSimpleAlert(getString(R.string.enter_bill_address), getString(R.string.info));
        else requestSetOrderAddresses(selectedAddressModel.getId());
    }

    private void requestSetOrderAddresses(String billingId) {
        SetOrderAddressesCallback callback = new SetOrderAddressesCallback(getBaseActivity(), this, progress, billingId);
        // The billing id fills both address parameters; the in-store path uses the overload with
        // an extra "1" argument.
        if (isBuyItFromStore) KitapyurduREST.getServiceInterface().setOrderAddresses(billingId, billingId, "1").enqueue(callback);
        else KitapyurduREST.getServiceInterface().setOrderAddresses(billingId, billingId).enqueue(callback);
    }

    private void setAddressLayout() {
        if (!ListUtils.isEmpty(addressList)) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter highlights the current selection if there is one, otherwise the first
            // address; for example, a reload after an edit keeps the earlier chosen id
            // highlighted.
            adapter.setList(addressList, selectedAddressModel == null ? addressList.get(0).getId() : selectedAddressModel.getId(),
                    getString(R.string.choose_billing_title), getString(R.string.add_billing_title));

            selectedAddressModel = addressList.get(0);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Clears the selection so that no address from an earlier list remains selected.
            selectedAddressModel = null;
        }
    }

    //Interface
    @Override
    public void onClickEditAddress(AddressModel data) {
        // Both child screens get a callback that reloads the list, so edits and new addresses show
        // up on return.
        EditAddressFragment fragment = EditAddressFragment.newInstance(data.getId(), () -> requestAddressList(), false);
        navigator().openFragment(fragment);
    }

    @Override
    public void onClickAddAddress() {
        AddAddressFragment fragment = AddAddressFragment.newInstance(() -> requestAddressList(), false);
        navigator().openFragment(fragment);
    }

    @Override
    public void onSelectedAddress(String addressId) {

    }

    @Override
    public void onSelectedAddressModel(AddressModel addressModel) {
        // The only listener method that changes the selection; onSelectedAddress ignores the id.
        selectedAddressModel = addressModel;
    }

    //Callback
    private class AddressListCallback extends KitapyurduTokenFragmentCallback {
        private AddressListCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AddressModel>>(){}.getType();
            // Only parses and stores the list here; the screen is updated in onComplete, after the
            // base callback has finished.
            addressList = gson.fromJson(data, type);
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // On error, the alert's retry action sends the list request again.
            if (isError) showRetryAlertWithBack(message, () -> requestAddressList());
            else {
                setAddressLayout();
                // For in-store purchases, the first successful non-empty load submits the selected
                // address with no tap.
                if (!ListUtils.isEmpty(addressList) && isBuyItFromStore && isFirstRequestAddressList) onClickContinue();
            }
            isFirstRequestAddressList = false;
        }
    }

    private class SetOrderAddressesCallback extends KitapyurduFragmentCallback {
        /**
         * Kept so that the same request can be sent again after a re-login.
         */
        private final String billingId;

        private SetOrderAddressesCallback(BaseActivity activity, BaseFragment fragment, View progress, String billingId) {
            super(activity, fragment, progress, true);
            this.billingId = billingId;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Passes the cart on to the payment step; the true and null arguments are passed as
            // they are.
            navigator().openFragment(NewPaymentMethodsFragment.newInstance(isBuyItFromStore, true, null, cartModel));
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement data) {
            super.onFail(errorCode, errorMessage, data);
            // The failure alert shows the response's error code and message.
            showCartErrorAlert(errorCode, errorMessage);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Sends the same billing id again after login succeeds, so the user does not have to
            // tap continue again.
            requestSetOrderAddresses(billingId);
        }
    }
}
