/*
 * Binds the component_address_view layout, whose LinearLayout root contains ten TextViews, one
 * ImageView and three containers. inflate builds the tree and hands the root to bind. bind looks
 * up the fourteen other children in a fixed order and either returns a complete binding or throws
 * a NullPointerException naming the first missing ID. One field, deliveryAddressContainer, is not
 * looked up at all: it is the root itself, so it and getRoot return the same object.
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

/**
 * A view binding Class for the layout: layout/component_address_view.xml.
 */
public final class ComponentAddressViewBinding implements ViewBinding {
  /**
   * Same object as deliveryAddressContainer, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID inside the root, unlike deliveryAddressContainer.
   */
  @NonNull
  public final ConstraintLayout defaultAddressContainer;

  @NonNull
  public final ImageView defaultIconImageView;

  /**
   * Set from the root view rather than found by ID, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout deliveryAddressContainer;

  @NonNull
  public final TextView textDefaultAddress;

  @NonNull
  public final TextView textViewAddresTagTitle;

  @NonNull
  public final TextView textViewAddressTitle;

  @NonNull
  public final RelativeLayout textViewAddressTitleContainer;

  @NonNull
  public final TextView textViewAddressType;

  @NonNull
  public final LinearLayout textViewContainer;

  @NonNull
  public final TextView textViewDeliveryAddress;

  @NonNull
  public final TextView textViewDeliveryAddressName;

  @NonNull
  public final TextView textViewDeliveryPhoneNumber;

  @NonNull
  public final TextView textViewIdentityNumber;

  @NonNull
  public final TextView textViewLandPhoneNumber;

  @NonNull
  public final TextView textViewTaxOffice;

  /**
   * Private. bind passes the root twice, once as rootView and once as deliveryAddressContainer.
   */
  private ComponentAddressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout defaultAddressContainer, @NonNull ImageView defaultIconImageView,
      @NonNull LinearLayout deliveryAddressContainer, @NonNull TextView textDefaultAddress,
      @NonNull TextView textViewAddresTagTitle, @NonNull TextView textViewAddressTitle,
      @NonNull RelativeLayout textViewAddressTitleContainer, @NonNull TextView textViewAddressType,
      @NonNull LinearLayout textViewContainer, @NonNull TextView textViewDeliveryAddress,
      @NonNull TextView textViewDeliveryAddressName, @NonNull TextView textViewDeliveryPhoneNumber,
      @NonNull TextView textViewIdentityNumber, @NonNull TextView textViewLandPhoneNumber,
      @NonNull TextView textViewTaxOffice) {
    this.rootView = rootView;
    this.defaultAddressContainer = defaultAddressContainer;
    this.defaultIconImageView = defaultIconImageView;
    this.deliveryAddressContainer = deliveryAddressContainer;
    this.textDefaultAddress = textDefaultAddress;
    this.textViewAddresTagTitle = textViewAddresTagTitle;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewAddressTitleContainer = textViewAddressTitleContainer;
    this.textViewAddressType = textViewAddressType;
    this.textViewContainer = textViewContainer;
    this.textViewDeliveryAddress = textViewDeliveryAddress;
    this.textViewDeliveryAddressName = textViewDeliveryAddressName;
    this.textViewDeliveryPhoneNumber = textViewDeliveryPhoneNumber;
    this.textViewIdentityNumber = textViewIdentityNumber;
    this.textViewLandPhoneNumber = textViewLandPhoneNumber;
    this.textViewTaxOffice = textViewTaxOffice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root, which matters here because the
    // root becomes deliveryAddressContainer. Attaching through the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.component_address_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout containing every required ID, or this
   * throws.
   */
  @NonNull
  public static ComponentAddressViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order. The root cast after the second lookup happens only once both
      // earlier lookups succeed, so a missing defaultAddressContainer is reported before a wrong
      // root type.
      id = R.id.defaultAddressContainer;
      ConstraintLayout defaultAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressContainer == null) {
        break missingId;
      }

      id = R.id.defaultIconImageView;
      ImageView defaultIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconImageView == null) {
        break missingId;
      }

      // The root view itself is the delivery address container.
      LinearLayout deliveryAddressContainer = (LinearLayout) rootView;

      id = R.id.textDefaultAddress;
      TextView textDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultAddress == null) {
        break missingId;
      }

      // A miss here is reported only if defaultAddressContainer, defaultIconImageView and
      // textDefaultAddress were all found first.
      id = R.id.textViewAddresTagTitle;
      TextView textViewAddresTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddresTagTitle == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitle;
      TextView textViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitleContainer;
      RelativeLayout textViewAddressTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitleContainer == null) {
        break missingId;
      }

      id = R.id.textViewAddressType;
      TextView textViewAddressType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressType == null) {
        break missingId;
      }

      id = R.id.textViewContainer;
      LinearLayout textViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddress;
      TextView textViewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddressName;
      TextView textViewDeliveryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddressName == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryPhoneNumber;
      TextView textViewDeliveryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewIdentityNumber;
      TextView textViewIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdentityNumber == null) {
        break missingId;
      }

      id = R.id.textViewLandPhoneNumber;
      TextView textViewLandPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewLandPhoneNumber == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fourteen IDs were found.
      id = R.id.textViewTaxOffice;
      TextView textViewTaxOffice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxOffice == null) {
        break missingId;
      }

      // deliveryAddressContainer fills both the root and the public field. Both fields are final,
      // so they stay identical for the binding's life.
      return new ComponentAddressViewBinding(deliveryAddressContainer, defaultAddressContainer,
          defaultIconImageView, deliveryAddressContainer, textDefaultAddress,
          textViewAddresTagTitle, textViewAddressTitle, textViewAddressTitleContainer,
          textViewAddressType, textViewContainer, textViewDeliveryAddress,
          textViewDeliveryAddressName, textViewDeliveryPhoneNumber, textViewIdentityNumber,
          textViewLandPhoneNumber, textViewTaxOffice);
    }
    // id holds the failed lookup's ID; for example, it is R.id.textViewTaxOffice if only that view
    // is missing. getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
