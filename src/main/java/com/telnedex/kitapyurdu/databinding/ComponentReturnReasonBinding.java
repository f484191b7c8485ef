/*
 * Binds the component_return_reason layout: an ImageView named imageViewRadioButton and a reason
 * TextView, both found by id, plus the root itself exposed as containerView. inflate creates the
 * view tree, and bind checks both children before building the binding. If one is missing, bind
 * throws a NullPointerException with that id's name.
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

public final class ComponentReturnReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  /**
   * Typed as an ImageView despite its name, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView imageViewRadioButton;

  @NonNull
  public final TextView textViewReason;

  private ComponentReturnReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewRadioButton,
      @NonNull TextView textViewReason) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageViewRadioButton = imageViewRadioButton;
    this.textViewReason = textViewReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_return_reason, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReturnReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any search, so a root of the wrong type throws ClassCastException before
      // either child is looked up; containerView is then the same object as rootView.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.imageViewRadioButton;
      ImageView imageViewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadioButton == null) {
        break missingId;
      }

      // Searched after imageViewRadioButton, so if both are missing the message names
      // imageViewRadioButton.
      id = R.id.textViewReason;
      TextView textViewReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewReason == null) {
        break missingId;
      }

      return new ComponentReturnReasonBinding((ConstraintLayout) rootView, containerView,
          imageViewRadioButton, textViewReason);
    }
    // id holds the value set just before the failed lookup, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
