/*
 * Shows the points-catalog banner carousel: a ViewPager2 backed by BannerAdapter, with a TabLayout
 * as page dots. Banners are requested once when the view is created. The callback fills the
 * adapter, hides the pager when the answer is empty, and shows a message and an alert on failure.
 * An optional listener is told whether the request worked, so the host can react to the outcome.
 */
package com.telnedex.kitapyurdu.viewComponents.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.SlideModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import java.util.ArrayList;
import java.util.List;

public class PointsBannerFragment extends BaseFragment implements BannerAdapter.BannerAdapterListener {

    public static final String TAG = "PointsBannerFragment";
    private BannerAdapter sliderAdapter;
    private ViewPager2 pager;
    private PointsBannerRequestListener bannerRequestListener;

    public static PointsBannerFragment newInstance() {
        return new PointsBannerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_banner, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = view.findViewById(R.id.tabLayoutPoints);
        pager = view.findViewById(R.id.pagerPoints);

        sliderAdapter = new BannerAdapter(getActivity(), this);
        pager.setAdapter(sliderAdapter);

        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
        }).attach();

        getSlideShowBanners();
    }

    /**
     * Set this before the view is created so the listener is in place when the request started in
     * onViewCreated answers. It is read in onComplete and when the response is empty.
     */
    public void setBannerRequestListener(PointsBannerRequestListener bannerRequestListener) {
        this.bannerRequestListener = bannerRequestListener;
    }

    private void getSlideShowBanners() {

        // Banners are loaded only once
        if (sliderAdapter.getItemCount() > 0) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        SlideShowCallback callback = new SlideShowCallback(activity, this);

        KitapyurduREST.getServiceInterface().getPointscatalogBanners().enqueue(callback);
    }

    private void setSlideShowBanners(List<SlideModel> list) {
        sliderAdapter.setData(list);
    }

    private class SlideShowCallback extends KitapyurduFragmentCallback {

        public SlideShowCallback(BaseActivity activity, PointsBannerFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onComplete(boolean hasFail) {
            super.onComplete(hasFail);
            // Reports success as the opposite of hasFail. An empty response also reports false
            // from onSuccess, so the listener can be called with false more than once for one
            // request.
            if (bannerRequestListener != null) {
                bannerRequestListener.requestCompleted(!hasFail);
            }
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            ArrayList<SlideModel> slideShows = (ArrayList<SlideModel>) new Gson().fromJson(data, new TypeToken<ArrayList<SlideModel>>() {
            }.getType());

            // An empty list hides the whole pager instead of leaving blank pages, and tells the
            // listener that nothing usable arrived.
            if (slideShows.isEmpty()) {
                pager.setVisibility(View.GONE);
                if (bannerRequestListener != null) {
                    bannerRequestListener.requestCompleted(false);
                }
                return;
            }

            setSlideShowBanners(slideShows);
        }

        @Override
        public void onFail(Integer status_code, String message, JsonElement data) {
            super.onFail(status_code, message, data);
            // Shows the not-found message in the layout's messageSlide view and also raises an
            // alert with the server message and an empty title.
            TextView messageSlide = PointsBannerFragment.this.getView().findViewById(R.id.messageSlide);
            messageSlide.setText(R.string.not_found_any_product_on_list);
            messageSlide.setVisibility(View.VISIBLE);

            String title = "";
            PointsBannerFragment.this.showSimpleAlert(message, title);
        }
    }

    @Override
    public void itemClicked(int position) {
        SlideModel slideShow = sliderAdapter.getItem(position);
        bannerClicked(slideShow.getType(), slideShow.getId(), slideShow.getHref(), slideShow.getTitle());
    }

    /**
     * Receives true when the request completed without failure, and false when it failed or
     * returned no slides.
     */
    public interface PointsBannerRequestListener {
        void requestCompleted(boolean success);
    }
}
