/*
 * Shows the home-page banner carousel: a ViewPager2 backed by BannerAdapter, with a TabLayout
 * attached as page dots. Banners are requested when the view is created, and again on refresh at
 * most once an hour. A request is also made after a challenge pass if no success has been
 * recorded. Three pieces of state tie these paths together: the isRequesting flag, the last
 * success time in minutes, and the last loaded list. The callback updates them and decides when
 * the retry button shows. Loaded slides stay in the fragment, so a recreated view shows them again
 * before a new response arrives.
 */
package com.telnedex.kitapyurdu.viewComponents.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerFragment extends BaseFragment implements BannerAdapter.BannerAdapterListener {

    public static final String TAG = "HomeBannerFragment";
    private BannerAdapter sliderAdapter;
    private Button buttonRetryCampaign;
    private List<SlideModel> list;
    /**
     * True from the moment a request is sent until its onComplete. It stops refresh from starting
     * a second request while one is in flight.
     */
    private boolean isRequesting;
    // Time of the last successful request, in minutes
    private long lastRequestedTime;
    /**
     * Height in dp, converted to pixels in onViewCreated, for the spacer below the pager. Zero or
     * less leaves the layout's own height.
     */
    private int marginBottom;

    public HomeBannerFragment() {
        super();
        this.isRequesting = false;
        this.lastRequestedTime = 0;
    }

    public static HomeBannerFragment newInstance(int marginBottom) {

        HomeBannerFragment fragment = new HomeBannerFragment();
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_banner, container, false);
        return view;
    }

    @Override
    public void refresh() {
        super.refresh();

        // The time is in whole minutes since the epoch. For example, a last success at minute 1000
        // means a refresh at minute 1059 gives 59 and is skipped, while one at minute 1060
        // reloads. Since lastRequestedTime starts at 0, the first refresh passes the time check.
        if (!isRequesting && System.currentTimeMillis() / 1000 / 60 - lastRequestedTime >= 60) {
            getSlideShowBanners();
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();

        // Only reloads when no response has yet been marked successful, so a challenge pass after
        // a good load does not fetch again.
        if (!isRequestSuccess) {
            getSlideShowBanners();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        super.retryClickedHomeSection();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (marginBottom > 0) {
            View viewBottomMargin = view.findViewById(R.id.viewBottomMargin);
            viewBottomMargin.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), marginBottom);
            viewBottomMargin.requestLayout();
        }

        TabLayout tabLayout = view.findViewById(R.id.tabLayoutHome);
        ViewPager2 viewPager = view.findViewById(R.id.pagerHome);
        buttonRetryCampaign = view.findViewById(R.id.buttonRetryCampaign);

        sliderAdapter = new BannerAdapter(getActivity(), this);
        viewPager.setAdapter(sliderAdapter);
        // The list is kept on the fragment, not the view. A recreated view can therefore show the
        // previous banners straight away, before the new request below answers.
        if (!ListUtils.isEmpty(list)) {
            setSlideShowBanners(list);
        }

        // The tab callback leaves the tabs without text, so they only act as page indicators
        // synced to the pager.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        }).attach();

        // Unlike refresh, this request skips the isRequesting and one-hour checks.
        getSlideShowBanners();

        buttonRetryCampaign.setOnClickListener(v -> retryClickedHomeSection());
    }

    /**
     * Sets the in-flight flag and hides retry before sending. The callback's onComplete clears the
     * flag and shows retry again if needed.
     */
    private void getSlideShowBanners() {
        isRequesting = true;
        if (buttonRetryCampaign != null) {
            buttonRetryCampaign.setVisibility(View.GONE);
        }

        BaseActivity activity = (BaseActivity) getActivity();
        SlideShowCallback callback = new SlideShowCallback(activity, this);

        KitapyurduREST.getServiceInterface().getSlideShowBanners(25).enqueue(callback);
    }

    private void setSlideShowBanners(List<SlideModel> list) {
        sliderAdapter.setData(list);
    }

    private class SlideShowCallback extends KitapyurduFragmentCallback {

        public SlideShowCallback(BaseActivity activity, HomeBannerFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            HomeBannerFragment.this.isRequestSuccess = true;

            List<SlideModel> list = (List<SlideModel>) new Gson().fromJson(data, new TypeToken<ArrayList<SlideModel>>() {
            }.getType());
            // The adapter is reset only when the new list is non-empty and differs from the stored
            // one. An identical answer therefore does not redraw the pager. An empty or identical
            // answer shows retry only if nothing has been loaded before.
            if (!ListUtils.isEmpty(list) && !isSameList(list)) {
                HomeBannerFragment.this.list = list;
                setSlideShowBanners(HomeBannerFragment.this.list);
            } else {
                if (ListUtils.isEmpty(HomeBannerFragment.this.list)) {
                    buttonRetryCampaign.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFail(Integer status_code, String message, JsonElement data) {
            super.onFail(status_code, message, data);
            buttonRetryCampaign.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(boolean hasFail) {
            super.onComplete(hasFail);
            isRequesting = false;
            if (hasFail) {
                buttonRetryCampaign.setVisibility(View.VISIBLE);
            } else {
                buttonRetryCampaign.setVisibility(ListUtils.isEmpty(HomeBannerFragment.this.list) ? View.VISIBLE : View.GONE);
                lastRequestedTime = System.currentTimeMillis() / 1000 / 60;
            }
        }
    }

    /**
     * Two lists are the same only if Gson serializes them to identical JSON strings, so every
     * serialized field and the order of slides must match. A null stored list becomes the string
     * null and so never matches a non-empty new list.
     */
    private boolean isSameList(List<SlideModel> list) {
        Gson gson = new Gson();
        String oldJson = gson.toJson(this.list);
        String newJson = gson.toJson(list);
        if (oldJson != null && newJson != null) {
            return oldJson.equals(newJson);
        } else {
            return false;
        }
    }

    @Override
    public void itemClicked(int position) {
        // Looks up the tapped slide through the adapter and passes its type, id, href and title to
        // the base fragment's bannerClicked.
        SlideModel slideShow = sliderAdapter.getItem(position);
        bannerClicked(slideShow.getType(), slideShow.getId(), slideShow.getHref(), slideShow.getTitle());
    }
}
