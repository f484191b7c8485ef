/*
 * Binds the views of the component_campaign_coupon_vertical layout to final fields so callers can
 * use them directly. The inflate overloads create the layout and hand the root to bind, which can
 * also bind a root inflated by other means. bind checks ten required children in a fixed order;
 * the first missing one aborts with a NullPointerException naming its resource, otherwise it
 * constructs the binding. A binding that is returned therefore has all ten child references plus
 * the root.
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

public final class ComponentCampaignCouponVerticalBinding implements ViewBinding {
  /**
   * The outermost view; bind casts it to LinearLayout, so the layout must start with a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerLowerLimit;

  /**
   * containerTitle is looked up third, between containerLowerLimit and helpButton, so it is
   * reported only when the two containers before it are present.
   */
  @NonNull
  public final LinearLayout containerTitle;

  /**
   * Must be a RelativeLayout in the layout; the generic lookup casts to this type at the
   * assignment and throws ClassCastException on a mismatch.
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
   * The constructor is private, so only bind creates bindings and each constructor argument has
   * already passed a null check.
   */
  private ComponentCampaignCouponVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDiscount, @NonNull LinearLayout containerLowerLimit,
      @NonNull LinearLayout containerTitle, @NonNull RelativeLayout helpButton,
      @NonNull TextView textViewClaim, @NonNull TextView textViewDesc,
      @NonNull TextView textViewDiscountPrice, @NonNull TextView textViewDiscountType,
      @NonNull TextView textViewLowerLimitPrice, @NonNull TextView textViewRemainingDays) {
    this.rootView = rootView;
    this.containerDiscount = containerDiscount;
    this.containerLowerLimit = containerLowerLimit;
    this.containerTitle = containerTitle;
    this.helpButton = helpButton;
    this.textViewClaim = textViewClaim;
    this.textViewDesc = textViewDesc;
    this.textViewDiscountPrice = textViewDiscountPrice;
    this.textViewDiscountType = textViewDiscountType;
    this.textViewLowerLimitPrice = textViewLowerLimitPrice;
    this.textViewRemainingDays = textViewRemainingDays;
  }

  /**
   * Gives back the root passed to bind; when inflated detached, this is the view the caller must
   * add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is created without layout params from any container and stays
   * unattached.
   */
  @NonNull
  public static ComponentCampaignCouponVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignCouponVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here; the parent is only used for layout params, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.component_campaign_coupon_vertical, parent, false);
    // Attaching needs a real parent; a null parent with true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignCouponVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the value left in id when the block
      // breaks is exactly the child that was not found.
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

      id = R.id.containerTitle;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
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

      // Runs only when all ten children were found; rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ComponentCampaignCouponVerticalBinding((LinearLayout) rootView, containerDiscount,
          containerLowerLimit, containerTitle, helpButton, textViewClaim, textViewDesc,
          textViewDiscountPrice, textViewDiscountType, textViewLowerLimitPrice,
          textViewRemainingDays);
    }
    // Resolves the stored ID to a package:type/entry name for the error, e.g. a missing
    // containerTitle yields a message ending in ":id/containerTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
