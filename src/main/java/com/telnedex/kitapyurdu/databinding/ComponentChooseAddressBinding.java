/*
 * Binds the component_choose_address layout: its LinearLayout root and ten children, among them an
 * AddressView from the app's viewComponents package, all found by id. Callers either inflate a
 * fresh tree through the inflate overloads or wrap an existing one with bind, and both paths end
 * in the same checked lookup sequence. The binding fails as a whole if any one of the ten ids is
 * absent. A layout change that drops or renames a view therefore shows up as an exception at bind
 * time rather than a null field later.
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
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

public final class ComponentChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addAddressContainerView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final LinearLayout btnAddAddress;

  @NonNull
  public final LinearLayout btnEditAddress;

  @NonNull
  public final LinearLayout firstContainerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout secondContainerView;

  @NonNull
  public final TextView textViewAddAddress;

  @NonNull
  public final TextView textViewSelectTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * All eleven parameters are checked non-null by bind before this runs; the fields are final and
   * never reassigned.
   */
  private ComponentChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addAddressContainerView, @NonNull AddressView addressView,
      @NonNull LinearLayout btnAddAddress, @NonNull LinearLayout btnEditAddress,
      @NonNull LinearLayout firstContainerView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout secondContainerView, @NonNull TextView textViewAddAddress,
      @NonNull TextView textViewSelectTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.addAddressContainerView = addAddressContainerView;
    this.addressView = addressView;
    this.btnAddAddress = btnAddAddress;
    this.btnEditAddress = btnEditAddress;
    this.firstContainerView = firstContainerView;
    this.imageView = imageView;
    this.secondContainerView = secondContainerView;
    this.textViewAddAddress = textViewAddAddress;
    this.textViewSelectTitle = textViewSelectTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward keeps the value passed to bind the layout's own root
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.component_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChooseAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, addAddressContainerView through textViewTitle. The first null
    // ends the block, so with both btnEditAddress and imageView absent only btnEditAddress is
    // reported.
    missingId: {
      id = R.id.addAddressContainerView;
      RelativeLayout addAddressContainerView = ViewBindings.findChildViewById(rootView, id);
      if (addAddressContainerView == null) {
        break missingId;
      }

      id = R.id.addressView;
      // findChildViewById is generic, so the view is cast to AddressView by this assignment; a
      // view with this id of another class would throw ClassCastException here.
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      LinearLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondContainerView;
      // secondContainerView is the one ConstraintLayout child; the declared type on the left
      // decides the cast applied to the found view.
      ConstraintLayout secondContainerView = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerView == null) {
        break missingId;
      }

      id = R.id.textViewAddAddress;
      TextView textViewAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddAddress == null) {
        break missingId;
      }

      id = R.id.textViewSelectTitle;
      TextView textViewSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a LinearLayout.
      return new ComponentChooseAddressBinding((LinearLayout) rootView, addAddressContainerView,
          addressView, btnAddAddress, btnEditAddress, firstContainerView, imageView,
          secondContainerView, textViewAddAddress, textViewSelectTitle, textViewTitle);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
