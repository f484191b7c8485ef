/*
 * Reuses the delivery-address picker to choose a billing address. newInstance fills the inherited
 * state before the fragment is shown: the address list, the current selection and the tab-bar
 * flag. While the screen is open, getAddressList hides the address already picked for delivery.
 * When the fragment detaches, it reads the inherited isAnythingChange and isClickedChooseAddress
 * flags and reports back to the listener.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseBillingAddressFragment extends ChooseDeliveryAddressFragment {
    private ChooseBillingAddressFragmentListener listener;
    /**
     * Holds the id that getAddressList leaves out of the list. newInstance always overwrites this
     * default.
     */
    private String selectedDeliveryAddressId = "";

    /**
     * Sets the fields directly on the new instance and hides the tab bar for this screen.
     */
    public static ChooseBillingAddressFragment newInstance(List<AddressModel> addressList, String selectedAddressId, String selectedDeliveryAddressId, ChooseBillingAddressFragmentListener listener) {
        ChooseBillingAddressFragment fragment = new ChooseBillingAddressFragment();
        fragment.addressList = addressList;
        fragment.selectedAddressId = selectedAddressId;
        fragment.selectedDeliveryAddressId = selectedDeliveryAddressId;
        fragment.listener = listener;
        fragment.tabbarVisible = false;
        return fragment;
    }

    @Override
    protected void changeNavigationBar() {
        navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Fatura Adresi Değiştir");
    }

    @Override
    protected void onDetachFragment() {
        if (listener != null) {
            AddressModel selectedAddressModel = getSelectedAddressByAddressId();
            // Reports only if addresses were edited, or if the user chose an address that still
            // resolves to a model. A choice whose id matches no address and comes with no edits
            // sends nothing.
            if (isAnythingChange || (isClickedChooseAddress && selectedAddressModel != null)) {
                // Passes the full addressList, which still includes the delivery address. The
                // third argument is true only when a chosen address was found.
                listener.onUpdateBillingAddress(isAnythingChange, addressList, isClickedChooseAddress &&
                        selectedAddressModel != null, selectedAddressModel);
            }
        }
    }

    @Override
    protected String getFirstPositionTitle() {
        return getString(R.string.choose_billing_title);
    }

    @Override
    protected String getAddAddressTitle() {
        return getString(R.string.add_billing_title);
    }

    @Override
    protected List<AddressModel> getAddressList() {
        // A null list is returned as null rather than as an empty list.
        if (addressList == null)
            return null;
        else {
            List<AddressModel> list = new ArrayList<>();
            for (AddressModel addressModel : addressList) {
                // Calls getId on every model. With ids [a, b, c] and delivery id b, the result is
                // [a, c]. A null selectedDeliveryAddressId excludes nothing.
                if (!addressModel.getId().equals(selectedDeliveryAddressId)) {
                    list.add(addressModel);
                }
            }
            return list;
        }
    }

    public interface ChooseBillingAddressFragmentListener {
        void onUpdateBillingAddress(boolean isAnythingChange, List<AddressModel> newAddressList, boolean isClickedChooseAddress, AddressModel selectedAddress);
    }
}
