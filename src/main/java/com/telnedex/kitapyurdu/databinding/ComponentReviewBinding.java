/*
 * Binds the component_review layout, whose LinearLayout root must hold one child with the
 * bottomLine id. The inflate overloads inflate that layout and pass its root to bind. bind either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  private ComponentReviewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root. Attaching, when
    // asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReviewBinding bind(@NonNull View rootView) {
    int id = R.id.bottomLine;
    View bottomLine = ViewBindings.findChildViewById(rootView, id);
    if (bottomLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; a root of any other class throws
    // ClassCastException here.
    return new ComponentReviewBinding((LinearLayout) rootView, bottomLine);
  }
}
