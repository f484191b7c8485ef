/*
 * Binds the update-phone-number layout to typed fields: a RelativeLayout root with a phone input,
 * two FButton views, a clear icon, description and error texts, and a plain view. inflate builds
 * the tree and hands its root to bind. bind looks up seven children by id in a fixed order, throws
 * with the resource name of the first one absent, and otherwise passes all of them to the private
 * constructor.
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
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.view.PhoneEditText;

public final class LayoutUpdatePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final FButton btnUpdate;

  @NonNull
  public final PhoneEditText editTextPhoneNumber;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewError;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private, so each instance comes from bind with all seven children present.
   */
  private LayoutUpdatePhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton btnCancel, @NonNull ImageView btnClearPhoneNumber, @NonNull FButton btnUpdate,
      @NonNull PhoneEditText editTextPhoneNumber, @NonNull TextView textViewDesc,
      @NonNull TextView textViewError, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.btnUpdate = btnUpdate;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.textViewDesc = textViewDesc;
    this.textViewError = textViewError;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's RelativeLayout itself; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_update_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: with btnCancel and textViewError both missing, the
      // exception names btnCancel, the first one checked.
      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearPhoneNumber;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      FButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      // The declared type fixes the return type of the generic lookup. A view of another class
      // under this id would fail with ClassCastException at this assignment, rather than being
      // reported as missing.
      PhoneEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after every child was found.
      return new LayoutUpdatePhoneNumberBinding((RelativeLayout) rootView, btnCancel,
          btnClearPhoneNumber, btnUpdate, editTextPhoneNumber, textViewDesc, textViewError,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
