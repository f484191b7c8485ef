/*
 * Binds the fragment_author_detail layout to typed references: its RelativeLayout root plus seven
 * child views, among them three FrameLayouts, a LinearLayout, a NestedScrollView and a TextView.
 * Both inflate methods end in bind, and a view inflated elsewhere can also go to bind directly.
 * bind resolves every child before it constructs anything, so a returned instance never holds a
 * null field; the first ID it cannot find raises an exception instead. The fields are final, so
 * one instance stays tied to the one view tree it was built from.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentAuthorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameBestSellersProducts;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameNewProducts;

  @NonNull
  public final LinearLayout lnAllProducts;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView textViewAllProducts;

  @NonNull
  public final View viewMargin;

  /**
   * Private, so instances come only from bind, after it has checked every argument for null.
   */
  private FragmentAuthorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameBestSellersProducts, @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout frameNewProducts, @NonNull LinearLayout lnAllProducts,
      @NonNull NestedScrollView mainScrollView, @NonNull TextView textViewAllProducts,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.frameBestSellersProducts = frameBestSellersProducts;
    this.frameContainer = frameContainer;
    this.frameNewProducts = frameNewProducts;
    this.lnAllProducts = lnAllProducts;
    this.mainScrollView = mainScrollView;
    this.textViewAllProducts = textViewAllProducts;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, and if attachToParent is true while parent is null, that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor with id still set to the lookup
    // that failed. For example, if frameBestSellersProducts is found but frameContainer is not,
    // the exception names R.id.frameContainer.
    missingId: {
      id = R.id.frameBestSellersProducts;
      FrameLayout frameBestSellersProducts = ViewBindings.findChildViewById(rootView, id);
      if (frameBestSellersProducts == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameNewProducts;
      FrameLayout frameNewProducts = ViewBindings.findChildViewById(rootView, id);
      if (frameNewProducts == null) {
        break missingId;
      }

      id = R.id.lnAllProducts;
      LinearLayout lnAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (lnAllProducts == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.textViewAllProducts;
      TextView textViewAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllProducts == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentAuthorDetailBinding((RelativeLayout) rootView, frameBestSellersProducts,
          frameContainer, frameNewProducts, lnAllProducts, mainScrollView, textViewAllProducts,
          viewMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
