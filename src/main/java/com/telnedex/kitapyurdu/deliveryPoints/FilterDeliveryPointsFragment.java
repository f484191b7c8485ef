/*
 * Shows the parent DeliveryPointsFragment's delivery-point picker as a product-list filter,
 * building the parent's model from filter entries instead of a server response. newInstance stores
 * the filter list, the listener, the previous selection and the list id. onViewCreated parses the
 * filters before calling super, so model is already set when the parent's setup runs. Clearing the
 * filter or confirming a selection each sets a flag and navigates back, and onDetach turns that
 * flag into at most one listener call. The info action fetches a point's details over REST and
 * shows them in a popup.
 */
package com.telnedex.kitapyurdu.deliveryPoints;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.BuyItFromStoreShippingCompaniesModel;
import com.telnedex.kitapyurdu.model.CityModel;
import com.telnedex.kitapyurdu.model.DeliveryPointModel;
import com.telnedex.kitapyurdu.model.FilterModel;
import com.telnedex.kitapyurdu.product.ProductListFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterDeliveryPointsFragment extends DeliveryPointsFragment {
    /**
     * Filter entries from the product list; each name is parsed into a zone, a county and a point,
     * and each filter id into a point id.
     */
    private List<FilterModel> filterBuyItFromStoreStock;
    /**
     * Set by the clear button just before navigating back; onDetach checks it before the selection
     * flag, so clearing takes precedence.
     */
    private boolean isClearDeliveryFilterPoint;
    /**
     * Set only when a point is confirmed; onDetach then reports selectedDeliveryPointId.
     */
    private boolean isSelectedFilterDeliveryPoint;
    private FilterDeliveryPointsFragmentListener listener;

    public interface FilterDeliveryPointsFragmentListener {
        void clearDeliveryFilterPoint();

        void setFilterDeliveryPoint(int filterDeliveryPoint);
    }

    public FilterDeliveryPointsFragment() {
        super();
    }

    /**
     * Fields are assigned directly rather than through arguments. A selectedDeliveryPoint of -1
     * means no filter is active, so the clear button stays hidden.
     */
    public static FilterDeliveryPointsFragment newInstance(List<FilterModel> filterBuyItFromStoreStock, int selectedDeliveryPoint, FilterDeliveryPointsFragmentListener listener, String listId) {
        FilterDeliveryPointsFragment fragment = new FilterDeliveryPointsFragment();
        fragment.filterBuyItFromStoreStock = filterBuyItFromStoreStock;
        fragment.listener = listener;
        fragment.beforeSelectedDeliveryPoint = selectedDeliveryPoint;
        fragment.listId = listId;
        return fragment;
    }

    @Override
    protected void changeNavigationBar() {
        // On list "1614" the bar has no extra button; elsewhere an info button opens a popup whose
        // action opens product list "1614".
        if ("1614".equals(listId)) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.buy_now_delivery_points));
        } else {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_LogoButton, getString(R.string.buy_now_delivery_points), R.drawable.icon_order_info, view -> {
                DeliveryPopupInfo deliveryPopupInfo = DeliveryPopupInfo.newInstance(() -> {
                    ProductListFragment productListFragment = ProductListFragment.newInstance("1614", ProductListFragment.ListType.LIST, "", "");
                    navigator().openFragment(productListFragment);
                }, getString(R.string.filter_delivery_point_info_popup_desc), listId);
                navigator().showFragment(deliveryPopupInfo, DeliveryPopupInfo.TAG);
            }, getContext().getString(R.string.icon_order_info_description));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before super.onViewCreated so the parent reads the parsed model rather than an
        // unset one.
        parseFilter();
        super.onViewCreated(view, savedInstanceState);
        TextView textViewBuyItFromStoreSubmit = view.findViewById(R.id.textViewBuyItFromSubmit);
        ImageView imageViewBuyItFromStoreSubmit = view.findViewById(R.id.imageViewBuyItFromStoreSubmit);
        textViewBuyItFromStoreSubmit.setText(getString(R.string.products_at_delivery_point));
        imageViewBuyItFromStoreSubmit.setImageResource(R.drawable.ic_next_arrow_delivery_point);

        // Clearing is offered only when a point was already chosen before this screen opened.
        if (beforeSelectedDeliveryPoint != -1) {
            clearFilterView.setVisibility(View.VISIBLE);
            clearFilterView.setOnClickListener(v -> {
                isClearDeliveryFilterPoint = true;
                navigator().back();
            });
        }
    }

    // Filter names have the form "zone > county > delivery point"; zones get sequential ids.
    private void parseFilter() {
        List<DeliveryPointModel> deliveryPoints = new ArrayList<>();
        List<CityModel> cities = new ArrayList<>();
        HashMap<String, Integer> zones = new HashMap<>();
        int zoneId = 0;
        BuyItFromStoreShippingCompaniesModel model = new BuyItFromStoreShippingCompaniesModel();

        for (FilterModel filterBuyItFromStore : filterBuyItFromStoreStock) {

            String[] individualFilters = filterBuyItFromStore.getName().split(">");

            if (individualFilters == null) {
                return;
            }
            // Only names that split into exactly three parts become points; for example "A > B >
            // C" gives zone "A", county "B" and point "C", while "A > B" or a name with an extra
            // '>' is skipped.
            if (individualFilters.length == 3) {
                String zoneName = individualFilters[0].trim();
                // Zone ids count up from 1 in order of first appearance; zones X, Y, X get ids 1,
                // 2, 1.
                if (!zones.containsKey(zoneName)) {
                    zoneId += 1;
                    zones.put(zoneName, zoneId);
                }
                DeliveryPointModel deliveryPoint = new DeliveryPointModel();
                deliveryPoint.setCountyName(individualFilters[1].trim());
                deliveryPoint.setName(individualFilters[2].trim());
                deliveryPoint.setZoneId(zones.get(zoneName));
                int deliveryId = -1;
                // A filter id that does not parse as an integer leaves the point id at -1.
                try {
                    deliveryId = Integer.parseInt(filterBuyItFromStore.getFilterId());
                } catch (Exception ignored) {

                }
                deliveryPoint.setDeliveryPointId(deliveryId);
                deliveryPoints.add(deliveryPoint);
            }

        }
        // One city per distinct zone; HashMap iteration order is unspecified, so the city list
        // need not follow zone id order.
        for (Map.Entry<String, Integer> zone : zones.entrySet()) {
            CityModel city = new CityModel();
            city.setName(zone.getKey());
            city.setZoneId(zone.getValue());
            cities.add(city);
        }
        model.setDeliveryPoints(deliveryPoints);
        model.setCities(cities);
        this.model = model;
    }

    @Override
    protected void onClickBuyItFromStoreView() {
        // Confirming does nothing while no point is selected (-1).
        if (selectedDeliveryPointId != -1) {
            isSelectedFilterDeliveryPoint = true;
            navigator().back();
        }
    }

    @Override
    protected void setBackgroundBuyItFromStoreView() {
        // Grey background while nothing is selected, orange once a point is chosen, matching
        // whether the confirm tap will act.
        buyItFromStoreView.setBackgroundResource(selectedDeliveryPointId == -1 ? R.drawable.bg_grey_9_fill_radius3 : R.drawable.bg_dark_orange_fill_radius3);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nothing is reported when neither flag was set, for example when the user leaves with the
        // back button.
        if (listener != null) {
            if (isClearDeliveryFilterPoint) {
                listener.clearDeliveryFilterPoint();
            } else if (isSelectedFilterDeliveryPoint) {
                listener.setFilterDeliveryPoint(selectedDeliveryPointId);
            }
        }
    }

    @Override
    protected void initProductName() {
        // Both title and product name views are hidden on this screen.
        textViewTitle.setVisibility(View.GONE);
        textViewProductName.setVisibility(View.GONE);
    }

    @Override
    public void onClickDeliveryInfo(DeliveryPointModel deliveryPointModel) {
        // localProgress is passed as the indicator shown while the request runs.
        GetDeliveryPointDetailCallback callback = new GetDeliveryPointDetailCallback(getBaseActivity(), this, localProgress);
        KitapyurduREST.getTokenServiceInterface().getDeliveryPointDetail(deliveryPointModel.getDeliveryPointId()).enqueue(callback);
    }

    private class GetDeliveryPointDetailCallback extends KitapyurduTokenFragmentCallback {

        public GetDeliveryPointDetailCallback(BaseActivity activity, Fragment fragment, View indicator) {
            super(activity, fragment, indicator, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The response data is mapped to a DeliveryPointModel with Gson and shown in a detail
            // popup.
            DeliveryDetailPopupFragment deliveryPointDetailFragment = DeliveryDetailPopupFragment.newInstance(new Gson().fromJson(data, DeliveryPointModel.class));
            navigator().showFragment(deliveryPointDetailFragment, DeliveryDetailPopupFragment.TAG);
        }

        @Override
        public void onFail(Integer rCode, String message, JsonElement data) {
            // A failure answered by the server is shown to the user with its message.
            super.onFail(rCode, message, data);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // Only a call that failed without a server answer (no connection, an unreadable error
            // reply) completes with an error; onFail has not shown it, so it is shown here.
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }
}
