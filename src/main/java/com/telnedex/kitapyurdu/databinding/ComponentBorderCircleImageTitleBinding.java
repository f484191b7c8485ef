/*
 * Binds component_border_circle_image_title, the same circle-image arrangement as
 * component_border_circle_image but without the discount container and text: a CircleImageView in
 * a RelativeLayout, a name TextView and a viewAccessibility View under a ConstraintLayout root.
 * inflate builds the root and hands it to bind. bind resolves four children in order, fails on the
 * first absent one with its resource name, and only then constructs the binding.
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

public final class ComponentBorderCircleImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final CircleImageView imageView;

  /**
   * Refers to the same view as rootView; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View viewAccessibility;

  private ComponentBorderCircleImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerImageView, @NonNull CircleImageView imageView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textViewName,
      @NonNull View viewAccessibility) {
    this.rootView = rootView;
    this.containerImageView = containerImageView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.textViewName = textViewName;
    this.viewAccessibility = viewAccessibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBorderCircleImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBorderCircleImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_border_circle_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBorderCircleImageTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.containerImageView;
      RelativeLayout containerImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookups never examine the root
      // itself.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // This is the last lookup, so a missing viewAccessibility is reported only when the three
      // earlier children were all found.
      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      return new ComponentBorderCircleImageTitleBinding((ConstraintLayout) rootView,
          containerImageView, imageView, mainLayout, textViewName, viewAccessibility);
    }
    // id holds the failed child's id, and the message carries its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
