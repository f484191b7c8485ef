/*
 * Gives typed access to the ten named children of the summary product layout, whose root is a
 * LinearLayout: a spacer, containers, a product image, a list, and four text labels for name,
 * price, quantity and total. inflate builds the view tree from the layout and passes the root to
 * bind. bind searches below the root for each child in a fixed order, then either builds the
 * holder with all of them or throws, naming the first one that is absent. The holder cannot change
 * after construction and only hands out references; this class sets no text and no adapter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentSummaryProductBinding implements ViewBinding {
  /**
   * This is exposed only through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final RelativeLayout quantityContainer;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * is non-null.
   */
  private ComponentSummaryProductBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMargin, @NonNull LinearLayout containerView,
      @NonNull RelativeLayout imageViewContainer, @NonNull ImageView imageViewProduct,
      @NonNull RelativeLayout quantityContainer, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView textViewPrice, @NonNull TextView textViewProductName,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewTotalPrice) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.containerView = containerView;
    this.imageViewContainer = imageViewContainer;
    this.imageViewProduct = imageViewProduct;
    this.quantityContainer = quantityContainer;
    this.recyclerViewList = recyclerViewList;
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
  public static ComponentSummaryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSummaryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here and the view is added afterwards. That way the root gets layout
    // params from the parent in both cases, while attaching depends only on the flag below.
    View root = inflater.inflate(R.layout.component_summary_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSummaryProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order. If both bottomMargin and
      // textViewPrice were absent, only bottomMargin would be named, because the first break skips
      // every later check.
      View bottomMargin = ViewBindings.findChildViewById(rootView, R.id.bottomMargin);
      if (bottomMargin == null) {
        id = R.id.bottomMargin;
        break missingId;
      }

      LinearLayout containerView = ViewBindings.findChildViewById(rootView, R.id.containerView);
      if (containerView == null) {
        id = R.id.containerView;
        break missingId;
      }

      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, R.id.imageViewContainer);
      if (imageViewContainer == null) {
        id = R.id.imageViewContainer;
        break missingId;
      }

      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, R.id.imageViewProduct);
      if (imageViewProduct == null) {
        id = R.id.imageViewProduct;
        break missingId;
      }

      RelativeLayout quantityContainer = ViewBindings.findChildViewById(rootView, R.id.quantityContainer);
      if (quantityContainer == null) {
        id = R.id.quantityContainer;
        break missingId;
      }

      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, R.id.recyclerViewList);
      if (recyclerViewList == null) {
        id = R.id.recyclerViewList;
        break missingId;
      }

      TextView textViewPrice = ViewBindings.findChildViewById(rootView, R.id.textViewPrice);
      if (textViewPrice == null) {
        id = R.id.textViewPrice;
        break missingId;
      }

      TextView textViewProductName = ViewBindings.findChildViewById(rootView, R.id.textViewProductName);
      if (textViewProductName == null) {
        id = R.id.textViewProductName;
        break missingId;
      }

      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, R.id.textViewQuantity);
      if (textViewQuantity == null) {
        id = R.id.textViewQuantity;
        break missingId;
      }

      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, R.id.textViewTotalPrice);
      if (textViewTotalPrice == null) {
        id = R.id.textViewTotalPrice;
        break missingId;
      }

      // Every local here is known to be non-null, since each null case has already broken out. The
      // cast to LinearLayout throws ClassCastException if the root has another type.
      return new ComponentSummaryProductBinding((LinearLayout) rootView, bottomMargin, containerView,
          imageViewContainer, imageViewProduct, quantityContainer, recyclerViewList, textViewPrice,
          textViewProductName, textViewQuantity, textViewTotalPrice);
    }
    // The full resource name, such as package:id/textViewQuantity, is easier to trace than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
