/*
 * Binds the fragment_return_label layout: a RelativeLayout root holding one ImageView and five
 * TextViews, exposed as public final fields. Both inflate overloads inflate without attaching,
 * optionally add the root to parent, and then call bind. bind looks up the six views by id in a
 * fixed order and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentReturnLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewFax;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewOwner;

  @NonNull
  public final TextView textViewTelephone;

  /**
   * Private, so instances come only from bind after each view has been found; the fields are
   * final.
   */
  private FragmentReturnLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView textViewAddress,
      @NonNull TextView textViewFax, @NonNull TextView textViewOrderId,
      @NonNull TextView textViewOwner, @NonNull TextView textViewTelephone) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.textViewAddress = textViewAddress;
    this.textViewFax = textViewFax;
    this.textViewOrderId = textViewOrderId;
    this.textViewOwner = textViewOwner;
    this.textViewTelephone = textViewTelephone;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent; parent,
    // when non-null, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_return_label, parent, false);
    // Attaching is done by hand; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first lookup that fails, so when several views are absent only the earliest in
   * this order is named.
   */
  @NonNull
  public static FragmentReturnLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      // Example: if textViewFax and textViewOwner are both missing, this check breaks first and
      // the message names textViewFax.
      id = R.id.textViewFax;
      TextView textViewFax = ViewBindings.findChildViewById(rootView, id);
      if (textViewFax == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewOwner;
      TextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      id = R.id.textViewTelephone;
      TextView textViewTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTelephone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentReturnLabelBinding((RelativeLayout) rootView, buttonClose, textViewAddress,
          textViewFax, textViewOrderId, textViewOwner, textViewTelephone);
    }
    // Runs only after a break, with id set to the missing view's id, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
