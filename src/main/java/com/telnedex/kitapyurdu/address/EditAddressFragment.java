/*
 * Edit screen for one saved address, built on the add-address form it extends. A factory stores
 * the address id and callbacks; once the view exists, the address detail is requested.
 * AddressDetail's success handler converts the JSON to an AddressModel, copies it into the form
 * through fillData and then loads address types. fillData also restores the country, zone, county
 * and district selections and starts the dependent lookups, so the pickers hold the saved choices.
 * The user address type is always taken from the loaded model, never from the caller.
 */
package com.telnedex.kitapyurdu.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.model.CountryModel;
import com.telnedex.kitapyurdu.model.CountyModel;
import com.telnedex.kitapyurdu.model.ZoneModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.HashMap;

public class EditAddressFragment extends AddAddressFragment {

    @Override
    public void setAddressListener(AddressListener addressListener) {
        super.setAddressListener(addressListener);
        this.listener = addressListener;
    }

    @Override
    public void setTabbarVisible(boolean b) {
        super.setTabbarVisible(b);
        tabbarVisible = b;
    }

    /**
     * addressId has to be set here, before the fragment's view is created, because onViewCreated
     * requests the detail with it.
     */
    public static EditAddressFragment newInstance(String addressID, AddressListener addressListener, boolean tabbarVisible) {
        final EditAddressFragment fragment = new EditAddressFragment();
        fragment.setAddressListener(addressListener);
        fragment.setTabbarVisible(tabbarVisible);
        fragment.addressId = addressID;
        return fragment;
    }

    public static EditAddressFragment newInstance(String addressID, AddAddressFragment.AddressFragmentListener addressFragmentListener, DeliveryOptionsFragment.AddressType addressType, boolean tabbarVisible) {
        // The cast picks the AddressListener overload. This variant reports through
        // addressFragmentListener instead and records the DeliveryOptionsFragment address type.
        final EditAddressFragment fragment =  newInstance(addressID, (AddressListener) null, tabbarVisible);
        fragment.addressFragmentListener = addressFragmentListener;
        fragment.addressType = addressType;
        return fragment;
    }

    public static EditAddressFragment newInstance(String addressID, AddressListener addressListener, boolean tabbarVisible, HashMap<String, String> params) {
        final EditAddressFragment editAddressFragment = newInstance(addressID, addressListener, tabbarVisible);
        // Same as the basic factory, plus a params map stored in the inherited params field.
        editAddressFragment.params = params;
        return editAddressFragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.edit_address));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //get address detail
        final AddressDetail addressDetail = new AddressDetail(getBaseActivity(), this, viewProgress);
        KitapyurduREST.getTokenServiceInterface().getAddressDetail(addressId).enqueue(addressDetail);
        editMode = true;
        ((Button)view.findViewById(R.id.submitButton)).setText(R.string.update_address);
    }

    //listener for getting address detail
    private class AddressDetail extends KitapyurduTokenFragmentCallback {
        AddressDetail(BaseActivity activity, BaseFragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            // Order matters: addressModel must be set before fillData reads it and before
            // getAddressTypes runs, since setUserAdressType in this class reads the model.
            addressModel = (AddressModel) ConverterUtils.jsonElementToModel(result, AddressModel.class);
            fillData();
            getAddressTypes();
        }

        @Override
        public void onFail(Integer failType, String message, JsonElement result) {
            super.onFail(failType, message, result);
            // The response may arrive after the fragment has been removed; in that case no alert
            // is shown.
            if (!isAdded()) {
                return;
            }
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean isError, final String message) {
            super.onComplete(isError, message);
            if (isError && !TextUtils.isEmpty(message)) {
                // An errored load leaves the form without data, so this alert also goes back.
                showSimpleAlertWithGoBack(message);
            }
        }
    }

    //populate address data
    private void fillData() {
        // Each stored value is passed through fromHtml, so HTML entities display as plain
        // characters in the inputs.
        addressNameView.setInputText(TelnedexUtils.fromHtml(addressModel.getFirstNameCompanyName()));
        lastNameView.setInputText(TelnedexUtils.fromHtml(addressModel.getLastNameTitle()));
        addressView.setInputText(TelnedexUtils.fromHtml(addressModel.getAddress()));
        postCodeView.setInputText(TelnedexUtils.fromHtml(addressModel.getPostCode()));
        mobilePhoneView.setInputText(TelnedexUtils.fromHtml(addressModel.getMobileTelephone()));
        taxOfficeView.setInputText(TelnedexUtils.fromHtml(addressModel.getCompanyID()));
        identityView.setInputText(TelnedexUtils.fromHtml(addressModel.getTaxID()));

        if (!TextUtils.isEmpty(addressModel.getDistrict())) {
            selectedDistrict = TelnedexUtils.fromHtml(addressModel.getDistrict()).toString();
            districtView.setInputText(TelnedexUtils.fromHtml(addressModel.getDistrict()));
        } else {
            selectedDistrict = "";
        }
        // A null or "0" country ID means no country was saved, so the country picker and its zone
        // lookup are left untouched.
        if (addressModel.getCountryID() != null && !addressModel.getCountryID().equals("0")) {
            selectedCountry = new CountryModel();
            selectedCountry.setCountryId(addressModel.getCountryID());
            selectedCountry.setName(addressModel.getCountry());

            countryView.setInputText(TelnedexUtils.fromHtml(addressModel.getCountry()));
            getZones(addressModel.getCountryID(), false);

            // County and district inputs are used only for country "215"; for other countries they
            // are hidden.
            if (selectedCountry.getCountryId().equals("215")) {
                countyView.setVisibility(View.VISIBLE);
                districtView.setVisibility(View.VISIBLE);
            } else {
                countyView.setVisibility(View.GONE);
                districtView.setVisibility(View.GONE);
            }
        }

        if (addressModel.getZoneID() != null) {
            selectedZone = new ZoneModel();
            selectedZone.setZoneId(addressModel.getZoneID());
            selectedZone.setName(addressModel.getZone());
            // Counties are fetched only when a zone is set ("0" means none) and the country is
            // "215". For example, country "215" with zone "34" loads the counties of "34", while
            // another country keeps just the zone name.
            if(!"0".equals(addressModel.getZoneID()) && selectedCountry.getCountryId().equals("215")) {
                getCounties(addressModel.getZoneID(), false);
            }
            zoneView.setInputText(TelnedexUtils.fromHtml(addressModel.getZone()));
        }

        // A saved county restores its selection and loads its districts. For example, county "7"
        // under zone "34" becomes a CountyModel with those ids and triggers getDistricts("7").
        if (!TextUtils.isEmpty(addressModel.getCountyID()) && !"0".equals(addressModel.getCountyID())) {
            selectedCounty = new CountyModel();
            selectedCounty.setCountyId(addressModel.getCountyID());
            selectedCounty.setZoneId(addressModel.getZoneID());
            selectedCounty.setName(addressModel.getCounty());
            countyView.setInputText(TelnedexUtils.fromHtml(addressModel.getCounty()));
            getDistricts(addressModel.getCountyID());
        }
        addressTitleView.setInputText(TelnedexUtils.fromHtml(addressModel.getTitle()).toString());
    }

    @Override
    protected void setUserAdressType(String type) {
        //always use the loaded address's own type
        super.setUserAdressType(addressModel.getAddressTypeID());
    }
}
