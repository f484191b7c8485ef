/*
 * Binds the order list item layout, whose root is a RelativeLayout, and exposes its four buttons,
 * containers, info icon and text views as typed fields. Both inflate methods funnel into bind,
 * which can also be called on a view inflated elsewhere. bind checks fourteen child ids one after
 * another. It either builds the binding from all of them or throws a NullPointerException naming
 * the first id that had no view. Unlike the order detail binding, containerView here is a separate
 * child found by id, not the root.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Each call to bind returns a new instance, even for a root that was bound before; both instances
 * then point at the same views.
 */
public final class ComponentOrderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both add-to-cart buttons are required; if either id is absent from the layout, bind throws.
   */
  @NonNull
  public final Button btnAddToCartProducts;

  @NonNull
  public final Button btnAddToCartProducts2;

  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final Button btnOrderSupport;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ConstraintLayout infoContainerView;

  /**
   * Only a plain View reference, yet bind requires it just like the other children.
   */
  @NonNull
  public final View marginButtomContainer;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewOrderCode;

  @NonNull
  public final TextView textViewOrderCountPrice;

  @NonNull
  public final TextView textViewOrderStatus;

  private ComponentOrderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddToCartProducts, @NonNull Button btnAddToCartProducts2,
      @NonNull Button btnOrderDetail, @NonNull Button btnOrderSupport,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout containerView,
      @NonNull ImageView imageViewInfo, @NonNull ConstraintLayout infoContainerView,
      @NonNull View marginButtomContainer, @NonNull TextView textViewDate,
      @NonNull TextView textViewInfo, @NonNull TextView textViewOrderCode,
      @NonNull TextView textViewOrderCountPrice, @NonNull TextView textViewOrderStatus) {
    this.rootView = rootView;
    this.btnAddToCartProducts = btnAddToCartProducts;
    this.btnAddToCartProducts2 = btnAddToCartProducts2;
    this.btnOrderDetail = btnOrderDetail;
    this.btnOrderSupport = btnOrderSupport;
    this.buttonContainer = buttonContainer;
    this.containerView = containerView;
    this.imageViewInfo = imageViewInfo;
    this.infoContainerView = infoContainerView;
    this.marginButtomContainer = marginButtomContainer;
    this.textViewDate = textViewDate;
    this.textViewInfo = textViewInfo;
    this.textViewOrderCode = textViewOrderCode;
    this.textViewOrderCountPrice = textViewOrderCountPrice;
    this.textViewOrderStatus = textViewOrderStatus;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps one code path: bind always runs on the returned
    // root, attached or not. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.component_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOrderListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnAddToCartProducts;
      // Lookups run in this fixed order. If both btnAddToCartProducts2 and textViewInfo are
      // absent, the exception names only btnAddToCartProducts2, because the block is left at the
      // first miss.
      Button btnAddToCartProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCartProducts == null) {
        break missingId;
      }

      id = R.id.btnAddToCartProducts2;
      Button btnAddToCartProducts2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCartProducts2 == null) {
        break missingId;
      }

      id = R.id.btnOrderDetail;
      Button btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.btnOrderSupport;
      Button btnOrderSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderSupport == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.containerView;
      // Found by id among the root's descendants, so it is a different object from the root
      // returned by getRoot.
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.infoContainerView;
      ConstraintLayout infoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerView == null) {
        break missingId;
      }

      id = R.id.marginButtomContainer;
      View marginButtomContainer = ViewBindings.findChildViewById(rootView, id);
      if (marginButtomContainer == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewOrderCode;
      TextView textViewOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCode == null) {
        break missingId;
      }

      id = R.id.textViewOrderCountPrice;
      TextView textViewOrderCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCountPrice == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is the only type check on the root itself; any
      // other root class fails with ClassCastException here.
      return new ComponentOrderListItemBinding((RelativeLayout) rootView, btnAddToCartProducts,
          btnAddToCartProducts2, btnOrderDetail, btnOrderSupport, buttonContainer, containerView,
          imageViewInfo, infoContainerView, marginButtomContainer, textViewDate, textViewInfo,
          textViewOrderCode, textViewOrderCountPrice, textViewOrderStatus);
    }
    // getResourceName on the root's resources converts the remembered id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
