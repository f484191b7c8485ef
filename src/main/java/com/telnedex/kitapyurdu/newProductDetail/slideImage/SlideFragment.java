/*
 * Shows a swipeable ViewPager2 of images with a tab strip that acts as a page indicator, all
 * configured through fields set in newInstance. Setup is posted to the pager so that it runs after
 * the view has been created. The adapter, colors and margins are applied inside that posted block.
 * The layout changes depending on whether the slider is inside a dialog or embedded in a page.
 * currentImageIndex lets a host read which image is showing, for example to open a zoom view at
 * the same position.
 */
package com.telnedex.kitapyurdu.newProductDetail.slideImage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.dialog.imageZoom.ImageZoomAdapter;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SlideFragment extends BaseFragment {

    public String TAG = "SlideFragment";

    private List<ImageModel> images;
    private int imageWidth;

    private ViewPager2 pager;

    /**
     * Page to open on. Zero keeps the pager's default first page.
     */
    private int startIndex = 0;

    /**
     * True removes the pager's overscroll effect. False makes the backgrounds transparent and
     * adjusts the bottom margins.
     */
    private boolean isDialog = false;

    public SlideFragment() {
    }

    public static SlideFragment newInstance(List<ImageModel> images, int imageWidth, boolean isDialog, int startIndex) {
        SlideFragment fragment = new SlideFragment();
        fragment.images = images;
        fragment.imageWidth = imageWidth;
        fragment.isDialog = isDialog;
        fragment.startIndex = startIndex;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing list becomes empty so the adapter and the size check below both work. With no
        // images the tab strip is hidden.
        if (images == null) {
            images = new ArrayList<>();
        }

        TabLayout tabLayout = view.findViewById(R.id.tabLayoutHome);
        View contentView = view.findViewById(R.id.contentView);
        CardView tabLayoutContainer = view.findViewById(R.id.tabLayoutContainerView);

        pager = view.findViewById(R.id.pagerHome);

        // Runs on the pager's message queue after the current pass, so the adapter, margins and
        // starting page are applied once the view hierarchy is in place.
        pager.post(() -> {
            ImageZoomAdapter adapter = new ImageZoomAdapter();
            adapter.setData(images, imageWidth, isDialog);
            pager.setAdapter(adapter);

            if (!isDialog) {
                contentView.setBackgroundColor(Color.TRANSPARENT);
                tabLayoutContainer.setCardBackgroundColor(Color.TRANSPARENT);
                tabLayoutContainer.setCardElevation(0);

                ((ConstraintLayout.LayoutParams) pager.getLayoutParams()).bottomMargin = ScreenUtils.dpToPx(getContext(), 20);
                ((ConstraintLayout.LayoutParams) tabLayoutContainer.getLayoutParams()).bottomMargin = 0;

                pager.requestLayout();
                tabLayoutContainer.requestLayout();
            } else {
                // ViewPager2 keeps its pages in an internal RecyclerView as its first child.
                // Overscroll is disabled on that child.
                RecyclerView recyclerView = ((RecyclerView) pager.getChildAt(0));
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }

            // The jump is made without animation. It only happens for a nonzero index, since zero
            // is already the page shown.
            if (startIndex != 0) {
                pager.setCurrentItem(startIndex, false);
            }

            // One image needs no indicator. With two or more, the mediator creates one untitled
            // tab per page and keeps it in sync with swiping.
            if (images.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
                new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
                }).attach();
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns 0 before the view has been created, when pager is still null.
     */
    public int currentImageIndex() {
        if (pager != null) {
            return pager.getCurrentItem();
        } else {
            return 0;
        }
    }
}
