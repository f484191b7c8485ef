/*
 * Binds the component_coupon_tooltip layout, a ConstraintLayout root holding an ImageView and a
 * TextView. Callers get it from inflate or bind; bind checks both children and returns a binding
 * whose fields are all non-null, or throws with the missing view's resource name.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCouponTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child fields are final and assigned once, so the binding refers to the same views for its
   * whole life.
   */
  @NonNull
  public final ImageView imageViewDot;

  @NonNull
  public final TextView textViewTooltip;

  private ComponentCouponTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDot, @NonNull TextView textViewTooltip) {
    this.rootView = rootView;
    this.imageViewDot = imageViewDot;
    this.textViewTooltip = textViewTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCouponTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCouponTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while leaving attachment to
    // the addView call.
    View root = inflater.inflate(R.layout.component_coupon_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCouponTooltipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // imageViewDot is checked before textViewTooltip, so if both are absent the error names
    // imageViewDot only.
    missingId: {
      id = R.id.imageViewDot;
      ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      id = R.id.textViewTooltip;
      TextView textViewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTooltip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout's top.
      return new ComponentCouponTooltipBinding((ConstraintLayout) rootView, imageViewDot,
          textViewTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
