/*
 * Binds the component_category_product_detail layout, a ConstraintLayout root with one ImageView
 * and one TextView child. Both inflate overloads lead to bind, which looks up the two children in
 * order. It then returns a holder built by the private constructor, or throws naming the first id
 * not found.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCategoryProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDot;

  @NonNull
  public final TextView textViewCategory;

  /**
   * Private; bind hands it both children only after confirming that neither is null.
   */
  private ComponentCategoryProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDot, @NonNull TextView textViewCategory) {
    this.rootView = rootView;
    this.imageViewDot = imageViewDot;
    this.textViewCategory = textViewCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCategoryProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCategoryProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.component_category_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCategoryProductDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // If both children are missing, the message names imageViewDot, since its lookup runs first
    // and breaks out before textViewCategory is tried.
    missingId: {
      id = R.id.imageViewDot;
      ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with both children
      // present.
      return new ComponentCategoryProductDetailBinding((ConstraintLayout) rootView, imageViewDot,
          textViewCategory);
    }
    // id holds the failed lookup's id; getResourceName converts it to a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
