/*
 * Binds the component_zoom_glide_image layout, a RelativeLayout root holding one required
 * GlideTouchImageView. inflate creates the layout and hands the root to bind, which finds the
 * image view by id and builds an immutable binding, or throws naming the id if it is missing.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.gallery.GlideTouchImageView;

public final class ComponentZoomGlideImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference; its type comes from the app's gallery package, so the layout must
   * declare that class under this id or the lookup fails with ClassCastException.
   */
  @NonNull
  public final GlideTouchImageView imageView;

  private ComponentZoomGlideImageBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideTouchImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentZoomGlideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentZoomGlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens next and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_zoom_glide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentZoomGlideImageBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imageView;
      GlideTouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root class throws
      // ClassCastException here.
      return new ComponentZoomGlideImageBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
