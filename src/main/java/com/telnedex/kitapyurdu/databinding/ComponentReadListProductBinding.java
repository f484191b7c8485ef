/*
 * Holds the views of the component_read_list_product layout: a product image with its container, a
 * product name, and three ConstraintLayout buttons named first, second and remove, two of which
 * have their own label TextViews. inflate builds the layout and calls bind, which looks up all
 * eight children by id in field order and only then calls the private constructor. A lookup that
 * returns null ends bind with a NullPointerException naming that id, so callers never get a partly
 * filled binding.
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

public final class ComponentReadListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons are layouts, not Button widgets; the labels of the first and second buttons are
   * the separate TextView fields textViewFirstButton and textViewSecondButton.
   */
  @NonNull
  public final ConstraintLayout firstButton;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final ConstraintLayout removeButton;

  @NonNull
  public final ConstraintLayout secondButton;

  @NonNull
  public final TextView textViewFirstButton;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewSecondButton;

  private ComponentReadListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstButton, @NonNull RelativeLayout imageViewContainer,
      @NonNull ImageView imageViewProduct, @NonNull ConstraintLayout removeButton,
      @NonNull ConstraintLayout secondButton, @NonNull TextView textViewFirstButton,
      @NonNull TextView textViewProductName, @NonNull TextView textViewSecondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.removeButton = removeButton;
    this.secondButton = secondButton;
    this.textViewFirstButton = textViewFirstButton;
    this.textViewProductName = textViewProductName;
    this.textViewSecondButton = textViewSecondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReadListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReadListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach the view; attachToParent
    // true adds the root through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.component_read_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReadListProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first, so if both removeButton and textViewProductName
    // are absent, the message names removeButton, the earlier of the two.
    missingId: {
      id = R.id.firstButton;
      ConstraintLayout firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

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

      id = R.id.removeButton;
      ConstraintLayout removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ConstraintLayout secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.textViewFirstButton;
      TextView textViewFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstButton == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewSecondButton;
      TextView textViewSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondButton == null) {
        break missingId;
      }

      // Reached only once all eight children are found; the root cast assumes a ConstraintLayout
      // root and throws ClassCastException for any other type.
      return new ComponentReadListProductBinding((ConstraintLayout) rootView, firstButton,
          imageViewContainer, imageViewProduct, removeButton, secondButton, textViewFirstButton,
          textViewProductName, textViewSecondButton);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
