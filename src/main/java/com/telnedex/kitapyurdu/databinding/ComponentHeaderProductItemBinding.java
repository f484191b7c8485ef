/*
 * Wraps an inflated component_header_product_item layout, whose root is a LinearLayout, and holds
 * typed references to its ImageView and the RelativeLayout that contains it. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which finds each child by id and stops at the first one it cannot
 * find. The fields are final and set once in the private constructor, so a binding always refers
 * to the views it was built from.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentHeaderProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productImageContainerView;

  private ComponentHeaderProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull RelativeLayout productImageContainerView) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productImageContainerView = productImageContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root while
    // the parent still supplies layout params. Attaching is then done by hand, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_header_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageContainerView;
      RelativeLayout productImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainerView == null) {
        break missingId;
      }

      return new ComponentHeaderProductItemBinding((LinearLayout) rootView, productImage,
          productImageContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
