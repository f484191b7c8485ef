/*
 * Binds the image zoom dialog layout by finding the close button and the image frame under a
 * ConstraintLayout root and holding them in final fields. The inflate overloads feed bind, which
 * returns a binding only when both children are present and otherwise throws, naming the missing
 * ID.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutImageZoomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout imageSlideFrame;

  @NonNull
  public final ConstraintLayout mainView;

  private LayoutImageZoomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout imageSlideFrame,
      @NonNull ConstraintLayout mainView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageSlideFrame = imageSlideFrame;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_image_zoom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageZoomDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageSlideFrame;
      FrameLayout imageSlideFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageSlideFrame == null) {
        break missingId;
      }

      // mainView is not looked up: it is the root itself, so mainView and getRoot() refer to the
      // same object.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      return new LayoutImageZoomDialogBinding((ConstraintLayout) rootView, closeButton,
          imageSlideFrame, mainView);
    }
    // Only closeButton or imageSlideFrame can be named here; if both are absent, closeButton is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
