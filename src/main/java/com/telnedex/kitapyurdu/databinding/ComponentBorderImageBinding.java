/*
 * Binds component_border_image, a ConstraintLayout root containing a product ImageView, a name
 * TextView, an actionText TextView, a CardView productAction, a RelativeLayout container, a
 * BadgeIconsView and two plain Views. bind checks eight children in declaration order and throws a
 * NullPointerException naming the first missing one; otherwise it passes them, with the root, to
 * the private constructor. Both inflate overloads go through bind, so an inflated layout and an
 * existing root are checked the same way.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;

public final class ComponentBorderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView imageViewProduct;

  /**
   * The same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView productAction;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View viewAccessibility;

  /**
   * findChildViewById's generic result is assigned to this type in bind, so a view of another
   * class under this id fails there with a ClassCastException.
   */
  @NonNull
  public final BadgeIconsView viewBadgeIcons;

  @NonNull
  public final View whiteBackground;

  private ComponentBorderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView imageViewProduct,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView productAction,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textViewName,
      @NonNull View viewAccessibility, @NonNull BadgeIconsView viewBadgeIcons,
      @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.imageViewProduct = imageViewProduct;
    this.mainLayout = mainLayout;
    this.productAction = productAction;
    this.rlContainer = rlContainer;
    this.textViewName = textViewName;
    this.viewAccessibility = viewAccessibility;
    this.viewBadgeIcons = viewBadgeIcons;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBorderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBorderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; false keeps the returned view the new root
    // rather than the parent, and attaching happens in addView below.
    View root = inflater.inflate(R.layout.component_border_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBorderImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      // The root is taken by a cast before productAction is searched for, because the lookups
      // cover only the root's descendants.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.productAction;
      CardView productAction = ViewBindings.findChildViewById(rootView, id);
      if (productAction == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      id = R.id.viewBadgeIcons;
      // If both viewBadgeIcons and whiteBackground are missing, the block exits here, so only
      // viewBadgeIcons is named and whiteBackground is never looked up.
      BadgeIconsView viewBadgeIcons = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeIcons == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      return new ComponentBorderImageBinding((ConstraintLayout) rootView, actionText,
          imageViewProduct, mainLayout, productAction, rlContainer, textViewName, viewAccessibility,
          viewBadgeIcons, whiteBackground);
    }
    // getResourceName expands the failed id to package:id/name form, so a layout without
    // whiteBackground gives a message ending in id/whiteBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
