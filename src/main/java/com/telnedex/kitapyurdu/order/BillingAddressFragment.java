/*
 * Lets the user pick a billing address at checkout and saves it together with the delivery address
 * on the server. The two factories set two modes. With a delivery id and an address list, the list
 * comes from the arguments and shows at once; with the all-virtual flag, the list is fetched
 * through refreshAddress. The continue button calls setBillingAddress, which checks the selection,
 * may store the address phone and sends setOrderAddresses. BillingAddressCallback then opens
 * payment for virtual orders or the cargo package step otherwise, and both callbacks repeat their
 * request after a login succeeds.
 */
package com.telnedex.kitapyurdu.order;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.address.AddAddressFragment;
import com.telnedex.kitapyurdu.address.AddressListAdapter;
import com.telnedex.kitapyurdu.address.AddressListener;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.payment.PaymentTypeFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingAddressFragment extends BaseFragment implements AddressListener {

    public static final String TAG = "BillingAddressFragment";
    private static final String DELIVERY_ID = "deliveryId";
    private static final String ADDRESS_LIST = "addressList";
    /**
     * Read back in onViewCreated, so the mode survives a rebuild from the arguments.
     */
    private static final String ALL_VIRTUAL = "allProductAreVirtual";

    private View progress;

    private boolean isAllProductAreVirtual;
    private ListView billingList;
    private List<AddressModel> addressList;
    private AddressListAdapter billingAdapter;

    /**
     * Set only by the three-argument factory and kept only on the instance; AddressListCallback
     * calls it after a fetched list has been shown.
     */
    private AddressListener orderAddressListener;

    private void setListener(AddressListener orderAddressListener) {
        this.orderAddressListener = orderAddressListener;
    }

    /**
     * Creates a fragment for choosing the billing address of an order.
     *
     * @param deliveryId ID of the chosen delivery address.
     * @param addresses  Addresses to choose from.
     * @param listener   Notified when the address list is refreshed.
     * @return A new instance of fragment BillingAddressFragment.
     */
    public static BillingAddressFragment newInstance(String deliveryId, List<AddressModel> addresses, AddressListener listener) {
        BillingAddressFragment fragment = new BillingAddressFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putString(DELIVERY_ID, deliveryId);
        // The cast needs the given list to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        args.putParcelableArrayList(ADDRESS_LIST, (ArrayList<? extends Parcelable>) addresses);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only the flag as an argument, with no DELIVERY_ID. DELIVERY_ID is only read when
     * this flag is false.
     */
    public static BillingAddressFragment newInstance(boolean isAllProductAreVirtual) {
        BillingAddressFragment fragment = new BillingAddressFragment();
        fragment.isAllProductAreVirtual = isAllProductAreVirtual;
        Bundle args = new Bundle();
        args.putBoolean(ALL_VIRTUAL, isAllProductAreVirtual);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order: no addresses shows a toast, and a null selected id shows an alert; only
     * after both is the request sent. For a virtual order the billing id is sent as both the
     * delivery and the billing address, because no delivery id is passed in that mode.
     */
    private void setBillingAddress() {
        if (addressList == null || addressList.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.alert_not_available_address_to_order), Toast.LENGTH_LONG).show();
        } else {
            String billingAddressID = getBillingAddressID();
            String billingAddressPhone = getBillingAddressPhone();

            if (billingAddressID == null) {
                showSimpleAlert(getString(R.string.enter_bill_address), "");
            } else {
                UserLocalStorage localStorage = null;
                // Stores the selected address's mobile number only when no phone is saved yet,
                // with 90 in front: "5551234567" becomes "905551234567".
                if (!UserLocalStorage.getInstance().hasPhoneNumber() && billingAddressPhone != null) {
                    localStorage = UserLocalStorage.getInstance();
                    localStorage.setAddressPhoneNumber("90" + billingAddressPhone);
                    localStorage.apply();
                }
                if (isAllProductAreVirtual) {
                    KitapyurduREST.getServiceInterface().setOrderAddresses(billingAddressID, billingAddressID).enqueue(
                            new BillingAddressCallback((BaseActivity) getActivity(), this, getView().findViewById(R.id.progress)));
                } else {
                    KitapyurduREST.getServiceInterface().setOrderAddresses(getArguments().getString(DELIVERY_ID), billingAddressID).enqueue(
                            new BillingAddressCallback((BaseActivity) getActivity(), this, getView().findViewById(R.id.progress)));
                }
            }
        }
    }

    /**
     * Fetches the account's addresses; AddressListCallback replaces addressList with the reply.
     */
    @Override
    public void refreshAddress() {
        KitapyurduREST.getServiceInterface().getAddresList().enqueue(
                new AddressListCallback((BaseActivity) getActivity(), this, progress));
    }

    /**
     * Shows the list even when addressList is null or empty; after a fetch, onComplete hides it
     * again if the adapter has no items.
     */
    public void getBillingAddressList() {
        billingAdapter.setItemList(addressList, 0);
        billingList.setVisibility(View.VISIBLE);
    }

    /**
     * Holds this fragment so that the anonymous click listener below can pass it to
     * AddAddressFragment, since inside that listener this would mean the listener.
     */
    private final AddressListener addressListener = this;
    @Override
    public void refresh() {
        super.refresh();
        // Changes the navigation bar only once the base fragment flags itself as initialised; an
        // exception is only logged.
        if (isInitFragment) {
            try {
                getNavigator().changeNavigationBar(
                        NavigationBarType.BackButton_Text_TextButton,
                        getString(R.string.choose_billing_address),
                        getString(R.string.addAddress),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddAddressFragment addAddressFragment = AddAddressFragment.newInstance(addressListener, false);
                                navigator().openFragment(addAddressFragment);
                            }
                        });
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BillingAddressFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_billing_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabbarVisible = false;

        progress = view.findViewById(R.id.progress);

        if (getArguments() != null) {
            // Defaults to false when the flag was never put, as with the three-argument factory,
            // so that mode reads the passed address list.
            isAllProductAreVirtual = getArguments().getBoolean(ALL_VIRTUAL, false);
        }

        if (!isAllProductAreVirtual && getArguments() != null) {
            addressList = getArguments().getParcelableArrayList(ADDRESS_LIST);
        }

        // The adapter starts with no items, and the list stays hidden until getBillingAddressList
        // or a fetch fills it.
        billingAdapter = new AddressListAdapter(getActivity(), null);
        //----------------------------------------------------------------------------------------------------------------
        // Init
        //----------------------------------------------------------------------------------------------------------------
        billingList = (ListView) view.findViewById(R.id.billingList);
        billingList.setAdapter(billingAdapter);
        billingList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        billingList.setItemsCanFocus(false);
        // Single choice with the first row checked, so there is a selection as soon as items
        // appear.
        billingList.setItemChecked(0, true);
        billingList.setVisibility(View.GONE);
        Button continueButton2 = (Button) view.findViewById(R.id.continueButton2);
        continueButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setBillingAddress();
            }
        });

        // Virtual mode has no passed list and must fetch one; the other mode shows the passed list
        // at once.
        if (isAllProductAreVirtual) {
            refreshAddress();
        } else {
            getBillingAddressList();
        }

    }

    /**
     * Uses the adapter's selected address; setBillingAddress treats a null id as no selection.
     */
    private String getBillingAddressID() {
        return billingAdapter.getSelectedAddress().getAddressID();
    }

    private String getBillingAddressPhone() {
        if (billingAdapter != null) {
            return billingAdapter.getSelectedAddress().getMobileTelephone();
        }
        return null;
    }

    //----------------------------------------------------------------------------------------------------------------------------------
    // Callback
    //----------------------------------------------------------------------------------------------------------------------------------
    private class AddressListCallback extends KitapyurduFragmentCallback {
        private AddressListCallback(BaseActivity baseActivity, BaseFragment fragment, View loadingProgress) {
            super(baseActivity, fragment, loadingProgress);
        }

        @Override
        public void onSuccess(String apiName, JsonElement dataElement) {
            super.onSuccess(apiName, dataElement);
            BillingAddressFragment curFragment = (BillingAddressFragment) getFragment();

            Gson gson = new Gson();
            // Replaces the whole list with the parsed reply, shows it, and then notifies the outer
            // listener if one was set.
            curFragment.addressList = gson.fromJson(dataElement, new TypeToken<ArrayList<AddressModel>>() {
            }.getType());
            curFragment.getBillingAddressList();
            if (orderAddressListener != null) {
                orderAddressListener.refreshAddress();
            }
        }

        /**
         * Runs after success or failure. An empty adapter hides the list; otherwise the list
         * scrolls to the top and the first address is selected, matching the row checked in
         * onViewCreated.
         */
        @Override
        public void onComplete(boolean isCallbackSuccess) {
            super.onComplete(isCallbackSuccess);

            BillingAddressFragment curFragment = (BillingAddressFragment) getFragment();

            if (curFragment.billingAdapter.getCount() <= 0) {
                curFragment.billingList.setVisibility(View.GONE);
            } else {
                curFragment.billingList.setVisibility(View.VISIBLE);
                curFragment.billingList.smoothScrollToPosition(0);
                curFragment.billingAdapter.setSelectedPosition(0);
                curFragment.billingAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Repeats the address request with this same callback once login succeeds.
            KitapyurduREST.getServiceInterface().getAddresList().enqueue(this);
        }
    }

    private class BillingAddressCallback extends KitapyurduFragmentCallback {
        private BillingAddressCallback(BaseActivity baseActivity, BaseFragment fragment, View loadingProgress) {
            super(baseActivity, fragment, loadingProgress);
        }

        @Override
        public void onSuccess(String apiName, JsonElement dataElement) {
            super.onSuccess(apiName, dataElement);

            // The next step depends on the order type: payment directly for all-virtual orders,
            // the cargo package choice otherwise.
            if (isAllProductAreVirtual) {
                navigator().openFragment(PaymentTypeFragment.newInstance());
            } else {
                CargoPackageTypeFragment cargoPackageTypeFragment = CargoPackageTypeFragment.newInstance();
                navigator().openFragment(cargoPackageTypeFragment);
            }
        }

        @Override
        public void onFail(Integer errorCode, String alertDesc, JsonElement errorElement) {
            super.onFail(errorCode, alertDesc, errorElement);
            // Server errors are shown through the cart error alert with the returned code and
            // text.
            getFragment().showCartErrorAlert(errorCode, alertDesc);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Runs the whole save again after login, including its checks.
            setBillingAddress();
        }
    }

}
