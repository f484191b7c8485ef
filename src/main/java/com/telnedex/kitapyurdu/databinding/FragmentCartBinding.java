/*
 * Gives typed access to the seventeen views of the fragment_cart layout under a CoordinatorLayout
 * root. These include an AppBarLayout, two RecyclerViews, four LinearLayouts, two
 * ConstraintLayouts, a RelativeLayout, an ImageView and six TextViews. Callers get an instance
 * through either inflate overload, or through bind on a tree that is already inflated; every path
 * ends in bind. bind checks the children one after another, in the same order as the constructor
 * parameters, and stops at the first absent one, throwing with its resource name. Only when all
 * are present does it build the binding, so an instance never holds a null reference.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.kitapyurdu.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final LinearLayout contentTotals;

  @NonNull
  public final LinearLayout freeCargoButton;

  @NonNull
  public final ConstraintLayout freeCargoButtonContainer;

  @NonNull
  public final ImageView imageViewCollapse;

  @NonNull
  public final LinearLayout lnConfirmBasketContainer;

  @NonNull
  public final ConstraintLayout pointRewardContainer;

  @NonNull
  public final RecyclerView recyclerViewCartList;

  @NonNull
  public final RecyclerView recyclerViewTotal;

  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView textViewPointsRewardText;

  @NonNull
  public final TextView textViewPointsRewardTitle;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewTotalProduct;

  @NonNull
  public final LinearLayout totalCollapse;

  @NonNull
  public final TextView totalCountBottomText;

  /**
   * Private, with eighteen parameters in a fixed order, and bind is its only caller. A change to
   * the layout's required views must keep this list, the fields and the call in bind in step.
   */
  private FragmentCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout btnContinue,
      @NonNull LinearLayout contentTotals, @NonNull LinearLayout freeCargoButton,
      @NonNull ConstraintLayout freeCargoButtonContainer, @NonNull ImageView imageViewCollapse,
      @NonNull LinearLayout lnConfirmBasketContainer,
      @NonNull ConstraintLayout pointRewardContainer, @NonNull RecyclerView recyclerViewCartList,
      @NonNull RecyclerView recyclerViewTotal, @NonNull TextView textViewContinue,
      @NonNull TextView textViewPointsRewardText, @NonNull TextView textViewPointsRewardTitle,
      @NonNull TextView textViewTotalPrice, @NonNull TextView textViewTotalProduct,
      @NonNull LinearLayout totalCollapse, @NonNull TextView totalCountBottomText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContinue = btnContinue;
    this.contentTotals = contentTotals;
    this.freeCargoButton = freeCargoButton;
    this.freeCargoButtonContainer = freeCargoButtonContainer;
    this.imageViewCollapse = imageViewCollapse;
    this.lnConfirmBasketContainer = lnConfirmBasketContainer;
    this.pointRewardContainer = pointRewardContainer;
    this.recyclerViewCartList = recyclerViewCartList;
    this.recyclerViewTotal = recyclerViewTotal;
    this.textViewContinue = textViewContinue;
    this.textViewPointsRewardText = textViewPointsRewardText;
    this.textViewPointsRewardTitle = textViewPointsRewardTitle;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalProduct = textViewTotalProduct;
    this.totalCollapse = totalCollapse;
    this.totalCountBottomText = totalCountBottomText;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower CoordinatorLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree stays detached and the root's layout attributes have
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params are created from it, while
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so this is the ID reported
      // when the tree has none of the required children.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // A view found under this ID but of another class is not reported as missing; the assignment
      // to the declared type throws ClassCastException instead.
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.contentTotals;
      LinearLayout contentTotals = ViewBindings.findChildViewById(rootView, id);
      if (contentTotals == null) {
        break missingId;
      }

      id = R.id.freeCargoButton;
      LinearLayout freeCargoButton = ViewBindings.findChildViewById(rootView, id);
      if (freeCargoButton == null) {
        break missingId;
      }

      id = R.id.freeCargoButtonContainer;
      ConstraintLayout freeCargoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeCargoButtonContainer == null) {
        break missingId;
      }

      id = R.id.imageViewCollapse;
      ImageView imageViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse == null) {
        break missingId;
      }

      id = R.id.lnConfirmBasketContainer;
      LinearLayout lnConfirmBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnConfirmBasketContainer == null) {
        break missingId;
      }

      id = R.id.pointRewardContainer;
      ConstraintLayout pointRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointRewardContainer == null) {
        break missingId;
      }

      // The two RecyclerViews are resolved under separate IDs, recyclerViewCartList first, so if
      // both are missing the message names recyclerViewCartList.
      id = R.id.recyclerViewCartList;
      RecyclerView recyclerViewCartList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartList == null) {
        break missingId;
      }

      id = R.id.recyclerViewTotal;
      RecyclerView recyclerViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      id = R.id.textViewPointsRewardText;
      TextView textViewPointsRewardText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsRewardText == null) {
        break missingId;
      }

      id = R.id.textViewPointsRewardTitle;
      TextView textViewPointsRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsRewardTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalProduct;
      TextView textViewTotalProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalProduct == null) {
        break missingId;
      }

      id = R.id.totalCollapse;
      LinearLayout totalCollapse = ViewBindings.findChildViewById(rootView, id);
      if (totalCollapse == null) {
        break missingId;
      }

      // Last of the seventeen checks; getting past it means every required child exists and the
      // block can return.
      id = R.id.totalCountBottomText;
      TextView totalCountBottomText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountBottomText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout whose root is another type fails here
      // with ClassCastException even though all children were found.
      return new FragmentCartBinding((CoordinatorLayout) rootView, appBarLayout, btnContinue,
          contentTotals, freeCargoButton, freeCargoButtonContainer, imageViewCollapse,
          lnConfirmBasketContainer, pointRewardContainer, recyclerViewCartList, recyclerViewTotal,
          textViewContinue, textViewPointsRewardText, textViewPointsRewardTitle, textViewTotalPrice,
          textViewTotalProduct, totalCollapse, totalCountBottomText);
    }
    // Example: a tree lacking only textViewTotalPrice passes the first thirteen checks and breaks
    // at the fourteenth. The message then carries the full resource name of textViewTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
