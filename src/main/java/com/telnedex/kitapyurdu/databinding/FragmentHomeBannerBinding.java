/*
 * Binds the fragment_home_banner layout: a RelativeLayout root with an FButton, a ViewPager2, a
 * TabLayout and a plain View, each found by id in bind. inflate builds the tree and defers to
 * bind, which either returns a fully filled binding or throws naming the first id it could not
 * find.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class FragmentHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton buttonRetryCampaign;

  @NonNull
  public final ViewPager2 pagerHome;

  @NonNull
  public final TabLayout tabLayoutHome;

  /**
   * Typed as plain View, so any view class placed under this id satisfies bind.
   */
  @NonNull
  public final View viewBottomMargin;

  /**
   * Private; reached only from bind once all four lookups returned views.
   */
  private FragmentHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton buttonRetryCampaign, @NonNull ViewPager2 pagerHome,
      @NonNull TabLayout tabLayoutHome, @NonNull View viewBottomMargin) {
    this.rootView = rootView;
    this.buttonRetryCampaign = buttonRetryCampaign;
    this.pagerHome = pagerHome;
    this.tabLayoutHome = tabLayoutHome;
    this.viewBottomMargin = viewBottomMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back as the result; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    // Checked in the order buttonRetryCampaign, pagerHome, tabLayoutHome, viewBottomMargin; the
    // first null stops the search.
    missingId: {
      id = R.id.buttonRetryCampaign;
      FButton buttonRetryCampaign = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetryCampaign == null) {
        break missingId;
      }

      id = R.id.pagerHome;
      ViewPager2 pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      id = R.id.tabLayoutHome;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.viewBottomMargin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all four
      // lookups.
      return new FragmentHomeBannerBinding((RelativeLayout) rootView, buttonRetryCampaign, pagerHome,
          tabLayoutHome, viewBottomMargin);
    }
    // Builds the message from the full resource name of the id that failed, e.g. one ending in
    // id/pagerHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
