/*
 * Wraps a view tree inflated from the component_banner_view layout and exposes two image views
 * plus a container field that is the root itself. Both inflate methods end in bind, which casts
 * the root first and then looks up the two images by id, throwing on the first one missing. A
 * returned binding has all four references non-null, and containerView is the same object getRoot
 * returns.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  private ComponentBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerViewBinding bind(@NonNull View rootView) {
    // Left unset by the container step, since only the two image lookups below can break out.
    int id;
    missingId: {
      // The root view itself is the container.
      LinearLayout containerView = (LinearLayout) rootView;

      // Runs after the container cast, so a root that is not a LinearLayout throws
      // ClassCastException before either image is searched.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new ComponentBannerViewBinding((LinearLayout) rootView, containerView, imageView,
          imageView2);
    }
    // A tree lacking both images reports only imageView, since imageView2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
