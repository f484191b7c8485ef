/*
 * Shows one banner ad for one layout id, fetched from the REST service and drawn into an image
 * view with Picasso. request() sends the fetch, AdCallback parses the reply and passes the first
 * ad to initialAd, and only a successful image load makes that ad the one held in showingAd. The
 * flags loadingImage and requestProcessing stop requestAdService from starting a fetch while
 * another fetch or an image load is running. isAdInScreen is set by the caller and gates the
 * view-promotion analytics event. A tap on the image reports the click, logs a select-promotion
 * event and then opens the ad's link.
 */
package com.telnedex.kitapyurdu.viewComponents.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.enums.AnalyticsEventEnum;
import com.telnedex.kitapyurdu.enums.AnalyticsPromotionsEnum;
import com.telnedex.kitapyurdu.model.AdModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdFragment extends BaseFragment {

    public static final String TAG = "AdFragment";
    /**
     * Layout ids sent to the ad service; holds the single id given to newInstance, or the id
     * restored from the arguments in onCreate.
     */
    private final List<String> listLayoutId = new ArrayList<>();
    private ImageView imageViewAd;
    /**
     * loadingImage is true from the start of a Picasso load until either callback runs.
     * requestProcessing is true from request() until AdCallback.onComplete. isAdInScreen only
     * decides whether a view event may be logged.
     */
    private boolean loadingImage, requestProcessing, isAdInScreen;
    private int marginBottom;
    /**
     * The ad whose image last loaded; it stays null until a load succeeds, so taps before that do
     * nothing.
     */
    private AdModel showingAd;
    private View marginEnd, marginStart;


    /**
     * Appended to the creative slot sent to analytics; while it is left empty, the slot ends in "
     * - ".
     */
    private String screenName = "";
    private static final String ARG_LAYOUT_ID = "layoutId";
    private static final String ARG_MARGIN_BOTTOM = "marginBottom";

    public static AdFragment newInstance(String layoutId) {
        AdFragment fragment = new AdFragment();
        // The id is also stored in the arguments, so onCreate can rebuild listLayoutId when the
        // system recreates the fragment with an empty list.
        fragment.listLayoutId.add(layoutId);
        Bundle args = new Bundle();
        args.putString(ARG_LAYOUT_ID, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    public static AdFragment newInstance(String layoutId, int marginBottom) {
        AdFragment fragment = newInstance(layoutId);
        fragment.marginBottom = marginBottom;
        // Also written to the arguments, so a recreated fragment restores the same bottom margin
        // instead of the field's default of zero.
        fragment.getArguments().putInt(ARG_MARGIN_BOTTOM, marginBottom);
        return fragment;
    }

    public void setScreenName(String screenName){
        this.screenName = screenName;
    }

    @Override
    public void refresh() {
        // Goes through requestAdService, so a refresh is dropped while a fetch or an image load is
        // still running.
        if (isInitFragment) {
            requestAdService();
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        if (isInitFragment) {
            // Calls request() directly, skipping the loadingImage and requestProcessing guard that
            // refresh uses.
            request();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fills the list only when it is empty, so a fragment built by newInstance does not add
        // its id twice; the margin falls back to the field's current value when the key is absent.
        if (args != null && listLayoutId.isEmpty() && args.containsKey(ARG_LAYOUT_ID)) {
            listLayoutId.add(args.getString(ARG_LAYOUT_ID));
            marginBottom = args.getInt(ARG_MARGIN_BOTTOM, marginBottom);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_ad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // marginBottom is given in dp and converted to pixels; zero or a negative value keeps the
        // layout's own height.
        if (marginBottom > 0) {
            View viewBottomMargin = view.findViewById(R.id.viewBottomMargin);
            viewBottomMargin.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), marginBottom);
            viewBottomMargin.requestLayout();
        }

        ConstraintLayout mainConstraintLayout = view.findViewById(R.id.mainConstraintLayout);
        View rlAdContainer = view.findViewById(R.id.rlAdContainer);
        imageViewAd = view.findViewById(R.id.imageViewAd);
        marginEnd = view.findViewById(R.id.marginEnd);
        marginStart = view.findViewById(R.id.marginStart);
        float screenWidth = ScreenUtils.getScreenWidth(getContext());

        // Widths from 360 to 412 inclusive keep the layout exactly as inflated, including the
        // ratio.
        if (screenWidth < 360) {
            //If the width is less than 360, the margins should be removed.
            removePadding();
        } else if (screenWidth > 412) {
            //If the width is greater than 412, the width and height of the banner should be fixed.

            //Removes the ratio from the constraint
            ConstraintSet set = new ConstraintSet();
            set.clone(mainConstraintLayout);
            // Clearing the ratio lets the fixed height from the dimension resource below take
            // effect.
            set.setDimensionRatio(R.id.rlAdContainer, "0:0");
            set.applyTo(mainConstraintLayout);

            rlAdContainer.getLayoutParams().height = (int) getResources().getDimension(R.dimen.ad_max_height);
            rlAdContainer.requestLayout();

            imageViewAd.getLayoutParams().width = (int) getResources().getDimension(R.dimen.ad_max_width);
            imageViewAd.requestLayout();
        }

        // Placeholder description shown until an ad image loads; onSuccess replaces it with the
        // ad's description.
        imageViewAd.setContentDescription(getString(R.string.no_ad_desc));
        imageViewAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showingAd != null) {
                    // request click ad
                    requestClickAd(showingAd.getAdId());
                    // open clicked ad
                    if (showingAd.getIsTargetBlank() == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(showingAd.getLink()));
                        startActivity(intent);
                    } else {
                        bannerClicked(showingAd.getLinkData().getType(), showingAd.getLinkData().getId(), showingAd.getLink(), "");
                    }
                }
            }
        });
    }

    private void initialAd(final AdModel adModel) {
        // An ad without an image URL is ignored, so showingAd and the flags keep their current
        // values.
        if (TextUtils.isEmpty(adModel.getImageUrl())) {
            return;
        }
        loadingImage = true;
        Picasso.get().load(adModel.getImageUrl()).into(imageViewAd, new Callback() {
            @Override
            public void onSuccess() {
                loadingImage = false;
                imageViewAd.setBackgroundColor(0);
                imageViewAd.setContentDescription(adModel.getDescription());
                // showingAd must be set before addLogToAnalytics runs, because that method returns
                // early when it is null.
                showingAd = adModel;
                addLogToAnalytics(AnalyticsEventEnum.VIEW_PROMOTION);
            }

            @Override
            public void onError(Exception e) {
                // On error showingAd is not replaced, so the ad shown before, if any, stays
                // clickable.
                loadingImage = false;
            }
        });
    }

    private void requestClickAd(String adId) {
        // Logged before the click request is queued, using the current showingAd.
        addLogToAnalytics(AnalyticsEventEnum.SELECT_PROMOTION);
        KitapyurduREST.getServiceInterface().clickAd(adId)
                .enqueue(new KitapyurduFragmentCallback((BaseActivity) getActivity(), this, true));
    }

    private void removePadding() {
        marginEnd.setVisibility(View.GONE);
        marginStart.setVisibility(View.GONE);
    }

    public void addLogToAnalytics(AnalyticsEventEnum eventEnum) {
        if (showingAd == null){
            return;
        }

        if (eventEnum == AnalyticsEventEnum.VIEW_PROMOTION) {
            // A view event is sent at most once per AdModel instance: isLogged marks it, and it is
            // sent only while the ad is flagged as on screen. A newly fetched ad is a new
            // instance, so it can log again.
            if (isAdInScreen && !(showingAd.isLogged())) {
                sendAnalyticsData(showingAd, eventEnum);
                showingAd.setLogged(true);
            }
        } else if (eventEnum == AnalyticsEventEnum.SELECT_PROMOTION) {
            sendAnalyticsData(showingAd, eventEnum);
        }

    }

    /**
     * Only stores the flag; it does not send a pending view event by itself.
     */
    public void setAdInScreen(boolean isAdInScreen) {
        this.isAdInScreen = isAdInScreen;
    }

    public boolean getAdInScreen() {
        return isAdInScreen;
    }

    public void requestAdService() {
        // Skips the fetch while an image load or an ad request is still running.
        if (loadingImage || requestProcessing) {
            return;
        }
        request();
    }

    public void request() {
        // Cleared again in AdCallback.onComplete.
        requestProcessing = true;
        AdCallback callback = new AdCallback((BaseActivity) getActivity(), this);
        KitapyurduREST.getServiceInterface().getAd(listLayoutId)
                .enqueue(callback);

    }

    private void sendAnalyticsData(AdModel adModel, AnalyticsEventEnum analyticsEventEnum) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsPromotionsEnum.CREATIVE_NAME.getValue(), adModel.getImageUrl());
        // For example, layout id "5" on screen "Home" gives "ad-5 - Home".
        bundle.putString(AnalyticsPromotionsEnum.CREATIVE_SLOT.getValue(), "ad-" + adModel.getAdLayoutId() + " - "+ screenName);
        bundle.putString(AnalyticsPromotionsEnum.PROMOTION_NAME.getValue(), adModel.getDescription());
        bundle.putString(AnalyticsPromotionsEnum.PROMOTION_ID.getValue(), adModel.getAdId());
        bundle.putString(AnalyticsPromotionsEnum.PLATFORM.getValue(), "android");
        AnalyticsUtils.sendAnalyticsEvent(getContext(), analyticsEventEnum.getValue(), bundle);
    }

    /**
     * Declared as an inner class so it can reach the fragment's flags and initialAd directly.
     */
    public class AdCallback extends KitapyurduFragmentCallback {
        public AdCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String transactionId, JsonElement jsonElement) {
            super.onSuccess(transactionId, jsonElement);

            isRequestSuccess = true;

            Type listType = new TypeToken<ArrayList<AdModel>>() {
            }.getType();
            // The reply is read as a JSON array of AdModel; only the first element is shown and
            // the rest are dropped.
            List<AdModel> adModels = new Gson().fromJson(jsonElement, listType);
            if (!ListUtils.isEmpty(adModels)) {
                initialAd(adModels.get(0));
            }
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            // Reset after the base completion work, whatever the success value, so
            // requestAdService accepts the next request.
            requestProcessing = false;
        }
    }
}
