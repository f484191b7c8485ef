/*
 * Wraps one inflated order-detail product row and gives callers typed references to its views.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an existing root view straight to bind. bind looks up each required child by id in
 * a fixed order, stops at the first one not found and throws with that id's resource name. Only
 * when every lookup succeeds does it build an instance through the private constructor, and the
 * final fields then keep pointing at those views.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * Instances come only from bind, so every public field below is non-null once a binding exists.
 */
public final class ComponentOrderDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TableRow priceTableRow;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Stores the views in the order bind passes them and does no checks of its own, so the non-null
   * promise rests on bind.
   */
  private ComponentOrderDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout containerView, @NonNull View greyLine,
      @NonNull RelativeLayout imageViewContainer, @NonNull ImageView imageViewProduct,
      @NonNull TextView price, @NonNull TextView priceLabel, @NonNull TableRow priceTableRow,
      @NonNull TextView quantity, @NonNull TextView quantityLabel, @NonNull TextView state,
      @NonNull TextView stateLabel, @NonNull TextView textViewProductName,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerView = containerView;
    this.greyLine = greyLine;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.price = price;
    this.priceLabel = priceLabel;
    this.priceTableRow = priceTableRow;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
    this.state = state;
    this.stateLabel = stateLabel;
    this.textViewProductName = textViewProductName;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not resolved against any container and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater read layout params from the parent
    // without adding the view; the add happens just below. If attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so a missing child still throws after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentOrderDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkBox;
      // The lookup searches the views under rootView and returns null when none matches. The type
      // comes from this variable, so an id that names a different widget class fails with
      // ClassCastException at this assignment.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so this line throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceTableRow;
      TableRow priceTableRow = ViewBindings.findChildViewById(rootView, id);
      if (priceTableRow == null) {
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

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateLabel;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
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

      return new ComponentOrderDetailProductBinding((LinearLayout) rootView, checkBox,
          containerView, greyLine, imageViewContainer, imageViewProduct, price, priceLabel,
          priceTableRow, quantity, quantityLabel, state, stateLabel, textViewProductName,
          textViewTotal);
    }
    // For example, if every view up to priceTableRow is found but quantity is not, id still holds
    // R.id.quantity here and the message names that entry. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
