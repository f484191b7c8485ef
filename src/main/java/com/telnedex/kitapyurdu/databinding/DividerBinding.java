/*
 * Wraps the divider layout, whose root is a LinearLayout with no child views bound, so the binding
 * holds only the root. inflate loads R.layout.divider and hands it to bind, which checks for null
 * and then casts.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnedex.kitapyurdu.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below just when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds in Java, so without this check a binding with a null
    // root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException here.
    return new DividerBinding((LinearLayout) rootView);
  }
}
