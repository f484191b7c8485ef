/*
 * Binds component_border_circle_image, a ConstraintLayout root holding a CircleImageView in a
 * RelativeLayout container, a discount text in its own container, a name text and a plain View
 * kept as viewAccessibility. bind looks up six children by id, stops at the first absent one and
 * throws a NullPointerException naming it; otherwise it builds the binding. inflate only creates
 * the root and defers to bind, so inflated layouts and existing roots are checked the same way.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentBorderCircleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerDiscountView;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final CircleImageView imageView;

  /**
   * The same object as rootView; both fields refer to the layout's root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View viewAccessibility;

  private ComponentBorderCircleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerDiscountView,
      @NonNull RelativeLayout containerImageView, @NonNull CircleImageView imageView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewName, @NonNull View viewAccessibility) {
    this.rootView = rootView;
    this.containerDiscountView = containerDiscountView;
    this.containerImageView = containerImageView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.textViewDiscount = textViewDiscount;
    this.textViewName = textViewName;
    this.viewAccessibility = viewAccessibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBorderCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBorderCircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_border_circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBorderCircleImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById returns null for a root that is not a ViewGroup, so with such a root
      // this first id, containerDiscountView, is the one reported.
      id = R.id.containerDiscountView;
      RelativeLayout containerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscountView == null) {
        break missingId;
      }

      id = R.id.containerImageView;
      RelativeLayout containerImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The CircleImageView type is enforced at assignment, so a different view class under this
      // id throws a ClassCastException instead of taking the missing-view path.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken by a cast, not by a lookup, because findChildViewById searches only the
      // root's descendants. This step has no null check and cannot reach the missing-view path.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      // The first argument and mainLayout are the same view, cast twice.
      return new ComponentBorderCircleImageBinding((ConstraintLayout) rootView,
          containerDiscountView, containerImageView, imageView, mainLayout, textViewDiscount,
          textViewName, viewAccessibility);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
