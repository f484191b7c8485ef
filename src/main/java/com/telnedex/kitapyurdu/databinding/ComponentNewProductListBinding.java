/*
 * Binds the views of the component_new_product_list layout, whose root is a ConstraintLayout, to
 * 27 typed public fields. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each field's id among the root's descendants, in the alphabetical order of the field
 * names, and stops at the first id that is absent. It then throws a NullPointerException that
 * names that id, so a caller gets either an instance with every field set or no instance at all.
 * Instances are built only through bind, because the constructor is private.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;

public final class ComponentNewProductListBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree. It is not one of the 27 child fields,
   * and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addToCartView;

  @NonNull
  public final LinearLayout buyItNowView;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Typed as Button, so the layout element with this id must be a Button or a subclass of it, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final Button favoriteButton;

  @NonNull
  public final LinearLayout goToProductView;

  @NonNull
  public final ImageView imageViewFreeCargo;

  /**
   * Bound from R.id.imageViewRighTopFavorite, spelled exactly as here, and distinct from
   * imageViewRightTopNote. Renaming the id in the layout breaks the R.id reference in bind until
   * both names match again.
   */
  @NonNull
  public final ImageView imageViewRighTopFavorite;

  @NonNull
  public final ImageView imageViewRightTopNote;

  @NonNull
  public final ImageView imageViewSameDayCargo;

  @NonNull
  public final LinearLayout inBasketView;

  @NonNull
  public final TextView myLibActionTitleTextView;

  @NonNull
  public final LinearLayout myLibActionView;

  @NonNull
  public final LinearLayout priceLinearLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productImageContainerView;

  @NonNull
  public final ImageView productOrderChangeImage;

  /**
   * A ConstraintLayout found by id among the root's descendants, so it is never the root itself,
   * even though both have the same class.
   */
  @NonNull
  public final ConstraintLayout productOrderContainer;

  @NonNull
  public final ImageView productOrderHolder;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout ribbonContainerView;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewLeftPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewProductOrder;

  @NonNull
  public final TextView textViewRightPrice;

  /**
   * ToolTipView and BadgeIconsView are app view classes. bind casts the looked-up views to them,
   * so the layout must declare these exact types or subclasses for those ids.
   */
  @NonNull
  public final ToolTipView toolTipView;

  @NonNull
  public final BadgeIconsView viewBadgeIcons;

  /**
   * Private, so bind is the only way in. The 28 parameters are positional, and the call in bind
   * must pass the views in this exact order, or same-typed fields such as the many TextViews would
   * be silently swapped.
   */
  private ComponentNewProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addToCartView, @NonNull LinearLayout buyItNowView,
      @NonNull ImageView deleteButton, @NonNull Button favoriteButton,
      @NonNull LinearLayout goToProductView, @NonNull ImageView imageViewFreeCargo,
      @NonNull ImageView imageViewRighTopFavorite, @NonNull ImageView imageViewRightTopNote,
      @NonNull ImageView imageViewSameDayCargo, @NonNull LinearLayout inBasketView,
      @NonNull TextView myLibActionTitleTextView, @NonNull LinearLayout myLibActionView,
      @NonNull LinearLayout priceLinearLayout, @NonNull ImageView productImage,
      @NonNull RelativeLayout productImageContainerView,
      @NonNull ImageView productOrderChangeImage,
      @NonNull ConstraintLayout productOrderContainer, @NonNull ImageView productOrderHolder,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout ribbonContainerView,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewLeftPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewProductOrder,
      @NonNull TextView textViewRightPrice, @NonNull ToolTipView toolTipView,
      @NonNull BadgeIconsView viewBadgeIcons) {
    this.rootView = rootView;
    this.addToCartView = addToCartView;
    this.buyItNowView = buyItNowView;
    this.deleteButton = deleteButton;
    this.favoriteButton = favoriteButton;
    this.goToProductView = goToProductView;
    this.imageViewFreeCargo = imageViewFreeCargo;
    this.imageViewRighTopFavorite = imageViewRighTopFavorite;
    this.imageViewRightTopNote = imageViewRightTopNote;
    this.imageViewSameDayCargo = imageViewSameDayCargo;
    this.inBasketView = inBasketView;
    this.myLibActionTitleTextView = myLibActionTitleTextView;
    this.myLibActionView = myLibActionView;
    this.priceLinearLayout = priceLinearLayout;
    this.productImage = productImage;
    this.productImageContainerView = productImageContainerView;
    this.productOrderChangeImage = productOrderChangeImage;
    this.productOrderContainer = productOrderContainer;
    this.productOrderHolder = productOrderHolder;
    this.ratingBar = ratingBar;
    this.ribbonContainerView = ribbonContainerView;
    this.textViewDiscount = textViewDiscount;
    this.textViewLeftPrice = textViewLeftPrice;
    this.textViewProductName = textViewProductName;
    this.textViewProductOrder = textViewProductOrder;
    this.textViewRightPrice = textViewRightPrice;
    this.toolTipView = toolTipView;
    this.viewBadgeIcons = viewBadgeIcons;
  }

  /**
   * Returns the root captured in bind; each call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout params are then not taken from
   * any container, and the caller must add the view itself.
   */
  @NonNull
  public static ComponentNewProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws at parent.addView, so a non-null
   * parent is required in that case.
   */
  @NonNull
  public static ComponentNewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving the attachment to the addView below. With true, inflate would return parent,
    // and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.component_new_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block works as a single failure exit. Every failed lookup breaks out to the shared
   * throw below, and only a run in which all 27 lookups succeed reaches the return inside the
   * block. Because id is reassigned before each lookup, it always holds the id of the step that
   * failed.
   */
  @NonNull
  public static ComponentNewProductListBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this block skips the return and lands on the error path after
    // it.
    missingId: {
      id = R.id.addToCartView;
      LinearLayout addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.buyItNowView;
      LinearLayout buyItNowView = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      // findChildViewById is generic, so the cast to Button is implicit in this assignment. A
      // non-Button view with this id throws a ClassCastException here instead of producing null.
      Button favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.goToProductView;
      LinearLayout goToProductView = ViewBindings.findChildViewById(rootView, id);
      if (goToProductView == null) {
        break missingId;
      }

      id = R.id.imageViewFreeCargo;
      ImageView imageViewFreeCargo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFreeCargo == null) {
        break missingId;
      }

      id = R.id.imageViewRighTopFavorite;
      ImageView imageViewRighTopFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRighTopFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewRightTopNote;
      ImageView imageViewRightTopNote = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightTopNote == null) {
        break missingId;
      }

      id = R.id.imageViewSameDayCargo;
      ImageView imageViewSameDayCargo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSameDayCargo == null) {
        break missingId;
      }

      id = R.id.inBasketView;
      LinearLayout inBasketView = ViewBindings.findChildViewById(rootView, id);
      if (inBasketView == null) {
        break missingId;
      }

      id = R.id.myLibActionTitleTextView;
      TextView myLibActionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLibActionTitleTextView == null) {
        break missingId;
      }

      id = R.id.myLibActionView;
      LinearLayout myLibActionView = ViewBindings.findChildViewById(rootView, id);
      if (myLibActionView == null) {
        break missingId;
      }

      id = R.id.priceLinearLayout;
      LinearLayout priceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLinearLayout == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageContainerView;
      RelativeLayout productImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainerView == null) {
        break missingId;
      }

      id = R.id.productOrderChangeImage;
      ImageView productOrderChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (productOrderChangeImage == null) {
        break missingId;
      }

      id = R.id.productOrderContainer;
      // findChildViewById searches the root's descendants, not the root, so this cannot resolve to
      // the root ConstraintLayout even if the root had the same id.
      ConstraintLayout productOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (productOrderContainer == null) {
        break missingId;
      }

      id = R.id.productOrderHolder;
      ImageView productOrderHolder = ViewBindings.findChildViewById(rootView, id);
      if (productOrderHolder == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Example: if every id up to productOrderHolder is present but ratingBar is missing, the
      // first 18 lookups succeed, this 19th returns null, and id stays R.id.ratingBar. The error
      // then names that id, and the later lookups never run.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ribbonContainerView;
      RelativeLayout ribbonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonContainerView == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewLeftPrice;
      TextView textViewLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewProductOrder;
      TextView textViewProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductOrder == null) {
        break missingId;
      }

      id = R.id.textViewRightPrice;
      TextView textViewRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightPrice == null) {
        break missingId;
      }

      id = R.id.toolTipView;
      // A view with this id that is not a ToolTipView fails the implicit cast here.
      ToolTipView toolTipView = ViewBindings.findChildViewById(rootView, id);
      if (toolTipView == null) {
        break missingId;
      }

      id = R.id.viewBadgeIcons;
      BadgeIconsView viewBadgeIcons = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeIcons == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed. A wrong
      // root type therefore surfaces as a ClassCastException only when no child id is missing.
      return new ComponentNewProductListBinding((ConstraintLayout) rootView, addToCartView,
          buyItNowView, deleteButton, favoriteButton, goToProductView, imageViewFreeCargo,
          imageViewRighTopFavorite, imageViewRightTopNote, imageViewSameDayCargo, inBasketView,
          myLibActionTitleTextView, myLibActionView, priceLinearLayout, productImage,
          productImageContainerView, productOrderChangeImage, productOrderContainer,
          productOrderHolder, ratingBar, ribbonContainerView, textViewDiscount, textViewLeftPrice,
          textViewProductName, textViewProductOrder, textViewRightPrice, toolTipView,
          viewBadgeIcons);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/ratingBar rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
