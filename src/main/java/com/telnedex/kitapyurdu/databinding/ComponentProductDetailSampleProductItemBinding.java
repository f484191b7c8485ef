/*
 * Binds the component_product_detail_sample_product_item layout: a product image, its
 * RelativeLayout container and a BadgeIconsView under a ConstraintLayout root. containerView is
 * not looked up; it is the root itself, so containerView and getRoot() return the same object.
 * Both inflate overloads end in bind, which resolves the three looked-up children in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;

public final class ComponentProductDetailSampleProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final RelativeLayout imageViewProductContainer;

  @NonNull
  public final BadgeIconsView viewBadgeIcons;

  /**
   * Private, so instances come only through bind.
   */
  private ComponentProductDetailSampleProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewProduct,
      @NonNull RelativeLayout imageViewProductContainer, @NonNull BadgeIconsView viewBadgeIcons) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageViewProduct = imageViewProduct;
    this.imageViewProductContainer = imageViewProductContainer;
    this.viewBadgeIcons = viewBadgeIcons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductDetailSampleProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductDetailSampleProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.component_product_detail_sample_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductDetailSampleProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // id is assigned before every break, which Java's definite-assignment rule needs for its use
    // after the block.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.imageViewProductContainer;
      RelativeLayout imageViewProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductContainer == null) {
        break missingId;
      }

      id = R.id.viewBadgeIcons;
      // A view with this id that is not a BadgeIconsView fails with ClassCastException at this
      // assignment instead of the missing-view error.
      BadgeIconsView viewBadgeIcons = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeIcons == null) {
        break missingId;
      }

      return new ComponentProductDetailSampleProductItemBinding((ConstraintLayout) rootView,
          containerView, imageViewProduct, imageViewProductContainer, viewBadgeIcons);
    }
    // If, say, only viewBadgeIcons is missing, id still holds its id here and the message ends
    // with id/viewBadgeIcons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
