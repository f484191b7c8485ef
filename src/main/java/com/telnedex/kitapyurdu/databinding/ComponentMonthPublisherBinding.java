/*
 * Binds component_month_publisher, a ConstraintLayout root with a RelativeLayout image container,
 * a CircleImageView, one TextView and a plain View. Both inflate overloads create the root without
 * attaching it, add it to parent only when asked, and finish in bind. bind finds four children by
 * id in a fixed order and stops at the first miss to throw with that id's resource name. It sets
 * mainLayout to the root itself instead of searching for it.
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

public final class ComponentMonthPublisherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final CircleImageView imageView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it from the root with no id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final View viewAccessibility;

  private ComponentMonthPublisherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerImageView, @NonNull CircleImageView imageView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textViewDiscount,
      @NonNull View viewAccessibility) {
    this.rootView = rootView;
    this.containerImageView = containerImageView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.textViewDiscount = textViewDiscount;
    this.viewAccessibility = viewAccessibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMonthPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMonthPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as this layout's root, and the parent still
    // supplies layout params. Attaching happens afterwards only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_month_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMonthPublisherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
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

      // Because this step performs no lookup, a missing view can only be reported under one of the
      // four looked-up ids, never under an id for mainLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.viewAccessibility;
      View viewAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessibility == null) {
        break missingId;
      }

      return new ComponentMonthPublisherBinding((ConstraintLayout) rootView, containerImageView,
          imageView, mainLayout, textViewDiscount, viewAccessibility);
    }
    // Reached only through a break. For example, if containerImageView is found but imageView is
    // not, id is R.id.imageView, and getResourceName gives its full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
