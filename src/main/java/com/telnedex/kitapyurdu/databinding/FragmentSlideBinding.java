/*
 * Gives typed access to the fragment_slide layout, which holds a ViewPager2, a TabLayout and a
 * CardView under a ConstraintLayout root. Inflation goes through bind, which looks up those three
 * children by id and throws, naming the first one absent. Unlike the other fields, contentView is
 * not looked up but is the root itself.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telnedex.kitapyurdu.R;

public final class FragmentSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ViewPager2 pagerHome;

  @NonNull
  public final CardView tabLayoutContainerView;

  @NonNull
  public final TabLayout tabLayoutHome;

  private FragmentSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ViewPager2 pagerHome,
      @NonNull CardView tabLayoutContainerView, @NonNull TabLayout tabLayoutHome) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pagerHome = pagerHome;
    this.tabLayoutContainerView = tabLayoutContainerView;
    this.tabLayoutHome = tabLayoutHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, parent only provides LayoutParams without attaching;
    // attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out here to the error code below, with id holding the view searched
    // last.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here even if every child exists; contentView is never the reported missing id.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.pagerHome;
      ViewPager2 pagerHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerHome == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainerView;
      CardView tabLayoutContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainerView == null) {
        break missingId;
      }

      id = R.id.tabLayoutHome;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      // rootView and contentView are passed as the same object, so getRoot() and contentView refer
      // to one view.
      return new FragmentSlideBinding((ConstraintLayout) rootView, contentView, pagerHome,
          tabLayoutContainerView, tabLayoutHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
