/*
 * Gives typed access to three views of the cart-error layout, whose root is a ConstraintLayout.
 * The three views are a nested ConstraintLayout, an ImageView and a TextView. Each inflate
 * overload inflates the layout resource and calls bind. bind resolves the views in order and
 * throws, naming the first id it cannot find.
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

public final class LayoutCartErrorBinding implements ViewBinding {
  /**
   * Distinct from errorContainerView: this is the view passed to bind, while errorContainerView is
   * found by id among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainerView;

  @NonNull
  public final ImageView imageViewErrorWarning;

  @NonNull
  public final TextView textViewErrorMessage;

  /**
   * Private so that instances come only from bind, once each view has been checked.
   */
  private LayoutCartErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainerView, @NonNull ImageView imageViewErrorWarning,
      @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.errorContainerView = errorContainerView;
    this.imageViewErrorWarning = imageViewErrorWarning;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout root that bind
    // casts. Otherwise it would be the parent.
    View root = inflater.inflate(R.layout.layout_cart_error, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorContainerView;
      // Lookups return null rather than throwing when an id is absent, and the order here decides
      // which missing id is reported first.
      ConstraintLayout errorContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewErrorWarning;
      ImageView imageViewErrorWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorWarning == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      return new LayoutCartErrorBinding((ConstraintLayout) rootView, errorContainerView,
          imageViewErrorWarning, textViewErrorMessage);
    }
    // For example, if errorContainerView is found but imageViewErrorWarning is not,
    // textViewErrorMessage is never looked up. The message then ends in
    // <package>:id/imageViewErrorWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
