/*
 * Wraps the full-width image dialog layout, a RelativeLayout root holding one ImageView. inflate
 * builds the tree, and bind finds fullWidthImage under the root, throwing if it is absent, before
 * the private constructor stores both.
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

public final class DialogFullWidthImageBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot returns that narrower type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullWidthImage;

  private DialogFullWidthImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullWidthImage) {
    this.rootView = rootView;
    this.fullWidthImage = fullWidthImage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullWidthImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullWidthImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_full_width_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullWidthImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a null result here always means fullWidthImage is missing, and the
    // message below names it.
    missingId: {
      id = R.id.fullWidthImage;
      ImageView fullWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other class throws ClassCastException
      // after the image was found.
      return new DialogFullWidthImageBinding((RelativeLayout) rootView, fullWidthImage);
    }
    // Resolves the ID to a name of the form package:id/fullWidthImage for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
