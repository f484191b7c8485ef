/*
 * Wraps a view tree inflated from the component_approved_reviews layout and exposes ten of its
 * descendants, among them a ReviewComponent from the project's own view package alongside platform
 * widgets. The inflate overloads and any caller with a ready tree all go through bind. bind checks
 * the ids in alphabetical field order and throws on the first absent one, so every field of a
 * returned binding is non-null. The root must be a LinearLayout; that cast happens only after all
 * ten lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;

public final class ComponentApprovedReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class carrying this id passes the lookup; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View approvedReviewBorder;

  @NonNull
  public final View bottomLine;

  /**
   * Typed RelativeLayout, so the view with this id must be one, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout containerProductImage;

  /**
   * Typed LinearLayout, not a button widget, so click listeners go on the layout itself.
   */
  @NonNull
  public final LinearLayout goToProductButton;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final LinearLayout productDetailContainer;

  /**
   * A custom view class: if the layout holds a different class under this id, bind fails with
   * ClassCastException at the lookup, not with the missing-id error.
   */
  @NonNull
  public final ReviewComponent reviewComponent;

  @NonNull
  public final TextView textViewAuthorName;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewPublisherName;

  /**
   * Private; instances come only from bind, so no field can be null.
   */
  private ComponentApprovedReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull View approvedReviewBorder, @NonNull View bottomLine,
      @NonNull RelativeLayout containerProductImage, @NonNull LinearLayout goToProductButton,
      @NonNull ImageView imageViewProduct, @NonNull LinearLayout productDetailContainer,
      @NonNull ReviewComponent reviewComponent, @NonNull TextView textViewAuthorName,
      @NonNull TextView textViewProductName, @NonNull TextView textViewPublisherName) {
    this.rootView = rootView;
    this.approvedReviewBorder = approvedReviewBorder;
    this.bottomLine = bottomLine;
    this.containerProductImage = containerProductImage;
    this.goToProductButton = goToProductButton;
    this.imageViewProduct = imageViewProduct;
    this.productDetailContainer = productDetailContainer;
    this.reviewComponent = reviewComponent;
    this.textViewAuthorName = textViewAuthorName;
    this.textViewProductName = textViewProductName;
    this.textViewPublisherName = textViewPublisherName;
  }

  /**
   * Covariant return of the root as LinearLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentApprovedReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container-specific layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentApprovedReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below; passing parent still lets the
    // inflater size the root's layout params for it. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.component_approved_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentApprovedReviewsBinding bind(@NonNull View rootView) {
    // Records the id being searched so the exception after the labeled block can name it.
    int id;
    // Each null result breaks here to the error path; only a run with all ten found reaches the
    // return.
    missingId: {
      id = R.id.approvedReviewBorder;
      View approvedReviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (approvedReviewBorder == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.containerProductImage;
      RelativeLayout containerProductImage = ViewBindings.findChildViewById(rootView, id);
      if (containerProductImage == null) {
        break missingId;
      }

      id = R.id.goToProductButton;
      LinearLayout goToProductButton = ViewBindings.findChildViewById(rootView, id);
      if (goToProductButton == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.productDetailContainer;
      LinearLayout productDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailContainer == null) {
        break missingId;
      }

      id = R.id.reviewComponent;
      // The generic lookup is cast to ReviewComponent on assignment, so a mismatch throws here.
      ReviewComponent reviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (reviewComponent == null) {
        break missingId;
      }

      id = R.id.textViewAuthorName;
      TextView textViewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorName == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewPublisherName;
      TextView textViewPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublisherName == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout, despite all children being present.
      return new ComponentApprovedReviewsBinding((LinearLayout) rootView, approvedReviewBorder,
          bottomLine, containerProductImage, goToProductButton, imageViewProduct,
          productDetailContainer, reviewComponent, textViewAuthorName, textViewProductName,
          textViewPublisherName);
    }
    // The name comes out as package:type/entry, e.g. com.telnedex.kitapyurdu:id/reviewComponent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one never run, so for example a missing bottomLine hides any
    // later missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
