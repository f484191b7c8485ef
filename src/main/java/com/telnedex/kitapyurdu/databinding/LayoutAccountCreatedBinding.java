/*
 * Holds typed references to the views of the account-created layout. inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up both buttons by ID and
 * wraps them with the root in an immutable instance. Callers use getRoot for the view to display
 * and the public fields to attach listeners.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutAccountCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnAddDeliveryInformation;

  @NonNull
  public final FButton btnStartShopping;

  private LayoutAccountCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton btnAddDeliveryInformation, @NonNull FButton btnStartShopping) {
    this.rootView = rootView;
    this.btnAddDeliveryInformation = btnAddDeliveryInformation;
    this.btnStartShopping = btnStartShopping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back rather than the parent. When
    // attachToParent is true the root is added afterwards, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_account_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountCreatedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found, so
    // the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_add_delivery_information;
      FButton btnAddDeliveryInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeliveryInformation == null) {
        break missingId;
      }

      id = R.id.btn_start_shopping;
      FButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutAccountCreatedBinding((RelativeLayout) rootView, btnAddDeliveryInformation,
          btnStartShopping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
