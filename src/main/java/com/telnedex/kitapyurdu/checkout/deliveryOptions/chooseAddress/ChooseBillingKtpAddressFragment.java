/*
 * Offers a second billing-address picker built on the delivery-address screen. Unlike the other
 * billing picker, it does not hide the delivery address, because it keeps the inherited
 * getAddressList. When the fragment detaches, it reports to its own listener method under the same
 * condition: the list was edited, or a chosen address resolves to a model.
 */
package com.telnedex.kitapyurdu.checkout.deliveryOptions.chooseAddress;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;

import java.util.List;

public class ChooseBillingKtpAddressFragment extends ChooseDeliveryAddressFragment {
    private ChooseBillingKtpAddressFragmentListener listener;

    /**
     * The listener comes before selectedAddressId here, which is the reverse of the other billing
     * picker's factory.
     */
    public static ChooseBillingKtpAddressFragment newInstance(List<AddressModel> addressList, ChooseBillingKtpAddressFragmentListener listener, String selectedAddressId) {
        ChooseBillingKtpAddressFragment fragment = new ChooseBillingKtpAddressFragment();
        fragment.addressList = addressList;
        fragment.tabbarVisible = false;
        fragment.selectedAddressId = selectedAddressId;
        fragment.listener = listener;
        return fragment;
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
    protected void changeNavigationBar() {
        navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Fatura Adresi Değiştir");
    }

    @Override
    protected void onDetachFragment() {
        if (this.listener != null) {
            AddressModel selectedAddressModel = getSelectedAddressByAddressId();
            // With no edits, a choice is reported only if getSelectedAddressByAddressId finds a
            // matching address.
            if (isAnythingChange || (isClickedChooseAddress && selectedAddressModel != null)) {
                // Sends the result of the inherited getAddressList rather than the raw addressList
                // field. The third argument is true only when the chosen address was found.
                listener.onUpdateBillingAddressKtp(isAnythingChange, getAddressList(),
                        (isClickedChooseAddress && selectedAddressModel != null), selectedAddressModel);
            }
        }
    }

    public interface ChooseBillingKtpAddressFragmentListener {
        void onUpdateBillingAddressKtp(boolean isAnythingChange, List<AddressModel> newAddressList, boolean isClickedChooseAddress, AddressModel selectedAddress);
    }
}
