/*
 * Shows one advertisement image in a frame and passes taps on its container to a listener. On wide
 * screens the image is held to a fixed width. showView stores the listener and the model, then
 * starts a load. Two stacked image views take turns: the new picture is fetched into the hidden
 * one and only swapped in when Picasso succeeds, so the old picture stays on screen until then.
 * hideView clears the listener and model, and later taps are ignored.
 */
package com.telnedex.kitapyurdu.viewComponents.bannerView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.AdvertisementModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BannerView extends FrameLayout implements View.OnClickListener {

    private BannerViewListener listener;
    private ImageView imageView;
    /**
     * Second image slot, hidden at start, so the two views can alternate as the load target.
     */
    private ImageView imageView2;

    /**
     * Read by onClick and again inside the load callback, so it may change between a request
     * starting and finishing.
     */
    private AdvertisementModel model;


    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_banner_view, this, true);
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setVisibility(GONE);
        // Screens wider than 560 by ScreenUtils' measure get both images fixed at 560 dp converted
        // to pixels; narrower screens let them fill the parent.
        if (ScreenUtils.getScreenWidth(getContext()) > 560) {
            int sizePx = ScreenUtils.dpToPx(getContext(), 560);
            imageView.getLayoutParams().width = sizePx;
            imageView2.getLayoutParams().width = sizePx;
        } else {
            imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView2.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        imageView.requestLayout();
        imageView2.requestLayout();

        // The listener sits on the container, not the images, so a tap counts whichever image is
        // showing.
        findViewById(R.id.containerView).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.containerView:
                // Taps after hideView, or before the first showView, fall through here with
                // nothing stored.
                if (listener != null && model != null) {
                    listener.onClickBanner(model);
                }
                break;
        }
    }

    public void showView(BannerViewListener listener, AdvertisementModel advertisementModel) {
        this.listener = listener;
        this.model = advertisementModel;
        loadImageView();
    }

    private void loadImageView() {
        View containerView = findViewById(R.id.containerView);

        // Load into the hidden image view, then swap them once loading succeeds
        final ImageView imageViewVisible;
        // While imageView is showing, imageView2 becomes the target; after the swap in onSuccess,
        // imageView is GONE and becomes the next target.
        if (imageView.getVisibility() == GONE) {
            imageViewVisible = imageView;
        } else {
            imageViewVisible = imageView2;
        }

        // Without a model or URL no request is made, and the current image and background stay as
        // they are.
        if (model != null && !TextUtils.isEmpty(model.getImageUrl())) {
            String imgUrl = TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), 0);
            Picasso.get().load(imgUrl).into(imageViewVisible, new Callback() {
                @Override
                public void onSuccess() {
                    // Swapping on success, not before, keeps a blank view from showing while a
                    // request is in flight or after it fails.
                    if (imageView.getVisibility() == VISIBLE) {
                        imageView.setVisibility(GONE);
                        imageView2.setVisibility(VISIBLE);
                    } else {
                        imageView.setVisibility(VISIBLE);
                        imageView2.setVisibility(GONE);
                    }

                    // The model is read again here because hideView may have cleared it during the
                    // load. Color.parseColor throws IllegalArgumentException for a string it
                    // cannot parse.
                    if (model != null && !TextUtils.isEmpty(model.getBackgroundColor())) {
                        containerView.setBackgroundColor(Color.parseColor(model.getBackgroundColor()));
                    } else {
                        containerView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On failure the visible image is kept and only the background is reset.
                    containerView.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    public void hideView() {
        this.listener = null;
        this.model = null;
    }

    public interface BannerViewListener {
        void onClickBanner(AdvertisementModel advertisement);
    }
}
