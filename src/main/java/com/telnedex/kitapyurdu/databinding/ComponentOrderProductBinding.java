/*
 * Binds the order product row layout, a LinearLayout root holding the product image, name, price
 * and total texts. It also holds ImageViews named buttonMinus, buttonPlus and checkBox, several
 * quantity containers, a status area and a nested RecyclerView. Callers inflate through inflate or
 * hand an existing root to bind. bind resolves twenty-one child ids in a fixed order, and the
 * first miss sends control out of the labelled block to a NullPointerException carrying that id's
 * resource name. If none miss, the private constructor stores every reference in a final field,
 * and getRoot returns the same LinearLayout that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * All view fields are public and final, so callers read them directly but cannot swap them after
 * bind.
 */
public final class ComponentOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the layout must use an ImageView or a subclass under this id, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final ImageView buttonPlus;

  /**
   * An ImageView here, unlike the CheckBox bound under the same id in the order detail binding, so
   * it carries no checked state of its own.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final RelativeLayout checkboxContainer;

  @NonNull
  public final RelativeLayout containerQuantity;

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

  /**
   * Bound only as a reference; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * A second ConstraintLayout, besides containerView, that bind requires.
   */
  @NonNull
  public final ConstraintLayout selectQuantityContainerView;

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

  /**
   * Typed as RelativeLayout and looked up with that type, so a TextView under this id would fail
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout textViewQuantityBackground;

  @NonNull
  public final TextView textViewSelectedQuantity;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * Takes the root plus twenty-one children, matching the order of bind's lookups, and stores them
   * without checks.
   */
  private ComponentOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonMinus, @NonNull ImageView buttonPlus, @NonNull ImageView checkBox,
      @NonNull RelativeLayout checkboxContainer, @NonNull RelativeLayout containerQuantity,
      @NonNull ConstraintLayout containerView, @NonNull RelativeLayout foundQuantityContainer,
      @NonNull RelativeLayout imageViewContainer, @NonNull ImageView imageViewProduct,
      @NonNull LinearLayout orderStatusContainer, @NonNull RelativeLayout quantityContainer,
      @NonNull RecyclerView recyclerViewList,
      @NonNull ConstraintLayout selectQuantityContainerView, @NonNull TextView textViewFoundQuantity,
      @NonNull TextView textViewOrderStatus, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewQuantity,
      @NonNull RelativeLayout textViewQuantityBackground,
      @NonNull TextView textViewSelectedQuantity, @NonNull TextView textViewTotalPrice) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.checkBox = checkBox;
    this.checkboxContainer = checkboxContainer;
    this.containerQuantity = containerQuantity;
    this.containerView = containerView;
    this.foundQuantityContainer = foundQuantityContainer;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.orderStatusContainer = orderStatusContainer;
    this.quantityContainer = quantityContainer;
    this.recyclerViewList = recyclerViewList;
    this.selectQuantityContainerView = selectQuantityContainerView;
    this.textViewFoundQuantity = textViewFoundQuantity;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityBackground = textViewQuantityBackground;
    this.textViewSelectedQuantity = textViewSelectedQuantity;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing ViewBinding's View return type for callers.
    return rootView;
  }

  @NonNull
  public static ComponentOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so layout params come from the
    // parent while the add is done below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.component_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attachment, so a missing child throws with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.buttonMinus;
      // Each lookup searches the views below rootView for this id and yields null when none
      // matches, which is the case the break below catches.
      ImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      ImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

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

      id = R.id.containerQuantity;
      RelativeLayout containerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantity == null) {
        break missingId;
      }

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

      id = R.id.recyclerViewList;
      // Found the same way as the other children; the RecyclerView's own items are not looked at
      // here.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.selectQuantityContainerView;
      ConstraintLayout selectQuantityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (selectQuantityContainerView == null) {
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

      id = R.id.textViewQuantityBackground;
      RelativeLayout textViewQuantityBackground = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityBackground == null) {
        break missingId;
      }

      id = R.id.textViewSelectedQuantity;
      TextView textViewSelectedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      // Last of the twenty-one checks; reaching the return below means every lookup returned a
      // view.
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout still
      // ends in ClassCastException even with a full set of children.
      return new ComponentOrderProductBinding((LinearLayout) rootView, buttonMinus, buttonPlus,
          checkBox, checkboxContainer, containerQuantity, containerView, foundQuantityContainer,
          imageViewContainer, imageViewProduct, orderStatusContainer, quantityContainer,
          recyclerViewList, selectQuantityContainerView, textViewFoundQuantity, textViewOrderStatus,
          textViewPrice, textViewProductName, textViewQuantity, textViewQuantityBackground,
          textViewSelectedQuantity, textViewTotalPrice);
    }
    // For example, if buttonMinus and buttonPlus are found but checkBox is not, id holds
    // R.id.checkBox and the message ends with that entry's resource name. checkboxContainer and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
