/*
 * Binds the item_image_small layout, whose root is itself the only bound view: an ImageView
 * exposed both by getRoot and as imageItem. No child lookups happen, so bind cannot fail for a
 * missing id.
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

public final class ItemImageSmallBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageItem;

  private ItemImageSmallBinding(@NonNull ImageView rootView, @NonNull ImageView imageItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSmallBinding bind(@NonNull View rootView) {
    // Needed because nothing else here dereferences rootView, and casting null succeeds, so
    // without it a null argument would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageItem is the root itself; a root of another view type throws ClassCastException here.
    ImageView imageItem = (ImageView) rootView;

    return new ItemImageSmallBinding((ImageView) rootView, imageItem);
  }
}
