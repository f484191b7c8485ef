/*
 * Turns the fragment_multiple_offer_horizontal_products layout into one object with typed
 * references to a LinearLayout, an ImageView and a TextView. The inflate overloads build the view
 * tree and pass its root to bind, which finds each child by ID and then calls the private
 * constructor. bind is therefore the only place an instance is created, and every field is set
 * once there. If any lookup finds nothing, bind throws an exception that names the missing ID
 * instead of returning a partly filled binding.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentMultipleOfferHorizontalProductsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the RelativeLayout that bind casts the
   * given root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageviewMain;

  @NonNull
  public final TextView textOfferName;

  private FragmentMultipleOfferHorizontalProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imageviewMain,
      @NonNull TextView textOfferName) {
    this.rootView = rootView;
    this.container = container;
    this.imageviewMain = imageviewMain;
    this.textOfferName = textOfferName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleOfferHorizontalProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleOfferHorizontalProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent. A given parent only supplies layout parameters, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_multiple_offer_horizontal_products, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleOfferHorizontalProductsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageview_main;
      ImageView imageviewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMain == null) {
        break missingId;
      }

      id = R.id.text_offer_name;
      TextView textOfferName = ViewBindings.findChildViewById(rootView, id);
      if (textOfferName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout, for
      // example a child view instead of the layout's root.
      return new FragmentMultipleOfferHorizontalProductsBinding((RelativeLayout) rootView,
          container, imageviewMain, textOfferName);
    }
    // Reached only through a break. If imageview_main and text_offer_name are both absent, the
    // message names only imageview_main, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
