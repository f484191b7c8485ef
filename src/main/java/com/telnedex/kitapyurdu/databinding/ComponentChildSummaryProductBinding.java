/*
 * Wraps one inflated component_child_summary_product layout, holding typed references to its
 * LinearLayout root and seven child views so callers need no lookups of their own. Both inflate
 * overloads end in bind, which is the only place the fields get filled. bind looks up each child
 * by id, then either builds the object or throws, naming the first id it could not find. The
 * fields are final, so a binding stays tied to the view tree it was built from.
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

public final class ComponentChildSummaryProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final RelativeLayout quantityContainer;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ComponentChildSummaryProductBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageViewContainer, @NonNull ImageView imageViewProduct,
      @NonNull RelativeLayout quantityContainer, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewTotalPrice) {
    this.rootView = rootView;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.quantityContainer = quantityContainer;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewQuantity = textViewQuantity;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChildSummaryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChildSummaryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can derive layout params, but always with attach false; adding
    // is left to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_child_summary_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChildSummaryProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on the first null,
    // skipping the constructor. For example, if textViewQuantity is absent, id is
    // R.id.textViewQuantity at the break, the error names that resource, and textViewTotalPrice is
    // never searched.
    missingId: {
      id = R.id.imageViewContainer;
      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      RelativeLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ComponentChildSummaryProductBinding((LinearLayout) rootView, imageViewContainer,
          imageViewProduct, quantityContainer, textViewPrice, textViewProductName,
          textViewQuantity, textViewTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
