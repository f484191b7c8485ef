/*
 * Binds the views of the component_order_child_product layout to 15 typed public fields under a
 * LinearLayout root. The inflate overloads create the tree and forward its root to bind. bind
 * looks up every child by id in alphabetical order of the field names, and the first id it cannot
 * find makes it throw a NullPointerException that names that id. A successful bind therefore
 * always yields an instance whose fields are all non-null.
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

public final class ComponentOrderChildProductBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated tree, cast in the final return of bind and handed out by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final RelativeLayout checkboxContainer;

  /**
   * Unlike ComponentNewPackageBinding, whose containerView is the root itself, this containerView
   * is a ConstraintLayout child found by its own id, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RelativeLayout foundQuantityContainer;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final LinearLayout orderStatusContainer;

  @NonNull
  public final RelativeLayout quantityContainer;

  @NonNull
  public final TextView textViewFoundQuantity;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * Kept as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View topLine;

  /**
   * Reached only from bind. Several parameters share a type (seven TextViews, four
   * RelativeLayouts), so the argument order in bind is the only thing keeping each view in its
   * proper field.
   */
  private ComponentOrderChildProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBox, @NonNull RelativeLayout checkboxContainer,
      @NonNull ConstraintLayout containerView, @NonNull RelativeLayout foundQuantityContainer,
      @NonNull RelativeLayout imageViewContainer, @NonNull ImageView imageViewProduct,
      @NonNull LinearLayout orderStatusContainer, @NonNull RelativeLayout quantityContainer,
      @NonNull TextView textViewFoundQuantity, @NonNull TextView textViewOrderStatus,
      @NonNull TextView textViewPrice, @NonNull TextView textViewProductName,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewTotalPrice,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkboxContainer = checkboxContainer;
    this.containerView = containerView;
    this.foundQuantityContainer = foundQuantityContainer;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.orderStatusContainer = orderStatusContainer;
    this.quantityContainer = quantityContainer;
    this.textViewFoundQuantity = textViewFoundQuantity;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewQuantity = textViewQuantity;
    this.textViewTotalPrice = textViewTotalPrice;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached instance; the caller is responsible for adding getRoot to a container.
   */
  @NonNull
  public static ComponentOrderChildProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must not be null, because the code calls
   * parent.addView without a check.
   */
  @NonNull
  public static ComponentOrderChildProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the new root, not parent. The
    // optional attachment happens explicitly afterwards.
    View root = inflater.inflate(R.layout.component_order_child_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup first stores its id in id, then breaks to the shared error path if the result is
   * null. At the break, id therefore identifies exactly the view that was missing.
   */
  @NonNull
  public static ComponentOrderChildProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      RelativeLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      // This id is searched among the root's descendants, so it resolves to a nested
      // ConstraintLayout and never to the LinearLayout root.
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.foundQuantityContainer;
      RelativeLayout foundQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (foundQuantityContainer == null) {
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

      id = R.id.orderStatusContainer;
      LinearLayout orderStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusContainer == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      RelativeLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.textViewFoundQuantity;
      TextView textViewFoundQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewFoundQuantity == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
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

      // Example: if all ids through textViewQuantity exist but textViewTotalPrice does not, the
      // first 13 lookups succeed. This 14th returns null, id keeps R.id.textViewTotalPrice, and
      // topLine is never looked up.
      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all 15 lookups pass, so a root of another
      // type fails here with a ClassCastException rather than through the missing-id message.
      return new ComponentOrderChildProductBinding((LinearLayout) rootView, checkBox,
          checkboxContainer, containerView, foundQuantityContainer, imageViewContainer,
          imageViewProduct, orderStatusContainer, quantityContainer, textViewFoundQuantity,
          textViewOrderStatus, textViewPrice, textViewProductName, textViewQuantity,
          textViewTotalPrice, topLine);
    }
    // Resolves the failing int id to its package:type/entry name for the exception text, for
    // example ending in id/textViewTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
