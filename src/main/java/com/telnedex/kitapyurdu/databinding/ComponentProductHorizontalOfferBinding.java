/*
 * Binds the component_product_horizontal_offer layout: an add-to-offer button, an image container
 * with plus and product images, an info container and three labels (gain, price and price title),
 * all under a LinearLayout root. inflate creates the tree and hands it to bind, which looks up all
 * eight children in field order and throws on the first missing one. Each field is final and set
 * once by the private constructor, so a returned binding always holds every view.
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

public final class ComponentProductHorizontalOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonAddToOffer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView textViewGain;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitlePrice;

  /**
   * Private, so every instance has passed all eight lookups in bind.
   */
  private ComponentProductHorizontalOfferBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonAddToOffer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView imageViewPlus, @NonNull ImageView imageViewProduct,
      @NonNull LinearLayout infoContainer, @NonNull TextView textViewGain,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitlePrice) {
    this.rootView = rootView;
    this.buttonAddToOffer = buttonAddToOffer;
    this.imageContainer = imageContainer;
    this.imageViewPlus = imageViewPlus;
    this.imageViewProduct = imageViewProduct;
    this.infoContainer = infoContainer;
    this.textViewGain = textViewGain;
    this.textViewPrice = textViewPrice;
    this.textViewTitlePrice = textViewTitlePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductHorizontalOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductHorizontalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false in this call so the parent only shapes layout params; the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.component_product_horizontal_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductHorizontalOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups stop at the first miss. If imageViewPlus and textViewGain are both absent, id is
    // left at R.id.imageViewPlus, and that is the view named.
    missingId: {
      id = R.id.buttonAddToOffer;
      RelativeLayout buttonAddToOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToOffer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      // A view with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment rather than the missing-view error.
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.textViewGain;
      TextView textViewGain = ViewBindings.findChildViewById(rootView, id);
      if (textViewGain == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitlePrice;
      TextView textViewTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // after all children were found.
      return new ComponentProductHorizontalOfferBinding((LinearLayout) rootView, buttonAddToOffer,
          imageContainer, imageViewPlus, imageViewProduct, infoContainer, textViewGain,
          textViewPrice, textViewTitlePrice);
    }
    // getResourceName turns the integer id into a package:id/entry name, for example one ending in
    // id/textViewTitlePrice, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
