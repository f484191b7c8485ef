/*
 * Binds component_image_width, a RelativeLayout holding an ImageView and a plain View. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * pass the root to bind. bind finds the two children by id inside a labeled block. If either is
 * absent, it breaks out and throws with the resource name of the id that failed.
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

public final class ComponentImageWidthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewAccessibility;

  private ComponentImageWidthBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentImageWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent generate layout params, yet the
    // returned view is still the layout root. A true flag with a null parent leads to addView
    // being called on null.
    View root = inflater.inflate(R.layout.component_image_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageWidthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout.
      return new ComponentImageWidthBinding((RelativeLayout) rootView, imageView,
          viewAccessibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
