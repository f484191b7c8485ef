/*
 * Binds the component_points_catalog_image layout. inflate builds the view tree, and bind turns it
 * into a binding holding one image, the ConstraintLayout root and one plain view. Only two ids are
 * looked up, because the root itself fills the mainPointsCatalogLayout field.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentPointsCatalogImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as the private root, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout mainPointsCatalogLayout;

  @NonNull
  public final View viewAccessibility;

  private ComponentPointsCatalogImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout mainPointsCatalogLayout,
      @NonNull View viewAccessibility) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainPointsCatalogLayout = mainPointsCatalogLayout;
    this.viewAccessibility = viewAccessibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPointsCatalogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPointsCatalogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.component_points_catalog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPointsCatalogImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since child lookups do not match the
      // root. id is left unchanged here, so only imageView or viewAccessibility can be reported
      // missing.
      ConstraintLayout mainPointsCatalogLayout = (ConstraintLayout) rootView;

      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      // This cast and the one above both throw ClassCastException unless the root is a
      // ConstraintLayout.
      return new ComponentPointsCatalogImageBinding((ConstraintLayout) rootView, imageView,
          mainPointsCatalogLayout, viewAccessibility);
    }
    // For example, if viewAccessibility is absent, id equals R.id.viewAccessibility, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
