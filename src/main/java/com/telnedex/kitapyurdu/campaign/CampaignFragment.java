/*
 * Runs the campaign screen: a vertical list backed by CampaignAdapter, a progress view and an
 * empty-state text. refresh, once the fragment is initialised, sets the navigation bar and then
 * either starts a load (progress hidden and list empty) or makes an accessibility announcement.
 * getCampaigns enqueues the token-service request; its callback parses the JSON into
 * CampaignResponseModel, setCampaigns prepends an all-campaigns category built from every
 * category's advertisements and selects it, and onComplete shows the empty text if the adapter
 * ended up empty. Item clicks come back through onCampaignItemClick to bannerClicked.
 */
package com.telnedex.kitapyurdu.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.model.CampaignCategoryModel;
import com.telnedex.kitapyurdu.model.CampaignModel;
import com.telnedex.kitapyurdu.model.CampaignResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CampaignFragment extends BaseFragment implements CampaignAdapter.CampaignAdapterListener {

    private View progress;
    private RecyclerView recyclerViewCampaign;
    private TextView textViewEmpty;

    private CampaignAdapter adapter;

    public static CampaignFragment newInstance() {
        return new CampaignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_campaign, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and views are created here, and refresh relies on them.
        adapter = new CampaignAdapter(this, getActivity());
        recyclerViewCampaign = view.findViewById(R.id.recyclerViewCampaign);
        RecyclerViewUtils.initRecyclerView(recyclerViewCampaign, getActivity(), RecyclerViewUtils.Direction.vertical, 0, adapter);
        textViewEmpty = view.findViewById(R.id.textViewEmpty);
        progress = view.findViewById(R.id.progress);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.SmallLogo_Text_Empty, getString(R.string.campaignes));
            // Progress hidden with an empty list starts a load; a visible progress only announces
            // loading; a filled list announces its first title.
            if (progress.getVisibility() == View.GONE && adapter.isEmpty())
                getCampaigns();
            else if (progress.getVisibility() == View.VISIBLE)
                navigator().announceAccessibility(getString(R.string.campaigns_loading));
            else if (!adapter.isEmpty())
                navigator().announceAccessibility(adapter.getItem(0).getTitle() + " " + getString(R.string.campaign_and_other_campaings));
        }
    }

    @Override
    public void doubleTabClicked() {
        super.doubleTabClicked();
        if (recyclerViewCampaign != null) {
            recyclerViewCampaign.smoothScrollToPosition(0);
        }
    }

    private void setEmptyLayout() {
        textViewEmpty.setVisibility(View.VISIBLE);
    }

    private void setCampaigns(CampaignResponseModel model) {

        // A null response or one without categories shows the empty text and leaves the adapter as
        // it was.
        if (model == null || ListUtils.isEmpty(model.getCategories())) {
            setEmptyLayout();
            return;
        }

        // Index kept alongside the loop so each category can be written back to its position.
        int i=0;

        List<AdvertisementModel> advertisementModels = new ArrayList<>();

        for (CampaignCategoryModel category : model.getCategories()){
            if(!ListUtils.isEmpty(category.getAdvertisements())){
                List<AdvertisementModel> advertisements = category.getAdvertisements();
                // The first advertisement gets its category's title, which the adapter shows as a
                // heading; the same object is placed both in the category's list and in the
                // combined list.
                AdvertisementModel firstAdvertisement = advertisements.get(0);
                firstAdvertisement.setCategoryTitle(category.getCategoryTitle());
                advertisements.set(0, firstAdvertisement);
                category.setAdvertisements(advertisements);
                model.getCategories().set(i,  category);
                advertisementModels.addAll(advertisements);
            }

            i++;
        }

        // The combined category holds every advertisement in category order under id "-1", the id
        // passed as the selection below.
        CampaignCategoryModel defaultCategory = new CampaignCategoryModel();
        defaultCategory.setAdvertisements(advertisementModels);
        defaultCategory.setCategoryName("T\u00fcm Kampanyalar");
        defaultCategory.setCategoryId("-1");

        List<CampaignCategoryModel> categories = model.getCategories();
        // Inserted at index 0 so its chip comes first; this changes the response's own category
        // list.
        categories.add(0, defaultCategory);
        model.setCategories(categories);

        adapter.setItemList(model.getCategories(), "-1");
    }

    private void getCampaigns() {
        // The empty text is hidden before the request, so a fresh result decides whether it shows
        // again.
        navigator().announceAccessibility(getString(R.string.campaigns_loading));
        textViewEmpty.setVisibility(View.GONE);
        GetCampaignAdvertisementsCallback callback = new GetCampaignAdvertisementsCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().getCampaignAdvertisements().enqueue(callback);
    }

    @Override
    public void onCampaignItemClick(CampaignModel campaignModel) {
        bannerClicked(campaignModel.getType(), campaignModel.getId(), campaignModel.getHref(), campaignModel.getTitle());
    }

    private class GetCampaignAdvertisementsCallback extends KitapyurduTokenFragmentCallback {

        GetCampaignAdvertisementsCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Gson gson = new Gson();
            // The data element is parsed into the response model; setCampaigns deals with a null
            // result.
            CampaignResponseModel campaignResponseModel = gson.fromJson(data, CampaignResponseModel.class);
            setCampaigns(campaignResponseModel);
        }

        @Override
        public void onComplete(boolean isSuccess) {
            super.onComplete(isSuccess);
            // onComplete follows both success and failure, so the empty text also appears after a
            // failed request that left the list empty.
            if (adapter.isEmpty()) {
                setEmptyLayout();
            }
        }
    }
}
