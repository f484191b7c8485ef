/*
 * Shows a form that creates or edits a delivery address and sends it through the
 * token-authenticated REST service. Country, zone, county and district are chosen through
 * cascading drop-downs. Each choice clears the levels below it and fetches the next level's list.
 * Each async callback stores its list in a field that the drop-down click handlers read later.
 * Address types fill the two radio buttons, which reshape the name, tax office and identity fields
 * and set address_type_id. On submit, the field values and the selected location ids go to
 * addAddress or editAddress depending on editMode; a success pops the fragment and reports the
 * saved address on detach, while a 422 failure maps server errors onto the matching inputs.
 */
package com.telnedex.kitapyurdu.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.checkout.deliveryOptions.DeliveryOptionsFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.InputBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.dialog.AddressDialogItemSelectedListener;
import com.telnedex.kitapyurdu.dialog.AddressFilterSelectorDialog;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.model.AddressTypeModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.model.CountryModel;
import com.telnedex.kitapyurdu.model.CountyModel;
import com.telnedex.kitapyurdu.model.DistrictModel;
import com.telnedex.kitapyurdu.model.ErrorsArrayModel;
import com.telnedex.kitapyurdu.model.ZoneModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddAddressFragment extends InputBaseFragment {
    public static final String TAG = "AddAddressFragment";

    /**
     * Receives the saved address together with the addressType given to newInstance. It is called
     * from onDetach, not directly from the save callback.
     */
    public interface AddressFragmentListener {
        void successChangeAddress(AddressModel address, DeliveryOptionsFragment.AddressType addressType);
    }

    /**
     * Set by the first newInstance variant. After a successful save its refreshAddress is called
     * before the fragment navigates back.
     */
    protected AddressListener listener;
    public AddressFragmentListener addressFragmentListener;
    protected InputViewWithTextView addressNameView, lastNameView, addressView, postCodeView, mobilePhoneView, taxOfficeView, countryView, zoneView, countyView, districtView, identityView;
    protected View viewProgress;
    protected InputViewWithTextView addressTitleView;
    /**
     * Set to true only in AddAddressCallback.onSuccess, so onDetach reports a result only when the
     * fragment is leaving after a save.
     */
    protected boolean isSuccessPop = false;
    private RadioGroup addressTypes;
    /**
     * Server-provided address types in radio-button order: index 0 belongs to radio1 and index 1
     * to radio2. This is distinct from addressTypes, which is the RadioGroup view.
     */
    private List<AddressTypeModel> AddressTypes;
    protected HashMap<String, String> params;
    protected NestedScrollView scrollView;
    /**
     * Type id sent with the request. It starts as "1" in onViewCreated and is replaced by the id
     * of whichever type's radio button is checked.
     */
    String address_type_id;
    private List<CountryModel> countryList;
    private List<CountyModel> countyList;
    private List<InputViewWithTextView> inputViews;
    /**
     * Display names of the districts for the selected county. It is replaced by an empty list at
     * the start of every location fetch, so a district list never outlives a new request.
     */
    private List<String> districtList = new ArrayList<>();
    CountryModel selectedCountry;
    ZoneModel selectedZone;
    CountyModel selectedCounty;
    /**
     * Empty until a district is picked or entered manually. submit sends it as-is, so an empty
     * string means no district.
     */
    String selectedDistrict = "";
    /**
     * True when the zone list for the selected country came back empty. This stops
     * onClickButtonZone from refetching on every tap and lets it open the dialog with the empty
     * result instead. It is cleared when a new country is chosen.
     */
    private boolean isZoneRealEmpty = false;
    /**
     * Same role as isZoneRealEmpty, but for districts; it is cleared whenever the country, zone or
     * county changes.
     */
    private boolean isDistrictRealEmpty = false;
    List<ZoneModel> zoneList;
    /**
     * When true, submit calls editAddress with addressId, the first country is not auto-selected,
     * and address types are not fetched in onViewCreated.
     */
    boolean editMode = false;
    protected String addressId = "";

    public void setTabbarVisible(boolean tabbarVisible) {
        this.tabbarVisible = tabbarVisible;
    }

    public void setAddressListener(AddressListener addressListener) {
        this.listener = addressListener;
    }

    /**
     * Variant for a caller that only needs to be told to refresh its address list after a save.
     */
    public static AddAddressFragment newInstance(AddressListener addressListener, boolean tabBarVisible) {
        AddAddressFragment fragment = new AddAddressFragment();
        fragment.setTabbarVisible(tabBarVisible);
        fragment.setAddressListener(addressListener);
        return fragment;
    }


    protected AddressModel addressModel;

    /**
     * Variant for a caller that wants the saved address back; the callback and the type are
     * delivered from onDetach.
     */
    public static AddAddressFragment newInstance(AddressFragmentListener callback, DeliveryOptionsFragment.AddressType type, boolean tabBarVisible) {
        AddAddressFragment fragment = new AddAddressFragment();
        fragment.addressFragmentListener = callback;
        fragment.setTabbarVisible(tabBarVisible);
        fragment.addressType = type;
        return fragment;
    }
    protected DeliveryOptionsFragment.AddressType addressType;

    protected AddressModel updatedAddress;

    @Override
    public void onDetach() {
        super.onDetach();
        // This runs after navigator().back() in AddAddressCallback has removed the fragment, so
        // updatedAddress has already been parsed when the listener is notified.
        if (isSuccessPop && addressFragmentListener != null) {
            addressFragmentListener.successChangeAddress(updatedAddress, addressType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_add_address, container, false);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.addAddress));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The submit button reads every field through getFormData, which then hands off to submit.
        view.findViewById(R.id.submitButton).setOnClickListener(v -> getFormData());

        inputViews = new ArrayList<>();

        addressTypes = view.findViewById(R.id.radioGroupAddressTypes);
        viewProgress = view.findViewById(R.id.progress);
        scrollView = view.findViewById(R.id.scrollViewAddress);
        // The form stays hidden behind the progress view until address types arrive in
        // AddressTypeCallback.
        scrollView.setVisibility(View.GONE);
        viewProgress.setVisibility(View.VISIBLE);
        // Default type until setUserAdressType or a radio tap selects another one.
        address_type_id = "1";

        addressTitleView = view.findViewById(R.id.addressTitleView);
        // Each input is added to inputViews so that clearErrors and showErrors can walk all of
        // them; an input left out here would never show a server field error.
        inputViews.add(addressTitleView);
        addressTitleView.setPlaceHolder("Bu adrese bir isim verin");

        addressNameView = view.findViewById(R.id.addressNameView);
        inputViews.add(addressNameView);

        lastNameView = view.findViewById(R.id.lastNameView);
        inputViews.add(lastNameView);

        addressView = view.findViewById(R.id.addressView);
        inputViews.add(addressView);

        postCodeView = view.findViewById(R.id.postCodeView);
        inputViews.add(postCodeView);

        mobilePhoneView = view.findViewById(R.id.mobilePhoneView);
        inputViews.add(mobilePhoneView);

        taxOfficeView = view.findViewById(R.id.taxOfficeView);
        inputViews.add(taxOfficeView);

        identityView = view.findViewById(R.id.identityView);
        inputViews.add(identityView);


        countryView = view.findViewById(R.id.countryView);
        inputViews.add(countryView);
        // Each drop-down registers a key that comes back to dropDownClickListener, which routes it
        // to the matching handler.
        countryView.initDropDown("T\u00fcrkiye", "country", this);

        zoneView = view.findViewById(R.id.zoneView);
        inputViews.add(zoneView);
        zoneView.initDropDown(getString(R.string.choose_zone_v2), "zone", this);
        countyView = view.findViewById(R.id.countyView);
        inputViews.add(countyView);
        countyView.initDropDown(getString(R.string.choose_county_v2), "county", this);

        districtView = view.findViewById(R.id.districtView);
        inputViews.add(districtView);
        districtView.initDropDown(getString(R.string.choose_district), "district", this);

        addressTypes.findViewById(R.id.radio1).setOnClickListener(this::onRadioButtonClicked);
        addressTypes.findViewById(R.id.radio2).setOnClickListener(this::onRadioButtonClicked);

        // Loads countries without opening the dialog. In create mode the callback also selects the
        // first country and fetches its zones.
        getCountries(false);

        // In edit mode address types are not requested here, so this method leaves the form
        // hidden.
        if (!editMode)
            getAddressTypes();
    }

    @Override
    public void dropDownClickListener(String key) {
        // Enforces the order country, zone, county, district: each level shows an alert and stops
        // when its parent has not been chosen. A manually entered zone has id "0", which is not
        // empty, so it still passes the county check.
        if ("country".equals(key)) {
            onClickButtonCountry();
        } else if ("zone".equals(key)) {
            if (selectedCountry == null) {
                showSimpleAlert(getString(R.string.please_choose_country), null);
                return;
            }
            onClickButtonZone();
        } else if ("county".equals(key)) {
            if (selectedZone == null || TextUtils.isEmpty(selectedZone.getZoneId())) {
                showSimpleAlert(getString(R.string.please_choose_city), null);
                return;
            }
            onClickButtonCounty();
        } else if ("district".equals(key)) {
            if (selectedCounty == null) {
                showSimpleAlert(getString(R.string.please_choose_county), null);
                return;
            }
            onClickButtonDistrict();
        }
    }


    private void onClickButtonDistrict() {
        // Fetches districts when none are loaded and the last fetch did not come back empty.
        // DistrictsCallback only stores the list, so the dialog opens on a later tap. Once
        // isDistrictRealEmpty is set, the dialog opens with the empty list.
        if (!isDistrictRealEmpty && (districtList == null || ListUtils.isEmpty(districtList))) {
            getDistricts(selectedCounty.getCountyId());
            return;
        }
        showDistrictDialog(districtList);
    }

    private void onClickButtonCountry() {

        // A tap before the first load has finished fetches again with openCountry true, so the
        // dialog opens as soon as the list arrives.
        if (countryList != null) {
            showCountryDialog(countryList);
        } else {
            getCountries(true);
        }

    }

    private void onClickButtonZone() {
        // Unless the list is already loaded or known to be empty, this fetches zones and lets
        // ZoneCallback open the dialog.
        if (!isZoneRealEmpty && ListUtils.isEmpty(zoneList)) {
            getZones(selectedCountry.getCountryId(), true);
            return;
        }
        showZoneDialog(zoneList);
    }

    private void onClickButtonCounty() {
        // After a successful load countyList is never empty, because CountyCallback adds a
        // placeholder entry. This fetch therefore runs only when no list has been loaded for the
        // current zone.
        if (ListUtils.isEmpty(countyList)) {
            getCounties(selectedZone.getZoneId(), true);
            return;
        }
        showCountyDialog(countyList);
    }

    protected void scrollToView(InputViewWithTextView view) {
        // Offset of the input inside the scroll content: the top of its grandparent plus its own
        // top. For example, a grandparent at 400 px with the input 20 px inside it scrolls to 420.
        int scrollTo = ((View) view.getParent().getParent()).getTop() + view.getTop();
        scrollView.smoothScrollTo(0, scrollTo);
    }

    private void setAddressTypes() {
        // Labels the radio buttons by position, so AddressTypes must have at least as many entries
        // as the group has children for get(j) to succeed.
        if (!ListUtils.isEmpty(AddressTypes)) {
            for (int j = 0; j < addressTypes.getChildCount(); j++) {
                ((RadioButton) addressTypes.getChildAt(j)).setText(" " + AddressTypes.get(j).getTypeName());
            }
        }
    }

    protected void getAddressTypes() {
        // Replaced with an empty list before the request, so onRadioButtonClicked ignores taps
        // while the types are loading.
        AddressTypes = new ArrayList<>();
        viewProgress.setVisibility(View.VISIBLE);
        KitapyurduREST.getTokenServiceInterface()
                .getAddressTypes()
                .enqueue(new AddressTypeCallback((BaseActivity) getActivity(), this));
    }

    private class AddressTypeCallback extends KitapyurduTokenFragmentCallback {

        AddressTypeCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            Gson gson = new Gson();
            Type addressTypeListType = new TypeToken<ArrayList<AddressTypeModel>>() {
            }.getType();
            AddressTypes = gson.fromJson(jsonElement, addressTypeListType);
            // On an empty result the form stays hidden and the progress view stays visible.
            if (ListUtils.isEmpty(AddressTypes))
                return;

            setAddressTypes();
            // An empty id falls back to index 0 unless some type has an empty id. The first radio
            // button is then checked and applied to the form.
            setUserAdressType("");
            viewProgress.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            // A failed request shows an alert that either retries getAddressTypes or goes back.
            if (!isSuccessRequest()) {
                showRetryAlertWithBack(message, () -> getAddressTypes());
            }
        }
    }

    private void getCountries(final boolean openCountry) {
        // Clears districts because a new country list invalidates the county they belonged to.
        setEmptyDistrictList();
        KitapyurduREST.getServiceInterface()
                .getCountries()
                .enqueue(new CountryCallback((BaseActivity) getActivity(), this, viewProgress, openCountry));
    }

    private class CountryCallback extends KitapyurduFragmentCallback {

        private final boolean openCountry;

        CountryCallback(BaseActivity activity, BaseFragment fragment, View viewProgress, boolean openCountry) {
            super(activity, fragment, viewProgress);
            this.openCountry = openCountry;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            Gson gson = new Gson();
            Type addressTypeListType = new TypeToken<ArrayList<CountryModel>>() {
            }.getType();
            countryList = gson.fromJson(jsonElement, addressTypeListType);
            // In create mode the first country becomes the default and its zones load without
            // opening a dialog; in edit mode the current selection is left untouched.
            if (!ListUtils.isEmpty(countryList) && !editMode) {
                selectedCountry = countryList.get(0);
                getZones(selectedCountry.getCountryId(), false);
                countryView.setInputText(selectedCountry.getName());
            }
            // Set only when the user tapped the country drop-down before any list had loaded.
            if (!ListUtils.isEmpty(countryList) && openCountry)
                showCountryDialog(countryList);
        }
    }

    void getZones(String countryId, final boolean openZone) {
        setEmptyDistrictList();
        KitapyurduREST.getServiceInterface()
                .getZones(countryId)
                .enqueue(new ZoneCallback((BaseActivity) getActivity(), this, viewProgress, openZone));
    }

    private class ZoneCallback extends KitapyurduFragmentCallback {

        private final boolean openZone;

        ZoneCallback(BaseActivity activity, BaseFragment fragment, View viewProgress, boolean openZone) {
            super(activity, fragment, viewProgress);
            this.openZone = openZone;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            Gson gson = new Gson();
            Type addressTypeListType = new TypeToken<ArrayList<ZoneModel>>() {
            }.getType();
            zoneList = gson.fromJson(jsonElement, addressTypeListType);
            // Marks the empty result so that onClickButtonZone shows it instead of fetching again.
            if (ListUtils.isEmpty(zoneList))
                isZoneRealEmpty = true;
            if (openZone)
                showZoneDialog(zoneList);
        }
    }

    void getCounties(String zoneId, boolean openCounty) {
        setEmptyDistrictList();
        KitapyurduREST.getServiceInterface()
                .getCounties(zoneId)
                .enqueue(new CountyCallback((BaseActivity) getActivity(), this, viewProgress, openCounty));
    }

    private class CountyCallback extends KitapyurduFragmentCallback {

        private final boolean openCounty;

        CountyCallback(BaseActivity activity, BaseFragment fragment, View viewProgress, boolean openCounty) {
            super(activity, fragment, viewProgress);
            this.openCounty = openCounty;
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            Gson gson = new Gson();
            Type addressTypeListType = new TypeToken<ArrayList<CountyModel>>() {
            }.getType();
            countyList = gson.fromJson(jsonElement, addressTypeListType);
            // An empty county list is replaced by one placeholder entry with id "0" and a
            // no-district label. The dialog therefore always has an item, and choosing it fetches
            // districts for "0".
            if (ListUtils.isEmpty(countyList)) {
                countyList = new ArrayList<>();
                CountyModel countyModel = new CountyModel();
                countyModel.setName(getActivity().getString(R.string.there_is_no_district));
                countyModel.setCountyId("0");
                countyList.add(countyModel);
            }
            if (openCounty) {
                if (ListUtils.isEmpty(countyList))
                    return;
                showCountyDialog(countyList);
            }
        }
    }

    void getDistricts(String countryId) {
        setEmptyDistrictList();

        KitapyurduREST.getServiceInterface()
                .getDistricts(countryId)
                .enqueue(new DistrictsCallback((BaseActivity) getActivity(), this, viewProgress));
    }

    private class DistrictsCallback extends KitapyurduFragmentCallback {

        public DistrictsCallback(BaseActivity activity, BaseFragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            // A fresh list is built on every response, so districts from an earlier county never
            // mix in.
            districtList = new ArrayList<>();

            Gson gson = new Gson();
            Type districtListType = new TypeToken<ArrayList<DistrictModel>>() {
            }.getType();
            List<DistrictModel> districtModels = gson.fromJson(jsonElement, districtListType);
            // Gson returns null for a JSON null, which is treated here as no districts.
            if (districtModels == null) {
                districtModels = new ArrayList<>();
            }

            for (int i = 0; i < districtModels.size(); i++) {
                String districtName = districtModels.get(i).getName();
                // Keeps only the text after the last slash. For example, "A/B/C" splits into three
                // parts and becomes "C"; names without a slash are kept whole.
                if (districtName.contains("/")) {
                    String[] districtNameSplitted = districtName.split("/");
                    districtName = districtNameSplitted[districtNameSplitted.length - 1];
                }

                districtModels.get(i).setName(districtName);

                districtList.add(districtModels.get(i).getName());
            }
            // Marks the empty result so that onClickButtonDistrict opens the empty dialog instead
            // of fetching again.
            if (ListUtils.isEmpty(districtList))
                isDistrictRealEmpty = true;
        }
    }

    /**
     * Called at the start of every country, zone, county and district request.
     */
    void setEmptyDistrictList() {
        districtList = new ArrayList<>();
    }

    private void showCountyDialog(List<CountyModel> countyList) {
        // Counties come only from the list; manual entry is off for this dialog.
        navigator().showFragment(AddressFilterSelectorDialog.newInstance(AddressFilterSelectorDialog.AddressType.COUNTY, countyList, false, countySelectedListener), getString(R.string.countyDialog));
    }

    private final AddressDialogItemSelectedListener countrySelectedListener = new AddressDialogItemSelectedListener() {
        @Override
        public void onItemSelected(Object item) {
            // Choosing a country resets the zone, county and district selections, their lists and
            // both empty flags. It then loads the new country's zones without opening the dialog.
            selectedCountry = (CountryModel) item;
            countryView.setInputText(selectedCountry.getName());
            selectedZone = null;
            selectedCounty = null;
            zoneList = null;
            isZoneRealEmpty = false;
            isDistrictRealEmpty = false;
            countyList = null;
            selectedDistrict = "";
            zoneView.setInputText(getString(R.string.choose_zone_v2));
            countyView.setInputText(getString(R.string.choose_county_v2));

            String countryId = selectedCountry.getCountryId();
            getZones(countryId, false);
            // County and district inputs are shown only for country id 215. For any other country
            // they are hidden, and submit sends county id "0" when no county is set.
            if ("215".equals(countryId)) {
                countyView.setVisibility(View.VISIBLE);
                districtView.setVisibility(View.VISIBLE);
            } else {
                countyView.setVisibility(View.GONE);
                districtView.setVisibility(View.GONE);
            }
            districtView.setInputText(getString(R.string.choose_district));
        }

        @Override
        public void openManualEntryDialog(String hint) {
        }
    };

    private final AddressDialogItemSelectedListener districtSelectedListener = new AddressDialogItemSelectedListener() {
        @Override
        public void onItemSelected(Object item) {
            // Non-string or empty selections are ignored, and the previous district stays in
            // place.
            if (item instanceof String) {
                String district = (String) item;
                if (!TextUtils.isEmpty(district)) {
                    selectedDistrict = district;
                    districtView.setInputText(district);
                }
            }
        }

        @Override
        public void openManualEntryDialog(String hint) {
            // Delegates to the shared manual-entry alert and passes this listener so the typed
            // value comes back through onItemSelected.
            AddAddressFragment.this.openManualEntryDialog(AddressFilterSelectorDialog.AddressType.DISTRICT, hint, this);
        }
    };

    private final AddressDialogItemSelectedListener zoneSelectedListener = new AddressDialogItemSelectedListener() {
        @Override
        public void onItemSelected(Object item) {
            // A ZoneModel comes from the list. Any other item is treated as manually entered text
            // and wrapped in a new ZoneModel with zone id "0".
            if (item instanceof ZoneModel) {
                selectedZone = (ZoneModel) item;
                zoneView.setInputText(selectedZone.getName());
            } else {
                selectedZone = new ZoneModel();
                selectedZone.setZoneId("0");
                selectedZone.setName((String) item);
                zoneView.setInputText((String) item);
            }
            // A new zone invalidates the county and district below it.
            selectedCounty = null;
            countyList = null;
            isDistrictRealEmpty = false;
            selectedDistrict = "";
            countyView.setInputText(getString(R.string.choose_county_v2));

            // Counties are fetched in advance only for country id 215, and the dialog is not
            // opened here.
            if (selectedCountry.getCountryId().equals("215") && !TextUtils.isEmpty(selectedZone.getZoneId())) {
                getCounties(selectedZone.getZoneId(), false);
                districtView.setInputText(getString(R.string.choose_district));
            }
        }

        @Override
        public void openManualEntryDialog(String hint) {
            AddAddressFragment.this.openManualEntryDialog(AddressFilterSelectorDialog.AddressType.ZONE, hint, this);
        }
    };

    private final AddressDialogItemSelectedListener countySelectedListener = new AddressDialogItemSelectedListener() {
        @Override
        public void onItemSelected(Object item) {
            // Picking a county immediately loads its districts without opening the district
            // dialog, and it clears any district chosen earlier.
            selectedCounty = (CountyModel) item;
            countyView.setInputText(selectedCounty.getName());
            getDistricts(selectedCounty.getCountyId());
            districtView.setInputText(getString(R.string.choose_district));
            isDistrictRealEmpty = false;
            selectedDistrict = "";
        }

        @Override
        public void openManualEntryDialog(String hint) {
        }
    };

    private void showDistrictDialog(List<String> districtList) {
        // Manual entry is always on for districts, so a name that is not in the list can still be
        // typed.
        navigator().showFragment(AddressFilterSelectorDialog.newInstance(AddressFilterSelectorDialog.AddressType.DISTRICT, districtList, true, districtSelectedListener), getString(R.string.districtDialog));
    }

    private void showZoneDialog(List<ZoneModel> zoneList) {
        // Manual zone entry is offered for every country other than 215.
        boolean isManual = !"215".equals(selectedCountry.getCountryId());
        navigator().showFragment(AddressFilterSelectorDialog.newInstance(AddressFilterSelectorDialog.AddressType.ZONE, zoneList, isManual, zoneSelectedListener), getString(R.string.zoneDialog));
    }

    private void showCountryDialog(List<CountryModel> countryList) {
        navigator().showFragment(AddressFilterSelectorDialog.newInstance(AddressFilterSelectorDialog.AddressType.COUNTRY, countryList, false, countrySelectedListener), getString(R.string.countryDialog));
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // With fewer than two types loaded, taps change neither the form nor address_type_id.
        if (AddressTypes == null || AddressTypes.size() <= 1)
            return;

        int id = view.getId();
        // radio1 uses AddressTypes index 0, hides the tax office and makes identity optional.
        // radio2 uses index 1, shows the tax office and makes identity required.
        if (id == R.id.radio1) {
            if (checked) {
                addressNameView.setHeaderText("Ad:");
                addressNameView.setHintText("\u015eirket Ad\u0131:");

                lastNameView.setHeaderText("Soyad:");
                lastNameView.setHintText("\u015eirket \u00dcnvan\u0131:");

                taxOfficeView.setVisibility(View.GONE);

                identityView.setHeaderText("TC Kimlik No:");
                identityView.setIsRequire(false);

                address_type_id = AddressTypes.get(0).getTypeID();
            }
        } else if (id == R.id.radio2) {
            if (checked) {
                addressNameView.setHeaderText("\u015eirket Ad\u0131:");
                addressNameView.setHintText("Ad");

                lastNameView.setHeaderText("\u015eirket \u00dcnvan\u0131:");
                lastNameView.setHintText("Soyad:");

                taxOfficeView.setVisibility(View.VISIBLE);

                identityView.setHeaderText("TCKN / Vergi No:");
                identityView.setIsRequire(true);

                address_type_id = AddressTypes.get(1).getTypeID();
            }
        }

    }

    /**
     * Checks the radio button at the matching index and runs the same handler a tap would, so
     * labels, visibility and address_type_id stay in step with the checked button.
     */
    protected void setUserAdressType(String id) {
        ((RadioButton) addressTypes.getChildAt(findAddressTypeIndexById(id))).setChecked(true);
        onRadioButtonClicked((RadioButton) addressTypes.getChildAt(findAddressTypeIndexById(id)));
    }

    /**
     * Returns the position of the type with this id, or 0 when no type matches or the list is
     * empty.
     */
    private int findAddressTypeIndexById(String id) {
        for (int i = 0; i < AddressTypes.size(); i++) {
            if (AddressTypes.get(i).getTypeID().equals(id))
                return i;
        }
        return 0;
    }

    private String getMobilePhoneNumber() {
        // Trims the ends and removes every inner space; for example, " 555 123 45 67 " becomes
        // "5551234567".
        String plainPhoneNumber = mobilePhoneView.getText().trim();
        return plainPhoneNumber.replaceAll(" ", "");
    }

    private void getFormData() {
        String addressName = addressNameView.getText();
        String address = addressView.getText();
        String lastName = lastNameView.getText();
        String mobile_phone = getMobilePhoneNumber();
        String postcode = postCodeView.getText();
        // The tax office is read only for type id "2". Any other type sends an empty string even
        // if the hidden field still holds text.
        String tax_office = "2".equals(address_type_id) ? taxOfficeView.getText() : "";
        String identity = identityView.getText();

        submit(addressName, lastName, address, mobile_phone, postcode, tax_office, identity);
    }

    protected void submit(String name, String lastName, String address, String phone, String postCode, String taxOfficeName, String identity) {
        // Old errors are cleared first, so only errors from this attempt remain visible.
        clearErrors();
        navigator().hideKeyboard();

        // A zone is the only selection required before sending; a missing country is sent as an
        // empty id.
        if (selectedZone == null) {
            navigator().showAlert("", getString(R.string.please_choose_city), true, getString(R.string.ok), null);
            zoneView.setError(getString(R.string.please_choose_city));
            scrollToView(zoneView);
            return;
        }

        String addressTitle = addressTitleView.getText();
        String countryId = selectedCountry == null ? "" : selectedCountry.getCountryId();
        String zoneId = selectedZone.getZoneId();
        String zoneName = selectedZone.getName();

        // The county id is the chosen county's id when one is set. Otherwise it is "" for country
        // 215 and "0" for any other country, whose county input is hidden.
        String countyId;
        if (selectedCounty != null)
            countyId = selectedCounty.getCountyId();
        else if ("215".equals(countryId))
            countyId = "";
        else
            countyId = "0";

        // In edit mode an empty type id is reset to the default "1" before sending.
        if (editMode) {
            if ("".equals(address_type_id)) {
                address_type_id = "1";
            }
        }

        AddAddressCallback callback = new AddAddressCallback((BaseActivity) getActivity(), this, viewProgress);

        // Both requests send the same fields in the same order; editAddress also puts addressId
        // first.
        if (!editMode) {
            KitapyurduREST.getTokenServiceInterface()
                    .addAddress(address_type_id,
                            name,
                            lastName,
                            address,
                            countryId,
                            zoneId,
                            countyId,
                            selectedDistrict,
                            phone,
                            postCode,
                            taxOfficeName,
                            identity,
                            zoneName,
                            addressTitle)
                    .enqueue(callback);
        } else {
            KitapyurduREST.getTokenServiceInterface()
                    .editAddress(addressId,
                            address_type_id,
                            name,
                            lastName,
                            address,
                            countryId,
                            zoneId,
                            countyId,
                            selectedDistrict,
                            phone,
                            postCode,
                            taxOfficeName,
                            identity,
                            zoneName,
                            addressTitle)
                    .enqueue(callback);
        }
    }

    protected void clearErrors() {
        for (InputViewWithTextView input : inputViews)
            input.clearError();
    }

    /**
     * Matches each server error to the input whose field id equals the error's field, marks that
     * input and scrolls to the first match only. If no error matches any input, the overall
     * message is shown as an alert instead.
     */
    protected void showErrors(List<ErrorsArrayModel> models, String message) {
        boolean isFieldFound = false;
        for (ErrorsArrayModel model : models) {
            for (InputViewWithTextView input : inputViews) {
                if (input.getFieldId().equals(model.getField())) {
                    input.setError(model.getMessage());
                    if (!isFieldFound) {
                        int scrollTo = ((View) input.getParent().getParent()).getTop() + input.getTop();
                        scrollView.smoothScrollTo(0, scrollTo);

                        isFieldFound = true;
                    }
                    // Stops at the first input for this field, so one error marks one input.
                    break;
                }
            }
        }

        if (!isFieldFound) {
            showSimpleAlert(message);
        }
    }

    private class AddAddressCallback extends KitapyurduTokenFragmentCallback {

        private AddAddressCallback(BaseActivity activity, Fragment fragment, View progressBar) {
            super(activity, fragment, progressBar, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);
            // The fragment may have been removed while the request was running; in that case the
            // UI work is skipped.
            if (!isAdded()) {
                return;
            }
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            }
            // Both fields are set before navigator().back(), so onDetach can report the parsed
            // address.
            isSuccessPop = true;
            updatedAddress = ConverterUtils.jsonElementToModel(jsonElement, AddressModel.class);
            if (listener != null)
                listener.refreshAddress();
            navigator().back();
        }

        @Override
        public void onFail(Integer status, String message, JsonElement rawElement, JsonElement errorElement) {
            super.onFail(status, message, rawElement, errorElement);
            if (!isAdded()) {
                return;
            }
            // A 422 status carries a list of per-field errors in errorElement. Other failures, or
            // a 422 without parseable errors, show only the message.
            if (status == 422) {
                List<ErrorsArrayModel> errorsArrayModels = (List<ErrorsArrayModel>) ConverterUtils.jsonElementToModel(errorElement, new TypeToken<ArrayList<ErrorsArrayModel>>() {
                }.getType());
                if (!ListUtils.isEmpty(errorsArrayModels)) {
                    showErrors(errorsArrayModels, message);
                } else {
                    showSimpleAlert(message);
                }
            } else
                showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);
            if (!isAdded()) {
                return;
            }

            // After a successful request the message is also shown in an alert titled with the
            // warning string.
            if (success) showSimpleAlert(message, getString(R.string.warning));
        }
    }

    /**
     * Builds an alert with a text input for a zone or district that is not in the list; any other
     * type gets an empty message.
     */
    private void openManualEntryDialog(AddressFilterSelectorDialog.AddressType addressType, String hint, final AddressDialogItemSelectedListener listeners) {
        String message = "";

        if (addressType == AddressFilterSelectorDialog.AddressType.DISTRICT) {
            message = getString(R.string.manual_add_district);
        } else if (addressType == AddressFilterSelectorDialog.AddressType.ZONE) {
            message = getString(R.string.manual_add_zone);
        }

        List<ButtonActionModel> buttons = new ArrayList<>();
        // The prime button passes its action value to the given listener, which for a zone wraps
        // it in a ZoneModel with id "0", and then dismisses the open list dialogs.
        buttons.add(new ButtonActionModel("Ekle", (selectedAction, object) -> {
            if (listeners != null) {
                listeners.onItemSelected(selectedAction);
                closeAllDialogs();
            }
        }, ButtonActionModel.ButtonType.prime, ""));
        // The decline button has no action and only closes the alert.
        buttons.add(new ButtonActionModel(getString(R.string.decline), null, ButtonActionModel.ButtonType.def, ""));
        navigator().showAlert("", message, buttons, true, false, true, true, "", hint, App.ROBOTO_BOLD, false);
    }

    private void closeAllDialogs() {
        // Dialogs are found by the same string-resource tags used in showZoneDialog and
        // showDistrictDialog. A fragment that is missing or of another type is skipped.
        Fragment zoneDialog = getFragmentManager().findFragmentByTag(getString(R.string.zoneDialog));
        Fragment districtDialog = getFragmentManager().findFragmentByTag(getString(R.string.districtDialog));
        if (zoneDialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) zoneDialog).dismiss();
        }
        if (districtDialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) districtDialog).dismiss();
        }
    }

}
