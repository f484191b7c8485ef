/*
 * Binds the component_new_cargo layout, rooted at a LinearLayout, to ten typed child references.
 * inflate builds the view tree and passes its root to bind. bind finds every listed ID beneath
 * that root, throws naming the first one it cannot find, and otherwise constructs the binding. The
 * binding stores only these references and the root, taken once when bind runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentNewCargoBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; bind casts the incoming view to LinearLayout, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout child located by ID, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewRadioButton;

  @NonNull
  public final ImageView imageViewRightInfo;

  @NonNull
  public final ImageView imageViewShippingTimeTooltip;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RelativeLayout rightTextContainer;

  @NonNull
  public final TextView textViewCargoName;

  @NonNull
  public final TextView textViewDeliveryTime;

  @NonNull
  public final TextView textViewRightText;

  @NonNull
  public final View topLineView;

  private ComponentNewCargoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewRadioButton,
      @NonNull ImageView imageViewRightInfo, @NonNull ImageView imageViewShippingTimeTooltip,
      @NonNull LinearLayout rightContainer, @NonNull RelativeLayout rightTextContainer,
      @NonNull TextView textViewCargoName, @NonNull TextView textViewDeliveryTime,
      @NonNull TextView textViewRightText, @NonNull View topLineView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageViewRadioButton = imageViewRadioButton;
    this.imageViewRightInfo = imageViewRightInfo;
    this.imageViewShippingTimeTooltip = imageViewShippingTimeTooltip;
    this.rightContainer = rightContainer;
    this.rightTextContainer = rightTextContainer;
    this.textViewCargoName = textViewCargoName;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewRightText = textViewRightText;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNewCargoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout attributes yield no LayoutParams, and the
    // caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNewCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root; a non-null parent
    // still supplies LayoutParams for the later addView.
    View root = inflater.inflate(R.layout.component_new_cargo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads the existing tree only; it needs a view inflated from this layout, since all ten IDs are
   * required and none is optional.
   */
  @NonNull
  public static ComponentNewCargoBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported.
    int id;
    // A break from any lookup exits here and reaches the throw, carrying that lookup's ID in id.
    missingId: {
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageViewRadioButton;
      ImageView imageViewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadioButton == null) {
        break missingId;
      }

      id = R.id.imageViewRightInfo;
      ImageView imageViewRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightInfo == null) {
        break missingId;
      }

      id = R.id.imageViewShippingTimeTooltip;
      // Any ImageView subclass under this ID is accepted; a view of an unrelated class causes
      // ClassCastException at the assignment.
      ImageView imageViewShippingTimeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShippingTimeTooltip == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightTextContainer;
      RelativeLayout rightTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTextContainer == null) {
        break missingId;
      }

      id = R.id.textViewCargoName;
      TextView textViewCargoName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCargoName == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTime;
      TextView textViewDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textViewRightText;
      TextView textViewRightText = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightText == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // Only reached when each of the ten lookups returned a view; three ImageViews and three
      // TextViews share types, so the argument order must track the constructor's.
      return new ComponentNewCargoBinding((LinearLayout) rootView, containerView,
          imageViewRadioButton, imageViewRightInfo, imageViewShippingTimeTooltip, rightContainer,
          rightTextContainer, textViewCargoName, textViewDeliveryTime, textViewRightText,
          topLineView);
    }
    // Example: without topLineView in the layout, all nine earlier lookups succeed, id ends as
    // R.id.topLineView, and the message ends with a name of the form package:id/topLineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
