/*
 * Gives typed access to the views of the component_campaign_coupon layout. The inflate overloads
 * create the view tree and pass it to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind looks up nine required children one after another and stops at the
 * first missing one, reporting it by resource name in a NullPointerException. Only a complete set
 * of views reaches the private constructor, so the public fields are never null on a returned
 * binding.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCampaignCouponBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the supplied view to LinearLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerLowerLimit;

  /**
   * Typed as RelativeLayout, so the layout element with this ID must be a RelativeLayout or a
   * subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final RelativeLayout helpButton;

  @NonNull
  public final TextView textViewClaim;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewDiscountPrice;

  @NonNull
  public final TextView textViewDiscountType;

  @NonNull
  public final TextView textViewLowerLimitPrice;

  @NonNull
  public final TextView textViewRemainingDays;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ComponentCampaignCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDiscount, @NonNull LinearLayout containerLowerLimit,
      @NonNull RelativeLayout helpButton, @NonNull TextView textViewClaim,
      @NonNull TextView textViewDesc, @NonNull TextView textViewDiscountPrice,
      @NonNull TextView textViewDiscountType, @NonNull TextView textViewLowerLimitPrice,
      @NonNull TextView textViewRemainingDays) {
    this.rootView = rootView;
    this.containerDiscount = containerDiscount;
    this.containerLowerLimit = containerLowerLimit;
    this.helpButton = helpButton;
    this.textViewClaim = textViewClaim;
    this.textViewDesc = textViewDesc;
    this.textViewDiscountPrice = textViewDiscountPrice;
    this.textViewDiscountType = textViewDiscountType;
    this.textViewLowerLimitPrice = textViewLowerLimitPrice;
    this.textViewRemainingDays = textViewRemainingDays;
  }

  /**
   * Returns the view bind received; a detached binding needs this view added to a parent before it
   * is shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ComponentCampaignCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; a given parent only supplies layout params, and the
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.component_campaign_coupon, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers asking
    // to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so when the block is left early it still holds the ID
      // that could not be found.
      id = R.id.containerDiscount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.containerLowerLimit;
      LinearLayout containerLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (containerLowerLimit == null) {
        break missingId;
      }

      id = R.id.helpButton;
      RelativeLayout helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.textViewClaim;
      TextView textViewClaim = ViewBindings.findChildViewById(rootView, id);
      if (textViewClaim == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewDiscountPrice;
      TextView textViewDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountPrice == null) {
        break missingId;
      }

      id = R.id.textViewDiscountType;
      TextView textViewDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountType == null) {
        break missingId;
      }

      id = R.id.textViewLowerLimitPrice;
      TextView textViewLowerLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewLowerLimitPrice == null) {
        break missingId;
      }

      id = R.id.textViewRemainingDays;
      TextView textViewRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainingDays == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a rootView that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ComponentCampaignCouponBinding((LinearLayout) rootView, containerDiscount,
          containerLowerLimit, helpButton, textViewClaim, textViewDesc, textViewDiscountPrice,
          textViewDiscountType, textViewLowerLimitPrice, textViewRemainingDays);
    }
    // For example, if textViewClaim is absent, the earlier children are found, id holds
    // R.id.textViewClaim, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
