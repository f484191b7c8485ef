/*
 * Binds component_month_author, a ConstraintLayout root with a RelativeLayout image container, a
 * CircleImageView, two TextViews and a plain View. inflate creates the root detached, attaches it
 * only on request, and passes it to bind. bind looks up five children by id, in order, inside a
 * labeled block and exits to a shared throw on the first miss. mainLayout is not looked up but
 * taken from the root itself.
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

public final class ComponentMonthAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final CircleImageView imageView;

  /**
   * Holds the same object as rootView and getRoot(); bind sets it from the root rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View viewAccessibility;

  private ComponentMonthAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerImageView, @NonNull CircleImageView imageView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewName, @NonNull View viewAccessibility) {
    this.rootView = rootView;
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
  public static ComponentMonthAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMonthAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent build layout params while the
    // layout's own root is returned. With attachToParent true, parent must be non-null or addView
    // is called on null.
    View root = inflater.inflate(R.layout.component_month_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMonthAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // id is assigned before every lookup, so at the break it names the view just missed. For
    // example, if containerImageView, imageView and textViewDiscount are present but textViewName
    // is absent, id is left at R.id.textViewName, and the message names that resource.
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

      // There is no lookup here, so id keeps R.id.imageView until the next assignment and this
      // step can never break out. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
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

      return new ComponentMonthAuthorBinding((ConstraintLayout) rootView, containerImageView,
          imageView, mainLayout, textViewDiscount, textViewName, viewAccessibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
