/*
 * Gathers the views of the component_cart_child layout into one object of typed, final references,
 * so callers look each child up once instead of on every use. Both inflate overloads end in bind,
 * which searches the root for every required child. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and getRoot returns it so the caller can place or attach it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCartChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. bind returns an instance
   * only after each lookup has succeeded, so none of these fields is null on a returned binding.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final CardView errorView;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewUnitPrice;

  @NonNull
  public final View topLine;

  @NonNull
  public final View viewContainerCartLeftLine;

  @NonNull
  public final View viewContainerCartRightLine;

  @NonNull
  public final View viewContainerCartTopLine;

  /**
   * Private, so bind is the one way to create an instance; the constructor stores what it receives
   * and checks nothing itself.
   */
  private ComponentCartChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull CardView errorView,
      @NonNull RelativeLayout imageViewContainer, @NonNull ImageView imageViewProduct,
      @NonNull TextView textViewError, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewTotal,
      @NonNull TextView textViewUnitPrice, @NonNull View topLine,
      @NonNull View viewContainerCartLeftLine, @NonNull View viewContainerCartRightLine,
      @NonNull View viewContainerCartTopLine) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.errorView = errorView;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.textViewError = textViewError;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewTotal = textViewTotal;
    this.textViewUnitPrice = textViewUnitPrice;
    this.topLine = topLine;
    this.viewContainerCartLeftLine = viewContainerCartLeftLine;
    this.viewContainerCartRightLine = viewContainerCartRightLine;
    this.viewContainerCartTopLine = viewContainerCartTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the returned root has no parent and no layout params
    // taken from one, so the caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets LayoutInflater build layout params from the parent
    // without adding the view to it, so the only attaching happens below.
    View root = inflater.inflate(R.layout.component_cart_child, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a RelativeLayout containing all
   * thirteen ids looked up below.
   */
  @NonNull
  public static ComponentCartChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block is left either by the return at its end or by a break. A break jumps
    // straight to the throw, with id still holding the id whose lookup just failed.
    missingId: {
      // Setting id before each lookup is what lets the throw name the right view. For example, if
      // containerView is found but errorView is not, id equals R.id.errorView when the break runs.
      id = R.id.containerView;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException here instead of producing the missing-view error.
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      CardView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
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

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewUnitPrice;
      TextView textViewUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitPrice == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.viewContainerCartLeftLine;
      View viewContainerCartLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerCartLeftLine == null) {
        break missingId;
      }

      id = R.id.viewContainerCartRightLine;
      View viewContainerCartRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerCartRightLine == null) {
        break missingId;
      }

      id = R.id.viewContainerCartTopLine;
      View viewContainerCartTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerCartTopLine == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type with all
      // children present fails here with ClassCastException.
      return new ComponentCartChildBinding((RelativeLayout) rootView, containerView, errorView,
          imageViewContainer, imageViewProduct, textViewError, textViewPrice, textViewProductName,
          textViewTotal, textViewUnitPrice, topLine, viewContainerCartLeftLine,
          viewContainerCartRightLine, viewContainerCartTopLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
