/*
 * Binds component_bundle_product_list, whose LinearLayout root is also exposed as containerView,
 * along with a grey divider View, a product image in a RelativeLayout, and price and name texts.
 * bind casts the root, looks up the five children by id in order, and throws a
 * NullPointerException naming the first missing one; inflate builds the root and defers to bind.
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

public final class ComponentBundleProductListBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root is a LinearLayout, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productImageContainerView;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  private ComponentBundleProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull View greyLine,
      @NonNull ImageView productImage, @NonNull RelativeLayout productImageContainerView,
      @NonNull TextView textViewPrice, @NonNull TextView textViewProductName) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.greyLine = greyLine;
    this.productImage = productImage;
    this.productImageContainerView = productImageContainerView;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBundleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBundleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_bundle_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBundleProductListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // containerView is the root itself, cast before any lookup. A root that is not a
      // LinearLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      LinearLayout containerView = (LinearLayout) rootView;

      // For a root that is not a ViewGroup, findChildViewById returns null, but the cast above
      // would already have failed for such a root.
      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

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

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as containerView, both referring to the same
      // LinearLayout.
      return new ComponentBundleProductListBinding((LinearLayout) rootView, containerView, greyLine,
          productImage, productImageContainerView, textViewPrice, textViewProductName);
    }
    // Reached only through a break; id holds the child whose lookup returned null, for example
    // greyLine if the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
