/*
 * Lets the user pick a delivery point for one product and then buy it for pickup there.
 * onViewCreated chooses a layout from the counts of points and cities in the shared model. The
 * city spinner and the search box both feed filterDeliveryPoints, which rebuilds the adapter's
 * list, and the adapter reports picks back through setSelectedDeliveryPointId, whose value
 * controls the buy button. Tapping that button, once logged in, posts buyItFromStore and, only if
 * that succeeds, cartCheckout, whose success switches to the cart tab.
 */
package com.telnedex.kitapyurdu.deliveryPoints;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.BuyItFromStoreShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.CityModel;
import com.telnedex.kitapyurdu.model.DeliveryPointModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemBottomDecoration;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPointsFragment extends BaseFragment implements DeliveryPointsAdapter.DelivertPointsAdapterListener {

    /**
     * Read by every step below without a null check, so it must be supplied through newInstance
     * before onViewCreated runs.
     */
    protected BuyItFromStoreShippingCompaniesModel model;
    private String productName;
    private String productId;
    private DeliveryPointsAdapter adapter;

    protected View buyItFromStoreView;
    private ArrayAdapter<CityModel> citySpinnerAdapter;
    /**
     * Id of the picked delivery point, or -1 for none; every change goes through
     * setSelectedDeliveryPointId so the buy button's background stays in step.
     */
    protected int selectedDeliveryPointId = -1;
    /**
     * Index into model.getCities(), which matches the spinner positions because setDefaultLayout
     * fills the spinner from that same list; 0 means no city filter, so filterDeliveryPoints keeps
     * points from every zone.
     */
    private int selectedCityPosition = 0;
    /**
     * Point id to restore on entry, or -1; set only by the five-argument newInstance.
     */
    protected int beforeSelectedDeliveryPoint = -1;

    protected TextView textViewProductName;
    protected TextView textViewTitle;
    protected View localProgress;
    private View deliverySearchContainerView;
    protected String listId;
    private EditText editTextSearchDeliveryPoint;
    protected View clearFilterView;

    public static DeliveryPointsFragment newInstance(BuyItFromStoreShippingCompaniesModel model, String productName, String productId) {
        DeliveryPointsFragment fragment = new DeliveryPointsFragment();
        fragment.model = model;
        fragment.productName = productName;
        fragment.productId = productId;
        return fragment;
    }

    public static DeliveryPointsFragment newInstance(BuyItFromStoreShippingCompaniesModel model, String productName, String productId, int selectedId, String listId) {
        DeliveryPointsFragment d = newInstance(model, productName, productId);
        d.beforeSelectedDeliveryPoint = selectedId;
        d.listId = listId;
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_points, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The bar is rebuilt only when isInitFragment is set, so a refresh before that leaves it
        // untouched.
        if (isInitFragment) {
            changeNavigationBar();
        }
    }

    protected void changeNavigationBar() {
        // The popup text depends on whether listId is "1614"; the same id is passed on so the
        // popup can hide its list row in that case.
        String desc = getString("1614".equals(listId) ? R.string.delivery_point_info_popup_desc_with_buy_now_list : R.string.delivery_point_info_popup_desc_without_buy_now_list);
        navigator().changeNavigationBar(NavigationBarType.BackButton_Text_LogoButton, getString(R.string.pick_up_from_delivery_point), R.drawable.icon_order_info,
                (v) -> {
                    // The popup runs this listener only after it is dismissed through its list
                    // row.
                    DeliveryPopupInfo d = DeliveryPopupInfo.newInstance(() -> {
                        ProductListFragment productListFragment = ProductListFragment.newInstance("1614", ProductListFragment.ListType.LIST, "", "");
                        navigator().openFragment(productListFragment);
                    }, desc, listId);
                    navigator().showFragment(d, DeliveryPopupInfo.TAG);
                }, getContext().getString(R.string.icon_order_info_description));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        localProgress = view.findViewById(R.id.progress);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewProductName = view.findViewById(R.id.textViewProductName);
        View citiesContainerView = view.findViewById(R.id.citiesContainerView);
        deliverySearchContainerView = view.findViewById(R.id.deliverySearchContainerView);
        buyItFromStoreView = view.findViewById(R.id.buyItFromStoreView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        editTextSearchDeliveryPoint = view.findViewById(R.id.editTextSearchDeliveryPoint);
        clearFilterView = view.findViewById(R.id.clearFilterView);

        citySpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item);
        Spinner citySpinner = view.findViewById(R.id.citySpinner);
        citySpinner.setAdapter(citySpinnerAdapter);

        View clearButt = view.findViewById(R.id.btn_clear);
        EditTextUtils.setListenerClearButton(editTextSearchDeliveryPoint, clearButt);

        editTextSearchDeliveryPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refilters at once; the city filter still applies through
                // selectedCityPosition.
                String flightKey = editable.toString();
                filterDeliveryPoints(flightKey);
            }
        });

        adapter = new DeliveryPointsAdapter(this);
        // A one-column vertical grid, so rows lay out like a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemBottomDecoration(getResources().getDimensionPixelSize(R.dimen.twelve)));


        // A single point is preselected with both city and search hidden; a single city hides the
        // spinner and lists all points, with search only from 6 points up; anything else, for
        // example 8 points in 3 cities or 4 points in 2 cities, gets the spinner and an empty list
        // until a city is chosen.
        if (model.getDeliveryPoints().size() > 5 && model.getCities().size() > 1) {
            setDefaultLayout();
        } else if (model.getDeliveryPoints().size() == 1) {
            deliverySearchContainerView.setVisibility(View.GONE);
            // Goes through the setter so the buy button turns active at once, and the same id is
            // passed to the adapter with the list.
            setSelectedDeliveryPointId(model.getDeliveryPoints().get(0).getDeliveryPointId());
            citiesContainerView.setVisibility(View.GONE);
            adapter.setItemList(model.getDeliveryPoints(), selectedDeliveryPointId);
        } else if (model.getCities().size() == 1) {
            citiesContainerView.setVisibility(View.GONE);

            if (model.getDeliveryPoints().size() < 6) {
                deliverySearchContainerView.setVisibility(View.GONE);
            }
            adapter.setItemList(model.getDeliveryPoints());
        } else {
            setDefaultLayout();
        }

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A report of the current position, such as position 0 after setup or the position
                // restored below, is ignored, so it does not clear the picked point.
                if (selectedCityPosition != i) {
                    spinnerChange(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        buyItFromStoreView.setOnClickListener((v) ->
                onClickBuyItFromStoreView()
        );

        initProductName();

        // Restoring a previous pick: find its city, select that city and refill the list, then
        // mark the point in the adapter.
        if (beforeSelectedDeliveryPoint != -1) {
            setSelectedCityPosition();

            if (citiesContainerView.getVisibility() == View.VISIBLE) {
                if (selectedCityPosition != -1 && selectedCityPosition < model.getCities().size()) {
                    citySpinner.setSelection(selectedCityPosition);
                    // Called directly because the listener would skip this position, since
                    // setSelectedCityPosition has already stored it in selectedCityPosition.
                    spinnerChange(selectedCityPosition);
                }
            }
            // Must come after spinnerChange, which resets the picked id to -1 and replaces the
            // adapter's list.
            adapter.setSelectedDeliveryPointId(beforeSelectedDeliveryPoint);
        }
    }

    /**
     * Finds the zone of the point whose id is beforeSelectedDeliveryPoint and stores the index of
     * the first city with that zone; if either is not found, selectedCityPosition keeps its value,
     * so onViewCreated then selects position 0 and spinnerChange(0) empties the list.
     */
    private void setSelectedCityPosition() {
        for (DeliveryPointModel d : model.getDeliveryPoints()) {
            if (d.getDeliveryPointId() == beforeSelectedDeliveryPoint) {
                int i = 0;
                for (CityModel c : model.getCities()) {
                    if (c.getZoneId().equals(d.getZoneId())) {
                        selectedCityPosition = i;
                        return;
                    }
                    i++;
                }
                return;
            }
        }
    }

    /**
     * Switching city always drops the current pick. Position 0 empties the list; any other city
     * shows the search box only when its zone has more than 3 points: with 3 points the box is
     * hidden and all three are listed, with 4 it is shown and the typed text applies.
     */
    private void spinnerChange(int i) {
        setSelectedDeliveryPointId(-1);
        selectedCityPosition = i;
        if (selectedCityPosition == 0) {
            adapter.setItemList(new ArrayList<>());
            deliverySearchContainerView.setVisibility(View.GONE);
        } else {

            if (getCountSelectedDeliveryPointSize(model.getCities().get(selectedCityPosition).getZoneId()) > 3) {
                deliverySearchContainerView.setVisibility(View.VISIBLE);
            } else {
                deliverySearchContainerView.setVisibility(View.GONE);
            }
            // Text typed earlier is ignored while the search box is hidden, so a leftover query
            // cannot hide points.
            filterDeliveryPoints(deliverySearchContainerView.getVisibility() == View.GONE ? "" : editTextSearchDeliveryPoint.getText().toString());
        }

    }

    protected void initProductName() {
        textViewProductName.setText(productName);
    }

    private int getCountSelectedDeliveryPointSize(int zoneId) {
        int count = 0;
        for (DeliveryPointModel d : model.getDeliveryPoints()) {
            if (d.getZoneId() == zoneId) {
                count++;
            }
        }

        return count;
    }

    /**
     * model.addChooseCity() changes the shared model's city list before it is copied into the
     * spinner, so the other methods index the same list the spinner shows.
     */
    private void setDefaultLayout() {
        deliverySearchContainerView.setVisibility(View.GONE);
        model.addChooseCity();
        for (CityModel cityModel : model.getCities()) {
            citySpinnerAdapter.add(cityModel);
        }
        citySpinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps every point when text is empty, otherwise those whose name or county name matches
     * through TelnedexUtils.trEngContains; when a city other than position 0 is chosen, only
     * points in its zone remain. The adapter's list is replaced, not merged.
     */
    private void filterDeliveryPoints(String text) {
        List<DeliveryPointModel> deliveryPoints = new ArrayList<>();

        for (DeliveryPointModel d : model.getDeliveryPoints()) {
            if (!(TextUtils.isEmpty(text) || TelnedexUtils.trEngContains(d.getName(), text) || TelnedexUtils.trEngContains(d.getCountyName(), text))) {
                // Nulling the loop variable only marks this point as rejected for the check below.
                d = null;
            }

            if (d != null) {
                if (selectedCityPosition != 0) {
                    if (model.getCities().get(selectedCityPosition).getZoneId().equals(d.getZoneId())) {
                        deliveryPoints.add(d);
                    }
                } else {
                    deliveryPoints.add(d);
                }
            }
        }
        adapter.setItemList(deliveryPoints);
    }

    /**
     * With no point picked a toast is shown; a logged-out user gets the login dialog, which is
     * given this method so the whole check runs again after login.
     */
    protected void onClickBuyItFromStoreView() {
        if (selectedDeliveryPointId == -1) {
            showToast(getString(R.string.must_choose_delivery_point));
            return;
        }
        if (!UserLocalStorage.getInstance().isLogin()) {
            navigator().showLoginRequiredDialog(this::onClickBuyItFromStoreView);
            return;
        }
        requestBuyItFromStore("" + selectedDeliveryPointId);
    }

    private void requestBuyItFromStore(String deliveryPointId) {
        // The progress stays visible across both requests: BuyItFromStoreCallback hides it only on
        // failure, otherwise CartCheckoutCallback does.
        localProgress.setVisibility(View.VISIBLE);
        BuyItFromStoreCallback callback = new BuyItFromStoreCallback(getBaseActivity(), this, deliveryPointId);
        KitapyurduREST.getServiceInterface().buyItFromStore(productId, deliveryPointId).enqueue(callback);
    }

    @Override
    public void setSelectedDeliveryPointId(int selectedDeliveryPointId) {
        // Called by the adapter and by this class; -1 clears the pick and greys the buy button.
        this.selectedDeliveryPointId = selectedDeliveryPointId;
        setBackgroundBuyItFromStoreView();
    }

    protected void setBackgroundBuyItFromStoreView() {
        // The background only signals state; onClickBuyItFromStoreView still checks the id itself.
        buyItFromStoreView.setBackgroundResource(selectedDeliveryPointId == -1 ? R.drawable.bg_grey_9_fill_radius3 : R.drawable.bg_red_dark_fill_radius3);
    }

    @Override
    public void onClickDeliveryInfo(DeliveryPointModel deliveryPointModel) {
        DeliveryDetailPopupFragment deliveryDetailPopupFragment = DeliveryDetailPopupFragment.newInstance(deliveryPointModel);
        navigator().showFragment(deliveryDetailPopupFragment, DeliveryDetailPopupFragment.TAG);
    }

    @Override
    public void notFoundSelectedDeliveryPoint() {
        // Invoked through the adapter's listener interface; clears the pick and greys the buy
        // button.
        setSelectedDeliveryPointId(-1);
    }

    private void requestCartCheckout() {
        CartCheckoutCallback callback = new CartCheckoutCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().cartCheckout("1").enqueue(callback);
    }

    /**
     * First request of the purchase: success chains to cartCheckout, and onLoginSuccess repeats
     * the same request with the stored point id.
     */
    private class BuyItFromStoreCallback extends KitapyurduFragmentCallback {
        private final String deliveryPointId;

        public BuyItFromStoreCallback(BaseActivity activity, Fragment fragment, String deliveryPointId) {
            super(activity, fragment, null, true, true);
            this.deliveryPointId = deliveryPointId;
        }

        @Override
        public void onSuccess(String message, JsonElement element) {
            super.onSuccess(message, element);
            requestCartCheckout();
        }

        @Override
        public void onFail(Integer responseCode, String message, JsonElement errors) {
            super.onFail(responseCode, message, errors);
            showSimpleAlert(message, getString(R.string.warning));
        }

        public void onComplete(boolean showError, String errorMessage) {
            super.onComplete(showError, errorMessage);

            // On success the progress is left on for the cart checkout request started in
            // onSuccess.
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }

            if (showError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }

        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestBuyItFromStore(deliveryPointId);
        }
    }

    /**
     * Final request: on success it clears the funnel history, sets the static
     * NewCartFragment.isBuyItFromStore flag and switches to the cart tab; after login it retries
     * the checkout.
     */
    private class CartCheckoutCallback extends KitapyurduFragmentCallback {

        public CartCheckoutCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, null, true, true);
        }

        @Override
        public void onSuccess(String message, JsonElement element) {
            super.onSuccess(message, element);
            navigator().clearFunnelHistory();
            NewCartFragment.isBuyItFromStore = true;
            navigator().switchTab(MainActivity.INDEX_CART);
        }

        @Override
        public void onFail(Integer responseCode, String message, JsonElement errors) {
            super.onFail(responseCode, message, errors);
            showSimpleAlert(message, getString(R.string.warning));
        }

        public void onComplete(boolean showError, String errorMessage) {
            super.onComplete(showError, errorMessage);
            // Hides the progress shown since requestBuyItFromStore, on success or failure.
            localProgress.setVisibility(View.GONE);
            if (showError) {
                showSimpleAlert(errorMessage, getString(R.string.warning));
            }

        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestCartCheckout();
        }
    }

}
