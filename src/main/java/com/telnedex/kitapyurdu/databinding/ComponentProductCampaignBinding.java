/*
 * Binds the component_product_campaign layout: ten views, including a card button, icon and arrow
 * images, title, description and button labels, several containers and a bottomMargin view, all
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up each
 * child in field order and throws on the first missing one. A returned instance therefore has all
 * ten fields set, each fixed once in the private constructor.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentProductCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final CardView cardButton;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout imageViewIconContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind after all ten lookups succeed.
   */
  private ComponentProductCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMargin, @NonNull CardView cardButton,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout imageViewIconContainer,
      @NonNull LinearLayout rightContainer, @NonNull TextView textViewButton,
      @NonNull TextView textViewDesc, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.cardButton = cardButton;
    this.containerView = containerView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.imageViewIconContainer = imageViewIconContainer;
    this.rightContainer = rightContainer;
    this.textViewButton = textViewButton;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_product_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // All ten checks run in field order and stop at the first failure. If only textViewTitle is
    // missing, the nine earlier lookups still run before the break, and id holds
    // R.id.textViewTitle.
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.cardButton;
      // A view with this id but a class other than CardView fails here with ClassCastException at
      // the assignment, not with the missing-view error below.
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewIconContainer;
      LinearLayout imageViewIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child was found.
      return new ComponentProductCampaignBinding((LinearLayout) rootView, bottomMargin, cardButton,
          containerView, imageViewArrow, imageViewIcon, imageViewIconContainer, rightContainer,
          textViewButton, textViewDesc, textViewTitle);
    }
    // getResourceName turns the id into a package:id/entry name, for example one ending in
    // id/cardButton, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
