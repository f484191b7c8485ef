/*
 * Binds the component_my_favorite_tags layout, rooted at a ConstraintLayout, to twelve typed
 * references for its child views. Each inflate overload inflates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind searches the root's descendants by ID, stops at the
 * first one it cannot find, and otherwise builds the binding through the private constructor. The
 * instance keeps no other state, so its references describe only the tree passed to bind.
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

public final class ComponentMyFavoriteTagsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. Unlike the twelve public fields it is not looked up by ID;
   * it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewTextView;

  @NonNull
  public final LinearLayout addTagButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView imageViewCheckBox;

  @NonNull
  public final View marginEnd;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout tagCountContainerView;

  @NonNull
  public final TextView textViewTagCount;

  @NonNull
  public final TextView textViewTagName;

  @NonNull
  public final View withButtonsMargin;

  @NonNull
  public final View withoutButtonsMargin;

  private ComponentMyFavoriteTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewTextView, @NonNull LinearLayout addTagButton,
      @NonNull LinearLayout containerView, @NonNull ImageView editButton,
      @NonNull ImageView imageViewCheckBox, @NonNull View marginEnd, @NonNull ImageView shareButton,
      @NonNull RelativeLayout tagCountContainerView, @NonNull TextView textViewTagCount,
      @NonNull TextView textViewTagName, @NonNull View withButtonsMargin,
      @NonNull View withoutButtonsMargin) {
    this.rootView = rootView;
    this.addNewTextView = addNewTextView;
    this.addTagButton = addTagButton;
    this.containerView = containerView;
    this.editButton = editButton;
    this.imageViewCheckBox = imageViewCheckBox;
    this.marginEnd = marginEnd;
    this.shareButton = shareButton;
    this.tagCountContainerView = tagCountContainerView;
    this.textViewTagCount = textViewTagCount;
    this.textViewTagName = textViewTagName;
    this.withButtonsMargin = withButtonsMargin;
    this.withoutButtonsMargin = withoutButtonsMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMyFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout attributes produce no LayoutParams, and
    // the view is attached only if the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMyFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs; a non-null
    // parent still shapes the root's LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.component_my_favorite_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view that is itself a ConstraintLayout and whose descendants carry every listed ID;
   * it performs no inflation and only reads the existing tree.
   */
  @NonNull
  public static ComponentMyFavoriteTagsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the throw, so no
    // binding is ever built with a missing view.
    missingId: {
      id = R.id.addNewTextView;
      TextView addNewTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewTextView == null) {
        break missingId;
      }

      id = R.id.addTagButton;
      LinearLayout addTagButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imageViewCheckBox;
      ImageView imageViewCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckBox == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      View marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tagCountContainerView;
      RelativeLayout tagCountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tagCountContainerView == null) {
        break missingId;
      }

      id = R.id.textViewTagCount;
      TextView textViewTagCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagCount == null) {
        break missingId;
      }

      id = R.id.textViewTagName;
      TextView textViewTagName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagName == null) {
        break missingId;
      }

      id = R.id.withButtonsMargin;
      View withButtonsMargin = ViewBindings.findChildViewById(rootView, id);
      if (withButtonsMargin == null) {
        break missingId;
      }

      id = R.id.withoutButtonsMargin;
      View withoutButtonsMargin = ViewBindings.findChildViewById(rootView, id);
      if (withoutButtonsMargin == null) {
        break missingId;
      }

      // Several arguments share a type (three TextViews, three ImageViews, three plain Views), so
      // a swapped pair would still compile; the order must match the constructor's parameters.
      return new ComponentMyFavoriteTagsBinding((ConstraintLayout) rootView, addNewTextView,
          addTagButton, containerView, editButton, imageViewCheckBox, marginEnd, shareButton,
          tagCountContainerView, textViewTagCount, textViewTagName, withButtonsMargin,
          withoutButtonsMargin);
    }
    // id is the last value assigned before the break, so the message names the first missing view
    // in lookup order; for example, a missing shareButton yields a name ending in id/shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
