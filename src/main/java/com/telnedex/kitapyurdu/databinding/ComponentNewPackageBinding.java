/*
 * Binds the views of the component_new_package layout to typed fields, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id, in a fixed order, and returns a filled
 * instance or throws at the first id it cannot find. The root must be a LinearLayout, and it is
 * returned by getRoot and also exposed as containerView.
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

public final class ComponentNewPackageBinding implements ViewBinding {
  /**
   * The layout's root view, cast to LinearLayout in bind; getRoot exposes it under the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnDetail;

  /**
   * The same object as rootView, not a separate child: bind assigns the root itself here and does
   * no id lookup for it.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final View emptyImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewRadioButton;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPrice;

  private ComponentNewPackageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDetail, @NonNull LinearLayout containerView,
      @NonNull View emptyImage, @NonNull ImageView imageView,
      @NonNull ImageView imageViewRadioButton, @NonNull TextView textViewDescription,
      @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.containerView = containerView;
    this.emptyImage = emptyImage;
    this.imageView = imageView;
    this.imageViewRadioButton = imageViewRadioButton;
    this.textViewDescription = textViewDescription;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout params are not derived
   * from any parent.
   */
  @NonNull
  public static ComponentNewPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately: with true, inflate would return the parent
    // rather than the new root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.component_new_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a lookup fails, id still names the view that was
   * missing. A view found under the right id but of another class fails the implicit cast with a
   * ClassCastException instead.
   */
  @NonNull
  public static ComponentNewPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDetail;
      RelativeLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.emptyImage;
      View emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewRadioButton;
      ImageView imageViewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadioButton == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new ComponentNewPackageBinding((LinearLayout) rootView, btnDetail, containerView,
          emptyImage, imageView, imageViewRadioButton, textViewDescription, textViewPrice);
    }
    // Turns the int id back into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
