/*
 * Binds component_image_width_white, whose root is a RelativeLayout with an ImageView and a plain
 * View below it. inflate produces the root detached, adds it to the parent only on request, and
 * then calls bind. bind checks imageView first and viewAccessibility second, so when both are
 * absent the exception names imageView.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentImageWidthWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewAccessibility;

  private ComponentImageWidthWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull View viewAccessibility) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewAccessibility = viewAccessibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageWidthWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageWidthWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns this layout's root rather than the parent, and
    // the parent only contributes layout params. The later addView needs a non-null parent
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.component_image_width_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageWidthWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after imageView was found; id now holds this view's id, so a miss here is
      // reported under viewAccessibility.
      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      return new ComponentImageWidthWhiteBinding((RelativeLayout) rootView, imageView,
          viewAccessibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
