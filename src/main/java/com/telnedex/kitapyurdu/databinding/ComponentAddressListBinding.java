/*
 * Binds the component_address_list layout: a LinearLayout root containing an AddressView, three
 * LinearLayouts and a ConstraintLayout. inflate always ends in bind. bind looks each child up by
 * ID in turn, returning a binding with all five fields set or throwing a NullPointerException that
 * names the first missing ID. The AddressView field uses the app's own component class, so the
 * layout must declare that class, or a subclass, for the typed lookup to succeed.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

/**
 * A view binding Class for the layout: layout/component_address_list.xml.
 */
public final class ComponentAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final LinearLayout btnDeleteAddress;

  @NonNull
  public final LinearLayout btnEditAddress;

  @NonNull
  public final LinearLayout firstContainerView;

  @NonNull
  public final ConstraintLayout secondContainerView;

  /**
   * Private so instances exist only through bind, after every lookup has returned a view.
   */
  private ComponentAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull LinearLayout btnDeleteAddress,
      @NonNull LinearLayout btnEditAddress, @NonNull LinearLayout firstContainerView,
      @NonNull ConstraintLayout secondContainerView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnEditAddress = btnEditAddress;
    this.firstContainerView = firstContainerView;
    this.secondContainerView = secondContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ComponentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root; the inflater would return parent
    // itself if asked to attach.
    View root = inflater.inflate(R.layout.component_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAddressListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.addressView;
      // findChildViewById is generic, so the AddressView type comes from this declaration, and a
      // non-AddressView with this ID throws a ClassCastException here.
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btnDeleteAddress;
      LinearLayout btnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btnEditAddress;
      LinearLayout btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.firstContainerView;
      LinearLayout firstContainerView = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerView == null) {
        break missingId;
      }

      id = R.id.secondContainerView;
      ConstraintLayout secondContainerView = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ComponentAddressListBinding((LinearLayout) rootView, addressView, btnDeleteAddress,
          btnEditAddress, firstContainerView, secondContainerView);
    }
    // id holds the ID of the lookup that just failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
