/*
 * Wraps a layout made of a single ImageView and exposes only that view, through getRoot. bind
 * neither searches nor validates children: it rejects a null view and casts the rest. Any view
 * that is not an ImageView therefore fails with ClassCastException.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnedex.kitapyurdu.R;

public final class ItemOfferPlusBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The only field is the root, so the binding adds nothing beyond a typed getRoot().
   */
  private ItemOfferPlusBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offer_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferPlusBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps getRoot() non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOfferPlusBinding((ImageView) rootView);
  }
}
