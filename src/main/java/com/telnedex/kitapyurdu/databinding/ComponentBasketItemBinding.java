/*
 * Binds the component_basket_item layout, a ConstraintLayout root whose fourteen required children
 * (product images, an overflow button, price and quantity texts, a TableRow and a LinearLayout)
 * are exposed as public final fields. inflate creates the root and passes it to bind. bind looks
 * up every child by id and calls the private constructor only after all of them are found, so a
 * caller never receives a partly filled binding. The fields are fixed once built, and binding
 * another root means calling bind again.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentBasketItemBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot already typed as ConstraintLayout so callers can add
   * it to a hierarchy without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView childImage;

  @NonNull
  public final ImageButton overflowImageButton;

  @NonNull
  public final TextView preparation;

  @NonNull
  public final TableRow priceTableRow;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productImageLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceLabel;

  @NonNull
  public final LinearLayout viewCampaign;

  /**
   * Private, so bind is the only route that creates a binding, and it passes in only references it
   * has already checked for null.
   */
  private ComponentBasketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView childImage, @NonNull ImageButton overflowImageButton,
      @NonNull TextView preparation, @NonNull TableRow priceTableRow,
      @NonNull ImageView productImage, @NonNull RelativeLayout productImageLayout,
      @NonNull TextView productTitle, @NonNull TextView quantity, @NonNull TextView quantityLabel,
      @NonNull TextView textViewPrice, @NonNull TextView total, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceLabel, @NonNull LinearLayout viewCampaign) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.overflowImageButton = overflowImageButton;
    this.preparation = preparation;
    this.priceTableRow = priceTableRow;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.productTitle = productTitle;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
    this.textViewPrice = textViewPrice;
    this.total = total;
    this.unitPrice = unitPrice;
    this.unitPriceLabel = unitPriceLabel;
    this.viewCampaign = viewCampaign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and the view stays
    // detached, so whoever adds it later supplies its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because with true the inflater would return the parent rather than the new
    // root, and bind would then cast the wrong view. Attaching is deferred to addView below.
    View root = inflater.inflate(R.layout.component_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBasketItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in this order, which decides which id is reported when several are
      // missing. If quantity and total are both absent, the block exits at quantity, so the
      // message names quantity and total is never looked up.
      id = R.id.childImage;
      ImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.overflowImageButton;
      ImageButton overflowImageButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowImageButton == null) {
        break missingId;
      }

      id = R.id.preparation;
      TextView preparation = ViewBindings.findChildViewById(rootView, id);
      if (preparation == null) {
        break missingId;
      }

      id = R.id.priceTableRow;
      TableRow priceTableRow = ViewBindings.findChildViewById(rootView, id);
      if (priceTableRow == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageLayout;
      RelativeLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unitPriceLabel;
      TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      id = R.id.viewCampaign;
      LinearLayout viewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaign == null) {
        break missingId;
      }

      // Reaching this point means all fourteen lookups succeeded. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException here instead of the missing-view
      // error.
      return new ComponentBasketItemBinding((ConstraintLayout) rootView, childImage,
          overflowImageButton, preparation, priceTableRow, productImage, productImageLayout,
          productTitle, quantity, quantityLabel, textViewPrice, total, unitPrice, unitPriceLabel,
          viewCampaign);
    }
    // id still holds the value set just before the failed lookup. getResourceName gives it in
    // package:id/name form, so a missing unitPrice yields a message ending in id/unitPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
