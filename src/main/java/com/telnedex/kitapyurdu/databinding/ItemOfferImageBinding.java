/*
 * Binds a layout whose whole content is one ImageView, which serves as both the root and
 * imageViewOfferProduct. Because there are no children to find, bind does no id lookups. It fails
 * only on a null argument or one that is not an ImageView.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnedex.kitapyurdu.R;

public final class ItemOfferImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final ImageView imageViewOfferProduct;

  private ItemOfferImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageViewOfferProduct) {
    this.rootView = rootView;
    this.imageViewOfferProduct = imageViewOfferProduct;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferImageBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields could be
    // built. Here a null argument instead yields a NullPointerException with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ImageView imageViewOfferProduct = (ImageView) rootView;

    return new ItemOfferImageBinding((ImageView) rootView, imageViewOfferProduct);
  }
}
