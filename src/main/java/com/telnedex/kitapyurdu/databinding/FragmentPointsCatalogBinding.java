/*
 * Holds typed references to the ten views of the fragment_points_catalog layout, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each view by id in a fixed order and passes them all to the private
 * constructor. bind can also be called directly on a root that is already inflated. If any id is
 * absent, no binding is made and a NullPointerException names the first missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.bannerView.BannerView;

public final class FragmentPointsCatalogBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed only through getRoot; it is the same view
   * that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout containerListTags;

  @NonNull
  public final ImageView headerBannerImage;

  @NonNull
  public final LinearLayout listTagsContainerView;

  @NonNull
  public final FrameLayout pointsBannerFrame;

  @NonNull
  public final HorizontalScrollView scrollViewListTags;

  @NonNull
  public final LinearLayout tagTitleContainer;

  @NonNull
  public final TextView textViewListTagDesc;

  @NonNull
  public final TextView textViewListTagTitle;

  @NonNull
  public final BannerView topBanner;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is not null; the fields are final and never change after this.
   */
  private FragmentPointsCatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout containerListTags,
      @NonNull ImageView headerBannerImage, @NonNull LinearLayout listTagsContainerView,
      @NonNull FrameLayout pointsBannerFrame, @NonNull HorizontalScrollView scrollViewListTags,
      @NonNull LinearLayout tagTitleContainer, @NonNull TextView textViewListTagDesc,
      @NonNull TextView textViewListTagTitle, @NonNull BannerView topBanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerListTags = containerListTags;
    this.headerBannerImage = headerBannerImage;
    this.listTagsContainerView = listTagsContainerView;
    this.pointsBannerFrame = pointsBannerFrame;
    this.scrollViewListTags = scrollViewListTags;
    this.tagTitleContainer = tagTitleContainer;
    this.textViewListTagDesc = textViewListTagDesc;
    this.textViewListTagTitle = textViewListTagTitle;
    this.topBanner = topBanner;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers need no cast to
   * use the root with that type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the layout's root receives no LayoutParams from a container and is not
   * attached; the caller must attach it.
   */
  @NonNull
  public static FragmentPointsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which is the view bind expects; a non-null parent still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.fragment_points_catalog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next is tried, so the order of the checks decides which id
   * is reported when several views are missing.
   */
  @NonNull
  public static FragmentPointsCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if the layout has appBarLayout but lacks containerListTags, the first check
      // passes and this one breaks with id still set to R.id.containerListTags, which the message
      // then names.
      id = R.id.containerListTags;
      ConstraintLayout containerListTags = ViewBindings.findChildViewById(rootView, id);
      if (containerListTags == null) {
        break missingId;
      }

      id = R.id.headerBannerImage;
      ImageView headerBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerImage == null) {
        break missingId;
      }

      id = R.id.listTagsContainerView;
      LinearLayout listTagsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (listTagsContainerView == null) {
        break missingId;
      }

      id = R.id.pointsBannerFrame;
      FrameLayout pointsBannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (pointsBannerFrame == null) {
        break missingId;
      }

      id = R.id.scrollViewListTags;
      HorizontalScrollView scrollViewListTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListTags == null) {
        break missingId;
      }

      id = R.id.tagTitleContainer;
      LinearLayout tagTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleContainer == null) {
        break missingId;
      }

      id = R.id.textViewListTagDesc;
      TextView textViewListTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTagDesc == null) {
        break missingId;
      }

      id = R.id.textViewListTagTitle;
      TextView textViewListTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTagTitle == null) {
        break missingId;
      }

      id = R.id.topBanner;
      BannerView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast still throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentPointsCatalogBinding((CoordinatorLayout) rootView, appBarLayout,
          containerListTags, headerBannerImage, listTagsContainerView, pointsBannerFrame,
          scrollViewListTags, tagTitleContainer, textViewListTagDesc, textViewListTagTitle,
          topBanner);
    }
    // Runs only after a break, so id holds the missing view's id; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
