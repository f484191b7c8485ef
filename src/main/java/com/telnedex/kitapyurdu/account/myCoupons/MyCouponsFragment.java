/*
 * Loads the user's claimed coupons after making sure the user is logged in, then shows them in a
 * vertical list or an empty-state message. The response is parsed twice: Gson maps the array to
 * CampaignCouponModel objects, and then the nested "discount" and "lower_limit" objects are read
 * from the raw JSON and copied onto the coupon at the same index. The help button on a coupon
 * opens CouponTooltipFragment, and a failed request offers a retry that repeats the whole load.
 */
package com.telnedex.kitapyurdu.account.myCoupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.CampaignCouponModel;
import com.telnedex.kitapyurdu.model.DiscountModel;
import com.telnedex.kitapyurdu.newProductDetail.CouponAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyCouponsFragment extends LoginRequiredBaseFragment implements CouponAdapter.CouponAdapterListener {

    private CouponVerticalAdapter adapter;

    private View progress;
    private TextView textViewEmptyCoupon;

    private RecyclerView recyclerView;

    public static MyCouponsFragment newInstance() {
        return new MyCouponsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = view.findViewById(R.id.progress);
        adapter = new CouponVerticalAdapter(this);
        textViewEmptyCoupon = view.findViewById(R.id.textViewEmptyCoupon);
        recyclerView = view.findViewById(R.id.recyclerView);
        RecyclerViewUtils.initRecyclerView(recyclerView, getActivity(), RecyclerViewUtils.Direction.vertical, 20, adapter);

        // A logged-out user gets the login dialog, and the request starts only through its
        // callback once login completes.
        if(UserLocalStorage.getInstance().isLogin()) {
            requestGetCampaigns();
        } else {
            navigator().showLoginRequiredDialog(this::requestGetCampaigns);
        }
    }

    private void requestGetCampaigns() {
        // Each call builds a new callback, so retries from the alerts below start a fresh request
        // with the same progress view.
        GetClaimedCampaignsCallback getClaimedCampaignsCallback = new GetClaimedCampaignsCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().getClaimedCampaigns().enqueue(getClaimedCampaignsCallback);
    }

    /**
     * A null list, including the one passed after a parse failure, shows the empty message and
     * hides the list. A non-empty list only fills the adapter and leaves both views' visibility as
     * it is.
     */
    private void initCouponView(List<CampaignCouponModel> campaignList) {
        if (!ListUtils.isEmpty(campaignList)) {
            adapter.setItemList(campaignList);
        } else {
            textViewEmptyCoupon.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupons, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar title is changed only once isInitFragment is set.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_discount_coupons));
        }
    }

    @Override
    public void claimButtonClicked(String id, String code, int position) {
        //NOTHING
    }

    @Override
    public void couponHelpButtonClicked(List<String> toolTipText) {
        navigator().showFragment(CouponTooltipFragment.newInstance(toolTipText), CouponTooltipFragment.TAG);
    }

    private class GetClaimedCampaignsCallback extends KitapyurduTokenFragmentCallback {

        public GetClaimedCampaignsCallback(BaseActivity activity, Fragment myCouponsFragment, View progress) {
            super(activity, myCouponsFragment, progress, true, true);
        }

        @Override
        public void onSuccess(String success, JsonElement result, JsonElement resultMessageKey) {
            super.onSuccess(success, result, resultMessageKey);
            try {
                // An anonymous TypeToken subclass keeps the generic ArrayList<CampaignCouponModel>
                // type so Gson can build typed elements.
                Type couponListType = new TypeToken<ArrayList<CampaignCouponModel>>() {
                }.getType();
                List<CampaignCouponModel> campaignList = new Gson().fromJson(result, couponListType);

                // getAsJsonArray throws if result is not an array. The outer catch then shows the
                // empty-coupon message.
                JsonArray myJsonArray = result.getAsJsonArray();

                // Read "discount" and "lower_limit" from the raw JSON and copy them onto the matching coupon
                if (myJsonArray != null) {
                    // The index walks the raw array in step with campaignList, which Gson built
                    // from the same array, so element i of the JSON always pairs with coupon i.
                    int index = 0;
                    for (JsonElement jsonElement : myJsonArray) {
                        try {
                            // A missing "discount" key gives Gson a null element and a null model,
                            // so the coupon is left unchanged. An element that is not an object
                            // throws, and that throw is caught so only this field is skipped.
                            DiscountModel discountModel = new Gson().fromJson(jsonElement.getAsJsonObject().get("discount"), DiscountModel.class);
                            if (discountModel != null) {
                                CampaignCouponModel coupon = campaignList.get(index);
                                coupon.setDiscountPrice(discountModel.getPrice());
                                coupon.setDiscountType(discountModel.getType());
                                campaignList.set(index, coupon);
                            }
                        } catch (Exception ignored) {
                        }

                        // This field has its own try block, so a malformed discount does not stop
                        // the lower limit from being copied onto the same coupon.
                        try {
                            DiscountModel discountModel = new Gson().fromJson(jsonElement.getAsJsonObject().get("lower_limit"), DiscountModel.class);
                            if (discountModel != null) {
                                CampaignCouponModel coupon = campaignList.get(index);
                                coupon.setLowerLimitPrice(discountModel.getPrice());
                                coupon.setLowerLimitType(discountModel.getType());
                                campaignList.set(index, coupon);
                            }
                        } catch (Exception ignored) {
                        }

                        // The index advances even when both reads fail, which keeps later elements
                        // paired with the right coupons.
                        index++;
                    }
                }

                initCouponView(campaignList);
            } catch (Exception ignored) {
                // Any failure in the parsing above, such as a non-array result, ends in the
                // empty-coupon state rather than an error.
                initCouponView(null);
            }
        }

        @Override
        public void onFail(Integer statusCode, String message, JsonElement resultMessageKey) {
            super.onFail(statusCode, message, resultMessageKey);
            // The retry alert reruns requestGetCampaigns from the start.
            showRetryAlertWithBack(message, () -> requestGetCampaigns());
        }

        @Override
        public void onComplete(boolean isSuccessRequest, String message) {
            super.onComplete(isSuccessRequest, message);
            if (isSuccessRequest) {
                showRetryAlertWithBack(message, () -> requestGetCampaigns());
            }
        }
    }
}
