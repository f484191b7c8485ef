/*
 * Binds the points banner layout: a RelativeLayout root holding a TextView, a ViewPager2, a
 * ConstraintLayout and a material TabLayout, each exposed as a public final field. The inflate
 * overloads create the tree and defer to bind, which resolves the four ids in declaration order
 * and stops with a NullPointerException at the first one it cannot find, so a binding never holds
 * a null field.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telnedex.kitapyurdu.R;

public final class FragmentPointsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageSlide;

  @NonNull
  public final ViewPager2 pagerPoints;

  @NonNull
  public final ConstraintLayout pointsConstraintLayout;

  @NonNull
  public final TabLayout tabLayoutPoints;

  private FragmentPointsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageSlide, @NonNull ViewPager2 pagerPoints,
      @NonNull ConstraintLayout pointsConstraintLayout, @NonNull TabLayout tabLayoutPoints) {
    this.rootView = rootView;
    this.messageSlide = messageSlide;
    this.pagerPoints = pagerPoints;
    this.pointsConstraintLayout = pointsConstraintLayout;
    this.tabLayoutPoints = tabLayoutPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach yields a detached root that the caller must place in
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_points_banner, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsBannerBinding bind(@NonNull View rootView) {
    // If messageSlide and pagerPoints are found but pointsConstraintLayout is not, id is
    // R.id.pointsConstraintLayout at the break and tabLayoutPoints is never looked up.
    int id;
    missingId: {
      id = R.id.messageSlide;
      TextView messageSlide = ViewBindings.findChildViewById(rootView, id);
      if (messageSlide == null) {
        break missingId;
      }

      id = R.id.pagerPoints;
      ViewPager2 pagerPoints = ViewBindings.findChildViewById(rootView, id);
      if (pagerPoints == null) {
        break missingId;
      }

      id = R.id.pointsConstraintLayout;
      ConstraintLayout pointsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutPoints;
      TabLayout tabLayoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPoints == null) {
        break missingId;
      }

      // The cast is checked only at run time and throws ClassCastException if the root is some
      // other view type.
      return new FragmentPointsBannerBinding((RelativeLayout) rootView, messageSlide, pagerPoints,
          pointsConstraintLayout, tabLayoutPoints);
    }
    // Yields e.g. "com.telnedex.kitapyurdu:id/pagerPoints" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
