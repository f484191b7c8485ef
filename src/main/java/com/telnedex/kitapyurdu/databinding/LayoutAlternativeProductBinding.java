/*
 * Gives typed access to the nine views of the alternative-product layout, so callers can reach
 * them without looking up ids again. Both inflate overloads inflate the layout resource and then
 * call bind. Callers that already have an inflated root can call bind directly. bind finds every
 * required view under the root, throws on the first one that is absent, and otherwise hands them
 * to the private constructor. As a result, every instance holds non-null references, and getRoot
 * returns the exact view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutAlternativeProductBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to RelativeLayout. The
   * cast in bind enforces this type, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonContainer;

  @NonNull
  public final ConstraintLayout clButtonContainerContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final RelativeLayout rlAlternativeContainer;

  @NonNull
  public final RelativeLayout rlImageContainer;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductTitle;

  @NonNull
  public final TextView textViewPublisher;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private LayoutAlternativeProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clButtonContainer,
      @NonNull ConstraintLayout clButtonContainerContainer, @NonNull ImageView imageViewProduct,
      @NonNull RelativeLayout rlAlternativeContainer, @NonNull RelativeLayout rlImageContainer,
      @NonNull TextView textViewButton, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductTitle, @NonNull TextView textViewPublisher) {
    this.rootView = rootView;
    this.clButtonContainer = clButtonContainer;
    this.clButtonContainerContainer = clButtonContainerContainer;
    this.imageViewProduct = imageViewProduct;
    this.rlAlternativeContainer = rlAlternativeContainer;
    this.rlImageContainer = rlImageContainer;
    this.textViewButton = textViewButton;
    this.textViewPrice = textViewPrice;
    this.textViewProductTitle = textViewProductTitle;
    this.textViewPublisher = textViewPublisher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlternativeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlternativeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent instead of the layout's root, and
    // bind would then search and cast the wrong view. For that reason any attaching is done by
    // addView below, while a non-null parent still lets the inflater build layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_alternative_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because a null parent makes
      // this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlternativeProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clButtonContainer;
      // Each lookup searches the views beneath rootView and returns null instead of throwing. The
      // check after it turns that null into a break, and the order of these blocks decides which
      // id is reported when several are absent.
      ConstraintLayout clButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clButtonContainer == null) {
        break missingId;
      }

      id = R.id.clButtonContainerContainer;
      ConstraintLayout clButtonContainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clButtonContainerContainer == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.rlAlternativeContainer;
      RelativeLayout rlAlternativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAlternativeContainer == null) {
        break missingId;
      }

      id = R.id.rlImageContainer;
      RelativeLayout rlImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContainer == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductTitle;
      TextView textViewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      id = R.id.textViewPublisher;
      TextView textViewPublisher = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublisher == null) {
        break missingId;
      }

      return new LayoutAlternativeProductBinding((RelativeLayout) rootView, clButtonContainer,
          clButtonContainerContainer, imageViewProduct, rlAlternativeContainer, rlImageContainer,
          textViewButton, textViewPrice, textViewProductTitle, textViewPublisher);
    }
    // getResourceName turns the integer id into a package:type/entry name. For example, if the two
    // ConstraintLayouts are found but imageViewProduct is not, id still holds
    // R.id.imageViewProduct and the message ends in <package>:id/imageViewProduct. The label and
    // this String share a name without clashing because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
