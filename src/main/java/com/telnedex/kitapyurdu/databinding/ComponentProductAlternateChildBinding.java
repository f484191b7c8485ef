/*
 * Binds the component_product_alternate_child layout: an image container, a product image, an
 * attribute label and a price label under a LinearLayout root. inflate creates the view tree and
 * hands it to bind, which looks up four children in order and throws on the first absent one.
 * containerView is not looked up at all: it is the root itself, so containerView and getRoot()
 * return the same object.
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

public final class ComponentProductAlternateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final TextView textViewAttribute;

  @NonNull
  public final TextView textViewPrice;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ComponentProductAlternateChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerImageView, @NonNull LinearLayout containerView,
      @NonNull ImageView imageViewProduct, @NonNull TextView textViewAttribute,
      @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.containerImageView = containerImageView;
    this.containerView = containerView;
    this.imageViewProduct = imageViewProduct;
    this.textViewAttribute = textViewAttribute;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductAlternateChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductAlternateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the parent only supplies layout params; when the
    // flag is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.component_product_alternate_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductAlternateChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Only four lookups can fail. If imageViewProduct and textViewPrice are both absent,
    // imageViewProduct is reported, because its check runs first and leaves id set to its id.
    missingId: {
      id = R.id.containerImageView;
      RelativeLayout containerImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerImageView == null) {
        break missingId;
      }

      // This step needs no lookup and cannot trigger the missing-view error, but the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.textViewAttribute;
      TextView textViewAttribute = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttribute == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      return new ComponentProductAlternateChildBinding((LinearLayout) rootView,
          containerImageView, containerView, imageViewProduct, textViewAttribute, textViewPrice);
    }
    // The thrown message carries the resource name, such as one ending in id/textViewPrice, rather
    // than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
