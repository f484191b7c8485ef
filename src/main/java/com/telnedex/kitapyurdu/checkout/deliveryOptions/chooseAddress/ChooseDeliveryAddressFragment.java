/*
 * Lets the user pick a delivery or billing address during checkout. On view creation it fills a
 * ChooseAddressAdapter from the held addresses; in billing mode the current delivery address is
 * left out. Adapter callbacks update the stored selection. The edit and add actions open other
 * fragments and pass them a callback that reloads the list from the REST service, and a successful
 * reload refreshes the adapter. On detach the listener gets the full list, plus the selected model
 * only if the choose button was pressed.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
import com.telnedex.kitapyurdu.address.EditAddressFragment;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseDeliveryAddressFragment extends LoginRequiredBaseFragment implements ChooseAddressAdapter.ChooseAddressAdapterListener {

    /**
     * Set to true after each successful reload; not read in this class.
     */
    protected boolean isAnythingChange = false;

    protected List<AddressModel> addressList;

    /**
     * Starts as the value given to newInstance and is overwritten by onSelectedAddress.
     */
    protected String selectedAddressId;
    private DeliveryOptionsFragment.AddressType addressType;

    private ChooseAddressAdapter adapter;

    private ChooseDeliveryAddressFragmentListener listener;

    /**
     * In billing mode, the address with this id is left out of the list shown.
     */
    private String selectedDeliveryAddressId;

    private String firstItemTitle;

    private String addAddressTitle;

    /**
     * Set only by the choose button, so leaving the screen any other way reports a null selected
     * model.
     */
    protected boolean isClickedChooseAddress;

    private View progress;


    /**
     * The arguments are stored directly in fields, not in a Bundle. The list is serialized to JSON
     * and handed to ConverterUtils with an ArrayList<AddressModel> type.
     */
    public static ChooseDeliveryAddressFragment newInstance(List<AddressModel> list, DeliveryOptionsFragment.AddressType addressType,
                                                            String selectedAddressId, ChooseDeliveryAddressFragmentListener listener,
                                                            String selectedDeliveryAddressId) {
        Type collectionType = new TypeToken<ArrayList<AddressModel>>() {
        }.getType();
        ChooseDeliveryAddressFragment fragment = new ChooseDeliveryAddressFragment();
        fragment.addressList = ConverterUtils.jsonElementToModel(new Gson().toJson(list), collectionType);
        fragment.selectedAddressId = selectedAddressId;
        fragment.addressType = addressType;
        fragment.listener = listener;
        fragment.selectedDeliveryAddressId = selectedDeliveryAddressId;
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();

        // isInitFragment comes from the base class; the navigation bar title changes only once it
        // is true.
        if (isInitFragment) {
            changeNavigationBar();
        }
    }

    protected void changeNavigationBar() {
        if (addressType == DeliveryOptionsFragment.AddressType.delivery) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Teslimat Adresi Değiştir");
        } else {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Fatura Adresi Değiştir");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        onDetachFragment();
    }

    /**
     * The list passed here is the unfiltered addressList, which is null after a failed reload.
     */
    protected void onDetachFragment() {
        if (listener != null) {
            AddressModel addressModel = null;
            if (isClickedChooseAddress) {
                addressModel = getSelectedAddressByAddressId();
            }
            listener.onCloseChooseAddress(addressType, addressList, addressModel);
        }
    }

    /**
     * Builds a new list on every call and returns an empty one when addressList is null. Example:
     * billing mode with ids A, B and C and a delivery id of B returns A and C; delivery mode
     * returns all three.
     */
    protected List<AddressModel> getAddressList() {
        if (addressList == null) {
            return new ArrayList<>();
        }
        List<AddressModel> list = new ArrayList<>();

        for (AddressModel model : addressList) {
            if (addressType == DeliveryOptionsFragment.AddressType.billing) {
                if (!model.getId().equals(selectedDeliveryAddressId)) {
                    list.add(model);
                }

            } else {
                list.add(model);
            }
        }

        return list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_address, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every type other than delivery uses the billing strings.
        if (addressType == DeliveryOptionsFragment.AddressType.delivery) {
            firstItemTitle = getString(R.string.choose_delivery_title);
            addAddressTitle = getString(R.string.add_delivery_title);

        } else {
            firstItemTitle = getString(R.string.choose_billing_title);
            addAddressTitle = getString(R.string.add_billing_title);
        }

        progress = view.findViewById(R.id.progress);

        adapter = new ChooseAddressAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView((RecyclerView) view.findViewById(R.id.recyclerView), getActivity()
                , RecyclerViewUtils.Direction.vertical, 15, adapter);
        // Passes the starting selection so the matching row is highlighted on first display.
        adapter.setList(getAddressList(), selectedAddressId, firstItemTitle, addAddressTitle);

        view.findViewById(R.id.btnChooseAddress).setOnClickListener((v) -> {
            onClickChooseAddress();
        });
    }

    protected String getAddAddressTitle() {
        return getString(R.string.add_delivery_title);
    }


    protected String getFirstPositionTitle() {
        return getString(R.string.choose_delivery_title);
    }

    /**
     * The flag is set before navigating back, so the onDetach that follows reports the selected
     * model.
     */
    private void onClickChooseAddress() {
        isClickedChooseAddress = true;
        navigator().back();
    }

    @Override
    public void onClickEditAddress(AddressModel model) {
        // The callback reloads the address list after the edit screen finishes.
        EditAddressFragment fragment = EditAddressFragment
                .newInstance(model.getId(), () -> getRequestAddressList(), false);
        navigator().openFragment(fragment);
    }

    @Override
    public void onClickAddAddress() {
        AddAddressFragment addAddressFragment = AddAddressFragment
                .newInstance(() -> getRequestAddressList(), false);

        navigator().openFragment(addAddressFragment);
    }

    /**
     * Searches the filtered list, so in billing mode a selected id equal to the delivery address
     * id returns null.
     */
    protected AddressModel getSelectedAddressByAddressId() {
        if (getAddressList() == null) {
            return null;
        }
        for (AddressModel model : getAddressList()) {
            if (model.getId().equals(selectedAddressId)) {
                return model;
            }
        }
        return null;
    }

    @Override
    public void onSelectedAddress(String selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    /**
     * Left empty because only the id from onSelectedAddress is kept.
     */
    @Override
    public void onSelectedAddressModel(AddressModel model) {

    }

    /**
     * The progress view is handed to the callback, which shows it while the request runs.
     */
    private void getRequestAddressList() {
        AddressListCallback callback = new ChooseDeliveryAddressFragment.AddressListCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().getAddresList().enqueue(callback);
    }


    private class AddressListCallback extends KitapyurduTokenFragmentCallback {

        private AddressListCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progressView) {
            super(baseActivity, baseFragment, progressView);
        }

        @Override
        public void onSuccess(String endPoint, JsonElement response) {
            super.onSuccess(endPoint, response);
            Gson gson = new Gson();
            Type collectionType = new TypeToken<ArrayList<AddressModel>>() {
            }.getType();
            // Replaces the whole list; the adapter is updated in onComplete, not here.
            addressList = gson.fromJson(response, collectionType);
        }

        @Override
        public void onFail(Integer errorCode, String endPoint, JsonElement errorInfo) {
            super.onFail(errorCode, endPoint, errorInfo);
            // A null list makes getAddressList return an empty list and sends null to the listener
            // on detach.
            addressList = null;
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);
            // On error offer a retry, otherwise show the reloaded list
            if (hasError) {
                // Retrying sends the same request again with a new callback.
                showRetryAlertWithBack(message, () -> getRequestAddressList());

            } else {
                // Re-applies the billing filter. The adapter keeps its selection and titles
                // because the one-argument setList is used.
                adapter.setList(getAddressList());
                isAnythingChange = true;
            }
        }
    }

    public interface ChooseDeliveryAddressFragmentListener {
        void onCloseChooseAddress(DeliveryOptionsFragment.AddressType type, List<AddressModel> addresList, AddressModel addressModel);
    }
}
