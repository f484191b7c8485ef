/*
 * Binds the component_my_lists layout, whose root is a LinearLayout, to sixteen typed child
 * references. inflate creates the tree and calls bind, which resolves each child by ID beneath the
 * root and passes all of them, with the root, to the private constructor. Lookup order decides
 * only which absent ID gets reported; a successful bind yields the same binding whatever the
 * order. Nothing is cached beyond these final fields, so each inflated tree needs its own binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentMyListsBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; the ConstraintLayout parentContainer is a separate
   * descendant found by ID, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnGoToDetail;

  @NonNull
  public final TextView btnGoToDetailText;

  @NonNull
  public final RelativeLayout btnRemoveNotification;

  @NonNull
  public final LinearLayout containerImageView;

  @NonNull
  public final RelativeLayout containerImageViewCircle;

  @NonNull
  public final RelativeLayout containerImageViewRectangle;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final RelativeLayout firstTitleView;

  @NonNull
  public final CircleImageView imageViewCircle;

  @NonNull
  public final ImageView imageViewRectangle;

  @NonNull
  public final LinearLayout middleContainer;

  /**
   * Looked up by ID like the other children, so it must sit below the root; a view with this ID on
   * the root itself would not be found.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final LinearLayout righContainer;

  @NonNull
  public final TextView textViewDateAdded;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStockStatus;

  private ComponentMyListsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnGoToDetail, @NonNull TextView btnGoToDetailText,
      @NonNull RelativeLayout btnRemoveNotification, @NonNull LinearLayout containerImageView,
      @NonNull RelativeLayout containerImageViewCircle,
      @NonNull RelativeLayout containerImageViewRectangle, @NonNull TextView firstTitleText,
      @NonNull RelativeLayout firstTitleView, @NonNull CircleImageView imageViewCircle,
      @NonNull ImageView imageViewRectangle, @NonNull LinearLayout middleContainer,
      @NonNull ConstraintLayout parentContainer, @NonNull LinearLayout righContainer,
      @NonNull TextView textViewDateAdded, @NonNull TextView textViewName,
      @NonNull TextView textViewStockStatus) {
    // Stores each reference unchanged; since the constructor is private and only bind calls it,
    // these fields are set only from a fully successful lookup.
    this.rootView = rootView;
    this.btnGoToDetail = btnGoToDetail;
    this.btnGoToDetailText = btnGoToDetailText;
    this.btnRemoveNotification = btnRemoveNotification;
    this.containerImageView = containerImageView;
    this.containerImageViewCircle = containerImageViewCircle;
    this.containerImageViewRectangle = containerImageViewRectangle;
    this.firstTitleText = firstTitleText;
    this.firstTitleView = firstTitleView;
    this.imageViewCircle = imageViewCircle;
    this.imageViewRectangle = imageViewRectangle;
    this.middleContainer = middleContainer;
    this.parentContainer = parentContainer;
    this.righContainer = righContainer;
    this.textViewDateAdded = textViewDateAdded;
    this.textViewName = textViewName;
    this.textViewStockStatus = textViewStockStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMyListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root's layout attributes produce no
    // LayoutParams, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root; parent, when present, only
    // provides LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.component_my_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source as long as it is a LinearLayout with all sixteen IDs among its
   * descendants; an absent ID throws, and a non-LinearLayout root fails at the final cast.
   */
  @NonNull
  public static ComponentMyListsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks here with id set to that
    // lookup's ID.
    missingId: {
      id = R.id.btnGoToDetail;
      RelativeLayout btnGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDetail == null) {
        break missingId;
      }

      id = R.id.btnGoToDetailText;
      TextView btnGoToDetailText = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDetailText == null) {
        break missingId;
      }

      id = R.id.btnRemoveNotification;
      RelativeLayout btnRemoveNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveNotification == null) {
        break missingId;
      }

      id = R.id.containerImageView;
      LinearLayout containerImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerImageView == null) {
        break missingId;
      }

      id = R.id.containerImageViewCircle;
      RelativeLayout containerImageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (containerImageViewCircle == null) {
        break missingId;
      }

      id = R.id.containerImageViewRectangle;
      RelativeLayout containerImageViewRectangle = ViewBindings.findChildViewById(rootView, id);
      if (containerImageViewRectangle == null) {
        break missingId;
      }

      id = R.id.firstTitleText;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.firstTitleView;
      RelativeLayout firstTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleView == null) {
        break missingId;
      }

      // Typed as CircleImageView, so the view with this ID must be that class or a subclass;
      // otherwise the assignment from the generic lookup fails with ClassCastException.
      id = R.id.imageViewCircle;
      CircleImageView imageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircle == null) {
        break missingId;
      }

      id = R.id.imageViewRectangle;
      ImageView imageViewRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRectangle == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.righContainer;
      LinearLayout righContainer = ViewBindings.findChildViewById(rootView, id);
      if (righContainer == null) {
        break missingId;
      }

      id = R.id.textViewDateAdded;
      TextView textViewDateAdded = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateAdded == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewStockStatus;
      TextView textViewStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStockStatus == null) {
        break missingId;
      }

      // Five TextViews and five RelativeLayouts are among the positional arguments, so a
      // misordered pair would still compile; the order must follow the constructor.
      return new ComponentMyListsBinding((LinearLayout) rootView, btnGoToDetail, btnGoToDetailText,
          btnRemoveNotification, containerImageView, containerImageViewCircle,
          containerImageViewRectangle, firstTitleText, firstTitleView, imageViewCircle,
          imageViewRectangle, middleContainer, parentContainer, righContainer, textViewDateAdded,
          textViewName, textViewStockStatus);
    }
    // Example: if btnGoToDetail and textViewName are both absent, the first lookup breaks
    // immediately, id holds R.id.btnGoToDetail, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
