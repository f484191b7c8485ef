/*
 * Binds the component_multi_type_list_item layout to typed references for its child views, so
 * callers reach them without repeated lookups. Both inflate overloads create the root view and
 * pass it to bind. bind resolves every required child by ID and hands them all to the private
 * constructor, and it may also be called on a view inflated elsewhere. The references are captured
 * once and never refreshed, so the binding only describes the tree it was built from. If any
 * listed ID is absent, bind throws instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentMultiTypeListItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final LinearLayout containerCircleImageView;

  @NonNull
  public final RelativeLayout containerPublisherImageView;

  @NonNull
  public final RelativeLayout discountContainerView;

  @NonNull
  public final ImageView imageViewProduct;

  /**
   * Same object as rootView: bind takes it from the root instead of searching, because
   * ViewBindings.findChildViewById only looks below the root, never at the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout rlProductContainer;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final View viewAccessibility;

  @NonNull
  public final View whiteBackground;

  private ComponentMultiTypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull LinearLayout containerCircleImageView,
      @NonNull RelativeLayout containerPublisherImageView,
      @NonNull RelativeLayout discountContainerView, @NonNull ImageView imageViewProduct,
      @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout rlProductContainer,
      @NonNull TextView textViewDiscount, @NonNull AppCompatTextView textViewName,
      @NonNull View viewAccessibility, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.containerCircleImageView = containerCircleImageView;
    this.containerPublisherImageView = containerPublisherImageView;
    this.discountContainerView = discountContainerView;
    this.imageViewProduct = imageViewProduct;
    this.mainLayout = mainLayout;
    this.rlProductContainer = rlProductContainer;
    this.textViewDiscount = textViewDiscount;
    this.textViewName = textViewName;
    this.viewAccessibility = viewAccessibility;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMultiTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root's layout attributes,
    // and nothing is attached, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMultiTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent; parent
    // only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.component_multi_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMultiTypeListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported.
    int id;
    // Any break leaves this block at its end, skipping the return, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.containerCircleImageView;
      LinearLayout containerCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerCircleImageView == null) {
        break missingId;
      }

      id = R.id.containerPublisherImageView;
      RelativeLayout containerPublisherImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerPublisherImageView == null) {
        break missingId;
      }

      id = R.id.discountContainerView;
      RelativeLayout discountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rlProductContainer;
      RelativeLayout rlProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProductContainer == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      id = R.id.whiteBackground;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView is passed twice, as the private root
      // and as mainLayout.
      return new ComponentMultiTypeListItemBinding((ConstraintLayout) rootView, circleImageView,
          containerCircleImageView, containerPublisherImageView, discountContainerView,
          imageViewProduct, mainLayout, rlProductContainer, textViewDiscount, textViewName,
          viewAccessibility, whiteBackground);
    }
    // Example: when textViewName is absent, id still equals R.id.textViewName, and getResourceName
    // gives a name in the form package:id/textViewName, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
