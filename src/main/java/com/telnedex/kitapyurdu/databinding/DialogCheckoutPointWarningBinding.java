/*
 * Binds the checkout point warning dialog layout: a title, a close ImageView and two
 * RelativeLayout buttons, each with its own TextView. inflate builds the tree from
 * R.layout.dialog_checkout_point_warning and passes the root to bind. bind looks up the six
 * children in a fixed order and builds the binding only if all are present. There is no mainView
 * field here; the root is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class DialogCheckoutPointWarningBinding implements ViewBinding {
  /**
   * Root ConstraintLayout. It is cast only in the final constructor call, never while the lookups
   * run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Each button's RelativeLayout and its TextView are separate fields, each found by its own ID.
   * Both must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout buttonFirst;

  @NonNull
  public final RelativeLayout buttonSecond;

  @NonNull
  public final TextView textViewFirstButton;

  @NonNull
  public final TextView textViewSecondButton;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only stores the views. It does no checks of its own, because bind has already rejected any
   * null.
   */
  private DialogCheckoutPointWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RelativeLayout buttonFirst,
      @NonNull RelativeLayout buttonSecond, @NonNull TextView textViewFirstButton,
      @NonNull TextView textViewSecondButton, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textViewFirstButton = textViewFirstButton;
    this.textViewSecondButton = textViewSecondButton;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching.
   */
  @NonNull
  public static DialogCheckoutPointWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckoutPointWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root even when a parent is given.
    // bind depends on that, because it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_checkout_point_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckoutPointWarningBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still naming that view. Later views are
    // never looked up.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonFirst;
      RelativeLayout buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      RelativeLayout buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.textViewFirstButton;
      TextView textViewFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstButton == null) {
        break missingId;
      }

      id = R.id.textViewSecondButton;
      TextView textViewSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondButton == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups, so a root of the wrong class
      // surfaces as ClassCastException only when every child was found.
      return new DialogCheckoutPointWarningBinding((ConstraintLayout) rootView, buttonClose,
          buttonFirst, buttonSecond, textViewFirstButton, textViewSecondButton, textViewTitle);
    }
    // Turns the numeric ID into its resource name, such as package:id/buttonSecond, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
