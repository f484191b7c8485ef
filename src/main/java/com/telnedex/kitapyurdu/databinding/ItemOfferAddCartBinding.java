/*
 * Binds an offer row whose LinearLayout root holds a Button (btnAddToCart) and three TextViews
 * (textDiscount, textManyOffer, textPrice). bind resolves these four children in that order and
 * stops at the first absent one. inflate produces the view tree and defers to bind. The binding
 * only holds references and sets no text or listeners itself.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ItemOfferAddCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Button found by id below the root; any click handling is left to whoever holds the
   * binding.
   */
  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textManyOffer;

  @NonNull
  public final TextView textPrice;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ItemOfferAddCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddToCart,
      @NonNull TextView textDiscount, @NonNull TextView textManyOffer, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.textDiscount = textDiscount;
    this.textManyOffer = textManyOffer;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferAddCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment, if requested, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offer_add_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferAddCartBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written, so when several views are missing the error names
    // btnAddToCart before any of the text views.
    missingId: {
      id = R.id.btnAddToCart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_many_offer;
      TextView textManyOffer = ViewBindings.findChildViewById(rootView, id);
      if (textManyOffer == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemOfferAddCartBinding((LinearLayout) rootView, btnAddToCart, textDiscount,
          textManyOffer, textPrice);
    }
    // Example: a layout with btnAddToCart and text_discount but no text_many_offer leaves id at
    // R.id.text_many_offer. The message then ends in :id/text_many_offer even if text_price is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
